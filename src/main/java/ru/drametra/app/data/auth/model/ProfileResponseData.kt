/*
 * Profile payload that requires an id, traits and active flag, none nullable.
 */
package ru.drametra.app.data.auth.model

data class ProfileResponseData(
    val id: String,
    val traits: Traits,
    val active: Boolean
)
