/*
 * Builds DataStats messages holding three int32 counters. dataStats runs a caller's block on a Dsl
 * that wraps a fresh builder, then builds the result once the block returns. Each property reads
 * and writes that builder directly.
 */
package session.v1

/**
 * Example: dataStats { totalLaps = 5 } yields totalLaps 5, with totalGpsPoints and totalCrossings
 * reading 0.
 */
@kotlin.jvm.JvmName("_initializedataStats")
inline fun dataStats(block: DataStatsKt.Dsl.() -> kotlin.Unit): SessionOuterClass.DataStats =
    DataStatsKt.Dsl._create(SessionOuterClass.DataStats.newBuilder())
        .apply { block() }
        ._build()

object DataStatsKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: SessionOuterClass.DataStats.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: SessionOuterClass.DataStats.Builder): Dsl = Dsl(builder)
        }

        /**
         * Called after the block, so the message holds the last value assigned to each counter.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): SessionOuterClass.DataStats = _builder.build()

        /**
         * <code>int32 total_gps_points = 1;</code>
         */
        var totalGpsPoints: kotlin.Int
            /**
             * Reads 0 when unset, so a zero count and a missing count look the same.
             */
            @JvmName("getTotalGpsPoints")
            get() = _builder.getTotalGpsPoints()
            @JvmName("setTotalGpsPoints")
            set(value) {
                _builder.setTotalGpsPoints(value)
            }
        /**
         * <code>int32 total_gps_points = 1;</code>
         */
        fun clearTotalGpsPoints() {
            // Resets to 0; proto3 keeps no record that the field was ever set.
            _builder.clearTotalGpsPoints()
        }

        /**
         * <code>int32 total_laps = 2;</code>
         */
        var totalLaps: kotlin.Int
            @JvmName("getTotalLaps")
            get() = _builder.getTotalLaps()
            @JvmName("setTotalLaps")
            set(value) {
                _builder.setTotalLaps(value)
            }
        /**
         * <code>int32 total_laps = 2;</code>
         */
        fun clearTotalLaps() {
            _builder.clearTotalLaps()
        }

        /**
         * <code>int32 total_crossings = 3;</code>
         */
        var totalCrossings: kotlin.Int
            /**
             * Int arithmetic such as totalCrossings += 1 wraps to a negative number past
             * Int.MAX_VALUE rather than failing.
             */
            @JvmName("getTotalCrossings")
            get() = _builder.getTotalCrossings()
            @JvmName("setTotalCrossings")
            set(value) {
                _builder.setTotalCrossings(value)
            }
        /**
         * <code>int32 total_crossings = 3;</code>
         */
        fun clearTotalCrossings() {
            _builder.clearTotalCrossings()
        }
    }
}
