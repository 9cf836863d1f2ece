/*
 * Adds copy for GetAccessibleTracksRequest, for example reusing one request with only offset
 * changed while userId and limit carry over.
 */
@file:kotlin.jvm.JvmName("GetAccessibleTracksRequestKtKt")
@file:kotlin.jvm.JvmMultifileClass

package track.v1

inline fun track.v1.TrackOuterClass.GetAccessibleTracksRequest.copy(block: track.v1.GetAccessibleTracksRequestKt.Dsl.() -> kotlin.Unit): track.v1.TrackOuterClass.GetAccessibleTracksRequest =
  track.v1.GetAccessibleTracksRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
