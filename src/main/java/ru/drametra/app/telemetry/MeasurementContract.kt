/*
 * Builds, checks and unpacks version 2 telemetry measurements for upload as a batch. The path runs
 * from validate, through envelope, which encodes the measurement and hashes it, then through
 * batch, which decodes every envelope again, computes a digest over the ids and hashes, and counts
 * the GNSS-eligible records. A server receipt is then compared field by field with the request
 * that produced it. The object holds no mutable state. Its size limits apply both to single
 * envelopes and to whole batches.
 */
package ru.drametra.app.telemetry

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Message
import java.security.MessageDigest
import java.time.Instant
import java.util.UUID
import telemetry.v2.BodyFrame
import telemetry.v2.Diagnostics
import telemetry.v2.Envelope
import telemetry.v2.Gnss
import telemetry.v2.Instant as TelemetryInstant
import telemetry.v2.Measurement
import telemetry.v2.Meta
import telemetry.v2.Power
import telemetry.v2.Quality
import telemetry.v2.Quantity
import telemetry.v2.RawField
import telemetry.v2.RawPacket
import telemetry.v2.Source
import telemetry.v2.TimeSource
import telemetry.v2.TimingRelation
import telemetry.v2.UploadBatchRequest
import telemetry.v2.UploadBatchResponse
import telemetry.v2.Validity
import telemetry.v2.Vector
import telemetry.v2.VectorUnit

object MeasurementContract {
    const val NEW_CAPTURE_ENABLED = false
    const val BASELINE = "measurement-v2-bridge/1"
    /**
     * Upper bound in bytes for one encoded measurement, checked in both envelope and decode.
     */
    const val MAX_ENVELOPE = 65_536
    const val MAX_RECORDS = 500
    const val MAX_BYTES = 2_097_152

    fun hash(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)
    /**
     * A VALID quantity always carries a finite value, so NaN or infinity throws here rather than
     * producing a quantity that validateTree would reject later.
     */
    fun quantity(value: Double) = Quantity.newBuilder().setState(Validity.VALIDITY_VALID)
        .setValue(value.also { require(it.isFinite()) }).build()
    fun invalid(): Quantity = Quantity.newBuilder().setState(Validity.VALIDITY_INVALID).build()
    fun instant(value: Instant) = TelemetryInstant.newBuilder().setSeconds(value.epochSecond)
        .setNanos(value.nano).build()
    // Seconds range covers 0001-01-01T00:00:00Z up to (not including) 10000-01-01T00:00:00Z.
    fun javaInstant(value: TelemetryInstant): Instant {
        require(value.seconds in -62_135_596_800L until 253_402_300_800L &&
            value.nanos in 0 until 1_000_000_000)
        return Instant.ofEpochSecond(value.seconds, value.nanos.toLong())
    }
    /**
     * Requires the canonical lowercase form: "A0…" fails because UUID.toString yields lowercase,
     * and malformed text already throws inside UUID.fromString.
     */
    fun uuid(value: String) {
        require(UUID.fromString(value).toString() == value) { "INVALID_UUID" }
    }
    /**
     * True only when the record is selected for navigation and both coordinates are present,
     * VALID, finite and in range; a latitude of 91.0 or a missing longitude gives false.
     */
    fun eligible(m: Measurement): Boolean = m.selectedForNavigation && m.hasGnss() &&
        m.gnss.hasLatitude() && m.gnss.hasLongitude() &&
        m.gnss.latitude.state == Validity.VALIDITY_VALID &&
        m.gnss.longitude.state == Validity.VALIDITY_VALID &&
        m.gnss.latitude.hasValue() && m.gnss.longitude.hasValue() &&
        m.gnss.latitude.value.isFinite() && m.gnss.longitude.value.isFinite() &&
        m.gnss.latitude.value in -90.0..90.0 && m.gnss.longitude.value in -180.0..180.0

    /**
     * The order is fixed as gnss, quality, accel, gyro, power. validate needs at least one entry
     * and collects the sources of their Meta.
     */
    fun components(m: Measurement): List<Pair<String, Meta>> = buildList {
        if (m.hasGnss()) add("gnss" to m.gnss.meta)
        if (m.hasQuality()) add("quality" to m.quality.meta)
        if (m.hasAccel()) add("accel" to m.accel.meta)
        if (m.hasGyro()) add("gyro" to m.gyro.meta)
        if (m.hasPower()) add("power" to m.power.meta)
    }

