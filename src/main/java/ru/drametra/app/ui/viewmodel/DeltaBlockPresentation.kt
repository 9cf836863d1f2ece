/*
 * Lists the delta block display modes, which can be restored from stored preference strings.
 */
package ru.drametra.app.ui.viewmodel

enum class DeltaBlockPresentation {
    HIDDEN,
    START,
    CENTER;

    companion object {
        /**
         * Matches exact enum names; null or unknown values give START, not HIDDEN.
         */
        fun fromPreferenceValue(value: String?): DeltaBlockPresentation = when (value) {
            START.name -> START
            CENTER.name -> CENTER
            HIDDEN.name -> HIDDEN
            else -> START
        }
    }
}
