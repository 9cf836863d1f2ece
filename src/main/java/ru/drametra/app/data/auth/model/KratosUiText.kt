/*
 * Wraps one optional text string, used as a node's label.
 */
package ru.drametra.app.data.auth.model

data class KratosUiText(
    val text: String? = null
)
