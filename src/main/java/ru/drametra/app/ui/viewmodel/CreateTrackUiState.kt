/*
 * Holds the immutable state of the track-creation screen: the current step, the right and left
 * points, a start/finish line, text fields for the track details, a creating flag, an optional
 * error, map placement settings and the id of the created track.
 */
package ru.drametra.app.ui.viewmodel

import ru.drametra.app.data.model.CreateTrackStep
import ru.drametra.app.data.model.LatLng
import ru.drametra.app.data.model.StartFinishLine
import ru.drametra.app.ui.util.UiText

/**
 * Minimum lap time and crossings per lap are kept as raw strings defaulting to "30" and "1", so
 * input can be held exactly as typed.
 */
data class CreateTrackUiState(
    val step: CreateTrackStep = CreateTrackStep.SET_RIGHT_POINT,
    val rightPoint: LatLng? = null,
    val leftPoint: LatLng? = null,
    val startFinishLine: StartFinishLine? = null,
    val trackName: String = "",
    val trackDescription: String = "",
    val trackCountry: String = "",
    val trackCity: String = "",
    val minLapTimeSecondsInput: String = "30",
    val crossingsPerLapInput: String = "1",
    val isCreating: Boolean = false,
    val error: UiText? = null,
    
    val manualPoint: LatLng? = null, // Точка, расположенная вручную
    val isLocationLocked: Boolean = true, // Блокировать точку на местоположении
    val mapCenter: LatLng? = null, // Центр карты
    val mapType: MapType = MapType.SATELLITE, // Тип карты для создания трассы
    
    // ID созданной трассы
    val createdTrackId: String? = null
)
