package ru.drametra.app.data.repository

import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.google.protobuf.Timestamp
import java.time.Instant
import java.time.LocalDateTime
import java.util.Random
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import ru.drametra.app.data.auth.storage.AuthStorage
import ru.drametra.app.data.converter.TrackConverter
import ru.drametra.app.data.database.CatalogSyncStateDao
import ru.drametra.app.data.database.TrackDao
import ru.drametra.app.data.model.CatalogSyncState
import ru.drametra.app.data.model.ConflictResolution
import ru.drametra.app.data.model.Track
import ru.drametra.app.data.model.TrackConfiguration
import ru.drametra.app.data.model.TrackConflict
import ru.drametra.app.data.model.TrackType
import track.v1.TrackOuterClass.CreateTrackRequest
import track.v1.TrackOuterClass.CreateTrackResponse
import track.v1.TrackOuterClass.DeleteTrackRequest
import track.v1.TrackOuterClass.GetAccessibleTracksRequest
import track.v1.TrackOuterClass.GetPublicTracksRequest
import track.v1.TrackOuterClass.SyncCatalogRequest
import track.v1.TrackOuterClass.UpdateTrackRequest
import track.v1.TrackOuterClass.UpdateTrackResponse
import track.v1.TrackOuterClass.UpdateTrackSharingRequest
import track.v1.TrackServiceGrpcKt.TrackServiceCoroutineStub

/**
 * Synchronizes the local track database with TrackService. Catalog, uploads, user tracks and
 * public tracks are processed in that order, and the results are exposed through syncState and
 * conflicts.
 */
