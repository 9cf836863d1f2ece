/*
 * Merges device lists by address. Every seed entry is kept in its order, then discovered entries
 * whose address is not in seed are appended; duplicates within discovered itself are kept.
 */
@file:JvmName("DiscoveryStateMachineKt")

package ru.drametra.app.service.bluetooth

fun mergeDevices(seed: List<DeviceEntry>, discovered: List<DeviceEntry>): List<DeviceEntry> {
    val seedAddresses = seed.mapTo(LinkedHashSet()) { it.address }
    val uniqueDiscovered = discovered.filterNot { it.address in seedAddresses }
    return seed + uniqueDiscovered
}
