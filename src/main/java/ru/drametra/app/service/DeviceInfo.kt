/*
 * Holds device build details; each field defaults to empty or zero.
 */
package ru.drametra.app.service

data class DeviceInfo(
    val manufacturer: String = "",
    val model: String = "",
    val androidVersion: String = "",
    val apiLevel: Int = 0,
    val buildFingerprint: String = ""
)
