/*
 * Registration body: password, identity traits, consent flag and consent text version.
 */
package ru.drametra.app.data.auth.model

data class RegistrationSubmitRequest(
    val password: String,
    val traits: Traits,
    val consentAgreed: Boolean,
    val consentTextVersion: String
)
