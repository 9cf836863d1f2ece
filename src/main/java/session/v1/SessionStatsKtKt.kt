/*
 * Entry points for the SessionStats DSL. sessionStats starts from an empty builder, and copy
 * starts from toBuilder of an existing message, which is left unchanged.
 */
@file:kotlin.jvm.JvmName("SessionStatsKtKt")

package session.v1

@kotlin.jvm.JvmName("-initializesessionStats")
public inline fun sessionStats(block: SessionStatsKt.Dsl.() -> kotlin.Unit): SessionOuterClass.SessionStats =
  SessionStatsKt.Dsl._create(SessionOuterClass.SessionStats.newBuilder()).apply { block() }._build()
public inline fun SessionOuterClass.SessionStats.copy(block: SessionStatsKt.Dsl.() -> kotlin.Unit): SessionOuterClass.SessionStats =
  SessionStatsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
