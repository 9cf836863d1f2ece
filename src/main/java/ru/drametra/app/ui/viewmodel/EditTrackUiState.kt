/*
 * Immutable state for a track edit form; numeric settings are kept as raw strings, starting at
 * "30" and "1", so partial or invalid typing can be held as entered.
 */
package ru.drametra.app.ui.viewmodel

import ru.drametra.app.data.model.StartFinishLine
import ru.drametra.app.data.model.Track
import ru.drametra.app.ui.util.UiText

/**
 * A fresh instance is loading, with no track, line, error or save result.
 */
data class EditTrackUiState(
    val track: Track? = null,
    val name: String = "",
    val description: String = "",
    val country: String = "",
    val city: String = "",
    val minLapTimeSecondsInput: String = "30",
    val crossingsPerLapInput: String = "1",
    val startFinishLine: StartFinishLine? = null,
    val isReadOnly: Boolean = false,
    val isLoading: Boolean = true,
    val isSaving: Boolean = false,
    val error: UiText? = null,
    val saveSuccess: Boolean = false
)
