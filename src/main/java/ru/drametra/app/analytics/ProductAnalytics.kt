/*
 * Declares the analytics events the app can report, one method per event, plus setting and
 * clearing a user id. productAnalyticsFor chooses between the AppMetrica-backed implementation and
 * the no-op one.
 */
package ru.drametra.app.analytics

interface ProductAnalytics {
    fun trackSessionRecorded()
    fun trackSessionWithLiveDelta()
    fun trackWebCtaClicked()
    fun trackLoginSuccess()
    fun trackGateShown(featureId: String, surface: String)
    fun trackGateCtaClick(featureId: String, cta: String)
    fun trackLocalSpeedExtremaEnabled()
    fun trackLocalSpeedExtremaDisabled()
    fun trackLocalSpeedExtremaSessionCompleted()
    fun trackKeypointLiveSessionCompleted()
    fun trackKeypointCueSpeedEnabled()
    fun trackKeypointCueSpeedDisabled()
    fun trackKeypointCueSessionCompleted()
    fun trackDeltaBlocksHiddenSessionCompleted()
    fun trackDeltaBlocksStartSessionCompleted()
    fun trackDeltaBlocksCenterSessionCompleted()
    fun trackLocalTrackFavoriteAdded()
    fun trackLocalTrackFavoriteRemoved()
    fun trackLocalTrackFavoriteSessionCompleted()
    fun trackDistantTrackStartPromptShown()
    fun trackDistantTrackStartKeptSelected()
    fun trackDistantTrackStartNearbySelected()
    /** summary is "available" or "unavailable": whether the RaceBox gave a usable position. */
    fun trackRaceboxSessionCompleted(summary: String)
    fun setUserId(id: String)
    fun clearUserId()
}

/**
 * Фабрика экземпляра аналитики по ключу.
 * Пустой или пробельный ключ — [NoOpProductAnalytics].
 */
fun productAnalyticsFor(key: String): ProductAnalytics =
    if (key.isBlank()) {
        // Only blankness is tested: "" or "   " gives NoOpProductAnalytics, and any other key,
        // such as "x", gives AppMetricaProductAnalytics. The key's content is not used in any
        // other way.
        NoOpProductAnalytics()
    } else {
        AppMetricaProductAnalytics()
    }
