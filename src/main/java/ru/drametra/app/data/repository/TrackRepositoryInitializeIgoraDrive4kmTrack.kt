package ru.drametra.app.data.repository

/**
 * Создание системного трека Igora Drive 4 км.
 */
@Suppress("unused")
internal suspend fun TrackRepository.initializeIgoraDrive4kmTrack() {
    // Suspends until createIgoraDrive4kmTrack finishes, so callers see the track afterwards.
    createIgoraDrive4kmTrack()
}
