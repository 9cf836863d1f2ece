/*
 * Entry points that run a block on a Dsl over a fresh builder or this message's toBuilder() copy,
 * and nullable readers for the three message-typed fields.
 */
package session.v1

@kotlin.jvm.JvmName("-initializeuploadSessionDataRequest")
public inline fun uploadSessionDataRequest(block: session.v1.UploadSessionDataRequestKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.UploadSessionDataRequest =
  session.v1.UploadSessionDataRequestKt.Dsl._create(session.v1.SessionOuterClass.UploadSessionDataRequest.newBuilder()).apply { block() }._build()
public inline fun session.v1.SessionOuterClass.UploadSessionDataRequest.copy(block: session.v1.UploadSessionDataRequestKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.UploadSessionDataRequest =
  session.v1.UploadSessionDataRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * These readers pair a has check with the getter, on messages and builders alike; with only batch
 * assigned, startOrNull and completeOrNull are null rather than default instances.
 */
public val session.v1.SessionOuterClass.UploadSessionDataRequestOrBuilder.startOrNull: session.v1.SessionOuterClass.UploadDataStart?
  get() = if (hasStart()) getStart() else null

public val session.v1.SessionOuterClass.UploadSessionDataRequestOrBuilder.batchOrNull: session.v1.SessionOuterClass.SessionDataBatch?
  get() = if (hasBatch()) getBatch() else null

public val session.v1.SessionOuterClass.UploadSessionDataRequestOrBuilder.completeOrNull: session.v1.SessionOuterClass.UploadDataComplete?
  get() = if (hasComplete()) getComplete() else null
