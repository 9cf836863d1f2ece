/*
 * One user match: id and email always present, displayName may be null.
 */
package ru.drametra.app.data.auth.model

data class UserSearchResult(
    val id: String,
    val email: String,
    val displayName: String? = null
)
