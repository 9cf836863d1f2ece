/*
 * Request body carrying a single non-null e-mail string, nothing else.
 */
package ru.drametra.app.data.auth.model

data class ResendVerificationRequest(
    val email: String
)
