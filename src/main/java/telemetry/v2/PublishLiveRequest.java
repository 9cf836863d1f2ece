/*
 * Defines the immutable message telemetry.v2.PublishLiveRequest, its mutable Builder and a shared
 * PARSER. The message has three fields: a Recording message (field 1), an Envelope message (field
 * 2) and a UTF-8 string event (field 3). Data comes in through Builder setters or through PARSER,
 * which fills a fresh Builder from a CodedInputStream via Builder.mergeFrom. Builder.buildPartial
 * then copies the builder's state into a new message. Presence of the two message fields is kept
 * as bits in bitField0_, 0x1 for recording and 0x2 for measurement, and the builder also uses 0x4
 * for event. Serialized size and hash code are computed once and cached, which holds only because
 * a built message's field values never change.
 */
package telemetry.v2;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code telemetry.v2.PublishLiveRequest}
 */
public final class PublishLiveRequest extends GeneratedMessageV3 implements PublishLiveRequestOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use PublishLiveRequest.newBuilder() to construct.
    private PublishLiveRequest(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor carries over the builder's unknown fields. The field values
        // themselves are copied in afterwards by Builder.buildPartial0.
        super(builder);
    }

    private PublishLiveRequest() {
        // Used for DEFAULT_INSTANCE and newInstance. Both message fields stay null, so their
        // getters fall back to the default Recording and Envelope instances.
        event_ = "";
    }

    @java.lang.Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(UnusedPrivateParameter unused) {
        // Gives the protobuf runtime a fresh empty instance. The parameter exists only to select
        // this signature.
        return new PublishLiveRequest();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        // The descriptor lives in TelemetryV2Proto. hashCode folds it in, so it must resolve
        // before any hash is computed.
        return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_PublishLiveRequest_descriptor;
    }

    @java.lang.Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective field accessors on first use. The same table is then shared by the
        // message and its Builder.
        return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_PublishLiveRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(
                telemetry.v2.PublishLiveRequest.class, telemetry.v2.PublishLiveRequest.Builder.class);
    }

    /**
     * Only bits 0x1 and 0x2 ever reach a built message, because buildPartial0 does not copy the
     * builder's event bit. For event, presence is judged by whether the string is empty.
     */
    private int bitField0_;

    public static final int RECORDING_FIELD_NUMBER = 1;
    private telemetry.v2.Recording recording_;

    /**
     * <code>.telemetry.v2.Recording recording = 1;</code>
     *
     * @return Whether the recording field is set.
     */
    @java.lang.Override
    public boolean hasRecording() {
        // True whenever the bit is set, even if the stored Recording is itself empty. This is how
        // a caller tells "set to empty" from "never set".
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>.telemetry.v2.Recording recording = 1;</code>
     *
     * @return The recording.
     */
    @java.lang.Override
    public telemetry.v2.Recording getRecording() {
        // Never returns null. An unset field yields the shared default Recording, so callers can
        // chain getters without null checks and must use hasRecording to learn presence.
        return recording_ == null ? telemetry.v2.Recording.getDefaultInstance() : recording_;
    }

    /**
     * <code>.telemetry.v2.Recording recording = 1;</code>
     */
    @java.lang.Override
    public telemetry.v2.RecordingOrBuilder getRecordingOrBuilder() {
        // The message is immutable, so the stored Recording itself serves as the read-only
        // OrBuilder view.
        return recording_ == null ? telemetry.v2.Recording.getDefaultInstance() : recording_;
    }

    public static final int MEASUREMENT_FIELD_NUMBER = 2;
    private telemetry.v2.Envelope measurement_;

    /**
     * <code>.telemetry.v2.Envelope measurement = 2;</code>
     *
     * @return Whether the measurement field is set.
     */
    @java.lang.Override
    public boolean hasMeasurement() {
        // Same presence rule as hasRecording, using bit 0x2 for measurement.
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>.telemetry.v2.Envelope measurement = 2;</code>
     *
     * @return The measurement.
     */
    @java.lang.Override
    public telemetry.v2.Envelope getMeasurement() {
        // Falls back to the default Envelope when unset, so the result is never null.
        return measurement_ == null ? telemetry.v2.Envelope.getDefaultInstance() : measurement_;
    }

    /**
     * <code>.telemetry.v2.Envelope measurement = 2;</code>
     */
    @java.lang.Override
    public telemetry.v2.EnvelopeOrBuilder getMeasurementOrBuilder() {
        return measurement_ == null ? telemetry.v2.Envelope.getDefaultInstance() : measurement_;
    }

    public static final int EVENT_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a UTF-8 ByteString for the same text; the getters below swap one
     * form for the other and cache it. volatile makes a swapped reference visible to other
     * threads. Either form a thread sees represents equal content.
     */
    @SuppressWarnings("serial")
    private volatile Object event_ = "";

    /**
     * <code>string event = 3;</code>
     *
     * @return The event.
     */
    @java.lang.Override
    public String getEvent() {
        // Reads the field once into a local, so the type test and the cast act on the same
        // reference even if another thread replaces it in between.
        Object ref = event_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // Caches the decoded String so later calls take the fast branch. A ByteString can
            // reach here from Builder.setEventBytes, while parsing already stores a String.
            event_ = s;
            return s;
        }
    }

    /**
     * <code>string event = 3;</code>
     *
     * @return The bytes for event.
     */
    @java.lang.Override
    public ByteString getEventBytes() {
        Object ref = event_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            // Caches the encoded bytes in place of the String. Later byte-oriented reads then skip
            // re-encoding.
            event_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Tri-state cache: -1 means not yet checked, 0 means known false and 1 means known true.
     */
    private byte memoizedIsInitialized = -1;

    @java.lang.Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // The message has no required fields, so nothing is checked. The first call stores 1, and
        // every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws java.io.IOException {
        // Fields are written in field-number order. A message field is written whenever its bit is
        // set, so an explicitly set empty Recording still produces a tag and a zero length.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(1, getRecording());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(2, getMeasurement());
        }
        // An empty event is omitted entirely. isStringEmpty accepts either storage form, so no
        // conversion is forced here.
        if (!GeneratedMessageV3.isStringEmpty(event_)) {
            GeneratedMessageV3.writeString(output, 3, event_);
        }
        // Unknown fields kept from parsing are written last, so data this schema does not know
        // about survives a parse-and-write round trip.
        getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
        // -1 means not yet computed. This sum must match exactly what writeTo emits, because
        // writeMessage uses sizes like this one to write length prefixes.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            // computeMessageSize counts the tag, the length varint and the body. A Recording with
            // a 5-byte body costs 1 + 1 + 5 = 7 bytes.
            size += CodedOutputStream.computeMessageSize(1, getRecording());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream.computeMessageSize(2, getMeasurement());
        }
        if (!GeneratedMessageV3.isStringEmpty(event_)) {
            // Counts the tag, the length varint and the UTF-8 bytes. For example, "start" costs 1
            // + 1 + 5 = 7 bytes.
            size += GeneratedMessageV3.computeStringSize(3, event_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @java.lang.Override
    public boolean equals(final Object obj) {
        // Identity shortcut before any field comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof telemetry.v2.PublishLiveRequest)) {
            // Other Message types go to the base class's descriptor-based comparison rather than
            // returning false outright.
            return super.equals(obj);
        }
        telemetry.v2.PublishLiveRequest other = (telemetry.v2.PublishLiveRequest) obj;

        // Presence is compared before content. A message with an empty Recording set is therefore
        // not equal to one with recording unset.
        if (hasRecording() != other.hasRecording()) return false;
        if (hasRecording()) {
            if (!getRecording().equals(other.getRecording())) return false;
        }
        if (hasMeasurement() != other.hasMeasurement()) return false;
        if (hasMeasurement()) {
            if (!getMeasurement().equals(other.getMeasurement())) return false;
        }
        // getEvent compares text, so one side holding a String and the other a ByteString does not
        // matter.
        if (!getEvent().equals(other.getEvent())) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // 0 means not yet computed. A hash that really works out to 0 is simply recomputed each
        // time, which is still correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Each present message field mixes in its field number and its value. The fields hashed
        // are exactly those equals checks, so equal messages hash alike.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasRecording()) {
            hash = (37 * hash) + RECORDING_FIELD_NUMBER;
            hash = (53 * hash) + getRecording().hashCode();
        }
        if (hasMeasurement()) {
            hash = (37 * hash) + MEASUREMENT_FIELD_NUMBER;
            hash = (53 * hash) + getMeasurement().hashCode();
        }
        // event is always mixed in, even when empty, matching equals, which always compares it.
        hash = (37 * hash) + EVENT_FIELD_NUMBER;
        hash = (53 * hash) + getEvent().hashCode();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static telemetry.v2.PublishLiveRequest parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Each in-memory parseFrom overload hands the bytes straight to PARSER. A malformed
        // payload surfaces as InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static telemetry.v2.PublishLiveRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static telemetry.v2.PublishLiveRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static telemetry.v2.PublishLiveRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static telemetry.v2.PublishLiveRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static telemetry.v2.PublishLiveRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static telemetry.v2.PublishLiveRequest parseFrom(InputStream input)
            throws IOException {
        // The stream forms go through parseWithIOException, so failures of the underlying stream
        // surface as plain IOException rather than wrapped.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static telemetry.v2.PublishLiveRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static telemetry.v2.PublishLiveRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes. This lets several
        // messages be read one after another from one stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static telemetry.v2.PublishLiveRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static telemetry.v2.PublishLiveRequest parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static telemetry.v2.PublishLiveRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() {
        // Returns a blank builder, the same as the static newBuilder.
        return newBuilder();
    }

    @SuppressWarnings("missing_explicit_override")
    public static Builder newBuilder() {
        // toBuilder on the default instance skips merging, so this gives a blank Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(telemetry.v2.PublishLiveRequest prototype) {
        // Starts blank and merges in the prototype's set fields, event (if non-empty) and unknown
        // fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @java.lang.Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped for it.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    @SuppressWarnings("missing_explicit_override")
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent lets this builder notify an enclosing builder when its contents change.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code telemetry.v2.PublishLiveRequest}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:telemetry.v2.PublishLiveRequest)
            telemetry.v2.PublishLiveRequestOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_PublishLiveRequest_descriptor;
        }

        @java.lang.Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_PublishLiveRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    telemetry.v2.PublishLiveRequest.class, telemetry.v2.PublishLiveRequest.Builder.class);
        }

        // Construct using telemetry.v2.PublishLiveRequest.newBuilder()
        private Builder() {
            // Gives the runtime flag a chance to create the nested field builders before use.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the flag is set, both nested field builders are created now instead of on first
            // use.
            if (PublishLiveRequest.alwaysUseFieldBuilders) {
                getRecordingFieldBuilder();
                getMeasurementFieldBuilder();
            }
        }

        @java.lang.Override
        public Builder clear() {
            // Resets every field and every presence bit. Nested field builders are disposed, so
            // edits made through a Recording.Builder or Envelope.Builder taken earlier no longer
            // reach this builder.
            super.clear();
            bitField0_ = 0;
            recording_ = null;
            if (recordingBuilder_ != null) {
                recordingBuilder_.dispose();
                recordingBuilder_ = null;
            }
            measurement_ = null;
            if (measurementBuilder_ != null) {
                measurementBuilder_.dispose();
                measurementBuilder_ = null;
            }
            // Back to the empty string, which the message treats as unset.
            event_ = "";
            return this;
        }

        @java.lang.Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return telemetry.v2.TelemetryV2Proto.internal_static_telemetry_v2_PublishLiveRequest_descriptor;
        }

        @java.lang.Override
        public telemetry.v2.PublishLiveRequest getDefaultInstanceForType() {
            return telemetry.v2.PublishLiveRequest.getDefaultInstance();
        }

        @java.lang.Override
        public telemetry.v2.PublishLiveRequest build() {
            // isInitialized is always true for this type, so build returns what buildPartial
            // produced and never throws here.
            telemetry.v2.PublishLiveRequest result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @java.lang.Override
        public telemetry.v2.PublishLiveRequest buildPartial() {
            // With no bits set, buildPartial0 is skipped, and the new message keeps the empty
            // defaults from its constructor.
            telemetry.v2.PublishLiveRequest result = new telemetry.v2.PublishLiveRequest(this);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Lets the library record that this builder's current state has been built.
            onBuilt();
            return result;
        }

        private void buildPartial0(telemetry.v2.PublishLiveRequest result) {
            // Copies only fields whose builder bit is set, and a nested field builder is first
            // built into an immutable message. For example, builder bits 0x5 (recording and event)
            // copy both values, but the result's bitField0_ becomes 0x1, since event presence is
            // not kept as a bit.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.recording_ = recordingBuilder_ == null
                        ? recording_
                        : recordingBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.measurement_ = measurementBuilder_ == null
                        ? measurement_
                        : measurementBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.event_ = event_;
            }
            // OR-ed into the result, so the two message bits end up set exactly when those fields
            // were copied.
            result.bitField0_ |= to_bitField0_;
        }

        @java.lang.Override
        public Builder clone() {
            return super.clone();
        }

        @java.lang.Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // The reflective set, clear and add overrides all defer to the base class, which
            // routes through the field accessor table.
            return super.setField(field, value);
        }

        @java.lang.Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @java.lang.Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @java.lang.Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @java.lang.Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @java.lang.Override
        public Builder mergeFrom(Message other) {
            // A message of this exact type takes the field-aware merge below. Any other Message is
            // merged reflectively by the base class.
            if (other instanceof telemetry.v2.PublishLiveRequest) {
                return mergeFrom((telemetry.v2.PublishLiveRequest) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(telemetry.v2.PublishLiveRequest other) {
            // The check is by identity. Merging the shared default instance is a no-op, while a
            // distinct empty instance still runs through and merges only its unknown fields.
            if (other == telemetry.v2.PublishLiveRequest.getDefaultInstance()) return this;
            // Message fields merge recursively instead of replacing. Event replaces only when
            // non-empty: merging "stop" into a builder holding "start" gives "stop", while merging
            // "" keeps "start".
            if (other.hasRecording()) {
                mergeRecording(other.getRecording());
            }
            if (other.hasMeasurement()) {
                mergeMeasurement(other.getMeasurement());
            }
            if (!other.getEvent().isEmpty()) {
                // Copies the raw stored form, String or ByteString, without converting it.
                event_ = other.event_;
                bitField0_ |= 0x00000004;
                onChanged();
            }
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @java.lang.Override
        public final boolean isInitialized() {
            // There are no required fields, so a builder is never incomplete.
            return true;
        }

        @java.lang.Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                // Loops until tag 0 (end of input) or an end-group tag. A tag is field number << 3
                // | wire type, and length-delimited fields use wire type 2, so field 1 reads as
                // 10, field 2 as 18 and field 3 as 26.
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Parses into the existing nested builder. If field 1 occurs more than
                            // once in the input, the occurrences combine instead of the last one
                            // replacing the others.
                            input.readMessage(
                                    getRecordingFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 18: {
                            input.readMessage(
                                    getMeasurementFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        case 26: {
                            // Rejects invalid UTF-8 with InvalidProtocolBufferException. For a
                            // repeated field 3, the last value read wins.
                            event_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        default: {
                            // Unrecognised tags, including a known field number with an unexpected
                            // wire type, are kept as unknown fields. parseUnknownField returns
                            // false only for an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the failure wraps an IOException from the underlying stream, that IOException
                // is rethrown instead.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails partway, because fields may already have changed
                // and the parent must still be told.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Bit 0x1 marks recording set, 0x2 marks measurement set and 0x4 marks event set.
         */
        private int bitField0_;

        /**
         * At most one of recording_ and recordingBuilder_ holds the value. Once the field builder
         * exists, recording_ is nulled and the builder becomes the only holder.
         */
        private telemetry.v2.Recording recording_;
        private SingleFieldBuilderV3<
                telemetry.v2.Recording, telemetry.v2.Recording.Builder, telemetry.v2.RecordingOrBuilder> recordingBuilder_;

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
            // Reads from whichever holder is active, falling back to the default Recording.
            if (recordingBuilder_ == null) {
                return recording_ == null ? telemetry.v2.Recording.getDefaultInstance() : recording_;
            } else {
                return recordingBuilder_.getMessage();
            }
        }

        /**
         * <code>.telemetry.v2.Recording recording = 1;</code>
         */
        public Builder setRecording(telemetry.v2.Recording value) {
            // Without a field builder, null is rejected here; otherwise the field builder's
            // setMessage receives the value.
            if (recordingBuilder_ == null) {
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
        public Builder setRecording(
                telemetry.v2.Recording.Builder builderForValue) {
            if (recordingBuilder_ == null) {
                // The given builder is built at once, so later changes to builderForValue are not
                // seen here.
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
                // Merging needs a real existing value. If the field is unset or holds only the
                // default, value is adopted as is; otherwise getRecordingBuilder switches storage
                // to the field builder before merging.
                if (((bitField0_ & 0x00000001) != 0) &&
                        recording_ != null &&
                        recording_ != telemetry.v2.Recording.getDefaultInstance()) {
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
            // Clears the bit and both holders. Disposing detaches any Recording.Builder handed out
            // earlier from this builder.
            bitField0_ = (bitField0_ & ~0x00000001);
            recording_ = null;
            if (recordingBuilder_ != null) {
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
            // Marks the field set even if the caller changes nothing, so the built message reports
            // hasRecording true with an empty Recording.
            bitField0_ |= 0x00000001;
            onChanged();
            return getRecordingFieldBuilder().getBuilder();
        }

        /**
         * <code>.telemetry.v2.Recording recording = 1;</code>
         */
        public telemetry.v2.RecordingOrBuilder getRecordingOrBuilder() {
            if (recordingBuilder_ != null) {
                // When a field builder exists, its live view is returned without building a
                // message.
                return recordingBuilder_.getMessageOrBuilder();
            } else {
                return recording_ == null ?
                        telemetry.v2.Recording.getDefaultInstance() : recording_;
            }
        }

        /**
         * <code>.telemetry.v2.Recording recording = 1;</code>
         */
        private SingleFieldBuilderV3<
                telemetry.v2.Recording, telemetry.v2.Recording.Builder, telemetry.v2.RecordingOrBuilder>
        getRecordingFieldBuilder() {
            if (recordingBuilder_ == null) {
                // Created lazily and seeded with the current value. recording_ is then nulled, so
                // the field builder stays the single holder until clear or clearRecording disposes
                // it.
                recordingBuilder_ = new SingleFieldBuilderV3<
                        telemetry.v2.Recording, telemetry.v2.Recording.Builder, telemetry.v2.RecordingOrBuilder>(
                        getRecording(),
                        getParentForChildren(),
                        isClean());
                recording_ = null;
            }
            return recordingBuilder_;
        }

        /**
         * Same single-holder scheme as recording: either measurement_ or measurementBuilder_ holds
         * the value, tracked by bit 0x2.
         */
        private telemetry.v2.Envelope measurement_;
        private SingleFieldBuilderV3<
                telemetry.v2.Envelope, telemetry.v2.Envelope.Builder, telemetry.v2.EnvelopeOrBuilder> measurementBuilder_;

        /**
         * <code>.telemetry.v2.Envelope measurement = 2;</code>
         *
         * @return Whether the measurement field is set.
         */
        public boolean hasMeasurement() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>.telemetry.v2.Envelope measurement = 2;</code>
         *
         * @return The measurement.
         */
        public telemetry.v2.Envelope getMeasurement() {
            if (measurementBuilder_ == null) {
                // Falls back to the default Envelope when nothing is stored.
                return measurement_ == null ? telemetry.v2.Envelope.getDefaultInstance() : measurement_;
            } else {
                return measurementBuilder_.getMessage();
            }
        }

        /**
         * <code>.telemetry.v2.Envelope measurement = 2;</code>
         */
        public Builder setMeasurement(telemetry.v2.Envelope value) {
            // Without a field builder, null is rejected here; with one, setMessage receives the
            // value.
            if (measurementBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                measurement_ = value;
            } else {
                measurementBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>.telemetry.v2.Envelope measurement = 2;</code>
         */
        public Builder setMeasurement(
                telemetry.v2.Envelope.Builder builderForValue) {
            if (measurementBuilder_ == null) {
                // Built immediately, so later edits to builderForValue do not affect this field.
                measurement_ = builderForValue.build();
            } else {
                measurementBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>.telemetry.v2.Envelope measurement = 2;</code>
         */
        public Builder mergeMeasurement(telemetry.v2.Envelope value) {
            if (measurementBuilder_ == null) {
                // Merges only into a real existing Envelope. An unset or default one is simply
                // replaced by value.
                if (((bitField0_ & 0x00000002) != 0) &&
                        measurement_ != null &&
                        measurement_ != telemetry.v2.Envelope.getDefaultInstance()) {
                    getMeasurementBuilder().mergeFrom(value);
                } else {
                    measurement_ = value;
                }
            } else {
                measurementBuilder_.mergeFrom(value);
            }
            if (measurement_ != null) {
                bitField0_ |= 0x00000002;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.telemetry.v2.Envelope measurement = 2;</code>
         */
        public Builder clearMeasurement() {
            // Clears bit 0x2 and drops both holders, detaching any Envelope.Builder handed out
            // earlier.
            bitField0_ = (bitField0_ & ~0x00000002);
            measurement_ = null;
            if (measurementBuilder_ != null) {
                measurementBuilder_.dispose();
                measurementBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.telemetry.v2.Envelope measurement = 2;</code>
         */
        public telemetry.v2.Envelope.Builder getMeasurementBuilder() {
            // Sets the bit up front, so an untouched returned builder still yields an empty but
            // present measurement.
            bitField0_ |= 0x00000002;
            onChanged();
            return getMeasurementFieldBuilder().getBuilder();
        }

        /**
         * <code>.telemetry.v2.Envelope measurement = 2;</code>
         */
        public telemetry.v2.EnvelopeOrBuilder getMeasurementOrBuilder() {
            if (measurementBuilder_ != null) {
                return measurementBuilder_.getMessageOrBuilder();
            } else {
                return measurement_ == null ?
                        telemetry.v2.Envelope.getDefaultInstance() : measurement_;
            }
        }

        /**
         * <code>.telemetry.v2.Envelope measurement = 2;</code>
         */
        private SingleFieldBuilderV3<
                telemetry.v2.Envelope, telemetry.v2.Envelope.Builder, telemetry.v2.EnvelopeOrBuilder>
        getMeasurementFieldBuilder() {
            if (measurementBuilder_ == null) {
                // Seeded with the current measurement, after which measurement_ is nulled so the
                // field builder is the only holder.
                measurementBuilder_ = new SingleFieldBuilderV3<
                        telemetry.v2.Envelope, telemetry.v2.Envelope.Builder, telemetry.v2.EnvelopeOrBuilder>(
                        getMeasurement(),
                        getParentForChildren(),
                        isClean());
                measurement_ = null;
            }
            return measurementBuilder_;
        }

        /**
         * Holds a String or a UTF-8 ByteString, like the message's copy, but is not declared
         * volatile.
         */
        private Object event_ = "";

        /**
         * <code>string event = 3;</code>
         *
         * @return The event.
         */
        public String getEvent() {
            Object ref = event_;
            // Decodes a ByteString once and caches the String for later calls.
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                event_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string event = 3;</code>
         *
         * @return The bytes for event.
         */
        public ByteString getEventBytes() {
            Object ref = event_;
            if (ref instanceof String) {
                // Encodes once and caches the bytes in place of the String.
                ByteString b = ByteString.copyFromUtf8((String) ref);
                event_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string event = 3;</code>
         *
         * @param value The event to set.
         * @return This builder for chaining.
         */
        public Builder setEvent(
                String value) {
            // Null is rejected. An empty string is accepted and sets the bit, but the built
            // message treats it as unset and does not serialize it.
            if (value == null) {throw new NullPointerException();}
            event_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>string event = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEvent() {
            // Restores the default instance's event, the empty string, and clears bit 0x4.
            event_ = getDefaultInstance().getEvent();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
            return this;
        }

        /**
         * <code>string event = 3;</code>
         *
         * @param value The bytes for event to set.
         * @return This builder for chaining.
         */
        public Builder setEventBytes(
                ByteString value) {
            if (value == null) {throw new NullPointerException();}
            // Throws IllegalArgumentException for bytes that are not valid UTF-8, so a stored
            // ByteString always decodes cleanly in getEvent.
            checkByteStringIsUtf8(value);
            event_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        @java.lang.Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            // Both unknown-field overrides only narrow the return type to Builder for chaining.
            return super.setUnknownFields(unknownFields);
        }

        @java.lang.Override
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:telemetry.v2.PublishLiveRequest)
    }

    // @@protoc_insertion_point(class_scope:telemetry.v2.PublishLiveRequest)
    private static final telemetry.v2.PublishLiveRequest DEFAULT_INSTANCE;

    static {
        // Created once in static initialization. getDefaultInstance, newBuilder and the identity
        // check in mergeFrom all share this one object.
        DEFAULT_INSTANCE = new telemetry.v2.PublishLiveRequest();
    }

    public static telemetry.v2.PublishLiveRequest getDefaultInstance() {
        // Never null; all fields are unset and event is empty.
        return DEFAULT_INSTANCE;
    }

    private static final Parser<PublishLiveRequest>
            PARSER =
            new AbstractParser<PublishLiveRequest>() {
                @java.lang.Override
                public PublishLiveRequest parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Parses into a fresh builder. On any failure, the partly filled message is
                    // attached to the thrown InvalidProtocolBufferException so callers can inspect
                    // what was read before the error.
                    Builder builder = newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        // A missing-field error is turned into InvalidProtocolBufferException, so
                        // callers handle a single exception type.
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        // Plain stream errors are wrapped here. The stream-based parseFrom
                        // overloads unwrap them back into IOException.
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    // Uses buildPartial rather than build. Since this type has no required fields,
                    // the two give the same result.
                    return builder.buildPartial();
                }
            };

    public static Parser<PublishLiveRequest> parser() {
        // The same stateless PARSER instance is returned on every call, so callers may share it.
        return PARSER;
    }

    @java.lang.Override
    public Parser<PublishLiveRequest> getParserForType() {
        return PARSER;
    }

    @java.lang.Override
    public telemetry.v2.PublishLiveRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
