/*
 * Turns each emitted row list into measurements, oldest-last order flipped before decoding each
 * envelope.
 */
package ru.drametra.app.telemetry

import kotlinx.coroutines.flow.FlowCollector

import ru.drametra.app.data.database.telemetry.MeasurementRow

import telemetry.v2.Measurement

internal class ObserveRecentCollector(
    private val collector: FlowCollector<List<Measurement>>,
) : FlowCollector<List<MeasurementRow>> {
    override suspend fun emit(value: List<MeasurementRow>) {
        // asReversed is a view, so only the mapped list is new.
        collector.emit(value.asReversed().map { MeasurementContract.decode(it.envelope()) })
    }
}
