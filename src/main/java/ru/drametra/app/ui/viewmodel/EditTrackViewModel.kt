/*
 * Loads one track by the id passed in navigation arguments, lets the user edit its text fields,
 * lap settings and start/finish line, then saves, syncs or deletes it. Every change goes through
 * one immutable EditTrackUiState held in a StateFlow; each setter replaces it with a copy. Loading
 * builds the editable line from the FLAG sector of the first configuration, and saving writes that
 * line back into the configurations JSON before updating the track. Move and rotate calls work
 * only once a line exists, and save and delete do nothing until a track has loaded and it is
 * editable.
 */
package ru.drametra.app.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.drametra.app.R
import ru.drametra.app.data.auth.storage.AuthStorage
import ru.drametra.app.data.model.CrossingDirection
import ru.drametra.app.data.model.LatLng
import ru.drametra.app.data.model.Sector
import ru.drametra.app.data.model.SectorType
import ru.drametra.app.data.model.StartFinishLine
import ru.drametra.app.data.model.Track
import ru.drametra.app.data.model.TrackDirection
import ru.drametra.app.data.model.TrackType
import ru.drametra.app.data.repository.TrackRepository
import ru.drametra.app.ui.util.UiText
import ru.drametra.app.util.GeodesyUtils

/**
 * EditTrackViewModel - ViewModel для экрана редактирования трассы
 * 
 * Управляет состоянием редактирования пользовательской трассы
 */
