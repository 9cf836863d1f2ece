package ru.drametra.app.data.model

/**
 * Outcome chosen when local and remote versions of data disagree.
 */
enum class ConflictResolution {
    USE_LOCAL,      // Использовать локальную версию
    USE_REMOTE,     // Использовать удаленную версию
    CREATE_COPY     // Создать копию
}
