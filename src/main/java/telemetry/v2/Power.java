/*
 * Holds one power reading of four optional fields (a Meta, a battery percentage and a voltage as
 * Quantity messages, and a charging flag) as an immutable message with a mutable Builder, and
 * converts it to and from the protobuf binary wire format. Presence of each field is tracked by
 * one bit of bitField0_: 0x1 meta, 0x2 battery percent, 0x4 charging, 0x8 voltage. writeTo,
 * getSerializedSize, equals, hashCode and the builder's merge and build paths consult those bits
 * rather than the field values. Data enters through PARSER, which fills a fresh Builder via
 * mergeFrom(CodedInputStream) and returns buildPartial, and leaves through writeTo. The Builder
 * keeps each message field either as a plain value or inside a SingleFieldBuilderV3, not both at
 * once, and buildPartial copies only fields whose bits are set into a new Power.
 */
package telemetry.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code telemetry.v2.Power}
 */
public final class Power extends GeneratedMessageV3
    implements
    // @@protoc_insertion_point(message_implements:telemetry.v2.Power)
    PowerOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use Power.newBuilder() to construct.
  private Power(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Used for DEFAULT_INSTANCE and newInstance; every field keeps its Java default and bitField0_
   * stays 0, so no field counts as present.
   */
  private Power() {
  }

  /**
   * Hands the base class a fresh empty Power; the parameter only selects this overload.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new Power();
  }

  /**
   * The descriptor comes from the shared TelemetryV2Proto holder, so Power and its Builder report
   * the same one.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
  getDescriptor() {
    return TelemetryV2Proto.internal_static_telemetry_v2_Power_descriptor;
  }

  /**
   * Binding of the accessor table is done on first use and ties reflective field access to both
   * Power and Power.Builder.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return TelemetryV2Proto.internal_static_telemetry_v2_Power_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Power.class, Power.Builder.class);
  }

  /**
   * Assigned only in Builder.buildPartial0, so a message has exactly the bits the builder had set
   * when it was built.
   */
  private int bitField0_;
  public static final int META_FIELD_NUMBER = 1;
  /**
   * Stays null when unset; the getters hide that by returning Meta's default instance.
   */
  private Meta meta_;
  /**
   * <code>.telemetry.v2.Meta meta = 1;</code>
   * @return Whether the meta field is set.
   */
  @Override
  public boolean hasMeta() {
    // Tests presence, not content: a Meta that was set but equals the default still gives true.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.telemetry.v2.Meta meta = 1;</code>
   * @return The meta.
   */
  @Override
  public Meta getMeta() {
    // Never returns null; an absent field reads as Meta.getDefaultInstance(), so callers must use
    // hasMeta to tell unset from empty.
    return meta_ == null ? Meta.getDefaultInstance() : meta_;
  }
  /**
   * <code>.telemetry.v2.Meta meta = 1;</code>
   */
  @Override
  public MetaOrBuilder getMetaOrBuilder() {
    return meta_ == null ? Meta.getDefaultInstance() : meta_;
  }

  public static final int BATTERY_PERCENT_FIELD_NUMBER = 2;
  private Quantity batteryPercent_;
  /**
   * <code>.telemetry.v2.Quantity battery_percent = 2;</code>
   * @return Whether the batteryPercent field is set.
   */
  @Override
  public boolean hasBatteryPercent() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>.telemetry.v2.Quantity battery_percent = 2;</code>
   * @return The batteryPercent.
   */
  @Override
  public Quantity getBatteryPercent() {
    // Same fallback as getMeta, so an absent battery percentage reads as Quantity's default
    // instance.
    return batteryPercent_ == null ? Quantity.getDefaultInstance() : batteryPercent_;
  }
  /**
   * <code>.telemetry.v2.Quantity battery_percent = 2;</code>
   */
  @Override
  public QuantityOrBuilder getBatteryPercentOrBuilder() {
    return batteryPercent_ == null ? Quantity.getDefaultInstance() : batteryPercent_;
  }

  public static final int CHARGING_FIELD_NUMBER = 3;
  /**
   * A bool cannot be null, so presence of charging lives only in bit 0x4; with the bit clear
   * getCharging still returns false.
   */
  private boolean charging_ = false;
  /**
   * <code>bool charging = 3;</code>
   * @return Whether the charging field is set.
   */
  @Override
  public boolean hasCharging() {
    // Separates an explicit false from an unset flag: setCharging(false) on a builder yields
    // hasCharging true and getCharging false.
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>bool charging = 3;</code>
   * @return The charging.
   */
  @Override
  public boolean getCharging() {
    return charging_;
  }

  public static final int VOLTAGE_V_FIELD_NUMBER = 4;
  private Quantity voltageV_;
  /**
   * <code>.telemetry.v2.Quantity voltage_v = 4;</code>
   * @return Whether the voltageV field is set.
   */
  @Override
  public boolean hasVoltageV() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>.telemetry.v2.Quantity voltage_v = 4;</code>
   * @return The voltageV.
   */
  @Override
  public Quantity getVoltageV() {
    // Absent voltage reads as Quantity's default instance; check hasVoltageV for presence.
    return voltageV_ == null ? Quantity.getDefaultInstance() : voltageV_;
  }
  /**
   * <code>.telemetry.v2.Quantity voltage_v = 4;</code>
   */
  @Override
  public QuantityOrBuilder getVoltageVOrBuilder() {
    return voltageV_ == null ? Quantity.getDefaultInstance() : voltageV_;
  }

  /**
   * -1 means not yet computed, 1 true, 0 false.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Power has no required checks, so the first call stores 1 and every call returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Fields go out in field-number order, each only when its presence bit is set, followed by
   * unknown fields kept from parsing so a round trip preserves fields this class does not know.
   * Example: only charging set to false writes two bytes, tag 24 and value 0.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(1, getMeta());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(2, getBatteryPercent());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeBool(3, charging_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      output.writeMessage(4, getVoltageV());
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize of -1 means not yet computed; a built Power's fields are not changed
    // afterwards, so the cached total is reused.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream.computeMessageSize(1, getMeta());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += CodedOutputStream.computeMessageSize(2, getBatteryPercent());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      // Counts one tag byte plus one value byte, so charging adds 2 whether it is true or false.
      size += CodedOutputStream.computeBoolSize(3, charging_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += CodedOutputStream.computeMessageSize(4, getVoltageV());
    }
    // Unknown fields count too, matching what writeTo emits after the known fields.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Equal only if each field has the same presence and, where present, equal values, and the
   * unknown fields match; an unset field and one set to its default are not equal.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof Power)) {
      // Objects that are not Power go to the base class comparison.
      return super.equals(obj);
    }
    Power other = (Power) obj;

    if (hasMeta() != other.hasMeta()) return false;
    if (hasMeta()) {
      if (!getMeta()
          .equals(other.getMeta())) return false;
    }
    if (hasBatteryPercent() != other.hasBatteryPercent()) return false;
    if (hasBatteryPercent()) {
      if (!getBatteryPercent()
          .equals(other.getBatteryPercent())) return false;
    }
    if (hasCharging() != other.hasCharging()) return false;
    if (hasCharging()) {
      if (getCharging()
          != other.getCharging()) return false;
    }
    if (hasVoltageV() != other.hasVoltageV()) return false;
    if (hasVoltageV()) {
      if (!getVoltageV()
          .equals(other.getVoltageV())) return false;
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  /**
   * Mixes the descriptor hash, then for each present field its number and value hash, then unknown
   * fields, so messages equal under equals hash alike.
   */
  @Override
  public int hashCode() {
    // 0 means not yet computed, so a hash that works out to 0 is recomputed on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasMeta()) {
      hash = (37 * hash) + META_FIELD_NUMBER;
      hash = (53 * hash) + getMeta().hashCode();
    }
    if (hasBatteryPercent()) {
      hash = (37 * hash) + BATTERY_PERCENT_FIELD_NUMBER;
      hash = (53 * hash) + getBatteryPercent().hashCode();
    }
    if (hasCharging()) {
      hash = (37 * hash) + CHARGING_FIELD_NUMBER;
      hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
          getCharging());
    }
    if (hasVoltageV()) {
      hash = (37 * hash) + VOLTAGE_V_FIELD_NUMBER;
      hash = (53 * hash) + getVoltageV().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The ByteBuffer, ByteString and byte[] overloads all hand the data to PARSER, which throws
   * InvalidProtocolBufferException on malformed input.
   */
  public static Power parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Power parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Power parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Power parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Power parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Power parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream overloads go through parseWithIOException so an I/O failure in the stream surfaces as
   * IOException rather than as a parse error.
   */
  public static Power parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static Power parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and then that many bytes, which lets several Power messages
   * share one stream.
   */
  public static Power parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }
  public static Power parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static Power parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static Power parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder takes the empty branch, so this gives a builder with
    // nothing set.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Power prototype) {
    // Copies the prototype's present fields and unknown fields into a fresh builder through
    // mergeFrom(Power).
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it skips the merge; any other message is copied
    // field by field.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is notified of changes made here, which is how Power is edited as a nested field
    // inside another builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code telemetry.v2.Power}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:telemetry.v2.Power)
      PowerOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return TelemetryV2Proto.internal_static_telemetry_v2_Power_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return TelemetryV2Proto.internal_static_telemetry_v2_Power_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Power.class, Power.Builder.class);
    }

    // Construct using Power.newBuilder()
    private Builder() {
      // Builders made through newBuilder have no parent; changes are tracked only locally.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When the runtime's alwaysUseFieldBuilders flag is on, the three message fields get nested
     * builders up front; charging is a plain bool and has none.
     */
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getMetaFieldBuilder();
        getBatteryPercentFieldBuilder();
        getVoltageVFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Base state is reset before the fields, then every bit is cleared at once.
      super.clear();
      bitField0_ = 0;
      meta_ = null;
      // Disposing detaches the nested builder from this one before it is dropped; the next access
      // creates a fresh one from the default.
      if (metaBuilder_ != null) {
        metaBuilder_.dispose();
        metaBuilder_ = null;
      }
      batteryPercent_ = null;
      if (batteryPercentBuilder_ != null) {
        batteryPercentBuilder_.dispose();
        batteryPercentBuilder_ = null;
      }
      charging_ = false;
      voltageV_ = null;
      if (voltageVBuilder_ != null) {
        voltageVBuilder_.dispose();
        voltageVBuilder_ = null;
      }
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return TelemetryV2Proto.internal_static_telemetry_v2_Power_descriptor;
    }

    @Override
    public Power getDefaultInstanceForType() {
      return Power.getDefaultInstance();
    }

    /**
     * Since Power's isInitialized returns true on every call, the exception branch is not reached
     * for this type.
     */
    @Override
    public Power build() {
      Power result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public Power buildPartial() {
      // The constructor passes this builder to the base class; field values are copied afterwards
      // by buildPartial0.
      Power result = new Power(this);
      // Skipped when no bit is set, so an empty builder gives a Power with no field present.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * Bits are gathered in to_bitField0_ and applied once at the end; a field with its bit clear
     * is left null or false on result.
     */
    private void buildPartial0(Power result) {
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // Only one holder carries the value: the nested builder's build when it exists, otherwise
        // the plain field.
        result.meta_ = metaBuilder_ == null
            ? meta_
            : metaBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.batteryPercent_ = batteryPercentBuilder_ == null
            ? batteryPercent_
            : batteryPercentBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.charging_ = charging_;
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.voltageV_ = voltageVBuilder_ == null
            ? voltageV_
            : voltageVBuilder_.build();
        to_bitField0_ |= 0x00000008;
      }
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder clone() {
      // This and the following reflective overrides only narrow the return type to Builder for
      // chaining; behaviour is the base class's.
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
      // Another Power takes the typed path field by field; any other message type falls back to
      // the base reflective merge.
      if (other instanceof Power) {
        return mergeFrom((Power)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Only present fields of other are applied; message fields merge into what this builder holds
     * while charging is overwritten. Example: this has charging true, other has charging set to
     * false, the result is false.
     */
    public Builder mergeFrom(Power other) {
      // The default instance has nothing set, so identity with it skips all work.
      if (other == Power.getDefaultInstance()) return this;
      if (other.hasMeta()) {
        mergeMeta(other.getMeta());
      }
      if (other.hasBatteryPercent()) {
        mergeBatteryPercent(other.getBatteryPercent());
      }
      if (other.hasCharging()) {
        setCharging(other.getCharging());
      }
      if (other.hasVoltageV()) {
        mergeVoltageV(other.getVoltageV());
      }
      // Unknown fields from other are appended so a later writeTo still emits them.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field is required, so every builder state may be built.
      return true;
    }

    /**
     * Reads tag by tag until tag 0 (end of input) or an end-group tag. Each tag is the field
     * number shifted left three bits ORed with the wire type: 10 is field 1 length-delimited, 18
     * field 2, 24 field 3 varint, 34 field 4. Fields already set remain unless the input
     * overwrites or merges into them.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected before any byte is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // readMessage merges into the nested builder, so a meta field seen twice in the
              // input ends up as the merge of both occurrences rather than the last one.
              input.readMessage(
                  getMetaFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 18: {
              input.readMessage(
                  getBatteryPercentFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            case 24: {
              // A repeated charging tag overwrites, so the last value read wins.
              charging_ = input.readBool();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            case 34: {
              input.readMessage(
                  getVoltageVFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            default: {
              // Unrecognised tags are stored as unknown fields; a false return means an end-group
              // tag closed this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Rethrows the underlying IOException when one caused the parse error, otherwise the parse
        // error itself.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing throws partway, so the parent learns of fields already read.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Same bit layout as Power's bitField0_; buildPartial0 copies it over.
     */
    private int bitField0_;

    /**
     * Holds the value until getMetaFieldBuilder is first called; after that metaBuilder_ owns it
     * and this stays null.
     */
    private Meta meta_;
    private com.google.protobuf.SingleFieldBuilderV3<
        Meta, Meta.Builder, MetaOrBuilder> metaBuilder_;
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
    public Meta getMeta() {
      // Reads whichever holder is active and falls back to the default instance, so it never
      // returns null.
      if (metaBuilder_ == null) {
        return meta_ == null ? Meta.getDefaultInstance() : meta_;
      } else {
        return metaBuilder_.getMessage();
      }
    }
    /**
     * <code>.telemetry.v2.Meta meta = 1;</code>
     */
    public Builder setMeta(Meta value) {
      // Null is rejected here only on the plain path; on the nested-builder path the value goes to
      // setMessage.
      if (metaBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        meta_ = value;
      } else {
        metaBuilder_.setMessage(value);
      }
      // Setting marks presence even when the value equals Meta's default.
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Meta meta = 1;</code>
     */
    public Builder setMeta(
        Meta.Builder builderForValue) {
      if (metaBuilder_ == null) {
        // The passed builder is built at once, so later edits to it do not reach this field.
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
    public Builder mergeMeta(Meta value) {
      // Merges only into a present, non-default value; otherwise the incoming value is stored as
      // is, which avoids creating a nested builder. Example: with meta unset, mergeMeta(x) just
      // stores x.
      if (metaBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0) &&
          meta_ != null &&
          meta_ != Meta.getDefaultInstance()) {
          getMetaBuilder().mergeFrom(value);
        } else {
          meta_ = value;
        }
      } else {
        metaBuilder_.mergeFrom(value);
      }
      // In the nested-builder paths meta_ is null because getMetaFieldBuilder clears it, so the
      // presence bit is left as it was there.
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
      // Clears presence, the plain value and any nested builder together, so getMeta reads the
      // default afterwards.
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
    public Meta.Builder getMetaBuilder() {
      // The bit is set before any edit, so calling this alone makes meta present; an untouched
      // builder then builds to an empty Meta that is still written.
      bitField0_ |= 0x00000001;
      onChanged();
      return getMetaFieldBuilder().getBuilder();
    }
    /**
     * <code>.telemetry.v2.Meta meta = 1;</code>
     */
    public MetaOrBuilder getMetaOrBuilder() {
      // Gives a live view without building, reading the nested builder when one exists.
      if (metaBuilder_ != null) {
        return metaBuilder_.getMessageOrBuilder();
      } else {
        return meta_ == null ?
            Meta.getDefaultInstance() : meta_;
      }
    }
    /**
     * <code>.telemetry.v2.Meta meta = 1;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        Meta, Meta.Builder, MetaOrBuilder>
        getMetaFieldBuilder() {
      // Seeds the nested builder with the current value and passes this builder as its parent so
      // nested edits mark it changed; meta_ is then nulled so the nested builder is the single
      // holder.
      if (metaBuilder_ == null) {
        metaBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            Meta, Meta.Builder, MetaOrBuilder>(
                getMeta(),
                getParentForChildren(),
                isClean());
        meta_ = null;
      }
      return metaBuilder_;
    }

    /**
     * Same plain-value-or-nested-builder scheme as meta, using bit 0x2.
     */
    private Quantity batteryPercent_;
    private com.google.protobuf.SingleFieldBuilderV3<
        Quantity, Quantity.Builder, QuantityOrBuilder> batteryPercentBuilder_;
    /**
     * <code>.telemetry.v2.Quantity battery_percent = 2;</code>
     * @return Whether the batteryPercent field is set.
     */
    public boolean hasBatteryPercent() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.telemetry.v2.Quantity battery_percent = 2;</code>
     * @return The batteryPercent.
     */
    public Quantity getBatteryPercent() {
      // Never returns null; unset reads as Quantity's default instance.
      if (batteryPercentBuilder_ == null) {
        return batteryPercent_ == null ? Quantity.getDefaultInstance() : batteryPercent_;
      } else {
        return batteryPercentBuilder_.getMessage();
      }
    }
    /**
     * <code>.telemetry.v2.Quantity battery_percent = 2;</code>
     */
    public Builder setBatteryPercent(Quantity value) {
      // As with setMeta, null is rejected only while no nested builder exists.
      if (batteryPercentBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        batteryPercent_ = value;
      } else {
        batteryPercentBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity battery_percent = 2;</code>
     */
    public Builder setBatteryPercent(
        Quantity.Builder builderForValue) {
      if (batteryPercentBuilder_ == null) {
        // Built at once, so later edits to builderForValue do not reach this field.
        batteryPercent_ = builderForValue.build();
      } else {
        batteryPercentBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity battery_percent = 2;</code>
     */
    public Builder mergeBatteryPercent(Quantity value) {
      // Merges only into a present, non-default value; otherwise the incoming Quantity replaces
      // the field without creating a nested builder.
      if (batteryPercentBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0) &&
          batteryPercent_ != null &&
          batteryPercent_ != Quantity.getDefaultInstance()) {
          getBatteryPercentBuilder().mergeFrom(value);
        } else {
          batteryPercent_ = value;
        }
      } else {
        batteryPercentBuilder_.mergeFrom(value);
      }
      // In the nested-builder paths batteryPercent_ is null, so the bit stays as it was.
      if (batteryPercent_ != null) {
        bitField0_ |= 0x00000002;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity battery_percent = 2;</code>
     */
    public Builder clearBatteryPercent() {
      // Clears presence, the plain value and any nested builder together.
      bitField0_ = (bitField0_ & ~0x00000002);
      batteryPercent_ = null;
      if (batteryPercentBuilder_ != null) {
        batteryPercentBuilder_.dispose();
        batteryPercentBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity battery_percent = 2;</code>
     */
    public Quantity.Builder getBatteryPercentBuilder() {
      // Marks battery percent present before returning, even if the caller never edits the nested
      // builder.
      bitField0_ |= 0x00000002;
      onChanged();
      return getBatteryPercentFieldBuilder().getBuilder();
    }
    /**
     * <code>.telemetry.v2.Quantity battery_percent = 2;</code>
     */
    public QuantityOrBuilder getBatteryPercentOrBuilder() {
      if (batteryPercentBuilder_ != null) {
        return batteryPercentBuilder_.getMessageOrBuilder();
      } else {
        return batteryPercent_ == null ?
            Quantity.getDefaultInstance() : batteryPercent_;
      }
    }
    /**
     * <code>.telemetry.v2.Quantity battery_percent = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        Quantity, Quantity.Builder, QuantityOrBuilder>
        getBatteryPercentFieldBuilder() {
      // Seeds the nested builder from the current value and nulls batteryPercent_ so only the
      // nested builder holds it.
      if (batteryPercentBuilder_ == null) {
        batteryPercentBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            Quantity, Quantity.Builder, QuantityOrBuilder>(
                getBatteryPercent(),
                getParentForChildren(),
                isClean());
        batteryPercent_ = null;
      }
      return batteryPercentBuilder_;
    }

    /**
     * Paired with bit 0x4 for presence, since a bool has no null state.
     */
    private boolean charging_ ;
    /**
     * <code>bool charging = 3;</code>
     * @return Whether the charging field is set.
     */
    public boolean hasCharging() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>bool charging = 3;</code>
     * @return The charging.
     */
    public boolean getCharging() {
      return charging_;
    }
    /**
     * <code>bool charging = 3;</code>
     * @param value The charging to set.
     * @return This builder for chaining.
     */
    public Builder setCharging(boolean value) {

      // Always sets the bit, so an explicit false is kept and written.
      charging_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>bool charging = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearCharging() {
      // Clears the bit and resets to false so getCharging matches an unset field.
      bitField0_ = (bitField0_ & ~0x00000004);
      charging_ = false;
      onChanged();
      return this;
    }

    /**
     * Same plain-value-or-nested-builder scheme as meta, using bit 0x8.
     */
    private Quantity voltageV_;
    private com.google.protobuf.SingleFieldBuilderV3<
        Quantity, Quantity.Builder, QuantityOrBuilder> voltageVBuilder_;
    /**
     * <code>.telemetry.v2.Quantity voltage_v = 4;</code>
     * @return Whether the voltageV field is set.
     */
    public boolean hasVoltageV() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>.telemetry.v2.Quantity voltage_v = 4;</code>
     * @return The voltageV.
     */
    public Quantity getVoltageV() {
      // Never returns null; unset reads as Quantity's default instance.
      if (voltageVBuilder_ == null) {
        return voltageV_ == null ? Quantity.getDefaultInstance() : voltageV_;
      } else {
        return voltageVBuilder_.getMessage();
      }
    }
    /**
     * <code>.telemetry.v2.Quantity voltage_v = 4;</code>
     */
    public Builder setVoltageV(Quantity value) {
      // Null is rejected only while no nested builder exists.
      if (voltageVBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        voltageV_ = value;
      } else {
        voltageVBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity voltage_v = 4;</code>
     */
    public Builder setVoltageV(
        Quantity.Builder builderForValue) {
      if (voltageVBuilder_ == null) {
        // Built at once, so later edits to builderForValue do not reach this field.
        voltageV_ = builderForValue.build();
      } else {
        voltageVBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity voltage_v = 4;</code>
     */
    public Builder mergeVoltageV(Quantity value) {
      // Merges only into a present, non-default voltage; otherwise the incoming value replaces it
      // without creating a nested builder.
      if (voltageVBuilder_ == null) {
        if (((bitField0_ & 0x00000008) != 0) &&
          voltageV_ != null &&
          voltageV_ != Quantity.getDefaultInstance()) {
          getVoltageVBuilder().mergeFrom(value);
        } else {
          voltageV_ = value;
        }
      } else {
        voltageVBuilder_.mergeFrom(value);
      }
      // In the nested-builder paths voltageV_ is null, so the bit stays as it was.
      if (voltageV_ != null) {
        bitField0_ |= 0x00000008;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity voltage_v = 4;</code>
     */
    public Builder clearVoltageV() {
      // Clears presence, the plain value and any nested builder together.
      bitField0_ = (bitField0_ & ~0x00000008);
      voltageV_ = null;
      if (voltageVBuilder_ != null) {
        voltageVBuilder_.dispose();
        voltageVBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.telemetry.v2.Quantity voltage_v = 4;</code>
     */
    public Quantity.Builder getVoltageVBuilder() {
      // Marks voltage present before returning, even if the nested builder is never edited.
      bitField0_ |= 0x00000008;
      onChanged();
      return getVoltageVFieldBuilder().getBuilder();
    }
    /**
     * <code>.telemetry.v2.Quantity voltage_v = 4;</code>
     */
    public QuantityOrBuilder getVoltageVOrBuilder() {
      if (voltageVBuilder_ != null) {
        return voltageVBuilder_.getMessageOrBuilder();
      } else {
        return voltageV_ == null ?
            Quantity.getDefaultInstance() : voltageV_;
      }
    }
    /**
     * <code>.telemetry.v2.Quantity voltage_v = 4;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        Quantity, Quantity.Builder, QuantityOrBuilder>
        getVoltageVFieldBuilder() {
      // Seeds the nested builder from the current value and nulls voltageV_ so only the nested
      // builder holds it.
      if (voltageVBuilder_ == null) {
        voltageVBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            Quantity, Quantity.Builder, QuantityOrBuilder>(
                getVoltageV(),
                getParentForChildren(),
                isClean());
        voltageV_ = null;
      }
      return voltageVBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Final overrides fix the return type to Builder and keep unknown-field handling in the base
      // class.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:telemetry.v2.Power)
  }

  // @@protoc_insertion_point(class_scope:telemetry.v2.Power)
  private static final Power DEFAULT_INSTANCE;
  static {
    // Built once at class load with nothing set; newBuilder, toBuilder and mergeFrom compare
    // against it by identity.
    DEFAULT_INSTANCE = new Power();
  }

  /**
   * Shared empty message; every getter on it returns defaults and every has method false.
   */
  public static Power getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<Power>
      PARSER = new AbstractParser<Power>() {
    // Parses into a fresh builder and returns buildPartial, so no initialization check runs here.
    @Override
    public Power parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      Builder builder = newBuilder();
      // Each failure path attaches the fields read so far as the unfinished message; uninitialized
      // and plain I/O errors are converted to InvalidProtocolBufferException first.
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  /**
   * The same PARSER instance backs every static parseFrom and parseDelimitedFrom overload.
   */
  public static Parser<Power> parser() {
    return PARSER;
  }

  @Override
  public Parser<Power> getParserForType() {
    // Returns the shared PARSER, so parsing through any Power instance behaves like the static
    // methods.
    return PARSER;
  }

  @Override
  public Power getDefaultInstanceForType() {
    // Returns the shared empty instance rather than this message.
    return DEFAULT_INSTANCE;
  }

}
