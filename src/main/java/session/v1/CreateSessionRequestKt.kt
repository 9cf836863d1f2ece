/*
 * Builds CreateSessionRequest messages by running a caller's block against a Dsl that wraps a
 * single builder. createSessionRequest starts from an empty builder, and copy starts from
 * toBuilder() of an existing request. In both, the block runs and build is then called once on the
 * builder. Each Dsl property reads and writes that same builder, so later assignments in a block
 * overwrite earlier ones.
 */
package session.v1

/**
 * The block's receiver is the Dsl, so bare trackId, userId and name inside it resolve to the
 * properties below; the Dsl is dropped once the message is returned.
 */
@kotlin.jvm.JvmName("_initializecreateSessionRequest")
inline fun createSessionRequest(block: CreateSessionRequestKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.CreateSessionRequest =
    CreateSessionRequestKt.Dsl._create(session.v1.SessionOuterClass.CreateSessionRequest.newBuilder())
        .apply { block() }
        ._build()

object CreateSessionRequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: session.v1.SessionOuterClass.CreateSessionRequest.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: session.v1.SessionOuterClass.CreateSessionRequest.Builder): Dsl = Dsl(builder)
        }

        /**
         * build() is called only after the block returns, turning the builder's current values
         * into an immutable request.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): session.v1.SessionOuterClass.CreateSessionRequest = _builder.build()

        /**
         * <code>string track_id = 1;</code>
         */
        var trackId: kotlin.String
            /**
             * Reads the builder's current value: the empty string in a fresh request, or the
             * original's track id inside copy.
             */
            @JvmName("getTrackId")
            get() = _builder.getTrackId()
            @JvmName("setTrackId")
            set(value) {
                _builder.setTrackId(value)
            }
        /**
         * <code>string track_id = 1;</code>
         */
        fun clearTrackId() {
            // Resets to the empty-string default, which proto3 does not write out, so the result
            // matches never setting it.
            _builder.clearTrackId()
        }

        /**
         * <code>string user_id = 2;</code>
         */
        var userId: kotlin.String
            @JvmName("getUserId")
            get() = _builder.getUserId()
            @JvmName("setUserId")
            set(value) {
                _builder.setUserId(value)
            }
        /**
         * <code>string user_id = 2;</code>
         */
        fun clearUserId() {
            _builder.clearUserId()
        }

        /**
         * <code>string name = 3;</code>
         */
        var name: kotlin.String
            @JvmName("getName")
            get() = _builder.getName()
            @JvmName("setName")
            set(value) {
                _builder.setName(value)
            }
        /**
         * <code>string name = 3;</code>
         */
        fun clearName() {
            _builder.clearName()
        }
    }
}
/**
 * Works on a builder taken from this message, so the receiver is unchanged; e.g. req.copy { name =
 * "B" } keeps trackId and userId and replaces only name.
 */
@kotlin.jvm.JvmSynthetic
inline fun session.v1.SessionOuterClass.CreateSessionRequest.copy(
    block: session.v1.CreateSessionRequestKt.Dsl.() -> kotlin.Unit
): session.v1.SessionOuterClass.CreateSessionRequest =
    session.v1.CreateSessionRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
