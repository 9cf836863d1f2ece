/*
 * Holds what one decoder step produced: measurements, legacy updates and a native-ready flag. The
 * plus operator concatenates both lists in order and ORs the flags.
 */
package ru.drametra.app.service.ble

import telemetry.v2.Measurement

data class BleDecodedOutput(
    val measurements: List<Measurement> = emptyList(),
    val legacy: List<LegacyBleUpdate> = emptyList(),
    val nativeReady: Boolean = false,
) {
    /**
     * A lone nativeReady true still counts as non-empty output.
     */
    val isEmpty: Boolean
        get() = measurements.isEmpty() && legacy.isEmpty() && !nativeReady

    operator fun plus(other: BleDecodedOutput): BleDecodedOutput = BleDecodedOutput(
        measurements = measurements + other.measurements,
        legacy = legacy + other.legacy,
        nativeReady = nativeReady || other.nativeReady,
    )
}
