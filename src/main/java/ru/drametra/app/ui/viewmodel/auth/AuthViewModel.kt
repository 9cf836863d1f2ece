/*
 * Holds the login, registration and email-verification screen state as one immutable AuthUiState,
 * published through a read-only StateFlow. Each public action launches a coroutine in
 * viewModelScope. It sets isLoading, calls the repository, then copies the Result's value or
 * exception message back into the state. The logged-in flag and current user come only from the
 * storage's authState flow, which is collected when the ViewModel is constructed. Registration
 * takes two steps: initRegistration obtains a flow id, and register submits with it. Credentials
 * from the last login or register attempt stay in memory so that a successful verifyCode can call
 * login again.
 */
package ru.drametra.app.ui.viewmodel.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.drametra.app.data.auth.AuthRepository
import ru.drametra.app.data.auth.model.RegistrationConflictException
import ru.drametra.app.data.auth.model.VerificationRequiredException
import ru.drametra.app.data.auth.storage.AuthStorage

/**
 * ViewModel для аутентификации
 * Управляет состоянием аутентификации и вызовами API
 */
@HiltViewModel
class AuthViewModel @Inject constructor(
    private val repository: AuthRepository,
    private val storage: AuthStorage
) : ViewModel() {
    
    /**
     * Only this class writes the state, always by replacing the whole value with a modified copy.
     */
    private val _uiState = MutableStateFlow(AuthUiState())
    val uiState: StateFlow<AuthUiState> = _uiState.asStateFlow()
    
    /** Для авто-входа после успешной верификации */
    private var lastLoginEmail: String? = null
    /**
     * Both fields are set by login and register before the repository call, so they keep the
     * attempt's values even when it fails; this class never clears them.
     */
    private var lastLoginPassword: String? = null
    
    init {
        // Подписываемся на изменения состояния авторизации
        viewModelScope.launch {
            // Each emission overwrites isLoggedIn and currentUser and clears error, so an error
            // shown by another action is wiped whenever storage emits.
            storage.authState.collect { authState ->
                _uiState.value = _uiState.value.copy(
                    isLoggedIn = authState.isLoggedIn,
                    error = null,
                    currentUser = authState.traits
                )
                
                // Проверяем сессию, если пользователь вошёл
                if (authState.isLoggedIn) {
                    // This starts a separate coroutine on every logged-in emission, and its Result
                    // is ignored here.
                    checkSession()
                }
            }
        }
    }
    
    /**
     * Вход в систему (при ошибке VerificationRequired окно верификации скрывается)
     */
    fun login(email: String, password: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                error = null
            )
            // The email is trimmed before it is stored and sent, but the password is not, so
            // surrounding spaces count as part of it.
            lastLoginEmail = email.trim()
            lastLoginPassword = password
            
            val result = repository.login(email.trim(), password)
            
            if (result.isSuccess) {
                _uiState.value = _uiState.value.copy(
                    isLoading = false
                )
            } else {
                val ex = result.exceptionOrNull()
                // On this exception, the message is shown as a general error, but the verification
                // form is hidden and its flow id dropped; verification must be restarted through
                // initVerification.
                if (ex is VerificationRequiredException) {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = ex.message,
                        verificationFlowId = null,
                        showVerification = false,
                        verificationError = null
                    )
                } else {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = ex?.message
                    )
                }
            }
        }
    }
    
    /**
     * Инициализация регистрации
     */
    fun initRegistration() {
        viewModelScope.launch {
            // The previous registration flow is cleared before the request, so a failed call
            // leaves no stale flow id or form visible.
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                error = null,
                registrationFlowId = null,
                registrationFlow = null,
                showRegistration = false
            )
            
            val result = repository.initRegistration()
            
            if (result.isSuccess) {
                val response = result.getOrNull()
                // showRegistration becomes true on any success, even when the response or its
                // fields are null.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    registrationFlowId = response?.flow_id,
                    registrationFlow = response?.flow,
                    showRegistration = true
                )
            } else {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = result.exceptionOrNull()?.message
                )
            }
        }
    }
    
    /**
     * Регистрация (имя, фамилия и никнейм необязательны; пустые значения не передаются)
     * При успехе — показываем экран верификации, если получен её flow; авто-вход после верификации.
     */
    fun register(
        flowId: String,
        email: String,
        password: String,
        firstName: String?,
        lastName: String?,
        nickname: String?,
        consentAgreed: Boolean,
        consentTextVersion: String
    ) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                error = null
            )
            lastLoginEmail = email.trim()
            lastLoginPassword = password
            
            // Optional names are trimmed and blank ones dropped: "  Ann " becomes "Ann", while "
            // " becomes null and is not sent.
            val fn = firstName?.trim()?.takeIf { it.isNotEmpty() }
            val ln = lastName?.trim()?.takeIf { it.isNotEmpty() }
            val nn = nickname?.trim()?.takeIf { it.isNotEmpty() }
            val result = repository.register(
                flowId = flowId,
                email = email,
                password = password,
                firstName = fn,
                lastName = ln,
                nickname = nn,
                consentAgreed = consentAgreed,
                consentTextVersion = consentTextVersion
            )
            
            if (result.isSuccess) {
                val authResult = result.getOrNull()
                // The registration form closes; if the result has verificationFlowId "x",
                // showVerification becomes true, and if it is null, no verification step is shown.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    registrationFlowId = null,
                    registrationFlow = null,
                    showRegistration = false,
                    verificationFlowId = authResult?.verificationFlowId,
                    showVerification = authResult?.verificationFlowId != null,
                    verificationError = null,
                    registrationConflictEmailVerified = null
                )
            } else {
                val ex = result.exceptionOrNull()
                // Only a RegistrationConflictException carries isVerified; any other failure
                // resets the flag to null.
                val emailVerified = when (ex) {
                    is RegistrationConflictException -> ex.isVerified
                    else -> null
                }
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = ex?.message,
                    registrationConflictEmailVerified = emailVerified
                )
            }
        }
    }
    
    /**
     * Выход из системы
     */
    fun logout() {
        viewModelScope.launch {
            // No state is changed here; the UI can update only if storage.authState then emits,
            // which the init collector maps into uiState.
            repository.logout()
        }
    }
    
    /**
     * Инициализация потока верификации (показываем форму ввода кода)
     */
    fun initVerification() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                verificationError = null
            )
            
            // Unlike login, a failure here goes to verificationError, and the general error is
            // left untouched.
            val result = repository.initVerification()
            
            if (result.isSuccess) {
                val response = result.getOrNull()
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    verificationFlowId = response?.flow_id,
                    showVerification = true
                )
            } else {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    verificationError = result.exceptionOrNull()?.message
                )
            }
        }
    }
    
    /**
     * Отправить код верификации на email повторно
     */
    fun resendVerificationCode(email: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                verificationError = null
            )
            
            // On success, the flow id is replaced with the new one, so a later verifyCode submits
            // against the resent flow.
            val result = repository.resendVerificationCode(email)
            
            if (result.isSuccess) {
                val response = result.getOrNull()
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    verificationFlowId = response?.flow_id,
                    showVerification = true,
                    verificationError = null
                )
            } else {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    verificationError = result.exceptionOrNull()?.message
                )
            }
        }
    }
    
    /**
     * Завершение верификации: при успехе выполняем вход в аккаунт.
     */
    fun verifyCode(email: String, code: String) {
        // This is read on the caller's thread before launching; without a flow id the call does
        // nothing, not even show loading.
        val flowId = _uiState.value.verificationFlowId ?: return
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                verificationError = null
            )
            
            val result = repository.verifyCode(flowId, email.trim(), code)
            
            // Clearing the flow id on success makes a repeated verifyCode return early at the
            // guard above.
            _uiState.value = if (result.isSuccess) {
                _uiState.value.copy(
                    isLoading = false,
                    showVerification = false,
                    verificationFlowId = null
                )
            } else {
                _uiState.value.copy(
                    isLoading = false,
                    verificationError = result.exceptionOrNull()?.message
                )
            }
            
            // Авто-вход после успешной верификации
            if (result.isSuccess) {
                val em = lastLoginEmail
                val pw = lastLoginPassword
                if (em != null && em.isNotBlank() && pw != null) {
                    login(em, pw)
                }
            }
        }
    }
    
    /**
     * Закрыть окно верификации (вернуться к регистрации/входу)
     */
    fun dismissVerification() {
        // This runs synchronously and keeps verificationFlowId, so verifyCode still works if the
        // form is shown again.
        _uiState.value = _uiState.value.copy(
            showVerification = false,
            verificationError = null
        )
    }
    
    /**
     * Проверить сессию пользователя
     */
    private fun checkSession() {
        // The repository's Result is discarded, and no loading or error state is set for this
        // check.
        viewModelScope.launch {
            repository.checkSession()
        }
    }
}
