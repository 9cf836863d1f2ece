/*
 * Creates a v2 session: first the session row, then a generation-2 route with a random capture id
 * and the start split into seconds and nanos, then an empty local state.
 */
package ru.drametra.app.telemetry

import java.time.Instant
import java.time.ZoneOffset

import ru.drametra.app.data.database.telemetry.TelemetryLocalState
import ru.drametra.app.data.database.telemetry.TelemetryRoute
import ru.drametra.app.data.model.Session

internal suspend fun MeasurementStore.insertRecordingBody(
    session: Session,
    started: Instant,
): Long {
    require(session.id == 0L)
    require(session.uuid != null)
    // startTime is read as UTC and must equal started exactly.
    require(session.startTime.toInstant(ZoneOffset.UTC) == started)
    MeasurementContract.uuid(session.uuid)
    val id = db.sessionDao().insertSession(session)
    val route = TelemetryRoute(
        id,
        2L,
        2L,
        java.util.UUID.randomUUID().toString(),
        "measurement-v2-bridge/1",
        started.epochSecond,
        started.nano.toLong(),
    )
    dao.insertRoute(route)
    dao.state(TelemetryLocalState(id))
    return id
}
