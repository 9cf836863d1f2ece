package ru.drametra.app.data.model

/**
 * Модель для представления сектора на карте
 */
data class Sector(
    val type: SectorType,
    val rightPoint: LatLng, // правая точка линии
    val leftPoint: LatLng,   // левая точка линии
    val crossingDirection: CrossingDirection? = null // направление пересечения
) {
    // Точки линии: правая и левая
    val points: List<LatLng> get() = listOf(rightPoint, leftPoint)
}
