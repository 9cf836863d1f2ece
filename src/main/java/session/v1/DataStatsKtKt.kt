package session.v1

/**
 * Returns a copy of this [SessionOuterClass.DataStats] with [block] applied.
 */
public inline fun SessionOuterClass.DataStats.copy(block: DataStatsKt.Dsl.() -> Unit): SessionOuterClass.DataStats =
  DataStatsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