@HiltViewModel
class EditTrackViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val trackRepository: TrackRepository,
    private val authStorage: AuthStorage,
    private val gson: Gson
) : ViewModel() {
    
    /**
     * Read once at construction; if the argument is missing, checkNotNull throws
     * IllegalStateException and the ViewModel is never created.
     */
    private val trackId: String = checkNotNull(savedStateHandle["trackId"]) { "trackId is required" }
    
    /**
     * Every write uses update, which retries its lambda on concurrent change, so two quick edits
     * cannot overwrite each other.
     */
    private val _uiState = MutableStateFlow(EditTrackUiState())
    val uiState: StateFlow<EditTrackUiState> = _uiState.asStateFlow()
    
    init {
        loadTrack()
    }
    
    /**
     * Runs the same load again, which clears any earlier error and sets isLoading before fetching.
     */
    fun retry() {
        loadTrack()
    }
    
    /**
     * Fetches the track and its configurations, derives the lap crossings count, read-only flag
     * and start/finish line, then fills the form fields in one state update; any exception becomes
     * an error message with isLoading cleared.
     */
    private fun loadTrack() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                val track = trackRepository.getTrackById(trackId)
                // An unknown id ends the coroutine here with a not-found error, leaving the form
                // fields at their defaults.
                if (track == null) {
                    _uiState.update { it.copy(isLoading = false, error = UiText.Res(R.string.error_track_not_found)) }
                    return@launch
                }
                val configs = trackRepository.getTrackConfigurations(track)
                val firstConfig = configs.firstOrNull()
                // Берём crossingsPerLap из БД (track или первой конфигурации), clamp 1..10.
                // Дефолт — 1.
                val crossingsPerLap = when {
                    // Examples: track value 15 gives 10; track value 0 with a first config holding
                    // 3 gives 3; a first config holding 0 gives 1; no configs and track value 0
                    // gives 1.
                    track.crossingsPerLap > 0 -> track.crossingsPerLap.coerceIn(1, 10)
                    firstConfig != null -> firstConfig.crossingsPerLap.coerceIn(1, 10)
                    else -> 1
                }
                // first() suspends until authState emits, then takes that single session; a
                // missing user leaves userId null.
                val authSession = authStorage.authState.first()
                val userId = authSession.traits?.id
                // Non-USER tracks are always read-only; a USER track is editable when it has no
                // owner or its owner matches userId, so a null userId with a set ownerId is
                // read-only.
                val isReadOnly = track.type != TrackType.USER ||
                    (track.ownerId != null && track.ownerId != userId)
                // With no configuration or no FLAG sector the line stays null, and the move and
                // rotate methods then leave the state unchanged.
                val line = firstConfig?.let { config ->
                    val flagSector = config.sectors.find { it.type == SectorType.FLAG }
                    if (flagSector != null)
                        StartFinishLine(flagSector.rightPoint, flagSector.leftPoint, config.direction)
                    else null
                }
                // Null text fields become empty strings here; save turns empty strings back into
                // null.
                _uiState.update {
                    it.copy(
                        track = track,
                        name = track.name,
                        description = track.description ?: "",
                        country = track.country ?: "",
                        city = track.city ?: "",
                        // Число хранится в БД, в поле ввода показываем как число.
                        minLapTimeSecondsInput = track.minLapTimeSeconds.toString(),
                        crossingsPerLapInput = crossingsPerLap.toString(),
                        startFinishLine = line,
                        isReadOnly = isReadOnly,
                        isLoading = false,
                        error = null
                    )
                }
            } catch (e: Exception) {
                // The exception's own message is shown when present, otherwise the generic loading
                // error resource.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = e.message?.let { msg -> UiText.Dynamic(msg) }
                            ?: UiText.Res(R.string.error_loading_track)
                    )
                }
            }
        }
    }
    
    fun setName(name: String) {
        _uiState.update { it.copy(name = name) }
    }
    
    fun setDescription(description: String) {
        _uiState.update { it.copy(description = description) }
    }
    
    fun setCountry(country: String) {
        _uiState.update { it.copy(country = country) }
    }
    
    fun setCity(city: String) {
        _uiState.update { it.copy(city = city) }
    }
    
    /**
     * Input with a non-digit is dropped and the previous text stays; range limits are applied only
     * in save, so "3" is kept here and stored as 5.
     */
    fun setMinLapTimeSecondsInput(input: String) {
        // Допускаем ввод только цифр (время в секундах, напр. 60, 90, 120).
        if (input.isEmpty() || input.all { c -> c.isDigit() }) {
            _uiState.update { it.copy(minLapTimeSecondsInput = input) }
        }
    }
    
    /**
     * An empty field or a number too large for Int, which toIntOrNull turns into null, makes save
     * fall back to the track's value.
     */
    fun setCrossingsPerLapInput(input: String) {
        // Только цифры. Пустой допустим (при сохранении возьмётся значение трассы).
        if (input.isEmpty() || input.all { it.isDigit() }) {
            _uiState.update { it.copy(crossingsPerLapInput = input) }
        }
    }
    
    /**
     * Replaces the whole line, and passing null removes it, so save then skips the FLAG sector
     * update.
     */
    fun setStartFinishLine(line: StartFinishLine?) {
        _uiState.update { it.copy(startFinishLine = line) }
    }
    
    /** Установить точку правого края линии. */
    fun setStartFinishLineRightPoint(point: LatLng) {
        // Safe-call copy keeps a null line null, so without a line this setter changes nothing.
        _uiState.update { state ->
            state.copy(
                startFinishLine = state.startFinishLine?.copy(rightPoint = point)
            )
        }
    }
    
    /** Установить точку левого края линии. */
    fun setStartFinishLineLeftPoint(point: LatLng) {
        _uiState.update { state ->
            state.copy(
                startFinishLine = state.startFinishLine?.copy(leftPoint = point)
            )
        }
    }
    
    /**
     * Only changes the direction; save maps it to the FLAG sector's crossing direction.
     */
    fun setStartFinishLineDirection(direction: TrackDirection) {
        _uiState.update { state ->
            state.copy(
                startFinishLine = state.startFinishLine?.copy(direction = direction)
            )
        }
    }
    
    /**
     * Bearings are in degrees clockwise from north, as used by GeodesyUtils.movePoint.
     */
    enum class LineMoveDirection { NORTH, SOUTH, WEST, EAST }
    private fun bearingForDirection(direction: LineMoveDirection): Double = when (direction) {
        LineMoveDirection.NORTH -> 0.0
        LineMoveDirection.SOUTH -> 180.0
        LineMoveDirection.WEST -> 270.0
        LineMoveDirection.EAST -> 90.0
    }
    
    /** Сдвинуть правую точку линии на заданное направление. */
    fun moveStartFinishLineRightPoint(direction: LineMoveDirection) {
        // Each call shifts the right point by STEP_METERS (0.5 m) along the chosen bearing; two
        // presses move it 1 m.
        _uiState.update { state ->
            val line = state.startFinishLine ?: return@update state
            val bearing = bearingForDirection(direction)
            state.copy(
                startFinishLine = line.copy(
                    rightPoint = GeodesyUtils.movePoint(line.rightPoint, bearing, STEP_METERS)
                )
            )
        }
    }
    
    /** Сдвинуть левую точку линии на заданное направление. */
    fun moveStartFinishLineLeftPoint(direction: LineMoveDirection) {
        _uiState.update { state ->
            val line = state.startFinishLine ?: return@update state
            val bearing = bearingForDirection(direction)
            state.copy(
                startFinishLine = line.copy(
                    leftPoint = GeodesyUtils.movePoint(line.leftPoint, bearing, STEP_METERS)
                )
            )
        }
    }
    
    /** Повернуть линию влево вокруг центра на ROTATE_DEGREES. */
    fun rotateStartFinishLineLeft() {
        // Center is the plain average of both points' latitude and longitude; each point keeps its
        // distance from it while its bearing drops by ROTATE_DEGREES, so a point at bearing 90
        // moves to 89, a counterclockwise turn.
        _uiState.update { state ->
            val line = state.startFinishLine ?: return@update state
            val center = LatLng(
                (line.rightPoint.latitude + line.leftPoint.latitude) / 2,
                (line.rightPoint.longitude + line.leftPoint.longitude) / 2
            )
            val bearingRight = GeodesyUtils.calculateBearing(center, line.rightPoint)
            val distRight = GeodesyUtils.calculateDistance(center, line.rightPoint)
            val bearingLeft = GeodesyUtils.calculateBearing(center, line.leftPoint)
            val distLeft = GeodesyUtils.calculateDistance(center, line.leftPoint)
            val newRight = GeodesyUtils.movePoint(center, bearingRight - ROTATE_DEGREES, distRight)
            val newLeft = GeodesyUtils.movePoint(center, bearingLeft - ROTATE_DEGREES, distLeft)
            state.copy(
                startFinishLine = line.copy(rightPoint = newRight, leftPoint = newLeft)
            )
        }
    }
    
    /** Повернуть линию вправо вокруг центра на ROTATE_DEGREES. */
    fun rotateStartFinishLineRight() {
        // Same as rotating left but adds ROTATE_DEGREES, so a point at bearing 90 moves to 91, a
        // clockwise turn.
        _uiState.update { state ->
            val line = state.startFinishLine ?: return@update state
            val center = LatLng(
                (line.rightPoint.latitude + line.leftPoint.latitude) / 2,
                (line.rightPoint.longitude + line.leftPoint.longitude) / 2
            )
            val bearingRight = GeodesyUtils.calculateBearing(center, line.rightPoint)
            val distRight = GeodesyUtils.calculateDistance(center, line.rightPoint)
            val bearingLeft = GeodesyUtils.calculateBearing(center, line.leftPoint)
            val distLeft = GeodesyUtils.calculateDistance(center, line.leftPoint)
            val newRight = GeodesyUtils.movePoint(center, bearingRight + ROTATE_DEGREES, distRight)
            val newLeft = GeodesyUtils.movePoint(center, bearingLeft + ROTATE_DEGREES, distLeft)
            state.copy(
                startFinishLine = line.copy(rightPoint = newRight, leftPoint = newLeft)
            )
        }
    }
    
    /**
     * Only clears the message; loading, saving and success flags keep their values.
     */
    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }
    
    /**
     * Reads a snapshot of the state synchronously, so edits made after this call are not part of
     * the save; it returns silently before load completes or for read-only tracks.
     */
    fun save() {
        val state = _uiState.value
        val track = state.track ?: return
        if (state.isReadOnly) return
        
        // A line shorter than 1 m, for example two points 0.5 m apart, stops the save with an
        // error before any coroutine starts.
        if (state.startFinishLine != null) {
            val line = state.startFinishLine!!
            val distance = GeodesyUtils.calculateDistance(line.rightPoint, line.leftPoint)
            // Минимальная длина линии старт/финиш — 1 метр.
            if (distance < 1.0) {
                _uiState.update { it.copy(error = UiText.Res(R.string.error_start_finish_line_min_distance)) }
                return
            }
        }
        
        viewModelScope.launch {
            try {
                // Below, minimum lap time is clamped to 5..600 seconds, so "3" becomes 5 and "900"
                // becomes 600; an empty or unparsable field keeps the track's value without
                // clamping.
                _uiState.update { it.copy(isSaving = true, error = null) }
                // Время на круг хранится числом (секунды), clamp 5..600.
                val minLapTimeSeconds = state.minLapTimeSecondsInput.toIntOrNull()?.coerceIn(5, 600)
                    ?: track.minLapTimeSeconds
                // crossingsPerLap: 1..10, по умолчанию — значение трассы
                val crossingsPerLap = state.crossingsPerLapInput.toIntOrNull()?.coerceIn(1, 10)
                    ?: track.crossingsPerLap.coerceIn(1, 10)
                
                // Configurations are read again from the repository rather than from the state; if
                // there are none, the stored JSON is kept unchanged and the edited line is not
                // stored in it.
                val existingConfigs = trackRepository.getTrackConfigurations(track)
                val configurationsJson = if (existingConfigs.isEmpty()) {
                    track.configurationsJson
                } else {
                    // With a line, only the first configuration gets the new direction, FLAG
                    // sector and minimum lap time, while the rest get only crossingsPerLap;
                    // without a line, every configuration gets both numbers.
                    val updatedConfigurations = if (state.startFinishLine != null) {
                        val line = state.startFinishLine!!
                        val updatedSector = Sector(
                            type = SectorType.FLAG,
                            rightPoint = line.rightPoint,
                            leftPoint = line.leftPoint,
                            crossingDirection = when (line.direction) {
                                // Clockwise maps to forward crossing and counterclockwise to
                                // backward.
                                TrackDirection.CLOCKWISE -> CrossingDirection.FORWARD
                                TrackDirection.COUNTERCLOCKWISE -> CrossingDirection.BACKWARD
                            }
                        )
                        
                        val firstConfig = existingConfigs.first()
                        // Every FLAG sector in the first configuration is swapped for the new one;
                        // if none exists, the new sector is appended after the others.
                        val updatedSectors = firstConfig.sectors.map { sector ->
                            if (sector.type == SectorType.FLAG) updatedSector else sector
                        }.let { sectors ->
                            if (sectors.none { it.type == SectorType.FLAG }) sectors + updatedSector
                            else sectors
                        }
                        val updatedFirstConfig = firstConfig.copy(
                            direction = line.direction,
                            sectors = updatedSectors,
                            minLapTimeSeconds = minLapTimeSeconds,
                            crossingsPerLap = crossingsPerLap
                        )
                        listOf(updatedFirstConfig) + existingConfigs.drop(1).map {
                            it.copy(crossingsPerLap = crossingsPerLap)
                        }
                    } else {
                        existingConfigs.map {
                            it.copy(minLapTimeSeconds = minLapTimeSeconds, crossingsPerLap = crossingsPerLap)
                        }
                    }
                    // The updated list replaces the whole configurations JSON stored on the track.
                    gson.toJson(updatedConfigurations)!!
                }
                
                // Empty description, country and city become null, while the name is saved as
                // typed, even if empty.
                val updatedTrack = track.copy(
                    name = state.name,
                    configurationsJson = configurationsJson,
                    minLapTimeSeconds = minLapTimeSeconds,
                    description = state.description.ifEmpty { null },
                    country = state.country.ifEmpty { null },
                    city = state.city.ifEmpty { null },
                    crossingsPerLap = crossingsPerLap
                )
                
                // The local update happens first; syncTracks runs only afterwards and only for
                // USER tracks, and a failure in either ends in the catch below.
                trackRepository.updateTrack(updatedTrack)
                if (track.type == TrackType.USER) {
                    trackRepository.syncTracks()
                }
                
                // saveSuccess tells the screen the save finished, and the stored track becomes the
                // updated copy so a later save starts from it.
                _uiState.update {
                    it.copy(
                        track = updatedTrack,
                        isSaving = false,
                        error = null,
                        saveSuccess = true
                    )
                }
            } catch (e: Exception) {
                // isSaving is reset so the user can try again; saveSuccess keeps its previous
                // value.
                _uiState.update {
                    it.copy(
                        isSaving = false,
                        error = e.message?.let { msg -> UiText.Dynamic(msg) }
                            ?: UiText.Res(R.string.error_saving)
                    )
                }
            }
        }
    }
    
    /**
     * onDeleted runs inside viewModelScope and only after the repository call returns normally; a
     * failure shows an error instead and the callback is not called.
     */
    fun deleteTrack(onDeleted: () -> Unit) {
        val state = _uiState.value
        val track = state.track ?: return
        if (state.isReadOnly) return
        
        viewModelScope.launch {
            try {
                trackRepository.deleteTrack(track.trackId)
                onDeleted()
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        error = e.message?.let { msg -> UiText.Dynamic(msg) }
                            ?: UiText.Res(R.string.error_deleting)
                    )
                }
            }
        }
    }
    
    private companion object {
        /**
         * Degrees turned by one rotate call; STEP_METERS is the distance one move call shifts a
         * point.
         */
        private const val ROTATE_DEGREES = 1.0
        /** Шаг перемещения точек линии, в метрах. */
        private const val STEP_METERS = 0.5
    }
}
