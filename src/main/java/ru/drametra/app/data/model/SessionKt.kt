@file:JvmName("SessionKt")

package ru.drametra.app.data.model

import java.time.LocalDateTime

/**
 * Извлекает время из GpsPoint с учётом монотонности.
 *
 * Правила:
 * 1. Используем nmeaUtc если доступно
 * 2. Если nmeaUtc меньше предыдущей точки трека — фолбэк на системное время
 * 3. Если nmeaUtc отсутствует — используем системное время (timestamp)
 */
fun GpsPoint.getEffectiveTimestamp(previousPoint: GpsPoint? = null): LocalDateTime {
    // Without nmeaUtc the system timestamp is returned unchecked.
    val nmeaTime = nmeaUtc ?: return timestamp

    // Если это первая точка — используем nmeaUtc
    if (previousPoint == null) {
        return nmeaTime
    }

    // Called without its own predecessor, so the check reaches one point back only: that point's
    // nmeaUtc, or its timestamp if absent.
    val previousTimestamp = previousPoint.getEffectiveTimestamp()

    // Проверяем монотонность: новый nmeaUtc должен быть >= предыдущего
    return if (nmeaTime >= previousTimestamp) {
        nmeaTime
    } else {
        // Фолбэк: nmeaUtc "назад во времени" — используем системное timestamp
        timestamp
    }
}
