/*
 * Provides one Preferences DataStore, stored in the file "active_team_prefs", to the app-wide Hilt
 * graph through a private Context extension property.
 */
package ru.drametra.app.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Модуль для предоставления DataStore с кэшем активной команды.
 */
@Module
@InstallIn(SingletonComponent::class)
object ActiveTeamDataStoreModule {

    /**
     * DataStore extension property для контекста приложения.
     */
    private val Context.activeTeamDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "active_team_prefs"
    )

    @Provides
    @Singleton
    fun provideActiveTeamDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        // Uses the application context, so the DataStore is not tied to any shorter-lived
        // Activity.
        return context.activeTeamDataStore
    }
}
