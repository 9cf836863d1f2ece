/*
 * Tracks the latest speed peak and trough while ignoring jitter. A change of at least 0.5 km/h
 * from the previous sample counts as accelerating or braking. Three such samples in a row confirm
 * a direction. While a direction is confirmed, `candidate` follows the running highest or lowest
 * speed, and it is published as `max` or `min` when the opposite direction is confirmed.
 */
package ru.drametra.app.service

class SpeedExtremaDetector {
    var max: Float? = null
        private set
    var min: Float? = null
        private set

    private enum class Direction { ACCEL, BRAKE }

    private var previousSpeed: Float? = null
    private var confirmedDirection: Direction? = null
    private var candidate: Float? = null
    private var accelStreak: Int = 0
    private var brakeStreak: Int = 0

    fun onSpeedSample(speed: Float) {
        val last = previousSpeed
        previousSpeed = speed
        if (last == null) return

        val delta = speed - last
        val sampleDirection = when {
            delta >= DIRECTION_DELTA_THRESHOLD_KMH -> Direction.ACCEL
            delta <= -DIRECTION_DELTA_THRESHOLD_KMH -> Direction.BRAKE
            else -> null
        }

        when (sampleDirection) {
            Direction.ACCEL -> { accelStreak += 1; brakeStreak = 0 }
            Direction.BRAKE -> { brakeStreak += 1; accelStreak = 0 }
            null -> { accelStreak = 0; brakeStreak = 0 }
        }

        // Speeds 10, 11, 12, 13 confirm ACCEL at 13, so the candidate starts there. The first
        // confirmation after a reset publishes nothing.
        if (accelStreak >= CONFIRMATION_SAMPLE_COUNT && confirmedDirection != Direction.ACCEL) {
            if (confirmedDirection == Direction.BRAKE) {
                min = candidate
            }
            confirmedDirection = Direction.ACCEL
            candidate = null
        } else if (brakeStreak >= CONFIRMATION_SAMPLE_COUNT && confirmedDirection != Direction.BRAKE) {
            // After climbing to 20, the samples 19, 18, 17 confirm BRAKE at 17. Until then the
            // candidate stayed at max(20, …), so `max` becomes 20 and trough tracking starts at
            // 17.
            if (confirmedDirection == Direction.ACCEL) {
                max = candidate
            }
            confirmedDirection = Direction.BRAKE
            candidate = null
        }

        when (confirmedDirection) {
            Direction.ACCEL -> candidate = kotlin.math.max(candidate ?: speed, speed)
            Direction.BRAKE -> candidate = kotlin.math.min(candidate ?: speed, speed)
            null -> {}
        }
    }

    fun reset() {
        previousSpeed = null
        confirmedDirection = null
        candidate = null
        accelStreak = 0
        brakeStreak = 0
        max = null
        min = null
    }

    companion object {
        const val CONFIRMATION_SAMPLE_COUNT = 3
        const val DIRECTION_DELTA_THRESHOLD_KMH = 0.5f
    }
}
