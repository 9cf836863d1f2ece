/*
 * Gives Track the same helpers: copy edits a toBuilder() copy and leaves the receiver unchanged,
 * and the OrNull readers return null for unset timestamps.
 */
@file:kotlin.jvm.JvmName("TrackKtKt")
@file:kotlin.jvm.JvmMultifileClass

package track.v1

inline fun TrackOuterClass.Track.copy(block: TrackKt.Dsl.() -> Unit): TrackOuterClass.Track =
  TrackKt.Dsl._create(this.toBuilder()).apply { block() }._build()
fun TrackOuterClass.TrackOrBuilder.getCreatedAtOrNull(): com.google.protobuf.Timestamp? {
  return if (this.hasCreatedAt()) this.getCreatedAt() else null
}
fun TrackOuterClass.TrackOrBuilder.getUpdatedAtOrNull(): com.google.protobuf.Timestamp? {
  return if (this.hasUpdatedAt()) this.getUpdatedAt() else null
}
