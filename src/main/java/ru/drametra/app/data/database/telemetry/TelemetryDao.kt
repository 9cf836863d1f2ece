/*
 * Room data access for one recording session's telemetry: its route, measurements and components,
 * local state flags, upload batches and their receipts, the recording completion, laps and
 * crossings. Every query is filtered by session_id. Upload progress follows from the tables:
 * pendingBatch returns the oldest batch that has no receipt yet, so inserting that batch's receipt
 * moves it on to the next one. Analytics can be claimed only after a completion digest is stored
 * in the local state.
 */
package ru.drametra.app.data.database.telemetry

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao interface TelemetryDao {
    @Insert suspend fun insertRoute(row: TelemetryRoute)
    @Query("SELECT * FROM session_telemetry_storage WHERE session_id=:id LIMIT 1") suspend fun route(id: Long): TelemetryRoute?
    @Query("DELETE FROM telemetry_measurements WHERE session_id=:id") suspend fun deleteRoots(id: Long)
    @Insert suspend fun insertRoot(row: MeasurementRow)
    @Insert suspend fun insertComponents(rows: List<ComponentRow>)
    @Query("SELECT * FROM telemetry_measurements WHERE session_id=:id AND measurement_id=:measurement") suspend fun root(id: Long, measurement: String): MeasurementRow?
    @Query("SELECT * FROM telemetry_measurements WHERE session_id=:id AND capture_sequence>:after ORDER BY capture_sequence LIMIT :limit") suspend fun page(id: Long, after: Long, limit: Int): List<MeasurementRow>
    /**
     * This returns the newest rows first. Room re-emits the list whenever telemetry_measurements
     * changes.
     */
    @Query("SELECT * FROM telemetry_measurements WHERE session_id=:id ORDER BY capture_sequence DESC LIMIT :limit") fun observeRecent(id: Long, limit: Int): Flow<List<MeasurementRow>>
    @Query("SELECT COUNT(*) FROM telemetry_measurements WHERE session_id=:id") suspend fun count(id: Long): Long
    @Query("SELECT COUNT(*) FROM telemetry_measurements WHERE session_id=:id AND eligible_gnss=1") suspend fun eligibleCount(id: Long): Long
    /**
     * Returns 0 for an empty session, so the first capture sequence is 1 and page(id, 0, n) starts
     * from it.
     */
    @Query("SELECT COALESCE(MAX(capture_sequence), 0) FROM telemetry_measurements WHERE session_id=:id") suspend fun lastSequence(id: Long): Long
    @Query("SELECT * FROM telemetry_local_state WHERE session_id=:id") suspend fun state(id: Long): TelemetryLocalState?
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun state(row: TelemetryLocalState)
    /**
     * Records the recording's session id as the session's server id.
     */
    @Query("UPDATE sessions SET serverId=:uuid WHERE id=:id") suspend fun adoptMetadataId(id: Long, uuid: String)
    /**
     * Claim and checks run in one statement. It returns 1 when claimed and 0 when there is no row,
     * the completion is not acknowledged yet, or analytics was already claimed.
     */
    @Query("UPDATE telemetry_local_state SET analytics_claimed=1 WHERE session_id=:id AND completion_digest IS NOT NULL AND analytics_claimed=0") suspend fun claimAnalytics(id: Long): Int
    /**
     * This returns null when every batch has a receipt or no batch exists. Ordering by
     * first_capture_sequence uploads batches in capture order.
     */
    @Query("SELECT * FROM telemetry_upload_batches WHERE session_id=:id AND batch_id NOT IN (SELECT batch_id FROM telemetry_batch_receipts WHERE session_id=:id) ORDER BY first_capture_sequence LIMIT 1") suspend fun pendingBatch(id: Long): PendingUploadBatch?
    @Query("SELECT * FROM telemetry_upload_batches WHERE session_id=:id AND entries_sha256=:digest") suspend fun batch(id: Long, digest: ByteArray): PendingUploadBatch?
    @Insert(onConflict = OnConflictStrategy.ABORT) suspend fun insertBatch(row: PendingUploadBatch)
    @Query("DELETE FROM telemetry_upload_batches WHERE session_id=:id") suspend fun deleteBatches(id: Long)
    @Insert(onConflict = OnConflictStrategy.ABORT) suspend fun insertReceipt(row: ReceiptRow)
    @Query("SELECT * FROM telemetry_batch_receipts WHERE session_id=:id AND batch_id=:batch") suspend fun receipt(id: Long, batch: String): ReceiptRow?
    @Query("DELETE FROM telemetry_batch_receipts WHERE session_id=:id") suspend fun deleteReceipts(id: Long)
    /**
     * ABORT makes a conflicting insert throw instead of overwriting the stored completion.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT) suspend fun insertCompletion(row: CompletionRow)
    @Query("SELECT * FROM telemetry_recording_completion WHERE session_id=:id") suspend fun completion(id: Long): CompletionRow?
    @Query("DELETE FROM telemetry_recording_completion WHERE session_id=:id") suspend fun deleteCompletion(id: Long)
    /**
     * If the session has no local state row, this UPDATE changes nothing and does not fail.
     */
    @Query("UPDATE telemetry_local_state SET registration_confirmed=1, metadata_version=:version WHERE session_id=:id") suspend fun confirmRegistration(id: Long, version: Int)
    @Query("UPDATE telemetry_local_state SET registration_request=:bytes WHERE session_id=:id") suspend fun registrationRequest(id: Long, bytes: ByteArray)

    @Insert(onConflict = OnConflictStrategy.ABORT) suspend fun insertLap(row: NativeLapRow)
    /**
     * This matches the row by its key (session_id, lap_number). A new generation must exist in
     * session_telemetry_storage, or the foreign key check fails.
     */
    @Update(onConflict = OnConflictStrategy.ABORT) suspend fun updateLap(row: NativeLapRow)
    /**
     * This pages by offset, ordered by generation and then lap number.
     */
    @Query("SELECT * FROM telemetry_laps WHERE session_id=:id ORDER BY generation, lap_number LIMIT :limit OFFSET :offset") suspend fun laps(id: Long, offset: Int, limit: Int): List<NativeLapRow>
    /**
     * This picks the highest generation. Since lap_number is part of the key, at most one row
     * matches anyway.
     */
    @Query("SELECT * FROM telemetry_laps WHERE session_id=:id AND lap_number=:number ORDER BY generation DESC LIMIT 1") suspend fun lap(id: Long, number: Long): NativeLapRow?
    @Query("DELETE FROM telemetry_laps WHERE session_id=:id") suspend fun deleteLaps(id: Long)
    @Insert(onConflict = OnConflictStrategy.ABORT) suspend fun insertCrossing(row: NativeCrossingRow)
    /**
     * crossing_id breaks ties between equal timestamps, which keeps the order stable across offset
     * pages.
     */
    @Query("SELECT * FROM telemetry_crossings WHERE session_id=:id ORDER BY crossed_seconds, crossed_nanos, crossing_id LIMIT :limit OFFSET :offset") suspend fun crossings(id: Long, offset: Int, limit: Int): List<NativeCrossingRow>
    @Query("SELECT * FROM telemetry_crossings WHERE session_id=:id AND crossing_id=:crossing") suspend fun crossing(id: Long, crossing: String): NativeCrossingRow?
}
