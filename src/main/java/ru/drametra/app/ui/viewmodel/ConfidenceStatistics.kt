package ru.drametra.app.ui.viewmodel

/**
 * Статистика уверенности пересечений
 */
data class ConfidenceStatistics(
    val averageConfidence: Float,
    val lowConfidenceCount: Int,
    val totalCrossings: Int
)
