package ru.drametra.app.ui.viewmodel

import java.time.LocalDateTime

import ru.drametra.app.data.model.LatLng
import ru.drametra.app.data.model.SectorType

/**
 * Маркер пересечения
 */
data class CrossingMarker(
    val coordinates: LatLng,
    val speed: Float,
    val acceleration: Float,
    val confidence: Float,
    val type: SectorType,
    val timestamp: LocalDateTime
)
