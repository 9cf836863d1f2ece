package ru.drametra.app.ui.viewmodel.auth

import ru.drametra.app.data.auth.model.KratosFlow
import ru.drametra.app.data.auth.model.ProfileTraits

/**
 * The defaults describe a logged-out, idle state. isAccountVerified is nullable, so null is a
 * third state distinct from false.
 */
data class AuthUiState(
    val isLoggedIn: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    val profile: ProfileTraits? = null,
    val registrationFlowId: String? = null,
    val registrationFlow: KratosFlow? = null,
    val isRegistrationReady: Boolean = false,
    val verificationFlowId: String? = null,
    val isVerificationVisible: Boolean = false,
    val verificationError: String? = null,
    val isAccountVerified: Boolean? = null,
)
