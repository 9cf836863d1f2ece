package ru.drametra.app.data.database.telemetry

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao interface TelemetryDao {
    @Insert suspend fun insertRoute(row: TelemetryRoute)
    @Query("SELECT * FROM telemetry_routes WHERE session_id=:id LIMIT 1") suspend fun route(id: Long): TelemetryRoute?
    @Query("DELETE FROM telemetry_measurements WHERE session_id=:id") suspend fun deleteRoots(id: Long)
    @Insert suspend fun insertRoot(row: MeasurementRow)
    @Insert suspend fun insertComponents(rows: List<ComponentRow>)
    @Query("SELECT * FROM telemetry_measurements WHERE session_id=:id AND measurement_id=:measurement") suspend fun root(id: Long, measurement: String): MeasurementRow?
    @Query("SELECT * FROM telemetry_measurements WHERE session_id=:id AND sequence>:after ORDER BY sequence LIMIT :limit") suspend fun page(id: Long, after: Long, limit: Int): List<MeasurementRow>
    /**
     * Returns newest first, and the Flow emits again whenever the queried table changes.
     */
    @Query("SELECT * FROM telemetry_measurements WHERE session_id=:id ORDER BY sequence DESC LIMIT :limit") fun observeRecent(id: Long, limit: Int): Flow<List<MeasurementRow>>
    @Query("SELECT COUNT(*) FROM telemetry_measurements WHERE session_id=:id") suspend fun count(id: Long): Long
    @Query("SELECT COUNT(*) FROM telemetry_measurements WHERE session_id=:id AND sequence=0 AND fix_sequence IS NOT NULL") suspend fun eligibleCount(id: Long): Long
    /**
     * Returns -1 for an empty session, so the first sequence is 0 and page(id, -1, n) starts from
     * it.
     */
    @Query("SELECT COALESCE(MAX(sequence), -1) FROM telemetry_measurements WHERE session_id=:id") suspend fun lastSequence(id: Long): Long
    @Query("SELECT * FROM telemetry_local_state WHERE session_id=:id") suspend fun state(id: Long): TelemetryLocalState?
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun state(row: TelemetryLocalState)
    /**
     * Does nothing when the session has no state row.
     */
    @Query("UPDATE telemetry_local_state SET server_job_id=:uuid WHERE session_id=:id") suspend fun adoptMetadataId(id: Long, uuid: String)
    /**
     * Increment and checks run in one statement. It returns 1 when claimed and 0 when there is no
     * row, the session is unsynced, or analytics already completed.
     */
    @Query("UPDATE telemetry_local_state SET analytics_attempts=analytics_attempts+1 WHERE session_id=:id AND synced_at IS NOT NULL AND analytics_completed_at IS NULL") suspend fun claimAnalytics(id: Long): Int
    @Query("SELECT * FROM telemetry_pending_upload_batches WHERE session_id=:id") suspend fun pendingBatch(id: Long): PendingUploadBatch?
    @Query("SELECT * FROM telemetry_pending_upload_batches WHERE session_id=:id AND entries_sha256=:digest") suspend fun batch(id: Long, digest: ByteArray): PendingUploadBatch?
    @Insert(onConflict = OnConflictStrategy.ABORT) suspend fun insertBatch(row: PendingUploadBatch)
    @Query("DELETE FROM telemetry_pending_upload_batches WHERE session_id=:id") suspend fun deleteBatches(id: Long)
    @Insert(onConflict = OnConflictStrategy.ABORT) suspend fun insertReceipt(row: ReceiptRow)
    @Query("SELECT * FROM telemetry_receipts WHERE session_id=:id AND batch_id=:batch") suspend fun receipt(id: Long, batch: String): ReceiptRow?
    @Query("DELETE FROM telemetry_receipts WHERE session_id=:id") suspend fun deleteReceipts(id: Long)
    @Insert(onConflict = OnConflictStrategy.ABORT) suspend fun insertCompletion(row: CompletionRow)
    @Query("SELECT * FROM telemetry_completions WHERE session_id=:id") suspend fun completion(id: Long): CompletionRow?
    @Query("DELETE FROM telemetry_completions WHERE session_id=:id") suspend fun deleteCompletion(id: Long)
    /**
     * Like the other UPDATEs here, does nothing if no row exists for the session.
     */
    @Query("UPDATE telemetry_registration_confirmation SET confirmed_version=:version WHERE session_id=:id") suspend fun confirmRegistration(id: Long, version: Int)
    @Query("UPDATE telemetry_registration_confirmation SET request_protobuf=:bytes WHERE session_id=:id") suspend fun registrationRequest(id: Long, bytes: ByteArray)

    @Insert(onConflict = OnConflictStrategy.ABORT) suspend fun insertLap(row: NativeLapRow)
    /**
     * The row is located by session_id, generation and lap_number. If none matches, nothing is
     * written.
     */
    @Update(onConflict = OnConflictStrategy.ABORT) suspend fun updateLap(row: NativeLapRow)
    /**
     * The order is the primary key within a session, so OFFSET pages neither repeat nor skip rows.
     */
    @Query("SELECT * FROM telemetry_native_laps WHERE session_id=:id ORDER BY generation, lap_number LIMIT :limit OFFSET :offset") suspend fun laps(id: Long, offset: Int, limit: Int): List<NativeLapRow>
    /**
     * Returns null when this lap number was never stored.
     */
    @Query("SELECT * FROM telemetry_native_laps WHERE session_id=:id AND lap_number=:number ORDER BY generation DESC LIMIT 1") suspend fun lap(id: Long, number: Long): NativeLapRow?
    @Query("DELETE FROM telemetry_native_laps WHERE session_id=:id") suspend fun deleteLaps(id: Long)
    @Insert(onConflict = OnConflictStrategy.ABORT) suspend fun insertCrossing(row: NativeCrossingRow)
    /**
     * crossing_id breaks ties between equal timestamps, which keeps OFFSET pages stable.
     */
    @Query("SELECT * FROM telemetry_native_crossings WHERE session_id=:id ORDER BY crossed_seconds, crossed_nanos, crossing_id LIMIT :limit OFFSET :offset") suspend fun crossings(id: Long, offset: Int, limit: Int): List<NativeCrossingRow>
    @Query("SELECT * FROM telemetry_native_crossings WHERE session_id=:id AND crossing_id=:crossing") suspend fun crossing(id: Long, crossing: String): NativeCrossingRow?
}
