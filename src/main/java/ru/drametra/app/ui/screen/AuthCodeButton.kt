/*
 * Renders the confirm button of a code sign-in step. On click it reads the current email and code
 * states and passes them to viewModel.verifyCode.
 */
package ru.drametra.app.ui.screen

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.drametra.app.ui.viewmodel.auth.AuthUiState
import ru.drametra.app.ui.viewmodel.auth.AuthViewModel

@Composable
internal fun AuthCodeButton(
    viewModel: AuthViewModel,
    email: MutableState<String>,
    code: MutableState<String>,
    uiState: State<AuthUiState>
) {
    TextButton(
        onClick = {
            val c = code.value
            val e = email.value
            viewModel.verifyCode(e, c)
        },
        enabled = code.value.length == 6 && !uiState.value.isLoading
    ) {
        Text("Подтвердить →")
    }
}
