package ru.drametra.app.data.repository

import android.content.SharedPreferences
import android.util.Log

import com.google.gson.Gson

import java.time.LocalDateTime

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.jvm.internal.Ref
import kotlin.ranges.coerceAtMost

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex

import ru.drametra.app.data.auth.AuthRepository
import ru.drametra.app.data.auth.storage.AuthStorage
import ru.drametra.app.data.converter.SessionConverter
import ru.drametra.app.data.converter.SessionDataConverter
import ru.drametra.app.data.database.SessionDao
import ru.drametra.app.data.model.Session
import ru.drametra.app.data.model.SessionConflict
import ru.drametra.app.data.model.SessionSyncEvent

import session.v1.SessionOuterClass
import session.v1.SessionServiceGrpcKt

/**
 * Repository for handling paginated streaming synchronization with backend
 * Extends BaseSessionSyncRepository with synchronization-specific functionality
 * for handling multiple chunks and ACK-based workflow.
 */
@Singleton
class SessionStreamingSyncRepository @Inject constructor(
    // Base repository dependencies
    sessionDao: SessionDao,
    private val authStorage: AuthStorage,
    sharedPreferences: SharedPreferences,
    gson: Gson,
    // gRPC clients
    private val sessionServiceClient: SessionServiceGrpcKt.SessionServiceCoroutineStub,
    // Session upload repository
    internal val sessionDataUploadRepository: SessionDataUploadRepository,
    // Authentication repository for session validation
    private val authRepository: AuthRepository,
    // SessionRepository for saving downloaded GPS points and laps
    private val sessionRepository: SessionRepository
) : BaseSessionSyncRepository(sessionDao, sharedPreferences, gson) {

    companion object {
        private const val TAG = "StreamingSync"
        // Session retry configuration
        private const val MAX_RETRY_ATTEMPTS = 3
        private const val INITIAL_RETRY_DELAY_MS = 1000L
        private const val MAX_RETRY_DELAY_MS = 10000L
    }

    private var syncJob: Job? = null

    // SharedFlow for sync events that extends base class functionality
    private val _syncEvents = MutableSharedFlow<SessionSyncEvent>()
    val syncEvents: SharedFlow<SessionSyncEvent> = _syncEvents.asSharedFlow()
    // Single-flight guard for streaming sync
    private val streamingSyncMutex: Mutex = Mutex()

    override suspend fun syncSessions(): Result<Unit> {
        var attempt = 0
        var lastError: Exception? = null

        while (attempt < MAX_RETRY_ATTEMPTS) {
            try {
                val hasError = Ref.BooleanRef()
                val errorMessage = Ref.ObjectRef<String?>()

                // Use the streaming sync implementation with error detection: a SyncError event or an
                // unsuccessful SyncComplete is thrown here and handled by the retry below
                startStreamingSync().collect(SyncErrorCollector(hasError, errorMessage))

                Log.d(TAG, "Streaming sync completed successfully")
                return Result.success(Unit)
            } catch (e: Exception) {
                lastError = e
                attempt++
                Log.e(TAG, "Streaming sync attempt ${attempt} failed: ${e.message}")

                // Check if we should retry based on error type
                val shouldRetry = isRetryableError(e)

                if (!shouldRetry || attempt >= MAX_RETRY_ATTEMPTS) {
                    Log.e(TAG, "Streaming sync failed after ${attempt} attempts (isRetryable=$shouldRetry)", e)
                    _syncState.value = SyncState.Error(e.message ?: "Unknown error")
                    return Result.failure(e)
                }

                // Apply exponential backoff before retrying
                val delayMs = (INITIAL_RETRY_DELAY_MS * attempt * attempt).coerceAtMost(MAX_RETRY_DELAY_MS)
                Log.w(TAG, "Streaming sync failed, retrying in ${delayMs}ms (attempt ${attempt}/${MAX_RETRY_ATTEMPTS})", e)
                kotlinx.coroutines.delay(delayMs)
            }
        }

        Log.e(TAG, "Streaming sync failed after all retry attempts", lastError)
        _syncState.value = SyncState.Error(lastError?.message ?: "Unknown error")
        return Result.failure(lastError ?: Exception("Unknown error"))
    }

    /**
     * Determines if an error is retryable based on its type and message.
     * Network errors and timeouts are retryable, authentication errors are not.
     */
    private fun isRetryableError(e: Exception): Boolean {
        val message = e.message?.lowercase() ?: ""
        val errorType = e.javaClass.simpleName.lowercase()

        // Branches are checked in order, and the first match wins. A message containing
        // "connection" is retried even if it also contains "unauthorized". A null message becomes
        // "", and anything matching no branch is retried.
        return when {
            // Network errors - should retry
            message.contains("network") -> true
            message.contains("timeout") -> true
            message.contains("connection") -> true
            message.contains("unavailable") -> true
            message.contains("unreachable") -> true
            message.contains("unable to resolve host") -> true
            message.contains("unknownhostexception") -> true
            message.contains("dns") -> true
            errorType.contains("statusexception") && message.contains("unavailable") -> true

            // Authentication errors - should NOT retry
            message.contains("unauthorized") -> false
            message.contains("authentication") -> false
            message.contains("forbidden") -> false
            message.contains("unauthenticated") -> false
            // Any message containing "invalid" is treated as non-retryable, unless a network
            // branch above has already matched.
            message.contains("invalid") -> false
            message.contains("validation") -> false
            message.contains("bad request") -> false

            // Server errors - should retry
            else -> true
        }
    }

    /**
     * Starts streaming synchronization with backend using paginated approach
     * @return Flow of sync events for progress tracking
     */
    suspend fun startStreamingSync(): Flow<SessionSyncEvent> = flow {
        Log.d(TAG, "startStreamingSync() called")

        // Ensure only one streaming sync runs at a time; coalesce duplicates
        if (!streamingSyncMutex.tryLock()) {
            Log.d(TAG, "Streaming sync already in progress; coalescing duplicate trigger")
            return@flow
        }

        // The try starts only after the lock is acquired, so the finally block never unlocks a
        // mutex this collector does not hold. It also runs on cancellation and on every early
        // return below.
        try {
            syncJob = currentCoroutineContext()[Job]
            Log.d(TAG, "FEATURE_AUTH is enabled")

            // Check if user is authenticated using AuthStorage
            val authState = authStorage.authState.first()
            Log.d(TAG, "Auth state: isLoggedIn=${authState.isLoggedIn}, traits.id=${authState.traits?.id}, traits.email=${authState.traits?.email}")
            // When the user is logged out, no events are emitted and only the state changes to
            // NotAuthenticated.
            if (authState.isLoggedIn) {
                // Validate session with backend before syncing
                Log.d(TAG, "Checking session validity...")
                // Exceptions from the session check are turned into a failed Result. A thrown
                // check other than a network failure (IOException: the stream below then fails
                // with a retryable error) therefore takes the invalid-session path, which marks the user
                // NotAuthenticated and emits a non-retryable SyncError, rather than propagating to
                // the retry loop.
                val sessionCheckResult = try {
                    authRepository.checkSession()
                } catch (e: Exception) {
                    Log.e(TAG, "Session check threw exception: ${e.message}", e)
                    Result.failure<Unit>(e)
                }
                Log.d(TAG, "Session check result: isSuccess=${sessionCheckResult.isSuccess}, error=${sessionCheckResult.exceptionOrNull()?.message}")
                if (sessionCheckResult.isFailure && sessionCheckResult.exceptionOrNull() !is java.io.IOException) {
                    Log.w(TAG, "Session is invalid, clearing auth state. Error: ${sessionCheckResult.exceptionOrNull()?.message}")
                    _syncState.value = SyncState.NotAuthenticated
                    // Emit event to notify UI
                    emit(SessionSyncEvent.SyncError(
                        "SESSION_INVALID",
                        "Session invalid: ${sessionCheckResult.exceptionOrNull()?.message}",
                        false,
                        0
                    ))
                    return@flow
                }

                // Get user ID from auth state
                val userId = authState.traits?.id
                // A missing user id sets an Error state but emits no SyncError event, so the
                // collector sees an empty flow.
                if (userId == null) {
                    Log.w(TAG, "User ID not available, skipping sync")
                    _syncState.value = SyncState.Error("User ID not available")
                    return@flow
                }
                Log.d(TAG, "Using userId for sync: $userId")

                _syncState.value = SyncState.Syncing
                emit(SessionSyncEvent.SyncStarted)

                // Records whether a downstream collector threw while receiving an event
                val downstreamFailed = Ref.BooleanRef()
                val eventCollector = FlowCollector<SessionSyncEvent> { event ->
                    try {
                        this@flow.emit(event)
                    } catch (e: Throwable) {
                        downstreamFailed.element = true
                        throw e
                    }
                }

                try {
                    // Get sessions that need sync from local database
                    val localChanges = sessionDao.getSessionsNeedingSync().toMutableList()

                    // Split local changes into chunks
                    val chunks = localChanges.chunked(50)
                    Log.d(TAG, "Prepared ${localChanges.size} local changes in ${chunks.size} batches")

                    // This value is read once before the stream opens, so the request uses the
                    // same sync time even if the stored value changes during the stream.
                    val lastSyncTime = this@SessionStreamingSyncRepository.getLastSyncTime()

                    // Create request flow for client streaming - sending all chunks at once
                    val requestFlow = channelFlow {
                        Log.d(TAG, "Starting client streaming sync request flow...")
                        sendSyncRequests(userId, lastSyncTime, chunks)
                        Log.d(TAG, "All chunks sent to backend")
                    }

                    Log.d(TAG, "Calling syncSessionsStream...")
                    val responseFlow = sessionServiceClient.syncSessionsStream(requestFlow)
                    Log.d(TAG, "Got response stream, starting to collect...")

                    // Whether the server accepted the sync, and the local sessions whose track is missing on the server
                    val syncAccepted = Ref.BooleanRef()
                    val orphanedLocalIds = mutableSetOf<Long>()

                    responseFlow.collect(
                        SyncMessageCollector(syncAccepted, eventCollector, this@SessionStreamingSyncRepository, localChanges, orphanedLocalIds)
                    )
                } catch (e: Exception) {
                    if (downstreamFailed.element) throw e
                    Log.e(TAG, "Streaming sync failed", e)
                    Log.e(TAG, "Error type: ${e.javaClass.simpleName}")
                    Log.e(TAG, "Error message: ${e.message}")
                    Log.e(TAG, "Error cause: ${e.cause?.message}")
                    e.printStackTrace()

                    // Determine if error is retryable
                    val isRetryable = isRetryableError(e)
                    // The first matching branch wins, so a message containing both "timeout" and
                    // "network" maps to TIMEOUT_ERROR. The matching is case-insensitive.
                    val errorMessage = when {
                        e.message?.contains("timeout", ignoreCase = true) == true -> "TIMEOUT_ERROR"
                        e.message?.contains("network", ignoreCase = true) == true -> "NETWORK_ERROR"
                        e.message?.contains("unauthorized", ignoreCase = true) == true -> "AUTH_ERROR"
                        e.message?.contains("unauthenticated", ignoreCase = true) == true -> "AUTH_ERROR"
                        e.message?.contains("permission denied", ignoreCase = true) == true -> "AUTH_ERROR"
                        else -> "STREAM_ERROR"
                    }

                    val errorDetails = e.message ?: e.javaClass.simpleName ?: "Unknown error"

                    // A retryable error carries 5 as its last argument, and a non-retryable one
                    // carries 0.
                    emit(SessionSyncEvent.SyncError(
                        errorMessage,
                        errorDetails,
                        isRetryable,
                        if (isRetryable) 5 else 0
                    ))
                    _syncState.value = SyncState.Error(errorDetails)
                }
            } else {
                // User is not authenticated
                Log.d(TAG, "User not authenticated, skipping sync")
                _syncState.value = SyncState.NotAuthenticated
            }
        } finally {
            syncJob = null
            streamingSyncMutex.unlock()
        }
    }.onEach { _syncEvents.emit(it) }


    /**
     * Process remote sessions from backend and save to local database.
     * Also downloads GPS points for each session from the backend.
     */
    internal suspend fun processRemoteSessions(remoteSessions: List<Session>) {
        // Convert sessions to proto format for base class method
        val protoSessions = remoteSessions.map { SessionConverter.toProto(it) }

        // Sessions are saved first so the GPS and lap download below can find each local row by
        // uuid or serverId.
        processRemoteChanges(protoSessions, detectConflicts = false)

        // After sessions are saved, download GPS points for each session
        for (session in remoteSessions) {
            // If serverId is missing, the uuid is used as the backend id. A session with neither
            // is saved but has no GPS points or laps downloaded.
            val serverId = session.serverId ?: session.uuid
            if (serverId != null) {
                // A failed download for one session is logged and skipped. The session is then
                // left unmarked by markAsSynced, and the loop continues with the rest.
                try {
                    downloadGpsPointsForSession(serverId, session)
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to download GPS points for session $serverId", e)
                    // Continue with other sessions even if one fails
                }
            }
        }
    }

    /**
     * Download GPS points for a session from the backend and save them locally.
     * Only downloads if local points don't exist yet.
     * @param serverId Backend session ID
     * @param session Local session to attach points to
     */
    private suspend fun downloadGpsPointsForSession(serverId: String, session: Session) {
        // Find the local session by UUID or serverId
        val localSession = session.uuid?.let { sessionDao.getSessionByUUID(it) }
            ?: session.serverId?.let { sessionDao.getSessionByServerId(it) }

        if (localSession == null) {
            Log.w(TAG, "Local session not found for serverId=$serverId, skipping GPS download")
            return
        }

        // Check if GPS points already exist locally
        val existingPoints = sessionRepository.getAllGpsPointsForSession(localSession.id).first()
        // Any existing point skips the whole download, including laps and markAsSynced. A
        // partially stored set of points is not completed here.
        if (existingPoints.isNotEmpty()) {
            Log.d(TAG, "GPS points already exist for session ${localSession.id}, skipping download")
            return
        }

        Log.d(TAG, "Downloading GPS points for session serverId=$serverId, localId=${localSession.id}")

        // Get user id from AuthStorage for GetSession request
        val authState = authStorage.authState.first()
        // The email is used when no traits id exists. If neither exists, the function returns
        // without downloading or marking the session synced.
        val userId = authState.traits?.id ?: authState.traits?.email ?: return

        // Fetch full session with GPS points from backend
        val request = SessionOuterClass.GetSessionRequest.newBuilder()
            .setId(serverId)
            .setUserId(userId)
            .build()

        val response = sessionServiceClient.getSession(request)
        val remoteSession = response.session

        if (!response.hasSession()) {
            Log.w(TAG, "Session not found on backend for serverId=$serverId")
            return
        }

        // Save GPS points if present
        if (remoteSession.gpsPointsCount > 0) {
            val gpsPoints = remoteSession.gpsPointsList.map { protoPoint ->
                SessionDataConverter.protoGpsPointToLocal(protoPoint, localSession.id)
            }
            sessionRepository.insertGpsPoints(gpsPoints)
            Log.d(TAG, "Downloaded and saved ${gpsPoints.size} GPS points for session ${localSession.id}")
        } else {
            Log.d(TAG, "No GPS points found in GetSession response for session $serverId")
        }

        // Save laps if present
        if (remoteSession.lapsCount > 0) {
            // Check if laps already exist locally to prevent duplicates
            val existingLapCount = sessionRepository.getLapCountForSession(localSession.id)
            // A non-zero lap count means laps are already stored. They are not inserted again,
            // which avoids duplicates.
            if (existingLapCount != 0) {
                Log.d(TAG, "Laps already exist ($existingLapCount) for session ${localSession.id}, skipping download to avoid duplicates")
            } else {
                val laps = remoteSession.lapsList.map { protoLap ->
                    SessionDataConverter.protoLapToLocal(protoLap, localSession.id)
                }
                sessionRepository.insertLaps(laps)
                sessionDao.updateSession(localSession) // insertLaps counted them again on top of the server's totalLaps
                Log.d(TAG, "Downloaded and saved ${laps.size} laps for session ${localSession.id}")
            }
        } else {
            Log.d(TAG, "No laps found in GetSession response for session $serverId")
        }

        // Mark session as fully synced (all data downloaded successfully)
        val syncTime = LocalDateTime.now()
        // This is reached only after the points and laps steps have finished without throwing. Any
        // exception above leaves the session unmarked.
        sessionDao.markAsSynced(localSession.id, syncTime)
        Log.d(TAG, "Marked session ${localSession.id} as fully synced after data download")
    }

    /**
     * Process server conflicts using base class method
     */
    internal suspend fun processServerConflicts(
        serverConflicts: List<SessionOuterClass.SessionConflict>,
        localChanges: List<Session>
    ): List<SessionConflict> {
        // Create local session lookup map (uuid, serverId, or local id when uuid is missing)
        val localSessionsMap = mutableMapOf<String, Long>()
        // Each local change is indexed by its uuid and serverId, and also by its local id as text
        // when it has no uuid. putIfAbsent keeps the first session seen for a key that appears
        // more than once.
        for (session in localChanges) {
            session.uuid?.let { localSessionsMap.putIfAbsent(it, session.id) }
            session.serverId?.let { localSessionsMap.putIfAbsent(it, session.id) }
            if (session.uuid == null) {
                localSessionsMap.putIfAbsent(session.id.toString(), session.id)
            }
        }

        // Use base class method for conflict processing
        val conflicts = processConflicts(serverConflicts, localSessionsMap)

        // Update sync state if conflicts were found
        if (_conflicts.value.isNotEmpty()) {
            _syncState.value = SyncState.ConflictsDetected(_conflicts.value)
        }

        return conflicts
    }


    /**
     * Stop current sync operation
     */
    fun stopSync() {
        syncJob?.cancel()
        syncJob = null
        _syncState.value = SyncState.Idle
    }
}
