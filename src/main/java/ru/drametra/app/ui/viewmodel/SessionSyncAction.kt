package ru.drametra.app.ui.viewmodel

import android.util.Log

/**
 * Syncs sessions after a session stops and logs the outcome.
 */
internal class SessionSyncAction(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        // Exceptions are logged and not rethrown, so a failed sync doesn't reach the caller.
        try {
            viewModel.sessionSyncRepository.syncSessions()
            Log.d("MainViewModel", "Session sync completed")
        } catch (error: Exception) {
            Log.e("MainViewModel", "Session sync failed", error)
        }
    }
}
