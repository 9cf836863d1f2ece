/*
 * Builds a receiver snapshot from one Measurement: its device model, whether the reading would
 * pass the eligibility check, and power readings kept only for models that report them. Snapshots
 * come from the companion's from method, and fresh then checks the snapshot's age against an
 * elapsed-time clock in nanoseconds.
 */
package ru.drametra.app.telemetry

import telemetry.v2.DeviceModel
import telemetry.v2.Measurement
import telemetry.v2.Quantity
import telemetry.v2.Validity

data class NativeReceiverPreview(
    val model: DeviceModel,
    val validFix: Boolean,
    val batteryPercent: Double?,
    val charging: Boolean?,
    val voltageV: Double?,
    val receivedElapsedNs: Long,
) {
    /**
     * True only for an age from zero up to just under two seconds; a receipt time later than now
     * gives a negative age and counts as stale. Received at 1_000_000_000: now 2_999_999_999 is
     * fresh, now 3_000_000_000 is not.
     */
    fun fresh(nowElapsedNs: Long): Boolean =
        nowElapsedNs - receivedElapsedNs in 0..<2_000_000_000L

    companion object {
        /**
         * Null unless the state is valid, a value is present and it is finite, so NaN or infinity
         * never reach the preview.
         */
        private fun fromKnown(quantity: Quantity): Double? =
            quantity.value.takeIf {
                quantity.state == Validity.VALIDITY_VALID && quantity.hasValue() &&
                    it.isFinite()
            }

        fun from(root: Measurement, elapsedNs: Long): NativeReceiverPreview {
            val model = root.diagnostics.model
            // Battery and charging apply only to the two mini models; voltage only to the micro
            // model.
            val mini = model == DeviceModel.DEVICE_MODEL_MINI ||
                model == DeviceModel.DEVICE_MODEL_MINI_S
            // Eligibility is checked on a copy forced to selected-for-navigation, so the result
            // does not depend on the reading's own selection flag.
            return NativeReceiverPreview(
                model = model,
                validFix = MeasurementContract.eligible(
                    root.toBuilder().setSelectedForNavigation(true).build(),
                ),
                batteryPercent = if (mini) {
                    fromKnown(root.power.batteryPercent)
                } else {
                    null
                },
                charging = if (mini && root.power.hasCharging()) {
                    root.power.charging
                } else {
                    null
                },
                voltageV = if (model == DeviceModel.DEVICE_MODEL_MICRO) {
                    fromKnown(root.power.voltageV)
                } else {
                    null
                },
                receivedElapsedNs = elapsedNs,
            )
        }
    }
}
