package ru.drametra.app.service

import android.os.SystemClock
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Оценивает UTC момент события на основе boot-монотонного анкера.
 *
 * Схема:
 *  - beginRecording() анкерит пару (wallClock, bootNanos) в момент начала записи;
 *  - любой входящий сенсор/GPS имеет свой bootTimestampNanos;
 *  - utcForBootNanos(event) = anchorWall + (event.bootNs - anchor.bootNs).
 *  - nowUtc()       = anchorWall + (нынешний bootNs - anchor.bootNs).
 */
@Singleton
class MonotonicTimeProvider(
    private val bootNanosSource: () -> Long,
    private val wallMillisSource: () -> Long
) {

    /**
     * Pairs a wall-clock instant with the boot-clock reading taken at the same moment, so later
     * results depend only on boot-clock differences.
     */
    private class Anchor(val wall: Instant, val bootNanos: Long)

    // Анкер записи: пишется под lock'ом, в utcForBootNanos читается без блокировки
    @Volatile private var anchor: Anchor? = null

    // Последнее выданное значение для гарантии монотонности:
    // следующий вызов nowInstant() вернёт не меньше lastEmitted + 1 мкс.
    private val lock = Any()
    private var lastEmitted: Instant? = null

    @Inject
    constructor() : this(
        { SystemClock.elapsedRealtimeNanos() },
        { System.currentTimeMillis() }
    )

    /** Установить анкер — вызывать при старте записи. */
    fun beginRecording() {
        synchronized(lock) {
            anchor = Anchor(
                wall = Instant.ofEpochMilli(wallMillisSource()),
                bootNanos = bootNanosSource()
            )
            // Clearing lastEmitted lets the first value after a new anchor fall below values from
            // the previous session.
            lastEmitted = null
        }
    }

    /** Сбросить анкер — вызывать при остановке записи. */
    fun endRecording() {
        synchronized(lock) {
            anchor = null
            lastEmitted = null
        }
    }

    /**
     * UTC-момент нынешнего времени на основании boot-монотонного timestamp'а.
     * Пока анкер установлен, каждый вызов возвращает значение не меньше
     * предыдущего + 1 мкс.
     *
     * Если анкер не был установлен (beginRecording не вызван), возвращается значение
     * currentTimeMillis() как консервативный fallback.
     */
    fun nowInstant(): Instant = synchronized(lock) {
        // Without an anchor the wall clock is returned as is, so values may repeat or go
        // backwards, and lastEmitted is not updated.
        val a = anchor ?: return Instant.ofEpochMilli(wallMillisSource())
        val current = a.wall.plusNanos(bootNanosSource() - a.bootNanos)
        val floor = lastEmitted?.plusNanos(1_000L)
        // Example: if the last value was 12:00:00.000500 and the clock now gives 12:00:00.000200,
        // the result is 12:00:00.000501.
        val out = if (floor != null && current.isBefore(floor)) floor else current
        lastEmitted = out
        out
    }

    /** UTC-время без зоны. */
    fun nowUtc(): LocalDateTime = nowInstant().atZone(ZoneOffset.UTC).toLocalDateTime()

    /** Локальное время устройства через тот же монотонный источник. */
    fun nowLocal(): LocalDateTime = nowInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()

    /**
     * UTC-момент события на основе boot-монотонного timestamp'а
     * (например, SensorEvent.timestamp, Location.getElapsedRealtimeNanos).
     *
     * Если анкер не был установлен, момент отсчитывается от currentTimeMillis()
     * назад на разницу между текущим boot-временем и bootNanos.
     */
    fun utcForBootNanos(bootNanos: Long): Instant {
        // Read once into a local so a concurrent endRecording cannot null the anchor between the
        // check and its use.
        val a = anchor
        return if (a != null) {
            // Events older than the anchor give a negative difference and map to a moment before
            // the anchor's wall time.
            a.wall.plusNanos(bootNanos - a.bootNanos)
        } else {
            Instant.ofEpochMilli(wallMillisSource()).minusNanos(bootNanosSource() - bootNanos)
        }
    }
}
