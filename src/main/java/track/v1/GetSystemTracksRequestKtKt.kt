/*
 * Adds copy and lastSyncOrNull to GetSystemTracksRequest; copy edits a builder made from the
 * receiver and returns a new message.
 */
@file:kotlin.jvm.JvmName("GetSystemTracksRequestKtKt")
@file:kotlin.jvm.JvmMultifileClass
package track.v1

@kotlin.jvm.JvmSynthetic
public inline fun track.v1.TrackOuterClass.GetSystemTracksRequest.copy(
  block: track.v1.GetSystemTracksRequestKt.Dsl.() -> kotlin.Unit
): track.v1.TrackOuterClass.GetSystemTracksRequest =
  track.v1.GetSystemTracksRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Declared on the OrBuilder type, so messages and builders alike give null when lastSync is unset.
 */
public val track.v1.TrackOuterClass.GetSystemTracksRequestOrBuilder.lastSyncOrNull: com.google.protobuf.Timestamp?
  get() = if (hasLastSync()) getLastSync() else null
