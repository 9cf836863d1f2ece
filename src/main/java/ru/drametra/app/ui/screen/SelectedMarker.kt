/*
 * Enum of three states, NONE, RIGHT and LEFT, for which marker is selected.
 */
package ru.drametra.app.ui.screen

internal enum class SelectedMarker { NONE, RIGHT, LEFT }
