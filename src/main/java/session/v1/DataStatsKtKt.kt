package session.v1

/**
 * Builds a [SessionOuterClass.DataStats] through its DSL.
 */
@kotlin.jvm.JvmName("_initializedataStats")
public inline fun dataStats(block: DataStatsKt.Dsl.() -> Unit): SessionOuterClass.DataStats =
  DataStatsKt.Dsl._create(SessionOuterClass.DataStats.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this [SessionOuterClass.DataStats] with [block] applied.
 */
public inline fun SessionOuterClass.DataStats.copy(block: DataStatsKt.Dsl.() -> Unit): SessionOuterClass.DataStats =
  DataStatsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
