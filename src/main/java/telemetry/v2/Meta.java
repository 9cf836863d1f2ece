/*
 * Holds the timing and origin metadata of one telemetry record as a read-only protobuf message,
 * along with a mutable Builder that fills it. A Builder is filled by setters, by mergeFrom of
 * another Meta, or by parsing the wire format tag by tag. buildPartial then copies the fields
 * whose builder bits are set into a new Meta and translates those bits into the message's smaller
 * presence mask. Meta serializes in field-number order. It skips implicit-presence fields that
 * hold their default and optional fields whose presence bit is clear. Size and hash are computed
 * once and memoized, and the static PARSER drives every parseFrom overload through a fresh
 * Builder.
 */
package telemetry.v2;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.UnknownFieldSet;

/**
 * Scalar and enum fields without the optional keyword have implicit presence: a zero or empty
 * value reads the same as unset and is not written. Fields 4, 5, 6, 10 and 11 have explicit
 * presence tracked in bitField0_, so a field explicitly set to zero still differs from one never
 * set.
 */
public final class Meta extends GeneratedMessageV3 implements MetaOrBuilder {
  private static final long serialVersionUID = 0L;
  /**
   * Presence mask for the explicit-presence fields only: 0x1 measured_at, 0x2 received_at, 0x4
   * received_elapsed_ns, 0x8 fallback_reason, 0x10 measured_elapsed_ns. Builder.buildPartial0
   * fills it; the builder itself uses a wider one-bit-per-field layout, so the two masks must not
   * be mixed.
   */
  private int bitField0_;
  /**
   * Called from Builder.buildPartial; fields start at their initializer defaults and buildPartial0
   * then copies in only the fields the builder marked as set.
   */
  private Meta(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Produces the all-default message behind DEFAULT_INSTANCE and newInstance; the two Instant
   * fields stay null, so their getters fall back to Instant's default instance.
   */
  private Meta() {
    source_ = 0;
    sourceEpoch_ = "";
    timeSource_ = 0;
    relation_ = 0;
    fallbackReason_ = "";
  }

  /**
   * Hook the base class calls reflectively to create an empty Meta; the parameter is unused.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new Meta();
  }

  /**
   * Static descriptor from TelemetryV2Proto describing this message's fields; hashCode mixes it in
   * so the message type contributes to every hash.
   */
  public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
    return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_Meta_descriptor;
  }

