/*
 * Carries an optional label for a UI node, wrapped as text.
 */
package ru.drametra.app.data.auth.model

data class KratosUiNodeMeta(
    val label: KratosUiText? = null
)
