package ru.drametra.app.ui.viewmodel

import android.util.Log
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.repository.SessionRepository
import ru.drametra.app.service.DeltaTimeCalculator
import ru.drametra.app.service.LapDetectionService
import ru.drametra.app.service.MonotonicTimeProvider
import ru.drametra.app.util.DebugLogger

class MainViewModel(
    private val sessionRepository: SessionRepository,
    private val lapDetectionService: LapDetectionService,
    private val deltaTimeCalculator: DeltaTimeCalculator,
    private val settingsRepository: SettingsRepository,
    private val monotonicTimeProvider: MonotonicTimeProvider
) : ViewModel() {
    
    private var bufferFlushJob: Job? = null

    private fun addGpsPointToBuffer(gpsPoint: GpsPoint) {
        gpsBuffer.offer(gpsPoint)
        // Points re-queued after a failed flush bypass this counter, so each point is counted
        // once.
        totalPointsBuffered++
        
        // Check buffer size limit
        if (gpsBuffer.size >= maxBufferSize) {
            // Flush immediately to prevent overflow
            viewModelScope.launch {
                // Each offer made at or above the limit launches its own flush. They queue on the
                // mutex, and the later ones find the buffer empty and return 0.
                flushGpsBuffer(forceFlush = true)
            }
        }
    }
    
    
    /**
     * Flush GPS buffer to database.
     *
     * Thread-safety: Uses mutex for coordinated access when needed.
     * The ConcurrentLinkedQueue provides the primary thread-safety.
     */
    private suspend fun flushGpsBuffer(forceFlush: Boolean = false): Int {
        // Use mutex to ensure only one flush operation at a time
        bufferMutex.withLock {
            if (gpsBuffer.isEmpty()) {
                return 0
            }

            // Drain buffer (ConcurrentLinkedQueue is already thread-safe for polling)
            val points = mutableListOf<GpsPoint>()
            // Offers are not blocked by the mutex, so points added while draining join this batch.
            // The loop ends only once the queue is seen empty.
            while (gpsBuffer.isNotEmpty()) {
                gpsBuffer.poll()?.let { points.add(it) }
            }

            if (points.isEmpty()) {
                return 0
            }

            return try {
                // Batch insert to database
                sessionRepository.insertGpsPoints(points)
                // Counts only batches whose insert did not throw.
                totalBatchesWritten++
                points.size
            } catch (e: Exception) {
                // On failure the drained points go back on the tail of the queue, behind any
                // points offered during the insert, so queue order no longer matches arrival
                // order. The next flush retries them.
                Log.e("MainViewModel", "Failed to flush GPS buffer: ${e.message}", e)
                // Re-add points to buffer on failure
                points.forEach { gpsBuffer.offer(it) }
                0
            }
        }
    }
    
    /**
     * Start periodic buffer flush scheduler.
     */
    private fun startBufferFlushScheduler() {
        stopBufferFlushScheduler()
        
        bufferFlushJob = viewModelScope.launch {
            // isRecording is checked only after each delay and flush, so one more flush can run
            // after recording stops unless the job is cancelled.
            while (isRecording.value) {
                delay(flushIntervalMs)
                flushGpsBuffer()
            }
        }
    }
    
    /**
     * Stop buffer flush scheduler.
     */
    private fun stopBufferFlushScheduler() {
        bufferFlushJob?.cancel()
        bufferFlushJob = null
    }
    
    /**
     * Force flush all buffered GPS points.
     */
    private suspend fun forceFlushAllBuffer() {
        // Cancelling first stops further periodic flushes. A flush already holding the mutex still
        // finishes before this one runs.
        stopBufferFlushScheduler()
        flushGpsBuffer(forceFlush = true)
    }
    
    /**
     * Update current lap time.
     */
    private fun updateCurrentLapTime() {
        // When not recording, the last shown lap time is kept rather than cleared.
        if (!isRecording.value) return
        _currentLapTime.value = lapDetectionService.getCurrentLapTime()
    }
    
    /**
     * Update session time
     */
    private fun updateSessionTime() {
        val startTime = sessionStartTime
        if (isRecording.value && startTime != null) {
            val now = monotonicTimeProvider.nowUtc()
            val duration = ChronoUnit.MILLIS.between(startTime, now)
            _sessionTime.value = duration
        }
    }
    
    /**
     * Updates the delta between current lap time and the reference time.
     */
    private fun updateDeltaTime() {
        if (!isRecording.value) {
            _deltaTime.value = null
            return
        }
        
        val currentLap = lapDetectionService.getCurrentLapTime()
        val best = bestLapTime.value
        val last = lastLapTime.value
        val currentGps = lastGpsPoint
        val hasRef = deltaTimeCalculator.hasReferenceLap()
        val refType = settingsRepository.deltaReferenceType.value
        
        DebugLogger.logVerbose("DEBUG_DELTA", "updateDeltaTime: realCurrentLapTime=$currentLap, bestTime=$best, lastTime=$last, hasGps=${currentGps != null}, hasReference=$hasRef, referenceType=$refType")
        
        // Advanced delta needs lap time > 2 seconds, a GPS point and a reference lap
        if (currentLap > 2000L && currentGps != null && hasRef) {
            val autoDelta = deltaTimeCalculator.calculateDelta(currentGps, previousGpsPoint, currentLap)
            
            // A null result clears the delta and records no presentation.
            _deltaTime.value = autoDelta                ?.also {
                    deltaBlockPresentationsSeenThisSession.add(settingsRepository.deltaBlockPresentation.value)
                }
            DebugLogger.logVerbose("DEBUG_DELTA", "Using advanced delta calculation: ${_deltaTime.value}")
        } else {
            val reasons = mutableListOf<String>()
            if (currentLap <= 2000L) reasons.add("lapTime=${currentLap}ms<=2000")
            if (currentGps == null) reasons.add("noGPS")
            if (!hasRef) reasons.add("noReference")
            DebugLogger.logVerbose("DEBUG_DELTA", "Delta not calculated: ${reasons.joinToString(", ")}")
            
            // Any reference type other than BEST_LAP falls back to the last lap.
            val referenceTime = if (refType == DeltaReferenceType.BEST_LAP) best else last
            
            if (referenceTime != null && currentLap > 0) {
                // A zero reference gives infinite progress, which lands in the null branch below.
                // Progress above 1.0 means the current lap already exceeds the reference.
                val progressProportion = currentLap.toDouble() / referenceTime
                if (progressProportion <= 1.0) {
                    val expectedProportionalTime = (referenceTime * progressProportion).toLong()
                    val delta = currentLap - expectedProportionalTime
                    _deltaTime.value = delta
                    deltaBlockPresentationsSeenThisSession.add(settingsRepository.deltaBlockPresentation.value)
                    DebugLogger.logVerbose("DEBUG_DELTA", "Using simple delta calculation: progress=$progressProportion, expectedTime=$expectedProportionalTime, delta=$delta, referenceType=$refType")
                } else {
                    _deltaTime.value = null
                    DebugLogger.logVerbose("DEBUG_DELTA", "Progress > 1.0, no delta")
                }
            } else {
                _deltaTime.value = null
                DebugLogger.logVerbose("DEBUG_DELTA", "No reference time available or no current lap time")
            }
        }
    }
    
    /**
     * Get delta color based on time difference
     */
    fun getDeltaColor(): Color {
        val delta = _deltaTime.value
        return when {
            delta == null -> Color.White
            // Zero counts as not slower, so it shows green.
            delta <= 0L -> Color.Green
            else -> Color.Red
        }
    }
    
    /**
     * Format time for display
     */
    fun formatTime(milliseconds: Long): String {
        // 90_250 ms gives 90.25 s, formatted as "1:30.250". Under a minute, 9_500 gives "9.500".
        val totalSeconds = milliseconds / 1000.0
        val minutes = (totalSeconds / 60.0).toInt()
        val seconds = (totalSeconds % 60.0).toInt()
        val millis = ((totalSeconds % 1) * 1000).toInt()
        
        return if (minutes == 0) {
            String.format("%d.%03d", seconds, millis)
        } else {
            String.format("%d:%02d.%03d", minutes, seconds, millis)
        }
    }

    /**
     * Formats delta with a sign and hundredths of a second.
     *
     * Examples: "+1.50", "-0.08", "+10.20", "+1:10.50"
     */
    fun formatDeltaTime(milliseconds: Long): String {
        val absoluteMilliseconds = kotlin.math.abs(milliseconds)
        val sign = if (milliseconds >= 0) "+" else "-"
        // Truncates rather than rounds. 1_509 gives "+1.50", -80 gives "-0.08", and zero gives
        // "+0.00".
        val hundredths = absoluteMilliseconds / 10

        return if (absoluteMilliseconds < 60_000) {
            String.format("%s%d.%02d", sign, hundredths / 100, hundredths % 100)
        } else {
            val totalSeconds = hundredths / 100
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            // 70_509 gives 7050 hundredths, which is 1 min 10 s 50, so "+1:10.50".
            val remainderHundredths = hundredths % 100
            String.format("%s%d:%02d.%02d", sign, minutes, seconds, remainderHundredths)
        }
    }
    
    /**
     * Format session time for display.
     */
    fun formatSessionTime(milliseconds: Long): String {
        // Whole seconds, truncated: 59_999 gives "59" and 125_000 gives "2:05".
        val totalSeconds = milliseconds / 1000
        val minutes = (totalSeconds / 60).toInt()
        val seconds = (totalSeconds % 60).toInt()

        return if (minutes == 0) {
            String.format("%d", seconds)
        } else {
            String.format("%d:%02d", minutes, seconds)
        }
    }
    
}
