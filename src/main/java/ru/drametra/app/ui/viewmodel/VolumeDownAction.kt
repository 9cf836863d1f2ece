/*
 * Lists three actions: nothing, a timer, or starting and stopping a session.
 */
package ru.drametra.app.ui.viewmodel

enum class VolumeDownAction {
    NOTHING,
    TIMER,
    START_STOP_SESSION,
}
