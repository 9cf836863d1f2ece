/*
 * Exposes the repository's system-track initialization as a suspending function value that
 * receives a coroutine scope.
 */
package ru.drametra.app.data.repository

import kotlinx.coroutines.CoroutineScope

/**
 * Класс для запуска инициализации системных треков.
 */
internal class SystemTrackInitializer(
    private val repository: TrackRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs in the caller's coroutine and suspends until this repository call returns.
        repository.initializeSystemTracks()
    }
}
