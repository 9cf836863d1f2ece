package ru.drametra.app.ui.viewmodel.auth

import ru.drametra.app.data.auth.model.KratosFlow
import ru.drametra.app.data.auth.model.ProfileTraits

/**
 * The defaults describe a logged-out, idle state. registrationConflictEmailVerified is nullable, so null is a
 * third state distinct from false.
 */
data class AuthUiState(
    val isLoggedIn: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    val currentUser: ProfileTraits? = null,
    val registrationFlowId: String? = null,
    val registrationFlow: KratosFlow? = null,
    val showRegistration: Boolean = false,
    val verificationFlowId: String? = null,
    val showVerification: Boolean = false,
    val verificationError: String? = null,
    val registrationConflictEmailVerified: Boolean? = null,
)
