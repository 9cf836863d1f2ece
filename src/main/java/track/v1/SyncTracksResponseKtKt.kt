/*
 * Entry points that build a new SyncTracksResponse or a modified copy of one through its Dsl.
 */
@file:JvmName("SyncTracksResponseKtKt")

package track.v1

@kotlin.jvm.JvmName("-initializesyncTracksResponse")
inline fun syncTracksResponse(block: SyncTracksResponseKt.Dsl.() -> Unit): TrackOuterClass.SyncTracksResponse =
  SyncTracksResponseKt.Dsl._create(TrackOuterClass.SyncTracksResponse.newBuilder()).apply { block() }._build()
public fun TrackOuterClass.SyncTracksResponse.copy(block: SyncTracksResponseKt.Dsl.() -> Unit): TrackOuterClass.SyncTracksResponse =
  SyncTracksResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Checks hasSyncTimestamp first because the plain getter returns a default Timestamp, never null,
 * when the field is unset.
 */
public val TrackOuterClass.SyncTracksResponseOrBuilder.syncTimestampOrNull: com.google.protobuf.Timestamp?
  get() = if (hasSyncTimestamp()) getSyncTimestamp() else null
