/*
 * Renders a button that checks the typed e-mail, calls the caller's search callback with it, and
 * on success adds the found user's id and label to the shared lists and closes the dialog. All
 * state lives in MutableState objects owned by the caller, which this button reads and writes. The
 * button is disabled while a search is pending.
 */
package ru.drametra.app.ui.component

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import kotlin.Result
import kotlin.text.isBlank
import ru.drametra.app.R
import ru.drametra.app.data.auth.model.UserSearchResult

@Composable
internal fun TrackSharingAddUserButton(
    emailRequiredError: String,
    onSearchUserByEmail: ((String, (Result<UserSearchResult>) -> Unit) -> Unit)?,
    searchErrorFallback: String,
    searchUnavailableError: String,
    newUserEmail: MutableState<String>,
    addUserError: MutableState<String?>,
    addUserLoading: MutableState<Boolean>,
    sharedUsers: MutableState<List<String>>,
    userLabels: androidx.compose.runtime.MutableState<Map<String, String>>,
    showAddUserDialog: MutableState<Boolean>
) {
    // The handler is rebuilt only when the error strings or the callback change. The state values
    // are read at click time, so it always sees current input.
    val onAddUserClick = remember(emailRequiredError, onSearchUserByEmail, searchErrorFallback, searchUnavailableError) {
        val action: () -> Unit = {
            val email = newUserEmail.value.trim()
            if (email.isBlank()) {
                // A blank or whitespace-only entry such as "  " stops here without a search.
                addUserError.value = emailRequiredError
            } else if (onSearchUserByEmail == null) {
                // A null callback means search is unavailable, so an error is shown instead of a
                // call.
                addUserError.value = searchUnavailableError
            } else {
                // Loading disables the button until the callback runs, so a second search can't
                // start meanwhile.
                addUserLoading.value = true
                addUserError.value = null
                onSearchUserByEmail(email) { result ->
                    addUserLoading.value = false
                    result.fold(
                        onSuccess = { user ->
                            if (user.id !in sharedUsers.value) {
                                sharedUsers.value = sharedUsers.value + user.id
                                // Label the user by display name, falling back to e-mail when it is missing or blank
                                userLabels.value = userLabels.value + (user.id to (user.displayName?.takeIf { it.isNotBlank() } ?: user.email))
                            }
                            showAddUserDialog.value = false
                            newUserEmail.value = ""
                            addUserError.value = null
                        },
                        onFailure = { throwable ->
                            addUserError.value = throwable.message ?: searchErrorFallback
                        }
                    )
                }
            }
        }
        action
    }
    Button(
        onClick = onAddUserClick,
        enabled = !addUserLoading.value
    ) {
        Text(
            if (addUserLoading.value) stringResource(R.string.track_sharing_searching)
            else stringResource(R.string.track_sharing_add_button)
        )
    }
}
