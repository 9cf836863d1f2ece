/*
 * Copies an existing request into a new builder, applies the block's edits and builds a new
 * message, leaving the original unchanged.
 */
@file:kotlin.jvm.JvmName("UpdateTrackRequestKtKt")
@file:kotlin.jvm.JvmMultifileClass

package track.v1

@kotlin.jvm.JvmSynthetic
inline fun track.v1.TrackOuterClass.UpdateTrackRequest.copy(block: track.v1.UpdateTrackRequestKt.Dsl.() -> kotlin.Unit): track.v1.TrackOuterClass.UpdateTrackRequest =
  track.v1.UpdateTrackRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
