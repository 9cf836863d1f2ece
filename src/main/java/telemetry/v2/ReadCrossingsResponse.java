/*
 * Carries a repeated list of Crossing messages, a text cursor and an int32 version as field
 * numbers 1, 2 and 3 of an immutable Protocol Buffers message, with a mutable Builder to assemble
 * it. A message is produced either by Builder.buildPartial, which copies over the fields whose
 * presence bits are set, or by PARSER, which feeds wire bytes through Builder.mergeFrom and then
 * builds. The cursor is stored as either a String or a UTF-8 ByteString and is converted to the
 * other form only when first asked for. Serialization leaves out an empty cursor and a zero
 * version, and the message caches its size and hash once computed.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;

/**
 * Protobuf type {@code telemetry.v2.ReadCrossingsResponse}
 */
public final class ReadCrossingsResponse extends GeneratedMessageV3
    implements
    // @@protoc_insertion_point(message_implements:telemetry.v2.ReadCrossingsResponse)
    ReadCrossingsResponseOrBuilder {
  private static final long serialVersionUID = 0L;

  // Use ReadCrossingsResponse.newBuilder() to construct.
  private ReadCrossingsResponse(GeneratedMessageV3.Builder<?> builder) {
    // Takes no field values from the builder; buildPartial assigns them afterwards, so crossings_
    // stays null until buildPartialRepeatedFields runs.
    super(builder);
  }

  /**
   * Backs the default instance and newInstance; it starts with the immutable empty list so reads
   * on a default message need no null checks.
   */
  private ReadCrossingsResponse() {
    crossings_ = java.util.Collections.emptyList();
    nextCursor_ = "";
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(UnusedPrivateParameter unused) {
    return new ReadCrossingsResponse();
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return TelemetryV2Proto.internal_static_telemetry_v2_ReadCrossingsResponse_descriptor;
  }

  @Override
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the reflective accessors for this class and its Builder on first use; the
    // descriptor-based overrides such as setField and clearField reach the fields through this
    // table.
    return TelemetryV2Proto
        .internal_static_telemetry_v2_ReadCrossingsResponse_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ReadCrossingsResponse.class, ReadCrossingsResponse.Builder.class);
  }

  public static final int CROSSINGS_FIELD_NUMBER = 1;

  /**
   * Assigned by buildPartial from a list the builder will not modify again; the getters below
   * return it directly rather than copying it.
   */
  @SuppressWarnings("serial")
  private java.util.List<Crossing> crossings_;

  /**
   * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
   */
  @Override
  public java.util.List<Crossing> getCrossingsList() {
    return crossings_;
  }

  /**
   * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
   */
  @Override
  public java.util.List<? extends CrossingOrBuilder> getCrossingsOrBuilderList() {
    return crossings_;
  }

  /**
   * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
   */
  @Override
  public int getCrossingsCount() {
    return crossings_.size();
  }

  /**
   * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
   */
  @Override
  public Crossing getCrossings(int index) {
    return crossings_.get(index);
  }

  /**
   * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
   */
  @Override
  public CrossingOrBuilder getCrossingsOrBuilder(int index) {
    return crossings_.get(index);
  }

  public static final int NEXT_CURSOR_FIELD_NUMBER = 2;

  /**
   * Holds either a String or a ByteString. Being volatile lets a form converted by one thread be
   * seen by others, and both forms encode the same text, so a race only repeats a conversion.
   */
  @SuppressWarnings("serial")
  private volatile Object nextCursor_ = "";

  /**
   * <code>string next_cursor = 2;</code>
   *
   * @return The nextCursor.
   */
  @Override
  public String getNextCursor() {
    // A parsed ByteString is decoded once and the String replaces it, so later calls skip UTF-8
    // decoding.
    Object ref = nextCursor_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      nextCursor_ = s;
      return s;
    }
  }

  /**
   * <code>string next_cursor = 2;</code>
   *
   * @return The bytes for nextCursor.
   */
  @Override
  public ByteString getNextCursorBytes() {
    // Works the other way from getNextCursor: it caches the UTF-8 encoding so repeated byte reads
    // do not re-encode the text.
    Object ref = nextCursor_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      nextCursor_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SNAPSHOT_SESSION_VERSION_FIELD_NUMBER = 3;
  private int snapshotSessionVersion_ = 0;

  /**
   * <code>int32 snapshot_session_version = 3;</code>
   *
   * @return The snapshotSessionVersion.
   */
  @Override
  public int getSnapshotSessionVersion() {
    return snapshotSessionVersion_;
  }

  /**
   * -1 means not yet checked, 1 means true and 0 means false; only 1 is ever stored, so
   * isInitialized always returns true.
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
  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    // Fields go out in field-number order. Each Crossing is written as its own length-delimited
    // entry under field 1, in list order.
    for (int i = 0; i < crossings_.size(); i++) {
      output.writeMessage(1, crossings_.get(i));
    }
    // An empty cursor and a zero version are the defaults and are left off the wire; a reader gets
    // the same values back when the field is absent.
    if (!GeneratedMessageV3.isStringEmpty(nextCursor_)) {
      GeneratedMessageV3.writeString(output, 2, nextCursor_);
    }
    if (snapshotSessionVersion_ != 0) {
      output.writeInt32(3, snapshotSessionVersion_);
    }
    // Unknown fields kept from parsing are written out again, so a parse-and-write round trip
    // keeps them.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until computed, and the message is immutable, so the first result is
    // reused. The sums below must match writeTo field for field, or the length prefixes written
    // for nested and delimited output would not match the bytes.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < crossings_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(1, crossings_.get(i));
    }
    if (!GeneratedMessageV3.isStringEmpty(nextCursor_)) {
      size += GeneratedMessageV3.computeStringSize(2, nextCursor_);
    }
    if (snapshotSessionVersion_ != 0) {
      size += CodedOutputStream.computeInt32Size(3, snapshotSessionVersion_);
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
    // Objects that are not a ReadCrossingsResponse fall back to the base class comparison.
    if (!(obj instanceof ReadCrossingsResponse)) {
      return super.equals(obj);
    }
    ReadCrossingsResponse other = (ReadCrossingsResponse) obj;

    if (!getCrossingsList().equals(other.getCrossingsList())) return false;
    // Compares decoded Strings, so a message holding the cursor as a ByteString equals one holding
    // the same text as a String.
    if (!getNextCursor().equals(other.getNextCursor())) return false;
    if (getSnapshotSessionVersion() != other.getSnapshotSessionVersion()) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks a hash not yet computed, so a message whose hash happens to come out as 0 recomputes
    // it on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Seeded with the descriptor's hash so messages of different types with equal field values
    // tend to hash apart.
    hash = (19 * hash) + getDescriptor().hashCode();
    // Crossings are mixed in only when the list is non-empty, while cursor and version are always
    // mixed in; equal messages still hash alike because equals compares the same values.
    if (getCrossingsCount() > 0) {
      hash = (37 * hash) + CROSSINGS_FIELD_NUMBER;
      hash = (53 * hash) + getCrossingsList().hashCode();
    }
    hash = (37 * hash) + NEXT_CURSOR_FIELD_NUMBER;
    hash = (53 * hash) + getNextCursor().hashCode();
    hash = (37 * hash) + SNAPSHOT_SESSION_VERSION_FIELD_NUMBER;
    hash = (53 * hash) + getSnapshotSessionVersion();
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each parseFrom overload delegates to PARSER, which merges the input into a fresh Builder; the
   * overloads taking an ExtensionRegistryLite pass it on to the parsing of nested Crossing
   * messages.
   */
  public static ReadCrossingsResponse parseFrom(java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static ReadCrossingsResponse parseFrom(
      java.nio.ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static ReadCrossingsResponse parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static ReadCrossingsResponse parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static ReadCrossingsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static ReadCrossingsResponse parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * The stream variants let an IOException from the stream reach the caller as an IOException
   * instead of a protocol error.
   */
  public static ReadCrossingsResponse parseFrom(InputStream input) throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static ReadCrossingsResponse parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * one after another from one stream.
   */
  public static ReadCrossingsResponse parseDelimitedFrom(InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static ReadCrossingsResponse parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static ReadCrossingsResponse parseFrom(CodedInputStream input) throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static ReadCrossingsResponse parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  public static Builder newBuilder() {
    // Starting from the default instance gives a fresh empty Builder through toBuilder.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(ReadCrossingsResponse prototype) {
    // Copies every non-default field of prototype into the new builder through the typed
    // mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped; any other message is
    // merged in, and its crossings list is adopted rather than copied.
    return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(BuilderParent parent) {
    // A builder created with a parent reports its changes to that parent through onChanged, so an
    // enclosing builder learns that it is no longer clean.
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Protobuf type {@code telemetry.v2.ReadCrossingsResponse}
   */
  public static final class Builder extends GeneratedMessageV3.Builder<Builder>
      implements
      // @@protoc_insertion_point(builder_implements:telemetry.v2.ReadCrossingsResponse)
      ReadCrossingsResponseOrBuilder {
    public static final Descriptors.Descriptor getDescriptor() {
      return TelemetryV2Proto.internal_static_telemetry_v2_ReadCrossingsResponse_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return TelemetryV2Proto
          .internal_static_telemetry_v2_ReadCrossingsResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ReadCrossingsResponse.class, ReadCrossingsResponse.Builder.class);
    }

    // Construct using ReadCrossingsResponse.newBuilder()
    private Builder() {}

    private Builder(BuilderParent parent) {
      super(parent);
    }

    @Override
    public Builder clear() {
      // Resets every field to its default and drops all presence bits. If a field builder already
      // holds the crossings, it is emptied and kept, and crossings_ stays null because the field
      // builder owns the entries.
      super.clear();
      bitField0_ = 0;
      if (crossingsBuilder_ == null) {
        crossings_ = java.util.Collections.emptyList();
      } else {
        crossings_ = null;
        crossingsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      nextCursor_ = "";
      snapshotSessionVersion_ = 0;
      return this;
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
      return TelemetryV2Proto.internal_static_telemetry_v2_ReadCrossingsResponse_descriptor;
    }

    @Override
    public ReadCrossingsResponse getDefaultInstanceForType() {
      return ReadCrossingsResponse.getDefaultInstance();
    }

    @Override
    public ReadCrossingsResponse build() {
      // isInitialized on the result always returns true here, so build never throws and gives the
      // same result as buildPartial.
      ReadCrossingsResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public ReadCrossingsResponse buildPartial() {
      ReadCrossingsResponse result = new ReadCrossingsResponse(this);
      // Must run on every build: the message constructor leaves crossings_ null, so skipping this
      // would give a message whose list accessors throw NullPointerException.
      buildPartialRepeatedFields(result);
      // Scalar fields are copied only when their presence bits are set; unset ones keep the
      // message's own defaults of an empty cursor and 0.
      if (bitField0_ != 0) {
        buildPartial0(result);
      }
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(ReadCrossingsResponse result) {
      if (crossingsBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)) {
          // The builder's own ArrayList is wrapped read-only and handed over. Clearing the
          // ownership bit makes the next mutation copy it first, so later edits to the builder
          // never reach the built message.
          crossings_ = java.util.Collections.unmodifiableList(crossings_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.crossings_ = crossings_;
      } else {
        // With a field builder active, its build call produces the list for the message.
        result.crossings_ = crossingsBuilder_.build();
      }
    }

    private void buildPartial0(ReadCrossingsResponse result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.nextCursor_ = nextCursor_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.snapshotSessionVersion_ = snapshotSessionVersion_;
      }
    }

    @Override
    public Builder clone() {
      return super.clone();
    }

    @Override
    public Builder setField(Descriptors.FieldDescriptor field, Object value) {
      // Each reflective mutator delegates to the base Builder, which reaches these fields through
      // the accessor table.
      return super.setField(field, value);
    }

    @Override
    public Builder clearField(Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }

    @Override
    public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }

    @Override
    public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }

    @Override
    public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
      return super.addRepeatedField(field, value);
    }

    @Override
    public Builder mergeFrom(Message other) {
      // A message of this exact type takes the typed merge; any other Message is merged field by
      // field through its descriptor.
      if (other instanceof ReadCrossingsResponse) {
        return mergeFrom((ReadCrossingsResponse) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(ReadCrossingsResponse other) {
      // Merging the default instance would change nothing, so it returns early.
      if (other == ReadCrossingsResponse.getDefaultInstance()) return this;
      if (crossingsBuilder_ == null) {
        if (!other.crossings_.isEmpty()) {
          // An empty list here adopts the other message's immutable list without copying and
          // clears the ownership bit, so the first later edit copies it. Example: merging a
          // 3-element message into an empty builder shares its list, and a following addCrossings
          // copies the 3 entries into a new ArrayList before appending a fourth.
          if (crossings_.isEmpty()) {
            crossings_ = other.crossings_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureCrossingsIsMutable();
            // Otherwise the other message's entries are appended after the existing ones, so both
            // lists keep their order.
            crossings_.addAll(other.crossings_);
          }
          onChanged();
        }
      } else {
        if (!other.crossings_.isEmpty()) {
          // An empty field builder is disposed and replaced by the adopted list, since it holds no
          // child builders to keep; it is recreated at once only when alwaysUseFieldBuilders is
          // set.
          if (crossingsBuilder_.isEmpty()) {
            crossingsBuilder_.dispose();
            crossingsBuilder_ = null;
            crossings_ = other.crossings_;
            bitField0_ = (bitField0_ & ~0x00000001);
            crossingsBuilder_ =
                GeneratedMessageV3.alwaysUseFieldBuilders ? getCrossingsFieldBuilder() : null;
          } else {
            crossingsBuilder_.addAllMessages(other.crossings_);
          }
        }
      }
      // A non-empty cursor or a non-zero version in other overwrites this builder's value, while
      // default values leave it unchanged. Example: merging a message with version 0 into a
      // builder holding 5 keeps 5. The raw field is copied, so a ByteString form is kept without
      // decoding.
      if (!other.getNextCursor().isEmpty()) {
        nextCursor_ = other.nextCursor_;
        bitField0_ |= 0x00000002;
        onChanged();
      }
      if (other.getSnapshotSessionVersion() != 0) {
        setSnapshotSessionVersion(other.getSnapshotSessionVersion());
      }
      // Unknown fields from other are merged in as well, so merging two parsed messages loses none
      // of them.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // Returns true unconditionally, so neither build nor parsing ever reports a missing field
      // for this type.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      // A null registry is rejected up front, even when the input holds no nested message that
      // would use it.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag is the field number shifted left by three plus the wire type; 0 means the
          // input is exhausted.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // 10 = (1 << 3) | 2: field 1, length-delimited. Each occurrence appends one parsed
            // Crossing, so entries accumulate in wire order.
            case 10:
              {
                Crossing m = input.readMessage(Crossing.parser(), extensionRegistry);
                if (crossingsBuilder_ == null) {
                  ensureCrossingsIsMutable();
                  crossings_.add(m);
                } else {
                  crossingsBuilder_.addMessage(m);
                }
                break;
              } // case 10
            // 18 = (2 << 3) | 2: the cursor. readStringRequireUtf8 rejects invalid UTF-8, and a
            // later occurrence replaces an earlier one.
            case 18:
              {
                nextCursor_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
            // 24 = (3 << 3) | 0: the version as a varint; if the field appears more than once, the
            // last value wins.
            case 24:
              {
                snapshotSessionVersion_ = input.readInt32();
                bitField0_ |= 0x00000004;
                break;
              } // case 24
            default:
              {
                // Unrecognised fields are stored so they can be written out again; a false result
                // means an end-group tag was read, which ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // Rethrows the underlying IOException when the protocol error only wraps one, so callers
        // see stream failures as such.
        throw e.unwrapIOException();
      } finally {
        // Runs even after a failure, so fields read before the error stay in the builder and the
        // change is reported; PARSER relies on this to attach a partial message to the exception.
        onChanged();
      } // finally
      return this;
    }

    /**
     * Bit 0x1 marks crossings_ as the builder's own mutable ArrayList rather than a shared list;
     * bit 0x2 records that the cursor was set and bit 0x4 that the version was set.
     */
    private int bitField0_;

    /**
     * Starts as the shared immutable empty list and is swapped for a private ArrayList only on the
     * first mutation.
     */
    private java.util.List<Crossing> crossings_ = java.util.Collections.emptyList();

    private void ensureCrossingsIsMutable() {
      // Copies into a new ArrayList only while the ownership bit is clear, so a list shared with a
      // message, or the empty singleton, is never changed in place; once the builder owns the
      // list, later calls do nothing.
      if (!((bitField0_ & 0x00000001) != 0)) {
        crossings_ = new java.util.ArrayList<Crossing>(crossings_);
        bitField0_ |= 0x00000001;
      }
    }

    /**
     * Null until a Crossing.Builder view is requested. Once created it holds the entries and
     * crossings_ is set to null, which is why every accessor first checks which of the two is
     * live.
     */
    private RepeatedFieldBuilderV3<Crossing, Crossing.Builder, CrossingOrBuilder> crossingsBuilder_;

    /**
     * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
     */
    public java.util.List<Crossing> getCrossingsList() {
      if (crossingsBuilder_ == null) {
        // Wrapped read-only so callers can change the builder's list only through its methods.
        return java.util.Collections.unmodifiableList(crossings_);
      } else {
        return crossingsBuilder_.getMessageList();
      }
    }

    /**
     * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
     */
    public int getCrossingsCount() {
      if (crossingsBuilder_ == null) {
        return crossings_.size();
      } else {
        return crossingsBuilder_.getCount();
      }
    }

    /**
     * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
     */
    public Crossing getCrossings(int index) {
      if (crossingsBuilder_ == null) {
        return crossings_.get(index);
      } else {
        return crossingsBuilder_.getMessage(index);
      }
    }

    /**
     * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
     */
    public Builder setCrossings(int index, Crossing value) {
      if (crossingsBuilder_ == null) {
        // Null is rejected before the list is touched, so a failed call leaves the list unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCrossingsIsMutable();
        crossings_.set(index, value);
        onChanged();
      } else {
        crossingsBuilder_.setMessage(index, value);
      }
      return this;
    }

    /**
     * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
     */
    public Builder setCrossings(int index, Crossing.Builder builderForValue) {
      if (crossingsBuilder_ == null) {
        ensureCrossingsIsMutable();
        // The passed builder is built now, so later changes to it do not reach this list.
        crossings_.set(index, builderForValue.build());
        onChanged();
      } else {
        crossingsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }

    /**
     * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
     */
    public Builder addCrossings(Crossing value) {
      if (crossingsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCrossingsIsMutable();
        crossings_.add(value);
        onChanged();
      } else {
        crossingsBuilder_.addMessage(value);
      }
      return this;
    }

    /**
     * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
     */
    public Builder addCrossings(int index, Crossing value) {
      if (crossingsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCrossingsIsMutable();
        crossings_.add(index, value);
        onChanged();
      } else {
        crossingsBuilder_.addMessage(index, value);
      }
      return this;
    }

    /**
     * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
     */
    public Builder addCrossings(Crossing.Builder builderForValue) {
      if (crossingsBuilder_ == null) {
        ensureCrossingsIsMutable();
        crossings_.add(builderForValue.build());
        onChanged();
      } else {
        crossingsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }

    /**
     * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
     */
    public Builder addCrossings(int index, Crossing.Builder builderForValue) {
      if (crossingsBuilder_ == null) {
        ensureCrossingsIsMutable();
        crossings_.add(index, builderForValue.build());
        onChanged();
      } else {
        crossingsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }

    /**
     * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
     */
    public Builder addAllCrossings(Iterable<? extends Crossing> values) {
      if (crossingsBuilder_ == null) {
        // Must come first because crossings_ may still be a shared immutable list at this point.
        ensureCrossingsIsMutable();
        AbstractMessageLite.Builder.addAll(values, crossings_);
        onChanged();
      } else {
        crossingsBuilder_.addAllMessages(values);
      }
      return this;
    }

    /**
     * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
     */
    public Builder clearCrossings() {
      if (crossingsBuilder_ == null) {
        // Resets to the shared empty list instead of clearing in place, which would fail on an
        // adopted immutable list; dropping the ownership bit makes the next add copy first.
        crossings_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        crossingsBuilder_.clear();
      }
      return this;
    }

    /**
     * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
     */
    public Builder removeCrossings(int index) {
      if (crossingsBuilder_ == null) {
        ensureCrossingsIsMutable();
        crossings_.remove(index);
        onChanged();
      } else {
        crossingsBuilder_.remove(index);
      }
      return this;
    }

    /**
     * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
     */
    public Crossing.Builder getCrossingsBuilder(int index) {
      // Switches the builder over to the field builder, after which crossings_ is null and edits
      // made through the returned Crossing.Builder show up in this builder's list.
      return getCrossingsFieldBuilder().getBuilder(index);
    }

    /**
     * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
     */
    public CrossingOrBuilder getCrossingsOrBuilder(int index) {
      if (crossingsBuilder_ == null) {
        return crossings_.get(index);
      } else {
        return crossingsBuilder_.getMessageOrBuilder(index);
      }
    }

    /**
     * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
     */
    public java.util.List<? extends CrossingOrBuilder> getCrossingsOrBuilderList() {
      if (crossingsBuilder_ != null) {
        return crossingsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(crossings_);
      }
    }

    /**
     * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
     */
    public Crossing.Builder addCrossingsBuilder() {
      // Appends a default Crossing and returns its builder for editing in place; this also
      // switches the builder over to the field builder.
      return getCrossingsFieldBuilder().addBuilder(Crossing.getDefaultInstance());
    }

    /**
     * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
     */
    public Crossing.Builder addCrossingsBuilder(int index) {
      return getCrossingsFieldBuilder().addBuilder(index, Crossing.getDefaultInstance());
    }

    /**
     * <code>repeated .telemetry.v2.Crossing crossings = 1;</code>
     */
    public java.util.List<Crossing.Builder> getCrossingsBuilderList() {
      return getCrossingsFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilderV3<Crossing, Crossing.Builder, CrossingOrBuilder>
        getCrossingsFieldBuilder() {
      if (crossingsBuilder_ == null) {
        // The ownership bit tells the field builder whether the list it receives is already
        // private to this builder or must be copied before any change.
        crossingsBuilder_ =
            new RepeatedFieldBuilderV3<Crossing, Crossing.Builder, CrossingOrBuilder>(
                crossings_, ((bitField0_ & 0x00000001) != 0), getParentForChildren(), isClean());
        // Null marks the handover; from here on only crossingsBuilder_ holds the entries.
        crossings_ = null;
      }
      return crossingsBuilder_;
    }

    /**
     * Same String-or-ByteString caching as the message field, but without volatile.
     */
    private Object nextCursor_ = "";

    /**
     * <code>string next_cursor = 2;</code>
     *
     * @return The nextCursor.
     */
    public String getNextCursor() {
      Object ref = nextCursor_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        nextCursor_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    /**
     * <code>string next_cursor = 2;</code>
     *
     * @return The bytes for nextCursor.
     */
    public ByteString getNextCursorBytes() {
      Object ref = nextCursor_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        nextCursor_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string next_cursor = 2;</code>
     *
     * @param value The nextCursor to set.
     * @return This builder for chaining.
     */
    public Builder setNextCursor(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Any String is accepted as is; its UTF-8 form is produced only when bytes are requested or
      // written.
      nextCursor_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    /**
     * <code>string next_cursor = 2;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearNextCursor() {
      // Takes the value from the default instance and clears bit 0x2, so buildPartial leaves the
      // message with its own default.
      nextCursor_ = getDefaultInstance().getNextCursor();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }

    /**
     * <code>string next_cursor = 2;</code>
     *
     * @param value The bytes for nextCursor to set.
     * @return This builder for chaining.
     */
    public Builder setNextCursorBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Throws if the bytes are not valid UTF-8, so getNextCursor can always decode the stored
      // value.
      checkByteStringIsUtf8(value);
      nextCursor_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    private int snapshotSessionVersion_;

    /**
     * <code>int32 snapshot_session_version = 3;</code>
     *
     * @return The snapshotSessionVersion.
     */
    @Override
    public int getSnapshotSessionVersion() {
      return snapshotSessionVersion_;
    }

    /**
     * <code>int32 snapshot_session_version = 3;</code>
     *
     * @param value The snapshotSessionVersion to set.
     * @return This builder for chaining.
     */
    public Builder setSnapshotSessionVersion(int value) {

      // Any int is stored, negatives included; a value of 0 still sets the presence bit but is
      // left off the wire like the default.
      snapshotSessionVersion_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

    /**
     * <code>int32 snapshot_session_version = 3;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearSnapshotSessionVersion() {
      bitField0_ = (bitField0_ & ~0x00000004);
      snapshotSessionVersion_ = 0;
      onChanged();
      return this;
    }

    @Override
    public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

    // @@protoc_insertion_point(builder_scope:telemetry.v2.ReadCrossingsResponse)
  }

  // @@protoc_insertion_point(class_scope:telemetry.v2.ReadCrossingsResponse)
  private static final ReadCrossingsResponse DEFAULT_INSTANCE;

  static {
    // Created once at class load with every field at its default; toBuilder and mergeFrom compare
    // against this instance by identity.
    DEFAULT_INSTANCE = new ReadCrossingsResponse();
  }

  public static ReadCrossingsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<ReadCrossingsResponse> PARSER =
      new AbstractParser<ReadCrossingsResponse>() {
        @Override
        public ReadCrossingsResponse parsePartialFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          // Every parse runs through a fresh Builder, so the resulting message never shares that
          // builder's mutable list.
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            // Each failure carries what was read so far as the unfinished message, which callers
            // can get from the exception.
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException()
                .setUnfinishedMessage(builder.buildPartial());
          } catch (java.io.IOException e) {
            // Any other I/O failure is wrapped, so this method only ever throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
          }
          // buildPartial is used rather than build, so no initialization check runs here.
          return builder.buildPartial();
        }
      };

  public static Parser<ReadCrossingsResponse> parser() {
    return PARSER;
  }

  @Override
  public Parser<ReadCrossingsResponse> getParserForType() {
    return PARSER;
  }

  @Override
  public ReadCrossingsResponse getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
}
