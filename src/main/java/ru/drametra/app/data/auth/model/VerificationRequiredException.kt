/*
 * Exception that carries a flow id and optional email for continuing verification.
 */
package ru.drametra.app.data.auth.model

class VerificationRequiredException(
    message: String,
    val flowId: String,
    val email: String?
) : Exception(message)
