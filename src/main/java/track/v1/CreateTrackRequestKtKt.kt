/*
 * Derives edited copies of CreateTrackRequest messages: toBuilder seeds the DSL with every current
 * field, points included, and the block changes only what it assigns, leaving the receiver
 * unchanged.
 */
@file:kotlin.jvm.JvmName("CreateTrackRequestKtKt")
@file:kotlin.jvm.JvmMultifileClass

package track.v1

inline fun track.v1.TrackOuterClass.CreateTrackRequest.copy(block: track.v1.CreateTrackRequestKt.Dsl.() -> kotlin.Unit): track.v1.TrackOuterClass.CreateTrackRequest =
  track.v1.CreateTrackRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
