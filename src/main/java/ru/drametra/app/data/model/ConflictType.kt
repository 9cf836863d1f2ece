package ru.drametra.app.data.model

/**
 * Kind of disagreement found between local and remote data.
 */
enum class ConflictType {
    VERSION_MISMATCH,    // Версии не совпадают
    DELETED_LOCALLY,     // Удалено локально, изменено удаленно
    DELETED_REMOTELY,    // Удалено удаленно, изменено локально
    TRACK_MISSING       // Трек не найден
}
