/*
 * Adds copy to GetPublicTracksResponse: the block edits a builder made from the receiver, and a
 * new message is built while the receiver stays unchanged.
 */
@file:kotlin.jvm.JvmName("GetPublicTracksResponseKtKt")
@file:kotlin.jvm.JvmMultifileClass
package track.v1

@kotlin.jvm.JvmSynthetic
public inline fun track.v1.TrackOuterClass.GetPublicTracksResponse.copy(
  block: track.v1.GetPublicTracksResponseKt.Dsl.() -> kotlin.Unit
): track.v1.TrackOuterClass.GetPublicTracksResponse =
  track.v1.GetPublicTracksResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
