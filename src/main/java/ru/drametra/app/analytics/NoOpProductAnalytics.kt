/*
 * Satisfies ProductAnalytics with methods that ignore their arguments and return at once, so
 * callers can report events without checking whether analytics is enabled. productAnalyticsFor
 * returns this class for a blank key.
 */
package ru.drametra.app.analytics

/**
 * Nothing is stored or sent, so any sequence of calls, such as setUserId followed by clearUserId,
 * leaves no trace.
 */
class NoOpProductAnalytics : ProductAnalytics {
    override fun trackSessionRecorded() { /* No-op */ }
    override fun trackSessionWithLiveDelta() { /* No-op */ }
    override fun trackWebCtaClicked() { /* No-op */ }
    override fun trackLoginSuccess() { /* No-op */ }
    override fun trackGateShown(featureId: String, surface: String) { /* No-op */ }
    override fun trackGateCtaClick(featureId: String, cta: String) { /* No-op */ }
    override fun trackLocalSpeedExtremaEnabled() { /* No-op */ }
    override fun trackLocalSpeedExtremaDisabled() { /* No-op */ }
    override fun trackLocalSpeedExtremaSessionCompleted() { /* No-op */ }
    override fun trackKeypointLiveSessionCompleted() { /* No-op */ }
    override fun trackKeypointCueSpeedEnabled() { /* No-op */ }
    override fun trackKeypointCueSpeedDisabled() { /* No-op */ }
    override fun trackKeypointCueSessionCompleted() { /* No-op */ }
    override fun trackDeltaBlocksHiddenSessionCompleted() { /* No-op */ }
    override fun trackDeltaBlocksStartSessionCompleted() { /* No-op */ }
    override fun trackDeltaBlocksCenterSessionCompleted() { /* No-op */ }
    override fun trackLocalTrackFavoriteAdded() { /* No-op */ }
    override fun trackLocalTrackFavoriteRemoved() { /* No-op */ }
    override fun trackLocalTrackFavoriteSessionCompleted() { /* No-op */ }
    override fun trackDistantTrackStartPromptShown() { /* No-op */ }
    override fun trackDistantTrackStartKeptSelected() { /* No-op */ }
    override fun trackDistantTrackStartNearbySelected() { /* No-op */ }
    override fun trackRaceboxSessionCompleted(summary: String) { /* No-op */ }
    /**
     * The id is discarded, so there is no profile state for clearUserId to reset.
     */
    override fun setUserId(id: String) { /* No-op */ }
    override fun clearUserId() { /* No-op */ }
}
