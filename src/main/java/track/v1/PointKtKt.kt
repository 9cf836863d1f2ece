@file:JvmName("PointKtKt")

package track.v1

/**
 * Protobuf type `track.v1.Point`
 */
@kotlin.jvm.JvmName("-initializepoint")
inline fun point(block: PointKt.Dsl.() -> Unit): TrackOuterClass.Point =
  PointKt.Dsl._create(TrackOuterClass.Point.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `track.v1.Point`
 */
public fun TrackOuterClass.Point.copy(block: PointKt.Dsl.() -> Unit): TrackOuterClass.Point =
  PointKt.Dsl._create(this.toBuilder()).apply { block() }._build()
