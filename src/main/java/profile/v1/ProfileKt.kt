package profile.v1

object ProfileKt {
  /**
   * Property view over a Profile builder. Each setter writes straight through, so the block's last
   * assignment to a field wins.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: ProfileOuterClass.Profile.Builder
  ) {
    companion object {
      /**
       * Published so the public inline builders can reach it, and synthetic so Java cannot.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ProfileOuterClass.Profile.Builder): Dsl = Dsl(builder)
    }

    /**
     * Inline callers run this only after the block returns, so the message holds every assignment
     * made inside it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ProfileOuterClass.Profile = _builder.build()

    /**
     * <pre>
     * Identity and Contact Information
     * </pre>
     *
     * <code>string user_id = 1;</code>
     */
    var userId: kotlin.String
      /**
       * Never null. An unset id reads as an empty string, which proto3 treats as absent.
       */
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    /**
     * <pre>
     * Identity and Contact Information
     * </pre>
     *
     * <code>string user_id = 1;</code>
     */
    fun clearUserId() {
      _builder.clearUserId()
    }

    /**
     * <code>string email = 2;</code>
     */
    var email: kotlin.String
      @JvmName("getEmail")
      get() = _builder.getEmail()
      @JvmName("setEmail")
      set(value) {
        _builder.setEmail(value)
      }
    /**
     * <code>string email = 2;</code>
     */
    fun clearEmail() {
      _builder.clearEmail()
    }

    /**
     * <pre>
     * Profile Personalization
     * </pre>
     *
     * <code>string display_name = 3;</code>
     */
    var displayName: kotlin.String
      @JvmName("getDisplayName")
      get() = _builder.getDisplayName()
      @JvmName("setDisplayName")
      set(value) {
        // Stored independently of first and last name. Nothing here derives one from the others.
        _builder.setDisplayName(value)
      }
    /**
     * <pre>
     * Profile Personalization
     * </pre>
     *
     * <code>string display_name = 3;</code>
     */
    fun clearDisplayName() {
      _builder.clearDisplayName()
    }

    /**
     * <code>string first_name = 4;</code>
     */
    var firstName: kotlin.String
      @JvmName("getFirstName")
      get() = _builder.getFirstName()
      @JvmName("setFirstName")
      set(value) {
        _builder.setFirstName(value)
      }
    /**
     * <code>string first_name = 4;</code>
     */
    fun clearFirstName() {
      _builder.clearFirstName()
    }

    /**
     * <code>string last_name = 5;</code>
     */
    var lastName: kotlin.String
      @JvmName("getLastName")
      get() = _builder.getLastName()
      @JvmName("setLastName")
      set(value) {
        _builder.setLastName(value)
      }
    /**
     * <code>string last_name = 5;</code>
     */
    fun clearLastName() {
      _builder.clearLastName()
    }

    /**
     * <code>string avatar_url = 6;</code>
     */
    var avatarUrl: kotlin.String
      @JvmName("getAvatarUrl")
      get() = _builder.getAvatarUrl()
      @JvmName("setAvatarUrl")
      set(value) {
        _builder.setAvatarUrl(value)
      }
    /**
     * <code>string avatar_url = 6;</code>
     */
    fun clearAvatarUrl() {
      _builder.clearAvatarUrl()
    }

    /**
     * <pre>
     * Geographic / Location
     * </pre>
     *
     * <code>string country = 7;</code>
     */
    var country: kotlin.String
      @JvmName("getCountry")
      get() = _builder.getCountry()
      @JvmName("setCountry")
      set(value) {
        _builder.setCountry(value)
      }
    /**
     * <pre>
     * Geographic / Location
     * </pre>
     *
     * <code>string country = 7;</code>
     */
    fun clearCountry() {
      _builder.clearCountry()
    }

    /**
     * <code>string city = 8;</code>
     */
    var city: kotlin.String
      @JvmName("getCity")
      get() = _builder.getCity()
      @JvmName("setCity")
      set(value) {
        _builder.setCity(value)
      }
    /**
     * <code>string city = 8;</code>
     */
    fun clearCity() {
      _builder.clearCity()
    }

    /**
     * <pre>
     * Metadata
     * </pre>
     *
     * <code>.google.protobuf.Timestamp created_at = 9;</code>
     */
    var createdAt: com.google.protobuf.Timestamp
      /**
       * Returns the default Timestamp, zero seconds and zero nanos, when unset. Check hasCreatedAt
       * or createdAtOrNull before treating it as a real time.
       */
      @JvmName("getCreatedAt")
      get() = _builder.getCreatedAt()
      @JvmName("setCreatedAt")
      set(value) {
        _builder.setCreatedAt(value)
      }
    /**
     * <pre>
     * Metadata
     * </pre>
     *
     * <code>.google.protobuf.Timestamp created_at = 9;</code>
     */
    fun clearCreatedAt() {
      // Clears presence too, so hasCreatedAt reports false afterwards.
      _builder.clearCreatedAt()
    }
    /**
     * <pre>
     * Metadata
     * </pre>
     *
     * <code>.google.protobuf.Timestamp created_at = 9;</code>
     * @return Whether the createdAt field is set.
     */
    fun hasCreatedAt(): kotlin.Boolean {
      // Message fields keep presence even in proto3, unlike the string fields above.
      return _builder.hasCreatedAt()
    }
    /**
     * <pre>
     * Metadata
     * </pre>
     *
     * <code>.google.protobuf.Timestamp created_at = 9;</code>
     */
    val ProfileKt.Dsl.createdAtOrNull: com.google.protobuf.Timestamp?
      get() = _builder.createdAtOrNull

    /**
     * <code>.google.protobuf.Timestamp updated_at = 10;</code>
     */
    var updatedAt: com.google.protobuf.Timestamp
      /**
       * Same default-instance rule as createdAt: unset reads as epoch zero, not null.
       */
      @JvmName("getUpdatedAt")
      get() = _builder.getUpdatedAt()
      @JvmName("setUpdatedAt")
      set(value) {
        _builder.setUpdatedAt(value)
      }
    /**
     * <code>.google.protobuf.Timestamp updated_at = 10;</code>
     */
    fun clearUpdatedAt() {
      _builder.clearUpdatedAt()
    }
    /**
     * <code>.google.protobuf.Timestamp updated_at = 10;</code>
     * @return Whether the updatedAt field is set.
     */
    fun hasUpdatedAt(): kotlin.Boolean {
      return _builder.hasUpdatedAt()
    }
    /**
     * <code>.google.protobuf.Timestamp updated_at = 10;</code>
     */
    val ProfileKt.Dsl.updatedAtOrNull: com.google.protobuf.Timestamp?
      get() = _builder.updatedAtOrNull

    /**
     * <code>bool is_active = 11;</code>
     */
    var isActive: kotlin.Boolean
      /**
       * Defaults to false, so an inactive profile and one with the flag never set look the same.
       */
      @JvmName("getIsActive")
      get() = _builder.getIsActive()
      @JvmName("setIsActive")
      set(value) {
        _builder.setIsActive(value)
      }
    /**
     * <code>bool is_active = 11;</code>
     */
    fun clearIsActive() {
      // Resets to false rather than to an unset state. There is no hasIsActive.
      _builder.clearIsActive()
    }
  }
}
