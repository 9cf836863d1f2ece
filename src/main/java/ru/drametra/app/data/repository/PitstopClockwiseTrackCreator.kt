package ru.drametra.app.data.repository

/**
 * Класс для создания трека Pitstop по часовой стрелке.
 */
internal class PitstopClockwiseTrackCreator(
    private val repository: TrackRepository
) : suspend () -> Unit {
    /**
     * Suspends until createPitstopClockwiseTrack returns; any exception propagates to the caller
     * uncaught.
     */
    override suspend fun invoke() {
        repository.createPitstopClockwiseTrack()
    }
}
