/*
 * Entry points that build a GetTrackRequest through its Dsl: a new message starts from an empty
 * builder, while copy starts from an existing message.
 */
@file:JvmName("GetTrackRequestKtKt")

package track.v1

/**
 * ```
 * /**
 *  * Запрос на получение одного трека
 *  * </pre>
 *  */
 * ```
 *
 * Protobuf type `track.v1.GetTrackRequest`
 */
@JvmName("-initializegetTrackRequest")
public inline fun getTrackRequest(block: GetTrackRequestKt.Dsl.() -> Unit): TrackOuterClass.GetTrackRequest =
  GetTrackRequestKt.Dsl._create(TrackOuterClass.GetTrackRequest.newBuilder()).apply { block() }._build()
/**
 * Fields the block leaves alone, such as userId, keep the source's values.
 */
@kotlin.jvm.JvmSynthetic
public inline fun TrackOuterClass.GetTrackRequest.copy(block: GetTrackRequestKt.Dsl.() -> kotlin.Unit): TrackOuterClass.GetTrackRequest =
  GetTrackRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
