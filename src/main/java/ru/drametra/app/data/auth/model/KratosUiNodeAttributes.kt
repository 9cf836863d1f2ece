/*
 * Describes one UI node's attributes; every field is optional and defaults to null.
 */
package ru.drametra.app.data.auth.model

data class KratosUiNodeAttributes(
    val name: String? = null,
    val type: String? = null,
    val required: Boolean? = null,
    val value: Any? = null,
    val disabled: Boolean? = null
)
