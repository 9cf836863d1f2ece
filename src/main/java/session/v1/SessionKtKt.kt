/*
 * Adds copy-and-edit for Session and null-returning readers for its optional fields, compiled into
 * the same SessionKtKt facade as SessionKt.kt. It also builds the sharing request and response
 * messages with their Java builders.
 */
@file:kotlin.jvm.JvmName("SessionKtKt")
@file:kotlin.jvm.JvmMultifileClass

package session.v1

/**
 * Protobuf type `session.v1.Session`
 */
public inline fun SessionOuterClass.Session.copy(block: SessionKt.Dsl.() -> kotlin.Unit): SessionOuterClass.Session =
  SessionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Each OrNull reader checks presence first, so an unset field gives null instead of a default
 * instance. The receiver type SessionOrBuilder lets the same reader serve built messages and
 * builders.
 */
@kotlin.jvm.JvmSynthetic
public fun SessionOuterClass.SessionOrBuilder.getStartedAtOrNull(): com.google.protobuf.Timestamp? {
  return if (this.hasStartedAt()) this.getStartedAt() else null
}

@kotlin.jvm.JvmSynthetic
public fun SessionOuterClass.SessionOrBuilder.getFinishedAtOrNull(): com.google.protobuf.Timestamp? {
  return if (this.hasFinishedAt()) this.getFinishedAt() else null
}

@kotlin.jvm.JvmSynthetic
public fun SessionOuterClass.SessionOrBuilder.getCreatedAtOrNull(): com.google.protobuf.Timestamp? {
  return if (this.hasCreatedAt()) this.getCreatedAt() else null
}

@kotlin.jvm.JvmSynthetic
public fun SessionOuterClass.SessionOrBuilder.getStatsOrNull(): SessionOuterClass.SessionStats? {
  return if (this.hasStats()) this.getStats() else null
}

@kotlin.jvm.JvmSynthetic
public fun SessionOuterClass.SessionOrBuilder.getUpdatedAtOrNull(): com.google.protobuf.Timestamp? {
  return if (this.hasUpdatedAt()) this.getUpdatedAt() else null
}

/**
 * Null means teamId is unset, whereas an empty string means it was set to empty.
 */
@kotlin.jvm.JvmSynthetic
public fun SessionOuterClass.SessionOrBuilder.getTeamIdOrNull(): kotlin.String? {
  return if (this.hasTeamId()) this.getTeamId() else null
}

/**
 * The block's receiver is the generated Java builder itself, so the block calls Java-style setters
 * rather than DSL properties.
 */
@kotlin.jvm.JvmSynthetic
public inline fun updateSessionSharingRequest(block: SessionOuterClass.UpdateSessionSharingRequest.Builder.() -> kotlin.Unit): SessionOuterClass.UpdateSessionSharingRequest =
  SessionOuterClass.UpdateSessionSharingRequest.newBuilder().apply { block() }.build()
@kotlin.jvm.JvmSynthetic
public inline fun updateSessionSharingResponse(block: SessionOuterClass.UpdateSessionSharingResponse.Builder.() -> kotlin.Unit): SessionOuterClass.UpdateSessionSharingResponse =
  SessionOuterClass.UpdateSessionSharingResponse.newBuilder().apply { block() }.build()
