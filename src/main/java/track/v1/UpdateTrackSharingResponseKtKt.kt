/*
 * Top-level helpers for the response: a builder entry point, a copy that edits a clone of an
 * existing message, and a null-aware track accessor.
 */
@file:kotlin.jvm.JvmName("UpdateTrackSharingResponseKtKt")

package track.v1

/**
 * Builds an `UpdateTrackSharingResponse` by applying [block] to a fresh builder.
 */
@kotlin.jvm.JvmName("_initializeupdateTrackSharingResponse")
@kotlin.jvm.JvmSynthetic
public inline fun updateTrackSharingResponse(block: track.v1.UpdateTrackSharingResponseKt.Dsl.() -> kotlin.Unit): track.v1.TrackOuterClass.UpdateTrackSharingResponse =
	track.v1.UpdateTrackSharingResponseKt.Dsl._create(track.v1.TrackOuterClass.UpdateTrackSharingResponse.newBuilder()).apply { block() }._build()
/**
 * Edits a builder seeded from this message, so untouched fields, including track, carry over.
 */
@kotlin.jvm.JvmSynthetic
public inline fun track.v1.TrackOuterClass.UpdateTrackSharingResponse.copy(block: track.v1.UpdateTrackSharingResponseKt.Dsl.() -> kotlin.Unit): track.v1.TrackOuterClass.UpdateTrackSharingResponse =
	UpdateTrackSharingResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Works on both messages and builders through the OrBuilder interface. hasTrack separates an unset
 * track from the default instance getTrack would return.
 */
public val track.v1.TrackOuterClass.UpdateTrackSharingResponseOrBuilder.trackOrNull: track.v1.TrackOuterClass.Track?
	get() = if (hasTrack()) getTrack() else null
