/*
 * Entry points that run a block on a Dsl over a fresh builder or a toBuilder() copy, plus a
 * nullable expected_stats reader.
 */
package session.v1

@kotlin.jvm.JvmName("-initializeuploadDataStart")
public inline fun uploadDataStart(block: session.v1.UploadDataStartKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.UploadDataStart =
  session.v1.UploadDataStartKt.Dsl._create(session.v1.SessionOuterClass.UploadDataStart.newBuilder()).apply { block() }._build()
public inline fun session.v1.SessionOuterClass.UploadDataStart.copy(block: session.v1.UploadDataStartKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.UploadDataStart =
  session.v1.UploadDataStartKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Works on messages and builders alike; after uploadDataStart {} with no assignment it yields
 * null.
 */
public val session.v1.SessionOuterClass.UploadDataStartOrBuilder.expectedStatsOrNull: session.v1.SessionOuterClass.DataStats?
  get() = if (hasExpectedStats()) getExpectedStats() else null
