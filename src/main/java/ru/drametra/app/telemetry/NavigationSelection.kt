/*
 * Pairs a selected flag with an epoch that defaults to zero.
 */
package ru.drametra.app.telemetry

data class NavigationSelection(val selected: Boolean, val epoch: Long = 0)
