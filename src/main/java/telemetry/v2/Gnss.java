/*
 * Holds one satellite-positioning fix as an immutable protobuf message: a Meta header and seven
 * Quantity sub-messages, each tracked by a presence bit, plus a speed-kind enum kept as its raw
 * wire number. Values are assembled in the nested Builder. The Builder keeps each sub-message
 * either as a plain reference or inside a lazily created SingleFieldBuilderV3, and buildPartial0
 * copies the set fields into a new message while remapping presence bits. Every parseFrom path
 * goes through the shared PARSER, which runs the Builder's tag loop and returns buildPartial.
 * Serialization writes fields in field-number order, and the message caches its serialized size
 * and hash code.
 */
package telemetry.v2;

/**
 * <pre>
 * GNSS fix: position, altitude above the WGS84 ellipsoid and above mean sea
 * level, geoid separation, speed with its kind, and heading.
 * </pre>
 *
 * Protobuf type {@code telemetry.v2.Gnss}
 */
public final class Gnss extends
        com.google.protobuf.GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:telemetry.v2.Gnss)
        GnssOrBuilder {
private static final long serialVersionUID = 0L;
  // Use Gnss.newBuilder() to construct.
  private Gnss(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    // The superclass constructor takes the builder's unknown fields; the declared fields stay at
    // their defaults here and are filled in afterwards by Builder.buildPartial0.
    super(builder);
    // Until buildPartial0 copies the builder's value, the speed kind reads as number 0.
    this.speedKind_ = 0;
    // A value of -1 marks isInitialized as not yet computed, so the first call works it out and
    // caches it.
    this.memoizedIsInitialized = -1;
  }
  /**
   * Used for DEFAULT_INSTANCE and newInstance. Every sub-message reference stays null, so each
   * getter on such an instance returns the shared default of its type.
   */
  private Gnss() {
    this.memoizedIsInitialized = -1;
    speedKind_ = 0;
  }

  @SuppressWarnings({"unused"})
  @java.lang.Override
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // The protobuf runtime calls this when it needs a fresh empty instance reflectively; the
    // result has no fields set.
    return new Gnss();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // The descriptor comes from TelemetryV2Proto and is mixed into hashCode. The reflective field
    // APIs also rely on it.
    return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_Gnss_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective accessor table to this class and its
    // Builder on first use, so reflection-based get and set calls can find the accessor methods by
    // name.
    return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_Gnss_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            telemetry.v2.Gnss.class, telemetry.v2.Gnss.Builder.class);
  }

  /**
   * Presence bits for the message fields: 0x01 meta, 0x02 latitude, 0x04 longitude, 0x08
   * wgs_altitude_m, 0x10 msl_altitude_m, 0x20 speed_mps, 0x40 heading_deg, 0x80
   * geoid_separation_m. The speed kind has no bit; whether it is set is judged by its value.
   */
  private int bitField0_;
  /**
   * The field-number constants are mixed into hashCode ahead of each field's value hash, so equal
   * values in different fields hash differently.
   */
  public static final int META_FIELD_NUMBER = 1;
  private telemetry.v2.Meta meta_;
  /**
   * <code>.telemetry.v2.Meta meta = 1;</code>
   * @return Whether the meta field is set.
   */
  @java.lang.Override
  public boolean hasMeta() {
    // Presence is read from the bit, not from a null check, because buildPartial0 sets the
    // reference and the bit together.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.telemetry.v2.Meta meta = 1;</code>
   * @return The meta.
   */
  @java.lang.Override
  public telemetry.v2.Meta getMeta() {
    // Never returns null. An unset meta yields the shared default instance, so only hasMeta can
    // tell an absent header from an empty one.
    return meta_ == null ? telemetry.v2.Meta.getDefaultInstance() : meta_;
  }
  /**
   * <code>.telemetry.v2.Meta meta = 1;</code>
   */
  @java.lang.Override
  public telemetry.v2.MetaOrBuilder getMetaOrBuilder() {
    // The message is immutable, so the read-only view is the same object that getMeta returns.
    return meta_ == null ? telemetry.v2.Meta.getDefaultInstance() : meta_;
  }

  public static final int LATITUDE_FIELD_NUMBER = 2;
  private telemetry.v2.Quantity latitude_;
  /**
   * <code>.telemetry.v2.Quantity latitude = 2;</code>
   * @return Whether the latitude field is set.
   */
  @java.lang.Override
  public boolean hasLatitude() {
    // Bit 0x02 is set only when the builder had latitude marked present at build time.
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>.telemetry.v2.Quantity latitude = 2;</code>
   * @return The latitude.
   */
  @java.lang.Override
  public telemetry.v2.Quantity getLatitude() {
    // Reading an absent latitude gives Quantity's default instance rather than null. Code that
    // must tell "not reported" from "empty" has to call hasLatitude first.
    return latitude_ == null ? telemetry.v2.Quantity.getDefaultInstance() : latitude_;
  }
  /**
   * <code>.telemetry.v2.Quantity latitude = 2;</code>
   */
  @java.lang.Override
  public telemetry.v2.QuantityOrBuilder getLatitudeOrBuilder() {
    return latitude_ == null ? telemetry.v2.Quantity.getDefaultInstance() : latitude_;
  }

  public static final int LONGITUDE_FIELD_NUMBER = 3;
  private telemetry.v2.Quantity longitude_;
  /**
   * <code>.telemetry.v2.Quantity longitude = 3;</code>
   * @return Whether the longitude field is set.
   */
  @java.lang.Override
  public boolean hasLongitude() {
    // Longitude uses bit 0x04 in both the message and the builder layout.
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>.telemetry.v2.Quantity longitude = 3;</code>
   * @return The longitude.
   */
  @java.lang.Override
  public telemetry.v2.Quantity getLongitude() {
    // The same null-to-default rule as latitude applies, so callers never need a null check here.
    return longitude_ == null ? telemetry.v2.Quantity.getDefaultInstance() : longitude_;
  }
  /**
   * <code>.telemetry.v2.Quantity longitude = 3;</code>
   */
  @java.lang.Override
  public telemetry.v2.QuantityOrBuilder getLongitudeOrBuilder() {
    return longitude_ == null ? telemetry.v2.Quantity.getDefaultInstance() : longitude_;
  }

  public static final int WGS_ALTITUDE_M_FIELD_NUMBER = 4;
  private telemetry.v2.Quantity wgsAltitudeM_;
  /**
   * <pre>
   * m
   * </pre>
   *
   * <code>.telemetry.v2.Quantity wgs_altitude_m = 4;</code>
   * @return Whether the wgsAltitudeM field is set.
   */
  @java.lang.Override
  public boolean hasWgsAltitudeM() {
    // Bit 0x08 marks the ellipsoid altitude as present.
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <pre>
   * m
   * </pre>
   *
   * <code>.telemetry.v2.Quantity wgs_altitude_m = 4;</code>
   * @return The wgsAltitudeM.
   */
  @java.lang.Override
  public telemetry.v2.Quantity getWgsAltitudeM() {
    // When the fix carries no ellipsoid altitude, this returns the default Quantity instead of
    // null.
    return wgsAltitudeM_ == null ? telemetry.v2.Quantity.getDefaultInstance() : wgsAltitudeM_;
  }
  /**
   * <pre>
   * m
   * </pre>
   *
   * <code>.telemetry.v2.Quantity wgs_altitude_m = 4;</code>
   */
  @java.lang.Override
  public telemetry.v2.QuantityOrBuilder getWgsAltitudeMOrBuilder() {
    return wgsAltitudeM_ == null ? telemetry.v2.Quantity.getDefaultInstance() : wgsAltitudeM_;
  }

  public static final int MSL_ALTITUDE_M_FIELD_NUMBER = 5;
  private telemetry.v2.Quantity mslAltitudeM_;
  /**
   * <pre>
   * m, above mean sea level.
   * </pre>
   *
   * <code>.telemetry.v2.Quantity msl_altitude_m = 5;</code>
   * @return Whether the mslAltitudeM field is set.
   */
  @java.lang.Override
  public boolean hasMslAltitudeM() {
    // Bit 0x10 marks the mean-sea-level altitude as present. It is independent of bit 0x08, so a
    // fix may carry either altitude, both, or neither.
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <pre>
   * m, above mean sea level.
   * </pre>
   *
   * <code>.telemetry.v2.Quantity msl_altitude_m = 5;</code>
   * @return The mslAltitudeM.
   */
  @java.lang.Override
  public telemetry.v2.Quantity getMslAltitudeM() {
    return mslAltitudeM_ == null ? telemetry.v2.Quantity.getDefaultInstance() : mslAltitudeM_;
  }
  /**
   * <pre>
   * m, above mean sea level.
   * </pre>
   *
   * <code>.telemetry.v2.Quantity msl_altitude_m = 5;</code>
   */
  @java.lang.Override
  public telemetry.v2.QuantityOrBuilder getMslAltitudeMOrBuilder() {
    return mslAltitudeM_ == null ? telemetry.v2.Quantity.getDefaultInstance() : mslAltitudeM_;
  }

  public static final int SPEED_MPS_FIELD_NUMBER = 6;
  private telemetry.v2.Quantity speedMps_;
  /**
   * <code>.telemetry.v2.Quantity speed_mps = 6;</code>
   * @return Whether the speedMps field is set.
   */
  @java.lang.Override
  public boolean hasSpeedMps() {
    // Bit 0x20 covers speed_mps only. The speed kind beside it has no presence bit in the message.
    return ((bitField0_ & 0x00000020) != 0);
  }
  /**
   * <code>.telemetry.v2.Quantity speed_mps = 6;</code>
   * @return The speedMps.
   */
  @java.lang.Override
  public telemetry.v2.Quantity getSpeedMps() {
    return speedMps_ == null ? telemetry.v2.Quantity.getDefaultInstance() : speedMps_;
  }
  /**
   * <code>.telemetry.v2.Quantity speed_mps = 6;</code>
   */
  @java.lang.Override
  public telemetry.v2.QuantityOrBuilder getSpeedMpsOrBuilder() {
    return speedMps_ == null ? telemetry.v2.Quantity.getDefaultInstance() : speedMps_;
  }

  public static final int HEADING_DEG_FIELD_NUMBER = 7;
  private telemetry.v2.Quantity headingDeg_;
  /**
   * <pre>
   * heading, degrees.
   * </pre>
   *
   * <code>.telemetry.v2.Quantity heading_deg = 7;</code>
   * @return Whether the headingDeg field is set.
   */
  @java.lang.Override
  public boolean hasHeadingDeg() {
    // Bit 0x40 is the last bit that has the same position in the message and the builder; the next
    // field's bits differ.
    return ((bitField0_ & 0x00000040) != 0);
  }
  /**
   * <pre>
   * heading, degrees.
   * </pre>
   *
   * <code>.telemetry.v2.Quantity heading_deg = 7;</code>
   * @return The headingDeg.
   */
  @java.lang.Override
  public telemetry.v2.Quantity getHeadingDeg() {
    return headingDeg_ == null ? telemetry.v2.Quantity.getDefaultInstance() : headingDeg_;
  }
  /**
   * <pre>
   * heading, degrees.
   * </pre>
   *
   * <code>.telemetry.v2.Quantity heading_deg = 7;</code>
   */
  @java.lang.Override
  public telemetry.v2.QuantityOrBuilder getHeadingDegOrBuilder() {
    return headingDeg_ == null ? telemetry.v2.Quantity.getDefaultInstance() : headingDeg_;
  }

  public static final int SPEED_KIND_FIELD_NUMBER = 8;
  /**
   * Kept as a raw int rather than a SpeedKind, so numbers that have no enum constant survive
   * parsing and are written back out unchanged.
   */
  private int speedKind_ = 0;
  /**
   * <pre>
   * What the speed field represents.
   * </pre>
   *
   * <code>.telemetry.v2.SpeedKind speed_kind = 8;</code>
   * @return The enum numeric value on the wire for speedKind.
   */
  @java.lang.Override public int getSpeedKindValue() {
    // This may be a number with no SpeedKind constant. Use it when the exact wire value has to be
    // preserved.
    return speedKind_;
  }
  /**
   * <pre>
   * What the speed field represents.
   * </pre>
   *
   * <code>.telemetry.v2.SpeedKind speed_kind = 8;</code>
   * @return The speedKind.
   */
  @java.lang.Override public telemetry.v2.SpeedKind getSpeedKind() {
    // forNumber returns null for a number with no matching constant.
    telemetry.v2.SpeedKind result = telemetry.v2.SpeedKind.forNumber(speedKind_);
    // Mapping null to UNRECOGNIZED means this getter never returns null. For a raw number with no
    // constant, this returns UNRECOGNIZED while getSpeedKindValue still returns the original
    // number.
    return result == null ? telemetry.v2.SpeedKind.UNRECOGNIZED : result;
  }

  public static final int GEOID_SEPARATION_M_FIELD_NUMBER = 9;
  private telemetry.v2.Quantity geoidSeparationM_;
  /**
   * <code>.telemetry.v2.Quantity geoid_separation_m = 9;</code>
   * @return Whether the geoidSeparationM field is set.
   */
  @java.lang.Override
  public boolean hasGeoidSeparationM() {
    // In the message this field uses bit 0x80, whereas the builder tracks it in 0x100.
    return ((bitField0_ & 0x00000080) != 0);
  }
  /**
   * <code>.telemetry.v2.Quantity geoid_separation_m = 9;</code>
   * @return The geoidSeparationM.
   */
  @java.lang.Override
  public telemetry.v2.Quantity getGeoidSeparationM() {
    // An absent separation reads as the default Quantity. Whether a separation was reported has to
    // come from hasGeoidSeparationM.
    return geoidSeparationM_ == null ? telemetry.v2.Quantity.getDefaultInstance() : geoidSeparationM_;
  }
  /**
   * <code>.telemetry.v2.Quantity geoid_separation_m = 9;</code>
   */
  @java.lang.Override
  public telemetry.v2.QuantityOrBuilder getGeoidSeparationMOrBuilder() {
    return geoidSeparationM_ == null ? telemetry.v2.Quantity.getDefaultInstance() : geoidSeparationM_;
  }

  /**
   * Cache for isInitialized: -1 not computed, 1 initialized, 0 not initialized.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // There are no required fields to check, so the first call caches 1 and every later call
    // returns true from the cache.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fields are written in ascending field-number order. Each sub-message is written only when
    // its presence bit is set, as a tag followed by a length-prefixed body.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(1, getMeta());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(2, getLatitude());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeMessage(3, getLongitude());
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      output.writeMessage(4, getWgsAltitudeM());
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      output.writeMessage(5, getMslAltitudeM());
    }
    if (((bitField0_ & 0x00000020) != 0)) {
      output.writeMessage(6, getSpeedMps());
    }
    if (((bitField0_ & 0x00000040) != 0)) {
      output.writeMessage(7, getHeadingDeg());
    }
    // The speed kind is written only when it differs from the number of SPEED_KIND_UNSPECIFIED, so
    // setting that kind explicitly leaves no bytes on the wire.
    if (speedKind_ != telemetry.v2.SpeedKind.SPEED_KIND_UNSPECIFIED.getNumber()) {
      output.writeEnum(8, speedKind_);
    }
    // The geoid separation is written after the speed kind to keep the order of field numbers 8
    // then 9, even though its presence bit (0x80) comes before it in the loop of bits.
    if (((bitField0_ & 0x00000080) != 0)) {
      output.writeMessage(9, getGeoidSeparationM());
    }
    // Unknown fields collected during parsing are appended last. This lets a message that passes
    // through this code keep fields it does not know about.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call. The message never changes after it is built, so the
    // cached size stays valid.
    int size = memoizedSize;
    if (size != -1) return size;

    // Each computeMessageSize call counts the tag, the length prefix and the nested body. For
    // field 1 the tag fits in one byte, because (1 << 3) | 2 = 10 is below 128.
    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getMeta());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getLatitude());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, getLongitude());
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, getWgsAltitudeM());
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, getMslAltitudeM());
    }
    if (((bitField0_ & 0x00000020) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, getSpeedMps());
    }
    if (((bitField0_ & 0x00000040) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(7, getHeadingDeg());
    }
    // This uses the same condition as writeTo, so the computed size matches the bytes actually
    // written.
    if (speedKind_ != telemetry.v2.SpeedKind.SPEED_KIND_UNSPECIFIED.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(8, speedKind_);
    }
    if (((bitField0_ & 0x00000080) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(9, getGeoidSeparationM());
    }
    // Unknown fields count toward the size, just as writeTo emits them.
    size += getUnknownFields().getSerializedSize();
    // The size is cached before returning, so later writeTo calls by the runtime do not recompute
    // nested sizes.
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final Object obj) {
    // Identity is checked first as a cheap shortcut.
    if (obj == this) {
     return true;
    }
    // An object that is not a Gnss is handed to the superclass comparison instead of returning
    // false directly.
    if (!(obj instanceof telemetry.v2.Gnss)) {
      return super.equals(obj);
    }
    telemetry.v2.Gnss other = (telemetry.v2.Gnss) obj;

    // Presence is compared before values. A set-but-empty meta therefore differs from an unset
    // one, even though both getters return equal default instances.
    if (hasMeta() != other.hasMeta()) return false;
    if (hasMeta()) {
      if (!getMeta()
          .equals(other.getMeta())) return false;
    }
    if (hasLatitude() != other.hasLatitude()) return false;
    if (hasLatitude()) {
      if (!getLatitude()
          .equals(other.getLatitude())) return false;
    }
    if (hasLongitude() != other.hasLongitude()) return false;
    if (hasLongitude()) {
      if (!getLongitude()
          .equals(other.getLongitude())) return false;
    }
    if (hasWgsAltitudeM() != other.hasWgsAltitudeM()) return false;
    if (hasWgsAltitudeM()) {
      if (!getWgsAltitudeM()
          .equals(other.getWgsAltitudeM())) return false;
    }
    if (hasMslAltitudeM() != other.hasMslAltitudeM()) return false;
    if (hasMslAltitudeM()) {
      if (!getMslAltitudeM()
          .equals(other.getMslAltitudeM())) return false;
    }
    if (hasSpeedMps() != other.hasSpeedMps()) return false;
    if (hasSpeedMps()) {
      if (!getSpeedMps()
          .equals(other.getSpeedMps())) return false;
    }
    if (hasHeadingDeg() != other.hasHeadingDeg()) return false;
    if (hasHeadingDeg()) {
      if (!getHeadingDeg()
          .equals(other.getHeadingDeg())) return false;
    }
    // Speed kinds are compared as raw numbers. Two different unrecognized numbers make the
    // messages unequal even though both map to UNRECOGNIZED.
    if (speedKind_ != other.speedKind_) return false;
    if (hasGeoidSeparationM() != other.hasGeoidSeparationM()) return false;
    if (hasGeoidSeparationM()) {
      if (!getGeoidSeparationM()
          .equals(other.getGeoidSeparationM())) return false;
    }
    // Unknown fields take part in equality, so two messages that differ only in unparsed data are
    // not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // Zero doubles as the "not computed" marker, so a message whose hash works out to exactly 0
    // recomputes it on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // The hash starts at 41 and mixes in the descriptor's hash, so messages of different types
    // with matching fields tend to hash apart.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasMeta()) {
      // Each present field adds 37 * hash + its field number and then 53 * hash + its value's
      // hash. Absent fields add nothing, which keeps the hash consistent with equals.
      hash = (37 * hash) + META_FIELD_NUMBER;
      hash = (53 * hash) + getMeta().hashCode();
    }
    if (hasLatitude()) {
      hash = (37 * hash) + LATITUDE_FIELD_NUMBER;
      hash = (53 * hash) + getLatitude().hashCode();
    }
    if (hasLongitude()) {
      hash = (37 * hash) + LONGITUDE_FIELD_NUMBER;
      hash = (53 * hash) + getLongitude().hashCode();
    }
    if (hasWgsAltitudeM()) {
      hash = (37 * hash) + WGS_ALTITUDE_M_FIELD_NUMBER;
      hash = (53 * hash) + getWgsAltitudeM().hashCode();
    }
    if (hasMslAltitudeM()) {
      hash = (37 * hash) + MSL_ALTITUDE_M_FIELD_NUMBER;
      hash = (53 * hash) + getMslAltitudeM().hashCode();
    }
    if (hasSpeedMps()) {
      hash = (37 * hash) + SPEED_MPS_FIELD_NUMBER;
      hash = (53 * hash) + getSpeedMps().hashCode();
    }
    if (hasHeadingDeg()) {
      hash = (37 * hash) + HEADING_DEG_FIELD_NUMBER;
      hash = (53 * hash) + getHeadingDeg().hashCode();
    }
    // The speed kind is mixed in unconditionally, even when it is 0. For a running hash h, this
    // step gives h1 = 37h + 8, and the next gives 53 * h1 + speedKind_.
    hash = (37 * hash) + SPEED_KIND_FIELD_NUMBER;
    hash = (53 * hash) + speedKind_;
    if (hasGeoidSeparationM()) {
      hash = (37 * hash) + GEOID_SEPARATION_M_FIELD_NUMBER;
      hash = (53 * hash) + getGeoidSeparationM().hashCode();
    }
    // Unknown fields are folded in last with multiplier 29, matching their role in equals.
    hash = (29 * hash) + getUnknownFields().hashCode();
    // The hash is cached in the message, which is safe because the message is never modified after
    // it is built.
    memoizedHashCode = hash;
    return hash;
  }

  public static telemetry.v2.Gnss parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // The byte-oriented parseFrom overloads hand the input straight to PARSER; a malformed input
    // surfaces as InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static telemetry.v2.Gnss parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static telemetry.v2.Gnss parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static telemetry.v2.Gnss parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static telemetry.v2.Gnss parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static telemetry.v2.Gnss parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static telemetry.v2.Gnss parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The stream overloads go through parseWithIOException, so a stream read failure surfaces as a
    // plain IOException rather than a protocol exception.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static telemetry.v2.Gnss parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static telemetry.v2.Gnss parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The delimited form first reads a varint length and then parses exactly that many bytes. This
    // lets several Gnss messages be read one after another from the same stream.
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static telemetry.v2.Gnss parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static telemetry.v2.Gnss parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static telemetry.v2.Gnss parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // A new builder comes from the default instance, which takes the empty-builder path in
    // toBuilder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(telemetry.v2.Gnss prototype) {
    // The prototype is merged, not copied by reference. Its set sub-messages end up in the builder
    // through the merge methods, and its speed kind is copied only if it is nonzero.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it skips mergeFrom. Any other instance is
    // merged into a fresh builder, so editing the builder never changes this message.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // This builder is created with a parent; changes made to it later are reported upward through
    // the parent so an enclosing builder knows to rebuild.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * GNSS fix: position, altitude above the WGS84 ellipsoid and above mean sea
   * level, geoid separation, speed with its kind, and heading.
   * </pre>
   *
   * Protobuf type {@code telemetry.v2.Gnss}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:telemetry.v2.Gnss)
      telemetry.v2.GnssOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // This is the same descriptor as the message's, so reflection over the builder sees the same
      // fields.
      return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_Gnss_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The same accessor table as the message is used, so reflective setters on the builder reach
      // the typed methods below.
      return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_Gnss_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              telemetry.v2.Gnss.class, telemetry.v2.Gnss.Builder.class);
    }

    // Construct using telemetry.v2.Gnss.newBuilder()
    private Builder() {
      // A top-level builder has no parent to notify.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      // The parent passed here receives the change notifications that onChanged sends.
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When the runtime's alwaysUseFieldBuilders flag is on, every sub-message is moved into a
      // field builder at construction. The later code then always takes the field-builder
      // branches.
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getMetaFieldBuilder();
        getLatitudeFieldBuilder();
        getLongitudeFieldBuilder();
        getWgsAltitudeMFieldBuilder();
        getMslAltitudeMFieldBuilder();
        getSpeedMpsFieldBuilder();
        getHeadingDegFieldBuilder();
        getGeoidSeparationMFieldBuilder();
      }
    }
    @java.lang.Override
    public Builder clear() {
      // The superclass clear also drops unknown fields.
      super.clear();
      // All presence bits are dropped at once, including the builder-only speed-kind bit 0x80 and
      // the geoid bit 0x100.
      bitField0_ = 0;
      meta_ = null;
      if (metaBuilder_ != null) {
        // Dispose detaches the nested builder from this one. Nulling the reference then makes the
        // next access create a fresh one seeded from an empty value.
        metaBuilder_.dispose();
        metaBuilder_ = null;
      }
      latitude_ = null;
      if (latitudeBuilder_ != null) {
        latitudeBuilder_.dispose();
        latitudeBuilder_ = null;
      }
      longitude_ = null;
      if (longitudeBuilder_ != null) {
        longitudeBuilder_.dispose();
        longitudeBuilder_ = null;
      }
      wgsAltitudeM_ = null;
      if (wgsAltitudeMBuilder_ != null) {
        wgsAltitudeMBuilder_.dispose();
        wgsAltitudeMBuilder_ = null;
      }
      mslAltitudeM_ = null;
      if (mslAltitudeMBuilder_ != null) {
        mslAltitudeMBuilder_.dispose();
        mslAltitudeMBuilder_ = null;
      }
      speedMps_ = null;
      if (speedMpsBuilder_ != null) {
        speedMpsBuilder_.dispose();
        speedMpsBuilder_ = null;
      }
      headingDeg_ = null;
      if (headingDegBuilder_ != null) {
        headingDegBuilder_.dispose();
        headingDegBuilder_ = null;
      }
      // The speed kind returns to 0, which is also the value the message constructor starts from.
      speedKind_ = 0;
      geoidSeparationM_ = null;
      if (geoidSeparationMBuilder_ != null) {
        geoidSeparationMBuilder_.dispose();
        geoidSeparationMBuilder_ = null;
      }
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_Gnss_descriptor;
    }

    @java.lang.Override
    public telemetry.v2.Gnss getDefaultInstanceForType() {
      // A builder's default instance is the message's shared empty instance.
      return telemetry.v2.Gnss.getDefaultInstance();
    }

    @java.lang.Override
    public telemetry.v2.Gnss build() {
      // build calls buildPartial first and only then checks initialization. The isInitialized
      // shown above always returns true, so the result of buildPartial is returned.
      telemetry.v2.Gnss result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public telemetry.v2.Gnss buildPartial() {
      // Constructing the message takes this builder's unknown fields. buildPartial0 runs only if
      // some presence bit is set; with no bits set, the message keeps all fields at their
      // defaults.
      telemetry.v2.Gnss result = new telemetry.v2.Gnss(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      // onBuilt marks this builder clean, so the next change notifies the parent again.
      onBuilt();
      return result;
    }

    // The builder tracks speed_kind in bit 0x80, so geoid_separation_m moves
    // from builder bit 0x100 to message bit 0x80.
    private void buildPartial0(telemetry.v2.Gnss result) {
      // Builder bits 0x01 through 0x40 match the message layout one to one, which is why those
      // branches copy the same bit across.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // If a field builder is active, its build() produces the value. Otherwise the plain
        // reference is shared with the message, which is fine because both are immutable.
        result.meta_ = metaBuilder_ == null
            ? meta_
            : metaBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.latitude_ = latitudeBuilder_ == null
            ? latitude_
            : latitudeBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.longitude_ = longitudeBuilder_ == null
            ? longitude_
            : longitudeBuilder_.build();
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.wgsAltitudeM_ = wgsAltitudeMBuilder_ == null
            ? wgsAltitudeM_
            : wgsAltitudeMBuilder_.build();
        to_bitField0_ |= 0x00000008;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.mslAltitudeM_ = mslAltitudeMBuilder_ == null
            ? mslAltitudeM_
            : mslAltitudeMBuilder_.build();
        to_bitField0_ |= 0x00000010;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.speedMps_ = speedMpsBuilder_ == null
            ? speedMps_
            : speedMpsBuilder_.build();
        to_bitField0_ |= 0x00000020;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.headingDeg_ = headingDegBuilder_ == null
            ? headingDeg_
            : headingDegBuilder_.build();
        to_bitField0_ |= 0x00000040;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        // The speed kind is copied without setting any message bit, because the message judges its
        // presence by whether the value is nonzero.
        result.speedKind_ = speedKind_;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        result.geoidSeparationM_ = geoidSeparationMBuilder_ == null
            ? geoidSeparationM_
            : geoidSeparationMBuilder_.build();
        // For example, builder bits 0x101 (meta plus geoid) produce message bits 0x01 | 0x80 =
        // 0x81.
        to_bitField0_ |= 0x00000080;
      }
      // The bits are ORed into the result, which starts from 0 because the constructor never sets
      // them.
      result.bitField0_ |= to_bitField0_;
    }

    @java.lang.Override
    public Builder clone() {
      // Cloning goes through the superclass, which copies the builder's current state into a new
      // builder.
      return super.clone();
    }
    @java.lang.Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @java.lang.Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @java.lang.Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @java.lang.Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @java.lang.Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A Gnss takes the typed merge below. Any other message falls back to the superclass's
      // reflective merge, which works field by field through the descriptor.
      if (other instanceof telemetry.v2.Gnss) {
        return mergeFrom((telemetry.v2.Gnss)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(telemetry.v2.Gnss other) {
      // Merging the shared empty instance changes nothing, so the method returns at once and no
      // change is signalled.
      if (other == telemetry.v2.Gnss.getDefaultInstance()) return this;
      if (other.hasMeta()) {
        // Sub-messages are merged rather than replaced, so fields set inside the existing meta
        // survive unless the other meta also sets them.
        mergeMeta(other.getMeta());
      }
      if (other.hasLatitude()) {
        mergeLatitude(other.getLatitude());
      }
      if (other.hasLongitude()) {
        mergeLongitude(other.getLongitude());
      }
      if (other.hasWgsAltitudeM()) {
        mergeWgsAltitudeM(other.getWgsAltitudeM());
      }
      if (other.hasMslAltitudeM()) {
        mergeMslAltitudeM(other.getMslAltitudeM());
      }
      if (other.hasSpeedMps()) {
        mergeSpeedMps(other.getSpeedMps());
      }
      if (other.hasHeadingDeg()) {
        mergeHeadingDeg(other.getHeadingDeg());
      }
      // The speed kind is copied only when the other message's kind is nonzero. A zero there never
      // overwrites a kind already set here.
      if (other.speedKind_ != 0) {
        setSpeedKindValue(other.getSpeedKindValue());
      }
      if (other.hasGeoidSeparationM()) {
        mergeGeoidSeparationM(other.getGeoidSeparationM());
      }
      // Unknown fields are combined, and onChanged runs once at the end rather than once for each
      // field.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // The builder has no required fields, so it always reports itself as initialized.
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected before any bytes are consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input or at the current length limit, which ends
          // the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // A tag is (field number << 3) | wire type, so 10 = (1 << 3) | 2, meaning field 1 as a
            // length-delimited value.
            case 10: {
              // The nested message is read into the existing sub-builder. A second occurrence of
              // field 1 therefore merges into the first instead of replacing it.
              input.readMessage(
                  getMetaFieldBuilder().getBuilder(),
                  extensionRegistry);
              // The bit is set after the read. If the read throws, the field builder may already
              // hold part of the data without being marked present.
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            // 18 = (2 << 3) | 2, the length-delimited latitude.
            case 18: {
              input.readMessage(
                  getLatitudeFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            // 26 = (3 << 3) | 2, the length-delimited longitude.
            case 26: {
              input.readMessage(
                  getLongitudeFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            // 34 = (4 << 3) | 2, the ellipsoid altitude.
            case 34: {
              input.readMessage(
                  getWgsAltitudeMFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            // 42 = (5 << 3) | 2, the mean-sea-level altitude.
            case 42: {
              input.readMessage(
                  getMslAltitudeMFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000010;
              break;
            } // case 42
            // 50 = (6 << 3) | 2, the speed quantity.
            case 50: {
              input.readMessage(
                  getSpeedMpsFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000020;
              break;
            } // case 50
            // 58 = (7 << 3) | 2, the heading quantity.
            case 58: {
              input.readMessage(
                  getHeadingDegFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000040;
              break;
            } // case 58
            // 64 = (8 << 3) | 0, a varint. readEnum returns the raw number without checking it
            // against SpeedKind, so unknown kinds are kept as numbers.
            case 64: {
              speedKind_ = input.readEnum();
              // The bit is set even when the number read is 0, so buildPartial0 still copies it
              // across.
              bitField0_ |= 0x00000080;
              break;
            } // case 64
            // 74 = (9 << 3) | 2. The geoid separation is marked with builder bit 0x100, which
            // buildPartial0 later maps to message bit 0x80.
            case 74: {
              input.readMessage(
                  getGeoidSeparationMFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000100;
              break;
            } // case 74
            default: {
              // Unrecognized tags are stored in the unknown-field set. A false return means an
              // end-group tag was seen, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // If the protocol exception wraps an underlying IOException, that IOException is rethrown
        // instead.
        throw e.unwrapIOException();
      } finally {
        // onChanged runs in finally, so a parent builder is told about any fields read even when
        // parsing fails partway through.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Builder presence bits: 0x01 through 0x40 as in the message, then 0x80 for the speed kind and
     * 0x100 for the geoid separation.
     */
    private int bitField0_;

    /**
     * At most one of meta_ and metaBuilder_ holds the value. Once the field builder exists, meta_
     * is set to null and every access goes through the builder.
     */
    private telemetry.v2.Meta meta_;
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Meta, telemetry.v2.Meta.Builder, telemetry.v2.MetaOrBuilder> metaBuilder_;
    /**
     * <code>.telemetry.v2.Meta meta = 1;</code>
     * @return Whether the meta field is set.
     */
    public boolean hasMeta() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.telemetry.v2.Meta meta = 1;</code>
     * @return The meta.
     */
    public telemetry.v2.Meta getMeta() {
      // The value is read from whichever holder is active. With neither holding one, the default
      // Meta is returned.
      if (metaBuilder_ == null) {
        return meta_ == null ? telemetry.v2.Meta.getDefaultInstance() : meta_;
      } else {
        return metaBuilder_.getMessage();
      }
    }
    /**
     * <code>.telemetry.v2.Meta meta = 1;</code>
     */
    public Builder setMeta(telemetry.v2.Meta value) {
      // In the plain-reference path, a null value is rejected here before the presence bit is
      // touched.
      if (metaBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        meta_ = value;
      } else {
        metaBuilder_.setMessage(value);
      }
      // The bit is set whatever the value is, so an explicitly set empty Meta counts as present
      // and is serialized as an empty nested message.
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Meta meta = 1;</code>
     */
    public Builder setMeta(
        telemetry.v2.Meta.Builder builderForValue) {
      if (metaBuilder_ == null) {
        // The passed builder is built immediately; later edits to it are not seen by this Gnss
        // builder.
        meta_ = builderForValue.build();
      } else {
        metaBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Meta meta = 1;</code>
     */
    public Builder mergeMeta(telemetry.v2.Meta value) {
      if (metaBuilder_ == null) {
        // A field-by-field merge happens only if a meta is already present and is not the default
        // instance. Otherwise the incoming value simply replaces it; for example, mergeMeta(x) on
        // an empty builder leaves meta_ equal to x.
        if (((bitField0_ & 0x00000001) != 0) &&
          meta_ != null &&
          meta_ != telemetry.v2.Meta.getDefaultInstance()) {
          // getMetaBuilder moves the current meta into a field builder, and the incoming value is
          // merged on top of it there.
          getMetaBuilder().mergeFrom(value);
        } else {
          meta_ = value;
        }
      } else {
        metaBuilder_.mergeFrom(value);
      }
      if (meta_ != null) {
        bitField0_ |= 0x00000001;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.telemetry.v2.Meta meta = 1;</code>
     */
    public Builder clearMeta() {
      // The bit is cleared first, and then both holders are emptied, so hasMeta and getMeta agree
      // straight away.
      bitField0_ = (bitField0_ & ~0x00000001);
      meta_ = null;
      if (metaBuilder_ != null) {
        metaBuilder_.dispose();
        metaBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Meta meta = 1;</code>
     */
    public telemetry.v2.Meta.Builder getMetaBuilder() {
      // Asking for the nested builder marks meta as present, even if the caller never edits it, so
      // it will be serialized as an empty message.
      bitField0_ |= 0x00000001;
      onChanged();
      // The builder returned is live; changes made to it show up in this builder's next build.
      return getMetaFieldBuilder().getBuilder();
    }
    /**
     * <code>.telemetry.v2.Meta meta = 1;</code>
     */
    public telemetry.v2.MetaOrBuilder getMetaOrBuilder() {
      // When a field builder exists, its live view is returned without building a message.
      if (metaBuilder_ != null) {
        return metaBuilder_.getMessageOrBuilder();
      } else {
        return meta_ == null ?
            telemetry.v2.Meta.getDefaultInstance() : meta_;
      }
    }
    /**
     * <code>.telemetry.v2.Meta meta = 1;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Meta, telemetry.v2.Meta.Builder, telemetry.v2.MetaOrBuilder>
        getMetaFieldBuilder() {
      // The field builder is created lazily and seeded with the current value. It is also given
      // this builder's parent hook and clean state, so nested edits trigger onChanged here.
      if (metaBuilder_ == null) {
        metaBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            telemetry.v2.Meta, telemetry.v2.Meta.Builder, telemetry.v2.MetaOrBuilder>(
                getMeta(),
                getParentForChildren(),
                isClean());
        // The plain reference is dropped so the field builder is the only holder of the value from
        // now on.
        meta_ = null;
      }
      return metaBuilder_;
    }

    private telemetry.v2.Quantity latitude_;
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder> latitudeBuilder_;
    /**
     * <code>.telemetry.v2.Quantity latitude = 2;</code>
     * @return Whether the latitude field is set.
     */
    public boolean hasLatitude() {
      // Latitude uses builder bit 0x02, the same as in the message.
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.telemetry.v2.Quantity latitude = 2;</code>
     * @return The latitude.
     */
    public telemetry.v2.Quantity getLatitude() {
      // An active field builder takes priority over the plain reference when latitude is read.
      if (latitudeBuilder_ == null) {
        return latitude_ == null ? telemetry.v2.Quantity.getDefaultInstance() : latitude_;
      } else {
        return latitudeBuilder_.getMessage();
      }
    }
    /**
     * <code>.telemetry.v2.Quantity latitude = 2;</code>
     */
    public Builder setLatitude(telemetry.v2.Quantity value) {
      if (latitudeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        latitude_ = value;
      } else {
        latitudeBuilder_.setMessage(value);
      }
      // Latitude is marked present even if the value is the default Quantity.
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity latitude = 2;</code>
     */
    public Builder setLatitude(
        telemetry.v2.Quantity.Builder builderForValue) {
      if (latitudeBuilder_ == null) {
        latitude_ = builderForValue.build();
      } else {
        latitudeBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity latitude = 2;</code>
     */
    public Builder mergeLatitude(telemetry.v2.Quantity value) {
      if (latitudeBuilder_ == null) {
        // Latitude is merged into an existing non-default value, or replaces it when none is set.
        if (((bitField0_ & 0x00000002) != 0) &&
          latitude_ != null &&
          latitude_ != telemetry.v2.Quantity.getDefaultInstance()) {
          getLatitudeBuilder().mergeFrom(value);
        } else {
          latitude_ = value;
        }
      } else {
        latitudeBuilder_.mergeFrom(value);
      }
      if (latitude_ != null) {
        bitField0_ |= 0x00000002;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity latitude = 2;</code>
     */
    public Builder clearLatitude() {
      bitField0_ = (bitField0_ & ~0x00000002);
      latitude_ = null;
      if (latitudeBuilder_ != null) {
        latitudeBuilder_.dispose();
        latitudeBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity latitude = 2;</code>
     */
    public telemetry.v2.Quantity.Builder getLatitudeBuilder() {
      // Fetching the latitude builder marks latitude present before the caller edits anything.
      bitField0_ |= 0x00000002;
      onChanged();
      return getLatitudeFieldBuilder().getBuilder();
    }
    /**
     * <code>.telemetry.v2.Quantity latitude = 2;</code>
     */
    public telemetry.v2.QuantityOrBuilder getLatitudeOrBuilder() {
      if (latitudeBuilder_ != null) {
        return latitudeBuilder_.getMessageOrBuilder();
      } else {
        return latitude_ == null ?
            telemetry.v2.Quantity.getDefaultInstance() : latitude_;
      }
    }
    /**
     * <code>.telemetry.v2.Quantity latitude = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>
        getLatitudeFieldBuilder() {
      // Once created, the latitude field builder stays in use until clearLatitude or clear
      // disposes it.
      if (latitudeBuilder_ == null) {
        latitudeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>(
                getLatitude(),
                getParentForChildren(),
                isClean());
        latitude_ = null;
      }
      return latitudeBuilder_;
    }

    private telemetry.v2.Quantity longitude_;
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder> longitudeBuilder_;
    /**
     * <code>.telemetry.v2.Quantity longitude = 3;</code>
     * @return Whether the longitude field is set.
     */
    public boolean hasLongitude() {
      // Longitude uses builder bit 0x04.
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>.telemetry.v2.Quantity longitude = 3;</code>
     * @return The longitude.
     */
    public telemetry.v2.Quantity getLongitude() {
      if (longitudeBuilder_ == null) {
        // This returns the default Quantity when no longitude holder has a value.
        return longitude_ == null ? telemetry.v2.Quantity.getDefaultInstance() : longitude_;
      } else {
        return longitudeBuilder_.getMessage();
      }
    }
    /**
     * <code>.telemetry.v2.Quantity longitude = 3;</code>
     */
    public Builder setLongitude(telemetry.v2.Quantity value) {
      if (longitudeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        longitude_ = value;
      } else {
        longitudeBuilder_.setMessage(value);
      }
      // The bit is set after the value is stored, so a null rejected above leaves the presence bit
      // unchanged.
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity longitude = 3;</code>
     */
    public Builder setLongitude(
        telemetry.v2.Quantity.Builder builderForValue) {
      if (longitudeBuilder_ == null) {
        longitude_ = builderForValue.build();
      } else {
        longitudeBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity longitude = 3;</code>
     */
    public Builder mergeLongitude(telemetry.v2.Quantity value) {
      if (longitudeBuilder_ == null) {
        // The merge-or-replace choice depends on both the 0x04 bit and whether the current
        // longitude is the shared default.
        if (((bitField0_ & 0x00000004) != 0) &&
          longitude_ != null &&
          longitude_ != telemetry.v2.Quantity.getDefaultInstance()) {
          getLongitudeBuilder().mergeFrom(value);
        } else {
          longitude_ = value;
        }
      } else {
        longitudeBuilder_.mergeFrom(value);
      }
      if (longitude_ != null) {
        bitField0_ |= 0x00000004;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity longitude = 3;</code>
     */
    public Builder clearLongitude() {
      bitField0_ = (bitField0_ & ~0x00000004);
      longitude_ = null;
      if (longitudeBuilder_ != null) {
        longitudeBuilder_.dispose();
        longitudeBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity longitude = 3;</code>
     */
    public telemetry.v2.Quantity.Builder getLongitudeBuilder() {
      // Like the other builder getters, this marks longitude as present straight away.
      bitField0_ |= 0x00000004;
      onChanged();
      return getLongitudeFieldBuilder().getBuilder();
    }
    /**
     * <code>.telemetry.v2.Quantity longitude = 3;</code>
     */
    public telemetry.v2.QuantityOrBuilder getLongitudeOrBuilder() {
      if (longitudeBuilder_ != null) {
        return longitudeBuilder_.getMessageOrBuilder();
      } else {
        return longitude_ == null ?
            telemetry.v2.Quantity.getDefaultInstance() : longitude_;
      }
    }
    /**
     * <code>.telemetry.v2.Quantity longitude = 3;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>
        getLongitudeFieldBuilder() {
      // The field builder is seeded with getLongitude(), so it starts from the default Quantity
      // when nothing was set.
      if (longitudeBuilder_ == null) {
        longitudeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>(
                getLongitude(),
                getParentForChildren(),
                isClean());
        longitude_ = null;
      }
      return longitudeBuilder_;
    }

    private telemetry.v2.Quantity wgsAltitudeM_;
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder> wgsAltitudeMBuilder_;
    /**
     * <pre>
     * m
     * </pre>
     *
     * <code>.telemetry.v2.Quantity wgs_altitude_m = 4;</code>
     * @return Whether the wgsAltitudeM field is set.
     */
    public boolean hasWgsAltitudeM() {
      // The ellipsoid altitude uses builder bit 0x08.
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     * m
     * </pre>
     *
     * <code>.telemetry.v2.Quantity wgs_altitude_m = 4;</code>
     * @return The wgsAltitudeM.
     */
    public telemetry.v2.Quantity getWgsAltitudeM() {
      if (wgsAltitudeMBuilder_ == null) {
        return wgsAltitudeM_ == null ? telemetry.v2.Quantity.getDefaultInstance() : wgsAltitudeM_;
      } else {
        return wgsAltitudeMBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * m
     * </pre>
     *
     * <code>.telemetry.v2.Quantity wgs_altitude_m = 4;</code>
     */
    public Builder setWgsAltitudeM(telemetry.v2.Quantity value) {
      if (wgsAltitudeMBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        wgsAltitudeM_ = value;
      } else {
        wgsAltitudeMBuilder_.setMessage(value);
      }
      // The ellipsoid altitude is marked present independently of the mean-sea-level altitude.
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * m
     * </pre>
     *
     * <code>.telemetry.v2.Quantity wgs_altitude_m = 4;</code>
     */
    public Builder setWgsAltitudeM(
        telemetry.v2.Quantity.Builder builderForValue) {
      if (wgsAltitudeMBuilder_ == null) {
        wgsAltitudeM_ = builderForValue.build();
      } else {
        wgsAltitudeMBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * m
     * </pre>
     *
     * <code>.telemetry.v2.Quantity wgs_altitude_m = 4;</code>
     */
    public Builder mergeWgsAltitudeM(telemetry.v2.Quantity value) {
      if (wgsAltitudeMBuilder_ == null) {
        // An existing non-default altitude is merged with the incoming one rather than
        // overwritten.
        if (((bitField0_ & 0x00000008) != 0) &&
          wgsAltitudeM_ != null &&
          wgsAltitudeM_ != telemetry.v2.Quantity.getDefaultInstance()) {
          getWgsAltitudeMBuilder().mergeFrom(value);
        } else {
          wgsAltitudeM_ = value;
        }
      } else {
        wgsAltitudeMBuilder_.mergeFrom(value);
      }
      if (wgsAltitudeM_ != null) {
        bitField0_ |= 0x00000008;
        onChanged();
      }
      return this;
    }
    /**
     * <pre>
     * m
     * </pre>
     *
     * <code>.telemetry.v2.Quantity wgs_altitude_m = 4;</code>
     */
    public Builder clearWgsAltitudeM() {
      bitField0_ = (bitField0_ & ~0x00000008);
      wgsAltitudeM_ = null;
      if (wgsAltitudeMBuilder_ != null) {
        wgsAltitudeMBuilder_.dispose();
        wgsAltitudeMBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <pre>
     * m
     * </pre>
     *
     * <code>.telemetry.v2.Quantity wgs_altitude_m = 4;</code>
     */
    public telemetry.v2.Quantity.Builder getWgsAltitudeMBuilder() {
      // Fetching the builder sets bit 0x08 even before any value is written.
      bitField0_ |= 0x00000008;
      onChanged();
      return getWgsAltitudeMFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * m
     * </pre>
     *
     * <code>.telemetry.v2.Quantity wgs_altitude_m = 4;</code>
     */
    public telemetry.v2.QuantityOrBuilder getWgsAltitudeMOrBuilder() {
      if (wgsAltitudeMBuilder_ != null) {
        return wgsAltitudeMBuilder_.getMessageOrBuilder();
      } else {
        return wgsAltitudeM_ == null ?
            telemetry.v2.Quantity.getDefaultInstance() : wgsAltitudeM_;
      }
    }
    /**
     * <pre>
     * m
     * </pre>
     *
     * <code>.telemetry.v2.Quantity wgs_altitude_m = 4;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>
        getWgsAltitudeMFieldBuilder() {
      // Creating the field builder moves any plain wgsAltitudeM_ reference into it.
      if (wgsAltitudeMBuilder_ == null) {
        wgsAltitudeMBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>(
                getWgsAltitudeM(),
                getParentForChildren(),
                isClean());
        wgsAltitudeM_ = null;
      }
      return wgsAltitudeMBuilder_;
    }

    private telemetry.v2.Quantity mslAltitudeM_;
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder> mslAltitudeMBuilder_;
    /**
     * <pre>
     * m, above mean sea level.
     * </pre>
     *
     * <code>.telemetry.v2.Quantity msl_altitude_m = 5;</code>
     * @return Whether the mslAltitudeM field is set.
     */
    public boolean hasMslAltitudeM() {
      // The mean-sea-level altitude uses builder bit 0x10.
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     * m, above mean sea level.
     * </pre>
     *
     * <code>.telemetry.v2.Quantity msl_altitude_m = 5;</code>
     * @return The mslAltitudeM.
     */
    public telemetry.v2.Quantity getMslAltitudeM() {
      if (mslAltitudeMBuilder_ == null) {
        return mslAltitudeM_ == null ? telemetry.v2.Quantity.getDefaultInstance() : mslAltitudeM_;
      } else {
        return mslAltitudeMBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * m, above mean sea level.
     * </pre>
     *
     * <code>.telemetry.v2.Quantity msl_altitude_m = 5;</code>
     */
    public Builder setMslAltitudeM(telemetry.v2.Quantity value) {
      if (mslAltitudeMBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        mslAltitudeM_ = value;
      } else {
        mslAltitudeMBuilder_.setMessage(value);
      }
      // Setting the mean-sea-level altitude marks it present through bit 0x10.
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * m, above mean sea level.
     * </pre>
     *
     * <code>.telemetry.v2.Quantity msl_altitude_m = 5;</code>
     */
    public Builder setMslAltitudeM(
        telemetry.v2.Quantity.Builder builderForValue) {
      if (mslAltitudeMBuilder_ == null) {
        mslAltitudeM_ = builderForValue.build();
      } else {
        mslAltitudeMBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * m, above mean sea level.
     * </pre>
     *
     * <code>.telemetry.v2.Quantity msl_altitude_m = 5;</code>
     */
    public Builder mergeMslAltitudeM(telemetry.v2.Quantity value) {
      if (mslAltitudeMBuilder_ == null) {
        // A merge is field-by-field only if a non-default value is already present.
        if (((bitField0_ & 0x00000010) != 0) &&
          mslAltitudeM_ != null &&
          mslAltitudeM_ != telemetry.v2.Quantity.getDefaultInstance()) {
          getMslAltitudeMBuilder().mergeFrom(value);
        } else {
          mslAltitudeM_ = value;
        }
      } else {
        mslAltitudeMBuilder_.mergeFrom(value);
      }
      if (mslAltitudeM_ != null) {
        bitField0_ |= 0x00000010;
        onChanged();
      }
      return this;
    }
    /**
     * <pre>
     * m, above mean sea level.
     * </pre>
     *
     * <code>.telemetry.v2.Quantity msl_altitude_m = 5;</code>
     */
    public Builder clearMslAltitudeM() {
      bitField0_ = (bitField0_ & ~0x00000010);
      mslAltitudeM_ = null;
      if (mslAltitudeMBuilder_ != null) {
        mslAltitudeMBuilder_.dispose();
        mslAltitudeMBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <pre>
     * m, above mean sea level.
     * </pre>
     *
     * <code>.telemetry.v2.Quantity msl_altitude_m = 5;</code>
     */
    public telemetry.v2.Quantity.Builder getMslAltitudeMBuilder() {
      // Fetching this builder marks the mean-sea-level altitude as present.
      bitField0_ |= 0x00000010;
      onChanged();
      return getMslAltitudeMFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * m, above mean sea level.
     * </pre>
     *
     * <code>.telemetry.v2.Quantity msl_altitude_m = 5;</code>
     */
    public telemetry.v2.QuantityOrBuilder getMslAltitudeMOrBuilder() {
      if (mslAltitudeMBuilder_ != null) {
        return mslAltitudeMBuilder_.getMessageOrBuilder();
      } else {
        return mslAltitudeM_ == null ?
            telemetry.v2.Quantity.getDefaultInstance() : mslAltitudeM_;
      }
    }
    /**
     * <pre>
     * m, above mean sea level.
     * </pre>
     *
     * <code>.telemetry.v2.Quantity msl_altitude_m = 5;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>
        getMslAltitudeMFieldBuilder() {
      // The plain reference is moved into the field builder on first use.
      if (mslAltitudeMBuilder_ == null) {
        mslAltitudeMBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>(
                getMslAltitudeM(),
                getParentForChildren(),
                isClean());
        mslAltitudeM_ = null;
      }
      return mslAltitudeMBuilder_;
    }

    private telemetry.v2.Quantity speedMps_;
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder> speedMpsBuilder_;
    /**
     * <code>.telemetry.v2.Quantity speed_mps = 6;</code>
     * @return Whether the speedMps field is set.
     */
    public boolean hasSpeedMps() {
      // The speed quantity uses builder bit 0x20; its kind is tracked separately under 0x80.
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>.telemetry.v2.Quantity speed_mps = 6;</code>
     * @return The speedMps.
     */
    public telemetry.v2.Quantity getSpeedMps() {
      if (speedMpsBuilder_ == null) {
        return speedMps_ == null ? telemetry.v2.Quantity.getDefaultInstance() : speedMps_;
      } else {
        return speedMpsBuilder_.getMessage();
      }
    }
    /**
     * <code>.telemetry.v2.Quantity speed_mps = 6;</code>
     */
    public Builder setSpeedMps(telemetry.v2.Quantity value) {
      if (speedMpsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        speedMps_ = value;
      } else {
        speedMpsBuilder_.setMessage(value);
      }
      // Setting the speed does not touch the speed kind, so the two can be set or cleared
      // independently.
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity speed_mps = 6;</code>
     */
    public Builder setSpeedMps(
        telemetry.v2.Quantity.Builder builderForValue) {
      if (speedMpsBuilder_ == null) {
        speedMps_ = builderForValue.build();
      } else {
        speedMpsBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity speed_mps = 6;</code>
     */
    public Builder mergeSpeedMps(telemetry.v2.Quantity value) {
      if (speedMpsBuilder_ == null) {
        // The speed quantity follows the same merge-or-replace rule as the other sub-messages.
        if (((bitField0_ & 0x00000020) != 0) &&
          speedMps_ != null &&
          speedMps_ != telemetry.v2.Quantity.getDefaultInstance()) {
          getSpeedMpsBuilder().mergeFrom(value);
        } else {
          speedMps_ = value;
        }
      } else {
        speedMpsBuilder_.mergeFrom(value);
      }
      if (speedMps_ != null) {
        bitField0_ |= 0x00000020;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity speed_mps = 6;</code>
     */
    public Builder clearSpeedMps() {
      bitField0_ = (bitField0_ & ~0x00000020);
      speedMps_ = null;
      if (speedMpsBuilder_ != null) {
        speedMpsBuilder_.dispose();
        speedMpsBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity speed_mps = 6;</code>
     */
    public telemetry.v2.Quantity.Builder getSpeedMpsBuilder() {
      // Fetching the speed builder marks speed present.
      bitField0_ |= 0x00000020;
      onChanged();
      return getSpeedMpsFieldBuilder().getBuilder();
    }
    /**
     * <code>.telemetry.v2.Quantity speed_mps = 6;</code>
     */
    public telemetry.v2.QuantityOrBuilder getSpeedMpsOrBuilder() {
      if (speedMpsBuilder_ != null) {
        return speedMpsBuilder_.getMessageOrBuilder();
      } else {
        return speedMps_ == null ?
            telemetry.v2.Quantity.getDefaultInstance() : speedMps_;
      }
    }
    /**
     * <code>.telemetry.v2.Quantity speed_mps = 6;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>
        getSpeedMpsFieldBuilder() {
      // The speed field builder is created once and kept until it is cleared.
      if (speedMpsBuilder_ == null) {
        speedMpsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>(
                getSpeedMps(),
                getParentForChildren(),
                isClean());
        speedMps_ = null;
      }
      return speedMpsBuilder_;
    }

    private telemetry.v2.Quantity headingDeg_;
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder> headingDegBuilder_;
    /**
     * <pre>
     * heading, degrees.
     * </pre>
     *
     * <code>.telemetry.v2.Quantity heading_deg = 7;</code>
     * @return Whether the headingDeg field is set.
     */
    public boolean hasHeadingDeg() {
      // The heading uses builder bit 0x40.
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <pre>
     * heading, degrees.
     * </pre>
     *
     * <code>.telemetry.v2.Quantity heading_deg = 7;</code>
     * @return The headingDeg.
     */
    public telemetry.v2.Quantity getHeadingDeg() {
      if (headingDegBuilder_ == null) {
        return headingDeg_ == null ? telemetry.v2.Quantity.getDefaultInstance() : headingDeg_;
      } else {
        return headingDegBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * heading, degrees.
     * </pre>
     *
     * <code>.telemetry.v2.Quantity heading_deg = 7;</code>
     */
    public Builder setHeadingDeg(telemetry.v2.Quantity value) {
      if (headingDegBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        headingDeg_ = value;
      } else {
        headingDegBuilder_.setMessage(value);
      }
      // Setting the heading marks it present, whatever value it has.
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * heading, degrees.
     * </pre>
     *
     * <code>.telemetry.v2.Quantity heading_deg = 7;</code>
     */
    public Builder setHeadingDeg(
        telemetry.v2.Quantity.Builder builderForValue) {
      if (headingDegBuilder_ == null) {
        headingDeg_ = builderForValue.build();
      } else {
        headingDegBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * heading, degrees.
     * </pre>
     *
     * <code>.telemetry.v2.Quantity heading_deg = 7;</code>
     */
    public Builder mergeHeadingDeg(telemetry.v2.Quantity value) {
      if (headingDegBuilder_ == null) {
        // The heading is merged into an existing non-default value, or replaced otherwise.
        if (((bitField0_ & 0x00000040) != 0) &&
          headingDeg_ != null &&
          headingDeg_ != telemetry.v2.Quantity.getDefaultInstance()) {
          getHeadingDegBuilder().mergeFrom(value);
        } else {
          headingDeg_ = value;
        }
      } else {
        headingDegBuilder_.mergeFrom(value);
      }
      if (headingDeg_ != null) {
        bitField0_ |= 0x00000040;
        onChanged();
      }
      return this;
    }
    /**
     * <pre>
     * heading, degrees.
     * </pre>
     *
     * <code>.telemetry.v2.Quantity heading_deg = 7;</code>
     */
    public Builder clearHeadingDeg() {
      bitField0_ = (bitField0_ & ~0x00000040);
      headingDeg_ = null;
      if (headingDegBuilder_ != null) {
        headingDegBuilder_.dispose();
        headingDegBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <pre>
     * heading, degrees.
     * </pre>
     *
     * <code>.telemetry.v2.Quantity heading_deg = 7;</code>
     */
    public telemetry.v2.Quantity.Builder getHeadingDegBuilder() {
      // Fetching the heading builder marks the heading present.
      bitField0_ |= 0x00000040;
      onChanged();
      return getHeadingDegFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * heading, degrees.
     * </pre>
     *
     * <code>.telemetry.v2.Quantity heading_deg = 7;</code>
     */
    public telemetry.v2.QuantityOrBuilder getHeadingDegOrBuilder() {
      if (headingDegBuilder_ != null) {
        return headingDegBuilder_.getMessageOrBuilder();
      } else {
        return headingDeg_ == null ?
            telemetry.v2.Quantity.getDefaultInstance() : headingDeg_;
      }
    }
    /**
     * <pre>
     * heading, degrees.
     * </pre>
     *
     * <code>.telemetry.v2.Quantity heading_deg = 7;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>
        getHeadingDegFieldBuilder() {
      // The plain headingDeg_ reference is moved into the field builder on first use.
      if (headingDegBuilder_ == null) {
        headingDegBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>(
                getHeadingDeg(),
                getParentForChildren(),
                isClean());
        headingDeg_ = null;
      }
      return headingDegBuilder_;
    }

    /**
     * Unlike in the message, the builder tracks whether the speed kind was set under bit 0x80,
     * separately from the number itself.
     */
    private int speedKind_ = 0;
    /**
     * <pre>
     * What the speed field represents.
     * </pre>
     *
     * <code>.telemetry.v2.SpeedKind speed_kind = 8;</code>
     * @return The enum numeric value on the wire for speedKind.
     */
    @java.lang.Override public int getSpeedKindValue() {
      return speedKind_;
    }
    /**
     * <pre>
     * What the speed field represents.
     * </pre>
     *
     * <code>.telemetry.v2.SpeedKind speed_kind = 8;</code>
     * @param value The enum numeric value on the wire for speedKind to set.
     * @return This builder for chaining.
     */
    public Builder setSpeedKindValue(int value) {
      // Any int is accepted, including numbers with no SpeedKind constant; getSpeedKind reports
      // those as UNRECOGNIZED.
      speedKind_ = value;
      // The bit is set even for 0, so buildPartial0 copies the value.
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * What the speed field represents.
     * </pre>
     *
     * <code>.telemetry.v2.SpeedKind speed_kind = 8;</code>
     * @return The speedKind.
     */
    @java.lang.Override
    public telemetry.v2.SpeedKind getSpeedKind() {
      // The same mapping as the message getter: an unmatched number yields UNRECOGNIZED.
      telemetry.v2.SpeedKind result = telemetry.v2.SpeedKind.forNumber(speedKind_);
      return result == null ? telemetry.v2.SpeedKind.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * What the speed field represents.
     * </pre>
     *
     * <code>.telemetry.v2.SpeedKind speed_kind = 8;</code>
     * @param value The speedKind to set.
     * @return This builder for chaining.
     */
    public Builder setSpeedKind(telemetry.v2.SpeedKind value) {
      // A null enum is rejected before any state changes.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      // Only the enum's wire number is stored, so the builder keeps the same representation
      // whether the kind came from parsing or from this setter.
      speedKind_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * What the speed field represents.
     * </pre>
     *
     * <code>.telemetry.v2.SpeedKind speed_kind = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearSpeedKind() {
      // Clearing drops the 0x80 bit and resets the number to 0, which the message treats as not
      // set.
      bitField0_ = (bitField0_ & ~0x00000080);
      speedKind_ = 0;
      onChanged();
      return this;
    }

    private telemetry.v2.Quantity geoidSeparationM_;
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder> geoidSeparationMBuilder_;
    /**
     * <code>.telemetry.v2.Quantity geoid_separation_m = 9;</code>
     * @return Whether the geoidSeparationM field is set.
     */
    public boolean hasGeoidSeparationM() {
      // The geoid separation uses builder bit 0x100; buildPartial0 maps it to message bit 0x80.
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>.telemetry.v2.Quantity geoid_separation_m = 9;</code>
     * @return The geoidSeparationM.
     */
    public telemetry.v2.Quantity getGeoidSeparationM() {
      if (geoidSeparationMBuilder_ == null) {
        return geoidSeparationM_ == null ? telemetry.v2.Quantity.getDefaultInstance() : geoidSeparationM_;
      } else {
        return geoidSeparationMBuilder_.getMessage();
      }
    }
    /**
     * <code>.telemetry.v2.Quantity geoid_separation_m = 9;</code>
     */
    public Builder setGeoidSeparationM(telemetry.v2.Quantity value) {
      if (geoidSeparationMBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        geoidSeparationM_ = value;
      } else {
        geoidSeparationMBuilder_.setMessage(value);
      }
      // Setting the separation marks bit 0x100.
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity geoid_separation_m = 9;</code>
     */
    public Builder setGeoidSeparationM(
        telemetry.v2.Quantity.Builder builderForValue) {
      if (geoidSeparationMBuilder_ == null) {
        geoidSeparationM_ = builderForValue.build();
      } else {
        geoidSeparationMBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity geoid_separation_m = 9;</code>
     */
    public Builder mergeGeoidSeparationM(telemetry.v2.Quantity value) {
      if (geoidSeparationMBuilder_ == null) {
        // The merge decision checks bit 0x100 here, not 0x80, because 0x80 belongs to the speed
        // kind in the builder.
        if (((bitField0_ & 0x00000100) != 0) &&
          geoidSeparationM_ != null &&
          geoidSeparationM_ != telemetry.v2.Quantity.getDefaultInstance()) {
          getGeoidSeparationMBuilder().mergeFrom(value);
        } else {
          geoidSeparationM_ = value;
        }
      } else {
        geoidSeparationMBuilder_.mergeFrom(value);
      }
      if (geoidSeparationM_ != null) {
        bitField0_ |= 0x00000100;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity geoid_separation_m = 9;</code>
     */
    public Builder clearGeoidSeparationM() {
      // Clearing uses the 0x100 mask, leaving the speed-kind bit 0x80 untouched.
      bitField0_ = (bitField0_ & ~0x00000100);
      geoidSeparationM_ = null;
      if (geoidSeparationMBuilder_ != null) {
        geoidSeparationMBuilder_.dispose();
        geoidSeparationMBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity geoid_separation_m = 9;</code>
     */
    public telemetry.v2.Quantity.Builder getGeoidSeparationMBuilder() {
      // Fetching this builder sets bit 0x100, marking the separation as present.
      bitField0_ |= 0x00000100;
      onChanged();
      return getGeoidSeparationMFieldBuilder().getBuilder();
    }
    /**
     * <code>.telemetry.v2.Quantity geoid_separation_m = 9;</code>
     */
    public telemetry.v2.QuantityOrBuilder getGeoidSeparationMOrBuilder() {
      if (geoidSeparationMBuilder_ != null) {
        return geoidSeparationMBuilder_.getMessageOrBuilder();
      } else {
        return geoidSeparationM_ == null ?
            telemetry.v2.Quantity.getDefaultInstance() : geoidSeparationM_;
      }
    }
    /**
     * <code>.telemetry.v2.Quantity geoid_separation_m = 9;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>
        getGeoidSeparationMFieldBuilder() {
      // The field builder is seeded with the current separation, and the plain reference is then
      // set to null.
      if (geoidSeparationMBuilder_ == null) {
        geoidSeparationMBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>(
                getGeoidSeparationM(),
                getParentForChildren(),
                isClean());
        geoidSeparationM_ = null;
      }
      return geoidSeparationMBuilder_;
    }

    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // This override only delegates to the superclass.
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Merging unknown fields combines them with those already held rather than replacing them.
      return super.mergeUnknownFields(unknownFields);
    }

    // @@protoc_insertion_point(builder_scope:telemetry.v2.Gnss)
  }

  // @@protoc_insertion_point(class_scope:telemetry.v2.Gnss)
  private static final telemetry.v2.Gnss DEFAULT_INSTANCE;
  static {
    // The shared empty instance has no sub-messages and speed kind 0. The default getters,
    // newBuilder and the identity checks in mergeFrom and toBuilder all rely on it.
    DEFAULT_INSTANCE = new telemetry.v2.Gnss();
  }

  public static telemetry.v2.Gnss getDefaultInstance() {
    // Every call returns the same instance, so comparing with == is a valid emptiness check for
    // the merge shortcuts.
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<Gnss>
      PARSER = new com.google.protobuf.AbstractParser<Gnss>() {
    @java.lang.Override
    public Gnss parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parse uses its own fresh builder, so the parser holds no state between calls.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partly built message is attached to the exception, so callers can see what was read
        // before the failure.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // An initialization failure is converted into a protocol exception that carries the
        // partial message.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other IOException is wrapped the same way, so this method throws only
        // InvalidProtocolBufferException.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial is used here so this method itself never runs the initialization check;
      // parseFrom callers get that check from the parser base class.
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<Gnss> parser() {
    // This is the same parser object that every static parseFrom overload uses.
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<Gnss> getParserForType() {
    // Code that holds only a message instance can get the parser through this method.
    return PARSER;
  }

  @java.lang.Override
  public telemetry.v2.Gnss getDefaultInstanceForType() {
    // This returns the same shared empty instance as getDefaultInstance.
    return DEFAULT_INSTANCE;
  }

}
