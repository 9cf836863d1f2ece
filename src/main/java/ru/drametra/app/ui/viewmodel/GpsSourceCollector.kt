/*
 * Resets the view model's speed extrema on every emission of the active GPS source, whichever
 * source it is.
 */
package ru.drametra.app.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.drametra.app.service.GpsProviderManager

class GpsSourceCollector(
    private val model: MainViewModel
) : FlowCollector<GpsProviderManager.ActiveGpsSource> {
    override suspend fun emit(value: GpsProviderManager.ActiveGpsSource) {
        model.resetSpeedExtrema()
    }
}
