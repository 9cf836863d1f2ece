/*
 * Models a discovery run as idle, running, finished with a device count, or failed with a reason.
 */
package ru.drametra.app.service.bluetooth

sealed interface DiscoveryState {
    object Idle : DiscoveryState
    object Running : DiscoveryState
    data class Finished(val count: Int) : DiscoveryState
    data class Failed(val reason: DiscoveryFailureReason) : DiscoveryState
}
