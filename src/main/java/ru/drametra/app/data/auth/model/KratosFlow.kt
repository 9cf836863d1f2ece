/*
 * Flow whose id and ui are both optional and null by default.
 */
package ru.drametra.app.data.auth.model

data class KratosFlow(
    val id: String? = null,
    val ui: KratosUi? = null
)
