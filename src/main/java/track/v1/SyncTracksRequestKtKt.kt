/*
 * Entry points that build a new SyncTracksRequest or edit a copy of one through the Dsl.
 */
@file:JvmName("SyncTracksRequestKtKt")

package track.v1

@kotlin.jvm.JvmName("-initializesyncTracksRequest")
inline fun syncTracksRequest(block: SyncTracksRequestKt.Dsl.() -> Unit): TrackOuterClass.SyncTracksRequest =
  SyncTracksRequestKt.Dsl._create(TrackOuterClass.SyncTracksRequest.newBuilder()).apply { block() }._build()
/**
 * toBuilder starts from this message's fields, so the original message stays unchanged.
 */
public fun TrackOuterClass.SyncTracksRequest.copy(block: SyncTracksRequestKt.Dsl.() -> Unit): TrackOuterClass.SyncTracksRequest =
  SyncTracksRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Null when lastSync is unset, otherwise the stored timestamp.
 */
public val TrackOuterClass.SyncTracksRequestOrBuilder.lastSyncOrNull: com.google.protobuf.Timestamp?
  get() = if (hasLastSync()) getLastSync() else null
