/*
 * Adds copy for SessionUpdateResult, which edits a builder made by toBuilder() and so leaves the
 * receiver unchanged, plus updatedSessionOrNull, which returns null instead of a default Session
 * when the field is unset.
 */
@file:JvmMultifileClass
@file:JvmName("SessionUpdateResultKtKt")

package session.v1

@kotlin.jvm.JvmSynthetic
inline fun SessionOuterClass.SessionUpdateResult.copy(block: SessionUpdateResultKt.Dsl.() -> kotlin.Unit): SessionOuterClass.SessionUpdateResult =
  SessionUpdateResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()

val SessionOuterClass.SessionUpdateResultOrBuilder.updatedSessionOrNull: SessionOuterClass.Session?
  get() = if (hasUpdatedSession()) getUpdatedSession() else null
