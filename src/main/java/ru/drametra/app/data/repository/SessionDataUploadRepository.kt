/*
 * Uploads one recorded session's GPS points, laps, crossings and sensor samples from local storage
 * to the server over a single client-streaming gRPC call, and publishes progress and outcome
 * through a StateFlow. uploadSessionData reads every row up front and records the four counts as
 * the expected stats. It then builds a cold flow that emits a start message, then batches of each
 * data kind in fixed order, then a completion message; that flow runs only when the gRPC stub
 * collects it. The server's reply is accepted only when it reports success and its counts equal
 * the expected ones, and only then are local sensor samples deleted. uploadState is written
 * throughout the call, and resetUploadState puts it back to Idle.
 */
package ru.drametra.app.data.repository

import android.util.Log

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow

import ru.drametra.app.data.auth.storage.AuthStorage
import ru.drametra.app.data.converter.SessionDataConverter
import ru.drametra.app.data.database.CrossingDao
import ru.drametra.app.data.database.GpsPointDao
import ru.drametra.app.data.database.LapDao
import ru.drametra.app.data.model.CrossingEvent
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.Lap
import ru.drametra.app.data.model.SensorSample
import ru.drametra.app.data.model.Session

import session.v1.SessionOuterClass
import session.v1.SessionServiceGrpcKt

