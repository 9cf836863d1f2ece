/*
 * Builds PopularSector messages by wrapping a fresh builder in the Dsl, running the caller's block
 * and building the result.
 */
package analytics.v1

@kotlin.jvm.JvmName("-initializepopularSector")
public inline fun popularSector(block: analytics.v1.PopularSectorKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.PopularSector =
  analytics.v1.PopularSectorKt.Dsl._create(analytics.v1.Analytics.PopularSector.newBuilder()).apply { block() }._build()
/**
 * Uses toBuilder, so only fields the block changes differ from this message.
 */
public inline fun analytics.v1.Analytics.PopularSector.copy(block: analytics.v1.PopularSectorKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.PopularSector =
  analytics.v1.PopularSectorKt.Dsl._create(this.toBuilder()).apply { block() }._build()
