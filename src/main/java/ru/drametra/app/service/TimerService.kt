/*
 * Runs one countdown that ticks once per second on the main dispatcher and publishes its progress
 * as a read-only StateFlow of TimerState. startTimer always calls stopTimer first, so at most one
 * countdown job is alive at a time. Both stopping and finishing replace the state with the
 * inactive all-zero default. Observers should read timerState, which is the only shared state.
 */
package ru.drametra.app.service

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Singleton
class TimerService @Inject constructor() {
    private val _timerState = MutableStateFlow(TimerState())
    val timerState: StateFlow<TimerState> = _timerState.asStateFlow()
    
    private var timerJob: Job? = null
    private val serviceScope = CoroutineScope(Dispatchers.Main)
    
    /**
     * For durationSeconds = 3, observers see remainingSeconds 3, 2, 1, 0 about one second apart,
     * and then the inactive default. A duration of 0 emits 0 and finishes with no delay.
     */
    fun startTimer(durationSeconds: Int) {
        Log.d("TimerService", "Starting timer for $durationSeconds seconds")
        stopTimer() // Останавливаем предыдущий таймер если есть
        
        _timerState.value = TimerState(
            isActive = true,
            remainingSeconds = durationSeconds,
            totalSeconds = durationSeconds
        )
        
        timerJob = serviceScope.launch {
            for (i in durationSeconds downTo 0) {
                _timerState.value = _timerState.value.copy(
                    remainingSeconds = i
                )
                
                // The last tick replaces the whole state with defaults, so totalSeconds is reset
                // to 0 as well.
                if (i > 0) {
                    delay(1000) // Ждем 1 секунду
                } else {
                    // Таймер завершен
                    _timerState.value = TimerState(isActive = false)
                    Log.d("TimerService", "Timer completed")
                }
            }
        }
    }
    
    fun stopTimer() {
        Log.d("TimerService", "Stopping timer")
        timerJob?.cancel()
        timerJob = null
        _timerState.value = TimerState(isActive = false)
    }
    
    /**
     * Reads the published snapshot, not the job, so it turns false on the same tick the state
     * resets.
     */
    fun isTimerActive(): Boolean = _timerState.value.isActive
}