@Singleton
class TrackSyncRepository @Inject constructor(
    private val trackDao: TrackDao,
    private val catalogSyncStateDao: CatalogSyncStateDao,
    private val authStorage: AuthStorage,
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
    private val trackServiceStub: TrackServiceCoroutineStub // Generated gRPC client
) {
    companion object {
        private const val TAG = "TrackSync"
        private const val LAST_SYNC_KEY = "track_last_sync"
        private const val NEXT_SYNC_KEY = "track_next_sync"
    }

    /**
     * Sync state for UI
     */
    sealed class SyncState {
        object Idle : SyncState()
        object Syncing : SyncState()
        data class Success(val syncedCount: Int) : SyncState()
        data class ConflictsDetected(val conflicts: List<TrackConflict>) : SyncState()
        data class Error(val message: String) : SyncState()
    }

    // State
    private val _syncState = MutableStateFlow<SyncState>(SyncState.Idle)
    val syncState: StateFlow<SyncState> = _syncState.asStateFlow()

    private val _conflicts = MutableStateFlow<List<TrackConflict>>(emptyList())
    val conflicts: StateFlow<List<TrackConflict>> = _conflicts.asStateFlow()

    // Mapping from old local track IDs to new server IDs
    private val _lastCreatedTrackIdMapping = MutableStateFlow<Map<String, String>>(emptyMap())
    
    /**
     * Получить маппинг старых ID треков к новым ID сервера
     * Возвращает Map<oldId, newId>
     */
    fun getLastCreatedTrackIdMapping(): Map<String, String> {
        // Holds only the ID pairs changed by the latest syncLocalTracksToServer run.
        return _lastCreatedTrackIdMapping.value
    }

    /**
     * Main sync function
     */
    suspend fun syncTracks(): Result<Unit> {
        return try {
            _syncState.value = SyncState.Syncing
            Log.d(TAG, "Starting track synchronization")

            // Check if user is logged in
            val authState = authStorage.authState.first()
            
            // Always sync catalog system tracks first (even for unauthenticated users)
            syncCatalog()
            
            // Signed-out users get the catalog only; conflicts are not checked on this path.
            if (!authState.isLoggedIn) {
                Log.d(TAG, "User not authenticated, syncing only system tracks")
                _syncState.value = SyncState.Success(0)
                return Result.success(Unit)
            }
            
            // The returned Result is not checked, so a failed upload does not stop the download
            // steps. Uploads must run before syncUserTracks so tracks created here already exist
            // on the server.
            syncLocalTracksToServer()

            // Get remote tracks from server
            syncUserTracks()

            syncPublicTracks()


            // Check for conflicts
            val currentConflicts = _conflicts.value
            // _conflicts is not cleared at the start of a run, so conflicts left over from earlier
            // runs are reported too.
            if (currentConflicts.isNotEmpty()) {
                _syncState.value = SyncState.ConflictsDetected(currentConflicts)
            } else {
                _syncState.value = SyncState.Success(0)
            }

            Log.d(TAG, "Track synchronization completed")
            Result.success(Unit)

        } catch (e: Exception) {
            Log.e(TAG, "Sync failed", e)
            // Any exception from the catalog, user or public step ends here, with the message or
            // "Unknown error".
            _syncState.value = SyncState.Error(e.message ?: "Unknown error")
            Result.failure(e)
        }
    }

    /**
     * Mirrors the system catalog from the server (TrackService.SyncCatalog), page by page.
     *
     * Every received track is stored as TrackType.SYSTEM regardless of the converted type.
     * Tombstones only remove local tracks that are SYSTEM; other tracks are kept.
     *
     * The sync state is persisted only after all pages succeeded; on failure the error is
     * logged and rethrown, and the next run starts again from the last persisted state.
     */
    private suspend fun syncCatalog() {
        Log.d(TAG, "Syncing catalog (full mirror, delta-capable)")

        val existingState = catalogSyncStateDao.get()
        // since передаём только если ранее было сохранено время сервера
        val sinceTs = existingState?.lastServerTime?.let {
            val instant = Instant.ofEpochMilli(it)
            Timestamp.newBuilder()
                .setSeconds(instant.epochSecond)
                .setNanos(instant.nano)
                .build()
        }

        // An empty cursor requests the first page. A successful run always persists a null cursor.
        var cursor = existingState?.cursor ?: ""

        var upserted = 0
        var deleted = 0
        try {
            // Время сервера из последнего ответа; сохраняется только после полного прогона
            var newServerTimeMillis: Long? = null

            while (true) {
                val request = SyncCatalogRequest.newBuilder()
                    .setChunkSize(0)
                    .setCursor(cursor)
                    .apply {
                        sinceTs?.let { setSince(it) }
                    }
                    .build()

                val response = trackServiceStub.syncCatalog(request)

                // Upsert system tracks: force SYSTEM regardless of converted type.
                val systemTracks = response.tracksList.map { proto ->
                    TrackConverter.fromProto(proto).copy(
                        type = TrackType.SYSTEM,
                        needsSync = false,
                        isDeleted = false
                    )
                }
                if (systemTracks.isNotEmpty()) {
                    trackDao.insertTracks(systemTracks)
                    upserted += systemTracks.size
                    Log.d(TAG, "Catalog chunk: upserted ${systemTracks.size} tracks")
                }

                // Remove tombstones — only where the local track is SYSTEM; otherwise do NOT delete.
                for (trackId in response.deletedTrackIdsList) {
                    // A tombstone for a track not stored locally is ignored.
                    val existing = trackDao.getTrackById(trackId)
                    when {
                        existing == null -> { /* nothing local to remove */ }
                        existing.type == TrackType.SYSTEM -> {
                            trackDao.deleteTrackById(trackId)
                            deleted++
                            Log.d(TAG, "Catalog tombstone: deleted system track $trackId")
                        }
                        else -> Log.w(TAG, "Catalog tombstone: skipped non-SYSTEM track $trackId (type=${existing.type})")
                    }
                }

                val serverTime = response.serverTime
                // An unset or zero server time is ignored. If no page carries one, lastServerTime
                // is persisted as null and the next run mirrors the whole catalog without since.
                if (serverTime != null && serverTime.seconds > 0) {
                    // Sub-millisecond precision is dropped; seconds 10 with nanos 999_999 becomes
                    // 10000 ms.
                    newServerTimeMillis = Instant.ofEpochSecond(
                        serverTime.seconds,
                        serverTime.nanos.toLong()
                    ).toEpochMilli()
                }

                // The loop ends only when the server returns an empty next cursor.
                cursor = response.nextCursor
                if (cursor.isEmpty()) break
            }

            // Persist — только после полного успешного прогона всех чанков
            catalogSyncStateDao.upsert(
                CatalogSyncState(
                    cursor = null,
                    lastServerTime = newServerTimeMillis,
                    updatedAt = LocalDateTime.now()
                )
            )
            Log.d(TAG, "Catalog sync complete: upserted=$upserted deleted=$deleted serverTime=$newServerTimeMillis")
        } catch (e: Exception) {
            // Состояние не сохраняется, исключение пробрасывается дальше
            Log.e(TAG, "Catalog sync failed after upserted=$upserted deleted=$deleted; state NOT persisted", e)
            // Rethrowing aborts syncTracks, so user and public tracks are not synced in a run
            // where the catalog fails.
            throw e
        }
    }


    /**
     * Sync user's tracks from server (owned + accessible through sharing)
     */
    private suspend fun syncUserTracks() {
        Log.d(TAG, "Syncing user tracks")
        try {
            val authState = authStorage.authState.first()
            val userId = authState.traits?.id

            // Returns without saving the last sync time or scheduling the next daily sync.
            if (userId == null) {
                return
            }

            // GetAccessibleTracks - собственные треки пользователя и треки, к которым ему дан доступ
            var syncedCount = 0
            var offset = 0
            while (true) {
                val request = GetAccessibleTracksRequest.newBuilder()
                    .setUserId(userId)
                    .setLimit(100)
                    .setOffset(offset)
                    .build()

                val response = trackServiceStub.getAccessibleTracks(request)

                response.tracksList.forEach { protoTrack ->
                    var track = TrackConverter.fromProto(protoTrack)

                    // System catalog entries keep their SYSTEM type — do not let the user track sync
                    // overwrite it with the converter's derived type.
                    val existing = trackDao.getTrackById(track.trackId)
                    // Local edits not yet uploaded are kept; they are sent on the next run.
                    if (existing != null && existing.needsSync) {
                        return@forEach
                    }
                    // Without this, a catalog track the user can access would lose its SYSTEM type and
                    // could be picked up for upload.
                    if (existing != null && existing.type == TrackType.SYSTEM) {
                        track = track.copy(type = TrackType.SYSTEM)
                    }

                    // Сохраняем трек локально
                    trackDao.insertTrack(track)

                    syncedCount++
                }

                if (response.tracksList.size < 100) break
                offset += 100
            }

            Log.d(TAG, "Synced $syncedCount accessible tracks (own + shared)")

            // Обновляем время последней синхронизации
            val now = LocalDateTime.now()
            // The last sync time is written only here, so it reflects the user-track download, not
            // the catalog.
            saveLastSyncTime(now)

            // Планируем следующую синхронизацию
            scheduleNextDailySync()

        } catch (e: Exception) {
            Log.e(TAG, "Failed to sync user tracks", e)
            throw e
        }
    }

    /**
     * Sync public tracks from other users
     */
    private suspend fun syncPublicTracks() {
        Log.d(TAG, "Syncing public tracks")
        try {
            // Get current user to check if tracks are already shared with them
            val authState = authStorage.authState.first()
            // With no user ID, no track is skipped and every public track is saved.
            val currentUserId = authState.traits?.id

            // Get public tracks
            val request = GetPublicTracksRequest.newBuilder()
                .setLimit(100)
                .setOffset(0)
                .build()

            val response = trackServiceStub.getPublicTracks(request)
            var newTracksCount = 0
            var updatedTracksCount = 0

            // The stored type is USER here unless the existing row is SYSTEM, and any existing
            // row is overwritten.
            response.tracksList.forEach { protoTrack ->
                var track = TrackConverter.fromProto(protoTrack).copy(type = TrackType.USER)

                // Check if track already exists locally
                val existingTrack = trackDao.getTrackById(track.trackId)
                // Local edits not yet uploaded are kept; they are sent on the next run.
                if (existingTrack != null && existingTrack.needsSync) {
                    return@forEach
                }
                if (existingTrack?.type == TrackType.SYSTEM) {
                    track = track.copy(type = TrackType.SYSTEM)
                }

                // Only add if user is not in the track's share_user_ids
                // (if user is in share_user_ids, track was already synced in syncUserTracks())
                if (currentUserId != null && track.sharedWithUserIds.contains(currentUserId)) {
                    Log.d(TAG, "Public track ${track.trackId} is already shared with user, skipping")
                    // Skip - track is already synced via syncUserTracks()
                } else {
                    // User is not in share_user_ids, save/update it as public
                    trackDao.insertTrack(track)
                    if (existingTrack == null) {
                        newTracksCount++
                    } else {
                        updatedTracksCount++
                    }
                }
            }

            Log.d(TAG, "Synced $newTracksCount new public tracks, updated $updatedTracksCount existing")

        } catch (e: Exception) {
            Log.e(TAG, "Failed to sync public tracks", e)
            throw e
        }
    }

    /**
     * Resolve conflict for specific track
     */
    suspend fun resolveConflict(
        trackId: String,
        resolution: ConflictResolution
    ): Result<Unit> {
        return try {
            val conflicts = _conflicts.value
            val conflict = conflicts.find { it.trackId == trackId }
                ?: return Result.failure(Exception("Conflict not found"))

            Log.d(TAG, "Resolving conflict for track $trackId with resolution $resolution")

            when (resolution) {
                // The version is set one above the remote version and the row marked dirty so the
                // next upload takes the update path with the remote version as expectedVersion.
                ConflictResolution.USE_LOCAL -> {
                    // Force upload local version with incremented version number
                    val updatedTrack = conflict.localTrack.copy(
                        version = conflict.remoteTrack.version + 1,
                        updatedAt = LocalDateTime.now(),
                        needsSync = true
                    )
                    trackDao.updateTrack(updatedTrack)
                    Log.d(TAG, "Using local version for track $trackId")
                }

                ConflictResolution.USE_REMOTE -> {
                    // Replace local with remote version
                    trackDao.insertTrack(conflict.remoteTrack)
                    Log.d(TAG, "Using remote version for track $trackId")
                }

                // The copy gets a new ID of the form "<id>_copy_<millis>", version 1, and is
                // marked dirty, while the remote version takes over the original ID.
                ConflictResolution.CREATE_COPY -> {
                    // Save local data as a new copy and store the remote version under the original ID
                    val copyTrack = conflict.localTrack.copy(
                        trackId = "${conflict.localTrack.trackId}_copy_${System.currentTimeMillis()}",
                        name = "${conflict.localTrack.name} (копия)",
                        version = 1,
                        lastSyncedAt = null,
                        createdAt = LocalDateTime.now(),
                        updatedAt = LocalDateTime.now(),
                        needsSync = true
                    )
                    trackDao.insertTrack(copyTrack)
                    trackDao.insertTrack(conflict.remoteTrack)
                    Log.d(TAG, "Created copy of track $trackId")
                }
            }

            // Remove resolved conflict
            val remainingConflicts = _conflicts.value.filter { it.trackId != trackId }
            _conflicts.value = remainingConflicts

            // If no more conflicts, return to idle state
            if (remainingConflicts.isEmpty()) {
                _syncState.value = SyncState.Idle
                Log.d(TAG, "All conflicts resolved")
            }

            Result.success(Unit)

        } catch (e: Exception) {
            Log.e(TAG, "Failed to resolve conflict for track $trackId", e)
            Result.failure(e)
        }
    }

    /**
     * Update track sharing settings (public, share with users/teams)
     * Calls the UpdateTrackSharing gRPC method
     *
     * @param trackId Track ID to update sharing for
     * @param isPublic Whether the track is publicly accessible (null = don't change)
     * @param addUserIds Users to add to share list (empty = none)
     * @param removeUserIds Users to remove from share list (empty = none)
     * @param addTeamIds Teams to add to share list (empty = none)
     * @param removeTeamIds Teams to remove from share list (empty = none)
     */
    suspend fun updateTrackSharing(
        trackId: String,
        isPublic: Boolean? = null,
        addUserIds: List<String> = emptyList(),
        removeUserIds: List<String> = emptyList(),
        addTeamIds: List<String> = emptyList(),
        removeTeamIds: List<String> = emptyList()
    ): Result<Unit> {
        // isPublic null leaves the field unset in the request. The server's returned track
        // replaces the local row and is marked synced.
        return try {
            val authState = authStorage.authState.first()
            if (!authState.isLoggedIn) {
                return Result.failure(Exception("User not authenticated"))
            }

            // Build gRPC request
            val requestBuilder = UpdateTrackSharingRequest.newBuilder()
                .setTrackId(trackId)

            // Set public flag if provided
            isPublic?.let { requestBuilder.setIsPublic(it) }

            // Add users to share
            addUserIds.forEach { userId ->
                requestBuilder.addAddUserIds(userId)
            }

            // Remove users from share
            removeUserIds.forEach { userId ->
                requestBuilder.addRemoveUserIds(userId)
            }

            // Add teams to share
            addTeamIds.forEach { teamId ->
                requestBuilder.addAddTeamIds(teamId)
            }

            // Remove teams from share
            removeTeamIds.forEach { teamId ->
                requestBuilder.addRemoveTeamIds(teamId)
            }

            // Call gRPC method
            val response = trackServiceStub.updateTrackSharing(requestBuilder.build())

            // Update local DB with response
            val updatedTrack = TrackConverter.fromProto(response.track)
                .copy(lastSyncedAt = LocalDateTime.now(), needsSync = false)
            trackDao.insertTrack(updatedTrack)

            Log.d(TAG, "Updated sharing for track $trackId")
            Result.success(Unit)

        } catch (e: Exception) {
            Log.e(TAG, "Failed to update track sharing for track $trackId", e)
            Result.failure(e)
        }
    }

    /**
     * Share track - mark as public
     * Returns track ID that can be shared
     * Only works if track is USER type
     */
    suspend fun shareTrack(trackId: String): Result<String> {
        // This only changes the local row. The raised version and dirty flag make the next
        // syncLocalTracksToServer upload it, and the returned share code is the track ID itself.
        return try {
            // Get track from DB
            val track = trackDao.getTrackById(trackId)
                ?: return Result.failure(Exception("Track not found"))

            // SYSTEM tracks are rejected here.
            if (track.type != TrackType.USER) {
                return Result.failure(Exception("Can only share user tracks"))
            }

            // Update local copy - mark as public
            val updatedTrack = track.copy(
                isPublic = true,
                version = if (track.needsSync) track.version else track.version + 1,
                updatedAt = LocalDateTime.now(),
                needsSync = true
            )

            trackDao.updateTrack(updatedTrack)

            Log.d(TAG, "Track ${track.name} marked as public")

            // Return track ID as share code
            Result.success(trackId)

        } catch (e: Exception) {
            Log.e(TAG, "Failed to share track $trackId", e)
            Result.failure(e)
        }
    }

    /**
     * Import shared track by share code
     */
    suspend fun importSharedTrack(shareCode: String): Result<Track> {
        return try {
            Log.d(TAG, "Import shared track: $shareCode - not implemented yet")

            // Placeholder
            Result.failure(Exception("Import not implemented yet"))

        } catch (e: Exception) {
            Log.e(TAG, "Failed to import shared track $shareCode", e)
            Result.failure(e)
        }
    }

    /**
     * Get last sync time from SharedPreferences
     */
    private fun getLastSyncTimeInternal(): LocalDateTime? {
        // 0 means "never". Times are written and read with the same UTC offset, so a local 03:15
        // reads back as 03:15, without sub-second precision.
        val timestamp = sharedPreferences.getLong(LAST_SYNC_KEY, 0L)
        return if (timestamp > 0) {
            LocalDateTime.ofEpochSecond(timestamp, 0, java.time.ZoneOffset.UTC)
        } else {
            null
        }
    }

    /**
     * Save last sync time to SharedPreferences
     */
    private fun saveLastSyncTime(time: LocalDateTime) {
        // apply() writes asynchronously; the value is visible to this SharedPreferences instance
        // at once.
        sharedPreferences.edit()
            .putLong(LAST_SYNC_KEY, time.toEpochSecond(java.time.ZoneOffset.UTC))
            .apply()
        Log.d(TAG, "Saved last sync time: $time")
    }

    /**
     * Schedule next daily sync at 2-6 AM
     */
    fun scheduleNextDailySync(): LocalDateTime {
        val now = LocalDateTime.now()

        // Generate random hour between 2-6 AM
        val random = Random()
        // nextInt(5) yields 0..4, so the hour is 2..6 and the latest time is 06:59.
        val targetHour = 2 + random.nextInt(5) // 2, 3, 4, 5, или 6
        val targetMinute = random.nextInt(60) // 0-59 минут

        // Создаем целевое время на сегодня
        var nextSync = now.withHour(targetHour).withMinute(targetMinute).withSecond(0).withNano(0)

        // Если выбранное время уже прошло сегодня, переносим на завтра
        if (nextSync.isBefore(now)) {
            // plusDays keeps the chosen hour and minute, so the time stays inside the window.
            nextSync = nextSync.plusDays(1)
        }

        // Сохраняем время следующей синхронизации
        sharedPreferences.edit()
            .putLong(NEXT_SYNC_KEY, nextSync.toEpochSecond(java.time.ZoneOffset.UTC))
            .apply()

        Log.d(TAG, "Scheduled next daily sync at: $nextSync")
        return nextSync
    }

    /**
     * Get next scheduled sync time
     */
    fun getNextSyncTime(): LocalDateTime? {
        val timestamp = sharedPreferences.getLong(NEXT_SYNC_KEY, 0L)
        return if (timestamp > 0) {
            LocalDateTime.ofEpochSecond(timestamp, 0, java.time.ZoneOffset.UTC)
        } else {
            null
        }
    }

    /**
     * Check if it's time to perform daily sync
     */
    fun shouldPerformDailySync(): Boolean {
        val nextSync = getNextSyncTime()

        // If no next sync time is set, schedule one and return false
        if (nextSync == null) {
            // The first check only schedules and never syncs at once.
            scheduleNextDailySync()
            return false
        }

        val now = LocalDateTime.now()

        // Check if current time is after the scheduled sync time
        return now.isAfter(nextSync) || now.isEqual(nextSync)
    }

    /**
     * Get last sync time (public API)
     */
    fun getLastSyncTime(): LocalDateTime? {
        return getLastSyncTimeInternal()
    }

    /**
     * Create test conflict for debugging
     */
    suspend fun createTestConflict() {
        // Получаем первый доступный трек
        val tracks = trackDao.getAllTracks().first()
        // Does nothing if there are no tracks; otherwise it replaces all current conflicts with
        // this one.
        val firstTrack = tracks.firstOrNull()

        if (firstTrack != null) {
            val trackId = firstTrack.trackId

            val remoteTrack = firstTrack.copy(
                name = "${firstTrack.name} (серверная версия)",
                version = firstTrack.version + 1,
                updatedAt = LocalDateTime.now().plusMinutes(1)
            )

            // Создаем конфликт
            val conflict = TrackConflict(
                trackId = trackId,
                localTrack = firstTrack,
                remoteTrack = remoteTrack,
                conflictReason = "Both local and remote versions have been modified"
            )

            // Устанавливаем конфликт
            _conflicts.value = listOf(conflict)

            // Обновляем syncState
            _syncState.value = SyncState.ConflictsDetected(listOf(conflict))
        }
    }

    /**
     * Delete track from server by ID
     * 
     * @param trackId Track ID to delete
     * @return Result indicating success or failure
     */
    suspend fun deleteTrack(trackId: String): Result<Unit> {
        return try {
            val authState = authStorage.authState.first()
            if (!authState.isLoggedIn) {
                return Result.failure(Exception("User not authenticated"))
            }

            val userId = authState.traits?.id
            if (userId == null) {
                return Result.failure(Exception("User ID not available"))
            }

            // Deletes only on the server; the local row is not touched here.
            val request = DeleteTrackRequest.newBuilder()
                .setId(trackId)
                .setUserId(userId)
                .build()

            trackServiceStub.deleteTrack(request)
            Log.d(TAG, "Track $trackId deleted on server")

            Result.success(Unit)
            
        } catch (e: Exception) {
            Log.e(TAG, "Failed to delete track $trackId", e)
            Result.failure(e)
        }
    }

    /**
     * Reads crossings per lap from the first [TrackConfiguration] in the track's
     * configurations JSON, clamped to 1..10. Falls back to 1 if there is no
     * configuration or the JSON can't be parsed.
     */
    private fun crossingsPerLapFromConfig(configurationsJson: String): Int {
        return try {
            val configs = gson.fromJson(configurationsJson, Array<TrackConfiguration>::class.java)
            // The first configuration decides. Values outside 1..10 are clamped, so 0 gives 1 and
            // 15 gives 10; an empty array or JSON "null" gives 1.
            configs?.toList()?.firstOrNull()?.crossingsPerLap
                ?.coerceIn(1, 10)
                ?: 1 // no config — default
        } catch (e: Exception) {
            // Unparseable JSON falls back to 1 rather than failing the upload of this track.
            1 // malformed config — default
        }
    }

    /**
     * Sync local user tracks to server
     * Called before syncUserTracks to ensure the tracks exist on server
     * Creates tracks that don't have lastSyncedAt set (never synced)
     * Updates tracks with version conflicts detection
     * Skips deleted tracks
     * Does NOT sync SYSTEM tracks
     */
    suspend fun syncLocalTracksToServer(): Result<Unit> {
        return try {
            val authState = authStorage.authState.first()
            if (!authState.isLoggedIn) {
                return Result.failure(Exception("User not authenticated"))
            }

            val userId = authState.traits?.id ?: return Result.failure(Exception("User ID not available"))

            // Очищаем маппинг ID перед новой синхронизацией
            _lastCreatedTrackIdMapping.value = emptyMap()

            // Get local USER tracks that need synchronization (excluding deleted)
            // Включаем треки с ownerId == userId ИЛИ ownerId == null
            val localTracks = trackDao.getTracksNeedingSync()
                .filter { track ->
                    track.type == TrackType.USER && 
                    !track.isDeleted && // Исключаем удаленные треки
                    (track.ownerId == userId || track.ownerId == null)
                }

            if (localTracks.isEmpty()) {
                Log.d(TAG, "No local tracks to sync")
                return Result.success(Unit)
            }

            Log.d(TAG, "Syncing ${localTracks.size} local tracks to server")

            var successCount = 0
            for (localTrack in localTracks) {
                try {
                    val crossingsPerLap = crossingsPerLapFromConfig(localTrack.configurationsJson)

                    // A row that was never synced is created on the server; any row with
                    // lastSyncedAt set is updated.
                    val response = if (localTrack.lastSyncedAt == null) {
                        // Никогда не синхронизировался - создаем на сервере

                        val createRequestBuilder = CreateTrackRequest.newBuilder()
                            .setId(localTrack.trackId)
                            .setName(localTrack.name)
                            .setConfigurationsJson(localTrack.configurationsJson)
                            .setMinLapTimeSeconds(localTrack.minLapTimeSeconds)
                            .setIsPublic(localTrack.isPublic)
                            .setCrossingsPerLap(crossingsPerLap)

                        localTrack.description?.let { createRequestBuilder.setDescription(it) }
                        localTrack.country?.let { createRequestBuilder.setCountry(it) }
                        localTrack.city?.let { createRequestBuilder.setCity(it) }

                        trackServiceStub.createTrack(createRequestBuilder.build())
                    } else {
                        // Уже синхронизировался - обновляем на сервере с оптимистичной блокировкой
                        val updateBuilder = UpdateTrackRequest.newBuilder()
                            .setId(localTrack.trackId)
                            .setName(localTrack.name)
                            .setConfigurationsJson(localTrack.configurationsJson)
                            .setMinLapTimeSeconds(localTrack.minLapTimeSeconds)
                            .setIsPublic(localTrack.isPublic)
                            .setExpectedVersion(localTrack.version - 1) // Версия на сервере должна быть на 1 меньше
                            .setCrossingsPerLap(crossingsPerLap)

                        localTrack.description?.let { updateBuilder.setDescription(it) }
                        localTrack.country?.let { updateBuilder.setCountry(it) }
                        localTrack.city?.let { updateBuilder.setCity(it) }

                        val updateResponse = trackServiceStub.updateTrack(updateBuilder.build())

                        // Проверяем на конфликт
                        if (updateResponse.conflictDetected) {
                            Log.w(TAG, "Update conflict for track ${localTrack.trackId}, adding to conflicts")

                            // Создаем конфликт для разрешения пользователем
                            val conflict = updateResponse.conflict
                            val remoteTrack = if (conflict != null) {
                                // With no conflict payload, or if conversion yields null, the
                                // conflict holds the local track on both sides.
                                TrackConverter.fromProto(conflict.remoteVersion) ?: localTrack
                            } else {
                                localTrack
                            }

                            val trackConflict = TrackConflict(
                                trackId = localTrack.trackId,
                                localTrack = localTrack,
                                remoteTrack = remoteTrack,
                                conflictReason = "Версия трека изменилась на сервере"
                            )

                            // Добавляем конфликт в список
                            _conflicts.update { it + trackConflict }
                            // Returning null leaves the local row dirty, so the update is retried
                            // next run. _conflicts is not deduplicated, so a track that still
                            // conflicts is appended again.
                            null // Пропускаем обновление локальной базы
                        } else {
                            updateResponse
                        }
                    }

                    if (response != null) {
                        // Конвертируем и обновляем локальный трек
                        val remoteTrackObj = if (response is CreateTrackResponse) {
                            TrackConverter.fromProto(response.track)
                        } else if (response is UpdateTrackResponse && response.hasTrack()) {
                            TrackConverter.fromProto(response.track)
                        } else {
                            null
                        }

                        if (remoteTrackObj != null) {
                            // If the server id differs from the local id, the old local row is
                            // dropped so it doesn't remain as a duplicate.
                            val serverReturnedNewId = localTrack.trackId != remoteTrackObj.trackId

                            // When the server assigns a different ID, the old row is removed and
                            // the pair is kept for getLastCreatedTrackIdMapping until the next
                            // call clears it.
                            if (serverReturnedNewId) {
                                // Сохраняем маппинг старого ID -> нового ID
                                _lastCreatedTrackIdMapping.update {
                                    it + (localTrack.trackId to remoteTrackObj.trackId)
                                }

                                // The old row is removed before the insert below, so only the
                                // server ID remains afterwards.
                                trackDao.deleteTrackById(localTrack.trackId)
                                Log.d(
                                    TAG,
                                    "Deleted old track ${localTrack.trackId} after server created " +
                                        "new one ${remoteTrackObj.trackId}"
                                )
                            }

                            // Сохраняем с обновленной версией и временем синхронизации
                            trackDao.insertTrack(
                                remoteTrackObj.copy(
                                    ownerId = userId, // Убеждаемся, что ownerId установлен
                                    lastSyncedAt = LocalDateTime.now(),
                                    needsSync = false
                                )
                            )
                            successCount++
                            Log.d(TAG, "Synced local track ${localTrack.trackId} to server as ${remoteTrackObj.trackId}")
                        }
                    }

                } catch (e: Exception) {
                    // One failing track is logged and skipped; it stays dirty and is retried on
                    // the next run.
                    Log.e(TAG, "Failed to sync local track ${localTrack.trackId} to server", e)
                    // Продолжаем с другими треками даже если один не удался
                }
            }

            Log.d(TAG, "Synced $successCount out of ${localTracks.size} local tracks to server")
            Result.success(Unit)

        } catch (e: Exception) {
            Log.e(TAG, "Failed to sync local tracks to server", e)
            Result.failure(e)
        }
    }
}