    /**
     * Recursive structural check applied to every nested message. It runs the generic field checks
     * first and then the per-type rules.
     */
    private fun validateTree(m: Message) {
        require(m.unknownFields.asMap().isEmpty()) { "UNKNOWN_FIELD" }
        m.allFields.forEach { (field, value) ->
            val items = if (field.isRepeated) value as List<*> else listOf(value)
            items.forEach { item -> when (item) {
                is Message -> validateTree(item)
                is Descriptors.EnumValueDescriptor -> require(item.index >= 0) { "UNKNOWN_ENUM" }
                is Double -> require(item.isFinite())
            } }
        }
        // Dispatch by concrete message type; message types not listed here get only the generic
        // checks above.
        when (m) {
            is TelemetryInstant -> require(m.seconds in -62_135_596_800L until 253_402_300_800L &&
                m.nanos in 0 until 1_000_000_000)
            is Quantity -> require(if (m.state == Validity.VALIDITY_VALID) m.hasValue() else !m.hasValue())
            is Meta -> {
                // The source and time-source enums are checked by raw number, so an unrecognised
                // number fails here even when it has a descriptor.
                require(m.sourceValue in 2..6 && m.sourceSequence > 0 && m.timeEpoch > 0)
                uuid(m.sourceEpoch)
                require(m.hasMeasuredAt() && m.hasReceivedAt() &&
                    m.timeSourceValue in listOf(1, 2, 4) && m.relationValue in 1..3)
                require(!m.hasReceivedElapsedNs() || m.receivedElapsedNs >= 0)
                require(!m.hasMeasuredElapsedNs() || m.measuredElapsedNs >= 0)
                // Because && binds tighter than ||, monotonic phone time is accepted for the phone
                // IMU, or for any other source that gives one of the four listed fallback reasons.
                if (m.timeSource == TimeSource.TIME_SOURCE_PHONE_MONOTONIC)
                    require(m.source == Source.SOURCE_PHONE_IMU || m.hasFallbackReason() &&
                        m.fallbackReason in listOf("INVALID_CALENDAR", "UNREPRESENTABLE_UTC",
                            "UNCONFIRMED_UTC", "INVALID_HARDWARE_TIME"))
                if (m.timeSource == TimeSource.TIME_SOURCE_PHONE_LOCATION)
                    require(m.source == Source.SOURCE_PHONE_GNSS && m.hasMeasuredElapsedNs())
            }
            is Vector -> {
                // The source decides the frame and whether a window is present. A RaceBox vector
                // has no window, while a phone IMU vector needs one and also a measured elapsed
                // time.
                require(m.hasMeta() && m.frameValue in 1..2 && m.unitValue in 1..2)
                when (m.meta.source) {
                    Source.SOURCE_RACEBOX -> require(m.frame ==
                        BodyFrame.BODY_FRAME_RACEBOX_DEVICE_BODY && !m.hasWindow())
                    Source.SOURCE_PHONE_IMU -> require(m.frame ==
                        BodyFrame.BODY_FRAME_ANDROID_DEVICE_BODY && m.hasWindow() &&
                        m.meta.hasMeasuredElapsedNs())
                    else -> throw IllegalArgumentException("INVALID_VECTOR_SOURCE")
                }
                // MEAN windows must have positive width with every sample before the end. Any
                // other aggregation must be NONE with one sample and all four timestamps equal,
                // for example start=first=last=end=500.
                if (m.hasWindow()) {
                    val w = m.window
                    require(w.sampleCount > 0 && w.startElapsedNs >= 0 &&
                        w.firstElapsedNs >= w.startElapsedNs &&
                        w.lastElapsedNs >= w.firstElapsedNs)
                    if (w.aggregation == "MEAN")
                        require(w.startElapsedNs < w.endElapsedNs &&
                            w.lastElapsedNs < w.endElapsedNs && w.quality == "BOX_AVERAGE" &&
                            m.meta.relation == TimingRelation.TIMING_RELATION_WINDOW_AGGREGATED)
                    else require(w.aggregation == "NONE" && w.quality == "REDUCED_ANTI_ALIAS" &&
                        w.sampleCount == 1 && w.startElapsedNs == w.endElapsedNs &&
                        w.firstElapsedNs == w.startElapsedNs &&
                        w.lastElapsedNs == w.startElapsedNs &&
                        m.meta.relation == TimingRelation.TIMING_RELATION_SINGLE_FIX)
                }
                // Components are all-or-nothing: a VALID vector has x, y and z, and a vector in
                // any other state has none of them.
                require(if (m.state == Validity.VALIDITY_VALID) m.hasX() && m.hasY() && m.hasZ()
                    else !m.hasX() && !m.hasY() && !m.hasZ())
            }
            is Gnss -> {
                // Latitude, longitude, speed and heading are range-checked only when a value is
                // present, so INVALID quantities without a value pass.
                require(m.hasMeta() && m.meta.source != Source.SOURCE_PHONE_IMU)
                require(!m.hasLatitude() || !m.latitude.hasValue() || m.latitude.value in -90.0..90.0)
                require(!m.hasLongitude() || !m.longitude.hasValue() || m.longitude.value in -180.0..180.0)
                require(!m.hasSpeedMps() || !m.speedMps.hasValue() || m.speedMps.value >= 0.0)
                require(!m.hasHeadingDeg() || !m.headingDeg.hasValue() ||
                    m.headingDeg.value >= 0.0 && m.headingDeg.value < 360.0)
            }
            is Quality -> {
                require(m.hasMeta())
                // Every Quality quantity that is set and has a value must be non-negative. The
                // satellites value must also be whole: 7.0 % 1.0 is 0 and passes, while 7.5 fails.
                m.allFields.values.filterIsInstance<Quantity>().filter(Quantity::hasValue)
                    .forEach { require(it.value >= 0.0) }
                require(!m.hasSatellites() || !m.satellites.hasValue() || m.satellites.value % 1.0 == 0.0)
            }
            is Power -> {
                require(m.hasMeta())
                // Battery percent must be a whole number from 0 to 100, so 55.5 fails.
                require(!m.hasBatteryPercent() || !m.batteryPercent.hasValue() ||
                    m.batteryPercent.value in 0.0..100.0 && m.batteryPercent.value % 1.0 == 0.0)
                require(!m.hasVoltageV() || !m.voltageV.hasValue() || m.voltageV.value >= 0.0)
            }
            is RawPacket -> {
                // A raw packet needs a non-empty payload, a positive sequence and a canonical
                // epoch UUID.
                require(m.hasReceivedAt() && !m.payload.isEmpty && m.sourceSequence > 0)
                uuid(m.sourceEpoch)
            }
            is Diagnostics -> {
                require(m.protocol.isNotEmpty() && m.decodeVersion > 0)
                val names = m.integersList.map(RawField::getName)
                // Names must be non-empty and already strictly ascending, because the list must
                // equal its own distinct sorted copy; ["b","a"] and ["a","a"] both fail.
                require(names.none(String::isEmpty) && names == names.distinct().sorted())
            }
        }
    }

