package ru.drametra.app.data.auth.model

/**
 * Same shape as LoginSubmitResponseData plus the verification flow (only its flow_id is read).
 */
data class RegistrationSubmitResponseData(
    val session_token: String? = null,
    val access_token: String? = null,
    val refresh_token: String? = null,
    val expires_in: Long? = null,
    val identity: Identity,
    val verification: InitFlowResponse? = null
)
