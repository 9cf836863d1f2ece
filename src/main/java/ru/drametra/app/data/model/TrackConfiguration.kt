package ru.drametra.app.data.model

/**
 * Конфигурация трека
 */
data class TrackConfiguration(
    val id: String,
    val direction: TrackDirection,
    val sectors: List<Sector>,
    val minLapTimeSeconds: Int = 30,  // Минимальное время круга
    val crossingsPerLap: Int = 1      // Количество пересечений для круга
)
