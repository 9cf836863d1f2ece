/*
 * Adds copy for DeleteTrackRequest: toBuilder carries over id, userId and expectedVersion, and the
 * block overrides only what it assigns.
 */
@file:kotlin.jvm.JvmName("DeleteTrackRequestKtKt")
@file:kotlin.jvm.JvmMultifileClass

package track.v1

inline fun track.v1.TrackOuterClass.DeleteTrackRequest.copy(block: track.v1.DeleteTrackRequestKt.Dsl.() -> kotlin.Unit): track.v1.TrackOuterClass.DeleteTrackRequest =
  track.v1.DeleteTrackRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
