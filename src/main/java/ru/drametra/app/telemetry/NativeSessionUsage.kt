/*
 * Collects two flags over persisted measurements: any RaceBox component, and any eligible RaceBox
 * GNSS fix. Neither flag is cleared by this class once set.
 */
package ru.drametra.app.telemetry

import telemetry.v2.Measurement
import telemetry.v2.Source

/** Race-session RaceBox usage from persisted measurements, independent from UI selection. */
class NativeSessionUsage {
    private var native = false
    private var position = false

    fun persisted(m: Measurement) {
        if (MeasurementContract.components(m).any { (_, component) ->
                component.source == Source.SOURCE_RACEBOX
            }
        ) {
            native = true
        }
        if (m.hasGnss() && m.gnss.meta.source == Source.SOURCE_RACEBOX &&
            MeasurementContract.eligible(
                m.toBuilder().setSelectedForNavigation(true).build(),
            )
        ) {
            position = true
        }
    }

    /**
     * Null for any status other than FINISHED, and for sessions without RaceBox data.
     */
    fun event(status: String): String? =
        if (status == "FINISHED" && native) {
            if (position) {
                "available"
            } else {
                "unavailable"
            }
        } else {
            null
        }
}
