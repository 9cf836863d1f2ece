/*
 * Entry points for UploadSessionDataResponse: one builds from an empty builder, copy builds from
 * toBuilder() so the original stays unchanged, and both hand the block a Dsl before calling
 * _build.
 */
package session.v1

@kotlin.jvm.JvmName("-initializeuploadSessionDataResponse")
public inline fun uploadSessionDataResponse(block: session.v1.UploadSessionDataResponseKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.UploadSessionDataResponse =
  session.v1.UploadSessionDataResponseKt.Dsl._create(session.v1.SessionOuterClass.UploadSessionDataResponse.newBuilder()).apply { block() }._build()
public inline fun session.v1.SessionOuterClass.UploadSessionDataResponse.copy(block: session.v1.UploadSessionDataResponseKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.UploadSessionDataResponse =
  session.v1.UploadSessionDataResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Null when received_stats is unset, where getReceivedStats would return an empty DataStats.
 */
public val session.v1.SessionOuterClass.UploadSessionDataResponseOrBuilder.receivedStatsOrNull: session.v1.SessionOuterClass.DataStats?
  get() = if (hasReceivedStats()) getReceivedStats() else null
