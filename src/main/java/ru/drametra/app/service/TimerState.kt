/*
 * Immutable countdown snapshot; the defaults describe an idle, inactive timer.
 */
package ru.drametra.app.service

data class TimerState(
    val isActive: Boolean = false,
    val remainingSeconds: Int = 0,
    val totalSeconds: Int = 0
)
