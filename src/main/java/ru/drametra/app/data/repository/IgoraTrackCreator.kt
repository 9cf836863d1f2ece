package ru.drametra.app.data.repository

/**
 * Класс для создания трека Igora.
 */
internal class IgoraTrackCreator(
    private val repository: TrackRepository
) : suspend () -> Unit {
    /**
     * Suspends until createIgoraTrack returns; any exception propagates to the caller uncaught.
     */
    override suspend fun invoke() {
        repository.createIgoraTrack()
    }
}
