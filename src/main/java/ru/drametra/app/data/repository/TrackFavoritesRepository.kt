/*
 * Keeps favorite track ids in private shared preferences and mirrors them in a StateFlow that
 * observers can collect. The set is read from storage once, at construction. After that the flow's
 * value is what reads and updates start from, and each real change writes the whole set back
 * before publishing it.
 */
package ru.drametra.app.data.repository

import android.content.Context
import android.content.SharedPreferences

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class TrackFavoritesRepository @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * This must stay above _favoriteTrackIds, because that field's initializer reads it, and
     * Kotlin runs property initializers in declaration order.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val _favoriteTrackIds = MutableStateFlow(loadFavoriteTrackIds())
    val favoriteTrackIds: StateFlow<Set<String>> = _favoriteTrackIds.asStateFlow()

    fun isFavorite(trackId: String): Boolean {
        return _favoriteTrackIds.value.contains(trackId)
    }

    /**
     * Returns true only when the set actually changed. A blank id, or a request that matches the
     * current state, returns false and writes nothing.
     */
    fun setFavorite(trackId: String, favorite: Boolean): Boolean {
        if (trackId.isBlank()) {
            return false
        }

        val currentIds = _favoriteTrackIds.value
        val isAlreadyFavorite = currentIds.contains(trackId)
        if (favorite == isAlreadyFavorite) {
            return false
        }

        val updatedIds = if (favorite) {
            currentIds + trackId
        } else {
            currentIds - trackId
        }.toSet()

        // apply() queues the disk write asynchronously, so the flow below updates without waiting
        // for storage.
        sharedPreferences.edit()
            .putStringSet(KEY_FAVORITE_TRACK_IDS, updatedIds)
            .apply()
        _favoriteTrackIds.value = updatedIds
        return true
    }

    private fun loadFavoriteTrackIds(): Set<String> {
        // toSet copies the returned set, because the instance handed back by SharedPreferences
        // should not be kept or modified.
        return sharedPreferences.getStringSet(KEY_FAVORITE_TRACK_IDS, emptySet())
            .orEmpty()
            .toSet()
    }

    companion object {
        private const val PREFS_NAME = "track_favorites"
        private const val KEY_FAVORITE_TRACK_IDS = "favorite_track_ids"
    }
}
