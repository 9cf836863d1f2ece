/*
 * getSessionRequest fills a fresh builder inside the block, while copy starts from this request's
 * values. Both return a new message, and copy leaves the receiver untouched; for example, copy {
 * userId = "u" } keeps the old id.
 */
@file:kotlin.jvm.JvmName("GetSessionRequestKtKt")

package session.v1

@kotlin.jvm.JvmName("-initializegetSessionRequest")
public inline fun getSessionRequest(block: session.v1.GetSessionRequestKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.GetSessionRequest =
  session.v1.GetSessionRequestKt.Dsl._create(session.v1.SessionOuterClass.GetSessionRequest.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun session.v1.SessionOuterClass.GetSessionRequest.copy(block: session.v1.GetSessionRequestKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.GetSessionRequest =
  session.v1.GetSessionRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
