/*
 * Builder entry points and a null-aware track accessor for GetTrackResponse; the accessor serves
 * messages and builders alike through their shared OrBuilder interface.
 */
@file:JvmName("GetTrackResponseKtKt")

package track.v1

/**
 * ```
 * /**
 *  * Ответ с треком
 *  * </pre>
 *  */
 * ```
 *
 * Protobuf type `track.v1.GetTrackResponse`
 */
@JvmName("-initializegetTrackResponse")
public inline fun getTrackResponse(block: GetTrackResponseKt.Dsl.() -> Unit): TrackOuterClass.GetTrackResponse =
  GetTrackResponseKt.Dsl._create(TrackOuterClass.GetTrackResponse.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun TrackOuterClass.GetTrackResponse.copy(block: GetTrackResponseKt.Dsl.() -> kotlin.Unit): TrackOuterClass.GetTrackResponse =
  GetTrackResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Checks presence first, so an empty getTrackResponse {} gives null here instead of a default
 * Track.
 */
public val TrackOuterClass.GetTrackResponseOrBuilder.trackOrNull: track.v1.TrackOuterClass.Track?
  get() = if (hasTrack()) getTrack() else null
