/*
 * Allows the update notice only in direct mode, for a newer version, while nothing is recording or
 * busy, and once a day at most.
 */
package ru.drametra.app.update

object UpdateNoticePolicy {
    const val REMINDER_MS = 24L * 60 * 60 * 1000
    /**
     * A lastNotice of 0 means the notice was never shown, and a clock set earlier than lastNotice
     * blocks the notice.
     */
    fun canShow(
        direct: Boolean, available: Long, installed: Long, recording: Boolean,
        busy: Boolean, now: Long, lastNotice: Long,
    ): Boolean = direct &&
        available > installed &&
        !recording &&
        !busy &&
        (lastNotice == 0L || (now >= lastNotice && now - lastNotice >= REMINDER_MS))
}
