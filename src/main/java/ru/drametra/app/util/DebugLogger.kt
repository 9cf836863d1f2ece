/*
 * Sends messages to Android's Log. Errors and warnings are always written. Verbose messages are
 * written only after init has stored both references, and only in a debuggable build or when the
 * debug-info setting is on. Both fields are volatile, so a later call on any thread sees the
 * values from the latest init.
 */
package ru.drametra.app.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log

import ru.drametra.app.ui.viewmodel.SettingsRepository

object DebugLogger {
    @Volatile
    private var context: Context? = null

    @Volatile
    private var settingsRepository: SettingsRepository? = null

    /**
     * Calling init again replaces both stored references.
     */
    fun init(context: Context, settingsRepository: SettingsRepository) {
        this.context = context
        this.settingsRepository = settingsRepository
    }

    // До init() подробный лог выключен; в отладочной сборке включён всегда, иначе — по настройке
    private val isVerboseLoggingEnabled: Boolean
        get() {
            val context = context ?: return false
            val settingsRepository = settingsRepository ?: return false
            // The check runs again on every logVerbose call, so a change to the setting applies to
            // the next message without another init.
            return (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 ||
                    settingsRepository.isDebugInfoEnabled.value
        }

    fun logVerbose(tag: String, message: String) {
        if (isVerboseLoggingEnabled) {
            Log.d(tag, message)
        }
    }

    fun logError(tag: String, message: String, throwable: Throwable? = null) {
        // When throwable is null, the two-argument overload is used and no stack trace is logged.
        if (throwable != null) {
            Log.e(tag, message, throwable)
        } else {
            Log.e(tag, message)
        }
    }

    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }
}
