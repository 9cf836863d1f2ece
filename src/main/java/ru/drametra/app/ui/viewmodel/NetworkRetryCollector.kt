package ru.drametra.app.ui.viewmodel

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class NetworkRetryCollector(
    private val wasOffline: Ref.BooleanRef,
    private val model: MainViewModel
) : FlowCollector<Boolean> {
    /**
     * wasOffline is shared state; sync work starts only on an offline-to-online edge.
     */
    override suspend fun emit(isOnline: Boolean) {
        // When we go from offline to online, check for unsynced sessions
        // Only sync if network is actually validated
        if (wasOffline.element && isOnline) {
            Log.d("MainViewModel", "Network became available, waiting before sync to ensure DNS is ready")
            
            // Only proceed if network is actually validated
            if (!model.networkMonitor.isNetworkValidated()) {
                Log.d("MainViewModel", "Network available but not yet validated, skipping sync")
                // Kept set, so the next online emission after validation can start a sync.
                wasOffline.element = true
                return
            }
            
            // Wait 3 seconds for Android to restore DNS and network connectivity after reconnection
            kotlinx.coroutines.delay(3000)
            
            // Re-check network state after delay - it might have changed
            if (!model.networkMonitor.isNetworkValidated()) {
                Log.d("MainViewModel", "Network became unavailable or unvalidated during delay, skipping sync")
                // If network went away, wait for it to come back
                wasOffline.element = true
                return
            }
            
            // Try to sync with retries
            var syncSuccess = false
            var lastException: Exception? = null
            val maxRetries = 2
            val retryDelayMs = 5000L // Wait 5 seconds between retries
            
            // Range 0..maxRetries gives three attempts in total: 0, 1 and 2.
            for (attempt in 0..maxRetries) {
                try {
                    // Ensure we have valid auth before checking/syncing
                    val authState = model.authStorage.authState.first()
                    if (!authState.isLoggedIn) {
                        Log.d("MainViewModel", "Network validated, but user not logged in")
                        // Not logged in ends the loop with lastException null, so no final warning
                        // is logged.
                        break
                    }
                    
                    val unsyncedCount = model.sessionSyncRepository.getUnsyncedSessionsCount()
                    if (unsyncedCount > 0) {
                        if (attempt > 0) {
                            Log.d("MainViewModel", "Retry attempt $attempt/$maxRetries: Network validated, found $unsyncedCount unsynced sessions, starting sync")
                        } else {
                            Log.d("MainViewModel", "Network validated, found $unsyncedCount unsynced sessions, starting sync")
                        }
                        
                        // A failed Result is not thrown, so it waits retryDelayMs here before
                        // the next attempt.
                        val syncResult = model.sessionSyncRepository.syncSessions()
                        if (syncResult.isSuccess) {
                            Log.d("MainViewModel", "Sync completed successfully on attempt ${attempt + 1}")
                            syncSuccess = true
                            break
                        } else {
                            val exception = syncResult.exceptionOrNull()
                            if (exception is Exception) {
                                lastException = exception
                            } else {
                                // Wraps a non-Exception Throwable so lastException stays an
                                // Exception.
                                lastException = Exception(exception?.message ?: "Sync failed", exception)
                            }
                            
                            // After a failed session sync, also sync tracks
                            Log.d("MainViewModel", "Syncing tracks after network became available")
                            try {
                                model.trackRepository.syncTracks()
                            } catch (trackException: Exception) {
                                Log.e("MainViewModel", "Failed to sync tracks after network became available", trackException)
                            }
                            if (attempt < maxRetries) {
                                kotlinx.coroutines.delay(retryDelayMs)
                            }
                        }
                    } else {
                        Log.d("MainViewModel", "Network validated, but no unsynced sessions")
                        syncSuccess = true
                        break
                    }
                } catch (e: Exception) {
                    lastException = e
                    // Check if it's a network-related error that we should retry
                    val isRetryable = e.message?.let { msg ->
                        msg.contains("Unable to resolve host", ignoreCase = true) ||
                        msg.contains("UNAVAILABLE", ignoreCase = true) ||
                        msg.contains("UnknownHostException", ignoreCase = true) ||
                        msg.contains("network", ignoreCase = true) ||
                        msg.contains("timeout", ignoreCase = true) ||
                        msg.contains("connection", ignoreCase = true)
                    } ?: false
                    
                    // Only attempts 0 and 1 can wait and retry; attempt 2 always breaks. With the
                    // initial 3 s wait, that adds up to 13 s of delays, plus sync time.
                    if (attempt < maxRetries && isRetryable) {
                        Log.w("MainViewModel", "Sync attempt ${attempt + 1} failed (${e.message}), retrying in ${retryDelayMs}ms...")
                        kotlinx.coroutines.delay(retryDelayMs)
                        
                        // Re-check network before retry
                        if (!model.networkMonitor.isNetworkValidated()) {
                            Log.d("MainViewModel", "Network became unavailable during retry delay, stopping retries")
                            wasOffline.element = true
                            // Returns before the final assignment, so wasOffline stays true.
                            return
                        }
                    } else {
                        // Either not retryable or we've exhausted retries
                        if (isRetryable) {
                            Log.e("MainViewModel", "Sync failed after ${maxRetries} retries: ${e.message}")
                        } else {
                            Log.e("MainViewModel", "Sync failed with non-retryable error: ${e.message}")
                        }
                        break
                    }
                }
            }
            
            // Only logs; nothing here schedules another attempt.
            if (!syncSuccess && lastException != null) {
                Log.w("MainViewModel", "All sync attempts failed, will retry on next network change")
            }
        }
        // Also runs after the retry loop; since isOnline is true there, this sets wasOffline to
        // false.
        wasOffline.element = !isOnline
    }
}
