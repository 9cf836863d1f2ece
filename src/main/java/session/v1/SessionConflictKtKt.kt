/*
 * Adds copy, which edits a builder made from an existing SessionConflict and builds a new message.
 * Also adds OrNull accessors that return null for an unset version field instead of a default
 * Session.
 */
@file:JvmName("SessionConflictKtKt")
@file:JvmMultifileClass

package session.v1

/**
 * Returns a copy of this message with the changes made in [block] applied.
 */
public inline fun session.v1.SessionOuterClass.SessionConflict.copy(block: session.v1.SessionConflictKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.SessionConflict =
  session.v1.SessionConflictKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Declared on the OrBuilder interface, so it works on both messages and builders.
 */
public val session.v1.SessionOuterClass.SessionConflictOrBuilder.localVersionOrNull: session.v1.SessionOuterClass.Session?
  get() = if (hasLocalVersion()) getLocalVersion() else null

public val session.v1.SessionOuterClass.SessionConflictOrBuilder.remoteVersionOrNull: session.v1.SessionOuterClass.Session?
  get() = if (hasRemoteVersion()) getRemoteVersion() else null
