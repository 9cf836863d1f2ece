/*
 * Adds copy for SyncComplete, which edits a toBuilder() copy so the receiver is unchanged.
 * statsOrNull and syncTimestampOrNull read from messages or builders and give null for unset
 * fields instead of default instances.
 */
@file:JvmMultifileClass
@file:JvmName("SyncCompleteKtKt")

package session.v1

@kotlin.jvm.JvmSynthetic
inline fun SessionOuterClass.SyncComplete.copy(block: SyncCompleteKt.Dsl.() -> kotlin.Unit): SessionOuterClass.SyncComplete =
  SyncCompleteKt.Dsl._create(this.toBuilder()).apply { block() }._build()

val SessionOuterClass.SyncCompleteOrBuilder.statsOrNull: SessionOuterClass.SyncStats?
  get() = if (hasStats()) getStats() else null

val SessionOuterClass.SyncCompleteOrBuilder.syncTimestampOrNull: com.google.protobuf.Timestamp?
  get() = if (hasSyncTimestamp()) getSyncTimestamp() else null
