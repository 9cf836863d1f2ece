package ru.drametra.app.ui.components

/** Действия внизу гейт-экрана: показ кнопки «Войти» и вторичная кнопка. */
data class GateActions(val showSignIn: Boolean, val secondary: GateCta)
