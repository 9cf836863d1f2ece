/*
 * UI description holding an optional list of nodes, null by default.
 */
package ru.drametra.app.data.auth.model

data class KratosUi(
    val nodes: List<KratosUiNode>? = null
)
