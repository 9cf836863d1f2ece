/*
 * Uploads a locally stored session recording to a remote telemetry gRPC service and keeps local
 * and remote deletion state in line. sync registers the recording once and resends any persisted
 * pending batch. It then pages measurement rows into size-bounded upload batches that are
 * confirmed by receipts, pushes laps and crossings in version-bumping sync calls and, for finished
 * sessions, sends a completion manifest. delete removes a registered recording remotely before
 * marking the session synced, and reconcileDeleted walks the owned listing to tombstone finished
 * sessions the server reports as deleted. All three public entry points hold one mutex, so their
 * database and network steps never interleave within this singleton.
 */
package ru.drametra.app.telemetry

import android.content.Context
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.google.rpc.ErrorInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import io.grpc.Status
import io.grpc.protobuf.StatusProto
import java.io.File
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.drametra.app.data.database.AppDatabase
import ru.drametra.app.data.database.telemetry.NativeCrossingRow
import ru.drametra.app.data.database.telemetry.NativeLapRow
import ru.drametra.app.data.database.telemetry.PendingUploadBatch
import ru.drametra.app.data.database.telemetry.ReceiptRow
import ru.drametra.app.data.database.telemetry.TelemetryLocalState
import ru.drametra.app.data.model.Session
import ru.drametra.app.data.network.AuthInterceptor
import telemetry.v2.Crossing
import telemetry.v2.DeleteRecordingRequest
import telemetry.v2.Envelope
import telemetry.v2.GetCapabilitiesRequest
import telemetry.v2.GetRecordingRequest
import telemetry.v2.Lap
import telemetry.v2.ListRecordingsRequest
import telemetry.v2.Recording
import telemetry.v2.RegisterRecordingRequest
import telemetry.v2.SessionMetadata
import telemetry.v2.SessionTelemetryServiceGrpcKt
import telemetry.v2.StorageGeneration
import telemetry.v2.SyncRecordingRequest
import telemetry.v2.UploadBatchRequest

