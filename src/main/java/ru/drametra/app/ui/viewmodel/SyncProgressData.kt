package ru.drametra.app.ui.viewmodel

import ru.drametra.app.ui.util.UiText

/**
 * Data class representing sync progress information
 */
data class SyncProgressData(
    val sessionsProcessed: Int = 0,
    val totalSessions: Int = 0,
    val conflictsFound: Int = 0,
    val status: UiText? = null,
    val error: UiText? = null,
    val canRetry: Boolean = false
) {
    /**
     * Calculate progress percentage
     */
    fun getProgressPercentage(): Float {
        // Returns a fraction, not a percent: 3 of 4 gives 0.75. A zero total yields 0 instead of
        // dividing by zero.
        return if (totalSessions > 0) {
            sessionsProcessed.toFloat() / totalSessions.toFloat()
        } else {
            0f
        }
    }

    /**
     * Check if sync is complete
     */
    fun isComplete(): Boolean = sessionsProcessed >= totalSessions && totalSessions > 0

    /**
     * Check if sync has errors
     */
    val hasError: Boolean
        get() = error != null
}
