/*
 * A Dsl wraps a TrackUpdate.Builder so TrackUpdate messages can be built through a DSL, and every
 * property read, write or clear goes straight to that builder. Instances come only from _create
 * and are finished with _build, so a caller makes one, runs a block against it, then builds.
 */
package track.v1

object TrackUpdateKt {
    /**
     * ProtoDslMarker keeps the members of an outer Dsl from being used implicitly inside nested
     * message blocks.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: track.v1.TrackOuterClass.TrackUpdate.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: track.v1.TrackOuterClass.TrackUpdate.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): track.v1.TrackOuterClass.TrackUpdate = _builder.build()

        var track: track.v1.TrackOuterClass.Track
        @JvmName("getTrack")
        get() = _builder.getTrack()
        @JvmName("setTrack")
        set(value) {
            _builder.setTrack(value)
        }
        /**
         * After clearing, hasTrack returns false and trackOrNull returns null.
         */
        fun clearTrack() {
            _builder.clearTrack()
        }
        /**
         * @return Whether the track field is set.
         */
        fun hasTrack(): kotlin.Boolean {
            return _builder.hasTrack()
        }
        /**
         * Reads through the TrackUpdateOrBuilder extension, so it yields null rather than a
         * default Track when the field is unset.
         */
        val TrackUpdateKt.Dsl.trackOrNull: track.v1.TrackOuterClass.Track?
            get() = _builder.trackOrNull

        var isDeleted: kotlin.Boolean
            @JvmName("getIsDeleted")
            get() = _builder.getIsDeleted()
            @JvmName("setIsDeleted")
            set(value) {
                _builder.setIsDeleted(value)
            }
        /**
         * Resets the builder field so a later read of isDeleted returns false.
         */
        fun clearIsDeleted() {
            _builder.clearIsDeleted()
        }

        var localVersion: kotlin.Int
            @JvmName("getLocalVersion")
            get() = _builder.getLocalVersion()
            @JvmName("setLocalVersion")
            set(value) {
                _builder.setLocalVersion(value)
            }
        /**
         * Resets the builder field so a later read of localVersion returns 0.
         */
        fun clearLocalVersion() {
            _builder.clearLocalVersion()
        }
    }
}
