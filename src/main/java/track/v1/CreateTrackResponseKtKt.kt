/*
 * Adds copy and a nullable reader for track; trackOrNull works on both messages and builders,
 * since both implement CreateTrackResponseOrBuilder.
 */
@file:kotlin.jvm.JvmName("CreateTrackResponseKtKt")
@file:kotlin.jvm.JvmMultifileClass

package track.v1

inline fun track.v1.TrackOuterClass.CreateTrackResponse.copy(block: track.v1.CreateTrackResponseKt.Dsl.() -> kotlin.Unit): track.v1.TrackOuterClass.CreateTrackResponse =
  CreateTrackResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
val track.v1.TrackOuterClass.CreateTrackResponseOrBuilder.trackOrNull: track.v1.TrackOuterClass.Track?
  get() = if (hasTrack()) getTrack() else null
