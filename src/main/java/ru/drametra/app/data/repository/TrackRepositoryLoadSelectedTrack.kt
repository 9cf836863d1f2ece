/*
 * Restores the selected track from the id saved in shared preferences.
 */
package ru.drametra.app.data.repository

/**
 * Загрузить сохраненный выбранный трек
 */
@Suppress("unused")
internal suspend fun TrackRepository.loadSelectedTrack1() {
    val trackId = sharedPreferences.getString("selected_track_id", null)
    // No saved id leaves _selectedTrack unchanged.
    if (trackId != null) {
        val track = getTrackById(trackId)
        _selectedTrack.value = track
    }
}
