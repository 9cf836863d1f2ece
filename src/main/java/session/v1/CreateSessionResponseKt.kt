/*
 * Builds CreateSessionResponse messages, whose single field holds a nested Session message.
 * createSessionResponse starts from an empty builder and copy from an existing response. Both wrap
 * the builder in a Dsl, run the caller's block on it and build once the block returns. Because
 * session is a message field it has presence, which hasSession and sessionOrNull expose.
 */
package session.v1

@kotlin.jvm.JvmName("_initializecreateSessionResponse")
inline fun createSessionResponse(block: CreateSessionResponseKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.CreateSessionResponse =
    CreateSessionResponseKt.Dsl._create(session.v1.SessionOuterClass.CreateSessionResponse.newBuilder())
        .apply { block() }
        ._build()

object CreateSessionResponseKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: session.v1.SessionOuterClass.CreateSessionResponse.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: session.v1.SessionOuterClass.CreateSessionResponse.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): session.v1.SessionOuterClass.CreateSessionResponse = _builder.build()

        /**
         * <code>.session.v1.Session session = 1;</code>
         */
        var session: session.v1.SessionOuterClass.Session
            /**
             * When the field is unset, this returns Session's default instance rather than null,
             * so test hasSession or read sessionOrNull to tell the two cases apart.
             */
            @JvmName("getSession")
            get() = _builder.getSession()
            @JvmName("setSession")
            set(value) {
                _builder.setSession(value)
            }
        /**
         * <code>.session.v1.Session session = 1;</code>
         */
        fun clearSession() {
            // After clearing, hasSession is false and sessionOrNull yields null until session is
            // assigned again.
            _builder.clearSession()
        }
        /**
         * <code>.session.v1.Session session = 1;</code>
         * @return Whether the session field is set.
         */
        fun hasSession(): kotlin.Boolean {
            // Delegates to the builder at call time, so it reflects assignments made earlier in
            // the same block, or the original's state inside copy.
            return _builder.hasSession()
        }
        /**
         * `val session: Session?`
         * <code>.session.v1.Session session = 1;</code>
         */
        val Dsl.sessionOrNull: session.v1.SessionOuterClass.Session?
            get() = _builder.sessionOrNull
    }
}
@kotlin.jvm.JvmSynthetic
inline fun session.v1.SessionOuterClass.CreateSessionResponse.copy(
    block: session.v1.CreateSessionResponseKt.Dsl.() -> kotlin.Unit
): session.v1.SessionOuterClass.CreateSessionResponse =
    CreateSessionResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Both messages and builders implement the OrBuilder interface, so this works on either; it is
 * what the Dsl's own sessionOrNull reads from its builder.
 */
val session.v1.SessionOuterClass.CreateSessionResponseOrBuilder.sessionOrNull: session.v1.SessionOuterClass.Session?
    get() = if (hasSession()) getSession() else null
