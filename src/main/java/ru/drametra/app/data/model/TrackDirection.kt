package ru.drametra.app.data.model

/**
 * Направление движения по треку
 */
enum class TrackDirection {
    /**
     * Reordering these constants changes their ordinal values.
     */
    CLOCKWISE,          // По часовой стрелке
    COUNTERCLOCKWISE    // Против часовой стрелки
}
