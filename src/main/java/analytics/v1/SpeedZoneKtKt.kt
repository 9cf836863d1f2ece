/*
 * speedZone builds a zone from empty defaults and copy builds one from an existing zone's values.
 * Either result can be passed to speedZones += inside a speedAnalytics block.
 */
@file:JvmName("SpeedZoneKtKt")
package analytics.v1

@kotlin.jvm.JvmName("_initializespeedZone")
public inline fun speedZone(block: analytics.v1.SpeedZoneKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.SpeedZone =
  analytics.v1.SpeedZoneKt.Dsl._create(analytics.v1.Analytics.SpeedZone.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun analytics.v1.Analytics.SpeedZone.copy(block: analytics.v1.SpeedZoneKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.SpeedZone =
  analytics.v1.SpeedZoneKt.Dsl._create(this.toBuilder()).apply { block() }._build()
