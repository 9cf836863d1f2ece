/*
 * Lists why a discovery run can fail; DiscoveryState.Failed carries one of these.
 */
package ru.drametra.app.service.bluetooth

enum class DiscoveryFailureReason {
    BT_DISABLED,
    LOCATION_DISABLED,
    PERMISSION_DENIED,
    START_FAILED
}
