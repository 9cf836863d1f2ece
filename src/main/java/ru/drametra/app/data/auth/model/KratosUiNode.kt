/*
 * One UI node whose attributes and meta are optional and default to null.
 */
package ru.drametra.app.data.auth.model

data class KratosUiNode(
    val attributes: KratosUiNodeAttributes? = null,
    val meta: KratosUiNodeMeta? = null
)
