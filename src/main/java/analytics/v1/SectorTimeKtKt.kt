@file:JvmName("SectorTimeKtKt")

package analytics.v1

/**
 * <pre>
 * Дані про час в секторах
 * </pre>
 *
 * Protobuf type `analytics.v1.SectorTime`
 */
@kotlin.jvm.JvmName("-initializesectorTime")
inline fun sectorTime(block: SectorTimeKt.Dsl.() -> kotlin.Unit): Analytics.SectorTime =
  SectorTimeKt.Dsl._create(Analytics.SectorTime.newBuilder()).apply { block() }._build()

/**
 * Edits a builder copied from this message, so the original SectorTime stays unchanged and a new
 * one is returned.
 */
inline fun Analytics.SectorTime.copy(block: SectorTimeKt.Dsl.() -> kotlin.Unit): Analytics.SectorTime =
  SectorTimeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
