/*
 * Exposes the repository's settings StateFlows to the settings screen as they are and passes each
 * setter call to the repository inside a coroutine on viewModelScope, so every write runs
 * asynchronously and stops when the ViewModel is cleared. The screen observes these flows and
 * shows a new value only after the repository has updated it. One setter also sends analytics
 * events when its value actually changes. A separate action looks up the hybrid GPS provider
 * through the provider manager, runs its diagnostics and logs whether that worked.
 */
package ru.drametra.app.ui.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.drametra.app.analytics.ProductAnalytics
import ru.drametra.app.service.GpsProviderManager

/**
 * Hilt injects all three collaborators through the constructor. Apart from them, the class only
 * keeps references to the repository's flows and stores no settings values of its own.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val gpsProviderManager: GpsProviderManager,
    private val productAnalytics: ProductAnalytics
) : ViewModel() {
    
    /**
     * Состояние отладочной информации
     */
    val isDebugInfoEnabled: StateFlow<Boolean> = settingsRepository.isDebugInfoEnabled

    /** Размер блока Δ (сек) */
    val deltaBlockSizeSeconds: StateFlow<Double> = settingsRepository.deltaBlockSizeSeconds
    val deltaReferenceType: StateFlow<DeltaReferenceType> = settingsRepository.deltaReferenceType
    val volumeDownAction: StateFlow<VolumeDownAction> = settingsRepository.volumeDownAction
    /**
     * The up key uses the same VolumeDownAction type as the down key, so any action that can be
     * stored for one key can also be stored for the other.
     */
    val volumeUpAction: StateFlow<VolumeDownAction> = settingsRepository.volumeUpAction
    val timerDurationSeconds: StateFlow<Int> = settingsRepository.timerDurationSeconds
    val isOrientationUnlocked: StateFlow<Boolean> = settingsRepository.isOrientationUnlocked
    val appLanguage: StateFlow<AppLanguage> = settingsRepository.appLanguage
    val preferredLockedOrientation: StateFlow<PreferredLockedOrientation> = settingsRepository.preferredLockedOrientation
    val fallbackToBuiltinEnabled: StateFlow<Boolean> = settingsRepository.fallbackToBuiltinEnabled

    /** Показ локальных экстремумов скорости. */
    val showLocalSpeedExtrema: StateFlow<Boolean> = settingsRepository.showLocalSpeedExtrema

    val hideOnScreenSessionControl: StateFlow<Boolean> = settingsRepository.hideOnScreenSessionControl
    
    /**
     * Устанавливает состояние отладочной информации
     */
    fun setDebugInfoEnabled(enabled: Boolean) {
        // Setters like this one return at once and start the write in the background. The caller
        // gets no result or error from the repository call.
        viewModelScope.launch {
            settingsRepository.setDebugInfoEnabled(enabled)
        }
    }
    
    /**
     * Устанавливает размер блока Δ (секунды)
     */
    fun setDeltaBlockSizeSeconds(seconds: Double) {
        viewModelScope.launch {
            settingsRepository.setDeltaBlockSizeSeconds(seconds)
        }
    }

    fun setDeltaReferenceType(referenceType: DeltaReferenceType) {
        viewModelScope.launch {
            settingsRepository.setDeltaReferenceType(referenceType)
        }
    }

    fun setVolumeDownAction(action: VolumeDownAction) {
        viewModelScope.launch {
            settingsRepository.setVolumeDownAction(action)
        }
    }

    fun setVolumeUpAction(action: VolumeDownAction) {
        viewModelScope.launch {
            settingsRepository.setVolumeUpAction(action)
        }
    }

    fun setTimerDurationSeconds(seconds: Int) {
        viewModelScope.launch {
            settingsRepository.setTimerDurationSeconds(seconds)
        }
    }

    fun setOrientationUnlocked(unlocked: Boolean) {
        viewModelScope.launch {
            settingsRepository.setOrientationUnlocked(unlocked)
        }
    }

    fun setAppLanguage(language: AppLanguage) {
        viewModelScope.launch {
            settingsRepository.setAppLanguage(language)
        }
    }

    fun setPreferredLockedOrientation(orientation: PreferredLockedOrientation) {
        viewModelScope.launch {
            settingsRepository.setPreferredLockedOrientation(orientation)
        }
    }

    fun setFallbackToBuiltinEnabled(enabled: Boolean) {
        viewModelScope.launch {
            settingsRepository.setFallbackToBuiltinEnabled(enabled)
        }
    }

    // Аналитика отправляется только при изменении значения
    fun setShowLocalSpeedExtrema(enabled: Boolean) {
        viewModelScope.launch {
            // The previous value is read before the write so the new value can be compared with
            // what was stored. For example, previous false and enabled true sends the "enabled"
            // event. Calling it again with true sends nothing.
            val previous = settingsRepository.showLocalSpeedExtrema.value
            settingsRepository.setShowLocalSpeedExtrema(enabled)
            if (enabled != previous) {
                if (enabled) productAnalytics.trackLocalSpeedExtremaEnabled()
                else productAnalytics.trackLocalSpeedExtremaDisabled()
            }
        }
    }

    fun setHideOnScreenSessionControl(enabled: Boolean) {
        viewModelScope.launch {
            settingsRepository.setHideOnScreenSessionControl(enabled)
        }
    }

    fun setDeltaBlockPresentation(presentation: DeltaBlockPresentation) {
        viewModelScope.launch {
            settingsRepository.setDeltaBlockPresentation(presentation)
        }
    }

    val deltaBlockPresentation: StateFlow<DeltaBlockPresentation> = settingsRepository.deltaBlockPresentation
    
    /**
     * Запускает диагностику GPS провайдера
     */
    fun runGpsDiagnostics() {
        viewModelScope.launch {
            try {
                // A null provider gives null diagnostics through the safe call. The same thing
                // happens if runDiagnostics itself returns null. Either way, the warning branch
                // runs.
                val hybridProvider = gpsProviderManager.getHybridGpsProvider()
                val diagnostics = hybridProvider?.runDiagnostics()
                
                // This branch writes only two fixed log lines. The diagnostics value itself is not
                // printed or used here.
                if (diagnostics != null) {
                    Log.i("SettingsViewModel", "🔍 GPS диагностика запущена пользователем")
                    Log.i("GPS_DIAGNOSTICS", "📋 Диагностика завершена, результаты записаны в логи")
                } else {
                    Log.w("SettingsViewModel", "⚠️ Не удалось получить доступ к GPS провайдеру для диагностики")
                }
            } catch (e: Exception) {
                // An exception from the provider lookup or from running diagnostics is logged here
                // with its stack trace instead of leaving the launched coroutine.
                Log.e("SettingsViewModel", "❌ Ошибка при запуске GPS диагностики: ${e.message}", e)
            }
        }
    }
}
