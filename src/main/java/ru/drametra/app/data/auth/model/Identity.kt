/*
 * Identity whose id and traits are both optional and null by default.
 */
package ru.drametra.app.data.auth.model

data class Identity(
    val id: String? = null,
    val traits: Traits? = null
)
