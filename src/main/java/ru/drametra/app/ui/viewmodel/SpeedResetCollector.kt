/*
 * Resets speed extrema on each Boolean emission, whatever its value, only while the view model is
 * recording.
 */
package ru.drametra.app.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class SpeedResetCollector(
    private val model: MainViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (model.isRecording.value) {
            model.resetSpeedExtrema()
        }
    }
}
