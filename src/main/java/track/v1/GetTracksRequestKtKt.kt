/*
 * Builds a GetTracksRequest by running a Dsl block over a fresh builder, or over a builder copied
 * from an existing request.
 */
@file:JvmName("GetTracksRequestKtKt")

package track.v1

/**
 * ```
 * /**
 *  * Запрос для получения списка треков пользователя
 *  * </pre>
 *  */
 * ```
 *
 * Protobuf type `track.v1.GetTracksRequest`
 */
@JvmName("-initializegetTracksRequest")
public inline fun getTracksRequest(block: GetTracksRequestKt.Dsl.() -> Unit): TrackOuterClass.GetTracksRequest =
  GetTracksRequestKt.Dsl._create(TrackOuterClass.GetTracksRequest.newBuilder()).apply { block() }._build()
/**
 * A block that sets only offset keeps the source's userId, limit, search and types.
 */
@kotlin.jvm.JvmSynthetic
public inline fun TrackOuterClass.GetTracksRequest.copy(block: GetTracksRequestKt.Dsl.() -> kotlin.Unit): TrackOuterClass.GetTracksRequest =
  GetTracksRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
