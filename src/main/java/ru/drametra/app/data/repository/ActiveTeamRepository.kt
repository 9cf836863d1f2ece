/*
 * Keeps the active team's id and name in a preferences DataStore and exposes them as a flow.
 * setActiveTeam writes both keys in one edit, clear removes both, and each change re-emits the
 * flow.
 */
package ru.drametra.app.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class ActiveTeamRepository @Inject constructor(
    private val dataStore: DataStore<Preferences>
) {
    private object Keys {
        val TEAM_ID = stringPreferencesKey("active_team_id")
        val TEAM_NAME = stringPreferencesKey("active_team_name")
    }

    val activeTeam: Flow<ActiveTeam?> = dataStore.data.map { prefs ->
        val id = prefs[Keys.TEAM_ID]
        // The id alone decides presence, so a stored name without an id still yields null; a
        // missing name becomes an empty string.
        if (id == null) null
        else ActiveTeam(id = id, name = prefs[Keys.TEAM_NAME] ?: "")
    }

    suspend fun setActiveTeam(id: String, name: String) {
        dataStore.edit { prefs ->
            prefs[Keys.TEAM_ID] = id
            prefs[Keys.TEAM_NAME] = name
        }
    }

    suspend fun clear() {
        dataStore.edit { prefs ->
            prefs.remove(Keys.TEAM_ID)
            prefs.remove(Keys.TEAM_NAME)
        }
    }
}
