/*
 * Records five motion sensor types into an in-memory queue and writes them to the session
 * repository in batches. `start` ends any earlier recording, stores the session id, resets the
 * event clock, registers listeners and launches a loop that flushes every 1.5 s.
 * `onSensorChanged`, called by the sensor framework, turns each event into a `SensorSample` and
 * enqueues it. Flushes drain the queue in batches of up to 500 under a mutex, so the periodic
 * flush and the final flush from `stop` never run at the same time. `stop` unregisters the
 * listeners, cancels the loop and launches one last flush.
 */
package ru.drametra.app.service

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.drametra.app.data.model.SensorSample
import ru.drametra.app.data.repository.SessionRepository

@Singleton
class SensorRecorderService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sessionRepository: SessionRepository,
    monotonicTimeProvider: MonotonicTimeProvider
) : SensorEventListener {
    private val sensorManager by lazy { context.getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val sampleBuffer = ConcurrentLinkedQueue<SensorSample>()
    private val flushMutex = Mutex()
    private var flushJob: Job? = null
    /**
     * Read on the sensor callback thread and stamped on every sample at creation, so samples
     * already queued keep the id they were recorded with.
     */
    private var sessionId: Long = 0L
    private val eventClock = SensorEventClock(
        provider = monotonicTimeProvider,
        bootNanosSource = { SystemClock.elapsedRealtimeNanos() },
        monoNanosSource = { System.nanoTime() }
    )

    private val sensorTypeNames = mapOf(
        Sensor.TYPE_ACCELEROMETER to "accelerometer",
        Sensor.TYPE_GYROSCOPE to "gyroscope",
        Sensor.TYPE_GRAVITY to "gravity",
        Sensor.TYPE_LINEAR_ACCELERATION to "linear_acceleration",
        Sensor.TYPE_GAME_ROTATION_VECTOR to "rotation_vector"
    )

    fun start(sessionId: Long) {
        // Stopping first keeps listeners from being registered twice and queues a final flush of
        // the previous session's samples.
        stop()
        this.sessionId = sessionId
        eventClock.reset()
        registerListeners()
        startFlushScheduler()
    }

    fun stop() {
        unregisterListeners()
        flushJob?.cancel()
        flushJob = null
        // The last flush runs asynchronously and waits on the mutex for any periodic flush already
        // in progress.
        scope.launch {
            flushMutex.withLock { flushBufferLocked() }
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Events from sensor types outside the map are dropped.
        val sensorName = sensorTypeNames[event.sensor.type] ?: return
        // Components a sensor does not report default to 0f. `w` is filled only for the game
        // rotation vector when it supplies at least four values.
        val sample = SensorSample(
            sessionId = sessionId,
            timestampUtcMs = eventClock.utcMillisFor(event.timestamp),
            sensorHwNs = event.timestamp,
            sensorType = sensorName,
            x = event.values.getOrNull(0) ?: 0f,
            y = event.values.getOrNull(1) ?: 0f,
            z = event.values.getOrNull(2) ?: 0f,
            w = if (event.sensor.type == Sensor.TYPE_GAME_ROTATION_VECTOR && event.values.size >= 4) {
                event.values[3]
            } else {
                null
            }
        )
        sampleBuffer.offer(sample)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    private fun registerListeners() {
        sensorTypeNames.keys.forEach { type ->
            sensorManager.getDefaultSensor(type)?.also {
                // Sensors absent on the device are skipped; 10,000 µs asks for one event every 10
                // ms.
                sensorManager.registerListener(this, it, SENSOR_DELAY_100HZ_US)
            }
        }
    }

    private fun unregisterListeners() {
        sensorManager.unregisterListener(this)
    }

    private fun startFlushScheduler() {
        flushJob = scope.launch {
            while (isActive) {
                delay(FLUSH_INTERVAL_MS)
                flushMutex.withLock { flushBufferLocked() }
            }
        }
    }

    private suspend fun flushBufferLocked() {
        if (sampleBuffer.isEmpty()) return

        // Kept outside the loop so the catch block can requeue the batch that failed. For example,
        // 1,200 queued samples go out as batches of 500, 500 and 200.
        var batch = emptyList<SensorSample>()
        try {
            while (sampleBuffer.isNotEmpty()) {
                batch = buildList {
                    while (size < BATCH_SIZE && sampleBuffer.isNotEmpty()) {
                        sampleBuffer.poll()?.let(::add)
                    }
                }
                if (batch.isEmpty()) break
                // Non-cancellable so an insert that has started completes even when `stop` cancels
                // the flush loop.
                withContext(NonCancellable) { sessionRepository.insertSensorSamples(batch) }
                // Cleared after success so that only the failing batch is requeued, never one that
                // was already written.
                batch = emptyList()
            }
        } catch (exception: Exception) {
            Log.e("SensorRecorder", "Failed to flush sensor samples", exception)
            // Put the failed batch back so it is retried on the next flush
            batch.forEach { sampleBuffer.offer(it) }
        }
    }
}

private const val BATCH_SIZE = 500

private const val FLUSH_INTERVAL_MS = 1500L

private const val SENSOR_DELAY_100HZ_US = 10_000
