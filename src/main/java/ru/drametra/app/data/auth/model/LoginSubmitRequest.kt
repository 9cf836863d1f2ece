/*
 * Login form body; method defaults to "password" when the caller omits it.
 */
package ru.drametra.app.data.auth.model

data class LoginSubmitRequest(
    val method: String = "password",
    val identifier: String,
    val password: String
)
