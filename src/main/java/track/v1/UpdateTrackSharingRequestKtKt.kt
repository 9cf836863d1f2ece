/*
 * Top-level entry point for the request DSL: it wraps a fresh protobuf builder in the Dsl, runs
 * the caller's block against it, then builds the immutable message.
 */
@file:kotlin.jvm.JvmName("UpdateTrackSharingRequestKtKt")

package track.v1

/**
 * Builds an `UpdateTrackSharingRequest` by applying [block] to a fresh builder.
 */
@kotlin.jvm.JvmName("_initializeupdateTrackSharingRequest")
@kotlin.jvm.JvmSynthetic
public inline fun updateTrackSharingRequest(block: track.v1.UpdateTrackSharingRequestKt.Dsl.() -> kotlin.Unit): track.v1.TrackOuterClass.UpdateTrackSharingRequest =
	track.v1.UpdateTrackSharingRequestKt.Dsl._create(track.v1.TrackOuterClass.UpdateTrackSharingRequest.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder, so fields the block does not touch keep this message's values, and the
 * receiver itself stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun track.v1.TrackOuterClass.UpdateTrackSharingRequest.copy(block: track.v1.UpdateTrackSharingRequestKt.Dsl.() -> kotlin.Unit): track.v1.TrackOuterClass.UpdateTrackSharingRequest =
	track.v1.UpdateTrackSharingRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
