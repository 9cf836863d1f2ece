package ru.drametra.app.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDateTime
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import ru.drametra.app.R
import ru.drametra.app.data.auth.model.UserSearchResult
import ru.drametra.app.data.auth.remote.AuthApi
import ru.drametra.app.data.auth.storage.AuthStorage
import ru.drametra.app.data.model.CreateTrackStep
import ru.drametra.app.data.model.CrossingDirection
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.LatLng
import ru.drametra.app.data.model.LineAdjustment
import ru.drametra.app.data.model.Sector
import ru.drametra.app.data.model.SectorType
import ru.drametra.app.data.model.StartFinishLine
import ru.drametra.app.data.model.Track
import ru.drametra.app.data.model.TrackConfiguration
import ru.drametra.app.data.model.TrackDirection
import ru.drametra.app.data.model.TrackType
import ru.drametra.app.data.repository.TrackRepository
import ru.drametra.app.data.repository.TrackSyncRepository
import ru.drametra.app.service.IGpsDataProvider
import ru.drametra.app.ui.util.UiText
import ru.drametra.app.util.GeodesyUtils

/**
 * ViewModel for the "Create Track" screen.
 * Manages the state and lifecycle for the wizard flow of creating a new track.
 */
@HiltViewModel
class CreateTrackViewModel @Inject constructor(
    private val gpsProvider: IGpsDataProvider,
    private val trackRepository: TrackRepository,
    private val trackSyncRepository: TrackSyncRepository,
    private val authStorage: AuthStorage,
    private val authApi: AuthApi,
    private val gson: Gson,
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val _uiState = MutableStateFlow(CreateTrackUiState())
    val uiState: StateFlow<CreateTrackUiState> = _uiState.asStateFlow()

    /**
     * Read synchronously; null until the provider has a first fix.
     */
    val currentLocation: StateFlow<GpsPoint?> = gpsProvider.currentLocation

    /**
     * Sets the right point of the start/finish line to the current GPS location or the map center.
     */
    fun setRightPoint() {
        // When locked, the point comes from the latest GPS fix; with no fix yet this is null and
        // the call does nothing, so the step does not advance.
        val pointFromLock = if (_uiState.value.isLocationLocked) {
            currentLocation.value?.let { LatLng(it.latitude, it.longitude) }
        } else {
            // If unlocked, use the map center, falling back to the manual point
            _uiState.value.mapCenter ?: _uiState.value.manualPoint
        }
        pointFromLock?.let { point ->
            _uiState.update { currentState ->
                currentState.copy(
                    step = CreateTrackStep.SET_LEFT_POINT,
                    rightPoint = point,
                    manualPoint = null
                )
            }
        }
    }

    /**
     * Clears the right point set by the user and resets the step.
     */
    fun clearRightPoint() {
        // The left point is kept, so setting a new right point manually rebuilds the line
        // immediately.
        _uiState.update { currentState ->
            currentState.copy(rightPoint = null, startFinishLine = null, step = CreateTrackStep.SET_RIGHT_POINT)
        }
    }

    /**
     * Sets the right point manually.
     */
    fun setRightPointManually(point: LatLng) {
        // Если левая точка уже задана, сразу создаем линию, иначе линия остаётся null.
        _uiState.update { currentState ->
            currentState.copy(
                rightPoint = point,
                startFinishLine = currentState.leftPoint?.let { left -> createStartFinishLine(point, left) }
            )
        }
    }

    /**
     * Sets the left point of the start/finish line to the current GPS location or the map center.
     */
    fun setLeftPoint() {
        val pointFromLock = if (_uiState.value.isLocationLocked) {
            currentLocation.value?.let { LatLng(it.latitude, it.longitude) }
        } else {
            _uiState.value.mapCenter ?: _uiState.value.manualPoint
        }
        // The left point is accepted only when a right point already exists; otherwise nothing is
        // stored and the step stays unchanged.
        pointFromLock?.let { point ->
            _uiState.value.rightPoint?.let { right ->
                val line = createStartFinishLine(right, point)
                _uiState.update { currentState ->
                    currentState.copy(
                        step = CreateTrackStep.ADJUST_LINE,
                        leftPoint = point,
                        startFinishLine = line,
                        manualPoint = null
                    )
                }
            }
        }
    }

    /**
     * Clears the left point set by the user and resets the step.
     */
    fun clearLeftPoint() {
        // The right point is kept, so the next left point immediately produces a new line.
        _uiState.update { currentState ->
            currentState.copy(leftPoint = null, startFinishLine = null, step = CreateTrackStep.SET_LEFT_POINT)
        }
    }

    /**
     * Sets the left point manually.
     */
    fun setLeftPointManually(point: LatLng) {
        // Если правая точка уже задана, сразу создаем линию.
        _uiState.update { currentState ->
            val newLine = currentState.rightPoint?.let { right -> createStartFinishLine(right, point) }
            // The left point is stored even without a right point; the line stays null until both
            // are set, unlike setLeftPoint.
            currentState.copy(
                leftPoint = point,
                startFinishLine = newLine
            )
        }
    }

    /**
     * Sets a temporary "manual" point based on map interaction, before it's confirmed as a right or left point.
     */
    fun setManualPoint(latLng: LatLng) {
        _uiState.update { it.copy(manualPoint = latLng) }
    }

    /**
     * Creates a StartFinishLine object from two points with the default clockwise direction.
     */
    private fun createStartFinishLine(right: LatLng, left: LatLng): StartFinishLine {
        // Every new line starts clockwise; the opposite direction is produced only by
        // createTrack's reverse option.
        val direction = TrackDirection.CLOCKWISE // Initial default
        return StartFinishLine(
            rightPoint = right,
            leftPoint = left,
            direction = direction
        )
    }


    /**
     * Applies an adjustment to the existing start/finish line.
     */
    fun adjustLine(adjustment: LineAdjustment) {
        val currentLine = _uiState.value.startFinishLine ?: return

        val newLine = when (adjustment) {
            is LineAdjustment.Rotate -> {
                // To rotate, we need a pivot point (the center of the line)
                val centerLat = (currentLine.rightPoint.latitude + currentLine.leftPoint.latitude) / 2.0
                val centerLng = (currentLine.rightPoint.longitude + currentLine.leftPoint.longitude) / 2.0
                val centerPoint = LatLng(centerLat, centerLng)

                // Distance and bearing from the midpoint are kept per end, so rotating by
                // adjustment.degrees turns the line about its centre without changing either
                // half's length. The midpoint is a plain mean of lat/lng, not a geodesic midpoint.
                val distToRight = GeodesyUtils.calculateDistance(centerPoint, currentLine.rightPoint)
                val distToLeft = GeodesyUtils.calculateDistance(centerPoint, currentLine.leftPoint)
                
                val bearingToRight = GeodesyUtils.calculateBearing(centerPoint, currentLine.rightPoint)
                val bearingToLeft = GeodesyUtils.calculateBearing(centerPoint, currentLine.leftPoint)

                val newRight = GeodesyUtils.movePoint(centerPoint, bearingToRight + adjustment.degrees, distToRight)
                val newLeft = GeodesyUtils.movePoint(centerPoint, bearingToLeft + adjustment.degrees, distToLeft)

                currentLine.copy(rightPoint = newRight, leftPoint = newLeft)
            }
            is LineAdjustment.Extend -> {
                val (newRight, newLeft) = GeodesyUtils.extendLine(
                    currentLine.rightPoint, currentLine.leftPoint, adjustment.meters
                )
                currentLine.copy(rightPoint = newRight, leftPoint = newLeft)
            }
            is LineAdjustment.Shorten -> {
                // Shortening reuses extendLine with a negative length.
                val (newRight, newLeft) = GeodesyUtils.extendLine(
                    currentLine.rightPoint, currentLine.leftPoint, -adjustment.meters
                )
                currentLine.copy(rightPoint = newRight, leftPoint = newLeft)
            }
        }

        _uiState.update { it.copy(startFinishLine = newLine) }
    }

    /**
     * Confirms that the user has set and adjusted the start/finish line.
     */
    fun confirmStartFinishLine() {
        _uiState.update { currentState ->
            currentState.copy(step = CreateTrackStep.ENTER_DETAILS)
        }
    }

    /**
     * Creates a new track configuration, saves the track to the database and syncs tracks.
     * @param createReverse If true, creates both clockwise and counter-clockwise configurations.
     *                      If false, creates only one configuration based on the current direction.
     * @param trackName The base name for the track.
     */
    fun createTrack(createReverse: Boolean = false, trackName: String) {
        viewModelScope.launch {
            // Loading is raised before the null check, so the early return must clear it again.
            _uiState.update { it.copy(isCreating = true, error = null) }
            val line = _uiState.value.startFinishLine
            if (line == null) {
                _uiState.update { it.copy(isCreating = false, error = UiText.Res(R.string.error_start_finish_line_not_set)) }
                return@launch
            }

            try {
                // Get current user ID for track ownership
                val authState = authStorage.authState.first()
                // Tracks created while logged out get a null ownerId.
                val currentUserId = if (authState.isLoggedIn) authState.traits?.id else null

                // Create configurations based on user's choice
                val trackConfigs = if (createReverse) {
                    // With the reverse option, clockwise maps to a FORWARD crossing and
                    // counter-clockwise to BACKWARD, so both tracks share the same two points.
                    // Missing right or left points throw inside this try and reach the user as the
                    // error message.
                    listOf(
                        createTrackConfiguration(TrackDirection.CLOCKWISE, trackName),
                        createTrackConfiguration(TrackDirection.COUNTERCLOCKWISE, "$trackName (обратка)")
                    )
                } else {
                    // Without the reverse option the line's own direction is used, which
                    // createStartFinishLine always sets to clockwise.
                    listOf(createTrackConfiguration(line.direction, trackName))
                }

                // Create a track for each configuration
                val createdTracks = trackConfigs.map { (config, name) ->
                    // Generate new UUID for each track
                    val newTrackId = UUID.randomUUID().toString()
                    
                    // Each track gets its own UUID, and configJson holds a one-element list with
                    // its configuration. Blank description, country and city are stored as null
                    // rather than empty strings.
                    Track(
                        trackId = newTrackId,
                        name = name,
                        configurationsJson = gson.toJson(listOf(config)),
                        minLapTimeSeconds = config.minLapTimeSeconds,
                        type = TrackType.USER,
                        ownerId = currentUserId,
                        isPublic = false, // Default to private
                        createdAt = LocalDateTime.now(),
                        updatedAt = LocalDateTime.now(),
                        needsSync = false,
                        description = _uiState.value.trackDescription.takeIf { it.isNotBlank() },
                        country = _uiState.value.trackCountry.takeIf { it.isNotBlank() },
                        city = _uiState.value.trackCity.takeIf { it.isNotBlank() },
                        crossingsPerLap = config.crossingsPerLap.coerceIn(1, 10)
                    )
                }

                // Insert all tracks into database
                createdTracks.forEach { trackRepository.insertTrack(it) }

                // Sync runs only after every track is inserted; if it throws, the local rows
                // remain and the wizard stays on its current step with an error.
                trackSyncRepository.syncTracks()

                // ID первой созданной трассы с учётом сопоставления после синхронизации
                val createdTrackId = createdTracks.firstOrNull()?.trackId
                // Sync can replace local track IDs with new ones, so the stored createdTrackId is
                // looked up in the mapping and falls back to the local UUID when no entry exists.
                // Only the first created track's ID is kept, so later sharing updates apply to the
                // clockwise (or single) track only.
                val idMapping = trackSyncRepository.getLastCreatedTrackIdMapping()
                val finalTrackId = createdTrackId?.let { idMapping[it] ?: it }

                _uiState.update { it.copy(
                    step = CreateTrackStep.SET_SHARING,
                    isCreating = false,
                    createdTrackId = finalTrackId
                ) }
            } catch (e: Exception) {
                // Any failure clears the loading flag; the exception message is shown when
                // present, otherwise the generic creation error.
                _uiState.update { it.copy(isCreating = false, error = e.message?.let { UiText.Dynamic(it) } ?: UiText.Res(R.string.error_creating_track)) }
            }
        }
    }

    /**
     * Helper class for track configuration with name
     */
    private data class TrackConfigWithName(
        val config: TrackConfiguration,
        val name: String
    )

    /**
     * Creates a TrackConfiguration from the current state with a specified direction and name
     */
    private fun createTrackConfiguration(direction: TrackDirection, name: String): TrackConfigWithName {
        // The start/finish line is built from the adjusted line's points
        val startLine = Sector(
            type = SectorType.FLAG,
            rightPoint = _uiState.value.startFinishLine?.rightPoint ?: throw IllegalArgumentException("Original points are required"),
            leftPoint = _uiState.value.startFinishLine?.leftPoint ?: throw IllegalArgumentException("Original points are required"),
            crossingDirection = when (direction) {
                TrackDirection.CLOCKWISE -> CrossingDirection.FORWARD
                TrackDirection.COUNTERCLOCKWISE -> CrossingDirection.BACKWARD
            }
        )

        val config = TrackConfiguration(
            id = java.util.UUID.randomUUID().toString(),
            direction = direction,
            sectors = listOf(startLine), // Only the start/finish line
            minLapTimeSeconds = _uiState.value.minLapTimeSecondsInput.toIntOrNull()?.coerceIn(5, 600) ?: 30,
            crossingsPerLap = _uiState.value.crossingsPerLapInput.toIntOrNull()?.coerceIn(1, 10) ?: 1
        )

        return TrackConfigWithName(config, name)
    }

    fun setTrackName(name: String) {
        _uiState.update { it.copy(trackName = name) }
    }

    fun setTrackDescription(description: String) {
        _uiState.update { it.copy(trackDescription = description) }
    }

    fun setTrackCountry(country: String) {
        _uiState.update { it.copy(trackCountry = country) }
    }

    fun setTrackCity(city: String) {
        _uiState.update { it.copy(trackCity = city) }
    }

    fun setMinLapTimeSecondsInput(seconds: String) {
        // Ограничим ввод только цифрами
        if (seconds.all { it.isDigit() }) {
            _uiState.update { it.copy(minLapTimeSecondsInput = seconds) }
        }
    }

    fun setCrossingsPerLapInput(crossings: String) {
        // Ограничим ввод только цифрами
        if (crossings.all { it.isDigit() }) {
            _uiState.update { it.copy(crossingsPerLapInput = crossings) }
        }
    }

    /**
     * Toggles the lock state for the map center.
     */
    fun toggleLocationLock() {
        _uiState.update { currentState ->
            val newIsLocked = !currentState.isLocationLocked
            currentState.copy(
                isLocationLocked = newIsLocked,
                // При включении блокировки центр берём из текущей GPS-точки,
                // при выключении оставляем прежний центр карты
                mapCenter = if (newIsLocked) {
                    // Locking with no GPS fix sets mapCenter to null, so a later unlocked
                    // setRightPoint/setLeftPoint falls back to manualPoint.
                    currentLocation.value?.let { LatLng(it.latitude, it.longitude) }
                } else {
                    currentState.mapCenter
                }
            )
        }
    }

    /**
     * Updates the physical center of the map display.
     */
    fun setMapCenter(latLng: LatLng) {
        _uiState.update { 
            it.copy(
                mapCenter = latLng
            ) 
        }
    }

    /**
     * Sets the lock state to false. Used when the user manually moves the map
     * while the lock was active.
     */
    fun onMapMovedByUser() {
        // Only the lock is cleared; mapCenter keeps its value until setMapCenter is called.
        _uiState.update { currentState ->
            if (currentState.isLocationLocked) {
                // Пользователь двинул карту — отключаем замок.
                currentState.copy(
                    isLocationLocked = false,
                )
            } else {
                currentState
            }
        }
    }

    /**
     * Toggles the state of the map type (Street/Satellite).
     */
    fun toggleMapType() {
        _uiState.update { currentState ->
            val newType = when (currentState.mapType) {
                MapType.MAP -> MapType.SATELLITE
                MapType.SATELLITE -> MapType.MAP
            }
            currentState.copy(mapType = newType)
        }
    }

    /**
     * Searches for a user by email address.
     * Requires an authentication token.
     */
    fun searchUserByEmail(email: String, onResult: (Result<UserSearchResult>) -> Unit) {
        viewModelScope.launch {
            // Get access token from auth storage
            val token = authStorage.getAccessToken() ?: authStorage.getToken()
            if (token.isNullOrBlank()) {
                onResult(Result.failure(Exception(context.getString(R.string.error_not_authorized))))
                return@launch
            }

            // The null-data exception also passes through recoverCatching and keeps its message
            // via the non-HTTP branch. Every failure is rewrapped as a plain Exception carrying
            // only a message.
            val result = runCatching {
                val response = authApi.searchUserByEmail(
                    email = email.trim(),
                    authorization = "Bearer $token"
                )
                response.data ?: throw Exception(context.getString(R.string.error_user_not_found))
            }.recoverCatching { e ->
                val errorMessage = when (e) {
                    is HttpException -> when (e.code()) {
                        // 404 and 400 get dedicated messages; other HTTP codes use the response
                        // status message, with the generic search error as fallback.
                        404 -> context.getString(R.string.error_user_not_found_by_email)
                        400 -> context.getString(R.string.track_sharing_email_required_error)
                        else -> e.message() ?: context.getString(R.string.track_sharing_search_error)
                    }
                    else -> e.message ?: context.getString(R.string.track_sharing_search_error)
                }
                throw Exception(errorMessage)
            }
            // The callback runs on viewModelScope's dispatcher, so it is safe to touch UI from it.
            onResult(result)
        }
    }

    /**
     * Updates sharing settings for the created track.
     * @param addTeamIds List of team IDs to add
     * @param removeTeamIds List of team IDs to remove
     * @param addUserIds List of user IDs to add
     * @param removeUserIds List of user IDs to remove
     * @param isPublic Public sharing setting
     */
    fun updateTrackSharing(
        isPublic: Boolean? = null,
        addUserIds: List<String> = emptyList(),
        removeUserIds: List<String> = emptyList(),
        addTeamIds: List<String> = emptyList(),
        removeTeamIds: List<String> = emptyList()
    ) {
        viewModelScope.launch {
            // Does nothing until createTrack has succeeded and stored a track ID.
            val trackId = _uiState.value.createdTrackId ?: return@launch
            
            try {
                trackSyncRepository.updateTrackSharing(
                    trackId = trackId,
                    isPublic = isPublic,
                    addUserIds = addUserIds,
                    removeUserIds = removeUserIds,
                    addTeamIds = addTeamIds,
                    removeTeamIds = removeTeamIds
                ).getOrThrow()
            } catch (e: Exception) {
                // Failure only sets the error; no loading flag is used for sharing updates.
                _uiState.update { it.copy(error = e.message?.let { UiText.Dynamic(it) } ?: UiText.Res(R.string.error_updating_sharing)) }
            }
        }
    }

    /**
     * Called when the sharing settings are complete and the track has been saved.
     */
    fun finishTrackCreation() {
        _uiState.update {
            // Сбрасываем сразу ВСЁ к начальному состоянию
            CreateTrackUiState()
        }
    }

    /**
     * Moves the wizard to the next step.
     */
    fun nextStep() {
        // SET_SHARING is terminal. setRightPoint, setLeftPoint and confirmStartFinishLine set
        // steps directly, the last skipping CONFIRM_DIRECTION.
        val nextStep = when (_uiState.value.step) {
            CreateTrackStep.SET_RIGHT_POINT -> CreateTrackStep.SET_LEFT_POINT
            CreateTrackStep.SET_LEFT_POINT -> CreateTrackStep.ADJUST_LINE
            CreateTrackStep.ADJUST_LINE -> CreateTrackStep.CONFIRM_DIRECTION
            CreateTrackStep.CONFIRM_DIRECTION -> CreateTrackStep.ENTER_DETAILS
            CreateTrackStep.ENTER_DETAILS -> CreateTrackStep.SET_SHARING
            CreateTrackStep.SET_SHARING -> CreateTrackStep.SET_SHARING
        }
        _uiState.update { currentState ->
            currentState.copy(step = nextStep)
        }
    }

    fun previousStep() {
        // Going back never clears points or the line; SET_RIGHT_POINT stays where it is.
        val prevStep = when (_uiState.value.step) {
            CreateTrackStep.SET_RIGHT_POINT -> CreateTrackStep.SET_RIGHT_POINT
            CreateTrackStep.SET_LEFT_POINT -> CreateTrackStep.SET_RIGHT_POINT
            CreateTrackStep.ADJUST_LINE -> CreateTrackStep.SET_LEFT_POINT
            CreateTrackStep.CONFIRM_DIRECTION -> CreateTrackStep.ADJUST_LINE
            CreateTrackStep.ENTER_DETAILS -> CreateTrackStep.CONFIRM_DIRECTION
            CreateTrackStep.SET_SHARING -> CreateTrackStep.ENTER_DETAILS
        }
        _uiState.update { currentState ->
            currentState.copy(step = prevStep)
        }
    }

    fun reset() {
        _uiState.value = CreateTrackUiState()
    }
}
