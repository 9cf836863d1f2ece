package ru.drametra.app.data.auth.model

/** Identity traits as the backend sends and takes them. */
data class Traits(
    val email: String? = null,
    val name: Name? = null,
    val nickname: String? = null
)
