/*
 * Names three lockable orientations and maps a stored preference string back to one.
 */
package ru.drametra.app.ui.viewmodel

enum class PreferredLockedOrientation {
    LANDSCAPE,
    REVERSE_LANDSCAPE,
    PORTRAIT;

    /**
     * Matching is exact and case-sensitive, so "portrait" yields LANDSCAPE.
     */
    companion object {
        /** Unknown or missing values fall back to [LANDSCAPE]. */
        fun fromPreferenceValue(value: String?): PreferredLockedOrientation = when (value) {
            "REVERSE_LANDSCAPE" -> REVERSE_LANDSCAPE
            "PORTRAIT" -> PORTRAIT
            else -> LANDSCAPE
        }
    }
}
