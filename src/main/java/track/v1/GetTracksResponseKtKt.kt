@file:JvmName("GetTracksResponseKtKt")

package track.v1

/**
 * Protobuf type `track.v1.GetTracksResponse`
 */
@kotlin.jvm.JvmName("-initializegetTracksResponse")
inline fun getTracksResponse(block: GetTracksResponseKt.Dsl.() -> Unit): TrackOuterClass.GetTracksResponse =
  GetTracksResponseKt.Dsl._create(TrackOuterClass.GetTracksResponse.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `track.v1.GetTracksResponse`
 */
public fun TrackOuterClass.GetTracksResponse.copy(block: GetTracksResponseKt.Dsl.() -> Unit): TrackOuterClass.GetTracksResponse =
  GetTracksResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
