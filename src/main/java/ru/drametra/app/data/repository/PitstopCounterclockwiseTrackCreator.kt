package ru.drametra.app.data.repository

/**
 * Класс для создания трека Pitstop против часовой стрелки.
 */
internal class PitstopCounterclockwiseTrackCreator(
    private val repository: TrackRepository
) : suspend () -> Unit {
    /**
     * Suspends until createPitstopCounterclockwiseTrack returns; any exception propagates to the
     * caller uncaught.
     */
    override suspend fun invoke() {
        repository.createPitstopCounterclockwiseTrack()
    }
}
