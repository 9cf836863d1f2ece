/*
 * Keeps the app's user settings in the private SharedPreferences file "app_settings" and mirrors
 * each one in a StateFlow, so screens can observe them and see changes at once. When the class is
 * built, each flow starts from a load function that reads its key with a fixed default. Each
 * setter writes the key with apply(), which returns before the disk write finishes, and then sets
 * the flow in memory. Enum settings are saved by their name and mapped back on load. A missing or
 * unknown string falls back to a default.
 */
package ru.drametra.app.ui.viewmodel

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * One shared instance per app, so every injector sees the same flows; a second instance would read
 * the same file but keep flows of its own, out of step with this one.
 */
@Singleton
class SettingsRepository @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Must stay declared above the flow fields: property initializers run top to bottom, and every
     * load function below reads this field.
     */
    private val sharedPreferences: SharedPreferences = 
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    
    private val _isDebugInfoEnabled = MutableStateFlow(getDebugInfoEnabled())
    val isDebugInfoEnabled: StateFlow<Boolean> = _isDebugInfoEnabled.asStateFlow()

    private val _deltaBlockSizeSeconds = MutableStateFlow(loadDeltaBlockSizeSeconds())
    val deltaBlockSizeSeconds: StateFlow<Double> = _deltaBlockSizeSeconds.asStateFlow()

    private val _deltaReferenceType = MutableStateFlow(loadDeltaReferenceType())
    val deltaReferenceType: StateFlow<DeltaReferenceType> = _deltaReferenceType.asStateFlow()

    /**
     * Both volume keys share the VolumeDownAction type; only the preference key differs.
     */
    private val _volumeDownAction = MutableStateFlow<VolumeDownAction>(loadVolumeDownAction())
    val volumeDownAction: StateFlow<VolumeDownAction> = _volumeDownAction.asStateFlow()

    /**
     * The explicit type argument keeps the flow typed as VolumeDownAction rather than whatever the
     * load function's result is inferred as.
     */
    private val _volumeUpAction = MutableStateFlow<VolumeDownAction>(loadVolumeUpAction())
    val volumeUpAction: StateFlow<VolumeDownAction> = _volumeUpAction.asStateFlow()

    private val _timerDurationSeconds = MutableStateFlow(loadTimerDurationSeconds())
    val timerDurationSeconds: StateFlow<Int> = _timerDurationSeconds.asStateFlow()

    private val _isOrientationUnlocked = MutableStateFlow(getOrientationUnlocked())
    val isOrientationUnlocked: StateFlow<Boolean> = _isOrientationUnlocked.asStateFlow()

    private val _appLanguage = MutableStateFlow(loadAppLanguage())
    val appLanguage: StateFlow<AppLanguage> = _appLanguage.asStateFlow()

    private val _preferredLockedOrientation = MutableStateFlow(loadPreferredLockedOrientation())
    val preferredLockedOrientation: StateFlow<PreferredLockedOrientation> =
        _preferredLockedOrientation.asStateFlow()

    private val _fallbackToBuiltinEnabled = MutableStateFlow(loadFallbackToBuiltinEnabled())
    val fallbackToBuiltinEnabled: StateFlow<Boolean> = _fallbackToBuiltinEnabled.asStateFlow()

    private val _showLocalSpeedExtrema = MutableStateFlow(loadShowLocalSpeedExtrema())
    val showLocalSpeedExtrema: StateFlow<Boolean> = _showLocalSpeedExtrema.asStateFlow()

    private val _hideOnScreenSessionControl = MutableStateFlow(loadHideOnScreenSessionControl())
    val hideOnScreenSessionControl: StateFlow<Boolean> = _hideOnScreenSessionControl.asStateFlow()

    private val _deltaBlockPresentation = MutableStateFlow(loadDeltaBlockPresentation())
    val deltaBlockPresentation: StateFlow<DeltaBlockPresentation> =
        _deltaBlockPresentation.asStateFlow()
    
    /**
     * This key is written as a literal here and in the setter, so both spellings must match.
     */
    private fun getDebugInfoEnabled(): Boolean {
        return sharedPreferences.getBoolean("debug_info_enabled", false)
    }
    
    /**
     * The flow is updated right away, even though apply() may not have reached disk yet; setting
     * an equal value does not make the StateFlow emit again.
     */
    fun setDebugInfoEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean("debug_info_enabled", enabled).apply()
        _isDebugInfoEnabled.value = enabled
    }

    private fun loadDeltaBlockSizeSeconds(): Double {
        return sharedPreferences.getFloat(DELTA_BLOCK_SIZE_KEY, 0.1f).toDouble()
    }

    fun setDeltaBlockSizeSeconds(seconds: Double) {
        sharedPreferences.edit().putFloat(DELTA_BLOCK_SIZE_KEY, seconds.toFloat()).apply()
        _deltaBlockSizeSeconds.value = seconds
    }

    /**
     * Only the exact string "LAST_LAP" gives LAST_LAP; a missing key, null or any other name gives
     * BEST_LAP.
     */
    private fun loadDeltaReferenceType(): DeltaReferenceType {
        val value = sharedPreferences.getString(DELTA_REFERENCE_TYPE_KEY, "BEST_LAP")
        if (value == "LAST_LAP") {
            return DeltaReferenceType.LAST_LAP
        }
        return DeltaReferenceType.BEST_LAP
    }

    fun setDeltaReferenceType(referenceType: DeltaReferenceType) {
        sharedPreferences.edit().putString(DELTA_REFERENCE_TYPE_KEY, referenceType.name).apply()
        _deltaReferenceType.value = referenceType
    }

    /**
     * These strings must match the enum names that the setter stores via action.name; any other
     * value, such as a renamed constant, reads back as NOTHING.
     */
    private fun loadVolumeDownAction(): VolumeDownAction {
        val value = sharedPreferences.getString(VOLUME_DOWN_ACTION_KEY, "NOTHING")
        return when (value) {
            "TIMER" -> VolumeDownAction.TIMER
            "START_STOP_SESSION" -> VolumeDownAction.START_STOP_SESSION
            else -> VolumeDownAction.NOTHING
        }
    }

    fun setVolumeDownAction(action: VolumeDownAction) {
        sharedPreferences.edit().putString(VOLUME_DOWN_ACTION_KEY, action.name).apply()
        _volumeDownAction.value = action
    }

    /**
     * Same mapping as loadVolumeDownAction, applied to the volume-up key.
     */
    private fun loadVolumeUpAction(): VolumeDownAction {
        val value = sharedPreferences.getString(VOLUME_UP_ACTION_KEY, "NOTHING")
        return when (value) {
            "TIMER" -> VolumeDownAction.TIMER
            "START_STOP_SESSION" -> VolumeDownAction.START_STOP_SESSION
            else -> VolumeDownAction.NOTHING
        }
    }

    fun setVolumeUpAction(action: VolumeDownAction) {
        sharedPreferences.edit().putString(VOLUME_UP_ACTION_KEY, action.name).apply()
        _volumeUpAction.value = action
    }

    /**
     * Defaults to 30 when the key has never been written; the setter stores whatever Int it gets.
     */
    private fun loadTimerDurationSeconds(): Int {
        return sharedPreferences.getInt(TIMER_DURATION_SECONDS_KEY, 30)
    }

    fun setTimerDurationSeconds(seconds: Int) {
        sharedPreferences.edit().putInt(TIMER_DURATION_SECONDS_KEY, seconds).apply()
        _timerDurationSeconds.value = seconds
    }

    /**
     * Uses the same inline key literal as setOrientationUnlocked; the two must stay identical.
     */
    private fun getOrientationUnlocked(): Boolean {
        return sharedPreferences.getBoolean("orientation_unlocked", false)
    }

    fun setOrientationUnlocked(unlocked: Boolean) {
        sharedPreferences.edit().putBoolean("orientation_unlocked", unlocked).apply()
        _isOrientationUnlocked.value = unlocked
    }

    /**
     * A stored "RUSSIAN" or "ENGLISH" selects that language; anything else, including the default
     * "SYSTEM", gives SYSTEM.
     */
    private fun loadAppLanguage(): AppLanguage {
        val value = sharedPreferences.getString(APP_LANGUAGE_KEY, "SYSTEM")
        return when (value) {
            "RUSSIAN" -> AppLanguage.RUSSIAN
            "ENGLISH" -> AppLanguage.ENGLISH
            else -> AppLanguage.SYSTEM
        }
    }

    fun setAppLanguage(language: AppLanguage) {
        sharedPreferences.edit().putString(APP_LANGUAGE_KEY, language.name).apply()
        _appLanguage.value = language
    }

    /**
     * When the key is absent, "LANDSCAPE" is passed on; fromPreferenceValue turns the string into
     * an orientation.
     */
    private fun loadPreferredLockedOrientation(): PreferredLockedOrientation {
        return PreferredLockedOrientation.fromPreferenceValue(
            sharedPreferences.getString(
                PREFERRED_LOCKED_ORIENTATION_KEY,
                "LANDSCAPE"
            )
        )
    }

    fun setPreferredLockedOrientation(orientation: PreferredLockedOrientation) {
        sharedPreferences.edit().putString(PREFERRED_LOCKED_ORIENTATION_KEY, orientation.name).apply()
        _preferredLockedOrientation.value = orientation
    }

    /**
     * Defaults to true, so this stays on until the user turns it off.
     */
    private fun loadFallbackToBuiltinEnabled(): Boolean {
        return sharedPreferences.getBoolean(FALLBACK_TO_BUILTIN_ENABLED_KEY, true)
    }

    fun setFallbackToBuiltinEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(FALLBACK_TO_BUILTIN_ENABLED_KEY, enabled).apply()
        _fallbackToBuiltinEnabled.value = enabled
    }

    private fun loadShowLocalSpeedExtrema(): Boolean {
        return sharedPreferences.getBoolean(SHOW_LOCAL_SPEED_EXTREMA_KEY, false)
    }

    fun setShowLocalSpeedExtrema(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(SHOW_LOCAL_SPEED_EXTREMA_KEY, enabled).apply()
        _showLocalSpeedExtrema.value = enabled
    }

    private fun loadHideOnScreenSessionControl(): Boolean {
        return sharedPreferences.getBoolean(HIDE_ON_SCREEN_SESSION_CONTROL_KEY, false)
    }

    fun setHideOnScreenSessionControl(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(HIDE_ON_SCREEN_SESSION_CONTROL_KEY, enabled).apply()
        _hideOnScreenSessionControl.value = enabled
    }

    /**
     * Passes null when nothing is stored, which leaves the default entirely to
     * fromPreferenceValue.
     */
    private fun loadDeltaBlockPresentation(): DeltaBlockPresentation {
        val stored = sharedPreferences.getString(DELTA_BLOCK_PRESENTATION_KEY, null)
        return DeltaBlockPresentation.fromPreferenceValue(stored)
    }

    fun setDeltaBlockPresentation(presentation: DeltaBlockPresentation) {
        sharedPreferences.edit().putString(DELTA_BLOCK_PRESENTATION_KEY, presentation.name).apply()
        _deltaBlockPresentation.value = presentation
    }

    /**
     * Changing any of these strings makes existing saved values unreachable, so users would see
     * defaults again.
     */
    private companion object {
        const val DELTA_BLOCK_SIZE_KEY = "delta_block_size_seconds"
        const val DELTA_REFERENCE_TYPE_KEY = "delta_reference_type"
        const val VOLUME_DOWN_ACTION_KEY = "volume_down_action"
        const val VOLUME_UP_ACTION_KEY = "volume_up_action"
        const val TIMER_DURATION_SECONDS_KEY = "timer_duration_seconds"
        const val APP_LANGUAGE_KEY = "app_language"
        const val PREFERRED_LOCKED_ORIENTATION_KEY = "preferred_locked_orientation"
        const val FALLBACK_TO_BUILTIN_ENABLED_KEY = "fallback_to_builtin_enabled"
        const val SHOW_LOCAL_SPEED_EXTREMA_KEY = "show_local_speed_extrema"
        const val HIDE_ON_SCREEN_SESSION_CONTROL_KEY = "hide_on_screen_session_control"
        const val DELTA_BLOCK_PRESENTATION_KEY = "delta_block_presentation"
    }
}
