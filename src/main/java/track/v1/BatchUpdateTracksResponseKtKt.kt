/*
 * Builds BatchUpdateTracksResponse messages by wrapping a protobuf builder in Dsl._create, running
 * the caller's block on it, then calling _build.
 */
@file:kotlin.jvm.JvmName("BatchUpdateTracksResponseKtKt")

package track.v1

@kotlin.jvm.JvmName("_initializebatchUpdateTracksResponse")
inline fun batchUpdateTracksResponse(block: BatchUpdateTracksResponseKt.Dsl.() -> kotlin.Unit): TrackOuterClass.BatchUpdateTracksResponse =
    BatchUpdateTracksResponseKt.Dsl._create(TrackOuterClass.BatchUpdateTracksResponse.newBuilder()).apply { block() }._build()

/**
 * Starts from toBuilder(), so lists and fields the block leaves untouched keep this message's
 * values.
 */
inline fun TrackOuterClass.BatchUpdateTracksResponse.copy(block: BatchUpdateTracksResponseKt.Dsl.() -> kotlin.Unit): TrackOuterClass.BatchUpdateTracksResponse =
  BatchUpdateTracksResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Yields null rather than a default Timestamp when sync_timestamp is unset.
 */
val TrackOuterClass.BatchUpdateTracksResponseOrBuilder.syncTimestampOrNull: com.google.protobuf.Timestamp?
  get() = if (hasSyncTimestamp()) getSyncTimestamp() else null
