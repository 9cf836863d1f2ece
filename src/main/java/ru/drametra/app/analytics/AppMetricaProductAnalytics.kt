/*
 * Implements ProductAnalytics by sending each call straight to AppMetrica's static API. Every
 * track method reports one fixed event name from the companion object, and the feature-specific
 * events attach a single "feature_id" attribute naming their feature. The gate methods and
 * trackRaceboxSessionCompleted pass caller strings through unchanged as attribute values.
 * setUserId and clearUserId set or clear AppMetrica's user profile ID.
 */
package ru.drametra.app.analytics

import io.appmetrica.analytics.AppMetrica

/**
 * Набор событий AppMetrica для продуктовой аналитики.
 */
class AppMetricaProductAnalytics : ProductAnalytics {
    /**
     * This event and the next three send only their name, with no attributes.
     */
    override fun trackSessionRecorded() {
        AppMetrica.reportEvent(EVENT_SESSION_RECORDED)
    }

    override fun trackSessionWithLiveDelta() {
        AppMetrica.reportEvent(EVENT_SESSION_WITH_LIVE_DELTA)
    }

    override fun trackWebCtaClicked() {
        AppMetrica.reportEvent(EVENT_WEB_CTA_CLICKED)
    }

    override fun trackLoginSuccess() {
        AppMetrica.reportEvent(EVENT_LOGIN_SUCCESS)
    }

    /**
     * featureId and surface become the "feature_id" and "surface" attribute values exactly as
     * given; nothing checks their content.
     */
    override fun trackGateShown(featureId: String, surface: String) {
        AppMetrica.reportEvent(
            EVENT_GATE_SHOWN,
            mapOf(
                "feature_id" to featureId,
                "surface" to surface,
            ),
        )
    }

    /**
     * Works like trackGateShown, except that the second attribute is "cta".
     */
    override fun trackGateCtaClick(featureId: String, cta: String) {
        AppMetrica.reportEvent(
            EVENT_GATE_CTA_CLICK,
            mapOf(
                "feature_id" to featureId,
                "cta" to cta,
            ),
        )
    }

    /**
     * The enabled, disabled and session-completed events for this feature share one feature_id
     * constant, so they can be filtered together by that attribute.
     */
    override fun trackLocalSpeedExtremaEnabled() {
        AppMetrica.reportEvent(
            EVENT_LOCAL_SPEED_EXTREMA_ENABLED,
            mapOf("feature_id" to FEATURE_ID_LOCAL_SPEED_EXTREMA),
        )
    }

    override fun trackLocalSpeedExtremaDisabled() {
        AppMetrica.reportEvent(
            EVENT_LOCAL_SPEED_EXTREMA_DISABLED,
            mapOf("feature_id" to FEATURE_ID_LOCAL_SPEED_EXTREMA),
        )
    }

    override fun trackLocalSpeedExtremaSessionCompleted() {
        AppMetrica.reportEvent(
            EVENT_LOCAL_SPEED_EXTREMA_SESSION_COMPLETED,
            mapOf("feature_id" to FEATURE_ID_LOCAL_SPEED_EXTREMA),
        )
    }

    override fun trackKeypointLiveSessionCompleted() {
        AppMetrica.reportEvent(
            EVENT_KEYPOINT_LIVE_SESSION_COMPLETED,
            mapOf("feature_id" to FEATURE_ID_KEYPOINTS),
        )
    }

    /**
     * The keypoint cue events use FEATURE_ID_KEYPOINT_CUE_MODE, not FEATURE_ID_KEYPOINTS; the
     * latter is used only by trackKeypointLiveSessionCompleted.
     */
    override fun trackKeypointCueSpeedEnabled() {
        AppMetrica.reportEvent(
            EVENT_KEYPOINT_CUE_SPEED_ENABLED,
            mapOf("feature_id" to FEATURE_ID_KEYPOINT_CUE_MODE),
        )
    }

    override fun trackKeypointCueSpeedDisabled() {
        AppMetrica.reportEvent(
            EVENT_KEYPOINT_CUE_SPEED_DISABLED,
            mapOf("feature_id" to FEATURE_ID_KEYPOINT_CUE_MODE),
        )
    }

    override fun trackKeypointCueSessionCompleted() {
        AppMetrica.reportEvent(
            EVENT_KEYPOINT_CUE_SESSION_COMPLETED,
            mapOf("feature_id" to FEATURE_ID_KEYPOINT_CUE_MODE),
        )
    }

    /**
     * The three delta-block events differ only in their event name; all carry
     * FEATURE_ID_DELTA_BLOCK_PRESENTATION.
     */
    override fun trackDeltaBlocksHiddenSessionCompleted() {
        AppMetrica.reportEvent(
            EVENT_DELTA_BLOCKS_HIDDEN_SESSION_COMPLETED,
            mapOf("feature_id" to FEATURE_ID_DELTA_BLOCK_PRESENTATION),
        )
    }

    override fun trackDeltaBlocksStartSessionCompleted() {
        AppMetrica.reportEvent(
            EVENT_DELTA_BLOCKS_START_SESSION_COMPLETED,
            mapOf("feature_id" to FEATURE_ID_DELTA_BLOCK_PRESENTATION),
        )
    }

    override fun trackDeltaBlocksCenterSessionCompleted() {
        AppMetrica.reportEvent(
            EVENT_DELTA_BLOCKS_CENTER_SESSION_COMPLETED,
            mapOf("feature_id" to FEATURE_ID_DELTA_BLOCK_PRESENTATION),
        )
    }

    override fun trackLocalTrackFavoriteAdded() {
        AppMetrica.reportEvent(
            EVENT_LOCAL_TRACK_FAVORITE_ADDED,
            mapOf("feature_id" to FEATURE_ID_LOCAL_TRACK_FAVORITES),
        )
    }

