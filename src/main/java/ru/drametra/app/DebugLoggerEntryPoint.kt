package ru.drametra.app

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.drametra.app.data.repository.SubscriptionRepository
import ru.drametra.app.ui.viewmodel.SettingsRepository

/**
 * Entry point Hilt для доступа к [SettingsRepository] и [SubscriptionRepository]
 * из [ru.drametra.app.DrameTraApplication.onCreate].
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DebugLoggerEntryPoint {
    /**
     * Application.onCreate cannot take constructor injection, so both repositories are looked up
     * from the singleton component through this interface.
     */
    fun settingsRepository(): SettingsRepository

    fun subscriptionRepository(): SubscriptionRepository
}
