/*
 * Holds an immutable reply made of an optional recording, a list of measurement envelopes, a text
 * continuation cursor and three unsigned 64-bit counters, and converts it to and from the protobuf
 * wire format. Instances come from the nested Builder, either set by hand or filled by
 * mergeFrom(CodedInputStream) through PARSER; buildPartial then moves the builder's values into a
 * new message. Builder and message each keep a bitField0_. In the message only bit 0x1 is read,
 * and it marks recording as present; the builder uses six bits, five marking set fields and one
 * marking that it owns its measurement list. Serialized size and hash code are cached after first
 * use, which holds only because a message never changes once built.
 */
package telemetry.v2;

import com.google.protobuf.GeneratedMessageV3;

/**
 * Protobuf type {@code telemetry.v2.ReadMeasurementsResponse}
 */
public final class ReadMeasurementsResponse extends GeneratedMessageV3
    implements
    ReadMeasurementsResponseOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use ReadMeasurementsResponse.newBuilder() to construct.
  private ReadMeasurementsResponse(GeneratedMessageV3.Builder<?> builder) {
    // Takes no field values from the builder. buildPartial copies them in afterwards, so fields
    // start at their declaration initializers, and measurements_ stays null until
    // buildPartialRepeatedFields sets it.
    super(builder);
  }
  /**
   * Builds the empty message used as DEFAULT_INSTANCE and by newInstance: an immutable empty list,
   * an empty cursor, and recording left null so that getRecording falls back to Recording's
   * default instance.
   */
  private ReadMeasurementsResponse() {
    measurements_ = java.util.Collections.emptyList();
    nextCursor_ = "";
  }

  /**
   * Gives the protobuf runtime a fresh empty instance; the parameter only selects this overload.
   */
  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(UnusedPrivateParameter unused) {
    return new ReadMeasurementsResponse();
  }

  /**
   * Returns the schema descriptor held in TelemetryV2Proto; hashCode mixes its hash into every
   * message hash.
   */
  public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
    return telemetry.v2.TelemetryV2Proto
        .internal_static_telemetry_v2_ReadMeasurementsResponse_descriptor;
  }

  /**
   * Binds the descriptor's fields to this class and its Builder for reflective get and set; the
   * table prepares its accessors on first use and is reused afterwards.
   */
  @java.lang.Override
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    return telemetry.v2.TelemetryV2Proto
        .internal_static_telemetry_v2_ReadMeasurementsResponse_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            telemetry.v2.ReadMeasurementsResponse.class,
            telemetry.v2.ReadMeasurementsResponse.Builder.class);
  }

  /**
   * Presence bits for the message. Only 0x1 is used; buildPartial0 sets it when the builder had
   * recording, so hasRecording can tell an absent recording from one set to its default value.
   */
  private int bitField0_;
  public static final int RECORDING_FIELD_NUMBER = 1;
  /**
   * Null when absent; both getters substitute Recording's default instance, so callers never
   * receive null.
   */
  private telemetry.v2.Recording recording_;

  /**
   * <code>.telemetry.v2.Recording recording = 1;</code>
   *
   * @return Whether the recording field is set.
   */
  @java.lang.Override
  public boolean hasRecording() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.telemetry.v2.Recording recording = 1;</code>
   *
   * @return The recording.
   */
  @java.lang.Override
  public telemetry.v2.Recording getRecording() {
    return recording_ == null ? telemetry.v2.Recording.getDefaultInstance() : recording_;
  }
  /**
   * <code>.telemetry.v2.Recording recording = 1;</code>
   */
  @java.lang.Override
  public telemetry.v2.RecordingOrBuilder getRecordingOrBuilder() {
    return recording_ == null ? telemetry.v2.Recording.getDefaultInstance() : recording_;
  }

  public static final int MEASUREMENTS_FIELD_NUMBER = 2;

  /**
   * Non-null once built: an immutable empty list, a list wrapped unmodifiable by the builder, or
   * one shared from another message. It may be shared, so nothing mutates it, and the getters
   * return it without copying.
   */
  @SuppressWarnings("serial")
  private java.util.List<telemetry.v2.Envelope> measurements_;

  /**
   * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
   */
  @java.lang.Override
  public java.util.List<telemetry.v2.Envelope> getMeasurementsList() {
    return measurements_;
  }
  /**
   * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
   */
  @java.lang.Override
  public java.util.List<? extends telemetry.v2.EnvelopeOrBuilder> getMeasurementsOrBuilderList() {
    return measurements_;
  }
  /**
   * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
   */
  @java.lang.Override
  public int getMeasurementsCount() {
    return measurements_.size();
  }
  /**
   * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
   */
  @java.lang.Override
  public telemetry.v2.Envelope getMeasurements(int index) {
    // Throws IndexOutOfBoundsException for an index below 0 or at or above getMeasurementsCount().
    return measurements_.get(index);
  }
  /**
   * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
   */
  @java.lang.Override
  public telemetry.v2.EnvelopeOrBuilder getMeasurementsOrBuilder(int index) {
    return measurements_.get(index);
  }

  public static final int NEXT_CURSOR_FIELD_NUMBER = 3;

  /**
   * Holds either a String or a UTF-8 ByteString; each getter converts on demand and stores the
   * converted form back, so repeated calls to the same getter skip the conversion. Volatile so a
   * form written back by one thread is seen whole by others; both forms carry the same text, so a
   * lost write-back only costs a repeat conversion.
   */
  @SuppressWarnings("serial")
  private volatile Object nextCursor_ = "";

  /**
   * <code>string next_cursor = 3;</code>
   *
   * @return The nextCursor.
   */
  @java.lang.Override
  public String getNextCursor() {
    Object ref = nextCursor_;
    // A parsed message already holds a String here, but a ByteString can arrive through
    // setNextCursorBytes or through mergeFrom copying another message's raw value.
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      // Decoding cannot meet unchecked bytes: setNextCursorBytes validates UTF-8 before storing,
      // and the parser only stores validated Strings.
      String s = bs.toStringUtf8();
      nextCursor_ = s;
      return s;
    }
  }
  /**
   * <code>string next_cursor = 3;</code>
   *
   * @return The bytes for nextCursor.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getNextCursorBytes() {
    Object ref = nextCursor_;
    if (ref instanceof String) {
      // Encodes once and caches the bytes; writeTo and getSerializedSize accept either form
      // through writeString and computeStringSize.
      com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      nextCursor_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int TOTAL_RECORDS_FIELD_NUMBER = 4;
  /**
   * Holds an unsigned 64-bit value in a signed long, so values above Long.MAX_VALUE read as
   * negative; for example 2^64 − 1 reads as −1. Long.toUnsignedString prints the intended value.
   */
  private long totalRecords_ = 0L;

  /**
   * <code>uint64 total_records = 4;</code>
   *
   * @return The totalRecords.
   */
  @java.lang.Override
  public long getTotalRecords() {
    return totalRecords_;
  }

  public static final int ELIGIBLE_GNSS_RECORDS_FIELD_NUMBER = 5;
  /**
   * Stored with the same unsigned-in-a-long rule as totalRecords_.
   */
  private long eligibleGnssRecords_ = 0L;

  /**
   * <code>uint64 eligible_gnss_records = 5;</code>
   *
   * @return The eligibleGnssRecords.
   */
  @java.lang.Override
  public long getEligibleGnssRecords() {
    return eligibleGnssRecords_;
  }

  public static final int SNAPSHOT_CAPTURE_SEQUENCE_FIELD_NUMBER = 6;
  /**
   * Stored with the same unsigned-in-a-long rule as totalRecords_.
   */
  private long snapshotCaptureSequence_ = 0L;

  /**
   * <code>uint64 snapshot_capture_sequence = 6;</code>
   *
   * @return The snapshotCaptureSequence.
   */
  @java.lang.Override
  public long getSnapshotCaptureSequence() {
    return snapshotCaptureSequence_;
  }

  /**
   * Cache for isInitialized: −1 not yet computed, 1 true, 0 false.
   */
  private byte memoizedIsInitialized = -1;

  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field of this message is required, so the check cannot fail and 1 is stored on the first
    // call. Only 1 is ever written here, so the 0 branch above is never taken.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
    // Writes fields in field-number order. Recording is written whenever its presence bit is set,
    // even if it equals the default. Cursor and counters are skipped at their defaults of empty
    // and zero, so a reader cannot tell an unset counter from one set to 0.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(1, getRecording());
    }
    // Each envelope becomes its own tag-2 length-delimited record; an empty list writes nothing.
    for (int i = 0; i < measurements_.size(); i++) {
      output.writeMessage(2, measurements_.get(i));
    }
    if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(nextCursor_)) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 3, nextCursor_);
    }
    if (totalRecords_ != 0L) {
      output.writeUInt64(4, totalRecords_);
    }
    if (eligibleGnssRecords_ != 0L) {
      output.writeUInt64(5, eligibleGnssRecords_);
    }
    if (snapshotCaptureSequence_ != 0L) {
      output.writeUInt64(6, snapshotCaptureSequence_);
    }
    // Unknown fields kept from parsing are written back last, so a message passed through keeps
    // fields this schema does not define.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize is inherited and starts at −1. The message cannot change after build, so the
    // first computed size is reused by every later call.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getRecording());
    }
    for (int i = 0; i < measurements_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, measurements_.get(i));
    }
    if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(nextCursor_)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, nextCursor_);
    }
    if (totalRecords_ != 0L) {
      // Example: totalRecords_ = 300 costs 1 tag byte plus a 2-byte varint, 3 bytes in all, while
      // a value that reads as negative in Java takes the full 10-byte varint plus the tag.
      size += com.google.protobuf.CodedOutputStream.computeUInt64Size(4, totalRecords_);
    }
    if (eligibleGnssRecords_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeUInt64Size(5, eligibleGnssRecords_);
    }
    if (snapshotCaptureSequence_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeUInt64Size(6, snapshotCaptureSequence_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof telemetry.v2.ReadMeasurementsResponse)) {
      // Other types, including other message classes, fall back to the base class comparison.
      return super.equals(obj);
    }
    telemetry.v2.ReadMeasurementsResponse other = (telemetry.v2.ReadMeasurementsResponse) obj;

    // Presence is compared before content, so an absent recording and one set to its default
    // instance are unequal; this matches writeTo, which writes the latter but not the former.
    if (hasRecording() != other.hasRecording()) return false;
    if (hasRecording()) {
      if (!getRecording().equals(other.getRecording())) return false;
    }
    if (!getMeasurementsList().equals(other.getMeasurementsList())) return false;
    // getNextCursor decodes any stored ByteString, so a String and a byte form of the same text
    // compare equal.
    if (!getNextCursor().equals(other.getNextCursor())) return false;
    if (getTotalRecords() != other.getTotalRecords()) return false;
    if (getEligibleGnssRecords() != other.getEligibleGnssRecords()) return false;
    if (getSnapshotCaptureSequence() != other.getSnapshotCaptureSequence()) return false;
    // Unknown fields count too: two messages with the same known fields but different unparsed
    // extras are unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // memoizedHashCode is inherited and 0 means not computed, so a hash that happens to come out
    // as 0 is recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes in the descriptor, then each field as a prime-weighted field number plus its value
    // hash. Recording and measurements are mixed only when present or non-empty; cursor and
    // counters always are. These follow the same cases as equals, so equal messages get equal
    // hashes.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasRecording()) {
      hash = (37 * hash) + RECORDING_FIELD_NUMBER;
      hash = (53 * hash) + getRecording().hashCode();
    }
    if (getMeasurementsCount() > 0) {
      hash = (37 * hash) + MEASUREMENTS_FIELD_NUMBER;
      hash = (53 * hash) + getMeasurementsList().hashCode();
    }
    hash = (37 * hash) + NEXT_CURSOR_FIELD_NUMBER;
    hash = (53 * hash) + getNextCursor().hashCode();
    hash = (37 * hash) + TOTAL_RECORDS_FIELD_NUMBER;
    // hashLong XORs the high 32 bits into the low 32 bits, as Long.hashCode does.
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(getTotalRecords());
    hash = (37 * hash) + ELIGIBLE_GNSS_RECORDS_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(getEligibleGnssRecords());
    hash = (37 * hash) + SNAPSHOT_CAPTURE_SEQUENCE_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(getSnapshotCaptureSequence());
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload hands its input to PARSER, which fills a fresh Builder. Malformed
   * bytes raise InvalidProtocolBufferException. The library's follow-up initialization check
   * always passes, because isInitialized is always true.
   */
  public static telemetry.v2.ReadMeasurementsResponse parseFrom(java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  /**
   * The registry is forwarded to the nested Recording and Envelope reads and to parseUnknownField
   * in mergeFrom(CodedInputStream), which throws NullPointerException if it is null.
   */
  public static telemetry.v2.ReadMeasurementsResponse parseFrom(
      java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static telemetry.v2.ReadMeasurementsResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static telemetry.v2.ReadMeasurementsResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static telemetry.v2.ReadMeasurementsResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static telemetry.v2.ReadMeasurementsResponse parseFrom(
      byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * Stream overloads go through parseWithIOException, so a failure of the stream itself surfaces
   * as a plain IOException instead of being wrapped.
   */
  public static telemetry.v2.ReadMeasurementsResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static telemetry.v2.ReadMeasurementsResponse parseFrom(
      java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3.parseWithIOException(
        PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can share
   * one stream; returns null when the stream is already at its end.
   */
  public static telemetry.v2.ReadMeasurementsResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static telemetry.v2.ReadMeasurementsResponse parseDelimitedFrom(
      java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(
        PARSER, input, extensionRegistry);
  }

  public static telemetry.v2.ReadMeasurementsResponse parseFrom(
      com.google.protobuf.CodedInputStream input) throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static telemetry.v2.ReadMeasurementsResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3.parseWithIOException(
        PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  /**
   * toBuilder on the default instance returns a plain new Builder, so no merge runs here.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Starts empty and merges prototype in, so the builder receives every non-default field of
   * prototype, and prototype itself is left unchanged.
   */
  public static Builder newBuilder(telemetry.v2.ReadMeasurementsResponse prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @java.lang.Override
  public Builder toBuilder() {
    // mergeFrom would do nothing for the default instance, so a bare Builder is returned directly;
    // any other instance has its non-default fields merged in.
    return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(BuilderParent parent) {
    // A builder with a parent reports its changes upward through onChanged, which is how this
    // message is edited as a field of an enclosing builder.
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Protobuf type {@code telemetry.v2.ReadMeasurementsResponse}
   */
  public static final class Builder extends GeneratedMessageV3.Builder<Builder>
      implements
      telemetry.v2.ReadMeasurementsResponseOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return telemetry.v2.TelemetryV2Proto
          .internal_static_telemetry_v2_ReadMeasurementsResponse_descriptor;
    }

    @java.lang.Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return telemetry.v2.TelemetryV2Proto
          .internal_static_telemetry_v2_ReadMeasurementsResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              telemetry.v2.ReadMeasurementsResponse.class,
              telemetry.v2.ReadMeasurementsResponse.Builder.class);
    }

    // Construct using telemetry.v2.ReadMeasurementsResponse.newBuilder()
    private Builder() {
      // A builder made this way has no parent.
      maybeForceBuilderInitialization();
    }

    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
      // When the library-wide alwaysUseFieldBuilders flag is on, both nested fields switch to
      // field-builder mode at once, so every accessor below takes its field-builder branch from
      // the start.
      if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
        getRecordingFieldBuilder();
        getMeasurementsFieldBuilder();
      }
    }

    @java.lang.Override
    public Builder clear() {
      // Resets every field to its default. A recording field builder is disposed and dropped, so
      // the next access starts again from plain null. A measurements field builder is kept and
      // emptied.
      super.clear();
      bitField0_ = 0;
      recording_ = null;
      if (recordingBuilder_ != null) {
        recordingBuilder_.dispose();
        recordingBuilder_ = null;
      }
      if (measurementsBuilder_ == null) {
        // Sharing the immutable empty list is allowed because bit 0x2 is now clear, so the next
        // add copies the list first.
        measurements_ = java.util.Collections.emptyList();
      } else {
        measurements_ = null;
        measurementsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      nextCursor_ = "";
      totalRecords_ = 0L;
      eligibleGnssRecords_ = 0L;
      snapshotCaptureSequence_ = 0L;
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
      return telemetry.v2.TelemetryV2Proto
          .internal_static_telemetry_v2_ReadMeasurementsResponse_descriptor;
    }

    @java.lang.Override
    public telemetry.v2.ReadMeasurementsResponse getDefaultInstanceForType() {
      return telemetry.v2.ReadMeasurementsResponse.getDefaultInstance();
    }

    @java.lang.Override
    public telemetry.v2.ReadMeasurementsResponse build() {
      // No field is required, so isInitialized is always true and build returns the same result as
      // buildPartial.
      telemetry.v2.ReadMeasurementsResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public telemetry.v2.ReadMeasurementsResponse buildPartial() {
      telemetry.v2.ReadMeasurementsResponse result =
          new telemetry.v2.ReadMeasurementsResponse(this);
      // Repeated fields must be handed over on every build, because the message constructor leaves
      // measurements_ null; singular fields follow.
      buildPartialRepeatedFields(result);
      // A bitField0_ of 0 means no singular field was set, so the defaults from the message's
      // field initializers already match and the copy is skipped.
      if (bitField0_ != 0) {
        buildPartial0(result);
      }
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(telemetry.v2.ReadMeasurementsResponse result) {
      // Hands the list over without copying. The owned ArrayList is wrapped unmodifiable and bit
      // 0x2 cleared, so a later edit on this builder copies the list first instead of changing the
      // built message.
      if (measurementsBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0)) {
          measurements_ = java.util.Collections.unmodifiableList(measurements_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.measurements_ = measurements_;
      } else {
        // In field-builder mode the field builder assembles a list of built envelopes.
        result.measurements_ = measurementsBuilder_.build();
      }
    }

    private void buildPartial0(telemetry.v2.ReadMeasurementsResponse result) {
      // Copies only fields whose builder bit is set. For the scalars no bit goes to the message,
      // which tracks no presence for them; recording's bit becomes the message's 0x1.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // A live recording field builder is built now, so later edits through getRecordingBuilder
        // do not reach this result.
        result.recording_ = recordingBuilder_ == null ? recording_ : recordingBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.nextCursor_ = nextCursor_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.totalRecords_ = totalRecords_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.eligibleGnssRecords_ = eligibleGnssRecords_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.snapshotCaptureSequence_ = snapshotCaptureSequence_;
      }
      // OR keeps any bits the result already has rather than overwriting them.
      result.bitField0_ |= to_bitField0_;
    }

    @java.lang.Override
    public Builder clone() {
      return super.clone();
    }

    @java.lang.Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
      return super.setField(field, value);
    }

    @java.lang.Override
    public Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }

    @java.lang.Override
    public Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }

    @java.lang.Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field, int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }

    @java.lang.Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
      return super.addRepeatedField(field, value);
    }

    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A message of this exact class takes the typed merge below; any other Message goes through
      // the reflective base merge, which requires the same descriptor.
      if (other instanceof telemetry.v2.ReadMeasurementsResponse) {
        return mergeFrom((telemetry.v2.ReadMeasurementsResponse) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(telemetry.v2.ReadMeasurementsResponse other) {
      // Merging the default instance changes nothing, so it returns early without calling
      // onChanged.
      if (other == telemetry.v2.ReadMeasurementsResponse.getDefaultInstance()) return this;
      // Recording merges field by field into any recording already present instead of replacing
      // it.
      if (other.hasRecording()) {
        mergeRecording(other.getRecording());
      }
      // Envelopes from other are appended after this builder's own, never replacing them; for
      // example, 2 here plus 3 in other leaves 5.
      if (measurementsBuilder_ == null) {
        if (!other.measurements_.isEmpty()) {
          // With an empty local list, other's list is shared as is and bit 0x2 cleared, so the
          // first later edit copies it instead of mutating other.
          if (measurements_.isEmpty()) {
            measurements_ = other.measurements_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureMeasurementsIsMutable();
            measurements_.addAll(other.measurements_);
          }
          onChanged();
        }
      } else {
        if (!other.measurements_.isEmpty()) {
          // An empty field builder is disposed and replaced by sharing other's list the same way.
          // It is rebuilt at once only when the global flag requires field builders.
          if (measurementsBuilder_.isEmpty()) {
            measurementsBuilder_.dispose();
            measurementsBuilder_ = null;
            measurements_ = other.measurements_;
            bitField0_ = (bitField0_ & ~0x00000002);
            measurementsBuilder_ =
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders
                    ? getMeasurementsFieldBuilder()
                    : null;
          } else {
            measurementsBuilder_.addAllMessages(other.measurements_);
          }
        }
      }
      // Cursor and counters overwrite only when other holds a non-default value. For example,
      // other.totalRecords = 0 leaves this builder's value as it was, so a merge cannot reset a
      // field to its default.
      if (!other.getNextCursor().isEmpty()) {
        // Copies the raw stored form, String or ByteString, without converting it.
        nextCursor_ = other.nextCursor_;
        bitField0_ |= 0x00000004;
        onChanged();
      }
      if (other.getTotalRecords() != 0L) {
        setTotalRecords(other.getTotalRecords());
      }
      if (other.getEligibleGnssRecords() != 0L) {
        setEligibleGnssRecords(other.getEligibleGnssRecords());
      }
      if (other.getSnapshotCaptureSequence() != 0L) {
        setSnapshotCaptureSequence(other.getSnapshotCaptureSequence());
      }
      // Unknown fields from other are merged in as well, so writeTo keeps emitting them.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // No field is required, so a builder is always complete.
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag packs field number and wire type as number × 8 + type. 10, 18 and 26 are
          // fields 1, 2 and 3, length-delimited; 32, 40 and 48 are fields 4, 5 and 6 as varints.
          // readTag returns 0 at the end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10:
              {
                // Reading into the field builder merges a repeated occurrence of field 1 into what
                // was read earlier instead of replacing it. It also switches recording to
                // field-builder mode.
                input.readMessage(getRecordingFieldBuilder().getBuilder(), extensionRegistry);
                bitField0_ |= 0x00000001;
                break;
              } // case 10
            case 18:
              {
                // Each tag-18 record is one envelope, appended in arrival order even when records
                // for other fields come in between.
                telemetry.v2.Envelope m =
                    input.readMessage(telemetry.v2.Envelope.parser(), extensionRegistry);
                if (measurementsBuilder_ == null) {
                  ensureMeasurementsIsMutable();
                  measurements_.add(m);
                } else {
                  measurementsBuilder_.addMessage(m);
                }
                break;
              } // case 18
            case 26:
              {
                // readStringRequireUtf8 rejects invalid UTF-8 with InvalidProtocolBufferException,
                // so a parsed cursor is always a valid String.
                nextCursor_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000004;
                break;
              } // case 26
            case 32:
              {
                // For scalars the last occurrence wins: tag-32 values 5 then 7 leave 7.
                totalRecords_ = input.readUInt64();
                bitField0_ |= 0x00000008;
                break;
              } // case 32
            case 40:
              {
                eligibleGnssRecords_ = input.readUInt64();
                bitField0_ |= 0x00000010;
                break;
              } // case 40
            case 48:
              {
                snapshotCaptureSequence_ = input.readUInt64();
                bitField0_ |= 0x00000020;
                break;
              } // case 48
            default:
              {
                // Unknown tags are kept in the unknown-field set; a false result means an
                // end-group tag, which ends this message's input.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // unwrapIOException rethrows the underlying IOException when the parse failure came from
        // the stream itself.
        throw e.unwrapIOException();
      } finally {
        // Runs even on failure, so a parent builder hears of the fields read before the error.
        onChanged();
      } // finally
      return this;
    }

    /**
     * Builder bits: 0x1 recording set; 0x2 measurements_ is a private ArrayList this builder may
     * mutate; 0x4 cursor set; 0x8, 0x10 and 0x20 the three counters set. The field bits decide
     * what buildPartial0 copies.
     */
    private int bitField0_;

    private telemetry.v2.Recording recording_;
    /**
     * recording_ and recordingBuilder_ are used one at a time. Once getRecordingFieldBuilder
     * creates the field builder, recording_ is nulled and every accessor reads the field builder
     * instead.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Recording,
        telemetry.v2.Recording.Builder,
        telemetry.v2.RecordingOrBuilder>
        recordingBuilder_;

    /**
     * <code>.telemetry.v2.Recording recording = 1;</code>
     *
     * @return Whether the recording field is set.
     */
    public boolean hasRecording() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.telemetry.v2.Recording recording = 1;</code>
     *
     * @return The recording.
     */
    public telemetry.v2.Recording getRecording() {
      if (recordingBuilder_ == null) {
        return recording_ == null ? telemetry.v2.Recording.getDefaultInstance() : recording_;
      } else {
        // In field-builder mode the nested builder's current state is built into a message.
        return recordingBuilder_.getMessage();
      }
    }
    /**
     * <code>.telemetry.v2.Recording recording = 1;</code>
     */
    public Builder setRecording(telemetry.v2.Recording value) {
      if (recordingBuilder_ == null) {
        // A null Recording is rejected; clearRecording is how the field is unset.
        if (value == null) {
          throw new NullPointerException();
        }
        recording_ = value;
      } else {
        recordingBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Recording recording = 1;</code>
     */
    public Builder setRecording(telemetry.v2.Recording.Builder builderForValue) {
      if (recordingBuilder_ == null) {
        // The given builder is built immediately, so later changes to it do not affect this field.
        recording_ = builderForValue.build();
      } else {
        recordingBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Recording recording = 1;</code>
     */
    public Builder mergeRecording(telemetry.v2.Recording value) {
      if (recordingBuilder_ == null) {
        // Merges only into a recording that is set and is not the shared default instance;
        // otherwise value simply replaces the current one, which skips a field-by-field copy into
        // an empty message.
        if (((bitField0_ & 0x00000001) != 0)
            && recording_ != null
            && recording_ != telemetry.v2.Recording.getDefaultInstance()) {
          // getRecordingBuilder switches to field-builder mode and sets the presence bit itself.
          getRecordingBuilder().mergeFrom(value);
        } else {
          recording_ = value;
        }
      } else {
        recordingBuilder_.mergeFrom(value);
      }
      if (recording_ != null) {
        bitField0_ |= 0x00000001;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.telemetry.v2.Recording recording = 1;</code>
     */
    public Builder clearRecording() {
      bitField0_ = (bitField0_ & ~0x00000001);
      recording_ = null;
      if (recordingBuilder_ != null) {
        // Disposing detaches the field builder from this parent, so a nested builder obtained
        // earlier no longer updates this field.
        recordingBuilder_.dispose();
        recordingBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Recording recording = 1;</code>
     */
    public telemetry.v2.Recording.Builder getRecordingBuilder() {
      // Marks recording present before handing out the nested builder, so even an untouched nested
      // builder makes hasRecording true and gets the recording written.
      bitField0_ |= 0x00000001;
      onChanged();
      return getRecordingFieldBuilder().getBuilder();
    }
    /**
     * <code>.telemetry.v2.Recording recording = 1;</code>
     */
    public telemetry.v2.RecordingOrBuilder getRecordingOrBuilder() {
      if (recordingBuilder_ != null) {
        return recordingBuilder_.getMessageOrBuilder();
      } else {
        return recording_ == null ? telemetry.v2.Recording.getDefaultInstance() : recording_;
      }
    }
    /**
     * <code>.telemetry.v2.Recording recording = 1;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
            telemetry.v2.Recording,
            telemetry.v2.Recording.Builder,
            telemetry.v2.RecordingOrBuilder>
        getRecordingFieldBuilder() {
      if (recordingBuilder_ == null) {
        // The field builder is seeded with the current recording, or with the default instance
        // when none is set.
        recordingBuilder_ =
            new com.google.protobuf.SingleFieldBuilderV3<
                telemetry.v2.Recording,
                telemetry.v2.Recording.Builder,
                telemetry.v2.RecordingOrBuilder>(
                getRecording(), getParentForChildren(), isClean());
        // Nulled so the field builder is the only holder of the value from now on.
        recording_ = null;
      }
      return recordingBuilder_;
    }

    private java.util.List<telemetry.v2.Envelope> measurements_ =
        java.util.Collections.emptyList();

    /**
     * Copy-on-write for the list. While bit 0x2 is clear, the list may be the immutable empty list
     * or one shared with a built message, so it is copied into a new ArrayList before the first
     * change. Without this, add would throw UnsupportedOperationException or change another
     * message's list.
     */
    private void ensureMeasurementsIsMutable() {
      if (!((bitField0_ & 0x00000002) != 0)) {
        measurements_ = new java.util.ArrayList<telemetry.v2.Envelope>(measurements_);
        bitField0_ |= 0x00000002;
      }
    }

    private com.google.protobuf.RepeatedFieldBuilderV3<
            telemetry.v2.Envelope, telemetry.v2.Envelope.Builder, telemetry.v2.EnvelopeOrBuilder>
        measurementsBuilder_;

    /**
     * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
     */
    public java.util.List<telemetry.v2.Envelope> getMeasurementsList() {
      if (measurementsBuilder_ == null) {
        // A read-only view, so callers cannot edit the list behind the ownership bit.
        return java.util.Collections.unmodifiableList(measurements_);
      } else {
        return measurementsBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
     */
    public int getMeasurementsCount() {
      if (measurementsBuilder_ == null) {
        return measurements_.size();
      } else {
        return measurementsBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
     */
    public telemetry.v2.Envelope getMeasurements(int index) {
      if (measurementsBuilder_ == null) {
        return measurements_.get(index);
      } else {
        return measurementsBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
     */
    public Builder setMeasurements(int index, telemetry.v2.Envelope value) {
      if (measurementsBuilder_ == null) {
        // Null elements are rejected before the list is copied.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMeasurementsIsMutable();
        // index must already exist; set throws IndexOutOfBoundsException otherwise.
        measurements_.set(index, value);
        onChanged();
      } else {
        measurementsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
     */
    public Builder setMeasurements(
        int index, telemetry.v2.Envelope.Builder builderForValue) {
      if (measurementsBuilder_ == null) {
        ensureMeasurementsIsMutable();
        measurements_.set(index, builderForValue.build());
        onChanged();
      } else {
        measurementsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
     */
    public Builder addMeasurements(telemetry.v2.Envelope value) {
      if (measurementsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMeasurementsIsMutable();
        measurements_.add(value);
        onChanged();
      } else {
        measurementsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
     */
    public Builder addMeasurements(int index, telemetry.v2.Envelope value) {
      if (measurementsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMeasurementsIsMutable();
        // Inserts before the element at index; index may equal the count, which appends.
        measurements_.add(index, value);
        onChanged();
      } else {
        measurementsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
     */
    public Builder addMeasurements(telemetry.v2.Envelope.Builder builderForValue) {
      if (measurementsBuilder_ == null) {
        ensureMeasurementsIsMutable();
        measurements_.add(builderForValue.build());
        onChanged();
      } else {
        measurementsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
     */
    public Builder addMeasurements(int index, telemetry.v2.Envelope.Builder builderForValue) {
      if (measurementsBuilder_ == null) {
        ensureMeasurementsIsMutable();
        measurements_.add(index, builderForValue.build());
        onChanged();
      } else {
        measurementsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
     */
    public Builder addAllMeasurements(Iterable<? extends telemetry.v2.Envelope> values) {
      if (measurementsBuilder_ == null) {
        ensureMeasurementsIsMutable();
        // Values are appended in iteration order after the existing elements.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(values, measurements_);
        onChanged();
      } else {
        measurementsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
     */
    public Builder clearMeasurements() {
      if (measurementsBuilder_ == null) {
        // Falling back to the shared empty list and clearing bit 0x2 avoids allocating until the
        // next add.
        measurements_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        measurementsBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
     */
    public Builder removeMeasurements(int index) {
      if (measurementsBuilder_ == null) {
        ensureMeasurementsIsMutable();
        // Shifts later elements down by one; removing index 0 of 3 leaves the former elements 1
        // and 2 at 0 and 1.
        measurements_.remove(index);
        onChanged();
      } else {
        measurementsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
     */
    public telemetry.v2.Envelope.Builder getMeasurementsBuilder(int index) {
      // Switches measurements to field-builder mode for the rest of this builder's life; edits
      // through the returned nested builder show up in the next build.
      return getMeasurementsFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
     */
    public telemetry.v2.EnvelopeOrBuilder getMeasurementsOrBuilder(int index) {
      if (measurementsBuilder_ == null) {
        return measurements_.get(index);
      } else {
        return measurementsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
     */
    public java.util.List<? extends telemetry.v2.EnvelopeOrBuilder>
        getMeasurementsOrBuilderList() {
      if (measurementsBuilder_ != null) {
        return measurementsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(measurements_);
      }
    }
    /**
     * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
     */
    public telemetry.v2.Envelope.Builder addMeasurementsBuilder() {
      // Appends a default envelope and returns its builder; the element exists even if the caller
      // never sets anything on it.
      return getMeasurementsFieldBuilder()
          .addBuilder(telemetry.v2.Envelope.getDefaultInstance());
    }
    /**
     * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
     */
    public telemetry.v2.Envelope.Builder addMeasurementsBuilder(int index) {
      return getMeasurementsFieldBuilder()
          .addBuilder(index, telemetry.v2.Envelope.getDefaultInstance());
    }
    /**
     * <code>repeated .telemetry.v2.Envelope measurements = 2;</code>
     */
    public java.util.List<telemetry.v2.Envelope.Builder> getMeasurementsBuilderList() {
      return getMeasurementsFieldBuilder().getBuilderList();
    }

    private com.google.protobuf.RepeatedFieldBuilderV3<
            telemetry.v2.Envelope, telemetry.v2.Envelope.Builder, telemetry.v2.EnvelopeOrBuilder>
        getMeasurementsFieldBuilder() {
      if (measurementsBuilder_ == null) {
        // Takes over the current list and passes along whether this builder owns it, so the field
        // builder copies a shared list before changing it. measurements_ is then nulled, so only
        // the field builder holds the elements.
        measurementsBuilder_ =
            new com.google.protobuf.RepeatedFieldBuilderV3<
                telemetry.v2.Envelope,
                telemetry.v2.Envelope.Builder,
                telemetry.v2.EnvelopeOrBuilder>(
                measurements_,
                ((bitField0_ & 0x00000002) != 0),
                getParentForChildren(),
                isClean());
        measurements_ = null;
      }
      return measurementsBuilder_;
    }

    /**
     * Like the message's field, holds a String or a ByteString and converts on demand in the
     * getters below.
     */
    private Object nextCursor_ = "";

    /**
     * <code>string next_cursor = 3;</code>
     *
     * @return The nextCursor.
     */
    public String getNextCursor() {
      Object ref = nextCursor_;
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        nextCursor_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string next_cursor = 3;</code>
     *
     * @return The bytes for nextCursor.
     */
    public com.google.protobuf.ByteString getNextCursorBytes() {
      Object ref = nextCursor_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        nextCursor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string next_cursor = 3;</code>
     *
     * @param value The nextCursor to set.
     * @return This builder for chaining.
     */
    public Builder setNextCursor(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      nextCursor_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>string next_cursor = 3;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearNextCursor() {
      // The default instance's cursor is the empty string, so this resets the value and clears bit
      // 0x4.
      nextCursor_ = getDefaultInstance().getNextCursor();
      bitField0_ = (bitField0_ & ~0x00000004);
      onChanged();
      return this;
    }
    /**
     * <code>string next_cursor = 3;</code>
     *
     * @param value The bytes for nextCursor to set.
     * @return This builder for chaining.
     */
    public Builder setNextCursorBytes(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Bytes that are not valid UTF-8 are rejected with IllegalArgumentException, so
      // getNextCursor can always decode what is stored.
      checkByteStringIsUtf8(value);
      nextCursor_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

    private long totalRecords_;

    /**
     * <code>uint64 total_records = 4;</code>
     *
     * @return The totalRecords.
     */
    @java.lang.Override
    public long getTotalRecords() {
      return totalRecords_;
    }
    /**
     * <code>uint64 total_records = 4;</code>
     *
     * @param value The totalRecords to set.
     * @return This builder for chaining.
     */
    public Builder setTotalRecords(long value) {
      // Any long is accepted, and negative values stand for unsigned values of 2^63 and above.
      // Setting 0 still marks bit 0x8, but buildPartial0 then copies the same 0 the message would
      // hold anyway.
      totalRecords_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 total_records = 4;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearTotalRecords() {
      // Clearing the bit makes buildPartial0 skip the field, so the message keeps its 0 default.
      bitField0_ = (bitField0_ & ~0x00000008);
      totalRecords_ = 0L;
      onChanged();
      return this;
    }

    private long eligibleGnssRecords_;

    /**
     * <code>uint64 eligible_gnss_records = 5;</code>
     *
     * @return The eligibleGnssRecords.
     */
    @java.lang.Override
    public long getEligibleGnssRecords() {
      return eligibleGnssRecords_;
    }
    /**
     * <code>uint64 eligible_gnss_records = 5;</code>
     *
     * @param value The eligibleGnssRecords to set.
     * @return This builder for chaining.
     */
    public Builder setEligibleGnssRecords(long value) {
      eligibleGnssRecords_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 eligible_gnss_records = 5;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearEligibleGnssRecords() {
      bitField0_ = (bitField0_ & ~0x00000010);
      eligibleGnssRecords_ = 0L;
      onChanged();
      return this;
    }

    private long snapshotCaptureSequence_;

    /**
     * <code>uint64 snapshot_capture_sequence = 6;</code>
     *
     * @return The snapshotCaptureSequence.
     */
    @java.lang.Override
    public long getSnapshotCaptureSequence() {
      return snapshotCaptureSequence_;
    }
    /**
     * <code>uint64 snapshot_capture_sequence = 6;</code>
     *
     * @param value The snapshotCaptureSequence to set.
     * @return This builder for chaining.
     */
    public Builder setSnapshotCaptureSequence(long value) {
      snapshotCaptureSequence_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 snapshot_capture_sequence = 6;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearSnapshotCaptureSequence() {
      bitField0_ = (bitField0_ & ~0x00000020);
      snapshotCaptureSequence_ = 0L;
      onChanged();
      return this;
    }

    @java.lang.Override
    public final Builder setUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Replaces the whole unknown-field set rather than merging into it.
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }
  }

  /**
   * Shared empty message returned by getDefaultInstance; toBuilder and mergeFrom recognise it by
   * identity to skip work.
   */
  private static final telemetry.v2.ReadMeasurementsResponse DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new telemetry.v2.ReadMeasurementsResponse();
  }

  public static telemetry.v2.ReadMeasurementsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The single parser behind every parseFrom overload and getParserForType.
   */
  private static final com.google.protobuf.Parser<ReadMeasurementsResponse> PARSER =
      new com.google.protobuf.AbstractParser<ReadMeasurementsResponse>() {
        @java.lang.Override
        public ReadMeasurementsResponse parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          // A fresh builder per call means concurrent parses share no mutable state.
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Each failure path attaches the fields read before the error as the unfinished
            // message, so callers can inspect a partial result.
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (com.google.protobuf.UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
          } catch (java.io.IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
          }
          // buildPartial skips the initialization check, which the library's parseFrom applies
          // afterwards.
          return builder.buildPartial();
        }
      };

  public static com.google.protobuf.Parser<ReadMeasurementsResponse> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<ReadMeasurementsResponse> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public telemetry.v2.ReadMeasurementsResponse getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
}