    override fun trackLocalTrackFavoriteRemoved() {
        AppMetrica.reportEvent(
            EVENT_LOCAL_TRACK_FAVORITE_REMOVED,
            mapOf("feature_id" to FEATURE_ID_LOCAL_TRACK_FAVORITES),
        )
    }

    override fun trackLocalTrackFavoriteSessionCompleted() {
        AppMetrica.reportEvent(
            EVENT_LOCAL_TRACK_FAVORITE_SESSION_COMPLETED,
            mapOf("feature_id" to FEATURE_ID_LOCAL_TRACK_FAVORITES),
        )
    }

    /**
     * The prompt-shown, kept-selected and nearby-selected events all carry
     * FEATURE_ID_DISTANT_TRACK_START_CHECK, so a prompt can be matched with the choice that
     * followed.
     */
    override fun trackDistantTrackStartPromptShown() {
        AppMetrica.reportEvent(
            EVENT_DISTANT_TRACK_START_PROMPT_SHOWN,
            mapOf("feature_id" to FEATURE_ID_DISTANT_TRACK_START_CHECK),
        )
    }

    override fun trackDistantTrackStartKeptSelected() {
        AppMetrica.reportEvent(
            EVENT_DISTANT_TRACK_START_KEPT_SELECTED,
            mapOf("feature_id" to FEATURE_ID_DISTANT_TRACK_START_CHECK),
        )
    }

    override fun trackDistantTrackStartNearbySelected() {
        AppMetrica.reportEvent(
            EVENT_DISTANT_TRACK_START_NEARBY_SELECTED,
            mapOf("feature_id" to FEATURE_ID_DISTANT_TRACK_START_CHECK),
        )
    }

    /**
     * Unlike the feature events, this one carries no feature_id; the summary goes under the
     * "position" attribute. For example, "unavailable" is sent as position=unavailable.
     */
    override fun trackRaceboxSessionCompleted(summary: String) {
        AppMetrica.reportEvent(EVENT_RACEBOX_SESSION_COMPLETED, mapOf("position" to summary))
    }

    override fun setUserId(id: String) {
        AppMetrica.setUserProfileID(id)
    }

    override fun clearUserId() {
        // Passing null to setUserProfileID clears the profile ID that setUserId set.
        AppMetrica.setUserProfileID(null)
    }

    /**
     * The string values are the names AppMetrica receives: changing a value reports the event
     * under a new name, while renaming a constant changes nothing that is sent.
     */
    private companion object {
        const val EVENT_SESSION_RECORDED = "session_recorded"
        const val EVENT_SESSION_WITH_LIVE_DELTA = "session_with_live_delta"
        const val EVENT_WEB_CTA_CLICKED = "web_cta_clicked"
        const val EVENT_LOGIN_SUCCESS = "login_success"
        const val EVENT_GATE_SHOWN = "gate_shown"
        const val EVENT_GATE_CTA_CLICK = "gate_cta_click"
        const val EVENT_LOCAL_SPEED_EXTREMA_ENABLED = "local_speed_extrema_enabled"
        const val EVENT_LOCAL_SPEED_EXTREMA_DISABLED = "local_speed_extrema_disabled"
        const val EVENT_LOCAL_SPEED_EXTREMA_SESSION_COMPLETED = "local_speed_extrema_session_completed"
        const val EVENT_KEYPOINT_LIVE_SESSION_COMPLETED = "keypoint_live_session_completed"
        const val EVENT_KEYPOINT_CUE_SPEED_ENABLED = "keypoint_cue_speed_enabled"
        const val EVENT_KEYPOINT_CUE_SPEED_DISABLED = "keypoint_cue_speed_disabled"
        const val EVENT_KEYPOINT_CUE_SESSION_COMPLETED = "keypoint_cue_session_completed"

        const val EVENT_DELTA_BLOCKS_HIDDEN_SESSION_COMPLETED = "delta_blocks_hidden_session_completed"
        const val EVENT_DELTA_BLOCKS_START_SESSION_COMPLETED = "delta_blocks_start_session_completed"
        const val EVENT_DELTA_BLOCKS_CENTER_SESSION_COMPLETED = "delta_blocks_center_session_completed"

        const val FEATURE_ID_LOCAL_SPEED_EXTREMA = "local_speed_extrema"
        const val FEATURE_ID_KEYPOINTS = "keypoints"
        const val FEATURE_ID_KEYPOINT_CUE_MODE = "keypoint_cue_mode"
        const val FEATURE_ID_DELTA_BLOCK_PRESENTATION = "delta_block_presentation"
        const val FEATURE_ID_LOCAL_TRACK_FAVORITES = "local_track_favorites"
        const val FEATURE_ID_DISTANT_TRACK_START_CHECK = "distant_track_start_check"

        const val EVENT_LOCAL_TRACK_FAVORITE_ADDED = "local_track_favorite_added"
        const val EVENT_LOCAL_TRACK_FAVORITE_REMOVED = "local_track_favorite_removed"
        const val EVENT_LOCAL_TRACK_FAVORITE_SESSION_COMPLETED = "local_track_favorite_session_completed"
        const val EVENT_DISTANT_TRACK_START_PROMPT_SHOWN = "distant_track_start_prompt_shown"
        const val EVENT_DISTANT_TRACK_START_KEPT_SELECTED = "distant_track_start_kept_selected"
        const val EVENT_DISTANT_TRACK_START_NEARBY_SELECTED = "distant_track_start_nearby_selected"
        const val EVENT_RACEBOX_SESSION_COMPLETED = "racebox_session_completed"
    }
}
