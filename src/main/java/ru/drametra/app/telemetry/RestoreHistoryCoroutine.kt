/*
 * Pages through the owner's recordings on the telemetry service and imports each finished
 * measurement-v2 recording that has no local session yet. Each import fetches the recording with
 * its owned completion, streams its records, laps and crossings into temporary spill files,
 * fetches the recording again to confirm it is unchanged, and then passes the three files to the
 * store. Every remote call goes through stub(), which binds the owner account and a 30-second
 * deadline.
 */
package ru.drametra.app.telemetry

import io.grpc.Status
import java.io.File
import java.nio.file.Files
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import ru.drametra.app.data.network.AuthInterceptor
import telemetry.v2.DownloadCrossingsRequest
import telemetry.v2.DownloadLapsRequest
import telemetry.v2.DownloadRecordsRequest
import telemetry.v2.GetRecordingRequest
import telemetry.v2.GetRecordingResponse
import telemetry.v2.ListRecordingsRequest
import telemetry.v2.StorageGeneration

internal class RestoreHistoryCoroutine(
    private val upload: MeasurementUpload,
    private val owner: String,
) {
    suspend fun run() {
        // Holds each cursor already followed, so a server that repeats a cursor fails the check
        // below instead of paging forever.
        val seen = LinkedHashSet<String>()
        var pageToken = ""
        do {
            // An empty cursor asks for the first page.
            val page = stub().listRecordings(ListRecordingsRequest.newBuilder().setOwnedOnly(true).setLimit(500).setCursor(pageToken).build())
            // The reply must echo the owned-only flag and hold no more than the 500 entries
            // requested.
            require(page.ownedOnly && page.recordingsCount <= 500) { "INVALID_OWNED_RECORDING_PAGE" }
            page.recordingsList.forEach { entry ->
                val sessionId = entry.recording.sessionId
                // Both id lookups include deleted sessions, so a session stored under either its
                // UUID or its server id is never imported again.
                if (
                    entry.recording.generation == StorageGeneration.STORAGE_GENERATION_MEASUREMENT_V2 &&
                    entry.session.status == "FINISHED" &&
                    upload.db.sessionDao().getSessionByUUIDIncludingDeleted(sessionId) == null &&
                    upload.db.sessionDao().getSessionByServerIdIncludingDeleted(sessionId) == null
                ) {
                    try {
                        importRecording(entry = entry, sessionId = sessionId)
                    } catch (error: Exception) {
                        // A recording deleted or gone between listing and import is skipped. Any
                        // other error ends the whole run, and later pages are left unprocessed.
                        if (!upload.isRemoteError(error, Status.Code.FAILED_PRECONDITION, "SESSION_DELETED") &&
                            !upload.isRemoteError(error, Status.Code.NOT_FOUND, "NOT_FOUND")
                        ) throw error
                    }
                }
            }
            pageToken = page.nextCursor
            // A non-empty cursor must be at most 4096 characters, come with at least one entry and
            // be new. For example, an empty page that still carries a cursor fails here.
            require(pageToken.isEmpty() || (pageToken.length <= 4096 && page.recordingsCount > 0 && seen.add(pageToken)))
        } while (pageToken.isNotEmpty())
    }

    private suspend fun importRecording(entry: GetRecordingResponse, sessionId: String) {
        val request = GetRecordingRequest.newBuilder().setSessionId(sessionId).setIncludeOwnedCompletion(true).build()
        val recording = stub().getRecording(request)
        // Without a completion nothing is downloaded and no spill directory is created.
        if (!recording.hasCompletion()) return
        // The detail reply must describe the same recording that was listed.
        require(recording.recording == entry.recording && recording.session.id == sessionId)
        val completion = recording.completion

        // Download into spill files first; the recording is fetched again before the import
        // and must be unchanged.
        val spill = Files.createTempDirectory(upload.context.cacheDir.toPath(), "native-history-").toFile()
        try {
            val roots = File(spill, "roots")
            val laps = File(spill, "laps")
            val crossings = File(spill, "crossings")
            // The expected count for each stage comes from the completion totals: records, then
            // laps, then crossings.
            upload.stage(roots, completion.totalRecords) { sink ->
                upload.asRoot(
                    stub().downloadRecords(
                        DownloadRecordsRequest.newBuilder()
                            .setRecording(
                                recording.recording
                            ).build()
                    ),
                    recording.recording,
                    sessionId,
                    owner,
                ) { sink.write(it) }
            }
            upload.stage(laps, completion.totalLaps) { sink ->
                upload.asRoot(
                    stub().downloadLaps(
                        DownloadLapsRequest.newBuilder()
                            .setRecording(
                                recording.recording
                            ).build()
                    ),
                    recording.recording,
                    sessionId,
                    owner,
                ) { sink.write(it) }
            }
            upload.stage(crossings, completion.totalCrossings) { sink ->
                upload.asRoot(
                    stub().downloadCrossings(
                        DownloadCrossingsRequest.newBuilder().setRecording(recording.recording)
                            .build(),
                    ),
                    recording.recording,
                    sessionId,
                    owner,
                ) { sink.write(it) }
            }
            // The whole response is compared, so any change to the recording or its completion
            // aborts with an exception that the caller's remote-error filter does not swallow.
            val txIdAfterDownload = stub().getRecording(request)
            require(txIdAfterDownload == recording) { "IMPORT_SNAPSHOT_CHANGED" }
            roots.inputStream().buffered().use { rootInput ->
                laps.inputStream().buffered().use { lapInput ->
                    crossings.inputStream().buffered().use { crossingInput ->
                        upload.store.importHistory(owner, recording, rootInput, lapInput, crossingInput)
                    }
                }
            }
        } finally {
            // Runs on success and on failure, so spill files never outlive the import.
            spill.deleteRecursively()
        }
    }

    /**
     * A fresh stub is built per call, so each RPC, including a whole download stream, gets its own
     * 30 seconds from when it starts.
     */
    private fun stub() =
        upload.stub.withOption(AuthInterceptor.REQUIRED_ACCOUNT, owner).withDeadlineAfter(30L, TimeUnit.SECONDS)
}
