/*
 * Holds one telemetry measurement as an immutable protocol-buffer message, with a mutable Builder
 * and the code that turns it into wire bytes and back. The four scalar fields (schema version, id,
 * capture sequence, navigation flag) are sent only when they differ from zero, empty or false. The
 * seven nested messages carry explicit has-bits. Values enter through the Builder's setters or its
 * tag-driven mergeFrom loop, and buildPartial0 then copies the set fields into a new message while
 * renumbering has-bits into the message's compact layout. writeTo, getSerializedSize, equals and
 * hashCode all skip absent fields by the same rules, and every parse entry point drives a fresh
 * Builder through PARSER.
 */
package telemetry.v2;

/**
 * Protobuf type {@code telemetry.v2.Measurement}
 */
public final class Measurement extends com.google.protobuf.GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:telemetry.v2.Measurement)
    MeasurementOrBuilder {
private static final long serialVersionUID = 0L;
  // Use Measurement.newBuilder() to construct.
  private Measurement(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Backs DEFAULT_INSTANCE and newInstance. Because measurementId_ starts as the empty string,
   * getMeasurementId on an empty message returns "" rather than null.
   */
  private Measurement() {
    measurementId_ = "";
  }

  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    // Returns a fresh empty message. The unused parameter only gives this override its distinct
    // signature.
    return new Measurement();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // The same descriptor object is returned by Builder.getDescriptor and getDescriptorForType, so
    // reflection on the message and on its builder sees identical field definitions.
    return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_Measurement_descriptor;
  }

  @java.lang.Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the shared accessor table to this class and its
    // Builder on first use; later calls get the already bound table.
    return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_Measurement_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            telemetry.v2.Measurement.class, telemetry.v2.Measurement.Builder.class);
  }

  /**
   * Presence bits for the seven nested message fields only: 0x01 recordedAt, 0x02 gnss, 0x04
   * quality, 0x08 accel, 0x10 gyro, 0x20 power, 0x40 diagnostics. Scalars have no bit here; their
   * presence is judged by value. Only buildPartial0 writes this field.
   */
  private int bitField0_;
  public static final int SCHEMA_VERSION_FIELD_NUMBER = 1;
  /**
   * Holds an unsigned 32-bit value in a signed Java int, so values above 2147483647 read back
   * negative. For example, wire value 4294967295 appears as -1, and writeUInt32 writes the same
   * bits back, so a round trip keeps the value.
   */
  private int schemaVersion_ = 0;
  /**
   * <code>uint32 schema_version = 1;</code>
   * @return The schemaVersion.
   */
  @java.lang.Override
  public int getSchemaVersion() {
    return schemaVersion_;
  }

  public static final int MEASUREMENT_ID_FIELD_NUMBER = 2;
  @SuppressWarnings("serial")
  private volatile java.lang.Object measurementId_ = "";
  /**
   * <code>string measurement_id = 2;</code>
   * @return The measurementId.
   */
  @java.lang.Override
  public java.lang.String getMeasurementId() {
    // The field is read once into ref so the type test and the cast act on the same object, even
    // if another getter swaps in the other form meanwhile.
    java.lang.Object ref = measurementId_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      // Decodes once and stores the String so later calls take the fast branch. A later
      // getMeasurementIdBytes call may swap it back, which only costs another conversion.
      java.lang.String s = bs.toStringUtf8();
      measurementId_ = s;
      return s;
    }
  }
  /**
   * <code>string measurement_id = 2;</code>
   * @return The bytes for measurementId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getMeasurementIdBytes() {
    java.lang.Object ref = measurementId_;
    if (ref instanceof java.lang.String) {
      // Encodes to UTF-8 and caches the ByteString, so repeated byte requests skip the encoding.
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      measurementId_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int CAPTURE_SEQUENCE_FIELD_NUMBER = 3;
  /**
   * Sent only when non-zero, so a capture sequence of 0 cannot be told apart from an unset one
   * after parsing.
   */
  private long captureSequence_ = 0L;
  /**
   * <code>int64 capture_sequence = 3;</code>
   * @return The captureSequence.
   */
  @java.lang.Override
  public long getCaptureSequence() {
    return captureSequence_;
  }

  public static final int RECORDED_AT_FIELD_NUMBER = 4;
  /**
   * Null when never set. Presence is read from has-bit 0x01, not from a null check, and the
   * getters substitute the Instant default instance so callers never receive null.
   */
  private telemetry.v2.Instant recordedAt_;
  /**
   * <code>.telemetry.v2.Instant recorded_at = 4;</code>
   * @return Whether the recordedAt field is set.
   */
  @java.lang.Override
  public boolean hasRecordedAt() {
    // Use this to tell an absent field from an explicitly set but empty Instance, which
    // getRecordedAt alone cannot show.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.telemetry.v2.Instant recorded_at = 4;</code>
   * @return The recordedAt.
   */
  @java.lang.Override
  public telemetry.v2.Instant getRecordedAt() {
    // An unset field yields the shared default Instance rather than null.
    return recordedAt_ == null ? telemetry.v2.Instant.getDefaultInstance() : recordedAt_;
  }
  /**
   * <code>.telemetry.v2.Instant recorded_at = 4;</code>
   */
  @java.lang.Override
  public telemetry.v2.InstantOrBuilder getRecordedAtOrBuilder() {
    // On the immutable message the OrBuilder view is just the stored message or the default
    // instance; nothing is built.
    return recordedAt_ == null ? telemetry.v2.Instant.getDefaultInstance() : recordedAt_;
  }

  public static final int GNSS_FIELD_NUMBER = 5;
  /**
   * Absent unless has-bit 0x02 is set; the getters fall back to the Gnss default instance.
   */
  private telemetry.v2.Gnss gnss_;
  /**
   * <code>.telemetry.v2.Gnss gnss = 5;</code>
   * @return Whether the gnss field is set.
   */
  @java.lang.Override
  public boolean hasGnss() {
    // Bit 0x02 in the message layout; the Builder tracks the same field with 0x10, and
    // buildPartial0 translates one into the other.
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>.telemetry.v2.Gnss gnss = 5;</code>
   * @return The gnss.
   */
  @java.lang.Override
  public telemetry.v2.Gnss getGnss() {
    return gnss_ == null ? telemetry.v2.Gnss.getDefaultInstance() : gnss_;
  }
  /**
   * <code>.telemetry.v2.Gnss gnss = 5;</code>
   */
  @java.lang.Override
  public telemetry.v2.GnssOrBuilder getGnssOrBuilder() {
    return gnss_ == null ? telemetry.v2.Gnss.getDefaultInstance() : gnss_;
  }

  public static final int QUALITY_FIELD_NUMBER = 6;
  /**
   * Absent unless has-bit 0x04 is set; the getters fall back to the Quality default instance.
   */
  private telemetry.v2.Quality quality_;
  /**
   * <code>.telemetry.v2.Quality quality = 6;</code>
   * @return Whether the quality field is set.
   */
  @java.lang.Override
  public boolean hasQuality() {
    // Bit 0x04 here corresponds to bit 0x20 in the Builder.
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>.telemetry.v2.Quality quality = 6;</code>
   * @return The quality.
   */
  @java.lang.Override
  public telemetry.v2.Quality getQuality() {
    return quality_ == null ? telemetry.v2.Quality.getDefaultInstance() : quality_;
  }
  /**
   * <code>.telemetry.v2.Quality quality = 6;</code>
   */
  @java.lang.Override
  public telemetry.v2.QualityOrBuilder getQualityOrBuilder() {
    return quality_ == null ? telemetry.v2.Quality.getDefaultInstance() : quality_;
  }

  public static final int ACCEL_FIELD_NUMBER = 7;
  /**
   * accel and gyro share the Vector type but are separate fields 7 and 8 with independent
   * has-bits; setting one never affects the other.
   */
  private telemetry.v2.Vector accel_;
  /**
   * <code>.telemetry.v2.Vector accel = 7;</code>
   * @return Whether the accel field is set.
   */
  @java.lang.Override
  public boolean hasAccel() {
    // Bit 0x08 here corresponds to bit 0x40 in the Builder.
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>.telemetry.v2.Vector accel = 7;</code>
   * @return The accel.
   */
  @java.lang.Override
  public telemetry.v2.Vector getAccel() {
    return accel_ == null ? telemetry.v2.Vector.getDefaultInstance() : accel_;
  }
  /**
   * <code>.telemetry.v2.Vector accel = 7;</code>
   */
  @java.lang.Override
  public telemetry.v2.VectorOrBuilder getAccelOrBuilder() {
    return accel_ == null ? telemetry.v2.Vector.getDefaultInstance() : accel_;
  }

  public static final int GYRO_FIELD_NUMBER = 8;
  private telemetry.v2.Vector gyro_;
  /**
   * <code>.telemetry.v2.Vector gyro = 8;</code>
   * @return Whether the gyro field is set.
   */
  @java.lang.Override
  public boolean hasGyro() {
    // Bit 0x10 here corresponds to bit 0x80 in the Builder.
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>.telemetry.v2.Vector gyro = 8;</code>
   * @return The gyro.
   */
  @java.lang.Override
  public telemetry.v2.Vector getGyro() {
    return gyro_ == null ? telemetry.v2.Vector.getDefaultInstance() : gyro_;
  }
  /**
   * <code>.telemetry.v2.Vector gyro = 8;</code>
   */
  @java.lang.Override
  public telemetry.v2.VectorOrBuilder getGyroOrBuilder() {
    return gyro_ == null ? telemetry.v2.Vector.getDefaultInstance() : gyro_;
  }

  public static final int POWER_FIELD_NUMBER = 9;
  /**
   * Absent unless has-bit 0x20 is set; the getters fall back to the Power default instance.
   */
  private telemetry.v2.Power power_;
  /**
   * <code>.telemetry.v2.Power power = 9;</code>
   * @return Whether the power field is set.
   */
  @java.lang.Override
  public boolean hasPower() {
    // Bit 0x20 here corresponds to bit 0x100 in the Builder.
    return ((bitField0_ & 0x00000020) != 0);
  }
  /**
   * <code>.telemetry.v2.Power power = 9;</code>
   * @return The power.
   */
  @java.lang.Override
  public telemetry.v2.Power getPower() {
    return power_ == null ? telemetry.v2.Power.getDefaultInstance() : power_;
  }
  /**
   * <code>.telemetry.v2.Power power = 9;</code>
   */
  @java.lang.Override
  public telemetry.v2.PowerOrBuilder getPowerOrBuilder() {
    return power_ == null ? telemetry.v2.Power.getDefaultInstance() : power_;
  }

  public static final int DIAGNOSTICS_FIELD_NUMBER = 10;
  private telemetry.v2.Diagnostics diagnostics_;
  /**
   * <code>.telemetry.v2.Diagnostics diagnostics = 10;</code>
   * @return Whether the diagnostics field is set.
   */
  @java.lang.Override
  public boolean hasDiagnostics() {
    // Bit 0x40 here corresponds to bit 0x200 in the Builder; it is the highest message bit in use.
    return ((bitField0_ & 0x00000040) != 0);
  }
  /**
   * <code>.telemetry.v2.Diagnostics diagnostics = 10;</code>
   * @return The diagnostics.
   */
  @java.lang.Override
  public telemetry.v2.Diagnostics getDiagnostics() {
    return diagnostics_ == null ? telemetry.v2.Diagnostics.getDefaultInstance() : diagnostics_;
  }
  /**
   * <code>.telemetry.v2.Diagnostics diagnostics = 10;</code>
   */
  @java.lang.Override
  public telemetry.v2.DiagnosticsOrBuilder getDiagnosticsOrBuilder() {
    return diagnostics_ == null ? telemetry.v2.Diagnostics.getDefaultInstance() : diagnostics_;
  }

  public static final int SELECTED_FOR_NAVIGATION_FIELD_NUMBER = 11;
  /**
   * false is the default and is never written, so a parsed message cannot distinguish false from
   * absent.
   */
  private boolean selectedForNavigation_ = false;
  /**
   * <code>bool selected_for_navigation = 11;</code>
   * @return The selectedForNavigation.
   */
  @java.lang.Override
  public boolean getSelectedForNavigation() {
    return selectedForNavigation_;
  }

  /**
   * Caches the isInitialized verdict: -1 means not yet computed, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Nothing is checked before this point, so the first call stores 1 and every later call
    // returns true from the cache. The value 0 is never stored here.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fields are written in ascending field-number order, and each is skipped when it is at its
    // default or absent. This method must stay in step with getSerializedSize, which makes the
    // same skip decisions.
    if (schemaVersion_ != 0) {
      output.writeUInt32(1, schemaVersion_);
    }
    // isStringEmpty accepts either the String or the ByteString form, so the cached representation
    // does not need converting first.
    if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(measurementId_)) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 2, measurementId_);
    }
    if (captureSequence_ != 0L) {
      output.writeInt64(3, captureSequence_);
    }
    // Nested messages are gated by has-bit, not by content. An explicitly set but empty Instance
    // still writes its tag plus a zero length.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(4, getRecordedAt());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(5, getGnss());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeMessage(6, getQuality());
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      output.writeMessage(7, getAccel());
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      output.writeMessage(8, getGyro());
    }
    if (((bitField0_ & 0x00000020) != 0)) {
      output.writeMessage(9, getPower());
    }
    if (((bitField0_ & 0x00000040) != 0)) {
      output.writeMessage(10, getDiagnostics());
    }
    if (selectedForNavigation_ != false) {
      output.writeBool(11, selectedForNavigation_);
    }
    // Fields read during parsing whose tags this class does not recognize are re-emitted last, so
    // they survive a parse-and-serialize round trip.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize of -1 means not yet computed. Because the message is immutable, the first
    // result is cached and returned by every later call.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // For example, schemaVersion_ = 150 costs 1 tag byte plus 2 varint bytes (150 needs more than
    // 7 bits), so 3 bytes in total; 0 costs nothing because it is skipped.
    if (schemaVersion_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(1, schemaVersion_);
    }
    if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(measurementId_)) {
      // Counts the tag, the length prefix and the UTF-8 byte length. For example, the id "ab"
      // costs 1 + 1 + 2 = 4 bytes.
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, measurementId_);
    }
    if (captureSequence_ != 0L) {
      // A negative int64 is encoded as a ten-byte varint, so captureSequence_ = -1 costs 11 bytes,
      // while 1 costs 2.
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(3, captureSequence_);
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      // Each nested message costs its tag, its length prefix and its own serialized size, which in
      // turn is computed and cached by the nested message.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, getRecordedAt());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, getGnss());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, getQuality());
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(7, getAccel());
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(8, getGyro());
    }
    if (((bitField0_ & 0x00000020) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(9, getPower());
    }
    if (((bitField0_ & 0x00000040) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(10, getDiagnostics());
    }
    if (selectedForNavigation_ != false) {
      // true costs 2 bytes: the one-byte tag 88 plus a one-byte value.
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(11, selectedForNavigation_);
    }
    // Unknown fields are counted here because writeTo emits them after the known fields.
    size += getUnknownFields().getSerializedSize();
    // The size is cached only after every term is added, so a partially computed size is never
    // stored.
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof telemetry.v2.Measurement)) {
      // Any object that is not a Measurement is handed to the superclass comparison.
      return super.equals(obj);
    }
    telemetry.v2.Measurement other = (telemetry.v2.Measurement) obj;

    if (getSchemaVersion()
        != other.getSchemaVersion()) return false;
    // Compares decoded Strings, so two messages whose ids are cached in different forms (String
    // versus ByteString) still compare equal.
    if (!getMeasurementId()
        .equals(other.getMeasurementId())) return false;
    if (getCaptureSequence()
        != other.getCaptureSequence()) return false;
    // Presence is compared before content. An absent field and an explicitly set empty Instance
    // are therefore unequal, even though getRecordedAt returns equal values for both.
    if (hasRecordedAt() != other.hasRecordedAt()) return false;
    if (hasRecordedAt()) {
      if (!getRecordedAt()
          .equals(other.getRecordedAt())) return false;
    }
    if (hasGnss() != other.hasGnss()) return false;
    if (hasGnss()) {
      if (!getGnss()
          .equals(other.getGnss())) return false;
    }
    if (hasQuality() != other.hasQuality()) return false;
    if (hasQuality()) {
      if (!getQuality()
          .equals(other.getQuality())) return false;
    }
    if (hasAccel() != other.hasAccel()) return false;
    if (hasAccel()) {
      if (!getAccel()
          .equals(other.getAccel())) return false;
    }
    if (hasGyro() != other.hasGyro()) return false;
    if (hasGyro()) {
      if (!getGyro()
          .equals(other.getGyro())) return false;
    }
    if (hasPower() != other.hasPower()) return false;
    if (hasPower()) {
      if (!getPower()
          .equals(other.getPower())) return false;
    }
    if (hasDiagnostics() != other.hasDiagnostics()) return false;
    if (hasDiagnostics()) {
      if (!getDiagnostics()
          .equals(other.getDiagnostics())) return false;
    }
    // Scalars are compared unconditionally by value, since a default scalar and an absent one are
    // the same thing here.
    if (getSelectedForNavigation()
        != other.getSelectedForNavigation()) return false;
    // Unknown fields take part, so two messages parsed from bytes carrying different unrecognized
    // tags are unequal even when every known field matches.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // 0 means the hash has not been computed. A hash that truly works out to 0 is recomputed on
    // every call but stays correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Starting from the descriptor's hash makes messages of different types with equal field
    // values tend to hash differently.
    hash = (19 * hash) + getDescriptor().hashCode();
    // Each field mixes in its field number before its value, so equal values in different fields
    // do not cancel out. Scalars are mixed even at their defaults, matching equals, which compares
    // them unconditionally.
    hash = (37 * hash) + SCHEMA_VERSION_FIELD_NUMBER;
    hash = (53 * hash) + getSchemaVersion();
    hash = (37 * hash) + MEASUREMENT_ID_FIELD_NUMBER;
    hash = (53 * hash) + getMeasurementId().hashCode();
    hash = (37 * hash) + CAPTURE_SEQUENCE_FIELD_NUMBER;
    // hashLong folds the 64-bit sequence into an int before it is mixed in.
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getCaptureSequence());
    // Nested messages are mixed in only when present, mirroring equals, so equal messages always
    // produce equal hashes.
    if (hasRecordedAt()) {
      hash = (37 * hash) + RECORDED_AT_FIELD_NUMBER;
      hash = (53 * hash) + getRecordedAt().hashCode();
    }
    if (hasGnss()) {
      hash = (37 * hash) + GNSS_FIELD_NUMBER;
      hash = (53 * hash) + getGnss().hashCode();
    }
    if (hasQuality()) {
      hash = (37 * hash) + QUALITY_FIELD_NUMBER;
      hash = (53 * hash) + getQuality().hashCode();
    }
    if (hasAccel()) {
      hash = (37 * hash) + ACCEL_FIELD_NUMBER;
      hash = (53 * hash) + getAccel().hashCode();
    }
    if (hasGyro()) {
      hash = (37 * hash) + GYRO_FIELD_NUMBER;
      hash = (53 * hash) + getGyro().hashCode();
    }
    if (hasPower()) {
      hash = (37 * hash) + POWER_FIELD_NUMBER;
      hash = (53 * hash) + getPower().hashCode();
    }
    if (hasDiagnostics()) {
      hash = (37 * hash) + DIAGNOSTICS_FIELD_NUMBER;
      hash = (53 * hash) + getDiagnostics().hashCode();
    }
    hash = (37 * hash) + SELECTED_FOR_NAVIGATION_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
        getSelectedForNavigation());
    // Unknown fields are mixed in last, consistent with their part in equals.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each parseFrom overload delegates to PARSER and throws InvalidProtocolBufferException on
   * malformed input instead of returning a partial message.
   */
  public static telemetry.v2.Measurement parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static telemetry.v2.Measurement parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static telemetry.v2.Measurement parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static telemetry.v2.Measurement parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static telemetry.v2.Measurement parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static telemetry.v2.Measurement parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream variants use parseWithIOException so plain I/O failures surface as IOException rather
   * than being wrapped.
   */
  public static telemetry.v2.Measurement parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static telemetry.v2.Measurement parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * one after another from the same stream. It returns null when the stream is already at its end.
   */
  public static telemetry.v2.Measurement parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static telemetry.v2.Measurement parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads from an existing CodedInputStream; the caller keeps control of the stream's position and
   * limits.
   */
  public static telemetry.v2.Measurement parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static telemetry.v2.Measurement parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * toBuilder on the default instance yields a fresh empty Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(telemetry.v2.Measurement prototype) {
    // Copies the prototype's non-default scalars, present nested messages and unknown fields.
    // Scalars at their default are not copied, so the builder's has-bits for them stay clear.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance takes a shortcut to an empty Builder, since merging it would copy
    // nothing.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // Links the new builder to a parent builder, so its onChanged calls propagate upward when this
    // message is edited in place inside another builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code telemetry.v2.Measurement}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:telemetry.v2.Measurement)
      telemetry.v2.MeasurementOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Same descriptor as the message class, so reflection sees one field layout for both.
      return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_Measurement_descriptor;
    }

    @java.lang.Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_Measurement_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              telemetry.v2.Measurement.class, telemetry.v2.Measurement.Builder.class);
    }

    // Construct using telemetry.v2.Measurement.newBuilder()
    private Builder() {
      // Reached through newBuilder and toBuilder; field builders are normally created lazily.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When the library flag alwaysUseFieldBuilders is set, all seven field builders are created
     * eagerly. Otherwise they appear only when a getXBuilder call or parsing needs them.
     */
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getRecordedAtFieldBuilder();
        getGnssFieldBuilder();
        getQualityFieldBuilder();
        getAccelFieldBuilder();
        getGyroFieldBuilder();
        getPowerFieldBuilder();
        getDiagnosticsFieldBuilder();
      }
    }
    @java.lang.Override
    public Builder clear() {
      // Resets every field to its default and drops all has-bits. Nested field builders are
      // disposed and discarded, so nested builders handed out earlier no longer feed into this
      // one.
      super.clear();
      bitField0_ = 0;
      schemaVersion_ = 0;
      measurementId_ = "";
      captureSequence_ = 0L;
      recordedAt_ = null;
      // The plain field is nulled before the field builder is disposed, so neither holder keeps a
      // stale value.
      if (recordedAtBuilder_ != null) {
        recordedAtBuilder_.dispose();
        recordedAtBuilder_ = null;
      }
      gnss_ = null;
      if (gnssBuilder_ != null) {
        gnssBuilder_.dispose();
        gnssBuilder_ = null;
      }
      quality_ = null;
      if (qualityBuilder_ != null) {
        qualityBuilder_.dispose();
        qualityBuilder_ = null;
      }
      accel_ = null;
      if (accelBuilder_ != null) {
        accelBuilder_.dispose();
        accelBuilder_ = null;
      }
      gyro_ = null;
      if (gyroBuilder_ != null) {
        gyroBuilder_.dispose();
        gyroBuilder_ = null;
      }
      power_ = null;
      if (powerBuilder_ != null) {
        powerBuilder_.dispose();
        powerBuilder_ = null;
      }
      diagnostics_ = null;
      if (diagnosticsBuilder_ != null) {
        diagnosticsBuilder_.dispose();
        diagnosticsBuilder_ = null;
      }
      // The superclass clear runs first and resets state held outside this class, such as unknown
      // fields.
      selectedForNavigation_ = false;
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_Measurement_descriptor;
    }

    @java.lang.Override
    public telemetry.v2.Measurement getDefaultInstanceForType() {
      return telemetry.v2.Measurement.getDefaultInstance();
    }

    @java.lang.Override
    public telemetry.v2.Measurement build() {
      // Both isInitialized methods in this class return true unconditionally, so this check never
      // throws here.
      telemetry.v2.Measurement result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public telemetry.v2.Measurement buildPartial() {
      // The new message starts with every field at its default through its field initializers.
      telemetry.v2.Measurement result = new telemetry.v2.Measurement(this);
      // When no bit is set, nothing is copied and the result matches the default instance in
      // content.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * Copies each field whose builder bit is set and renumbers nested-message bits into the
     * message layout. Example: builder bits 0x89 (schemaVersion 0x01, recordedAt 0x08, gyro 0x80)
     * copy schemaVersion_ without a message bit, then recordedAt gets 0x01 and gyro gets 0x10, so
     * result.bitField0_ ends up 0x11.
     */
    private void buildPartial0(telemetry.v2.Measurement result) {
      // A local snapshot, so the loop of tests below reads one consistent value.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // Scalars are copied without any message bit; on the message their presence is judged by
        // value alone.
        result.schemaVersion_ = schemaVersion_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // The id is copied in whatever form the builder holds, and the message getters convert it
        // lazily when read.
        result.measurementId_ = measurementId_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.captureSequence_ = captureSequence_;
      }
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000008) != 0)) {
        // When a field builder exists it owns the value, so its build() gives the current nested
        // state; otherwise the plain field holds it.
        result.recordedAt_ = recordedAtBuilder_ == null
            ? recordedAt_
            : recordedAtBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.gnss_ = gnssBuilder_ == null
            ? gnss_
            : gnssBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.quality_ = qualityBuilder_ == null
            ? quality_
            : qualityBuilder_.build();
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.accel_ = accelBuilder_ == null
            ? accel_
            : accelBuilder_.build();
        to_bitField0_ |= 0x00000008;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        result.gyro_ = gyroBuilder_ == null
            ? gyro_
            : gyroBuilder_.build();
        to_bitField0_ |= 0x00000010;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        result.power_ = powerBuilder_ == null
            ? power_
            : powerBuilder_.build();
        to_bitField0_ |= 0x00000020;
      }
      if (((from_bitField0_ & 0x00000200) != 0)) {
        result.diagnostics_ = diagnosticsBuilder_ == null
            ? diagnostics_
            : diagnosticsBuilder_.build();
        to_bitField0_ |= 0x00000040;
      }
      if (((from_bitField0_ & 0x00000400) != 0)) {
        // The flag is copied whenever its bit is set, even when the copied value is false.
        result.selectedForNavigation_ = selectedForNavigation_;
      }
      // Uses |= rather than =; on the freshly created result the field starts at 0, so this
      // effectively assigns the translated bits.
      result.bitField0_ |= to_bitField0_;
    }

    @java.lang.Override
    public Builder clone() {
      return super.clone();
    }
    @java.lang.Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        java.lang.Object value) {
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
        int index, java.lang.Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @java.lang.Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        java.lang.Object value) {
      return super.addRepeatedField(field, value);
    }
    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // Another Measurement takes the typed merge below; any other message type goes through the
      // superclass's descriptor-driven merge.
      if (other instanceof telemetry.v2.Measurement) {
        return mergeFrom((telemetry.v2.Measurement)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(telemetry.v2.Measurement other) {
      // The shortcut tests identity with the default instance. An empty message that is a
      // different object still runs the full merge, which copies only its unknown fields.
      if (other == telemetry.v2.Measurement.getDefaultInstance()) return this;
      // Scalars merge only when non-default, so merging can never reset a value to 0, "" or false;
      // use the clear methods for that.
      if (other.getSchemaVersion() != 0) {
        setSchemaVersion(other.getSchemaVersion());
      }
      if (!other.getMeasurementId().isEmpty()) {
        // Copies the stored String or ByteString directly, with no conversion.
        measurementId_ = other.measurementId_;
        bitField0_ |= 0x00000002;
        onChanged();
      }
      if (other.getCaptureSequence() != 0L) {
        setCaptureSequence(other.getCaptureSequence());
      }
      // Nested messages merge field by field into any existing value rather than replacing it.
      if (other.hasRecordedAt()) {
        mergeRecordedAt(other.getRecordedAt());
      }
      if (other.hasGnss()) {
        mergeGnss(other.getGnss());
      }
      if (other.hasQuality()) {
        mergeQuality(other.getQuality());
      }
      if (other.hasAccel()) {
        mergeAccel(other.getAccel());
      }
      if (other.hasGyro()) {
        mergeGyro(other.getGyro());
      }
      if (other.hasPower()) {
        mergePower(other.getPower());
      }
      if (other.hasDiagnostics()) {
        mergeDiagnostics(other.getDiagnostics());
      }
      // Only true is carried over, because false matches the default and is skipped.
      if (other.getSelectedForNavigation() != false) {
        setSelectedForNavigation(other.getSelectedForNavigation());
      }
      // Unknown fields accumulate from every merged message rather than being replaced.
      this.mergeUnknownFields(other.getUnknownFields());
      // Notifies any parent builder once, after all fields have been merged.
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected up front; pass ExtensionRegistryLite.getEmptyRegistry() when
      // no extensions are needed.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag is the field number shifted left by 3, ORed with the wire type; readTag
          // returns 0 at the end of input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // 8 = (1 << 3) | 0, so field 1 as a varint. When a scalar tag repeats in the input,
            // the last occurrence wins.
            case 8: {
              schemaVersion_ = input.readUInt32();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            // 18 = (2 << 3) | 2, a length-delimited field. readStringRequireUtf8 rejects invalid
            // UTF-8 with InvalidProtocolBufferException, so a parsed id is always a String.
            case 18: {
              measurementId_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            // 24 = (3 << 3) | 0, the int64 capture sequence read as a varint.
            case 24: {
              captureSequence_ = input.readInt64();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            // 34 = (4 << 3) | 2. readMessage merges into the field builder, so two occurrences of
            // field 4 are combined rather than the second replacing the first. Getting the field
            // builder also moves any plain value into it first.
            case 34: {
              input.readMessage(
                  getRecordedAtFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            // 42 = (5 << 3) | 2, the gnss message, merged the same way and marked with builder bit
            // 0x10.
            case 42: {
              input.readMessage(
                  getGnssFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000010;
              break;
            } // case 42
            // 50 = (6 << 3) | 2, the quality message, marked with builder bit 0x20.
            case 50: {
              input.readMessage(
                  getQualityFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000020;
              break;
            } // case 50
            // 58 = (7 << 3) | 2, the accel vector, marked with builder bit 0x40.
            case 58: {
              input.readMessage(
                  getAccelFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000040;
              break;
            } // case 58
            // 66 = (8 << 3) | 2, the gyro vector, marked with builder bit 0x80.
            case 66: {
              input.readMessage(
                  getGyroFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000080;
              break;
            } // case 66
            // 74 = (9 << 3) | 2, the power message, marked with builder bit 0x100.
            case 74: {
              input.readMessage(
                  getPowerFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000100;
              break;
            } // case 74
            // 82 = (10 << 3) | 2, the diagnostics message, marked with builder bit 0x200.
            case 82: {
              input.readMessage(
                  getDiagnosticsFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000200;
              break;
            } // case 82
            // 88 = (11 << 3) | 0, the navigation flag as a varint.
            case 88: {
              selectedForNavigation_ = input.readBool();
              bitField0_ |= 0x00000400;
              break;
            } // case 88
            default: {
              // Tags that are not listed, including known field numbers arriving with an
              // unexpected wire type, are kept in the unknown field set, and writeTo emits them
              // again.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // When the protobuf exception wraps a plain IOException, the original IOException is
        // rethrown instead.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails midway. Fields read before the error stay in this builder,
        // and PARSER uses them to build the unfinished message.
        onChanged();
      } // finally
      return this;
    }
    /**
     * One bit per field in field-number order: 0x001 schemaVersion, 0x002 measurementId, 0x004
     * captureSequence, 0x008 recordedAt up to 0x200 diagnostics, and 0x400 selectedForNavigation.
     * Scalar bits record that a value was assigned, even 0, so buildPartial0 copies it.
     */
    private int bitField0_;

    private int schemaVersion_ ;
    /**
     * <code>uint32 schema_version = 1;</code>
     * @return The schemaVersion.
     */
    @java.lang.Override
    public int getSchemaVersion() {
      return schemaVersion_;
    }
    /**
     * <code>uint32 schema_version = 1;</code>
     * @param value The schemaVersion to set.
     * @return This builder for chaining.
     */
    public Builder setSchemaVersion(int value) {

      schemaVersion_ = value;
      // The bit is set even for 0, so buildPartial0 copies the value, although writeTo still omits
      // it.
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>uint32 schema_version = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearSchemaVersion() {
      // The bit is cleared and the value reset, so buildPartial0 leaves the message's own default
      // in place.
      bitField0_ = (bitField0_ & ~0x00000001);
      schemaVersion_ = 0;
      onChanged();
      return this;
    }

    /**
     * Uses the same String-or-ByteString form as on the message, but without volatile.
     */
    private java.lang.Object measurementId_ = "";
    /**
     * <code>string measurement_id = 2;</code>
     * @return The measurementId.
     */
    public java.lang.String getMeasurementId() {
      // Decodes and caches the String, mirroring the message getter with the branches in the
      // opposite order.
      java.lang.Object ref = measurementId_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        measurementId_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string measurement_id = 2;</code>
     * @return The bytes for measurementId.
     */
    public com.google.protobuf.ByteString
        getMeasurementIdBytes() {
      // Encodes and caches the ByteString so repeated byte requests skip the encoding.
      java.lang.Object ref = measurementId_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        measurementId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string measurement_id = 2;</code>
     * @param value The measurementId to set.
     * @return This builder for chaining.
     */
    public Builder setMeasurementId(
        java.lang.String value) {
      // null is rejected. An empty string is accepted and sets the bit, but writeTo then omits the
      // field.
      if (value == null) { throw new NullPointerException(); }
      measurementId_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>string measurement_id = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearMeasurementId() {
      // Resets to the default instance's value, which is the empty string.
      measurementId_ = getDefaultInstance().getMeasurementId();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * <code>string measurement_id = 2;</code>
     * @param value The bytes for measurementId to set.
     * @return This builder for chaining.
     */
    public Builder setMeasurementIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid UTF-8,
      // so bytes stored here decode cleanly later.
      checkByteStringIsUtf8(value);
      measurementId_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    /**
     * Starts at 0L through the default for long fields; only setCaptureSequence and parsing change
     * it.
     */
    private long captureSequence_ ;
    /**
     * <code>int64 capture_sequence = 3;</code>
     * @return The captureSequence.
     */
    @java.lang.Override
    public long getCaptureSequence() {
      return captureSequence_;
    }
    /**
     * <code>int64 capture_sequence = 3;</code>
     * @param value The captureSequence to set.
     * @return This builder for chaining.
     */
    public Builder setCaptureSequence(long value) {

      captureSequence_ = value;
      // Any long value is accepted, including negatives, which cost ten varint bytes on the wire.
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>int64 capture_sequence = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearCaptureSequence() {
      bitField0_ = (bitField0_ & ~0x00000004);
      captureSequence_ = 0L;
      onChanged();
      return this;
    }

    private telemetry.v2.Instant recordedAt_;
    /**
     * At most one of recordedAt_ and recordedAtBuilder_ holds the value. Once the field builder
     * exists, the plain field is nulled and all reads and writes go through the builder.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Instant, telemetry.v2.Instant.Builder, telemetry.v2.InstantOrBuilder> recordedAtBuilder_;
    /**
     * <code>.telemetry.v2.Instant recorded_at = 4;</code>
     * @return Whether the recordedAt field is set.
     */
    public boolean hasRecordedAt() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>.telemetry.v2.Instant recorded_at = 4;</code>
     * @return The recordedAt.
     */
    public telemetry.v2.Instant getRecordedAt() {
      // The field builder, if any, takes precedence because it owns the current nested state.
      if (recordedAtBuilder_ == null) {
        return recordedAt_ == null ? telemetry.v2.Instant.getDefaultInstance() : recordedAt_;
      } else {
        return recordedAtBuilder_.getMessage();
      }
    }
    /**
     * <code>.telemetry.v2.Instant recorded_at = 4;</code>
     */
    public Builder setRecordedAt(telemetry.v2.Instant value) {
      // In the plain branch a null value throws NullPointerException. Otherwise the value replaces
      // the field builder's message, discarding any earlier nested edits.
      if (recordedAtBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        recordedAt_ = value;
      } else {
        recordedAtBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Instant recorded_at = 4;</code>
     */
    public Builder setRecordedAt(
        telemetry.v2.Instant.Builder builderForValue) {
      if (recordedAtBuilder_ == null) {
        // build() takes a snapshot, so later edits to the passed builder do not reach this field.
        recordedAt_ = builderForValue.build();
      } else {
        recordedAtBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Instant recorded_at = 4;</code>
     */
    public Builder mergeRecordedAt(telemetry.v2.Instant value) {
      // A set, non-default current value is merged field by field through a field builder.
      // Otherwise the argument simply replaces it; for example, merging Instance X into an unset
      // field stores X itself.
      if (recordedAtBuilder_ == null) {
        if (((bitField0_ & 0x00000008) != 0) &&
          recordedAt_ != null &&
          recordedAt_ != telemetry.v2.Instant.getDefaultInstance()) {
          // getRecordedAtBuilder creates the field builder from the current value and sets the
          // bit, so recordedAt_ is null after this branch.
          getRecordedAtBuilder().mergeFrom(value);
        } else {
          recordedAt_ = value;
        }
      } else {
        recordedAtBuilder_.mergeFrom(value);
      }
      // When the merge went through a field builder, recordedAt_ is null here and this block is
      // skipped; in the getRecordedAtBuilder branch that call has already set the bit.
      if (recordedAt_ != null) {
        bitField0_ |= 0x00000008;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.telemetry.v2.Instant recorded_at = 4;</code>
     */
    public Builder clearRecordedAt() {
      // Disposing the field builder detaches any nested builder handed out earlier, so later edits
      // to it no longer affect this builder.
      bitField0_ = (bitField0_ & ~0x00000008);
      recordedAt_ = null;
      if (recordedAtBuilder_ != null) {
        recordedAtBuilder_.dispose();
        recordedAtBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Instant recorded_at = 4;</code>
     */
    public telemetry.v2.Instant.Builder getRecordedAtBuilder() {
      // Marks the field present even if the caller then changes nothing, so it serializes as an
      // empty nested message.
      bitField0_ |= 0x00000008;
      onChanged();
      return getRecordedAtFieldBuilder().getBuilder();
    }
    /**
     * <code>.telemetry.v2.Instant recorded_at = 4;</code>
     */
    public telemetry.v2.InstantOrBuilder getRecordedAtOrBuilder() {
      // Gives a read view without building a message, which helps while nested edits are still in
      // progress.
      if (recordedAtBuilder_ != null) {
        return recordedAtBuilder_.getMessageOrBuilder();
      } else {
        return recordedAt_ == null ?
            telemetry.v2.Instant.getDefaultInstance() : recordedAt_;
      }
    }
    /**
     * <code>.telemetry.v2.Instant recorded_at = 4;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Instant, telemetry.v2.Instant.Builder, telemetry.v2.InstantOrBuilder>
        getRecordedAtFieldBuilder() {
      // Created lazily and seeded with the current value, or the default instance when unset, and
      // linked to this builder as its parent. recordedAt_ is then nulled so the field builder is
      // the single owner.
      if (recordedAtBuilder_ == null) {
        recordedAtBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            telemetry.v2.Instant, telemetry.v2.Instant.Builder, telemetry.v2.InstantOrBuilder>(
                getRecordedAt(),
                getParentForChildren(),
                isClean());
        recordedAt_ = null;
      }
      return recordedAtBuilder_;
    }

    private telemetry.v2.Gnss gnss_;
    /**
     * Same single-owner pairing as recordedAt: gnss_ and gnssBuilder_ are never in use at once.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Gnss, telemetry.v2.Gnss.Builder, telemetry.v2.GnssOrBuilder> gnssBuilder_;
    /**
     * <code>.telemetry.v2.Gnss gnss = 5;</code>
     * @return Whether the gnss field is set.
     */
    public boolean hasGnss() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>.telemetry.v2.Gnss gnss = 5;</code>
     * @return The gnss.
     */
    public telemetry.v2.Gnss getGnss() {
      if (gnssBuilder_ == null) {
        return gnss_ == null ? telemetry.v2.Gnss.getDefaultInstance() : gnss_;
      } else {
        return gnssBuilder_.getMessage();
      }
    }
    /**
     * <code>.telemetry.v2.Gnss gnss = 5;</code>
     */
    public Builder setGnss(telemetry.v2.Gnss value) {
      // In the plain branch null throws NullPointerException; then builder bit 0x10 marks the
      // field present.
      if (gnssBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        gnss_ = value;
      } else {
        gnssBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Gnss gnss = 5;</code>
     */
    public Builder setGnss(
        telemetry.v2.Gnss.Builder builderForValue) {
      if (gnssBuilder_ == null) {
        // Builds from the passed builder immediately, so later edits to that builder are not
        // reflected here.
        gnss_ = builderForValue.build();
      } else {
        gnssBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Gnss gnss = 5;</code>
     */
    public Builder mergeGnss(telemetry.v2.Gnss value) {
      // For example, if gnss is set to a non-default Gnss A and B is merged in, B's set fields
      // overwrite A's inside a new field builder; if gnss was unset, B is stored as is.
      if (gnssBuilder_ == null) {
        if (((bitField0_ & 0x00000010) != 0) &&
          gnss_ != null &&
          gnss_ != telemetry.v2.Gnss.getDefaultInstance()) {
          getGnssBuilder().mergeFrom(value);
        } else {
          gnss_ = value;
        }
      } else {
        gnssBuilder_.mergeFrom(value);
      }
      if (gnss_ != null) {
        bitField0_ |= 0x00000010;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.telemetry.v2.Gnss gnss = 5;</code>
     */
    public Builder clearGnss() {
      // Clears bit 0x10 and drops both holders, so getGnss falls back to the default instance.
      bitField0_ = (bitField0_ & ~0x00000010);
      gnss_ = null;
      if (gnssBuilder_ != null) {
        gnssBuilder_.dispose();
        gnssBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Gnss gnss = 5;</code>
     */
    public telemetry.v2.Gnss.Builder getGnssBuilder() {
      // Calling this alone makes hasGnss true and adds an empty gnss message to the output.
      bitField0_ |= 0x00000010;
      onChanged();
      return getGnssFieldBuilder().getBuilder();
    }
    /**
     * <code>.telemetry.v2.Gnss gnss = 5;</code>
     */
    public telemetry.v2.GnssOrBuilder getGnssOrBuilder() {
      if (gnssBuilder_ != null) {
        return gnssBuilder_.getMessageOrBuilder();
      } else {
        return gnss_ == null ?
            telemetry.v2.Gnss.getDefaultInstance() : gnss_;
      }
    }
    /**
     * <code>.telemetry.v2.Gnss gnss = 5;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Gnss, telemetry.v2.Gnss.Builder, telemetry.v2.GnssOrBuilder>
        getGnssFieldBuilder() {
      // After creation every gnss read goes through gnssBuilder_.getMessage, which reflects
      // in-place edits made through getGnssBuilder.
      if (gnssBuilder_ == null) {
        gnssBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            telemetry.v2.Gnss, telemetry.v2.Gnss.Builder, telemetry.v2.GnssOrBuilder>(
                getGnss(),
                getParentForChildren(),
                isClean());
        gnss_ = null;
      }
      return gnssBuilder_;
    }

    private telemetry.v2.Quality quality_;
    /**
     * Same single-owner pairing for quality, tracked by builder bit 0x20.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Quality, telemetry.v2.Quality.Builder, telemetry.v2.QualityOrBuilder> qualityBuilder_;
    /**
     * <code>.telemetry.v2.Quality quality = 6;</code>
     * @return Whether the quality field is set.
     */
    public boolean hasQuality() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>.telemetry.v2.Quality quality = 6;</code>
     * @return The quality.
     */
    public telemetry.v2.Quality getQuality() {
      if (qualityBuilder_ == null) {
        return quality_ == null ? telemetry.v2.Quality.getDefaultInstance() : quality_;
      } else {
        return qualityBuilder_.getMessage();
      }
    }
    /**
     * <code>.telemetry.v2.Quality quality = 6;</code>
     */
    public Builder setQuality(telemetry.v2.Quality value) {
      // Replacing through setQuality discards edits made earlier through getQualityBuilder, since
      // the field builder's message is swapped out.
      if (qualityBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        quality_ = value;
      } else {
        qualityBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Quality quality = 6;</code>
     */
    public Builder setQuality(
        telemetry.v2.Quality.Builder builderForValue) {
      if (qualityBuilder_ == null) {
        quality_ = builderForValue.build();
      } else {
        qualityBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Quality quality = 6;</code>
     */
    public Builder mergeQuality(telemetry.v2.Quality value) {
      // Merges into the existing value only when it is set and is not the default instance; an
      // explicitly set default instance is simply replaced.
      if (qualityBuilder_ == null) {
        if (((bitField0_ & 0x00000020) != 0) &&
          quality_ != null &&
          quality_ != telemetry.v2.Quality.getDefaultInstance()) {
          getQualityBuilder().mergeFrom(value);
        } else {
          quality_ = value;
        }
      } else {
        qualityBuilder_.mergeFrom(value);
      }
      if (quality_ != null) {
        bitField0_ |= 0x00000020;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.telemetry.v2.Quality quality = 6;</code>
     */
    public Builder clearQuality() {
      bitField0_ = (bitField0_ & ~0x00000020);
      quality_ = null;
      if (qualityBuilder_ != null) {
        qualityBuilder_.dispose();
        qualityBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Quality quality = 6;</code>
     */
    public telemetry.v2.Quality.Builder getQualityBuilder() {
      // Marks quality present before handing out the nested builder, so edits made through it are
      // always included by buildPartial0.
      bitField0_ |= 0x00000020;
      onChanged();
      return getQualityFieldBuilder().getBuilder();
    }
    /**
     * <code>.telemetry.v2.Quality quality = 6;</code>
     */
    public telemetry.v2.QualityOrBuilder getQualityOrBuilder() {
      if (qualityBuilder_ != null) {
        return qualityBuilder_.getMessageOrBuilder();
      } else {
        return quality_ == null ?
            telemetry.v2.Quality.getDefaultInstance() : quality_;
      }
    }
    /**
     * <code>.telemetry.v2.Quality quality = 6;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Quality, telemetry.v2.Quality.Builder, telemetry.v2.QualityOrBuilder>
        getQualityFieldBuilder() {
      if (qualityBuilder_ == null) {
        qualityBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            telemetry.v2.Quality, telemetry.v2.Quality.Builder, telemetry.v2.QualityOrBuilder>(
                getQuality(),
                getParentForChildren(),
                isClean());
        quality_ = null;
      }
      return qualityBuilder_;
    }

    private telemetry.v2.Vector accel_;
    /**
     * Same single-owner pairing for accel, tracked by builder bit 0x40.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Vector, telemetry.v2.Vector.Builder, telemetry.v2.VectorOrBuilder> accelBuilder_;
    /**
     * <code>.telemetry.v2.Vector accel = 7;</code>
     * @return Whether the accel field is set.
     */
    public boolean hasAccel() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>.telemetry.v2.Vector accel = 7;</code>
     * @return The accel.
     */
    public telemetry.v2.Vector getAccel() {
      if (accelBuilder_ == null) {
        return accel_ == null ? telemetry.v2.Vector.getDefaultInstance() : accel_;
      } else {
        return accelBuilder_.getMessage();
      }
    }
    /**
     * <code>.telemetry.v2.Vector accel = 7;</code>
     */
    public Builder setAccel(telemetry.v2.Vector value) {
      // A null value throws NullPointerException in the plain branch before any bit is set.
      if (accelBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        accel_ = value;
      } else {
        accelBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Vector accel = 7;</code>
     */
    public Builder setAccel(
        telemetry.v2.Vector.Builder builderForValue) {
      if (accelBuilder_ == null) {
        accel_ = builderForValue.build();
      } else {
        accelBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Vector accel = 7;</code>
     */
    public Builder mergeAccel(telemetry.v2.Vector value) {
      // Merging into an unset accel stores the argument itself; merging into a set, non-default
      // value combines the two through a field builder.
      if (accelBuilder_ == null) {
        if (((bitField0_ & 0x00000040) != 0) &&
          accel_ != null &&
          accel_ != telemetry.v2.Vector.getDefaultInstance()) {
          getAccelBuilder().mergeFrom(value);
        } else {
          accel_ = value;
        }
      } else {
        accelBuilder_.mergeFrom(value);
      }
      if (accel_ != null) {
        bitField0_ |= 0x00000040;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.telemetry.v2.Vector accel = 7;</code>
     */
    public Builder clearAccel() {
      // Clearing accel leaves gyro untouched even though both hold a Vector.
      bitField0_ = (bitField0_ & ~0x00000040);
      accel_ = null;
      if (accelBuilder_ != null) {
        accelBuilder_.dispose();
        accelBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Vector accel = 7;</code>
     */
    public telemetry.v2.Vector.Builder getAccelBuilder() {
      bitField0_ |= 0x00000040;
      onChanged();
      return getAccelFieldBuilder().getBuilder();
    }
    /**
     * <code>.telemetry.v2.Vector accel = 7;</code>
     */
    public telemetry.v2.VectorOrBuilder getAccelOrBuilder() {
      if (accelBuilder_ != null) {
        return accelBuilder_.getMessageOrBuilder();
      } else {
        return accel_ == null ?
            telemetry.v2.Vector.getDefaultInstance() : accel_;
      }
    }
    /**
     * <code>.telemetry.v2.Vector accel = 7;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Vector, telemetry.v2.Vector.Builder, telemetry.v2.VectorOrBuilder>
        getAccelFieldBuilder() {
      // Creation moves any plain accel_ into the field builder and nulls accel_.
      if (accelBuilder_ == null) {
        accelBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            telemetry.v2.Vector, telemetry.v2.Vector.Builder, telemetry.v2.VectorOrBuilder>(
                getAccel(),
                getParentForChildren(),
                isClean());
        accel_ = null;
      }
      return accelBuilder_;
    }

    private telemetry.v2.Vector gyro_;
    /**
     * Same single-owner pairing for gyro, tracked by builder bit 0x80.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Vector, telemetry.v2.Vector.Builder, telemetry.v2.VectorOrBuilder> gyroBuilder_;
    /**
     * <code>.telemetry.v2.Vector gyro = 8;</code>
     * @return Whether the gyro field is set.
     */
    public boolean hasGyro() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>.telemetry.v2.Vector gyro = 8;</code>
     * @return The gyro.
     */
    public telemetry.v2.Vector getGyro() {
      if (gyroBuilder_ == null) {
        return gyro_ == null ? telemetry.v2.Vector.getDefaultInstance() : gyro_;
      } else {
        return gyroBuilder_.getMessage();
      }
    }
    /**
     * <code>.telemetry.v2.Vector gyro = 8;</code>
     */
    public Builder setGyro(telemetry.v2.Vector value) {
      if (gyroBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        gyro_ = value;
      } else {
        gyroBuilder_.setMessage(value);
      }
      // Bit 0x80 here becomes message bit 0x10 in buildPartial0.
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Vector gyro = 8;</code>
     */
    public Builder setGyro(
        telemetry.v2.Vector.Builder builderForValue) {
      if (gyroBuilder_ == null) {
        gyro_ = builderForValue.build();
      } else {
        gyroBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Vector gyro = 8;</code>
     */
    public Builder mergeGyro(telemetry.v2.Vector value) {
      // Same merge rule as the other nested fields: merge into a set, non-default value, otherwise
      // replace.
      if (gyroBuilder_ == null) {
        if (((bitField0_ & 0x00000080) != 0) &&
          gyro_ != null &&
          gyro_ != telemetry.v2.Vector.getDefaultInstance()) {
          getGyroBuilder().mergeFrom(value);
        } else {
          gyro_ = value;
        }
      } else {
        gyroBuilder_.mergeFrom(value);
      }
      if (gyro_ != null) {
        bitField0_ |= 0x00000080;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.telemetry.v2.Vector gyro = 8;</code>
     */
    public Builder clearGyro() {
      bitField0_ = (bitField0_ & ~0x00000080);
      gyro_ = null;
      if (gyroBuilder_ != null) {
        gyroBuilder_.dispose();
        gyroBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Vector gyro = 8;</code>
     */
    public telemetry.v2.Vector.Builder getGyroBuilder() {
      // Handing out the nested builder marks gyro present right away.
      bitField0_ |= 0x00000080;
      onChanged();
      return getGyroFieldBuilder().getBuilder();
    }
    /**
     * <code>.telemetry.v2.Vector gyro = 8;</code>
     */
    public telemetry.v2.VectorOrBuilder getGyroOrBuilder() {
      if (gyroBuilder_ != null) {
        return gyroBuilder_.getMessageOrBuilder();
      } else {
        return gyro_ == null ?
            telemetry.v2.Vector.getDefaultInstance() : gyro_;
      }
    }
    /**
     * <code>.telemetry.v2.Vector gyro = 8;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Vector, telemetry.v2.Vector.Builder, telemetry.v2.VectorOrBuilder>
        getGyroFieldBuilder() {
      if (gyroBuilder_ == null) {
        gyroBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            telemetry.v2.Vector, telemetry.v2.Vector.Builder, telemetry.v2.VectorOrBuilder>(
                getGyro(),
                getParentForChildren(),
                isClean());
        gyro_ = null;
      }
      return gyroBuilder_;
    }

    private telemetry.v2.Power power_;
    /**
     * Same single-owner pairing for power, tracked by builder bit 0x100.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Power, telemetry.v2.Power.Builder, telemetry.v2.PowerOrBuilder> powerBuilder_;
    /**
     * <code>.telemetry.v2.Power power = 9;</code>
     * @return Whether the power field is set.
     */
    public boolean hasPower() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>.telemetry.v2.Power power = 9;</code>
     * @return The power.
     */
    public telemetry.v2.Power getPower() {
      if (powerBuilder_ == null) {
        return power_ == null ? telemetry.v2.Power.getDefaultInstance() : power_;
      } else {
        return powerBuilder_.getMessage();
      }
    }
    /**
     * <code>.telemetry.v2.Power power = 9;</code>
     */
    public Builder setPower(telemetry.v2.Power value) {
      if (powerBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        power_ = value;
      } else {
        powerBuilder_.setMessage(value);
      }
      // Bit 0x100 here becomes message bit 0x20 in buildPartial0.
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Power power = 9;</code>
     */
    public Builder setPower(
        telemetry.v2.Power.Builder builderForValue) {
      if (powerBuilder_ == null) {
        power_ = builderForValue.build();
      } else {
        powerBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Power power = 9;</code>
     */
    public Builder mergePower(telemetry.v2.Power value) {
      // Merging power into an unset field stores the argument itself rather than a copy.
      if (powerBuilder_ == null) {
        if (((bitField0_ & 0x00000100) != 0) &&
          power_ != null &&
          power_ != telemetry.v2.Power.getDefaultInstance()) {
          getPowerBuilder().mergeFrom(value);
        } else {
          power_ = value;
        }
      } else {
        powerBuilder_.mergeFrom(value);
      }
      if (power_ != null) {
        bitField0_ |= 0x00000100;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.telemetry.v2.Power power = 9;</code>
     */
    public Builder clearPower() {
      // Clears bit 0x100 and drops both holders, so getPower falls back to the default instance.
      bitField0_ = (bitField0_ & ~0x00000100);
      power_ = null;
      if (powerBuilder_ != null) {
        powerBuilder_.dispose();
        powerBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Power power = 9;</code>
     */
    public telemetry.v2.Power.Builder getPowerBuilder() {
      bitField0_ |= 0x00000100;
      onChanged();
      return getPowerFieldBuilder().getBuilder();
    }
    /**
     * <code>.telemetry.v2.Power power = 9;</code>
     */
    public telemetry.v2.PowerOrBuilder getPowerOrBuilder() {
      if (powerBuilder_ != null) {
        return powerBuilder_.getMessageOrBuilder();
      } else {
        return power_ == null ?
            telemetry.v2.Power.getDefaultInstance() : power_;
      }
    }
    /**
     * <code>.telemetry.v2.Power power = 9;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Power, telemetry.v2.Power.Builder, telemetry.v2.PowerOrBuilder>
        getPowerFieldBuilder() {
      if (powerBuilder_ == null) {
        powerBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            telemetry.v2.Power, telemetry.v2.Power.Builder, telemetry.v2.PowerOrBuilder>(
                getPower(),
                getParentForChildren(),
                isClean());
        power_ = null;
      }
      return powerBuilder_;
    }

    private telemetry.v2.Diagnostics diagnostics_;
    /**
     * Same single-owner pairing for diagnostics, tracked by builder bit 0x200.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Diagnostics, telemetry.v2.Diagnostics.Builder, telemetry.v2.DiagnosticsOrBuilder> diagnosticsBuilder_;
    /**
     * <code>.telemetry.v2.Diagnostics diagnostics = 10;</code>
     * @return Whether the diagnostics field is set.
     */
    public boolean hasDiagnostics() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <code>.telemetry.v2.Diagnostics diagnostics = 10;</code>
     * @return The diagnostics.
     */
    public telemetry.v2.Diagnostics getDiagnostics() {
      if (diagnosticsBuilder_ == null) {
        return diagnostics_ == null ? telemetry.v2.Diagnostics.getDefaultInstance() : diagnostics_;
      } else {
        return diagnosticsBuilder_.getMessage();
      }
    }
    /**
     * <code>.telemetry.v2.Diagnostics diagnostics = 10;</code>
     */
    public Builder setDiagnostics(telemetry.v2.Diagnostics value) {
      if (diagnosticsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        diagnostics_ = value;
      } else {
        diagnosticsBuilder_.setMessage(value);
      }
      // Bit 0x200 here becomes message bit 0x40 in buildPartial0.
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Diagnostics diagnostics = 10;</code>
     */
    public Builder setDiagnostics(
        telemetry.v2.Diagnostics.Builder builderForValue) {
      if (diagnosticsBuilder_ == null) {
        diagnostics_ = builderForValue.build();
      } else {
        diagnosticsBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Diagnostics diagnostics = 10;</code>
     */
    public Builder mergeDiagnostics(telemetry.v2.Diagnostics value) {
      // Same merge rule: an existing set, non-default value is combined with the argument;
      // otherwise the argument replaces it.
      if (diagnosticsBuilder_ == null) {
        if (((bitField0_ & 0x00000200) != 0) &&
          diagnostics_ != null &&
          diagnostics_ != telemetry.v2.Diagnostics.getDefaultInstance()) {
          getDiagnosticsBuilder().mergeFrom(value);
        } else {
          diagnostics_ = value;
        }
      } else {
        diagnosticsBuilder_.mergeFrom(value);
      }
      if (diagnostics_ != null) {
        bitField0_ |= 0x00000200;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.telemetry.v2.Diagnostics diagnostics = 10;</code>
     */
    public Builder clearDiagnostics() {
      bitField0_ = (bitField0_ & ~0x00000200);
      diagnostics_ = null;
      if (diagnosticsBuilder_ != null) {
        diagnosticsBuilder_.dispose();
        diagnosticsBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Diagnostics diagnostics = 10;</code>
     */
    public telemetry.v2.Diagnostics.Builder getDiagnosticsBuilder() {
      // Marks diagnostics present before returning the nested builder, even if the caller leaves
      // it empty.
      bitField0_ |= 0x00000200;
      onChanged();
      return getDiagnosticsFieldBuilder().getBuilder();
    }
    /**
     * <code>.telemetry.v2.Diagnostics diagnostics = 10;</code>
     */
    public telemetry.v2.DiagnosticsOrBuilder getDiagnosticsOrBuilder() {
      if (diagnosticsBuilder_ != null) {
        return diagnosticsBuilder_.getMessageOrBuilder();
      } else {
        return diagnostics_ == null ?
            telemetry.v2.Diagnostics.getDefaultInstance() : diagnostics_;
      }
    }
    /**
     * <code>.telemetry.v2.Diagnostics diagnostics = 10;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Diagnostics, telemetry.v2.Diagnostics.Builder, telemetry.v2.DiagnosticsOrBuilder>
        getDiagnosticsFieldBuilder() {
      if (diagnosticsBuilder_ == null) {
        diagnosticsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            telemetry.v2.Diagnostics, telemetry.v2.Diagnostics.Builder, telemetry.v2.DiagnosticsOrBuilder>(
                getDiagnostics(),
                getParentForChildren(),
                isClean());
        diagnostics_ = null;
      }
      return diagnosticsBuilder_;
    }

    /**
     * Starts false through the default for boolean fields; builder bit 0x400 records whether a
     * value was assigned.
     */
    private boolean selectedForNavigation_ ;
    /**
     * <code>bool selected_for_navigation = 11;</code>
     * @return The selectedForNavigation.
     */
    @java.lang.Override
    public boolean getSelectedForNavigation() {
      return selectedForNavigation_;
    }
    /**
     * <code>bool selected_for_navigation = 11;</code>
     * @param value The selectedForNavigation to set.
     * @return This builder for chaining.
     */
    public Builder setSelectedForNavigation(boolean value) {

      selectedForNavigation_ = value;
      // Setting false still sets bit 0x400, so buildPartial0 copies it, but writeTo omits a false
      // flag.
      bitField0_ |= 0x00000400;
      onChanged();
      return this;
    }
    /**
     * <code>bool selected_for_navigation = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearSelectedForNavigation() {
      // Clears bit 0x400 and resets the flag to false.
      bitField0_ = (bitField0_ & ~0x00000400);
      selectedForNavigation_ = false;
      onChanged();
      return this;
    }
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Replaces the whole unknown field set, unlike mergeUnknownFields below, which adds to it.
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Adds to the existing unknown fields; the typed mergeFrom uses this so fields from every
      // merged message are kept.
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:telemetry.v2.Measurement)
  }

  // @@protoc_insertion_point(class_scope:telemetry.v2.Measurement)
  private static final telemetry.v2.Measurement DEFAULT_INSTANCE;
  static {
    // Created once in the static initializer and shared by getDefaultInstance, newBuilder,
    // toBuilder and the identity shortcut in the typed mergeFrom.
    DEFAULT_INSTANCE = new telemetry.v2.Measurement();
  }

  public static telemetry.v2.Measurement getDefaultInstance() {
    // Returns the same shared instance on every call, so identity comparison with it is
    // meaningful.
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<Measurement>
      PARSER = new com.google.protobuf.AbstractParser<Measurement>() {
    @java.lang.Override
    public Measurement parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parse starts from a fresh empty Builder, so no state carries over between parses.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches whatever was parsed before the failure, which callers can retrieve through
        // getUnfinishedMessage.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // An UninitializedMessageException is converted to the protocol-buffer exception type,
        // again carrying the partial message.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other IOException is wrapped, so this method only ever throws
        // InvalidProtocolBufferException.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check; the public parse entry points perform that
      // check afterwards.
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<Measurement> parser() {
    // Returns the single shared parser that backs every parseFrom and parseDelimitedFrom method.
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<Measurement> getParserForType() {
    // Same parser as parser(), reached through an instance for code that only holds a message.
    return PARSER;
  }

  @java.lang.Override
  public telemetry.v2.Measurement getDefaultInstanceForType() {
    // Returns the shared default instance whatever this instance's contents are.
    return DEFAULT_INSTANCE;
  }

}
