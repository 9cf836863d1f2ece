package session.v1

/**
 * Builds a [SessionOuterClass.GPSDataRequest] through its DSL.
 */
@kotlin.jvm.JvmName("_initializegPSDataRequest")
public inline fun gPSDataRequest(block: GPSDataRequestKt.Dsl.() -> Unit): SessionOuterClass.GPSDataRequest =
  GPSDataRequestKt.Dsl._create(SessionOuterClass.GPSDataRequest.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this [SessionOuterClass.GPSDataRequest] with [block] applied.
 */
public inline fun SessionOuterClass.GPSDataRequest.copy(block: GPSDataRequestKt.Dsl.() -> Unit): SessionOuterClass.GPSDataRequest =
  GPSDataRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Works on messages and builders alike, which the Dsl property relies on; null means the point was
 * never set.
 */
public val SessionOuterClass.GPSDataRequestOrBuilder.gpsPointOrNull: SessionOuterClass.GPSPoint?
  get() = if (hasGpsPoint()) getGpsPoint() else null
