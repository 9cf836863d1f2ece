package ru.drametra.app.data.repository

/**
 * Класс для создания тестового трека.
 */
internal class TestTrackCreator(
    private val repository: TrackRepository
) : suspend () -> Unit {
    /**
     * Suspends until createTestTrack returns; any exception propagates to the caller uncaught.
     */
    override suspend fun invoke() {
        repository.createTestTrack()
    }
}