  @Override
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the shared accessor table to Meta and Builder on first use so reflective get and set
    // by FieldDescriptor can find the right methods.
    return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_Meta_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Meta.class, Meta.Builder.class);
  }

  public static final int SOURCE_FIELD_NUMBER = 1;
  /**
   * Raw wire number of the Source enum, stored as an int so a number with no matching constant
   * survives parsing and re-serialization unchanged.
   */
  private int source_ = 0;
  /**
   * <code>.telemetry.v2.Source source = 1;</code>
   * @return The enum numeric value on the wire for source.
   */
  @Override public int getSourceValue() {
    return source_;
  }
  /**
   * <code>.telemetry.v2.Source source = 1;</code>
   * @return The source.
   */
  @Override public Source getSource() {
    // forNumber returns null for a number with no matching constant; that case maps to
    // UNRECOGNIZED, while getSourceValue still exposes the raw number.
    Source result = Source.forNumber(source_);
    return result == null ? Source.UNRECOGNIZED : result;
  }

  public static final int SOURCE_EPOCH_FIELD_NUMBER = 2;
  @SuppressWarnings("serial")
  private volatile Object sourceEpoch_ = "";
  /**
   * <code>string source_epoch = 2;</code>
   * @return The sourceEpoch.
   */
  @Override
  public String getSourceEpoch() {
    // Reads the field once into a local so a concurrent swap between the String and ByteString
    // forms cannot change the type between the instanceof check and the cast.
    Object ref = sourceEpoch_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      // Caches the decoded String so later calls skip decoding; both forms carry the same text, so
      // replacing one with the other never changes the observable value.
      sourceEpoch_ = s;
      return s;
    }
  }
  /**
   * <code>string source_epoch = 2;</code>
   * @return The bytes for sourceEpoch.
   */
  @Override
  public com.google.protobuf.ByteString
      getSourceEpochBytes() {
    Object ref = sourceEpoch_;
    if (ref instanceof String) {
      // Encodes once and caches the bytes; writeString and computeStringSize accept either form,
      // so serialization works whichever form is cached.
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      sourceEpoch_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int SOURCE_SEQUENCE_FIELD_NUMBER = 3;
  /**
   * Implicit presence: 0 is both the default and what an unset field reads as, so writeTo omits it
   * and equals cannot tell an explicit 0 from unset.
   */
  private long sourceSequence_ = 0L;
  /**
   * <code>int64 source_sequence = 3;</code>
   * @return The sourceSequence.
   */
  @Override
  public long getSourceSequence() {
    return sourceSequence_;
  }

  public static final int MEASURED_AT_FIELD_NUMBER = 4;
  /**
   * Null until set; getters substitute Instant's default instance, and presence is decided by bit
   * 0x1 in bitField0_, not by whether this reference is null.
   */
  private telemetry.v2.Instant measuredAt_;
  /**
   * <code>.telemetry.v2.Instant measured_at = 4;</code>
   * @return Whether the measuredAt field is set.
   */
  @Override
  public boolean hasMeasuredAt() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.telemetry.v2.Instant measured_at = 4;</code>
   * @return The measuredAt.
   */
  @Override
  public telemetry.v2.Instant getMeasuredAt() {
    // Never returns null: an absent field reads as Instant's default instance, so callers must use
    // hasMeasuredAt to tell an absent field from a present all-default Instant.
    return measuredAt_ == null ? telemetry.v2.Instant.getDefaultInstance() : measuredAt_;
  }
  /**
   * <code>.telemetry.v2.Instant measured_at = 4;</code>
   */
  @Override
  public telemetry.v2.InstantOrBuilder getMeasuredAtOrBuilder() {
    // Same fallback as getMeasuredAt; on the message the read-only view and the message are the
    // same object.
    return measuredAt_ == null ? telemetry.v2.Instant.getDefaultInstance() : measuredAt_;
  }

  public static final int RECEIVED_AT_FIELD_NUMBER = 5;
  private telemetry.v2.Instant receivedAt_;
  /**
   * <code>.telemetry.v2.Instant received_at = 5;</code>
   * @return Whether the receivedAt field is set.
   */
  @Override
  public boolean hasReceivedAt() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>.telemetry.v2.Instant received_at = 5;</code>
   * @return The receivedAt.
   */
  @Override
  public telemetry.v2.Instant getReceivedAt() {
    // Never returns null; use hasReceivedAt to tell an absent field from a present default
    // Instant.
    return receivedAt_ == null ? telemetry.v2.Instant.getDefaultInstance() : receivedAt_;
  }
  /**
   * <code>.telemetry.v2.Instant received_at = 5;</code>
   */
  @Override
  public telemetry.v2.InstantOrBuilder getReceivedAtOrBuilder() {
    return receivedAt_ == null ? telemetry.v2.Instant.getDefaultInstance() : receivedAt_;
  }

  public static final int RECEIVED_ELAPSED_NS_FIELD_NUMBER = 6;
  /**
   * Declared optional, so presence is bit 0x4: an explicitly set 0 is still written, compared and
   * hashed, unlike source_sequence or time_epoch.
   */
  private long receivedElapsedNs_ = 0L;
  /**
   * <code>optional int64 received_elapsed_ns = 6;</code>
   * @return Whether the receivedElapsedNs field is set.
   */
  @Override
  public boolean hasReceivedElapsedNs() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional int64 received_elapsed_ns = 6;</code>
   * @return The receivedElapsedNs.
   */
  @Override
  public long getReceivedElapsedNs() {
    return receivedElapsedNs_;
  }

  public static final int TIME_SOURCE_FIELD_NUMBER = 7;
  /**
   * Raw TimeSource wire number; writeTo skips it when it equals TIME_SOURCE_UNSPECIFIED's number.
   */
  private int timeSource_ = 0;
  /**
   * <code>.telemetry.v2.TimeSource time_source = 7;</code>
   * @return The enum numeric value on the wire for timeSource.
   */
  @Override public int getTimeSourceValue() {
    return timeSource_;
  }
  /**
   * <code>.telemetry.v2.TimeSource time_source = 7;</code>
   * @return The timeSource.
   */
  @Override public TimeSource getTimeSource() {
    // Unknown numbers map to UNRECOGNIZED here while getTimeSourceValue keeps the raw value.
    TimeSource result = TimeSource.forNumber(timeSource_);
    return result == null ? TimeSource.UNRECOGNIZED : result;
  }

  public static final int TIME_EPOCH_FIELD_NUMBER = 8;
  /**
   * Implicit-presence int64: a value of 0 is not written and equals treats it as unset.
   */
  private long timeEpoch_ = 0L;
  /**
   * <code>int64 time_epoch = 8;</code>
   * @return The timeEpoch.
   */
  @Override
  public long getTimeEpoch() {
    return timeEpoch_;
  }

  public static final int RELATION_FIELD_NUMBER = 9;
  /**
   * Raw TimingRelation wire number, kept as an int for the same round-trip reason as source_.
   */
  private int relation_ = 0;
  /**
   * <code>.telemetry.v2.TimingRelation relation = 9;</code>
   * @return The enum numeric value on the wire for relation.
   */
  @Override public int getRelationValue() {
    return relation_;
  }
  /**
   * <code>.telemetry.v2.TimingRelation relation = 9;</code>
   * @return The relation.
   */
  @Override public TimingRelation getRelation() {
    // A number with no TimingRelation constant is reported as UNRECOGNIZED rather than null.
    TimingRelation result = TimingRelation.forNumber(relation_);
    return result == null ? TimingRelation.UNRECOGNIZED : result;
  }

  public static final int FALLBACK_REASON_FIELD_NUMBER = 10;
  @SuppressWarnings("serial")
  private volatile Object fallbackReason_ = "";
  /**
   * <code>optional string fallback_reason = 10;</code>
   * @return Whether the fallbackReason field is set.
   */
  @Override
  public boolean hasFallbackReason() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>optional string fallback_reason = 10;</code>
   * @return The fallbackReason.
   */
  @Override
  public String getFallbackReason() {
    // Single read into a local keeps the type check and the cast consistent under concurrent
    // caching.
    Object ref = fallbackReason_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      fallbackReason_ = s;
      return s;
    }
  }
  /**
   * <code>optional string fallback_reason = 10;</code>
   * @return The bytes for fallbackReason.
   */
  @Override
  public com.google.protobuf.ByteString
      getFallbackReasonBytes() {
    // Converts to UTF-8 bytes once and caches them for later serialization.
    Object ref = fallbackReason_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      fallbackReason_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int MEASURED_ELAPSED_NS_FIELD_NUMBER = 11;
  /**
   * Optional int64 with presence bit 0x10, so 0 can be sent deliberately and still be told apart
   * from absent.
   */
  private long measuredElapsedNs_ = 0L;
  /**
   * <code>optional int64 measured_elapsed_ns = 11;</code>
   * @return Whether the measuredElapsedNs field is set.
   */
  @Override
  public boolean hasMeasuredElapsedNs() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>optional int64 measured_elapsed_ns = 11;</code>
   * @return The measuredElapsedNs.
   */
  @Override
  public long getMeasuredElapsedNs() {
    return measuredElapsedNs_;
  }

  /**
   * -1 means not yet checked, 1 means initialized; Meta has no required fields, so the first call
   * stores 1 and every later call returns true from the cache.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Fields go out in ascending field-number order. Implicit-presence fields are skipped at their
    // default, so an all-default Meta serializes to nothing but its unknown fields.
    if (source_ != Source.SOURCE_UNSPECIFIED.getNumber()) {
      output.writeEnum(1, source_);
    }
    // isStringEmpty handles both the String and ByteString forms of the field, so no conversion is
    // forced just to test emptiness.
    if (!GeneratedMessageV3.isStringEmpty(sourceEpoch_)) {
      GeneratedMessageV3.writeString(output, 2, sourceEpoch_);
    }
    if (sourceSequence_ != 0L) {
      output.writeInt64(3, sourceSequence_);
    }
    // Bit 0x1 alone decides whether tag 4 is written; getMeasuredAt supplies Instant's default
    // instance if the reference is null.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(4, getMeasuredAt());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(5, getReceivedAt());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeInt64(6, receivedElapsedNs_);
    }
    if (timeSource_ != TimeSource.TIME_SOURCE_UNSPECIFIED.getNumber()) {
      output.writeEnum(7, timeSource_);
    }
    if (timeEpoch_ != 0L) {
      output.writeInt64(8, timeEpoch_);
    }
    if (relation_ != TimingRelation.TIMING_RELATION_UNSPECIFIED.getNumber()) {
      output.writeEnum(9, relation_);
    }
    // Presence bit rather than emptiness, so a set empty fallback reason is still emitted with a
    // zero length.
    if (((bitField0_ & 0x00000008) != 0)) {
      GeneratedMessageV3.writeString(output, 10, fallbackReason_);
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      output.writeInt64(11, measuredElapsedNs_);
    }
    // Unknown fields kept from parsing are appended last, so data from fields this schema does not
    // know is passed through.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize -1 means not computed; the first result is reused. Each branch below must
    // mirror the matching write in writeTo, or embedding this message with a length prefix would
    // go wrong. Example: source_ = 1 costs 1 tag byte plus 1 varint byte = 2, sourceSequence_ =
    // 300 costs 1 + 2 = 3, and a negative int64 always takes a 10-byte varint.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (source_ != Source.SOURCE_UNSPECIFIED.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(1, source_);
    }
    if (!GeneratedMessageV3.isStringEmpty(sourceEpoch_)) {
      size += GeneratedMessageV3.computeStringSize(2, sourceEpoch_);
    }
    if (sourceSequence_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(3, sourceSequence_);
    }
    // Embedded messages add a tag, a varint length and the nested message's own serialized size.
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream.computeMessageSize(4, getMeasuredAt());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += CodedOutputStream.computeMessageSize(5, getReceivedAt());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += CodedOutputStream
        .computeInt64Size(6, receivedElapsedNs_);
    }
    if (timeSource_ != TimeSource.TIME_SOURCE_UNSPECIFIED.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(7, timeSource_);
    }
    if (timeEpoch_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(8, timeEpoch_);
    }
    if (relation_ != TimingRelation.TIMING_RELATION_UNSPECIFIED.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(9, relation_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += GeneratedMessageV3.computeStringSize(10, fallbackReason_);
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      size += CodedOutputStream
        .computeInt64Size(11, measuredElapsedNs_);
    }
    // Unknown fields are counted too, matching their write at the end of writeTo.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Identity shortcut; an object that is not a Meta falls back to the base class comparison.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof Meta)) {
      return super.equals(obj);
    }
    Meta other = (Meta) obj;

    // Enums compare raw numbers, so two unrecognized values are equal only if their numbers match.
    if (source_ != other.source_) return false;
    if (!getSourceEpoch()
        .equals(other.getSourceEpoch())) return false;
    if (getSourceSequence()
        != other.getSourceSequence()) return false;
    // Presence must match first; values are compared only when both sides have the field,
    // mirroring how hashCode only mixes in present optional fields.
    if (hasMeasuredAt() != other.hasMeasuredAt()) return false;
    if (hasMeasuredAt()) {
      if (!getMeasuredAt()
          .equals(other.getMeasuredAt())) return false;
    }
    if (hasReceivedAt() != other.hasReceivedAt()) return false;
    if (hasReceivedAt()) {
      if (!getReceivedAt()
          .equals(other.getReceivedAt())) return false;
    }
    if (hasReceivedElapsedNs() != other.hasReceivedElapsedNs()) return false;
    if (hasReceivedElapsedNs()) {
      if (getReceivedElapsedNs()
          != other.getReceivedElapsedNs()) return false;
    }
    if (timeSource_ != other.timeSource_) return false;
    if (getTimeEpoch()
        != other.getTimeEpoch()) return false;
    if (relation_ != other.relation_) return false;
    if (hasFallbackReason() != other.hasFallbackReason()) return false;
    if (hasFallbackReason()) {
      if (!getFallbackReason()
          .equals(other.getFallbackReason())) return false;
    }
    if (hasMeasuredElapsedNs() != other.hasMeasuredElapsedNs()) return false;
    if (hasMeasuredElapsedNs()) {
      if (getMeasuredElapsedNs()
          != other.getMeasuredElapsedNs()) return false;
    }
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unknown data are not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks the hash as not computed, so a hash that happens to be 0 is recomputed on each call
    // but stays correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Each field mixes in its field number with multiplier 37 and its value with 53, so the same
    // value in different fields shifts the hash differently. Optional fields contribute only when
    // present, which keeps the hash consistent with equals.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + SOURCE_FIELD_NUMBER;
    hash = (53 * hash) + source_;
    hash = (37 * hash) + SOURCE_EPOCH_FIELD_NUMBER;
    hash = (53 * hash) + getSourceEpoch().hashCode();
    hash = (37 * hash) + SOURCE_SEQUENCE_FIELD_NUMBER;
    // hashLong folds the 64-bit value into an int so both halves affect the hash.
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getSourceSequence());
    if (hasMeasuredAt()) {
      hash = (37 * hash) + MEASURED_AT_FIELD_NUMBER;
      hash = (53 * hash) + getMeasuredAt().hashCode();
    }
    if (hasReceivedAt()) {
      hash = (37 * hash) + RECEIVED_AT_FIELD_NUMBER;
      hash = (53 * hash) + getReceivedAt().hashCode();
    }
    if (hasReceivedElapsedNs()) {
      hash = (37 * hash) + RECEIVED_ELAPSED_NS_FIELD_NUMBER;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getReceivedElapsedNs());
    }
    hash = (37 * hash) + TIME_SOURCE_FIELD_NUMBER;
    hash = (53 * hash) + timeSource_;
    hash = (37 * hash) + TIME_EPOCH_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getTimeEpoch());
    hash = (37 * hash) + RELATION_FIELD_NUMBER;
    hash = (53 * hash) + relation_;
    if (hasFallbackReason()) {
      hash = (37 * hash) + FALLBACK_REASON_FIELD_NUMBER;
      hash = (53 * hash) + getFallbackReason().hashCode();
    }
    if (hasMeasuredElapsedNs()) {
      hash = (37 * hash) + MEASURED_ELAPSED_NS_FIELD_NUMBER;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getMeasuredElapsedNs());
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * In-memory inputs go straight to PARSER; malformed or truncated data throws
   * InvalidProtocolBufferException.
   */
  public static Meta parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Meta parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Meta parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Meta parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Meta parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Meta parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream inputs go through parseWithIOException so failures of the stream itself surface as
   * IOException.
   */
  public static Meta parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static Meta parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be
   * written back to back on one stream.
   */
  public static Meta parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }
  public static Meta parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static Meta parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static Meta parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // toBuilder on DEFAULT_INSTANCE returns an empty Builder without any merge.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Meta prototype) {
    // Starts empty and then merges, so the prototype's non-default implicit fields, its present
    // optional fields and its unknown fields are copied.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it skips mergeFrom; any other message is merged
    // into a fresh builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is used by onChanged, so an enclosing builder learns when this nested builder
    // changes.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code telemetry.v2.Meta}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:telemetry.v2.Meta)
      MetaOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_Meta_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_Meta_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Meta.class, Meta.Builder.class);
    }

    // Construct using telemetry.v2.Meta.newBuilder()
    private Builder() {
      // No parent: changes are tracked only locally.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When the base-class flag alwaysUseFieldBuilders is set, both nested Instant builders are
     * created up front instead of on first use.
     */
    private void maybeForceBuilderInitialization() {
      if (Meta.alwaysUseFieldBuilders) {
        getMeasuredAtFieldBuilder();
        getReceivedAtFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Resets every field and the presence mask to defaults; nested field builders are disposed
      // and dropped so the next access starts from a plain value again.
      super.clear();
      bitField0_ = 0;
      source_ = 0;
      sourceEpoch_ = "";
      sourceSequence_ = 0L;
      measuredAt_ = null;
      if (measuredAtBuilder_ != null) {
        measuredAtBuilder_.dispose();
        measuredAtBuilder_ = null;
      }
      receivedAt_ = null;
      if (receivedAtBuilder_ != null) {
        receivedAtBuilder_.dispose();
        receivedAtBuilder_ = null;
      }
      receivedElapsedNs_ = 0L;
      timeSource_ = 0;
      timeEpoch_ = 0L;
      relation_ = 0;
      fallbackReason_ = "";
      measuredElapsedNs_ = 0L;
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_Meta_descriptor;
    }

    @Override
    public Meta getDefaultInstanceForType() {
      return Meta.getDefaultInstance();
    }

    @Override
    public Meta build() {
      // Meta's isInitialized has no required fields to check, so build never throws here and
      // returns the same result as buildPartial.
      Meta result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public Meta buildPartial() {
      // Returns a fresh Meta on each call. Fields not marked in bitField0_ keep Meta's initializer
      // defaults, and an empty mask skips the copy entirely. onBuilt lets the base class record
      // that a message was produced.
      Meta result = new Meta(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * Translates the builder's per-field bits into the message's explicit-presence bits. For
     * example, builder bits 0x008 (measured_at) and 0x200 (fallback_reason) become message bits
     * 0x1 and 0x8, so a builder mask of 0x208 yields 0x9. Implicit-presence fields copy their
     * values but set no message bit.
     */
    private void buildPartial0(Meta result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.source_ = source_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // Strings are copied by reference in whichever form, String or ByteString, the builder
        // currently holds.
        result.sourceEpoch_ = sourceEpoch_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.sourceSequence_ = sourceSequence_;
      }
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000008) != 0)) {
        // When a field builder is in use the value lives there and build() snapshots it; otherwise
        // the plain reference is copied.
        result.measuredAt_ = measuredAtBuilder_ == null
            ? measuredAt_
            : measuredAtBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.receivedAt_ = receivedAtBuilder_ == null
            ? receivedAt_
            : receivedAtBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.receivedElapsedNs_ = receivedElapsedNs_;
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.timeSource_ = timeSource_;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        result.timeEpoch_ = timeEpoch_;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        result.relation_ = relation_;
      }
      if (((from_bitField0_ & 0x00000200) != 0)) {
        result.fallbackReason_ = fallbackReason_;
        to_bitField0_ |= 0x00000008;
      }
      if (((from_bitField0_ & 0x00000400) != 0)) {
        result.measuredElapsedNs_ = measuredElapsedNs_;
        to_bitField0_ |= 0x00000010;
      }
      // ORs into the result's mask instead of assigning; a fresh Meta starts at 0, so the outcome
      // is the translated mask.
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder clone() {
      // Reflective overrides below only delegate to the base class and narrow the return type to
      // Builder for chaining.
      return super.clone();
    }
    @Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A Meta takes the typed merge below; any other message type falls back to the base class's
      // descriptor-driven merge.
      if (other instanceof Meta) {
        return mergeFrom((Meta)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(Meta other) {
      // Merging the shared default instance cannot change anything, so it returns early by
      // identity.
      if (other == Meta.getDefaultInstance()) return this;
      // Implicit-presence fields copy only non-default values: with this builder's source at 3 and
      // other's at 0, source stays 3, so a merge can never reset such a field to its default.
      if (other.source_ != 0) {
        setSourceValue(other.getSourceValue());
      }
      // Copies the stored form directly instead of calling setSourceEpoch, so a ByteString is not
      // decoded; 0x2 is the builder's source_epoch bit.
      if (!other.getSourceEpoch().isEmpty()) {
        sourceEpoch_ = other.sourceEpoch_;
        bitField0_ |= 0x00000002;
        onChanged();
      }
      if (other.getSourceSequence() != 0L) {
        setSourceSequence(other.getSourceSequence());
      }
      // Nested messages merge field by field through mergeMeasuredAt rather than replacing the
      // existing value.
      if (other.hasMeasuredAt()) {
        mergeMeasuredAt(other.getMeasuredAt());
      }
      if (other.hasReceivedAt()) {
        mergeReceivedAt(other.getReceivedAt());
      }
      if (other.hasReceivedElapsedNs()) {
        setReceivedElapsedNs(other.getReceivedElapsedNs());
      }
      if (other.timeSource_ != 0) {
        setTimeSourceValue(other.getTimeSourceValue());
      }
      if (other.getTimeEpoch() != 0L) {
        setTimeEpoch(other.getTimeEpoch());
      }
      if (other.relation_ != 0) {
        setRelationValue(other.getRelationValue());
      }
      // Optional string: copied whenever present, even when empty, and marked with builder bit
      // 0x200.
      if (other.hasFallbackReason()) {
        fallbackReason_ = other.fallbackReason_;
        bitField0_ |= 0x00000200;
        onChanged();
      }
      if (other.hasMeasuredElapsedNs()) {
        setMeasuredElapsedNs(other.getMeasuredElapsedNs());
      }
      // Unknown fields from other are appended, then one onChanged covers any field that changed
      // without its own notification.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No required fields, so a builder is always ready to build.
      return true;
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected up front, even though this message has no extensions to look
      // up.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag is (field number << 3) | wire type: 8 is field 1 as a varint, 18 is field 2
          // length-delimited (2 << 3 | 2), and 34 is field 4 as an embedded message. A tag of 0
          // means the input is exhausted.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              // Stores the raw enum number even when it matches no Source constant, so it is
              // re-serialized unchanged.
              source_ = input.readEnum();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 18: {
              // Invalid UTF-8 makes the read throw instead of storing undecodable bytes.
              sourceEpoch_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            case 24: {
              sourceSequence_ = input.readInt64();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            case 34: {
              // Parses into the nested builder, so a repeated tag 34 merges into the earlier value
              // instead of replacing it.
              input.readMessage(
                  getMeasuredAtFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            case 42: {
              input.readMessage(
                  getReceivedAtFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000010;
              break;
            } // case 42
            case 48: {
              receivedElapsedNs_ = input.readInt64();
              bitField0_ |= 0x00000020;
              break;
            } // case 48
            case 56: {
              timeSource_ = input.readEnum();
              bitField0_ |= 0x00000040;
              break;
            } // case 56
            case 64: {
              timeEpoch_ = input.readInt64();
              bitField0_ |= 0x00000080;
              break;
            } // case 64
            case 72: {
              relation_ = input.readEnum();
              bitField0_ |= 0x00000100;
              break;
            } // case 72
            case 82: {
              fallbackReason_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000200;
              break;
            } // case 82
            case 88: {
              measuredElapsedNs_ = input.readInt64();
              bitField0_ |= 0x00000400;
              break;
            } // case 88
            default: {
              // Unknown tags are kept in the unknown field set; a false return signals an
              // end-group tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // unwrapIOException rethrows an underlying I/O failure as such instead of as a parse
        // error.
        throw e.unwrapIOException();
      } finally {
        // Runs on both success and failure, so any parent sees fields merged before an error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * One bit per field in field order, 0x1 for source through 0x400 for measured_elapsed_ns. A
     * set bit means the field was written here and buildPartial0 must copy it. Unlike the message
     * mask, it also covers implicit-presence fields.
     */
    private int bitField0_;

    private int source_ = 0;
    /**
     * <code>.telemetry.v2.Source source = 1;</code>
     * @return The enum numeric value on the wire for source.
     */
    @Override public int getSourceValue() {
      return source_;
    }
    /**
     * <code>.telemetry.v2.Source source = 1;</code>
     * @param value The enum numeric value on the wire for source to set.
     * @return This builder for chaining.
     */
    public Builder setSourceValue(int value) {
      // Accepts any int, including numbers with no Source constant, which getSource then reports
      // as UNRECOGNIZED.
      source_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Source source = 1;</code>
     * @return The source.
     */
    @Override
    public Source getSource() {
      Source result = Source.forNumber(source_);
      return result == null ? Source.UNRECOGNIZED : result;
    }
    /**
     * <code>.telemetry.v2.Source source = 1;</code>
     * @param value The source to set.
     * @return This builder for chaining.
     */
    public Builder setSource(Source value) {
      // Null is rejected; the constant's wire number is stored, so getSourceValue and getSource
      // stay in step.
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000001;
      source_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Source source = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearSource() {
      // Clearing the bit makes buildPartial0 skip the field, leaving Meta's default in the result.
      bitField0_ = (bitField0_ & ~0x00000001);
      source_ = 0;
      onChanged();
      return this;
    }

    /**
     * Holds a String or a ByteString like the message field, converted lazily by the getters
     * below.
     */
    private Object sourceEpoch_ = "";
    /**
     * <code>string source_epoch = 2;</code>
     * @return The sourceEpoch.
     */
    public String getSourceEpoch() {
      Object ref = sourceEpoch_;
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        sourceEpoch_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string source_epoch = 2;</code>
     * @return The bytes for sourceEpoch.
     */
    public com.google.protobuf.ByteString
        getSourceEpochBytes() {
      Object ref = sourceEpoch_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        sourceEpoch_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string source_epoch = 2;</code>
     * @param value The sourceEpoch to set.
     * @return This builder for chaining.
     */
    public Builder setSourceEpoch(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      sourceEpoch_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>string source_epoch = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearSourceEpoch() {
      // Resets to the default instance's value and clears the bit, so buildPartial0 leaves the
      // result's default in place.
      sourceEpoch_ = getDefaultInstance().getSourceEpoch();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * <code>string source_epoch = 2;</code>
     * @param value The bytes for sourceEpoch to set.
     * @return This builder for chaining.
     */
    public Builder setSourceEpochBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Rejects bytes that are not valid UTF-8 before storing them, so invalid bytes never reach
      // the stored field.
      checkByteStringIsUtf8(value);
      sourceEpoch_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    /**
     * No initializer needed: Java defaults the long to 0L, the field's proto default.
     */
    private long sourceSequence_ ;
    /**
     * <code>int64 source_sequence = 3;</code>
     * @return The sourceSequence.
     */
    @Override
    public long getSourceSequence() {
      return sourceSequence_;
    }
    /**
     * <code>int64 source_sequence = 3;</code>
     * @param value The sourceSequence to set.
     * @return This builder for chaining.
     */
    public Builder setSourceSequence(long value) {

      // No range check: any long, including negatives, is accepted, and a value of 0 is later
      // omitted on the wire.
      sourceSequence_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>int64 source_sequence = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearSourceSequence() {
      bitField0_ = (bitField0_ & ~0x00000004);
      sourceSequence_ = 0L;
      onChanged();
      return this;
    }

    private telemetry.v2.Instant measuredAt_;
    /**
     * The value lives in measuredAt_ until a nested builder is requested. From then on
     * measuredAtBuilder_ owns it and measuredAt_ stays null, so every accessor checks the field
     * builder first.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Instant, telemetry.v2.Instant.Builder, telemetry.v2.InstantOrBuilder> measuredAtBuilder_;
    /**
     * <code>.telemetry.v2.Instant measured_at = 4;</code>
     * @return Whether the measuredAt field is set.
     */
    public boolean hasMeasuredAt() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>.telemetry.v2.Instant measured_at = 4;</code>
     * @return The measuredAt.
     */
    public telemetry.v2.Instant getMeasuredAt() {
      // Without a field builder, a null plain value reads as Instant's default instance.
      if (measuredAtBuilder_ == null) {
        return measuredAt_ == null ? telemetry.v2.Instant.getDefaultInstance() : measuredAt_;
      } else {
        return measuredAtBuilder_.getMessage();
      }
    }
    /**
     * <code>.telemetry.v2.Instant measured_at = 4;</code>
     */
    public Builder setMeasuredAt(telemetry.v2.Instant value) {
      // Without a field builder, null is rejected here; with one, the value is handed to the field
      // builder.
      if (measuredAtBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        measuredAt_ = value;
      } else {
        measuredAtBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Instant measured_at = 4;</code>
     */
    public Builder setMeasuredAt(
        telemetry.v2.Instant.Builder builderForValue) {
      if (measuredAtBuilder_ == null) {
        // Builds a snapshot immediately, so later changes to builderForValue do not reach this
        // field.
        measuredAt_ = builderForValue.build();
      } else {
        measuredAtBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Instant measured_at = 4;</code>
     */
    public Builder mergeMeasuredAt(telemetry.v2.Instant value) {
      // Merges into the existing value only when it is set and is not the default instance;
      // otherwise the argument simply replaces it, which creates no nested builder for a first
      // set.
      if (measuredAtBuilder_ == null) {
        if (((bitField0_ & 0x00000008) != 0) &&
          measuredAt_ != null &&
          measuredAt_ != telemetry.v2.Instant.getDefaultInstance()) {
          // getMeasuredAtBuilder marks the field present and creates the field builder, moving
          // measuredAt_ into it before merging.
          getMeasuredAtBuilder().mergeFrom(value);
        } else {
          measuredAt_ = value;
        }
      } else {
        measuredAtBuilder_.mergeFrom(value);
      }
      if (measuredAt_ != null) {
        bitField0_ |= 0x00000008;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.telemetry.v2.Instant measured_at = 4;</code>
     */
    public Builder clearMeasuredAt() {
      // Drops both the plain value and any field builder, disposing the latter so it is detached
      // from this builder.
      bitField0_ = (bitField0_ & ~0x00000008);
      measuredAt_ = null;
      if (measuredAtBuilder_ != null) {
        measuredAtBuilder_.dispose();
        measuredAtBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Instant measured_at = 4;</code>
     */
    public telemetry.v2.Instant.Builder getMeasuredAtBuilder() {
      // Marks the field present before returning the nested builder, so asking for it makes
      // hasMeasuredAt true and the field is written even if it stays at its defaults.
      bitField0_ |= 0x00000008;
      onChanged();
      return getMeasuredAtFieldBuilder().getBuilder();
    }
    /**
     * <code>.telemetry.v2.Instant measured_at = 4;</code>
     */
    public telemetry.v2.InstantOrBuilder getMeasuredAtOrBuilder() {
      // With a field builder, returns its live view without building a message.
      if (measuredAtBuilder_ != null) {
        return measuredAtBuilder_.getMessageOrBuilder();
      } else {
        return measuredAt_ == null ?
            telemetry.v2.Instant.getDefaultInstance() : measuredAt_;
      }
    }
    /**
     * <code>.telemetry.v2.Instant measured_at = 4;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Instant, telemetry.v2.Instant.Builder, telemetry.v2.InstantOrBuilder> 
        getMeasuredAtFieldBuilder() {
      // Creates the field builder lazily, seeded with the current value or the default instance
      // and linked to this builder as parent.
      if (measuredAtBuilder_ == null) {
        measuredAtBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            telemetry.v2.Instant, telemetry.v2.Instant.Builder, telemetry.v2.InstantOrBuilder>(
                getMeasuredAt(),
                getParentForChildren(),
                isClean());
        // Ownership moves to the field builder; keeping measuredAt_ as well would leave two copies
        // that could drift apart.
        measuredAt_ = null;
      }
      return measuredAtBuilder_;
    }

    private telemetry.v2.Instant receivedAt_;
    /**
     * Same value-or-field-builder scheme as measured_at, with builder bit 0x10 and message bit
     * 0x2.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Instant, telemetry.v2.Instant.Builder, telemetry.v2.InstantOrBuilder> receivedAtBuilder_;
    /**
     * <code>.telemetry.v2.Instant received_at = 5;</code>
     * @return Whether the receivedAt field is set.
     */
    public boolean hasReceivedAt() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>.telemetry.v2.Instant received_at = 5;</code>
     * @return The receivedAt.
     */
    public telemetry.v2.Instant getReceivedAt() {
      if (receivedAtBuilder_ == null) {
        return receivedAt_ == null ? telemetry.v2.Instant.getDefaultInstance() : receivedAt_;
      } else {
        return receivedAtBuilder_.getMessage();
      }
    }
    /**
     * <code>.telemetry.v2.Instant received_at = 5;</code>
     */
    public Builder setReceivedAt(telemetry.v2.Instant value) {
      if (receivedAtBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Stored directly while no field builder exists; null is rejected just above.
        receivedAt_ = value;
      } else {
        receivedAtBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Instant received_at = 5;</code>
     */
    public Builder setReceivedAt(
        telemetry.v2.Instant.Builder builderForValue) {
      if (receivedAtBuilder_ == null) {
        receivedAt_ = builderForValue.build();
      } else {
        receivedAtBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Instant received_at = 5;</code>
     */
    public Builder mergeReceivedAt(telemetry.v2.Instant value) {
      if (receivedAtBuilder_ == null) {
        if (((bitField0_ & 0x00000010) != 0) &&
          receivedAt_ != null &&
          receivedAt_ != telemetry.v2.Instant.getDefaultInstance()) {
          // Merges field by field into the existing non-default value through a newly created
          // nested builder.
          getReceivedAtBuilder().mergeFrom(value);
        } else {
          receivedAt_ = value;
        }
      } else {
        receivedAtBuilder_.mergeFrom(value);
      }
      if (receivedAt_ != null) {
        bitField0_ |= 0x00000010;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.telemetry.v2.Instant received_at = 5;</code>
     */
    public Builder clearReceivedAt() {
      bitField0_ = (bitField0_ & ~0x00000010);
      receivedAt_ = null;
      if (receivedAtBuilder_ != null) {
        receivedAtBuilder_.dispose();
        receivedAtBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Instant received_at = 5;</code>
     */
    public telemetry.v2.Instant.Builder getReceivedAtBuilder() {
      // Asking for the nested builder alone marks received_at present.
      bitField0_ |= 0x00000010;
      onChanged();
      return getReceivedAtFieldBuilder().getBuilder();
    }
    /**
     * <code>.telemetry.v2.Instant received_at = 5;</code>
     */
    public telemetry.v2.InstantOrBuilder getReceivedAtOrBuilder() {
      if (receivedAtBuilder_ != null) {
        return receivedAtBuilder_.getMessageOrBuilder();
      } else {
        return receivedAt_ == null ?
            telemetry.v2.Instant.getDefaultInstance() : receivedAt_;
      }
    }
    /**
     * <code>.telemetry.v2.Instant received_at = 5;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        telemetry.v2.Instant, telemetry.v2.Instant.Builder, telemetry.v2.InstantOrBuilder> 
        getReceivedAtFieldBuilder() {
      if (receivedAtBuilder_ == null) {
        receivedAtBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            telemetry.v2.Instant, telemetry.v2.Instant.Builder, telemetry.v2.InstantOrBuilder>(
                getReceivedAt(),
                getParentForChildren(),
                isClean());
        // The field builder now owns the value, so receivedAt_ is cleared.
        receivedAt_ = null;
      }
      return receivedAtBuilder_;
    }

    /**
     * Optional: builder bit 0x20 records presence, so setting 0 still marks the field present and
     * it is sent.
     */
    private long receivedElapsedNs_ ;
    /**
     * <code>optional int64 received_elapsed_ns = 6;</code>
     * @return Whether the receivedElapsedNs field is set.
     */
    @Override
    public boolean hasReceivedElapsedNs() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional int64 received_elapsed_ns = 6;</code>
     * @return The receivedElapsedNs.
     */
    @Override
    public long getReceivedElapsedNs() {
      return receivedElapsedNs_;
    }
    /**
     * <code>optional int64 received_elapsed_ns = 6;</code>
     * @param value The receivedElapsedNs to set.
     * @return This builder for chaining.
     */
    public Builder setReceivedElapsedNs(long value) {

      // Any long is accepted, including 0 and negatives, since presence is tracked separately from
      // the value.
      receivedElapsedNs_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>optional int64 received_elapsed_ns = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearReceivedElapsedNs() {
      // Clearing the bit, not just zeroing the value, is what makes the field absent in the built
      // message.
      bitField0_ = (bitField0_ & ~0x00000020);
      receivedElapsedNs_ = 0L;
      onChanged();
      return this;
    }

    private int timeSource_ = 0;
    /**
     * <code>.telemetry.v2.TimeSource time_source = 7;</code>
     * @return The enum numeric value on the wire for timeSource.
     */
    @Override public int getTimeSourceValue() {
      return timeSource_;
    }
    /**
     * <code>.telemetry.v2.TimeSource time_source = 7;</code>
     * @param value The enum numeric value on the wire for timeSource to set.
     * @return This builder for chaining.
     */
    public Builder setTimeSourceValue(int value) {
      // Stores any int; numbers with no TimeSource constant read back as UNRECOGNIZED but keep
      // their raw value on the wire.
      timeSource_ = value;
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.TimeSource time_source = 7;</code>
     * @return The timeSource.
     */
    @Override
    public TimeSource getTimeSource() {
      TimeSource result = TimeSource.forNumber(timeSource_);
      return result == null ? TimeSource.UNRECOGNIZED : result;
    }
    /**
     * <code>.telemetry.v2.TimeSource time_source = 7;</code>
     * @param value The timeSource to set.
     * @return This builder for chaining.
     */
    public Builder setTimeSource(TimeSource value) {
      // Null is rejected before the wire number is stored.
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000040;
      timeSource_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.TimeSource time_source = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearTimeSource() {
      bitField0_ = (bitField0_ & ~0x00000040);
      timeSource_ = 0;
      onChanged();
      return this;
    }

    private long timeEpoch_ ;
    /**
     * <code>int64 time_epoch = 8;</code>
     * @return The timeEpoch.
     */
    @Override
    public long getTimeEpoch() {
      return timeEpoch_;
    }
    /**
     * <code>int64 time_epoch = 8;</code>
     * @param value The timeEpoch to set.
     * @return This builder for chaining.
     */
    public Builder setTimeEpoch(long value) {

      // Implicit presence: setting 0 marks the builder bit, but the built message still omits the
      // value on the wire.
      timeEpoch_ = value;
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <code>int64 time_epoch = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearTimeEpoch() {
      bitField0_ = (bitField0_ & ~0x00000080);
      timeEpoch_ = 0L;
      onChanged();
      return this;
    }

    private int relation_ = 0;
    /**
     * <code>.telemetry.v2.TimingRelation relation = 9;</code>
     * @return The enum numeric value on the wire for relation.
     */
    @Override public int getRelationValue() {
      return relation_;
    }
    /**
     * <code>.telemetry.v2.TimingRelation relation = 9;</code>
     * @param value The enum numeric value on the wire for relation to set.
     * @return This builder for chaining.
     */
    public Builder setRelationValue(int value) {
      // Any int is accepted, as for setSourceValue.
      relation_ = value;
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.TimingRelation relation = 9;</code>
     * @return The relation.
     */
    @Override
    public TimingRelation getRelation() {
      TimingRelation result = TimingRelation.forNumber(relation_);
      return result == null ? TimingRelation.UNRECOGNIZED : result;
    }
    /**
     * <code>.telemetry.v2.TimingRelation relation = 9;</code>
     * @param value The relation to set.
     * @return This builder for chaining.
     */
    public Builder setRelation(TimingRelation value) {
      // Null is rejected; the stored value is the constant's wire number.
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000100;
      relation_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.TimingRelation relation = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearRelation() {
      bitField0_ = (bitField0_ & ~0x00000100);
      relation_ = 0;
      onChanged();
      return this;
    }

    /**
     * String or ByteString form, cached by the getters; presence is tracked by builder bit 0x200,
     * not by content.
     */
    private Object fallbackReason_ = "";
    /**
     * <code>optional string fallback_reason = 10;</code>
     * @return Whether the fallbackReason field is set.
     */
    public boolean hasFallbackReason() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <code>optional string fallback_reason = 10;</code>
     * @return The fallbackReason.
     */
    public String getFallbackReason() {
      Object ref = fallbackReason_;
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        fallbackReason_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string fallback_reason = 10;</code>
     * @return The bytes for fallbackReason.
     */
    public com.google.protobuf.ByteString
        getFallbackReasonBytes() {
      Object ref = fallbackReason_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        fallbackReason_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>optional string fallback_reason = 10;</code>
     * @param value The fallbackReason to set.
     * @return This builder for chaining.
     */
    public Builder setFallbackReason(
        String value) {
      // Null is rejected; an empty string is accepted and still marks the field present.
      if (value == null) { throw new NullPointerException(); }
      fallbackReason_ = value;
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }
    /**
     * <code>optional string fallback_reason = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearFallbackReason() {
      // Restores the default instance's value and clears the presence bit, so the built message
      // reports hasFallbackReason false.
      fallbackReason_ = getDefaultInstance().getFallbackReason();
      bitField0_ = (bitField0_ & ~0x00000200);
      onChanged();
      return this;
    }
    /**
     * <code>optional string fallback_reason = 10;</code>
     * @param value The bytes for fallbackReason to set.
     * @return This builder for chaining.
     */
    public Builder setFallbackReasonBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Rejects invalid UTF-8 before storing, as setSourceEpochBytes does.
      checkByteStringIsUtf8(value);
      fallbackReason_ = value;
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }

    private long measuredElapsedNs_ ;
    /**
     * <code>optional int64 measured_elapsed_ns = 11;</code>
     * @return Whether the measuredElapsedNs field is set.
     */
    @Override
    public boolean hasMeasuredElapsedNs() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <code>optional int64 measured_elapsed_ns = 11;</code>
     * @return The measuredElapsedNs.
     */
    @Override
    public long getMeasuredElapsedNs() {
      return measuredElapsedNs_;
    }
    /**
     * <code>optional int64 measured_elapsed_ns = 11;</code>
     * @param value The measuredElapsedNs to set.
     * @return This builder for chaining.
     */
    public Builder setMeasuredElapsedNs(long value) {

      // Bit 0x400 becomes message bit 0x10 in buildPartial0, so even 0 is carried as present.
      measuredElapsedNs_ = value;
      bitField0_ |= 0x00000400;
      onChanged();
      return this;
    }
    /**
     * <code>optional int64 measured_elapsed_ns = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearMeasuredElapsedNs() {
      // Clears presence and zeroes the value.
      bitField0_ = (bitField0_ & ~0x00000400);
      measuredElapsedNs_ = 0L;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Declared final and only delegates to the base class, narrowing the return type.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

    // @@protoc_insertion_point(builder_scope:telemetry.v2.Meta)
  }

  // @@protoc_insertion_point(class_scope:telemetry.v2.Meta)
  private static final Meta DEFAULT_INSTANCE;
  static {
    // Single shared all-default Meta; toBuilder, newBuilder and mergeFrom compare against it by
    // identity.
    DEFAULT_INSTANCE = new Meta();
  }

  public static Meta getDefaultInstance() {
    // Returns the same instance on every call, never a copy.
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<Meta>
      PARSER = new com.google.protobuf.AbstractParser<Meta>() {
    @Override
    public Meta parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every failure path attaches what was read so far via buildPartial, so callers can inspect
      // the partial message from the exception.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // Converted so callers of the parser see a single exception type for all parse failures.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // Returns a partial build without an initialization check; build would add nothing, since
      // Meta has no required fields.
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<Meta> parser() {
    // The same parser instance backs every static parseFrom overload.
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<Meta> getParserForType() {
    return PARSER;
  }

  @Override
  public Meta getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
