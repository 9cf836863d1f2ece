package ru.drametra.app.data.model

/**
 * Типы секторов на карте
 */
enum class SectorType {
    /**
     * Declaration order sets ordinals, so reordering changes ordinal-based values.
     */
    START,    // Старт
    FINISH,   // Финиш
    FLAG,     // Флаг
    SECTOR    // Сектор
}
