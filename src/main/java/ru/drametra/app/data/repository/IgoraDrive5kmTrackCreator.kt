package ru.drametra.app.data.repository

/**
 * Класс для создания трека Igora Drive 5 км.
 */
internal class IgoraDrive5kmTrackCreator(
    private val repository: TrackRepository
) : suspend () -> Unit {
    /**
     * Suspends until createIgoraDrive5kmTrack returns; any exception propagates to the caller
     * uncaught.
     */
    override suspend fun invoke() {
        repository.createIgoraDrive5kmTrack()
    }
}
