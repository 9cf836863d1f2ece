/*
 * Holds the current discovery state. Each event method sets the state and returns the new value,
 * so a caller can publish the result directly. No transition is checked, so any event may follow
 * any other.
 */
package ru.drametra.app.service.bluetooth

class DiscoveryStateMachine {
    var state: DiscoveryState = DiscoveryState.Idle
        private set

    fun onStart(): DiscoveryState {
        state = DiscoveryState.Running
        return state
    }

    /**
     * A found device leaves the state unchanged and returns it as is.
     */
    fun onFound(): DiscoveryState = state

    fun onFinished(count: Int): DiscoveryState {
        state = DiscoveryState.Finished(count = count)
        return state
    }

    /**
     * A timeout ends the run exactly like onFinished, with the given count.
     */
    fun onTimeout(count: Int): DiscoveryState {
        state = DiscoveryState.Finished(count = count)
        return state
    }

    fun onFailed(reason: DiscoveryFailureReason): DiscoveryState {
        state = DiscoveryState.Failed(reason = reason)
        return state
    }
}
