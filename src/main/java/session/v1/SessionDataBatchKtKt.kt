/*
 * Adds copy, which builds a changed SessionDataBatch from a builder made from this one. Also adds
 * OrNull accessors on the OrBuilder interface for the three oneof members.
 */
@file:JvmName("SessionDataBatchKtKt")
@file:JvmMultifileClass

package session.v1

/**
 * Returns a copy of this message with the changes made in [block] applied.
 */
public inline fun session.v1.SessionOuterClass.SessionDataBatch.copy(block: session.v1.SessionDataBatchKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.SessionDataBatch =
  session.v1.SessionDataBatchKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null unless gps points is the member currently set in the oneof, so at most one of these
 * three accessors is non-null.
 */
public val session.v1.SessionOuterClass.SessionDataBatchOrBuilder.gpsPointsOrNull: session.v1.SessionOuterClass.GPSPointsBatch?
  get() = if (hasGpsPoints()) getGpsPoints() else null

public val session.v1.SessionOuterClass.SessionDataBatchOrBuilder.lapsOrNull: session.v1.SessionOuterClass.LapsBatch?
  get() = if (hasLaps()) getLaps() else null

public val session.v1.SessionOuterClass.SessionDataBatchOrBuilder.crossingsOrNull: session.v1.SessionOuterClass.CrossingsBatch?
  get() = if (hasCrossings()) getCrossings() else null
