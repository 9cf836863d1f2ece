/*
 * Holds an immutable capabilities reply and converts it to and from the protobuf binary wire
 * format. Its data is a list of unsigned schema version numbers, a baseline string, two flags and
 * four unsigned limits. Instances come from the nested Builder, which collects values and records
 * each touched field in a bit mask, or from PARSER, which feeds a stream into a fresh Builder and
 * keeps its partial result. Writing depends on getSerializedSize running before writeTo, because
 * it caches the packed byte length of the version list that writeTo emits as a prefix. The
 * baseline is stored as either a String or a ByteString and is converted on demand, with the other
 * form cached.
 */
package telemetry.v2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Protobuf type {@code telemetry.v2.GetCapabilitiesResponse}
 */
public final class GetCapabilitiesResponse extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:telemetry.v2.GetCapabilitiesResponse)
    GetCapabilitiesResponseOrBuilder {
private static final long serialVersionUID = 0L;
  // Use GetCapabilitiesResponse.newBuilder() to construct.
  private GetCapabilitiesResponse(GeneratedMessageV3.Builder<?> builder) {
    // The builder's values are not copied here; the fields keep their declared defaults until
    // Builder.buildPartial0 overwrites the ones the builder marked as set.
    super(builder);
  }
  private GetCapabilitiesResponse() {
    // Used for DEFAULT_INSTANCE and by newInstance; every field ends up at its proto3 default: an
    // empty list, an empty string, false and 0.
    schemaVersions_ = emptyIntList();
    compatibilityBaseline_ = "";
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new GetCapabilitiesResponse();
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_GetCapabilitiesResponse_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Accessors for reflection-based field access are bound on first use and shared by the message
    // and its Builder, which is why both classes are passed.
    return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_GetCapabilitiesResponse_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            GetCapabilitiesResponse.class, GetCapabilitiesResponse.Builder.class);
  }

  /**
   * Field numbers appear in the wire tags written by writeTo and are also mixed into hashCode.
   */
  public static final int SCHEMA_VERSIONS_FIELD_NUMBER = 1;
  /**
   * Unsigned 32-bit values are kept in Java ints, so a value above 2147483647 reads back negative;
   * for example 4294967295 is returned as -1.
   */
  @SuppressWarnings("serial")
  private Internal.IntList schemaVersions_ =
      emptyIntList();
  /**
   * <code>repeated uint32 schema_versions = 1;</code>
   * @return A list containing the schemaVersions.
   */
  @Override
  public List<Integer>
      getSchemaVersionsList() {
    // The list is returned without copying; Builder.buildPartial0 freezes it before handing it
    // over, so callers cannot change this message through it.
    return schemaVersions_;
  }
  /**
   * <code>repeated uint32 schema_versions = 1;</code>
   * @return The count of schemaVersions.
   */
  public int getSchemaVersionsCount() {
    return schemaVersions_.size();
  }
  /**
   * <code>repeated uint32 schema_versions = 1;</code>
   * @param index The index of the element to return.
   * @return The schemaVersions at the given index.
   */
  public int getSchemaVersions(int index) {
    // An index outside 0 to getSchemaVersionsCount() minus one makes getInt throw.
    return schemaVersions_.getInt(index);
  }
  /**
   * Stays -1 until getSerializedSize runs; afterwards it holds the byte count of the packed
   * version values alone, without the tag byte and length prefix.
   */
  private int schemaVersionsMemoizedSerializedSize = -1;

  public static final int COMPATIBILITY_BASELINE_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a ByteString; it is volatile so a form cached by one thread's getter
   * is seen by others.
   */
  @SuppressWarnings("serial")
  private volatile Object compatibilityBaseline_ = "";
  /**
   * <code>string compatibility_baseline = 2;</code>
   * @return The compatibilityBaseline.
   */
  @Override
  public String getCompatibilityBaseline() {
    // A String is returned directly; raw bytes from parsing are decoded as UTF-8 once and the
    // String replaces them, so later calls skip decoding.
    Object ref = compatibilityBaseline_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      compatibilityBaseline_ = s;
      return s;
    }
  }
  /**
   * <code>string compatibility_baseline = 2;</code>
   * @return The bytes for compatibilityBaseline.
   */
  @Override
  public ByteString
      getCompatibilityBaselineBytes() {
    Object ref = compatibilityBaseline_;
    if (ref instanceof String) {
      // Encodes once and caches the bytes, so repeated serialization of the same message does not
      // re-encode the string.
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      compatibilityBaseline_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ALLOW_NEW_CAPTURE_FIELD_NUMBER = 3;
  private boolean allowNewCapture_ = false;
  /**
   * <code>bool allow_new_capture = 3;</code>
   * @return The allowNewCapture.
   */
  @Override
  public boolean getAllowNewCapture() {
    return allowNewCapture_;
  }

  public static final int ACCEPT_RETAINED_UPLOADS_FIELD_NUMBER = 4;
  private boolean acceptRetainedUploads_ = false;
  /**
   * <code>bool accept_retained_uploads = 4;</code>
   * @return The acceptRetainedUploads.
   */
  @Override
  public boolean getAcceptRetainedUploads() {
    return acceptRetainedUploads_;
  }

  public static final int MAX_BATCH_RECORDS_FIELD_NUMBER = 5;
  private int maxBatchRecords_ = 0;
  /**
   * <code>uint32 max_batch_records = 5;</code>
   * @return The maxBatchRecords.
   */
  @Override
  public int getMaxBatchRecords() {
    return maxBatchRecords_;
  }

  public static final int MAX_BATCH_BYTES_FIELD_NUMBER = 6;
  private int maxBatchBytes_ = 0;
  /**
   * <code>uint32 max_batch_bytes = 6;</code>
   * @return The maxBatchBytes.
   */
  @Override
  public int getMaxBatchBytes() {
    return maxBatchBytes_;
  }

  public static final int MAX_ENVELOPE_BYTES_FIELD_NUMBER = 7;
  private int maxEnvelopeBytes_ = 0;
  /**
   * <code>uint32 max_envelope_bytes = 7;</code>
   * @return The maxEnvelopeBytes.
   */
  @Override
  public int getMaxEnvelopeBytes() {
    return maxEnvelopeBytes_;
  }

  public static final int PROFILE_TTL_SECONDS_FIELD_NUMBER = 8;
  private int profileTtlSeconds_ = 0;
  /**
   * <code>uint32 profile_ttl_seconds = 8;</code>
   * @return The profileTtlSeconds.
   */
  @Override
  public int getProfileTtlSeconds() {
    return profileTtlSeconds_;
  }

  /**
   * Cache for isInitialized: -1 means not yet checked, 1 means true, 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields to check, so the first call records 1 and returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Called for its side effect: it fills schemaVersionsMemoizedSerializedSize, which the length
    // prefix below needs; skipping it would write a stale -1 length.
    getSerializedSize();
    if (getSchemaVersionsList().size() > 0) {
      // Tag 10 is field 1 shifted left three bits with wire type 2 (length-delimited), so the
      // versions go out packed: one tag, one length, then the bare values.
      output.writeUInt32NoTag(10);
      output.writeUInt32NoTag(schemaVersionsMemoizedSerializedSize);
    }
    // Each value is written as a varint without its own tag; for an empty list this loop writes
    // nothing, matching the skipped prefix.
    for (int i = 0; i < schemaVersions_.size(); i++) {
      output.writeUInt32NoTag(schemaVersions_.getInt(i));
    }
    // Fields at their proto3 default (empty string, false or 0) are not written at all, and a
    // reader restores them as defaults.
    if (!GeneratedMessageV3.isStringEmpty(compatibilityBaseline_)) {
      GeneratedMessageV3.writeString(output, 2, compatibilityBaseline_);
    }
    if (allowNewCapture_ != false) {
      output.writeBool(3, allowNewCapture_);
    }
    if (acceptRetainedUploads_ != false) {
      output.writeBool(4, acceptRetainedUploads_);
    }
    if (maxBatchRecords_ != 0) {
      output.writeUInt32(5, maxBatchRecords_);
    }
    if (maxBatchBytes_ != 0) {
      output.writeUInt32(6, maxBatchBytes_);
    }
    if (maxEnvelopeBytes_ != 0) {
      output.writeUInt32(7, maxEnvelopeBytes_);
    }
    if (profileTtlSeconds_ != 0) {
      output.writeUInt32(8, profileTtlSeconds_);
    }
    // Fields that were parsed but not recognized are written back last, so a message can pass
    // through this code without losing them.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // The message is immutable, so a computed size stays valid; -1 in memoizedSize means not yet
    // computed.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    {
      int dataSize = 0;
      // Each value costs one to five varint bytes; for versions [1, 300] the value 1 takes one
      // byte and 300 takes two, so dataSize is 3.
      for (int i = 0; i < schemaVersions_.size(); i++) {
        dataSize += CodedOutputStream
          .computeUInt32SizeNoTag(schemaVersions_.getInt(i));
      }
      size += dataSize;
      if (!getSchemaVersionsList().isEmpty()) {
        // One byte for tag 10, since field number 1 fits in a single-byte tag.
        size += 1;
        // Adds the varint length prefix; for the example above dataSize 3 costs one byte, making
        // the field 1 + 1 + 3 = 5 bytes in total.
        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
      }
      // Stored even when the list is empty, where it is 0 and writeTo skips the prefix anyway.
      schemaVersionsMemoizedSerializedSize = dataSize;
    }
    if (!GeneratedMessageV3.isStringEmpty(compatibilityBaseline_)) {
      size += GeneratedMessageV3.computeStringSize(2, compatibilityBaseline_);
    }
    if (allowNewCapture_ != false) {
      size += CodedOutputStream
        .computeBoolSize(3, allowNewCapture_);
    }
    if (acceptRetainedUploads_ != false) {
      size += CodedOutputStream
        .computeBoolSize(4, acceptRetainedUploads_);
    }
    if (maxBatchRecords_ != 0) {
      size += CodedOutputStream
        .computeUInt32Size(5, maxBatchRecords_);
    }
    if (maxBatchBytes_ != 0) {
      size += CodedOutputStream
        .computeUInt32Size(6, maxBatchBytes_);
    }
    if (maxEnvelopeBytes_ != 0) {
      size += CodedOutputStream
        .computeUInt32Size(7, maxEnvelopeBytes_);
    }
    if (profileTtlSeconds_ != 0) {
      size += CodedOutputStream
        .computeUInt32Size(8, profileTtlSeconds_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof GetCapabilitiesResponse)) {
      // An object of another type is passed to the superclass comparison rather than being
      // rejected here.
      return super.equals(obj);
    }
    GetCapabilitiesResponse other = (GetCapabilitiesResponse) obj;

    if (!getSchemaVersionsList()
        .equals(other.getSchemaVersionsList())) return false;
    // Compares decoded strings, so one message holding the baseline as a String and another
    // holding the same text as a ByteString still count as equal.
    if (!getCompatibilityBaseline()
        .equals(other.getCompatibilityBaseline())) return false;
    if (getAllowNewCapture()
        != other.getAllowNewCapture()) return false;
    if (getAcceptRetainedUploads()
        != other.getAcceptRetainedUploads()) return false;
    if (getMaxBatchRecords()
        != other.getMaxBatchRecords()) return false;
    if (getMaxBatchBytes()
        != other.getMaxBatchBytes()) return false;
    if (getMaxEnvelopeBytes()
        != other.getMaxEnvelopeBytes()) return false;
    if (getProfileTtlSeconds()
        != other.getProfileTtlSeconds()) return false;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unparsed data are not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero doubles as the not-yet-computed marker, so a message whose hash works out to 0 is
    // rehashed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // An empty list adds nothing to the hash, while each scalar field below is mixed in with its
    // field number even when it holds its default.
    if (getSchemaVersionsCount() > 0) {
      hash = (37 * hash) + SCHEMA_VERSIONS_FIELD_NUMBER;
      hash = (53 * hash) + getSchemaVersionsList().hashCode();
    }
    hash = (37 * hash) + COMPATIBILITY_BASELINE_FIELD_NUMBER;
    hash = (53 * hash) + getCompatibilityBaseline().hashCode();
    hash = (37 * hash) + ALLOW_NEW_CAPTURE_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getAllowNewCapture());
    hash = (37 * hash) + ACCEPT_RETAINED_UPLOADS_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getAcceptRetainedUploads());
    hash = (37 * hash) + MAX_BATCH_RECORDS_FIELD_NUMBER;
    hash = (53 * hash) + getMaxBatchRecords();
    hash = (37 * hash) + MAX_BATCH_BYTES_FIELD_NUMBER;
    hash = (53 * hash) + getMaxBatchBytes();
    hash = (37 * hash) + MAX_ENVELOPE_BYTES_FIELD_NUMBER;
    hash = (53 * hash) + getMaxEnvelopeBytes();
    hash = (37 * hash) + PROFILE_TTL_SECONDS_FIELD_NUMBER;
    hash = (53 * hash) + getProfileTtlSeconds();
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static GetCapabilitiesResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload hands the input to PARSER, which throws
    // InvalidProtocolBufferException for malformed bytes, carrying whatever was read so far.
    return PARSER.parseFrom(data);
  }
  public static GetCapabilitiesResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static GetCapabilitiesResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static GetCapabilitiesResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static GetCapabilitiesResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static GetCapabilitiesResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static GetCapabilitiesResponse parseFrom(InputStream input)
      throws IOException {
    // Stream overloads go through parseWithIOException so a failure of the stream itself surfaces
    // as an IOException rather than a protobuf parse error.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static GetCapabilitiesResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static GetCapabilitiesResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, which allows several messages
    // to be read one after another from the same stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static GetCapabilitiesResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static GetCapabilitiesResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static GetCapabilitiesResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder yields a fresh Builder, so every new builder starts with
    // all fields at their defaults.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetCapabilitiesResponse prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Merging the default instance would change nothing, so it is skipped and a plain Builder is
    // created instead.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder created with a parent reports its changes to that parent through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code telemetry.v2.GetCapabilitiesResponse}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:telemetry.v2.GetCapabilitiesResponse)
      GetCapabilitiesResponseOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_GetCapabilitiesResponse_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_GetCapabilitiesResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              GetCapabilitiesResponse.class, GetCapabilitiesResponse.Builder.class);
    }

    // Construct using telemetry.v2.GetCapabilitiesResponse.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);
    }

    @Override
    public Builder clear() {
      super.clear();
      // Resetting the mask matters: buildPartial0 copies only fields whose bits are set, so a
      // stale bit would copy a cleared value back into a new message.
      bitField0_ = 0;
      schemaVersions_ = emptyIntList();
      compatibilityBaseline_ = "";
      allowNewCapture_ = false;
      acceptRetainedUploads_ = false;
      maxBatchRecords_ = 0;
      maxBatchBytes_ = 0;
      maxEnvelopeBytes_ = 0;
      profileTtlSeconds_ = 0;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_GetCapabilitiesResponse_descriptor;
    }

    @Override
    public GetCapabilitiesResponse getDefaultInstanceForType() {
      return GetCapabilitiesResponse.getDefaultInstance();
    }

    @Override
    public GetCapabilitiesResponse build() {
      // isInitialized has nothing to check for this message, so build returns the same result as
      // buildPartial and the exception is not reached.
      GetCapabilitiesResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public GetCapabilitiesResponse buildPartial() {
      GetCapabilitiesResponse result = new GetCapabilitiesResponse(this);
      // With no bits set every field is still at its default, which the new message already holds,
      // so copying is skipped.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(GetCapabilitiesResponse result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // The list is frozen before being shared with the result; any later edit through this
        // builder copies it first in ensureSchemaVersionsIsMutable, leaving the built message
        // unchanged.
        schemaVersions_.makeImmutable();
        result.schemaVersions_ = schemaVersions_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // Copied in whichever form it currently has, String or ByteString, without conversion.
        result.compatibilityBaseline_ = compatibilityBaseline_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.allowNewCapture_ = allowNewCapture_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.acceptRetainedUploads_ = acceptRetainedUploads_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.maxBatchRecords_ = maxBatchRecords_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.maxBatchBytes_ = maxBatchBytes_;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.maxEnvelopeBytes_ = maxEnvelopeBytes_;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        result.profileTtlSeconds_ = profileTtlSeconds_;
      }
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      // A message of this exact type takes the field-by-field path below; any other message type
      // falls back to the reflection-based merge in the superclass.
      if (other instanceof GetCapabilitiesResponse) {
        return mergeFrom((GetCapabilitiesResponse)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(GetCapabilitiesResponse other) {
      // Identity check against the shared default instance, whose fields are all defaults and
      // would add nothing.
      if (other == GetCapabilitiesResponse.getDefaultInstance()) return this;
      if (!other.schemaVersions_.isEmpty()) {
        if (schemaVersions_.isEmpty()) {
          // When this builder has no versions yet, the other message's list is shared instead of
          // copied, and the bit is set so buildPartial0 passes it on.
          schemaVersions_ = other.schemaVersions_;
          schemaVersions_.makeImmutable();
          bitField0_ |= 0x00000001;
        } else {
          // Otherwise the list is copied if frozen and the other values are appended, so merging
          // [3] into [1, 2] gives [1, 2, 3].
          ensureSchemaVersionsIsMutable();
          schemaVersions_.addAll(other.schemaVersions_);
        }
        onChanged();
      }
      // An empty baseline in the other message is treated as unset, so merging can overwrite the
      // baseline but never clear it.
      if (!other.getCompatibilityBaseline().isEmpty()) {
        compatibilityBaseline_ = other.compatibilityBaseline_;
        bitField0_ |= 0x00000002;
        onChanged();
      }
      // Scalars follow the same rule: false and 0 count as unset, so a merge never resets a true
      // flag or a non-zero limit back to its default.
      if (other.getAllowNewCapture() != false) {
        setAllowNewCapture(other.getAllowNewCapture());
      }
      if (other.getAcceptRetainedUploads() != false) {
        setAcceptRetainedUploads(other.getAcceptRetainedUploads());
      }
      if (other.getMaxBatchRecords() != 0) {
        setMaxBatchRecords(other.getMaxBatchRecords());
      }
      if (other.getMaxBatchBytes() != 0) {
        setMaxBatchBytes(other.getMaxBatchBytes());
      }
      if (other.getMaxEnvelopeBytes() != 0) {
        setMaxEnvelopeBytes(other.getMaxEnvelopeBytes());
      }
      if (other.getProfileTtlSeconds() != 0) {
        setProfileTtlSeconds(other.getProfileTtlSeconds());
      }
      // Unknown fields from the other message are combined with this builder's own rather than
      // replacing them.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected up front, before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, which ends the loop below.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 8 is field 1 with wire type 0: an unpacked version, one value per tag; accepting
            // this form as well as the packed one keeps both encodings readable.
            case 8: {
              int v = input.readUInt32();
              ensureSchemaVersionsIsMutable();
              schemaVersions_.addInt(v);
              break;
            } // case 8
            // Tag 10 is the packed form of field 1, a length followed by values that are read
            // until that length is used up.
            case 10: {
              int length = input.readRawVarint32();
              // pushLimit stops the inner loop at the end of the packed run; popLimit restores the
              // enclosing limit so reading continues with the next tag.
              int limit = input.pushLimit(length);
              ensureSchemaVersionsIsMutable();
              while (input.getBytesUntilLimit() > 0) {
                schemaVersions_.addInt(input.readUInt32());
              }
              input.popLimit(limit);
              break;
            } // case 10
            case 18: {
              // Tag 18 is field 2, length-delimited; invalid UTF-8 makes this read throw, so the
              // string getters can decode stored bytes without error.
              compatibilityBaseline_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            // Tags for fields 3 to 8 are the field number shifted left three bits with wire type
            // 0, so field 3 gives 24 and field 5 gives 40.
            case 24: {
              allowNewCapture_ = input.readBool();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            case 32: {
              acceptRetainedUploads_ = input.readBool();
              bitField0_ |= 0x00000008;
              break;
            } // case 32
            case 40: {
              maxBatchRecords_ = input.readUInt32();
              bitField0_ |= 0x00000010;
              break;
            } // case 40
            case 48: {
              maxBatchBytes_ = input.readUInt32();
              bitField0_ |= 0x00000020;
              break;
            } // case 48
            case 56: {
              maxEnvelopeBytes_ = input.readUInt32();
              bitField0_ |= 0x00000040;
              break;
            } // case 56
            case 64: {
              profileTtlSeconds_ = input.readUInt32();
              bitField0_ |= 0x00000080;
              break;
            } // case 64
            default: {
              // Unrecognized tags are kept as unknown fields; a false return means an end-group
              // tag, which ends this message's input.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // If the parse error wraps an IOException from the stream, that IOException is thrown
        // instead.
        throw e.unwrapIOException();
      } finally {
        // Runs on failure too, so a parent builder is told about the fields that were read before
        // the error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * One bit per field records which were set: 0x1 versions, 0x2 baseline, 0x4 and 0x8 the flags,
     * 0x10 to 0x80 the four limits in field order.
     */
    private int bitField0_;

    private Internal.IntList schemaVersions_ = emptyIntList();
    /**
     * Copy-on-write: a list frozen or shared by build, merge or a getter is copied before the
     * first change, and the field's bit is set in any case.
     */
    private void ensureSchemaVersionsIsMutable() {
      if (!schemaVersions_.isModifiable()) {
        schemaVersions_ = makeMutableCopy(schemaVersions_);
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>repeated uint32 schema_versions = 1;</code>
     * @return A list containing the schemaVersions.
     */
    public List<Integer>
        getSchemaVersionsList() {
      // Freezes the list before returning it, so the caller cannot modify it; the next add or set
      // on this builder works on a fresh copy.
      schemaVersions_.makeImmutable();
      return schemaVersions_;
    }
    /**
     * <code>repeated uint32 schema_versions = 1;</code>
     * @return The count of schemaVersions.
     */
    public int getSchemaVersionsCount() {
      return schemaVersions_.size();
    }
    /**
     * <code>repeated uint32 schema_versions = 1;</code>
     * @param index The index of the element to return.
     * @return The schemaVersions at the given index.
     */
    public int getSchemaVersions(int index) {
      return schemaVersions_.getInt(index);
    }
    /**
     * <code>repeated uint32 schema_versions = 1;</code>
     * @param index The index to set the value at.
     * @param value The schemaVersions to set.
     * @return This builder for chaining.
     */
    public Builder setSchemaVersions(
        int index, int value) {

      ensureSchemaVersionsIsMutable();
      // An index outside the current list size makes setInt throw after the list may already have
      // been copied.
      schemaVersions_.setInt(index, value);
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>repeated uint32 schema_versions = 1;</code>
     * @param value The schemaVersions to add.
     * @return This builder for chaining.
     */
    public Builder addSchemaVersions(int value) {

      ensureSchemaVersionsIsMutable();
      schemaVersions_.addInt(value);
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>repeated uint32 schema_versions = 1;</code>
     * @param values The schemaVersions to add.
     * @return This builder for chaining.
     */
    public Builder addAllSchemaVersions(
        Iterable<? extends Integer> values) {
      ensureSchemaVersionsIsMutable();
      // Values are appended in iteration order after the existing ones; the list was made writable
      // first.
      AbstractMessageLite.Builder.addAll(
          values, schemaVersions_);
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>repeated uint32 schema_versions = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearSchemaVersions() {
      // Replaced with a new empty list rather than cleared in place, because the old list may be
      // shared with a message already built.
      schemaVersions_ = emptyIntList();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }

    private Object compatibilityBaseline_ = "";
    /**
     * <code>string compatibility_baseline = 2;</code>
     * @return The compatibilityBaseline.
     */
    public String getCompatibilityBaseline() {
      Object ref = compatibilityBaseline_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        compatibilityBaseline_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string compatibility_baseline = 2;</code>
     * @return The bytes for compatibilityBaseline.
     */
    public ByteString
        getCompatibilityBaselineBytes() {
      Object ref = compatibilityBaseline_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        compatibilityBaseline_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string compatibility_baseline = 2;</code>
     * @param value The compatibilityBaseline to set.
     * @return This builder for chaining.
     */
    public Builder setCompatibilityBaseline(
        String value) {
      // Null is rejected; an empty string is the way to leave the baseline at its default.
      if (value == null) { throw new NullPointerException(); }
      compatibilityBaseline_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>string compatibility_baseline = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearCompatibilityBaseline() {
      // Resets to the default instance's value, the empty string, and clears the bit so
      // buildPartial0 leaves the message's own default.
      compatibilityBaseline_ = getDefaultInstance().getCompatibilityBaseline();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * <code>string compatibility_baseline = 2;</code>
     * @param value The bytes for compatibilityBaseline to set.
     * @return This builder for chaining.
     */
    public Builder setCompatibilityBaselineBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes that are not valid UTF-8 are rejected here, keeping the same rule the parser applies
      // to field 2.
      checkByteStringIsUtf8(value);
      compatibilityBaseline_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    private boolean allowNewCapture_ ;
    /**
     * <code>bool allow_new_capture = 3;</code>
     * @return The allowNewCapture.
     */
    @Override
    public boolean getAllowNewCapture() {
      return allowNewCapture_;
    }
    /**
     * <code>bool allow_new_capture = 3;</code>
     * @param value The allowNewCapture to set.
     * @return This builder for chaining.
     */
    public Builder setAllowNewCapture(boolean value) {

      // The bit is set even when value is false, so buildPartial0 still copies it; the value is
      // only omitted at write time.
      allowNewCapture_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>bool allow_new_capture = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearAllowNewCapture() {
      // Clearing resets both the bit and the value, so a later build leaves the field at its
      // default.
      bitField0_ = (bitField0_ & ~0x00000004);
      allowNewCapture_ = false;
      onChanged();
      return this;
    }

    private boolean acceptRetainedUploads_ ;
    /**
     * <code>bool accept_retained_uploads = 4;</code>
     * @return The acceptRetainedUploads.
     */
    @Override
    public boolean getAcceptRetainedUploads() {
      return acceptRetainedUploads_;
    }
    /**
     * <code>bool accept_retained_uploads = 4;</code>
     * @param value The acceptRetainedUploads to set.
     * @return This builder for chaining.
     */
    public Builder setAcceptRetainedUploads(boolean value) {

      acceptRetainedUploads_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>bool accept_retained_uploads = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearAcceptRetainedUploads() {
      bitField0_ = (bitField0_ & ~0x00000008);
      acceptRetainedUploads_ = false;
      onChanged();
      return this;
    }

    private int maxBatchRecords_ ;
    /**
     * <code>uint32 max_batch_records = 5;</code>
     * @return The maxBatchRecords.
     */
    @Override
    public int getMaxBatchRecords() {
      return maxBatchRecords_;
    }
    /**
     * <code>uint32 max_batch_records = 5;</code>
     * @param value The maxBatchRecords to set.
     * @return This builder for chaining.
     */
    public Builder setMaxBatchRecords(int value) {

      // Any int is accepted; values that are negative in Java are written as their unsigned 32-bit
      // equivalent, for example -1 as 4294967295.
      maxBatchRecords_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>uint32 max_batch_records = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearMaxBatchRecords() {
      bitField0_ = (bitField0_ & ~0x00000010);
      maxBatchRecords_ = 0;
      onChanged();
      return this;
    }

    private int maxBatchBytes_ ;
    /**
     * <code>uint32 max_batch_bytes = 6;</code>
     * @return The maxBatchBytes.
     */
    @Override
    public int getMaxBatchBytes() {
      return maxBatchBytes_;
    }
    /**
     * <code>uint32 max_batch_bytes = 6;</code>
     * @param value The maxBatchBytes to set.
     * @return This builder for chaining.
     */
    public Builder setMaxBatchBytes(int value) {

      maxBatchBytes_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>uint32 max_batch_bytes = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearMaxBatchBytes() {
      bitField0_ = (bitField0_ & ~0x00000020);
      maxBatchBytes_ = 0;
      onChanged();
      return this;
    }

    private int maxEnvelopeBytes_ ;
    /**
     * <code>uint32 max_envelope_bytes = 7;</code>
     * @return The maxEnvelopeBytes.
     */
    @Override
    public int getMaxEnvelopeBytes() {
      return maxEnvelopeBytes_;
    }
    /**
     * <code>uint32 max_envelope_bytes = 7;</code>
     * @param value The maxEnvelopeBytes to set.
     * @return This builder for chaining.
     */
    public Builder setMaxEnvelopeBytes(int value) {

      maxEnvelopeBytes_ = value;
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>uint32 max_envelope_bytes = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearMaxEnvelopeBytes() {
      bitField0_ = (bitField0_ & ~0x00000040);
      maxEnvelopeBytes_ = 0;
      onChanged();
      return this;
    }

    private int profileTtlSeconds_ ;
    /**
     * <code>uint32 profile_ttl_seconds = 8;</code>
     * @return The profileTtlSeconds.
     */
    @Override
    public int getProfileTtlSeconds() {
      return profileTtlSeconds_;
    }
    /**
     * <code>uint32 profile_ttl_seconds = 8;</code>
     * @param value The profileTtlSeconds to set.
     * @return This builder for chaining.
     */
    public Builder setProfileTtlSeconds(int value) {

      profileTtlSeconds_ = value;
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <code>uint32 profile_ttl_seconds = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearProfileTtlSeconds() {
      bitField0_ = (bitField0_ & ~0x00000080);
      profileTtlSeconds_ = 0;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:telemetry.v2.GetCapabilitiesResponse)
  }

  // @@protoc_insertion_point(class_scope:telemetry.v2.GetCapabilitiesResponse)
  private static final GetCapabilitiesResponse DEFAULT_INSTANCE;
  static {
    // Created once when the class loads; it is the identity that toBuilder and mergeFrom compare
    // against.
    DEFAULT_INSTANCE = new GetCapabilitiesResponse();
  }

  public static GetCapabilitiesResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<GetCapabilitiesResponse>
      PARSER = new AbstractParser<GetCapabilitiesResponse>() {
    @Override
    public GetCapabilitiesResponse parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse starts from a fresh builder, so no state carries over between parses.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message is attached to the error, so callers can inspect the fields
        // read before the failure.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // A missing-field error is turned into a parse error carrying the partial message,
        // matching the other failure paths.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other stream failure is wrapped in a parse error, again carrying the partial
        // message.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial is used rather than build, so no initialization check runs here; parseFrom
      // callers get the result as read.
      return builder.buildPartial();
    }
  };

  public static Parser<GetCapabilitiesResponse> parser() {
    return PARSER;
  }

  @Override
  public Parser<GetCapabilitiesResponse> getParserForType() {
    return PARSER;
  }

  @Override
  public GetCapabilitiesResponse getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
