/*
 * Ends the view model's edit mode when the disposable effect that returns this object leaves
 * composition.
 */
package ru.drametra.app.ui.screen

import androidx.compose.runtime.DisposableEffectResult
import ru.drametra.app.ui.viewmodel.TrackGatesViewModel

internal class ExitEditModeOnDispose(
    private val trackGatesViewModel: TrackGatesViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        trackGatesViewModel.exitEditMode()
    }
}