@Singleton
class MeasurementUpload @Inject constructor(
    private val db: AppDatabase,
    private val store: MeasurementStore,
    private val stub: SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineStub,
    @ApplicationContext private val context: Context,
) {
    /**
     * Coroutine Mutex shared by sync, delete and reconcileDeleted; it is not reentrant, so none of
     * the private helpers may lock it again.
     */
    private val mutex = Mutex()

    suspend fun sync(id: Long) {
        mutex.withLock {
            var session = requireNotNull(db.sessionDao().getSessionById(id)) { "SESSION_DELETED" }
            val owner = requireNotNull(session.userId) { "ACCOUNT_REQUIRED" }
            // Attaches the owner under the REQUIRED_ACCOUNT call option, so every call made
            // through this client carries that account.
            val client = stub.withOption(AuthInterceptor.REQUIRED_ACCOUNT, owner)
            val recording = store.recording(id)
            val capabilities = client.getCapabilities(GetCapabilitiesRequest.getDefaultInstance())
            // The server must list schema version 2, report this exact baseline string and accept
            // retained uploads; any mismatch aborts before anything is registered or uploaded.
            require(2 in capabilities.schemaVersionsList) { "UNSUPPORTED_SCHEMA" }
            require(capabilities.compatibilityBaseline == "measurement-v2-bridge/1") { "UNSUPPORTED_SCHEMA" }
            require(capabilities.acceptRetainedUploads) { "UNSUPPORTED_SCHEMA" }
            val metadata = metadata(session, recording)
            var state = store.dao.state(id) ?: TelemetryLocalState(id)
            // The registration request is built once and its bytes are persisted before sending,
            // so a retry after a lost response resends the identical request instead of rebuilding
            // metadata from a session whose version may have moved on.
            if (!state.registration_confirmed) {
                val request = state.registration_request?.let { RegisterRecordingRequest.parseFrom(it) }
                    ?: RegisterRecordingRequest.newBuilder()
                        .setRecording(recording)
                        .setSession(metadata)
                        .build()
                        .also {
                            state = state.copy(registration_request = it.toByteArray()); store.dao.registrationRequest(id, it.toByteArray())
                        }
                val response = client.registerRecording(request)
                // The server's echo must equal both the recording and the sent session exactly;
                // only then is the registered session version stored as confirmed.
                require(response.recording == recording && response.session == request.session) { "REGISTRATION_MISMATCH" }
                store.dao.confirmRegistration(id, request.session.version)
            }
            store.dao.adoptMetadataId(id, recording.sessionId)
            // Local caps of 500 records, 2 MiB per batch and 64 KiB per envelope are each lowered
            // to the server's advertised limit; a zero or negative server limit fails the require
            // that follows.
            val pageSize = minOf(500, capabilities.maxBatchRecords)
            require(pageSize > 0); val batchBudget = minOf(2097152, capabilities.maxBatchBytes); require(batchBudget > 0)
            val envelopeBudget = minOf(65536, capabilities.maxEnvelopeBytes); require(envelopeBudget > 0)
            // Batches prepared by an earlier attempt are resent before new ones are built.
            var pending = store.dao.pendingBatch(id)
            // Each pass re-queries pendingBatch after uploading, and the loop ends only once that
            // query yields null.
            while (pending != null) { uploadPending(client, id, requestFor(id, recording, pending)); pending = store.dao.pendingBatch(id) }
            // Holds the capture_sequence of the last row already placed in a batch; 0 starts from
            // the first page.
            var cursor = 0L
            while (true) {
                val rows = store.dao.page(id, cursor, pageSize)
                if (rows.isEmpty()) break
                val adapted = ArrayList<Envelope>()
                // Fixed allowance for the request fields around the entries; each entry adds its delimiter overhead.
                var encoded = 512
                for (row in rows) {
                    // This limit is checked on the raw encoded measurement, while the batch budget
                    // below uses the envelope's serialized size.
                    require(row.encoded_measurement.size <= envelopeBudget) { "LIMIT_EXCEEDED" }
                    val envelope = row.envelope()
                    if (encoded + envelope.serializedSize + 6 > batchBudget) break
                    adapted.add(envelope)
                    encoded += envelope.serializedSize + 6
                }
                // If even the first envelope of a page does not fit the budget, the batch would be
                // empty, and failing here keeps the loop from spinning on the same cursor.
                require(adapted.isNotEmpty()) { "LIMIT_EXCEEDED" }
                val request = MeasurementContract.batch(recording.sessionId, recording.captureId, adapted)
                val digest = request.entriesSha256.toByteArray()
                // A batch with the same entry digest that was prepared earlier is rebuilt through
                // requestFor so its stored batch id is reused; otherwise the new batch is
                // persisted with its first and last capture sequences before any upload.
                val prepared = store.dao.batch(id, digest)
                val batch = if (prepared != null) requestFor(id, recording, prepared) else request.also {
                    store.dao.insertBatch(PendingUploadBatch(id, it.batchId, digest, rows.first().capture_sequence, rows[adapted.size - 1].capture_sequence))
                }
                // A receipt for this batch id means it was already accepted, so the upload is
                // skipped and only the cursor moves.
                if (store.dao.receipt(id, batch.batchId) == null) uploadPending(client, id, batch)
                // The cursor moves to the last row actually included, so rows cut off by the byte
                // budget are read again at the start of the next page.
                cursor = rows[adapted.size - 1].capture_sequence
            }
            // If there are no lap or crossing pages, synced stays the metadata built before any
            // version bump.
            var synced = metadata
            var offset = 0
            while (true) {
                // Each page starts from the metadata size plus 512 bytes of allowance, and every
                // row adds its size plus 6; with 200 bytes of metadata the count starts at 712.
                var remaining = synced.serializedSize + 512
                val rows = store.dao.laps(id, offset, 100)
                val page = ArrayList<NativeLapRow>()
                for (row in rows) {
                    remaining += row.encoded_lap.size + 6
                    if (remaining > batchBudget) break
                    page.add(row)
                }
                if (page.isEmpty()) {
                    // A row that does not fit even on its own can never be sent.
                    require(store.dao.laps(id, offset, 1).isEmpty()) { "LIMIT_EXCEEDED" }
                    break
                }
                // Each lap page bumps the stored version by one and sets needsSync before the
                // call, so every SyncRecordingRequest carries a fresh version; if the call fails,
                // the bumped version stays stored.
                session = advanceVersion(id)
                synced = metadata(session, recording)
                client.syncRecording(
                    SyncRecordingRequest.newBuilder()
                        .setRecording(recording)
                        .setSession(synced)
                        .addAllLaps(page.map { Lap.parseFrom(it.encoded_lap) })
                        .build(),
                )
                offset += page.size
            }
            // Crossings are sent with the same paging, budget and version bump as laps, starting
            // again from offset 0.
            offset = 0
            while (true) {
                var remaining = synced.serializedSize + 512
                val rows = store.dao.crossings(id, offset, 100)
                val page = ArrayList<NativeCrossingRow>()
                for (row in rows) {
                    remaining += row.encoded_crossing.size + 6
                    if (remaining > batchBudget) break
                    page.add(row)
                }
                if (page.isEmpty()) {
                    require(store.dao.crossings(id, offset, 1).isEmpty()) { "LIMIT_EXCEEDED" }
                    break
                }
                session = advanceVersion(id)
                synced = metadata(session, recording)
                client.syncRecording(
                    SyncRecordingRequest.newBuilder()
                        .setRecording(recording)
                        .setSession(synced)
                        .addAllCrossings(page.map { Crossing.parseFrom(it.encoded_crossing) })
                        .build(),
                )
                offset += page.size
            }
            // For an unfinished session, the latest metadata is sent once more without a manifest,
            // and the echoed session must match before returning.
            if (session.status != "FINISHED") {
                val response = client.syncRecording(
                    SyncRecordingRequest.newBuilder().setRecording(recording).setSession(synced).build(),
                )
                require(response.session == synced)
                return@withLock
            }
            // For a finished session, the manifest's counts and digests are sent with dataComplete
            // set, and completion is recorded locally only after the server confirms completeness,
            // the same entries digest and the same session.
            val manifest = store.manifest(id)
            val completed = SyncRecordingRequest.newBuilder()
                .setRecording(recording).setSession(synced).setExpectedTotalRecords(manifest.count)
                .setExpectedEligibleGnssRecords(manifest.eligible).setRecordingEntriesSha256(manifest.digest)
                .setExpectedLaps(manifest.laps).setExpectedCrossings(manifest.crossings)
                .setDerivedEntriesSha256(manifest.derivedDigest).setDataComplete(true)
                .build()
            val response = client.syncRecording(completed)
            require(response.dataComplete && response.recordingEntriesSha256 == manifest.digest && response.session == synced) { "COMPLETION_MISMATCH" }
            store.acknowledgeCompletion(id, manifest, session.version)
            // Makes the lambda's result Unit, the same as the early return above.
            Unit
        }
    }

    /**
     * Only sessions already flagged deleted and stored in the v2 format are accepted; the remote
     * calls run only if registration was confirmed or a registration request was persisted, and
     * otherwise the session is just marked synced.
     */
    suspend fun delete(session: Session) {
        mutex.withLock {
            require(session.isDeleted && store.isV2(session.id))
            val state = store.dao.state(session.id)
            if (state != null && (state.registration_confirmed || state.registration_request != null)) {
                val owner = requireNotNull(session.userId) { "ACCOUNT_REQUIRED" }
                val client = stub.withOption(AuthInterceptor.REQUIRED_ACCOUNT, owner)
                try {
                    // The remote recording is fetched first, both to check that its session id and
                    // capture id match the local route and to pass its current version, so the
                    // delete is conditional on that version.
                    val response = client.getRecording(
                        GetRecordingRequest.newBuilder().setSessionId(requireNotNull(session.uuid)).build(),
                    )
                    require(
                        response.recording.sessionId == session.uuid &&
                            response.recording.captureId == store.dao.route(session.id)?.capture_id,
                    )
                    val deleted = client.deleteRecording(
                        DeleteRecordingRequest.newBuilder()
                            .setSessionId(requireNotNull(session.uuid))
                            .setExpectedSessionVersion(response.session.version)
                            .build(),
                    )
                    require(deleted.deleted)
                } catch (throwable: Exception) {
                    // Accepts two outcomes as done: a SESSION_DELETED precondition failure at any
                    // time, and NOT_FOUND only while registration was never confirmed; any other
                    // failure, including a failed require, is rethrown and the session stays
                    // unsynced.
                    val alreadyDeleted = isRemoteError(
                        throwable,
                        Status.Code.FAILED_PRECONDITION,
                        "SESSION_DELETED",
                    )
                    val remoteAbsent = isRemoteError(throwable, Status.Code.NOT_FOUND, "NOT_FOUND")
                    if (alreadyDeleted || (!state.registration_confirmed && remoteAbsent)) {
                        db.sessionDao().markAsSynced(session.id, session.updatedAt)
                        return@withLock
                    }
                    throw throwable
                }
            }
            db.sessionDao().markAsSynced(session.id, session.updatedAt)
        }
    }

    /**
     * Candidates are the owner's finished, already-synced v2 sessions with confirmed registration,
     * keyed by uuid; the filter guarantees the non-null uuid used as the key.
     */
    suspend fun reconcileDeleted(owner: String) = mutex.withLock {
        val local = db.sessionDao().getSessionsByUser(owner)
            .filter { it.uuid != null && it.status == "FINISHED" && !it.needsSync && store.isV2(it.id) && store.dao.state(it.id)?.registration_confirmed == true }
            .associateBy { it.uuid!! }
        if (local.isEmpty()) return@withLock
        val client = stub.withOption(AuthInterceptor.REQUIRED_ACCOUNT, owner)
        val seenCursors = HashSet<String>()
        // Sessions are removed from active as they appear in the owned listing, and the method
        // returns as soon as none is left.
        val active = LinkedHashMap<String, Session>(local)
        var after = ""
        do {
            val response = client.listRecordings(
                ListRecordingsRequest.newBuilder()
                    .setLimit(500)
                    .setCursor(after)
                    .setOwnedOnly(true)
                    .build(),
            )
            // Each page must echo ownedOnly and hold at most the requested 500 recordings.
            require(response.ownedOnly && response.recordingsCount <= 500) {
                "INVALID_OWNED_RECORDING_PAGE"
            }
            for (recording in response.recordingsList) {
                // Listed recordings that are not local candidates are skipped; a matching one
                // whose session id, capture id or storage generation disagrees aborts the whole
                // pass.
                val owned = active[recording.recording.sessionId] ?: continue
                val route = store.dao.route(owned.id)
                require(
                    recording.session.id == owned.uuid &&
                        recording.recording.captureId == route?.capture_id &&
                        recording.recording.generation ==
                        StorageGeneration.STORAGE_GENERATION_MEASUREMENT_V2,
                ) { "GENERATION_CONFLICT" }
                active.remove(recording.recording.sessionId)
            }
            if (active.isEmpty()) return@withLock
            after = response.nextCursor
            // A continuing cursor must be at most 4096 characters, follow a non-empty page and be
            // new, so a server that repeats a cursor cannot keep this loop running.
            require(after.isEmpty() ||
                after.length <= 4096 &&
                response.recordingsCount > 0 &&
                seenCursors.add(after)) { "INVALID_CURSOR" }
        } while (after.isNotEmpty())
        // Sessions missing from the owned listing are tombstoned only when the server reports them deleted.
        for ((uuid, owned) in active) {
            // A successful fetch means the recording still exists, so the session is left alone;
            // only a SESSION_DELETED precondition failure goes on to the tombstone, and any other
            // error ends the pass.
            try {
                client.getRecording(GetRecordingRequest.newBuilder().setSessionId(uuid).build())
                continue
            } catch (throwable: Exception) {
                if (!isRemoteError(throwable, Status.Code.FAILED_PRECONDITION, "SESSION_DELETED")) {
                    throw throwable
                }
            }
            // The session is re-read and its uuid, owner, sync flag and status are checked again,
            // since it may have changed while the listing was walked.
            val current = db.sessionDao().getSessionById(owned.id)
            if (current != null && current.uuid == uuid && current.userId == owner && !current.needsSync &&
                current.status == "FINISHED"
            ) store.tombstone(current.copy(needsSync = false, isDeleted = true))
        }
    }

    // Writes every page returned by [read] as length-delimited messages, following cursors until none is left.
    private suspend fun stage(
        file: File,
        expected: Long,
        read: suspend (String) -> Pair<List<MessageLite>, String>,
    ) {
        // Example with expected 40 and pages of 32 and 8 records: after the first page count is
        // 32, so a next cursor is allowed; after the second it is 40, so the cursor must be empty
        // and the final check passes.
        file.outputStream().buffered().use { output ->
            var count = 0L
            var after = ""
            do {
                val (records, next) = read(after)
                count += records.size
                require(records.size <= IMPORT_PAGE_SIZE && count <= expected)
                require(next.isEmpty() || records.isNotEmpty() && count < expected && next.length <= 4096)
                records.forEach { it.writeDelimitedTo(output) }
                after = next
            } while (after.isNotEmpty())
            require(count == expected) { "IMPORT_COUNT_MISMATCH" }
        }
    }

    private fun isRemoteError(
        throwable: Exception,
        code: Status.Code,
        reason: String,
    ): Boolean {
        // Returns false when the throwable carries no gRPC status; otherwise the numeric code must
        // match and some detail must unpack as ErrorInfo with exactly the given reason.
        val status = StatusProto.fromThrowable(throwable) ?: return false
        return status.code == code.value() && status.detailsList.any {
            it.`is`(ErrorInfo::class.java) && it.unpack(ErrorInfo::class.java).reason == reason
        }
    }

    private suspend fun advanceVersion(id: Long): Session {
        val current = requireNotNull(db.sessionDao().getSessionById(id))
        // addExact throws ArithmeticException instead of wrapping when the version is at its
        // maximum.
        val updated = current.copy(version = Math.addExact(current.version, 1), needsSync = true)
        db.sessionDao().updateSession(updated); return updated
    }

    // Rebuilds a previously persisted batch and verifies that its entries still hash to the stored digest.
    private suspend fun requestFor(
        id: Long,
        recording: Recording,
        pending: PendingUploadBatch,
    ): UploadBatchRequest {
        // The page starts one below the first sequence and is trimmed past the last, so both ends
        // must match exactly; a batch whose rows changed fails the digest check with
        // MANIFEST_CHANGED instead of going out under its old id.
        val rows = store.dao
            .page(id, pending.first_capture_sequence - 1, 500)
            .takeWhile { it.capture_sequence <= pending.last_capture_sequence }
        require(rows.isNotEmpty() && rows.first().capture_sequence == pending.first_capture_sequence &&
            rows.last().capture_sequence == pending.last_capture_sequence)
        val request = MeasurementContract.batch(recording.sessionId, recording.captureId, rows.map { it.envelope() }, pending.batch_id)
        require(request.entriesSha256 == ByteString.copyFrom(pending.entries_sha256)) { "MANIFEST_CHANGED" }
        return request
    }

    private suspend fun uploadPending(
        client: SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineStub,
        id: Long,
        request: UploadBatchRequest,
    ) {
        // The session is checked again before every upload, so a session removed locally during
        // sync stops with SESSION_DELETED; the receipt is stored only after the response matches
        // the request.
        requireNotNull(db.sessionDao().getSessionById(id)) { "SESSION_DELETED" }
        val response = client.uploadBatch(request)
        require(MeasurementContract.receiptMatches(request, response)) { "RECEIPT_MISMATCH" }
        store.dao.insertReceipt(ReceiptRow(id, 2L, request.batchId, request.entriesSha256.toByteArray(), request.totalRecords.toLong(), request.eligibleGnssRecords.toLong()))
    }

    /**
     * The id and start time come from the recording, and the optional fields are set only when
     * present; these messages are compared for equality against server echoes in sync.
     */
    private fun metadata(session: Session, recording: Recording): SessionMetadata {
        val builder = SessionMetadata.newBuilder()
            .setId(recording.sessionId).setTrackId(session.trackId).setStatus(session.status)
            .setVersion(session.version).setStartedAt(recording.startedAt)
        session.name?.let { builder.setName(it) }
        session.teamId?.let { builder.setTeamId(it) }
        // endTime is read as UTC and truncated to microseconds, so a nanosecond part of 123456789
        // is sent as 123456000.
        session.endTime?.let { builder.setFinishedAt(MeasurementContract.instant(it.toInstant(ZoneOffset.UTC).truncatedTo(ChronoUnit.MICROS))) }
        return builder.build()
    }

    /**
     * Upper bound on the records in any single page accepted by stage.
     */
    private companion object { const val IMPORT_PAGE_SIZE = 32 }
}
