/*
 * Pairs main packets with time packets that carry the same 3-bit sync value, and timestamps each
 * main from the time packet's date and hour plus the main packet's offset within that hour. onMain
 * emits at once when the latest decoded time has the same sync. Otherwise the main waits in a
 * bounded queue kept in arrival order. onTime stores a decoded time and releases the waiting mains
 * with its sync, or records why decoding failed. Each entry point first expires queued mains older
 * than the timeout, and any expired or evicted main comes out as a phone-time fallback with a
 * reason.
 */
package ru.drametra.app.service.racechrono

import java.time.DateTimeException
import java.time.LocalDateTime

class RaceChronoDiyTimeAssembler(
    private val waitTimeoutMs: Long = DEFAULT_WAIT_TIMEOUT_MS,
    private val maxPendingPackets: Int = MAX_PENDING_PACKETS
) {
    /**
     * Last valid time packet; every successful decode replaces it, and nothing clears it.
     */
    private var latestTime: TimeValue? = null
    /**
     * Set when an undecodable time packet is too short to carry a sync; the next valid time clears
     * it.
     */
    private var malformedTimeObserved = false
    private val pendingMains = ArrayDeque<PendingMain>()
    /**
     * Syncs of time packets that failed to decode; onMain will not match them, and a later valid
     * time with that sync removes it.
     */
    private val invalidTimeSyncs = mutableSetOf<Int>()

    sealed interface Output {
        val mainPacket: ByteArray

        data class DeviceTime(
            override val mainPacket: ByteArray,
            val timestamp: java.time.LocalDateTime
        ) : Output

        data class PhoneTimeFallback(
            override val mainPacket: ByteArray,
            val reason: FallbackReason
        ) : Output
    }

    enum class FallbackReason {
        TIMEOUT,
        SYNC_MISMATCH,
        INVALID_TIME_CHARACTERISTIC,
        BUFFER_OVERFLOW
    }

    @Synchronized
    fun onMain(packet: ByteArray, receivedAtMs: Long): List<Output> {
        val outputs = expireInternal(receivedAtMs).toMutableList()
        // A packet shorter than three bytes has no sync, so it is dropped with no output of its
        // own.
        val sync = syncOf(packet) ?: return outputs
        val latest = latestTime

        if (latest != null && latest.sync == sync && sync !in invalidTimeSyncs) {
            outputs += Output.DeviceTime(packet, combine(latest.dateHour, packet))
            return outputs
        }

        // When the queue is full, the oldest waiting main is evicted as a fallback, so the queue
        // never grows past maxPendingPackets.
        if (pendingMains.size == maxPendingPackets) {
            outputs += fallbackFor(pendingMains.removeFirst())
        }
        pendingMains.addLast(PendingMain(packet = packet, sync = sync, receivedAtMs = receivedAtMs))
        return outputs
    }

    @Synchronized
    fun onTime(packet: ByteArray, receivedAtMs: Long): List<Output> {
        val outputs = expireInternal(receivedAtMs).toMutableList()
        val decoded = decodeTime(packet)

        if (decoded == null) {
            // A packet of three or more bytes still yields a sync, so only that sync is marked
            // invalid; a shorter one sets the global flag instead.
            syncOf(packet)?.let { invalidTimeSyncs += it } ?: run { malformedTimeObserved = true }
            return outputs
        }

        latestTime = decoded
        malformedTimeObserved = false
        invalidTimeSyncs -= decoded.sync

        // Every queued main with the matching sync is released, not just the first one.
        val iterator = pendingMains.iterator()
        while (iterator.hasNext()) {
            val pending = iterator.next()
            if (pending.sync == decoded.sync) {
                outputs += Output.DeviceTime(pending.packet, combine(decoded.dateHour, pending.packet))
                iterator.remove()
            }
        }
        return outputs
    }

    @Synchronized
    fun expire(receivedAtMs: Long): List<Output> = expireInternal(receivedAtMs)

    @Synchronized
    fun hasPendingMains(): Boolean = pendingMains.isNotEmpty()

    private fun expireInternal(receivedAtMs: Long): List<Output> {
        val outputs = mutableListOf<Output>()
        while (true) {
            val oldest = pendingMains.firstOrNull() ?: break
            // The queue is in arrival order, so the scan stops at the first entry that is still
            // young enough. With a 250 ms timeout, an entry received at 1000 expires at 1250 but
            // not at 1249.
            if (receivedAtMs - oldest.receivedAtMs < waitTimeoutMs) break
            outputs += fallbackFor(pendingMains.removeFirst())
        }
        return outputs
    }

    private fun fallbackFor(pending: PendingMain): Output.PhoneTimeFallback {
        val reason = when {
            // An invalid time outranks a sync mismatch, and a mismatch outranks a plain timeout,
            // which applies only when no valid time has arrived yet.
            pending.sync in invalidTimeSyncs || malformedTimeObserved -> FallbackReason.INVALID_TIME_CHARACTERISTIC
            latestTime != null -> FallbackReason.SYNC_MISMATCH
            else -> FallbackReason.TIMEOUT
        }
        return Output.PhoneTimeFallback(pending.packet, reason)
    }

    // Time packet: 3 bits sync, 21 bits hours counted from 2000-01-01 with 31-day months.
    private fun decodeTime(packet: ByteArray): TimeValue? {
        if (packet.size != TIME_VALUE_SIZE) return null
        val raw = combined24(packet)
        val sync = (raw ushr SYNC_SHIFT) and SYNC_MASK
        val payload = raw and PAYLOAD_MASK
        // A year is 12 months of 31 days of 24 hours, 8928 hours. A payload of 773 gives year
        // 2000, month 2, day 2, hour 5.
        val year = payload / YEAR_UNIT + 2000
        val yearRemainder = payload % YEAR_UNIT
        val month = yearRemainder / MONTH_UNIT + 1
        val monthRemainder = yearRemainder % MONTH_UNIT
        val day = monthRemainder / DAY_UNIT + 1
        val hour = monthRemainder % DAY_UNIT
        // The 31-day layout can encode impossible dates such as February 30; these throw here and
        // make the packet undecodable.
        val dateHour = try {
            LocalDateTime.of(year, month, day, hour, 0)
        } catch (e: DateTimeException) {
            return null
        }
        return TimeValue(sync, dateHour)
    }

    // Main packet payload counts 2 ms steps within the hour.
    private fun combine(dateHour: LocalDateTime, mainPacket: ByteArray): LocalDateTime {
        val payload = combined24(mainPacket) and PAYLOAD_MASK
        // A minute is 30000 steps and a second is 500 steps. A payload of 31007 gives 1 minute, 2
        // seconds and 14 ms.
        val minutes = payload / MINUTE_UNIT
        val minuteRemainder = payload % MINUTE_UNIT
        val seconds = minuteRemainder / SECOND_UNIT
        val millis = minuteRemainder % SECOND_UNIT * 2
        return dateHour.plusMinutes(minutes.toLong())
            .plusSeconds(seconds.toLong())
            .plusNanos(millis * 1_000_000L)
    }

    private fun syncOf(packet: ByteArray): Int? {
        if (packet.size < TIME_VALUE_SIZE) return null
        return (combined24(packet) ushr SYNC_SHIFT) and SYNC_MASK
    }

    /**
     * Reads the first three bytes as a big-endian 24-bit value, masking each byte so that negative
     * bytes do not sign-extend.
     */
    private fun combined24(packet: ByteArray): Int =
        ((packet[0].toInt() and 0xFF) shl 16) or
            ((packet[1].toInt() and 0xFF) shl 8) or
            (packet[2].toInt() and 0xFF)

    private data class TimeValue(
        val sync: Int,
        val dateHour: java.time.LocalDateTime
    )

    private data class PendingMain(
        val packet: ByteArray,
        val sync: Int,
        val receivedAtMs: Long
    )

    companion object {
        const val DEFAULT_WAIT_TIMEOUT_MS = 250L
        private const val MAX_PENDING_PACKETS = 8
        private const val TIME_VALUE_SIZE = 3
        private const val SYNC_MASK = 0x07
        private const val SYNC_SHIFT = 21
        private const val PAYLOAD_MASK = 0x1F_FFFF
        private const val YEAR_UNIT = 24 * 31 * 12
        private const val MONTH_UNIT = 24 * 31
        private const val DAY_UNIT = 24
        private const val MINUTE_UNIT = 60 * 500
        private const val SECOND_UNIT = 500
    }
}
