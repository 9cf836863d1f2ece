/*
 * Builds CrossingEvent messages, which combine a sector reference, a timestamp, a position, motion
 * and quality readings, neighbour distances and a lap number. crossingEvent starts from an empty
 * builder and copy from an existing event. Both run the caller's block on a Dsl whose properties
 * read and write that one builder, then build once. Numeric fields follow proto3 defaults, so an
 * unset number reads as zero and cannot be told apart from an explicit zero. Only timestamp, a
 * message field, reports presence, through hasTimestamp and timestampOrNull, and sector_type is
 * reachable both as an enum and as its raw number.
 */
package session.v1

/**
 * Example: crossingEvent { sectorIndex = 3; lapNumber = 2 } yields an event where every other
 * number reads 0 and hasTimestamp() is false.
 */
@kotlin.jvm.JvmName("_initializecrossingEvent")
inline fun crossingEvent(block: CrossingEventKt.Dsl.() -> kotlin.Unit): SessionOuterClass.CrossingEvent =
    CrossingEventKt.Dsl._create(SessionOuterClass.CrossingEvent.newBuilder())
        .apply { block() }
        ._build()

object CrossingEventKt {
    // ProtoDslMarker keeps a nested DSL block from silently setting fields on this outer Dsl
    // through an implicit receiver.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: SessionOuterClass.CrossingEvent.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: SessionOuterClass.CrossingEvent.Builder): Dsl = Dsl(builder)
        }

        /**
         * Runs after the block, so every assignment made inside it is part of the returned event.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): SessionOuterClass.CrossingEvent = _builder.build()

        /**
         * <code>int32 sector_index = 1;</code>
         */
        var sectorIndex: kotlin.Int
            /**
             * Reads 0 when unset, and 0 is also a usable index, so a missing sector index looks
             * the same as sector 0.
             */
            @JvmName("getSectorIndex")
            get() = _builder.getSectorIndex()
            @JvmName("setSectorIndex")
            set(value) {
                _builder.setSectorIndex(value)
            }
        /**
         * <code>int32 sector_index = 1;</code>
         */
        fun clearSectorIndex() {
            _builder.clearSectorIndex()
        }

        /**
         * <code>.session.v1.SectorType sector_type = 2;</code>
         */
        var sectorType: SessionOuterClass.SectorType
            /**
             * For a stored number with no matching SectorType constant, this reads UNRECOGNIZED
             * while sectorTypeValue still returns the number.
             */
            @JvmName("getSectorType")
            get() = _builder.getSectorType()
            @JvmName("setSectorType")
            set(value) {
                _builder.setSectorType(value)
            }
        /**
         * <code>.session.v1.SectorType sector_type = 2;</code>
         */
        var sectorTypeValue: kotlin.Int
            /**
             * Shares storage with sectorType. Setting sectorTypeValue = 42 when no constant is
             * numbered 42 keeps 42 in the message, and sectorType then reads UNRECOGNIZED.
             * Assigning sectorType instead stores that constant's number.
             */
            @JvmName("getSectorTypeValue")
            get() = _builder.getSectorTypeValue()
            @JvmName("setSectorTypeValue")
            set(value) {
                _builder.setSectorTypeValue(value)
            }
        /**
         * <code>.session.v1.SectorType sector_type = 2;</code>
         */
        fun clearSectorType() {
            // Resets both sectorType and sectorTypeValue at once, back to the value numbered 0.
            _builder.clearSectorType()
        }

        /**
         * <code>google.protobuf.Timestamp timestamp = 5;</code>
         */
        var timestamp: com.google.protobuf.Timestamp
            /**
             * Returns the default Timestamp (0 seconds, 0 nanos) when unset rather than null.
             */
            @JvmName("getTimestamp")
            get() = _builder.getTimestamp()
            @JvmName("setTimestamp")
            set(value) {
                _builder.setTimestamp(value)
            }
        /**
         * <code>google.protobuf.Timestamp timestamp = 5;</code>
         */
        fun clearTimestamp() {
            // Removes presence, so hasTimestamp turns false; clearing a numeric field, by
            // contrast, only resets it to zero.
            _builder.clearTimestamp()
        }
        /**
         * <code>google.protobuf.Timestamp timestamp = 5;</code>
         * @return Whether the timestamp field is set.
         */
        fun hasTimestamp(): kotlin.Boolean {
            // Reads the builder at call time; inside copy it starts true if the original event had
            // a timestamp.
            return _builder.hasTimestamp()
        }
        /**
         * `val timestamp: Timestamp?`
         * <code>google.protobuf.Timestamp timestamp = 5;</code>
         */
        val Dsl.timestampOrNull: com.google.protobuf.Timestamp?
            get() = _builder.timestampOrNull

        /**
         * <code>double latitude = 6;</code>
         */
        var latitude: kotlin.Double
            @JvmName("getLatitude")
            get() = _builder.getLatitude()
            @JvmName("setLatitude")
            set(value) {
                _builder.setLatitude(value)
            }
        /**
         * <code>double latitude = 6;</code>
         */
        fun clearLatitude() {
            // Clearing and assigning 0.0 give the same built message, since proto3 scalars carry
            // no presence.
            _builder.clearLatitude()
        }

        /**
         * <code>double longitude = 7;</code>
         */
        var longitude: kotlin.Double
            @JvmName("getLongitude")
            get() = _builder.getLongitude()
            @JvmName("setLongitude")
            set(value) {
                _builder.setLongitude(value)
            }
        /**
         * <code>double longitude = 7;</code>
         */
        fun clearLongitude() {
            _builder.clearLongitude()
        }

        /**
         * <code>float speed = 8;</code>
         */
        var speed: kotlin.Float
            @JvmName("getSpeed")
            get() = _builder.getSpeed()
            @JvmName("setSpeed")
            set(value) {
                _builder.setSpeed(value)
            }
        /**
         * <code>float speed = 8;</code>
         */
        fun clearSpeed() {
            // Same as assigning 0f: afterwards speed reads 0f with no trace that it was ever set.
            _builder.clearSpeed()
        }

        /**
         * <code>float acceleration = 9;</code>
         */
        var acceleration: kotlin.Float
            @JvmName("getAcceleration")
            get() = _builder.getAcceleration()
            @JvmName("setAcceleration")
            set(value) {
                _builder.setAcceleration(value)
            }
        /**
         * <code>float acceleration = 9;</code>
         */
        fun clearAcceleration() {
            _builder.clearAcceleration()
        }

        /**
         * <code>float confidence = 10;</code>
         */
        var confidence: kotlin.Float
            @JvmName("getConfidence")
            get() = _builder.getConfidence()
            @JvmName("setConfidence")
            set(value) {
                _builder.setConfidence(value)
            }
        /**
         * <code>float confidence = 10;</code>
         */
        fun clearConfidence() {
            // Resets confidence to 0f, which a reader cannot tell apart from a reading of zero.
            _builder.clearConfidence()
        }

        /**
         * <code>double interpolation_factor = 11;</code>
         */
        var interpolationFactor: kotlin.Double
            @JvmName("getInterpolationFactor")
            get() = _builder.getInterpolationFactor()
            @JvmName("setInterpolationFactor")
            set(value) {
                _builder.setInterpolationFactor(value)
            }
        /**
         * <code>double interpolation_factor = 11;</code>
         */
        fun clearInterpolationFactor() {
            _builder.clearInterpolationFactor()
        }

        /**
         * <pre>
         * Distance from previous point
         * </pre>
         *
         * <code>double distance_from_previous = 12;</code>
         */
        var distanceFromPrevious: kotlin.Double
            @JvmName("getDistanceFromPrevious")
            get() = _builder.getDistanceFromPrevious()
            @JvmName("setDistanceFromPrevious")
            set(value) {
                _builder.setDistanceFromPrevious(value)
            }
        /**
         * <pre>
         * Distance from previous point
         * </pre>
         *
         * <code>double distance_from_previous = 12;</code>
         */
        fun clearDistanceFromPrevious() {
            _builder.clearDistanceFromPrevious()
        }

        /**
         * <pre>
         * Distance to next breadcrumb
         * </pre>
         *
         * <code>double distance_to_next = 13;</code>
         */
        var distanceToNext: kotlin.Double
            @JvmName("getDistanceToNext")
            get() = _builder.getDistanceToNext()
            @JvmName("setDistanceToNext")
            set(value) {
                _builder.setDistanceToNext(value)
            }
        /**
         * <pre>
         * Distance to next breadcrumb
         * </pre>
         *
         * <code>double distance_to_next = 13;</code>
         */
        fun clearDistanceToNext() {
            _builder.clearDistanceToNext()
        }

        /**
         * <pre>
         * Lap number this crossing belongs to
         * </pre>
         *
         * <code>int32 lap_number = 14;</code>
         */
        var lapNumber: kotlin.Int
            /**
             * Reads 0 when unset, so an event built without a lap number reports lap 0.
             */
            @JvmName("getLapNumber")
            get() = _builder.getLapNumber()
            @JvmName("setLapNumber")
            set(value) {
                _builder.setLapNumber(value)
            }
        /**
         * <pre>
         * Lap number this crossing belongs to
         * </pre>
         *
         * <code>int32 lap_number = 14;</code>
         */
        fun clearLapNumber() {
            _builder.clearLapNumber()
        }
    }
}
/**
 * Starts from this event's builder, so event.copy { lapNumber = lapNumber + 1 } reads the old lap
 * inside the block and returns a new event with it incremented, leaving the original unchanged.
 */
@kotlin.jvm.JvmSynthetic
inline fun SessionOuterClass.CrossingEvent.copy(block: CrossingEventKt.Dsl.() -> kotlin.Unit): SessionOuterClass.CrossingEvent =
    CrossingEventKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Gives null instead of the default Timestamp when the field is unset; it works on messages and
 * builders and is what the Dsl's timestampOrNull reads.
 */
val SessionOuterClass.CrossingEventOrBuilder.timestampOrNull: com.google.protobuf.Timestamp?
    get() = if (hasTimestamp()) getTimestamp() else null
