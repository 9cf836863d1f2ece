package ru.drametra.app.ui.screen

import android.content.res.Resources
import android.util.Patterns
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.drametra.app.BuildConfig
import ru.drametra.app.R
import ru.drametra.app.ui.viewmodel.auth.AuthViewModel

private const val CONSENT_TEXT_VERSION = "1"
private const val PASSWORD_MIN_LENGTH = 8
private const val NAME_MAX_LENGTH = 50
private const val NICKNAME_MIN_LENGTH = 3
private const val NICKNAME_MAX_LENGTH = 30

/**
 * Sign-in: login or registration, the e-mail code dialog, and the signed-in account with logout.
 * On the gate route onNavigateToSettings returns to the caller once a sign-in made here succeeds.
 */
@Composable
fun AuthScreen(
    modifier: Modifier = Modifier,
    onNavigateBack: () -> Unit,
    onNavigateToSettings: (() -> Unit)? = null,
    viewModel: AuthViewModel = hiltViewModel()
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val state = uiState.value
    val resources = LocalContext.current.resources
    // AuthCodeButton reads the e-mail and the code through these holders.
    val email = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var firstName by remember { mutableStateOf("") }
    var lastName by remember { mutableStateOf("") }
    var nickname by remember { mutableStateOf("") }
    var consentAgreed by remember { mutableStateOf(false) }
    var isRegistration by remember { mutableStateOf(false) }
    var fieldError by remember { mutableStateOf<String?>(null) }
    // Set by a login or registration from this screen, so an account already signed in on entry
    // does not leave the gate at once.
    var submitted by remember { mutableStateOf(false) }

    LaunchedEffect(state.isLoggedIn) {
        if (state.isLoggedIn && submitted) {
            onNavigateToSettings?.invoke()
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(onClick = onNavigateBack) {
                Text(stringResource(R.string.auth_back_button), color = MaterialTheme.colorScheme.primary)
            }
            Text(
                text = stringResource(
                    when {
                        state.isLoggedIn -> R.string.auth_account_title
                        isRegistration -> R.string.auth_registration_title
                        else -> R.string.auth_login_title
                    }
                ),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onBackground
            )
            Spacer(Modifier.width(80.dp))
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            if (state.isLoggedIn) {
                val user = state.currentUser
                Icon(
                    Icons.Filled.AccountCircle,
                    contentDescription = stringResource(R.string.auth_content_description),
                    modifier = Modifier.size(64.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                if (!user?.firstName.isNullOrBlank() || !user?.lastName.isNullOrBlank()) {
                    Text(
                        stringResource(R.string.auth_name_format, user?.firstName.orEmpty(), user?.lastName.orEmpty()),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                user?.email?.let { Text(stringResource(R.string.auth_email_format, it)) }
                user?.nickname?.let { Text(stringResource(R.string.auth_nickname_format, it)) }
                OutlinedButton(
                    onClick = { viewModel.logout() },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(stringResource(R.string.auth_logout_button))
                }
            } else {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    FilterChip(
                        selected = !isRegistration,
                        onClick = { isRegistration = false; fieldError = null },
                        label = { Text(stringResource(R.string.auth_login_chip)) }
                    )
                    FilterChip(
                        selected = isRegistration,
                        onClick = {
                            isRegistration = true
                            fieldError = null
                            // A flow kept from an earlier init (or a failed submit) is reused.
                            if (state.registrationFlowId == null) viewModel.initRegistration()
                        },
                        label = { Text(stringResource(R.string.auth_registration_chip)) }
                    )
                }
                OutlinedTextField(
                    value = email.value,
                    onValueChange = { email.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.auth_email_label)) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
                )
                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.auth_password_label)) },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
                )
                if (isRegistration) {
                    OutlinedTextField(
                        value = firstName,
                        onValueChange = { firstName = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.auth_first_name_label)) },
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = lastName,
                        onValueChange = { lastName = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.auth_last_name_label)) },
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = nickname,
                        onValueChange = { nickname = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.auth_nickname_label)) },
                        singleLine = true
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = consentAgreed, onCheckedChange = { consentAgreed = it })
                        ConsentText()
                    }
                }

                (fieldError ?: state.error)?.let {
                    Text(it, color = MaterialTheme.colorScheme.error, fontSize = 13.sp)
                }

                if (isRegistration && !state.showRegistration && state.isLoading) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                        Spacer(Modifier.width(8.dp))
                        Text(stringResource(R.string.auth_registration_init_loading))
                    }
                }

                Button(
                    onClick = {
                        fieldError = validate(resources, email.value, password, isRegistration, firstName, lastName, nickname)
                        val flowId = state.registrationFlowId
                        if (fieldError == null) {
                            submitted = true
                            if (!isRegistration) {
                                viewModel.login(email.value, password)
                            } else if (flowId != null) {
                                viewModel.register(
                                    flowId, email.value.trim(), password, firstName, lastName, nickname,
                                    consentAgreed, CONSENT_TEXT_VERSION
                                )
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.isLoading && (!isRegistration || (consentAgreed && state.registrationFlowId != null))
                ) {
                    Text(
                        stringResource(if (isRegistration) R.string.auth_register_button else R.string.auth_login_button),
                        fontWeight = FontWeight.Bold
                    )
                }

                // An account whose e-mail is not confirmed yet gets the code dialog from here.
                if (!isRegistration || state.registrationConflictEmailVerified == false) {
                    TextButton(onClick = { viewModel.initVerification() }, enabled = !state.isLoading) {
                        Text(stringResource(R.string.auth_verification_confirm_button))
                    }
                }
            }
        }
    }

    if (state.showVerification) {
        AlertDialog(
            onDismissRequest = { viewModel.dismissVerification() },
            title = { Text(stringResource(R.string.auth_verification_dialog_title)) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(R.string.auth_verification_dialog_message, email.value.trim()))
                    OutlinedTextField(
                        value = code.value,
                        onValueChange = { code.value = it.trim() },
                        label = { Text(stringResource(R.string.auth_verification_code_label)) },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                    )
                    state.verificationError?.let { Text(it, color = MaterialTheme.colorScheme.error, fontSize = 13.sp) }
                    TextButton(
                        onClick = { viewModel.resendVerificationCode(email.value) },
                        enabled = !state.isLoading
                    ) {
                        Text(stringResource(R.string.auth_resend_verification_code_button))
                    }
                }
            },
            confirmButton = { AuthCodeButton(viewModel, email, code, uiState) },
            dismissButton = {
                TextButton(onClick = { viewModel.dismissVerification() }) {
                    Text(stringResource(R.string.auth_verification_cancel_button))
                }
            }
        )
    }
}

