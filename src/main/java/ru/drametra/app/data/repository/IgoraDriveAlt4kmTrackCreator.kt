package ru.drametra.app.data.repository

/**
 * Класс для создания альтернативного трека Igora Drive 4 км.
 */
internal class IgoraDriveAlt4kmTrackCreator(
    private val repository: TrackRepository
) : suspend () -> Unit {
    /**
     * Suspends until createIgoraDriveAlt4kmTrack returns; any exception propagates to the caller
     * uncaught.
     */
    override suspend fun invoke() {
        repository.createIgoraDriveAlt4kmTrack()
    }
}
