/*
 * Prompt flags read together; a null last-shown day means the share card was never shown.
 */
package ru.drametra.app.domain.cta

data class CtaPrefsSnapshot(
    val registerCardShown: Boolean,
    val shareTargetActionDone: Boolean,
    val shareCardLastShownEpochDay: Long?,
)
