package ru.drametra.app.data.repository

/**
 * Класс для создания трека Extreme39 по часовой стрелке.
 */
internal class Extreme39ClockwiseTrackCreator(
    private val repository: TrackRepository
) : suspend () -> Unit {
    /**
     * Suspends until createExtreme39ClockwiseTrack returns; any exception propagates to the caller
     * uncaught.
     */
    override suspend fun invoke() {
        repository.createExtreme39ClockwiseTrack()
    }
}
