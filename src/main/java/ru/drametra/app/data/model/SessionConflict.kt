package ru.drametra.app.data.model

// Конфликт версий сессии
data class SessionConflict(
    val sessionId: Long,
    val localSession: Session,
    val remoteSession: Session,
    val conflictType: ConflictType
)
