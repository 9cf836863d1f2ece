package ru.drametra.app.data.repository

/**
 * Класс для создания трека Extreme39 против часовой стрелки.
 */
internal class Extreme39CounterclockwiseTrackCreator(
    private val repository: TrackRepository
) : suspend () -> Unit {
    /**
     * Suspends until createExtreme39CounterclockwiseTrack returns; any exception propagates to the
     * caller uncaught.
     */
    override suspend fun invoke() {
        repository.createExtreme39CounterclockwiseTrack()
    }
}
