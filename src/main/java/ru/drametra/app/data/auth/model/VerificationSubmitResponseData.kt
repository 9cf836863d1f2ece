/*
 * Reply data of a verification submit, with an untyped flow and optional message.
 */
package ru.drametra.app.data.auth.model

data class VerificationSubmitResponseData(
    val flow: Any? = null,
    val message: String? = null
)