    /**
     * Top-level check. The cheap header checks run first, then the tree walk, then rules that span
     * several components.
     */
    fun validate(m: Measurement) {
        require(m.schemaVersion == 2) { "UNSUPPORTED_SCHEMA" }
        uuid(m.measurementId); require(m.captureSequence > 0 && m.hasRecordedAt() &&
            components(m).isNotEmpty())
        validateTree(m)
        require(!m.hasAccel() || m.accel.unit == VectorUnit.VECTOR_UNIT_MPS2)
        require(!m.hasGyro() || m.gyro.unit == VectorUnit.VECTOR_UNIT_RADPS)
        require(!m.selectedForNavigation || m.hasGnss())
        // Sources are collected from component Meta only, so diagnostics is required whenever any
        // component comes from NMEA, RaceChrono or RaceBox.
        val sources = components(m).map { it.second.source }.toSet()
        if (sources.any { it in listOf(Source.SOURCE_NMEA, Source.SOURCE_RACECHRONO, Source.SOURCE_RACEBOX) })
            require(m.hasDiagnostics() && m.diagnostics.packetsCount > 0)
        if (Source.SOURCE_NMEA in sources)
            require(m.diagnostics.protocol in listOf("NMEA", "EXPLICIT_COMPOSITE"))
        // RaceBox data needs exactly the adapter's field-name set, revision 9, and at least one
        // packet of 80 bytes.
        if (Source.SOURCE_RACEBOX in sources) {
            require(m.diagnostics.protocol in listOf("RACEBOX_FF01", "EXPLICIT_COMPOSITE") &&
                m.diagnostics.protocolRevision == 9)
            require(m.diagnostics.integersList.map(RawField::getName).toSet() ==
                RaceBoxMeasurementAdapter.FIELD_NAMES)
            require(m.diagnostics.packetsList.any { it.payload.size() == 80 })
        }
        // Outside the composite protocol, RaceChrono needs RACECHRONO_DIY with one 20-byte packet,
        // optionally followed by one 3-byte packet. Any other shape throws with the same message
        // require uses.
        if (Source.SOURCE_RACECHRONO in sources &&
            m.diagnostics.protocol != "EXPLICIT_COMPOSITE")
            if (m.diagnostics.protocol == "RACECHRONO_DIY" && m.diagnostics.packetsCount in 1..2 &&
                m.diagnostics.getPackets(0).payload.size() == 20 &&
                (m.diagnostics.packetsCount != 2 ||
                    m.diagnostics.getPackets(1).payload.size() == 3)) return
            else throw IllegalArgumentException("Failed requirement.")
    }

