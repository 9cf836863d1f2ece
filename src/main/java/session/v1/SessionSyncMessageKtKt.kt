/*
 * Adds copy and nullable accessors for SessionSyncMessage. copy hands toBuilder() to the same Dsl,
 * so the block edits a fresh builder and the receiver message is left as it was.
 */
@file:JvmMultifileClass
@file:JvmName("SessionSyncMessageKtKt")

package session.v1

/**
 * Example: msg.copy { clearMessage() } returns a message with no oneof member set, while msg still
 * holds its own member.
 */
@kotlin.jvm.JvmSynthetic
inline fun SessionOuterClass.SessionSyncMessage.copy(block: SessionSyncMessageKt.Dsl.() -> kotlin.Unit): SessionOuterClass.SessionSyncMessage =
  SessionSyncMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Declared on the OrBuilder interface so it works on both built messages and builders; each OrNull
 * property here turns the has/get pair into null when the field is unset.
 */
val SessionOuterClass.SessionSyncMessageOrBuilder.syncRequestOrNull: SessionOuterClass.SyncRequest?
  get() = if (hasSyncRequest()) getSyncRequest() else null

val SessionOuterClass.SessionSyncMessageOrBuilder.syncResponseOrNull: SessionOuterClass.SyncResponse?
  get() = if (hasSyncResponse()) getSyncResponse() else null

val SessionOuterClass.SessionSyncMessageOrBuilder.sessionBatchOrNull: SessionOuterClass.SessionBatch?
  get() = if (hasSessionBatch()) getSessionBatch() else null

val SessionOuterClass.SessionSyncMessageOrBuilder.conflictBatchOrNull: SessionOuterClass.ConflictBatch?
  get() = if (hasConflictBatch()) getConflictBatch() else null

val SessionOuterClass.SessionSyncMessageOrBuilder.syncProgressOrNull: SessionOuterClass.SyncProgress?
  get() = if (hasSyncProgress()) getSyncProgress() else null

val SessionOuterClass.SessionSyncMessageOrBuilder.syncCompleteOrNull: SessionOuterClass.SyncComplete?
  get() = if (hasSyncComplete()) getSyncComplete() else null

val SessionOuterClass.SessionSyncMessageOrBuilder.syncErrorOrNull: SessionOuterClass.SyncError?
  get() = if (hasSyncError()) getSyncError() else null
