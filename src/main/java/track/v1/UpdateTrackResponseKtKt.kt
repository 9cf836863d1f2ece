/*
 * Adds copy for UpdateTrackResponse, which edits a builder made from the message and returns a new
 * one, plus trackOrNull and conflictOrNull, which return null instead of a default instance when
 * the field is unset.
 */
@file:kotlin.jvm.JvmName("UpdateTrackResponseKtKt")
@file:kotlin.jvm.JvmMultifileClass

package track.v1

@kotlin.jvm.JvmSynthetic
inline fun track.v1.TrackOuterClass.UpdateTrackResponse.copy(block: track.v1.UpdateTrackResponseKt.Dsl.() -> kotlin.Unit): track.v1.TrackOuterClass.UpdateTrackResponse =
  UpdateTrackResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

val track.v1.TrackOuterClass.UpdateTrackResponseOrBuilder.trackOrNull: track.v1.TrackOuterClass.Track?
  get() = if (hasTrack()) getTrack() else null

val track.v1.TrackOuterClass.UpdateTrackResponseOrBuilder.conflictOrNull: track.v1.TrackOuterClass.TrackConflict?
  get() = if (hasConflict()) getConflict() else null
