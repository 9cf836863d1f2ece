/*
 * Keeps the tracks whose name, city or translated variants match the search text, which is read
 * from the shared state each time the function is called.
 */
package ru.drametra.app.ui.screen

import androidx.compose.runtime.MutableState
import ru.drametra.app.data.model.Track
import ru.drametra.app.util.matchesAnyTrackSearch

fun filterSessionReassignTracks(
    tracks: List<Track>,
    searchQuery: MutableState<String>,
): List<Track> {
    // A missing translation map or city adds no fields.
    return tracks.filter { track ->
        val fields = listOf(track.name) +
            (track.nameI18n?.values?.toList().orEmpty()) +
            listOfNotNull(track.city) +
            (track.cityI18n?.values?.toList().orEmpty())
        matchesAnyTrackSearch(fields, searchQuery.value)
    }
}
