/*
 * Person name with optional first and last parts, both defaulting to null.
 */
package ru.drametra.app.data.auth.model

data class Name(
    val first: String? = null,
    val last: String? = null
)
