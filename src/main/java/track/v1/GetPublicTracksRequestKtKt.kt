/*
 * Adds copy and lastSyncOrNull to GetPublicTracksRequest; copy rebuilds from the receiver's
 * toBuilder() and leaves the receiver unchanged.
 */
@file:kotlin.jvm.JvmName("GetPublicTracksRequestKtKt")
@file:kotlin.jvm.JvmMultifileClass
package track.v1

@kotlin.jvm.JvmSynthetic
public inline fun track.v1.TrackOuterClass.GetPublicTracksRequest.copy(
  block: track.v1.GetPublicTracksRequestKt.Dsl.() -> kotlin.Unit
): track.v1.TrackOuterClass.GetPublicTracksRequest =
  track.v1.GetPublicTracksRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * If lastSync was never set, hasLastSync is false, so this gives null instead of the default
 * Timestamp.
 */
public val track.v1.TrackOuterClass.GetPublicTracksRequestOrBuilder.lastSyncOrNull: com.google.protobuf.Timestamp?
  get() = if (hasLastSync()) getLastSync() else null
