package ru.drametra.app.telemetry

// Stays out of the build (README): MeasurementUpload.restoreHistory as another server-API generation wrote it.
// It calls GetRestoreHistory and ListHistoricalMeasurements, which telemetry/v2/measurement.proto does not
// have, and nothing in the app calls it. Moved here unchanged from MeasurementUpload.kt, which then builds.

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.drametra.app.data.network.AuthInterceptor
import telemetry.v2.GetRestoreHistoryResponse
import telemetry.v2.StorageGeneration

internal suspend fun MeasurementUpload.restoreHistory(owner: String) {
    mutex.withLock {
        withContext(Dispatchers.IO) {
            val client = stub.withOption(AuthInterceptor.REQUIRED_ACCOUNT, owner)
            // Leftovers from an earlier import are wiped first. A failed mkdirs stops the
            // restore.
            val staging = File(context.noBackupFilesDir, "historical-import").apply {
                deleteRecursively()
                check(mkdirs()) { "IMPORT_STAGING_FAILED" }
            }
            try {
                var after = ""
                val seen = HashSet<String>()
                var history: GetRestoreHistoryResponse
                val pages = ArrayList<GetRestoreHistoryResponse>()
                do {
                    history = client.getRestoreHistory {
                        limit = 500
                        cursor = after
                    }
                    require(history.recordingsCount <= 500)
                    pages.add(history)
                    history.recordingsList.forEach {
                        // A recording already imported for this owner, or repeated across
                        // pages, fails the restore.
                        require(store.dao.historicalRecording(owner, it.recording.sessionId) == null)
                        require(seen.add(it.recording.sessionId))
                        require(it.session.id == it.recording.sessionId &&
                            (it.hasCompleteness || it.recording.generation == StorageGeneration.STORAGE_GENERATION_MEASUREMENT_V2))
                    }
                    after = history.nextCursor
                    require(after.isEmpty() || after.length <= 4096 && history.recordingsCount > 0)
                } while (after.isNotEmpty())
                val imported = ArrayList<HistoricalRecordingRecord>()
                pages.flatMap { it.recordingsList }.forEach { value ->
                    val sourceFiles = ArrayList<File>()
                    val sourceCounts = ArrayList<Long>()
                    try {
                        var batchAfter = ""
                        var total = 0L
                        do {
                            val response = client.listHistoricalMeasurements {
                                sessionId = value.recording.sessionId
                                limit = IMPORT_PAGE_SIZE
                                cursor = batchAfter
                                fromCaptureSequence = total + 1
                                expectedBaseSessionVersion = value.session.version
                            }
                            val count = response.batchesCount + response.recordsCount
                            // A page holds either batches or records, never both. Its start
                            // must follow the records counted so far; after two full pages of
                            // 32, it starts at 65.
                            require((response.batchesCount == 0 || response.recordsCount == 0) &&
                                count <= IMPORT_PAGE_SIZE &&
                                response.fromCaptureSequence == total + 1)
                            val file = File.createTempFile("history", ".binary", staging)
                            stage(file, response.batchesCount.toLong() + response.recordsCount.toLong()) { continuation ->
                                val next = client.listHistoricalMeasurements {
                                    sessionId = value.recording.sessionId
                                    limit = IMPORT_PAGE_SIZE
                                    cursor = continuation
                                    fromCaptureSequence = total + 1
                                    expectedBaseSessionVersion = value.session.version
                                }
                                // Every page read while staging must describe the same
                                // recording, session and start sequence as the page that set
                                // the expected count.
                                require(next.recording == response.recording &&
                                    next.session == response.session &&
                                    next.fromCaptureSequence == total + 1)
                                next.batchesList + next.recordsList to next.nextCursor
                            }
                            sourceFiles.add(file)
                            val countValue = if (response.batchesCount > 0) response.batchesCount.toLong()
                            else response.recordsCount.toLong()
                            sourceCounts.add(countValue)
                            total += countValue
                            batchAfter = response.nextCursor
                        } while (batchAfter.isNotEmpty())
                        // History is imported only when the recording starts at capture
                        // sequence 1.
                        require(value.recording.startSequence == 1L)
                        imported.add(
                            HistoricalRecordingRecord(
                                historicalRecording = value,
                                files = sourceFiles,
                                sourceCounts = sourceCounts,
                                sourceRecordCount = total,
                            ),
                        )
                    } catch (throwable: Throwable) {
                        // Temp files of the failing recording are removed before the error
                        // propagates.
                        sourceFiles.forEach(File::delete)
                        throw throwable
                    }
                }
                store.restoreHistory(owner, imported, pages.sumOf { it.recordingsCount }, history.hasNextCursor)
                return@withContext
            } finally {
                // Staging files are removed whether the import succeeds or fails.
                staging.deleteRecursively()
            }
        }
    }
}
