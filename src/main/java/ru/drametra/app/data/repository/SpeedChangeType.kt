package ru.drametra.app.data.repository

/**
 * Тип изменения скорости
 */
enum class SpeedChangeType {
    /**
     * Declaration order fixes each constant's ordinal.
     */
    ACCELERATION, // ускорение
    DECELERATION, // замедление
    NEUTRAL       // без изменений
}
