/*
 * Top-level entry points for building GetSystemTracksResponse messages: each wraps a protobuf
 * builder in the Dsl, runs the caller's block against it, then builds the finished message.
 */
@file:JvmName("GetSystemTracksResponseKtKt")

package track.v1

/**
 * ```
 * /**
 *  * Ответ со списком системных треков.
 *  * </pre>
 *  */
 * ```
 *
 * Protobuf type `track.v1.GetSystemTracksResponse`
 */
@JvmName("-initializegetSystemTracksResponse")
public inline fun getSystemTracksResponse(block: GetSystemTracksResponseKt.Dsl.() -> Unit): TrackOuterClass.GetSystemTracksResponse =
  GetSystemTracksResponseKt.Dsl._create(TrackOuterClass.GetSystemTracksResponse.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder() of the receiver, so tracks already present are kept and the block's
 * additions append after them.
 */
@kotlin.jvm.JvmSynthetic
public inline fun TrackOuterClass.GetSystemTracksResponse.copy(block: GetSystemTracksResponseKt.Dsl.() -> kotlin.Unit): TrackOuterClass.GetSystemTracksResponse =
  GetSystemTracksResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
