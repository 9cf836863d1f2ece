/*
 * Tracks whether the device's active network has both the internet and validated capabilities and
 * publishes the result as a StateFlow. The init block sets the state from a direct check, then
 * registers a callback for internet plus validated networks. On availability, loss or capability
 * changes the callback calls updateNetworkState, which recomputes the flag. isNetworkAvailable
 * returns that cached flag, while isNetworkValidated queries ConnectivityManager on every call.
 */
package ru.drametra.app.service

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Мониторит состояние сети и предоставляет Flow для UI.
 * Определяет, доступно ли интернет-соединение.
 */
@Singleton
class NetworkMonitor @Inject constructor(
    private val context: Context
) {
    companion object {
        private const val TAG = "NetworkMonitor"
    }

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    
    /**
     * Starts false, but init overwrites it from a direct check before the callback is registered.
     */
    private val _isOnline = MutableStateFlow(false)
    val isOnline: StateFlow<Boolean> = _isOnline.asStateFlow()

    /**
     * Each callback ignores the network it receives and re-reads the active network. The flag
     * therefore follows the default network, which need not be the network that raised the event.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Log.d(TAG, "Network available")
            updateNetworkState()
        }

        override fun onLost(network: Network) {
            Log.d(TAG, "Network lost")
            updateNetworkState()
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            Log.d(TAG, "Network capabilities changed")
            updateNetworkState()
        }
    }

    init {
        // Gives isOnline a real value even if no callback ever arrives, for example when no
        // network matches the request.
        updateNetworkState()

        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .build()

        // A failure is logged and swallowed, and isOnline then keeps its initial value with no
        // further updates.
        try {
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
            Log.d(TAG, "Network callback registered")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to register network callback", e)
        }
    }

    private fun updateNetworkState() {
        val activeNetwork = connectivityManager.activeNetwork
        // A missing active network or missing capabilities both count as offline.
        if (activeNetwork == null) {
            _isOnline.value = false
            return
        }

        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        if (networkCapabilities == null) {
            _isOnline.value = false
            return
        }

        // Проверяем не только наличие интернета, но и валидацию сети
        val hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val isValidated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        
        // Read before the write so that the logging below can tell a transition from a steady
        // state.
        val wasOnline = _isOnline.value
        // Both capabilities are required: a network with INTERNET but no VALIDATED yields false.
        val isNowOnline = hasInternet && isValidated
        
        _isOnline.value = isNowOnline

        // Log network state changes for debugging
        if (!wasOnline && isNowOnline) {
            Log.d(TAG, "Network became available and validated - ready for sync")
        } else if (wasOnline && !isNowOnline) {
            Log.d(TAG, "Network became unavailable (hasInternet=$hasInternet, isValidated=$isValidated)")
        } else if (hasInternet && !isValidated) {
            Log.d(TAG, "Network has internet capability but not yet validated - waiting for validation")
        }
    }

    /**
     * Проверяет, есть ли у сети полная готовность (интернет + валидация)
     */
    fun isNetworkValidated(): Boolean {
        // Uses the same test as updateNetworkState but checks live, so between callbacks it can
        // differ from isOnline.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
               networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    /**
     * Проверяет, доступна ли сеть для синхронизации (интернет + валидация)
     */
    fun isNetworkAvailable(): Boolean {
        // Returns the cached flag, which is only as fresh as the last callback.
        return _isOnline.value
    }
}
