/*
 * Stores measurement v2 recordings in the Room database. A new session gets a generation-2 route,
 * and measurements arrive one envelope at a time along with their component rows. Stored rows are
 * read back as pages, as a live recent list, or as a manifest of counts and digests tied to the
 * recording's session and capture ids. acknowledgeCompletion then records the confirmed result.
 */
package ru.drametra.app.telemetry

import androidx.room.withTransaction
import com.google.protobuf.ByteString
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

import ru.drametra.app.data.database.AppDatabase
import ru.drametra.app.data.database.telemetry.ComponentRow
import ru.drametra.app.data.database.telemetry.CompletionRow
import ru.drametra.app.data.database.telemetry.MeasurementRow
import ru.drametra.app.data.database.telemetry.TelemetryDao
import ru.drametra.app.data.database.telemetry.TelemetryLocalState
import ru.drametra.app.data.model.Session

import telemetry.v2.Envelope
import telemetry.v2.Measurement
import telemetry.v2.Recording
import telemetry.v2.StorageGeneration

/** Local store of measurement v2 recordings: a session with a generation-2 route and its rows. */
@Singleton
class MeasurementStore @Inject constructor(val db: AppDatabase) {
    val dao: TelemetryDao = db.telemetryDao()

    suspend fun isV2(id: Long): Boolean = dao.route(id)?.generation == 2L

    /** The recording as the server knows it: the session's uuid, the route's capture id and start. */
    suspend fun recording(id: Long): Recording {
        // A missing route and a route of another generation both fail with GENERATION_CONFLICT, as
        // an IllegalArgumentException.
        val route = requireNotNull(dao.route(id)?.takeIf { it.generation == 2L }) { "GENERATION_CONFLICT" }
        val session = requireNotNull(db.sessionDao().getSessionById(id)) { "SESSION_DELETED" }
        return Recording.newBuilder().setSessionId(requireNotNull(session.uuid)).setCaptureId(requireNotNull(route.capture_id))
            .setGeneration(StorageGeneration.STORAGE_GENERATION_MEASUREMENT_V2).setSchemaVersion(2)
            .setStartedAt(MeasurementContract.instant(Instant.ofEpochSecond(route.started_seconds!!, route.started_nanos!!)))
            .build()
    }

    /** Counts and digests over every stored measurement, lap and crossing, as the server's completion holds them. */
    internal suspend fun manifest(id: Long): NativeManifest {
        val recording = recording(id)
        val entries = ArrayList<Pair<String, ByteString>>()
        // Keyset paging: each page starts after the previous page's last capture_sequence, so 1200
        // rows come as 500, 500 and 200 before an empty page ends the loop. last keeps the final
        // row's sequence, or 0 when there are no rows.
        var last = 0L
        while (true) {
            val rows = dao.page(id, last, 500)
            if (rows.isEmpty()) break
            rows.forEach { entries += it.measurement_id to ByteString.copyFrom(it.content_sha256) }
            last = rows.last().capture_sequence
        }
        val derived = ArrayList<Pair<String, ByteString>>()
        while (true) {
            // Laps page by offset using the count read so far, so 730 laps give offsets 0, 500 and
            // 730.
            val rows = dao.laps(id, derived.size, 500)
            if (rows.isEmpty()) break
            rows.forEach { derived += "lap/${it.lap_number}" to ByteString.copyFrom(it.content_sha256) }
        }
        // laps marks where crossings begin in derived, so derived.size - laps is both the crossing
        // offset and the crossing count.
        val laps = derived.size
        while (true) {
            val rows = dao.crossings(id, derived.size - laps, 500)
            if (rows.isEmpty()) break
            rows.forEach { derived += it.crossing_id to ByteString.copyFrom(it.content_sha256) }
        }
        // Measurements and derived entries are digested separately, the second with derived =
        // true.
        return NativeManifest(
            entries.size.toLong(), dao.eligibleCount(id), last,
            MeasurementContract.digest(recording.sessionId, recording.captureId, entries),
            laps, derived.size - laps,
            MeasurementContract.digest(recording.sessionId, recording.captureId, derived, derived = true),
        )
    }

    /** Keeps the completion the server confirmed; a completion already stored stays as it is. */
    internal suspend fun acknowledgeCompletion(id: Long, manifest: NativeManifest, version: Int) = db.withTransaction {
        // The completion row is written only once per session. The local state below is rewritten
        // on every call with the given version and digests, in the same transaction.
        if (dao.completion(id) == null) dao.insertCompletion(CompletionRow(
            id, 2, manifest.digest.toByteArray(), manifest.count, manifest.eligible, manifest.lastSequence,
            manifest.laps.toLong(), manifest.crossings.toLong(), manifest.derivedDigest.toByteArray(),
        ))
        // When no state row exists yet, a default row for the id is the base.
        dao.state((dao.state(id) ?: TelemetryLocalState(id)).copy(
            metadata_version = version,
            completion_digest = manifest.digest.toByteArray(),
            derived_digest = manifest.derivedDigest.toByteArray(),
        ))
    }

    suspend fun insertRecording(session: Session, started: Instant): Long = insertRecordingBody(session, started)

    suspend fun tombstone(session: Session) = tombstoneBody(session)

    /** Stores one durable measurement with its component index rows. */
    suspend fun insertEnvelope(id: Long, m: Measurement, envelope: Envelope) = db.withTransaction {
        dao.insertRoot(MeasurementRow(
            id, 2, m.measurementId, m.captureSequence, m.recordedAt.seconds, m.recordedAt.nanos.toLong(),
            envelope.encodedMeasurement.toByteArray(), envelope.sha256.toByteArray(),
            if (MeasurementContract.eligible(m)) 1 else 0,
        ))
        // One component row per component reported by the contract. They commit or roll back
        // together with the root row.
        dao.insertComponents(MeasurementContract.components(m).map { (kind, meta) ->
            ComponentRow(id, m.measurementId, kind, meta.sourceValue.toLong(), meta.sourceEpoch, meta.sourceSequence,
                meta.timeEpoch, meta.measuredAt.seconds, meta.measuredAt.nanos.toLong())
        })
    }

    /** Drops a deleted session's recorded data; its route stays, so it is still known as v2. */
    suspend fun clearDeletedData(id: Long) = db.withTransaction {
        // Route and local state rows stay, which keeps isV2 true for a tombstoned session.
        dao.deleteRoots(id)
        dao.deleteLaps(id)
        dao.deleteBatches(id)
        dao.deleteReceipts(id)
        dao.deleteCompletion(id)
    }

    suspend fun page(id: Long, after: Long, limit: Int): List<Measurement> =
        dao.page(id, after, limit).map { MeasurementContract.decode(it.envelope()) }

    fun observeRecent(id: Long, limit: Int): Flow<List<Measurement>> = ObserveRecentFlow(dao.observeRecent(id, limit))
}

/**
 * Copies the stored encoded bytes and hash into a fresh Envelope for decoding.
 */
fun MeasurementRow.envelope(): Envelope = Envelope.newBuilder()
    .setEncodedMeasurement(ByteString.copyFrom(encoded_measurement))
    .setSha256(ByteString.copyFrom(content_sha256))
    .build()

/**
 * Gives lowercase hex with two digits per byte; masking with 0xff makes signed bytes positive, so
 * byteArrayOf(10, -1) gives 0aff.
 */
fun ByteArray.hex(): String = joinToString("") { "%02x".format(it.toInt() and 0xff) }
