/*
 * Top-level entry points that create or copy TrackUpdate messages through TrackUpdateKt.Dsl.
 */
@file:JvmName("TrackUpdateKtKt")
package track.v1

@kotlin.jvm.JvmName("_initializetrackUpdate")
inline fun trackUpdate(block: track.v1.TrackUpdateKt.Dsl.() -> kotlin.Unit): track.v1.TrackOuterClass.TrackUpdate =
    track.v1.TrackUpdateKt.Dsl._create(track.v1.TrackOuterClass.TrackUpdate.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder, so any field the block leaves alone keeps this message's value, and the
 * receiver is not changed.
 */
inline fun track.v1.TrackOuterClass.TrackUpdate.copy(block: track.v1.TrackUpdateKt.Dsl.() -> kotlin.Unit): track.v1.TrackOuterClass.TrackUpdate =
    TrackUpdateKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Applies to messages and builders alike, and returns null instead of the default Track when the
 * field is unset.
 */
val track.v1.TrackOuterClass.TrackUpdateOrBuilder.trackOrNull: track.v1.TrackOuterClass.Track?
    get() = if (hasTrack()) getTrack() else null
