/*
 * Adds copy, which applies the block's edits to a toBuilder() copy of a TrackConflict, and
 * null-returning readers for the two Track fields that check has before reading.
 */
@file:kotlin.jvm.JvmName("TrackConflictKtKt")
@file:kotlin.jvm.JvmMultifileClass

package track.v1

inline fun TrackOuterClass.TrackConflict.copy(block: TrackConflictKt.Dsl.() -> Unit): TrackOuterClass.TrackConflict =
  TrackConflictKt.Dsl._create(this.toBuilder()).apply { block() }._build()
fun TrackOuterClass.TrackConflictOrBuilder.getLocalVersionOrNull(): TrackOuterClass.Track? {
  return if (this.hasLocalVersion()) this.getLocalVersion() else null
}
fun TrackOuterClass.TrackConflictOrBuilder.getRemoteVersionOrNull(): TrackOuterClass.Track? {
  return if (this.hasRemoteVersion()) this.getRemoteVersion() else null
}
