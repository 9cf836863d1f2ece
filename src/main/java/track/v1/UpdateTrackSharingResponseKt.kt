/*
 * Kotlin DSL over the response builder, where each property and function forwards straight to the
 * wrapped protobuf builder. That builder holds all the state until _build produces the message.
 */
package track.v1

/**
 * Builder DSL for `UpdateTrackSharingResponse` messages.
 */
public object UpdateTrackSharingResponseKt {
	@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
	@com.google.protobuf.kotlin.ProtoDslMarker
	public class Dsl private constructor(private val _builder: track.v1.TrackOuterClass.UpdateTrackSharingResponse.Builder) {
		public companion object {
			/**
			 * _create and _build are internal but published. This lets the public inline builders
			 * in UpdateTrackSharingResponseKtKt call them from the caller's inlined code.
			 */
			@kotlin.jvm.JvmSynthetic
			@kotlin.PublishedApi
			internal fun _create(builder: track.v1.TrackOuterClass.UpdateTrackSharingResponse.Builder): Dsl = Dsl(builder)
		}

		@kotlin.jvm.JvmSynthetic
		@kotlin.PublishedApi
		internal fun _build(): track.v1.TrackOuterClass.UpdateTrackSharingResponse = _builder.build()

		public var track: track.v1.TrackOuterClass.Track
			@JvmName("getTrack")
			get() = _builder.getTrack()
			@JvmName("setTrack")
			set(value) {
				_builder.setTrack(value)
			}
		public fun clearTrack() {
			_builder.clearTrack()
		}
		/**
		 * @return Whether the track field is set.
		 */
		public fun hasTrack(): kotlin.Boolean {
			return _builder.hasTrack()
		}
		/**
		 * Returns null when track is unset, whereas the track getter yields a default Track
		 * instead.
		 */
		public val UpdateTrackSharingResponseKt.Dsl.trackOrNull: track.v1.TrackOuterClass.Track?
			get() = this._builder.trackOrNull
	}
}