@Composable
private fun ConsentText() {
    val prefix = stringResource(R.string.auth_consent_text_prefix)
    val terms = stringResource(R.string.auth_terms_link)
    val middle = stringResource(R.string.auth_consent_text_middle)
    val privacy = stringResource(R.string.auth_privacy_link)
    Text(
        buildAnnotatedString {
            append(prefix)
            withLink(LinkAnnotation.Url("${BuildConfig.WEB_BASE_URL}/terms")) { append(terms) }
            append(middle)
            withLink(LinkAnnotation.Url("${BuildConfig.WEB_BASE_URL}/privacy")) { append(privacy) }
        },
        fontSize = 13.sp
    )
}

/**
 * Local checks before a request; the first failing one gives the message. Login checks the e-mail
 * only, so a wrong password reaches the server. Names and nickname are optional (blank is sent as
 * absent by the view model).
 */
private fun validate(
    res: Resources,
    email: String,
    password: String,
    isRegistration: Boolean,
    firstName: String,
    lastName: String,
    nickname: String,
): String? = when {
    email.isBlank() -> res.getString(R.string.auth_email_required_error)
    !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> res.getString(R.string.auth_email_invalid_error)
    !isRegistration -> null
    password.length < PASSWORD_MIN_LENGTH -> res.getString(R.string.auth_password_min_length_error, PASSWORD_MIN_LENGTH)
    firstName.trim().length > NAME_MAX_LENGTH -> res.getString(R.string.auth_first_name_max_length_error, NAME_MAX_LENGTH)
    lastName.trim().length > NAME_MAX_LENGTH -> res.getString(R.string.auth_last_name_max_length_error, NAME_MAX_LENGTH)
    nickname.isNotBlank() && nickname.trim().length < NICKNAME_MIN_LENGTH ->
        res.getString(R.string.auth_nickname_min_length_error, NICKNAME_MIN_LENGTH)
    nickname.trim().length > NICKNAME_MAX_LENGTH -> res.getString(R.string.auth_nickname_max_length_error, NICKNAME_MAX_LENGTH)
    else -> null
}
