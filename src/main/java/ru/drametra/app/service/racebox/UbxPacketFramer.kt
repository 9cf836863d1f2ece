/*
 * Reassembles UBX frames from arbitrarily split byte chunks. feed appends each byte to a fixed
 * buffer and immediately calls drain, which looks for the 0xB5 0x62 sync pair, reads the payload
 * length, waits for the full packet and verifies the two checksum bytes. A valid packet becomes a
 * Frame and is removed from the front of the buffer. Any sync, length or checksum failure drops
 * only the first buffered byte, so scanning resumes one byte later. Counters and peakBufferedBytes
 * record the outcomes until reset.
 */
package ru.drametra.app.service.racebox

/** Incremental checksum-verified UBX packet reassembly with bounded work. */
class UbxPacketFramer {
    /**
     * The buffer is 512 bytes, exactly one largest packet: 2 sync bytes, class, id, 2 length
     * bytes, payload and 2 checksum bytes. drain runs after every byte and consumes or drops a
     * packet as soon as it is complete, so the write in feed stays within this size.
     */
    private val buffer = ByteArray(8 + MAX_PAYLOAD)
    var bufferedBytes = 0
        private set
    var peakBufferedBytes = 0
        private set
    var counters = Counters()
        private set

    fun reset() {
        bufferedBytes = 0
        peakBufferedBytes = 0
        counters = Counters()
    }

    fun feed(bytes: ByteArray): List<Frame> {
        val result = mutableListOf<Frame>()
        bytes.forEach { value ->
            buffer[bufferedBytes++] = value
            peakBufferedBytes = maxOf(peakBufferedBytes, bufferedBytes)
            drain(result)
        }
        return result
    }

    private fun drain(output: MutableList<Frame>) {
        while (bufferedBytes > 0) {
            // UBX sync characters
            if (buffer.u(0) != 0xB5) {
                discard(1)
                continue
            }
            if (bufferedBytes < 2) return
            if (buffer.u(1) != 0x62) {
                discard(1)
                continue
            }
            if (bufferedBytes < 6) return
            // The length is little-endian, so bytes 0x10 0x00 give 16.
            val payloadLength = buffer.u(4) or (buffer.u(5) shl 8)
            if (payloadLength > MAX_PAYLOAD) {
                counters = counters.copy(lengthErrors = counters.lengthErrors + 1)
                discard(1)
                continue
            }
            val packetLength = 8 + payloadLength
            if (bufferedBytes < packetLength) return
            // Fletcher-8 checksum over class, id, length and payload
            var ckA = 0
            var ckB = 0
            // For example, class 0x01, id 0x07 and length 0 give ckA 8 and ckB 25, so the packet
            // must end with 0x08 0x19.
            for (index in 2 until 6 + payloadLength) {
                ckA = (ckA + buffer.u(index)) and 0xFF
                ckB = (ckB + ckA) and 0xFF
            }
            if (ckA != buffer.u(6 + payloadLength) || ckB != buffer.u(7 + payloadLength)) {
                counters = counters.copy(checksumErrors = counters.checksumErrors + 1)
                discard(1)
                continue
            }
            output += Frame(
                messageClass = buffer.u(2),
                messageId = buffer.u(3),
                payload = buffer.copyOfRange(6, 6 + payloadLength)
            )
            counters = counters.copy(frames = counters.frames + 1)
            remove(packetLength)
        }
    }

    private fun discard(count: Int) {
        counters = counters.copy(discardedBytes = counters.discardedBytes + count)
        remove(count)
    }

    private fun remove(count: Int) {
        // Shifts the remaining bytes down to index 0, so the sync checks in drain always read the
        // front of the buffer.
        buffer.copyInto(buffer, 0, count, bufferedBytes)
        bufferedBytes -= count
    }

    private fun ByteArray.u(index: Int) = this[index].toInt() and 0xFF

    class Frame(val messageClass: Int, val messageId: Int, val payload: ByteArray)

    data class Counters(
        val frames: Long = 0,
        val checksumErrors: Long = 0,
        val lengthErrors: Long = 0,
        val discardedBytes: Long = 0,
        val overflows: Long = 0
    )

    private companion object {
        const val MAX_PAYLOAD = 504
    }
}
