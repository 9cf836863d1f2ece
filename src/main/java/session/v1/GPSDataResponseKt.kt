/*
 * Wraps a GPSDataResponse builder in a Kotlin DSL, so the success flag, message and current lap
 * are set by plain property assignment. A Dsl is made only through _create and finished only
 * through _build, and the entry functions in GPSDataResponseKtKt call these around the caller's
 * block. Every property and clear call goes straight to the one builder the Dsl holds, so if a
 * field is assigned twice the last write wins.
 */
@file:kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
package session.v1

public object GPSDataResponseKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.GPSDataResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.GPSDataResponse.Builder): GPSDataResponseKt.Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.GPSDataResponse = _builder.build()

    public var success: kotlin.Boolean
      @JvmName("getSuccess")
      get() = _builder.getSuccess()
      @JvmName("setSuccess")
      set(value) {
        _builder.setSuccess(value)
      }
    public fun clearSuccess() {
      _builder.clearSuccess()
    }

    public var message: kotlin.String
      @JvmName("getMessage")
      get() = _builder.getMessage()
      @JvmName("setMessage")
      set(value) {
        _builder.setMessage(value)
      }
    public fun clearMessage() {
      _builder.clearMessage()
    }

    public var currentLap: session.v1.SessionOuterClass.Lap
      @JvmName("getCurrentLap")
      get() = _builder.getCurrentLap()
      @JvmName("setCurrentLap")
      set(value) {
        _builder.setCurrentLap(value)
      }
    public fun clearCurrentLap() {
      _builder.clearCurrentLap()
    }
    /**
     * @return Whether the currentLap field is set.
     */
    public fun hasCurrentLap(): kotlin.Boolean {
      return _builder.hasCurrentLap()
    }
    /**
     * Reads the builder through the GPSDataResponseOrBuilder extension in GPSDataResponseKtKt, so
     * it gives null when no lap was set, while currentLap would give the default Lap.
     */
    public val GPSDataResponseKt.Dsl.currentLapOrNull: session.v1.SessionOuterClass.Lap?
      get() = _builder.currentLapOrNull
  }
}
