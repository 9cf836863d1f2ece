@file:kotlin.jvm.JvmName("SyncSessionsResponseKtKt")

package session.v1

/**
 * Protobuf type `session.v1.SyncSessionsResponse`
 */
@kotlin.jvm.JvmName("-initializesyncSessionsResponse")
public inline fun syncSessionsResponse(block: SyncSessionsResponseKt.Dsl.() -> Unit): session.v1.SessionOuterClass.SyncSessionsResponse =
  SyncSessionsResponseKt.Dsl._create(session.v1.SessionOuterClass.SyncSessionsResponse.newBuilder()).apply { block() }._build()

/**
 * Protobuf type `session.v1.SyncSessionsResponse`
 */
public inline fun session.v1.SessionOuterClass.SyncSessionsResponse.copy(block: SyncSessionsResponseKt.Dsl.() -> Unit): session.v1.SessionOuterClass.SyncSessionsResponse =
  SyncSessionsResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * <pre>
 * Server timestamp of the sync
 * </pre>
 */
public val session.v1.SessionOuterClass.SyncSessionsResponseOrBuilder.syncTimestampOrNull: com.google.protobuf.Timestamp?
  get() = if (hasSyncTimestamp()) getSyncTimestamp() else null

/**
 * <pre>
 * Sync operation statistics
 * </pre>
 */
public val session.v1.SessionOuterClass.SyncSessionsResponseOrBuilder.statsOrNull: session.v1.SessionOuterClass.SyncStats?
  get() = if (hasStats()) getStats() else null
