/*
 * Starts a one-off data sync when the user goes from logged out to logged in. The shared
 * BooleanRef carries the previous state between emissions. On that transition, a coroutine on
 * scopeIO waits one second. It then checks that the network is online and validated, and syncs
 * tracks before sessions.
 */
package ru.drametra.app.ui.viewmodel

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.drametra.app.data.auth.storage.AuthState

class AuthSyncCollector(
    private val wasNotLoggedIn: Ref.BooleanRef,
    private val scopeIO: CoroutineScope,
    private val model: MainViewModel
) : FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        val isLoggedIn = value.isLoggedIn
        
        // If user just logged in (was logged out, now logged in), sync everything
        if (wasNotLoggedIn.element && isLoggedIn) {
            Log.d("MainViewModel", "User successfully authenticated, triggering sync")
            // The sync is launched rather than awaited, so emit returns at once and any failure is
            // only logged.
            scopeIO.launch(Dispatchers.IO) {
                try {
                    // Short delay before syncing
                    kotlinx.coroutines.delay(1000)
                    // Check network state before sync
                    if (model.networkMonitor.isOnline.value && model.networkMonitor.isNetworkValidated()) {
                        Log.d("MainViewModel", "Starting track sync after authentication")
                        model.trackRepository.syncTracks()
                        Log.d("MainViewModel", "Starting session sync after authentication")
                        model.sessionSyncRepository.syncSessions()
                    } else {
                        Log.d("MainViewModel", "Network not available after authentication, skipping sync")
                    }
                } catch (e: Exception) {
                    Log.e("MainViewModel", "Failed to sync after authentication", e)
                }
            }
        }
        
        // Emissions logged-out, logged-in, logged-in trigger one sync, since the second logged-in
        // state finds the flag false.
        wasNotLoggedIn.element = !isLoggedIn
    }
}
