/*
 * Persists the chosen subscription plan id in the app-wide Preferences DataStore, exposing it as a
 * flow and writing it through a suspending edit.
 */
package ru.drametra.app.data.subscription

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Хранилище выбранного плана подписки (DataStore).
 */
@Singleton
class SubscriptionDataStore @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private object Keys {
        val PLAN_ID = stringPreferencesKey("subscription_plan_id")
    }

    /**
     * Emits on every DataStore update; null while no plan id is stored.
     */
    val plan: Flow<String?> = context.subscriptionDataStore.data.map { it[Keys.PLAN_ID] }

    suspend fun savePlan(planId: String) {
        context.subscriptionDataStore.edit {
            // Replaces any earlier id; edit returns once the write is persisted.
            it[Keys.PLAN_ID] = planId
        }
    }
}
