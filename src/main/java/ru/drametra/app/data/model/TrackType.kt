package ru.drametra.app.data.model

/**
 * Тип трека
 */
enum class TrackType {
    /**
     * Reordering these constants changes their ordinal values.
     */
    SYSTEM,     // Системный трек
    USER,       // Пользовательский трек
    SHARED      // Трек, которым поделились
}
