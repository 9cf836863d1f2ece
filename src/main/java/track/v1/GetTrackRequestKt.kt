package track.v1

/**
 * ```
 * /**
 *  * Запрос на получение одного трека
 *  * </pre>
 *  */
 * ```
 *
 * Protobuf type `track.v1.GetTrackRequest`
 */
@Suppress("NOTHING_TO_INLINE")
public object GetTrackRequestKt {
  /**
   * ```
   * /**
   *  * Запрос на получение одного трека
   *  * </pre>
   *  */
   * ```
   *
   * Protobuf type `track.v1.GetTrackRequest`
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  public class Dsl private constructor(
    private val _builder: TrackOuterClass.GetTrackRequest.Builder,
  ) {
    /**
     * PublishedApi lets the public inline getTrackRequest and copy reach this internal factory.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TrackOuterClass.GetTrackRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TrackOuterClass.GetTrackRequest = _builder.build()

    /**
     * `string id = 1;`
     */
    public var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        // An empty string is the unset value and is not written to the wire.
        _builder.setId(value)
      }
    /**
     * `string id = 1;`
     */
    public fun clearId() {
      // This resets to the empty string, the same as never setting the field.
      _builder.clearId()
    }

    /**
     * ```
     * /**
     *  * Id пользователя
     *  * </pre>
     *  */
     * ```
     *
     * `string user_id = 2;`
     */
    public var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    /**
     * ```
     * /**
     *  * Id пользователя
     *  * </pre>
     *  */
     * ```
     *
     * `string user_id = 2;`
     */
    public fun clearUserId() {
      _builder.clearUserId()
    }

  }
}
