/*
 * Builds BatchUpdateTracksRequest messages by wrapping a protobuf builder in Dsl._create, running
 * the caller's block on it, then calling _build.
 */
@file:kotlin.jvm.JvmName("BatchUpdateTracksRequestKtKt")

package track.v1

@kotlin.jvm.JvmName("_initializebatchUpdateTracksRequest")
inline fun batchUpdateTracksRequest(block: BatchUpdateTracksRequestKt.Dsl.() -> kotlin.Unit): TrackOuterClass.BatchUpdateTracksRequest =
    BatchUpdateTracksRequestKt.Dsl._create(TrackOuterClass.BatchUpdateTracksRequest.newBuilder()).apply { block() }._build()

/**
 * Starts from toBuilder(), so fields the block leaves untouched keep this message's values.
 */
inline fun TrackOuterClass.BatchUpdateTracksRequest.copy(block: BatchUpdateTracksRequestKt.Dsl.() -> kotlin.Unit): TrackOuterClass.BatchUpdateTracksRequest =
  BatchUpdateTracksRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Yields null rather than a default Timestamp when client_timestamp is unset.
 */
val TrackOuterClass.BatchUpdateTracksRequestOrBuilder.clientTimestampOrNull: com.google.protobuf.Timestamp?
  get() = if (hasClientTimestamp()) getClientTimestamp() else null
