package ru.drametra.app.data.model

/**
 * Линия Старт/Финиш
 * Представлена двумя точками (правая и левая относительно направления движения)
 */
data class StartFinishLine(
    val rightPoint: LatLng,   // Правая точка линии (если смотреть по ходу движения)
    val leftPoint: LatLng,    // Левая точка линии
    val direction: TrackDirection
)
