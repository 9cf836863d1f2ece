/*
 * Holds a verified release and compares its version codes against the installed versionCode.
 */
package ru.drametra.app.update

data class DirectApkRelease(
    val versionCode: Long,
    val versionName: String,
    val downloadUrl: String,
    val sizeBytes: Long,
    val sha256: String,
    val minimumCompatibleVersionCode: Long,
    val notesEn: String,
    val notesRu: String,
    val requiredReasonEn: String,
    val requiredReasonRu: String,
) {
    fun isNewerThan(installed: Long): Boolean = versionCode > installed
    /**
     * Installed 5 with minimum 6 gives true, while equal values give false.
     */
    fun isRequiredFor(installed: Long): Boolean = installed < minimumCompatibleVersionCode
}
