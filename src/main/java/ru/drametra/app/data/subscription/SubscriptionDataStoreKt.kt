/*
 * Provides the process-wide Preferences DataStore stored in the "subscription_prefs" file; the
 * delegate creates one instance, reused for every Context.
 */
@file:JvmName("SubscriptionDataStoreKt")

package ru.drametra.app.data.subscription

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.subscriptionDataStore: DataStore<Preferences> by preferencesDataStore(name = "subscription_prefs")
