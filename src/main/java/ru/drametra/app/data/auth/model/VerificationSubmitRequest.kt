/*
 * Body of a verification submit; method defaults to "code", email and code may be omitted.
 */
package ru.drametra.app.data.auth.model

data class VerificationSubmitRequest(
    val method: String = "code",
    val email: String? = null,
    val code: String? = null
)
