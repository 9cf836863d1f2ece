/*
 * Three location permission flags, each false by default.
 */
package ru.drametra.app.service

data class PermissionsStatus(
    val fineLocationGranted: Boolean = false,
    val coarseLocationGranted: Boolean = false,
    val backgroundLocationGranted: Boolean = false
)
