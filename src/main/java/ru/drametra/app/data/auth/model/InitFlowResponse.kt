/*
 * Init response returned by the init and resend calls: flow_id is required and flow is optional.
 */
package ru.drametra.app.data.auth.model

data class InitFlowResponse(
    val flow_id: String,
    val flow: KratosFlow? = null
)
