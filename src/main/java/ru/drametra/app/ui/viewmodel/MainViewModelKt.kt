package ru.drametra.app.ui.viewmodel

/**
 * Grace period for the start-check spinner, in milliseconds.
 */
private const val START_CHECK_SPINNER_GRACE_MS = 150L
