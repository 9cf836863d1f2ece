/*
 * Adds copy to GetAccessibleTracksResponse: it seeds a Dsl with the receiver's toBuilder(), runs
 * the block and builds a new message, leaving the receiver unchanged.
 */
@file:kotlin.jvm.JvmName("GetAccessibleTracksResponseKtKt")
@file:kotlin.jvm.JvmMultifileClass
package track.v1

@kotlin.jvm.JvmSynthetic
public inline fun track.v1.TrackOuterClass.GetAccessibleTracksResponse.copy(
  block: track.v1.GetAccessibleTracksResponseKt.Dsl.() -> kotlin.Unit
): track.v1.TrackOuterClass.GetAccessibleTracksResponse =
  track.v1.GetAccessibleTracksResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