@Singleton
class SessionDataUploadRepository @Inject constructor(
    private val authStorage: AuthStorage,
    private val gpsPointDao: GpsPointDao,
    private val lapDao: LapDao,
    private val crossingDao: CrossingDao,
    private val sessionRepository: SessionRepository,
    private val sessionServiceStub: SessionServiceGrpcKt.SessionServiceCoroutineStub
) {
    companion object {
        private const val TAG = "SessionDataUpload"

        // Batch sizes for streaming
        private const val GPS_BATCH_SIZE = 200
        /**
         * Each size caps the items in one stream message; for example, 120 laps go out as three
         * batches of 50, 50 and 20.
         */
        private const val LAPS_BATCH_SIZE = 50
        private const val CROSSINGS_BATCH_SIZE = 200
        private const val SENSOR_SAMPLES_BATCH_SIZE = 500
    }

    /**
     * itemsUploaded counts the items sent before the current batch, so it never includes the batch
     * about to be emitted.
     */
    data class UploadProgress(
        val currentPhase: String,
        val itemsUploaded: Int,
        val totalItems: Int
    ) {
        /**
         * Integer division truncates, so 450 of 1000 gives 45 and 199 of 200 gives 99; a zero
         * total yields 0 instead of dividing by zero.
         */
        val percentage: Int
            get() = if (totalItems > 0) (itemsUploaded * 100 / totalItems) else 0
    }

    /**
     * Idle is the state at the start of a call and after a reset, Uploading is set once per batch,
     * and Success or Error holds the result of the last call.
     */
    sealed class UploadState {
        object Idle : UploadState()
        data class Uploading(val progress: UploadProgress) : UploadState()
        data class Success(val stats: SessionOuterClass.DataStats) : UploadState()
        data class Error(val message: String, val errors: List<String>) : UploadState()
    }

    /**
     * Only this class writes the mutable flow; observers get the read-only view below.
     */
    private val _uploadState = MutableStateFlow<UploadState>(UploadState.Idle)
    val uploadState: StateFlow<UploadState> = _uploadState.asStateFlow()

    /**
     * Compares only the four counts, not the data itself; a difference in any one count fails the
     * check even when the server reports success.
     */
    internal fun receiptMatchesExpectedData(
        expected: SessionOuterClass.DataStats,
        received: SessionOuterClass.DataStats
    ): Boolean {
        return received.totalGpsPoints == expected.totalGpsPoints &&
            received.totalLaps == expected.totalLaps &&
            received.totalCrossings == expected.totalCrossings &&
            received.totalSensorSamples == expected.totalSensorSamples
    }

    /**
     * Upload all session data to backend via Streaming gRPC
     */
    suspend fun uploadSessionData(session: Session): Result<SessionOuterClass.DataStats> {
        // Exceptions from the DAO reads, the stream or the sample delete all land in the catch
        // below, which turns them into an Error state and a failed Result.
        return try {
            // Clears any Success or Error left over from an earlier call before this one starts.
            _uploadState.value = UploadState.Idle

            // Get auth token
            val token = authStorage.getToken()
            // Without a token the method returns before reading any data, and uploadState stays
            // Idle rather than becoming Error.
            if (token == null) {
                Log.e(TAG, "No access token available")
                return Result.failure(Exception("No access token"))
            }

            // Collect all data
            val gpsPoints = gpsPointDao.getAllGpsPointsForSessionSync(session.id)
            // All four lists are loaded fully into memory before streaming starts, so the counts
            // in expectedStats match exactly what the flow sends.
            val laps = lapDao.getLapsForSessionSync(session.id)
            val crossings = crossingDao.getCrossingsForSession(session.id)
            val sensorSamples = sessionRepository.getSensorSamplesForSession(session.id)

            // Prefers the server id over the uuid; this value is used only for the log line.
            val sessionId = session.serverId ?: session.uuid
            Log.d(TAG, "Uploading session $sessionId: ${gpsPoints.size} GPS, ${laps.size} laps, ${crossings.size} crossings, ${sensorSamples.size} sensor samples")

            // Expected stats
            val expectedStats = SessionOuterClass.DataStats.newBuilder()
                .setTotalGpsPoints(gpsPoints.size)
                .setTotalLaps(laps.size)
                .setTotalCrossings(crossings.size)
                .setTotalSensorSamples(sensorSamples.size)
                .build()

            // Create streaming flow
            val requestFlow = flow {
                // 1. Send start message
                emit(SessionOuterClass.UploadSessionDataRequest.newBuilder()
                    .setStart(
                        SessionOuterClass.UploadDataStart.newBuilder()
                            .setSessionId(session.serverId ?: session.uuid ?: "")
                            .setUserId(session.userId ?: "")
                            .setExpectedStats(expectedStats)
                            .build()
                    )
                    .build())

                // 2. Send GPS points in batches
                var batchNum = 0
                // Progress is published before each emit. isLastBatch is true when (batchNum + 1)
                // * size reaches the total: for 450 points, batch 1 gives 400 < 450 (false) and
                // batch 2 gives 600 ≥ 450 (true). An empty list sends no batch of that kind at
                // all.
                gpsPoints.chunked(GPS_BATCH_SIZE).forEach { batch: List<GpsPoint> ->
                    _uploadState.value = UploadState.Uploading(
                        UploadProgress("GPS", batchNum * GPS_BATCH_SIZE, gpsPoints.size)
                    )

                    // Because the flow is cold, this emit runs only as the stub consumes the
                    // stream, so the progress updates happen during the actual upload.
                    emit(SessionOuterClass.UploadSessionDataRequest.newBuilder()
                        .setBatch(
                            SessionOuterClass.SessionDataBatch.newBuilder()
                                .setGpsPoints(
                                    SessionOuterClass.GPSPointsBatch.newBuilder()
                                        .addAllPoints(batch.map { point: GpsPoint -> SessionDataConverter.gpsPointToProto(point) })
                                        .setBatchNumber(batchNum)
                                        .setIsLastBatch((batchNum + 1) * GPS_BATCH_SIZE >= gpsPoints.size)
                                        .build()
                                )
                                .build()
                        )
                        .build())
                    // Incremented after the emit, so the first batch of each kind is numbered 0.
                    batchNum++
                }

                // 3. Send laps in batches
                batchNum = 0
                // Laps follow the same pattern; batchNum was reset to 0, so each data kind numbers
                // its batches on its own.
                laps.chunked(LAPS_BATCH_SIZE).forEach { batch: List<Lap> ->
                    _uploadState.value = UploadState.Uploading(
                        UploadProgress("Laps", batchNum * LAPS_BATCH_SIZE, laps.size)
                    )

                    emit(SessionOuterClass.UploadSessionDataRequest.newBuilder()
                        .setBatch(
                            SessionOuterClass.SessionDataBatch.newBuilder()
                                .setLaps(
                                    SessionOuterClass.LapsBatch.newBuilder()
                                        .addAllLaps(batch.map { lap: Lap -> SessionDataConverter.lapToProto(lap) })
                                        .setBatchNumber(batchNum)
                                        .setIsLastBatch((batchNum + 1) * LAPS_BATCH_SIZE >= laps.size)
                                        .build()
                                )
                                .build()
                        )
                        .build())
                    batchNum++
                }

                // 4. Send crossings in batches
                batchNum = 0
                // Crossings use the same batching and last-batch rule, with their own batch size.
                crossings.chunked(CROSSINGS_BATCH_SIZE).forEach { batch: List<CrossingEvent> ->
                    _uploadState.value = UploadState.Uploading(
                        UploadProgress("Crossings", batchNum * CROSSINGS_BATCH_SIZE, crossings.size)
                    )

                    emit(SessionOuterClass.UploadSessionDataRequest.newBuilder()
                        .setBatch(
                            SessionOuterClass.SessionDataBatch.newBuilder()
                                .setCrossings(
                                    SessionOuterClass.CrossingsBatch.newBuilder()
                                        .addAllCrossings(batch.map { crossing: CrossingEvent -> SessionDataConverter.crossingToProto(crossing) })
                                        .setBatchNumber(batchNum)
                                        .setIsLastBatch((batchNum + 1) * CROSSINGS_BATCH_SIZE >= crossings.size)
                                        .build()
                                )
                                .build()
                        )
                        .build())
                    batchNum++
                }

                // 5. Send sensor samples in batches
                batchNum = 0
                // Sensor samples go last and in the largest batches; the phase name shown in
                // progress is "Sensors".
                sensorSamples.chunked(SENSOR_SAMPLES_BATCH_SIZE).forEach { batch: List<SensorSample> ->
                    _uploadState.value = UploadState.Uploading(
                        UploadProgress("Sensors", batchNum * SENSOR_SAMPLES_BATCH_SIZE, sensorSamples.size)
                    )

                    emit(SessionOuterClass.UploadSessionDataRequest.newBuilder()
                        .setBatch(
                            SessionOuterClass.SessionDataBatch.newBuilder()
                                .setSensorSamples(
                                    SessionOuterClass.SensorSamplesBatch.newBuilder()
                                        .addAllSamples(batch.map { SessionDataConverter.sensorSampleToProto(it) })
                                        .setBatchNumber(batchNum)
                                        .setIsLastBatch((batchNum + 1) * SENSOR_SAMPLES_BATCH_SIZE >= sensorSamples.size)
                                        .build()
                                )
                                .build()
                        )
                        .build())
                    batchNum++
                }

                // 6. Send completion
                emit(SessionOuterClass.UploadSessionDataRequest.newBuilder()
                    .setComplete(
                        SessionOuterClass.UploadDataComplete.newBuilder()
                            .setSessionId(session.serverId ?: session.uuid ?: "")
                            .build()
                    )
                    .build())
            }

            // Send streaming request
            val response = sessionServiceStub.uploadSessionData(requestFlow)

            // Handle response
            if (response.success && receiptMatchesExpectedData(expectedStats, response.receivedStats)) {
                // The Success state stores the server's counts, which the check above has shown
                // equal the local ones.
                _uploadState.value = UploadState.Success(response.receivedStats)
                Log.d(TAG, "Upload successful: ${response.message}")
                Log.d(TAG, "Received stats: GPS=${response.receivedStats.totalGpsPoints}, " +
                        "Laps=${response.receivedStats.totalLaps}, " +
                        "Crossings=${response.receivedStats.totalCrossings}, " +
                        "Sensors=${response.receivedStats.totalSensorSamples}")

                // Drop local raw sensor samples after a confirmed upload
                sessionRepository.deleteSensorSamplesForSession(session.id)

                // Only this branch deletes data locally, and only sensor samples; GPS points, laps
                // and crossings stay in local storage.
                Result.success(response.receivedStats)
            } else {
                // A server success with mismatched counts gets a fixed retry message; a server
                // failure passes its own message through.
                val errorMessage = if (response.success) {
                    "Upload receipt does not match local data; retry required"
                } else {
                    response.message
                }
                // Copied into a mutable list so that the count comparison can be appended to the
                // server's errors.
                val errors = response.errorsList.toMutableList()
                // The server reported success but the counts differ, so both sets of counts are
                // recorded for diagnosis.
                if (response.success) {
                    errors.add(
                        "Expected GPS=${expectedStats.totalGpsPoints}, laps=${expectedStats.totalLaps}, " +
                            "crossings=${expectedStats.totalCrossings}, sensors=${expectedStats.totalSensorSamples}; " +
                            "received GPS=${response.receivedStats.totalGpsPoints}, laps=${response.receivedStats.totalLaps}, " +
                            "crossings=${response.receivedStats.totalCrossings}, sensors=${response.receivedStats.totalSensorSamples}"
                    )
                }
                // Observers receive the full error list, while the returned Result carries only
                // the message.
                _uploadState.value = UploadState.Error(errorMessage, errors)

                Log.e(TAG, "Upload failed: $errorMessage")
                errors.forEach { error ->
                    Log.e(TAG, "  Error: $error")
                }

                Result.failure(Exception("Upload failed: $errorMessage"))
            }
        } catch (e: Exception) {
            // Any exception caught here leaves an Error state with an empty error list and returns
            // the exception itself as the failure.
            Log.e(TAG, "Upload error", e)
            _uploadState.value = UploadState.Error(e.message ?: "Unknown error", emptyList())
            Result.failure(e)
        }
    }

    /**
     * Lets callers clear a finished Success or Error so the next observer sees Idle.
     */
    fun resetUploadState() {
        _uploadState.value = UploadState.Idle
    }
}
