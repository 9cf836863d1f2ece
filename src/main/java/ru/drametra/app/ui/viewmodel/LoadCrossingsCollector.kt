/*
 * Logs each batch of crossings from the database, one debug line per crossing, then replaces the
 * view model's crossings list with the whole batch.
 */
package ru.drametra.app.ui.viewmodel

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

import ru.drametra.app.data.model.CrossingEvent

/**
 * Logs crossings received from the database and publishes them.
 */
internal class LoadCrossingsCollector(
    private val viewModel: MainViewModel
) : FlowCollector<List<CrossingEvent>> {
    override suspend fun emit(value: List<CrossingEvent>) {
        Log.d("MainViewModel", "Received ${value.size} crossings from database")
        value.forEach { crossing ->
            Log.d(
                "MainViewModel",
                "Crossing: ${crossing.sectorType} at (${crossing.latitude}, ${crossing.longitude}) at ${crossing.timestamp}"
            )
        }
        // The batch replaces the list rather than appending, so an empty batch clears it.
        viewModel._crossings.value = value
    }
}
