/*
 * Adds copy for DeleteTrackResponse; the block starts from the receiver's success and
 * conflictDetected values, and the receiver itself stays unchanged.
 */
@file:kotlin.jvm.JvmName("DeleteTrackResponseKtKt")
@file:kotlin.jvm.JvmMultifileClass

package track.v1

inline fun track.v1.TrackOuterClass.DeleteTrackResponse.copy(block: track.v1.DeleteTrackResponseKt.Dsl.() -> kotlin.Unit): track.v1.TrackOuterClass.DeleteTrackResponse =
  track.v1.DeleteTrackResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
