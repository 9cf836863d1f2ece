/*
 * A Flow that, per collection, collects the row flow through ObserveRecentCollector, so decoding
 * happens only while someone collects.
 */
package ru.drametra.app.telemetry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.drametra.app.data.database.telemetry.MeasurementRow

import telemetry.v2.Measurement

internal class ObserveRecentFlow(
    private val upstream: Flow<List<MeasurementRow>>,
) : Flow<List<Measurement>> {
    override suspend fun collect(collector: FlowCollector<List<Measurement>>) {
        upstream.collect(ObserveRecentCollector(collector))
    }
}
