@file:kotlin.jvm.JvmName("SyncStatsKtKt")

package session.v1

/**
 * Protobuf type `session.v1.SyncStats`
 */
@kotlin.jvm.JvmName("-initializesyncStats")
public inline fun syncStats(block: SyncStatsKt.Dsl.() -> Unit): session.v1.SessionOuterClass.SyncStats =
  SyncStatsKt.Dsl._create(session.v1.SessionOuterClass.SyncStats.newBuilder()).apply { block() }._build()

/**
 * Protobuf type `session.v1.SyncStats`
 */
public inline fun session.v1.SessionOuterClass.SyncStats.copy(block: SyncStatsKt.Dsl.() -> Unit): session.v1.SessionOuterClass.SyncStats =
  SyncStatsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
