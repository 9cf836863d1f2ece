/*
 * Imports a finished measurement-v2 recording from a server snapshot into the local database as a
 * new session. Header checks run first, and a session already known by id is skipped with null.
 * Inside one transaction the code inserts the session and a route row, then reads length-delimited
 * envelopes, laps and crossings from the three streams in that order. Lap data sets the best lap
 * time and the finished-lap count. The stored manifest must then match the server's completion
 * totals and hashes before local state is marked confirmed and completion is acknowledged.
 */
package ru.drametra.app.telemetry

import java.io.InputStream
import java.time.LocalDateTime
import java.time.ZoneOffset

import androidx.room.withTransaction

import ru.drametra.app.data.database.telemetry.NativeCrossingRow
import ru.drametra.app.data.database.telemetry.NativeLapRow
import ru.drametra.app.data.database.telemetry.TelemetryLocalState
import ru.drametra.app.data.database.telemetry.TelemetryRoute

import telemetry.v2.Crossing
import telemetry.v2.Envelope
import telemetry.v2.GetRecordingResponse
import telemetry.v2.Lap
import telemetry.v2.StorageGeneration

internal suspend fun MeasurementStore.importHistory2(
    snapshot: GetRecordingResponse,
    owner: String,
    roots: InputStream,
    laps: InputStream,
    crossings: InputStream
): Long? {
    val recording = snapshot.recording
    val session = snapshot.session
    val completion = snapshot.completion
    // Each require throws IllegalArgumentException before any write; the snapshot must carry a
    // completion block, and its recording and session must name the same session id.
    require(owner.isNotBlank() && snapshot.hasCompletion() && recording.sessionId == session.id)
    require(
        recording.generation == StorageGeneration.STORAGE_GENERATION_MEASUREMENT_V2 &&
            recording.schemaVersion == 2
    )
    require(session.status == "FINISHED" && session.hasFinishedAt() && session.startedAt == recording.startedAt)
    require(session.version > 0 && session.trackId.isNotBlank())
    MeasurementContract.uuid(recording.sessionId)
    MeasurementContract.uuid(recording.captureId)
    val sessionDao = db.sessionDao()
    // Сессия уже есть локально (по UUID или по серверному id) — импорт не нужен.
    if (sessionDao.getSessionByUUIDIncludingDeleted(session.id) != null ||
        sessionDao.getSessionByServerIdIncludingDeleted(session.id) != null
    ) return null
    // Импорт может создавать только законченную историю.
    return db.withTransaction {
    // The server session id serves as both uuid and serverId, which are the two keys the duplicate
    // check above looks up; both timestamps are converted at UTC.
    val sessionId = sessionDao.insertSession(
        ru.drametra.app.data.model.Session(
            trackId = session.trackId, uuid = session.id, serverId = session.id,
            userId = owner,
            name = session.name.takeIf { session.hasName() },
            startTime = LocalDateTime.ofInstant(MeasurementContract.javaInstant(recording.startedAt), ZoneOffset.UTC),
            endTime = LocalDateTime.ofInstant(MeasurementContract.javaInstant(session.finishedAt), ZoneOffset.UTC),
            status = "FINISHED", version = session.version,
            teamId = session.teamId.takeIf { session.hasTeamId() }
        )
    )
    dao.insertRoute(TelemetryRoute(
        sessionId, 2, 2, recording.captureId, "measurement-v2-bridge/1",
        recording.startedAt.seconds, recording.startedAt.nanos.toLong()
    ))
    // The previous sequence starts at 0, so the first captureSequence must be at least 1.
    var records = 0L; var previous = 0L; var finished = 0; var lapCount = 0; var fastest: Long? = null
    while (true) {
        // parseDelimitedFrom returns null at end of stream; an empty stream inserts nothing and is
        // caught only by the manifest comparison.
        val envelope = Envelope.parseDelimitedFrom(roots) ?: break
        val raw = MeasurementContract.decode(envelope)
        records++
        require(records <= completion.totalRecords && raw.captureSequence > previous)
        insertEnvelope(sessionId, raw, envelope)
        previous = raw.captureSequence
    }
    while (true) {
        val lap = Lap.parseDelimitedFrom(laps) ?: break
        lapCount++
        require(lapCount <= completion.totalLaps && lap.number > 0)
        val bytes = lap.toByteArray()
        dao.insertLap(NativeLapRow(sessionId, 2, lap.number.toLong(), bytes, MeasurementContract.hash(bytes)))
        if (lap.hasFinishedAt()) finished++
        if (lap.hasDurationMs()) fastest = minOf(fastest ?: lap.durationMs, lap.durationMs)
    }
    var crossingCount = 0
    while (true) {
        val crossing = Crossing.parseDelimitedFrom(crossings) ?: break
        crossingCount++
        require(crossingCount <= completion.totalCrossings)
        val bytes = crossing.toByteArray()
        dao.insertCrossing(NativeCrossingRow(
            sessionId, crossing.crossingId, crossing.beforeMeasurementId, crossing.afterMeasurementId,
            crossing.lapNumber.toLong(), crossing.crossedAt.seconds, crossing.crossedAt.nanos.toLong(),
            bytes, MeasurementContract.hash(bytes)
        ))
    }
    val imported = NativeManifest(
        completion.totalRecords, completion.eligibleGnssRecords, completion.lastCaptureSequence,
        completion.recordingEntriesSha256, completion.totalLaps, completion.totalCrossings,
        completion.derivedEntriesSha256
    )
    // A mismatch throws with this message, and withTransaction then rolls back the session, route
    // and all streamed rows.
    require(manifest(sessionId) == imported) { "IMPORT_MANIFEST_MISMATCH" }
    val storedSession = requireNotNull(sessionDao.getSessionById(sessionId))
    // The fastest lap is stored as bestLapTime, and totalLaps counts the laps with finishedAt.
    sessionDao.updateSession(storedSession.copy(bestLapTime = fastest, totalLaps = finished))
    // The recording came from the server, so its registration there is already confirmed.
    dao.state(TelemetryLocalState(
        sessionId, registration_confirmed = true
    ))
    acknowledgeCompletion(sessionId, imported, session.version)
    // The block's value, the new local session id, becomes the function's result.
    sessionId
    }
}
