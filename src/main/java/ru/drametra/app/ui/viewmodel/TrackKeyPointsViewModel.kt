/*
 * Fetches a track by id from the repository inside the view model's coroutine scope and exposes
 * it, with its first configuration, as read-only state flows.
 */
package ru.drametra.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.drametra.app.data.model.Track
import ru.drametra.app.data.model.TrackConfiguration
import ru.drametra.app.data.repository.TrackRepository

@HiltViewModel
class TrackKeyPointsViewModel @Inject constructor(
    private val trackRepository: TrackRepository,
) : ViewModel() {
    private val _track = MutableStateFlow<Track?>(null)
    val track: StateFlow<Track?> = _track.asStateFlow()

    private val _trackConfiguration = MutableStateFlow<TrackConfiguration?>(null)
    val trackConfiguration: StateFlow<TrackConfiguration?> = _trackConfiguration.asStateFlow()

    fun loadTrack(trackId: String) {
        viewModelScope.launch {
            val loadedTrack = trackRepository.getTrackById(trackId)
            // The track is published before its configuration is fetched, so observers may briefly
            // see the new track paired with an older configuration.
            _track.value = loadedTrack
            // Null when no track was found or when it has no configurations.
            _trackConfiguration.value = loadedTrack?.let { trackRepository.getTrackConfigurations(it).firstOrNull() }
        }
    }
}