    /**
     * The hash covers the exact bytes stored, and decode later recomputes it from those bytes.
     */
    fun envelope(m: Measurement): Envelope {
        validate(m)
        val bytes = m.toByteArray(); require(bytes.size in 1..MAX_ENVELOPE)
        return Envelope.newBuilder().setEncodedMeasurement(ByteString.copyFrom(bytes))
            .setSha256(ByteString.copyFrom(hash(bytes))).build()
    }

    /**
     * Reverses envelope, rejecting the input unless it could have been produced by envelope.
     */
    fun decode(e: Envelope): Measurement {
        validateTree(e)
        val bytes = e.encodedMeasurement.toByteArray()
        // Size and hash are checked before parsing, so a corrupted payload never reaches the
        // parser.
        require(bytes.size in 1..MAX_ENVELOPE && hash(bytes).contentEquals(e.sha256.toByteArray()))
        val parsed = try { Measurement.parseFrom(bytes) } catch (cause: Exception) {
            throw IllegalArgumentException("INVALID_MEASUREMENT", cause)
        }
        // Re-encoding must reproduce the input bytes, so an alternative encoding of the same
        // measurement is rejected and the hash stays tied to one byte form.
        validate(parsed); require(bytes.contentEquals(parsed.toByteArray())) { "NON_CANONICAL" }
        return parsed
    }

    // SHA-256 over a header line, both ids and one "<id> <hex>" line per entry sorted by id.
    fun digest(
        session: String,
        capture: String,
        entries: List<Pair<String, ByteString>>,
        derived: Boolean = false,
    ): ByteString {
        uuid(session); uuid(capture)
        // Duplicate ids are rejected because sorting could not order them deterministically.
        require(entries.map { it.first }.distinct().size == entries.size)
        // The derived flag changes only the header tag, which keeps derived digests apart from
        // entry digests for the same ids.
        val stream = if (derived) "derived" else "entries"
        val text = "telemetry.v2.$stream/1\n$session\n$capture\n" +
            entries.sortedBy { it.first }.joinToString("") { (id, bytes) ->
                "$id ${bytes.toByteArray().joinToString("") { "%02x".format(it) }}\n"
            }
        return ByteString.copyFrom(hash(text.toByteArray()))
    }

    fun batch(
        session: String,
        capture: String,
        envelopes: List<Envelope>,
        batchId: String = UUID.randomUUID().toString(),
    ): UploadBatchRequest {
        // Count and summed payload size are checked up front, before any decoding.
        require(envelopes.size in 1..MAX_RECORDS)
        require(envelopes.sumOf { it.encodedMeasurement.size().toLong() } <= MAX_BYTES)
        // Every envelope is fully decoded and validated again, so one bad record makes the whole
        // batch throw.
        val measurements = envelopes.map(::decode)
        // The digest pairs each measurement id with its envelope hash, and the same value is
        // expected back in the receipt.
        val digest = digest(session, capture, measurements.zip(envelopes).map { (m, e) ->
            m.measurementId to e.sha256
        })
        val request = UploadBatchRequest.newBuilder().setSessionId(session)
            .setCaptureId(capture).setBatchId(batchId).addAllMeasurements(envelopes)
            .setEntriesSha256(digest).setTotalRecords(envelopes.size)
            .setEligibleGnssRecords(measurements.count(::eligible)).build()
        // The request adds framing around the payloads, so the final size is checked again against
        // the same limit.
        require(request.serializedSize <= MAX_BYTES) { "LIMIT_EXCEEDED" }
        return request
    }

    /**
     * A receipt matches only when it is durable and schema 2, and echoes the ids, the digest and
     * both counts of the request.
     */
    fun receiptMatches(q: UploadBatchRequest, r: UploadBatchResponse) =
        r.durableComplete && r.schemaVersion == 2 && r.sessionId == q.sessionId &&
            r.captureId == q.captureId && r.batchId == q.batchId &&
            r.persistedEntriesSha256 == q.entriesSha256 &&
            r.totalRecords == q.totalRecords &&
            r.eligibleGnssRecords == q.eligibleGnssRecords
}
