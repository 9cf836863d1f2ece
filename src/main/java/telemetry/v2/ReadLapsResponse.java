/*
 * Carries one page of laps from a read, made of a repeated Lap list, a string cursor and an int32
 * version, and converts it to and from the protobuf wire format. Reading goes through the static
 * PARSER, which fills a fresh Builder with that Builder's tag loop and then calls buildPartial to
 * move the collected fields into a new message. Writing walks the three fields in field-number
 * order in writeTo, and getSerializedSize computes the same byte count and caches it. The Builder
 * records in bitField0_ which fields it has touched. It keeps laps in a plain list until a nested
 * Lap builder is requested, and from then on keeps them in a RepeatedFieldBuilderV3.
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * After build, only two things change a message's fields: the cursor getters, which swap between
 * String and ByteString forms, and the memo fields that cache size, hash and initialisation state.
 */
public final class ReadLapsResponse extends GeneratedMessageV3 implements ReadLapsResponseOrBuilder {
    private static final long serialVersionUID = 0L;

    public static final int LAPS_FIELD_NUMBER = 1;
    /**
     * Never null in a built message. The no-arg constructor sets an empty list and
     * buildPartialRepeatedFields always assigns one. This class reads the list but never modifies
     * it.
     */
    private List<Lap> laps_;

    public static final int NEXT_CURSOR_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a UTF-8 ByteString. Each getter below converts to the form it needs
     * and stores that form back. volatile makes the swapped reference visible to other threads
     * reading the same message.
     */
    private volatile Object nextCursor_ = "";

    public static final int SNAPSHOT_SESSION_VERSION_FIELD_NUMBER = 3;
    /**
     * Zero is the proto3 default and means unset on the wire, so writeTo and getSerializedSize
     * skip it.
     */
    private int snapshotSessionVersion_ = 0;

    /**
     * -1 means not yet computed, 1 means true and 0 means false. isInitialized fills it in.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Used only by Builder.buildPartial. Fields the Builder does not copy keep their declared
     * initial values, so an untouched cursor stays "" and the version stays 0.
     */
    private ReadLapsResponse(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and newInstance, so every field ends at its empty value.
     */
    private ReadLapsResponse() {
        laps_ = Collections.emptyList();
        nextCursor_ = "";
    }

    /**
     * Gives the base class a blank instance when it needs one. The parameter only selects this
     * overload.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new ReadLapsResponse();
    }

    /**
     * The descriptor here feeds hashCode and the reflective field accessors.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return TelemetryV2Proto.internal_static_telemetry_v2_ReadLapsResponse_descriptor;
    }

    /**
     * The accessor table is bound to this class and its Builder on first use. After that,
     * reflective getField and setField calls can resolve to the typed getters.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return TelemetryV2Proto.internal_static_telemetry_v2_ReadLapsResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ReadLapsResponse.class, ReadLapsResponse.Builder.class);
    }

    /**
     * Returns the stored list itself without copying. It is the empty list, or the list handed
     * over from a builder or another message at build or merge time.
     */
    public List<Lap> getLapsList() {
        return laps_;
    }

    /**
     * The same list seen through the read-only interface type, since each Lap is also a
     * LapOrBuilder.
     */
    public List<? extends LapOrBuilder>
    getLapsOrBuilderList() {
        return laps_;
    }

    public int getLapsCount() {
        return laps_.size();
    }

    /**
     * An index outside 0..count-1 fails with the List's IndexOutOfBoundsException.
     */
    public Lap getLaps(int index) {
        return laps_.get(index);
    }

    public LapOrBuilder getLapsOrBuilder(
            int index) {
        return laps_.get(index);
    }

    /**
     * After parsing, the field holds a ByteString. The first call decodes it as UTF-8 once and
     * stores the String back, so later calls return that String without decoding again.
     */
    public String getNextCursor() {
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
     * The mirror of getNextCursor. A String is encoded to UTF-8 once and the ByteString is cached,
     * so repeated serialisation does not re-encode.
     */
    public ByteString
    getNextCursorBytes() {
        Object ref = nextCursor_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            nextCursor_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public int getSnapshotSessionVersion() {
        return snapshotSessionVersion_;
    }

    /**
     * No field is required, so there is nothing to check. The memo only short-circuits repeated
     * calls.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Fields are written in ascending number order: each lap as a length-delimited message under
     * field 1, then the cursor and the version only when they are non-default, then any unknown
     * fields kept from parsing. Fields this class does not know therefore survive a parse and
     * re-serialise cycle.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        for (int i = 0; i < laps_.size(); i++) {
            output.writeMessage(1, laps_.get(i));
        }
        // isStringEmpty accepts either stored form, so the check works whether the cursor
        // currently holds a String or a ByteString.
        if (!isStringEmpty(nextCursor_)) {
            GeneratedMessageV3.writeString(output, 2, nextCursor_);
        }
        if (snapshotSessionVersion_ != 0) {
            output.writeInt32(3, snapshotSessionVersion_);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Must add up exactly what writeTo writes, because enclosing messages use this number as the
     * length prefix. Example: one lap whose body is 8 bytes costs 1 tag byte, 1 length byte and 8
     * body bytes, which is 10. A version of 5 costs 2 bytes. With an empty cursor and no unknown
     * fields the total is 12. The cached value stays correct because the cursor's two forms encode
     * to the same bytes.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < laps_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(1, laps_.get(i));
        }
        if (!isStringEmpty(nextCursor_)) {
            size += GeneratedMessageV3.computeStringSize(2, nextCursor_);
        }
        if (snapshotSessionVersion_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(3, snapshotSessionVersion_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Another type is passed to the base class. The cursor is compared as a String, so a message
     * holding the ByteString form equals one holding the String form of the same text.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReadLapsResponse)) {
            return super.equals(obj);
        }
        ReadLapsResponse other = (ReadLapsResponse) obj;

        if (!getLapsList()
                .equals(other.getLapsList())) return false;
        if (!getNextCursor()
                .equals(other.getNextCursor())) return false;
        if (getSnapshotSessionVersion()
                != other.getSnapshotSessionVersion()) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    /**
     * A stored 0 counts as not computed, so a message whose hash really is 0 recomputes it on
     * every call. Laps are mixed in only when the list is non-empty. The cursor and the version
     * are always mixed in, with an empty cursor adding its String hash of 0. Equal messages share
     * lists, strings, versions and unknown fields, so they hash the same.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (getLapsCount() > 0) {
            hash = (37 * hash) + LAPS_FIELD_NUMBER;
            hash = (53 * hash) + getLapsList().hashCode();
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
     * Every parseFrom overload goes through PARSER. The byte-based forms report bad input as
     * InvalidProtocolBufferException, and the exception carries the partly read message.
     */
    public static ReadLapsResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ReadLapsResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ReadLapsResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ReadLapsResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ReadLapsResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ReadLapsResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads until the stream ends, so the stream must contain exactly one message.
     * parseWithIOException reports a wrapped I/O failure as the underlying IOException.
     */
    public static ReadLapsResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ReadLapsResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length first and then that many bytes, which lets several messages sit back
     * to back in one stream.
     */
    public static ReadLapsResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static ReadLapsResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ReadLapsResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ReadLapsResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the empty default instance, so the new Builder has every field at its default
     * value.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's set fields into a fresh Builder. Later changes to that Builder do not
     * touch the prototype.
     */
    public static Builder newBuilder(ReadLapsResponse prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance gets a bare Builder, because merging it would find nothing to copy.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message sits inside a parent builder. The parent receives change
     * notifications through the given BuilderParent.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * bitField0_ bit 0x1 means laps_ is a private ArrayList this Builder may change. Bit 0x2 means
     * the cursor was set and bit 0x4 means the version was set. While lapsBuilder_ is null the
     * laps live in laps_; after that they live in lapsBuilder_ and laps_ is null.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            ReadLapsResponseOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return TelemetryV2Proto.internal_static_telemetry_v2_ReadLapsResponse_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return TelemetryV2Proto.internal_static_telemetry_v2_ReadLapsResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ReadLapsResponse.class, ReadLapsResponse.Builder.class);
        }

        private Builder() {

        }

        private Builder(
                BuilderParent parent) {
            super(parent);

        }
        /**
         * A field builder that already exists is kept and emptied rather than dropped, so laps_
         * stays null whenever lapsBuilder_ is non-null.
         */
        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            if (lapsBuilder_ == null) {
                laps_ = Collections.emptyList();
            } else {
                laps_ = null;
                lapsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000001);
            nextCursor_ = "";
            snapshotSessionVersion_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return TelemetryV2Proto.internal_static_telemetry_v2_ReadLapsResponse_descriptor;
        }

        @Override
        public ReadLapsResponse getDefaultInstanceForType() {
            return ReadLapsResponse.getDefaultInstance();
        }

        /**
         * result.isInitialized() always returns true for this type, so the exception branch is
         * never taken and build behaves like buildPartial.
         */
        @Override
        public ReadLapsResponse build() {
            ReadLapsResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Laps are always transferred. Cursor and version are copied only when their bits are set.
         * Example: after only setSnapshotSessionVersion(7), bitField0_ is 0x4, so buildPartial0
         * copies the version and the message keeps its "" cursor.
         */
        @Override
        public ReadLapsResponse buildPartial() {
            ReadLapsResponse result = new ReadLapsResponse(this);
            buildPartialRepeatedFields(result);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        /**
         * When this Builder owns a mutable ArrayList (bit 0x1), the list is wrapped as
         * unmodifiable and the bit is cleared before it is shared. A later change in this Builder
         * then goes through ensureLapsIsMutable, which copies first, so the built message's list
         * stays as it was.
         */
        private void buildPartialRepeatedFields(
                ReadLapsResponse result) {
            if (lapsBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)) {
                    laps_ = Collections.unmodifiableList(laps_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.laps_ = laps_;
            } else {
                result.laps_ = lapsBuilder_.build();
            }
        }

        /**
         * Takes a local copy of the bits and tests each flag once. An unset field leaves the
         * result's initial value in place.
         */
        private void buildPartial0(ReadLapsResponse result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.nextCursor_ = nextCursor_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.snapshotSessionVersion_ = snapshotSessionVersion_;
            }
        }

        /**
         * These overrides only narrow the return type to Builder, so chained calls keep the
         * concrete type.
         */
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

        /**
         * The same type takes the field-by-field path below. Any other Message is merged
         * reflectively by the base class.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof ReadLapsResponse) {
                return mergeFrom((ReadLapsResponse) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Laps are appended. Cursor and version overwrite only when the other message's value is
         * non-default, so a merge can never reset them to "" or 0. Merging the default instance
         * returns at once.
         */
        public Builder mergeFrom(ReadLapsResponse other) {
            if (other == ReadLapsResponse.getDefaultInstance()) return this;
            if (lapsBuilder_ == null) {
                if (!other.laps_.isEmpty()) {
                    // If this Builder holds no laps, it adopts the other message's list without
                    // copying and clears the ownership bit. The first later change then copies it.
                    if (laps_.isEmpty()) {
                        laps_ = other.laps_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureLapsIsMutable();
                        laps_.addAll(other.laps_);
                    }
                    onChanged();
                }
            } else {
                if (!other.laps_.isEmpty()) {
                    // An empty field builder is discarded and the other list adopted as in the
                    // list path. A field builder is recreated only when alwaysUseFieldBuilders is
                    // set.
                    if (lapsBuilder_.isEmpty()) {
                        lapsBuilder_.dispose();
                        lapsBuilder_ = null;
                        laps_ = other.laps_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        lapsBuilder_ =
                                alwaysUseFieldBuilders ? getLapsFieldBuilder() : null;
                    } else {
                        lapsBuilder_.addAllMessages(other.laps_);
                    }
                }
            }
            if (!other.getNextCursor().isEmpty()) {
                // Copies the stored representation as is, String or ByteString, with no
                // conversion.
                nextCursor_ = other.nextCursor_;
                bitField0_ |= 0x00000002;
                onChanged();
            }
            if (other.getSnapshotSessionVersion() != 0) {
                setSnapshotSessionVersion(other.getSnapshotSessionVersion());
            }
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * No field is required, so a Builder is always complete.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tags until tag 0 (end of input) or an end-group tag. Each tag is the field number
         * shifted left by 3, ORed with the wire type: 10 is 1<<3|2 (a length-delimited Lap), 18 is
         * 2<<3|2 (a string) and 24 is 3<<3|0 (a varint). Repeated cursor or version tags overwrite
         * earlier values, while laps accumulate. A null registry is rejected before any input is
         * read.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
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
                            // Each Lap is parsed in full before it is stored, in whichever storage
                            // is active.
                            Lap m =
                                    input.readMessage(
                                            Lap.parser(),
                                            extensionRegistry);
                            if (lapsBuilder_ == null) {
                                ensureLapsIsMutable();
                                laps_.add(m);
                            } else {
                                lapsBuilder_.addMessage(m);
                            }
                            break;
                        } // case 10
                        case 18: {
                            // Fails with InvalidProtocolBufferException if the bytes are not valid
                            // UTF-8, so the cursor always holds valid text.
                            nextCursor_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        case 24: {
                            snapshotSessionVersion_ = input.readInt32();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        // Unrecognised fields are kept in this Builder's unknown set and written
                        // back out by writeTo. A false return marks an end-group tag, which closes
                        // this message.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Exposes an underlying IOException if the failure wrapped one. The finally block
                // still signals a change, and fields read before the failure stay in the Builder.
                throw e.unwrapIOException();
            } finally {
                onChanged();
            } // finally
            return this;
        }
        /**
         * Bit layout: 0x1 means laps_ is owned and mutable, 0x2 means the cursor was set, 0x4
         * means the version was set.
         */
        private int bitField0_;

        /**
         * Starts as the shared immutable empty list, which must be copied before the first write.
         */
        private List<Lap> laps_ =
                Collections.emptyList();
        /**
         * Copies at most once per period of ownership. Example: after buildPartial clears bit 0x1,
         * the next addLaps copies the existing three laps into a fresh ArrayList and adds the
         * fourth there, leaving the built message's list at three.
         */
        private void ensureLapsIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                laps_ = new ArrayList<Lap>(laps_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Null until getLapsFieldBuilder runs. Once set, it holds the laps and laps_ is null, so
         * every accessor branches on it.
         */
        private RepeatedFieldBuilderV3<
                Lap, Lap.Builder, LapOrBuilder> lapsBuilder_;

        /**
         * Callers get a read-only view and must change the laps through the Builder's methods.
         */
        public List<Lap> getLapsList() {
            if (lapsBuilder_ == null) {
                return Collections.unmodifiableList(laps_);
            } else {
                return lapsBuilder_.getMessageList();
            }
        }
        public int getLapsCount() {
            if (lapsBuilder_ == null) {
                return laps_.size();
            } else {
                return lapsBuilder_.getCount();
            }
        }
        public Lap getLaps(int index) {
            if (lapsBuilder_ == null) {
                return laps_.get(index);
            } else {
                return lapsBuilder_.getMessage(index);
            }
        }
        /**
         * Replaces the element at index. A null value is rejected on the list path before the list
         * is copied.
         */
        public Builder setLaps(
                int index, Lap value) {
            if (lapsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLapsIsMutable();
                laps_.set(index, value);
                onChanged();
            } else {
                lapsBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * Builds the value immediately, so later edits to builderForValue do not reach this
         * Builder.
         */
        public Builder setLaps(
                int index, Lap.Builder builderForValue) {
            if (lapsBuilder_ == null) {
                ensureLapsIsMutable();
                laps_.set(index, builderForValue.build());
                onChanged();
            } else {
                lapsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * Appends after the last lap. The null check runs before the list is copied, so a rejected
         * value leaves ownership unchanged.
         */
        public Builder addLaps(Lap value) {
            if (lapsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLapsIsMutable();
                laps_.add(value);
                onChanged();
            } else {
                lapsBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * Inserts at index and shifts later laps up by one. index may equal the count, which
         * appends.
         */
        public Builder addLaps(
                int index, Lap value) {
            if (lapsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLapsIsMutable();
                laps_.add(index, value);
                onChanged();
            } else {
                lapsBuilder_.addMessage(index, value);
            }
            return this;
        }
        public Builder addLaps(
                Lap.Builder builderForValue) {
            if (lapsBuilder_ == null) {
                ensureLapsIsMutable();
                laps_.add(builderForValue.build());
                onChanged();
            } else {
                lapsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        public Builder addLaps(
                int index, Lap.Builder builderForValue) {
            if (lapsBuilder_ == null) {
                ensureLapsIsMutable();
                laps_.add(index, builderForValue.build());
                onChanged();
            } else {
                lapsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * Appends in the iteration order of values, copying the list first if this Builder does
         * not own it.
         */
        public Builder addAllLaps(
                Iterable<? extends Lap> values) {
            if (lapsBuilder_ == null) {
                ensureLapsIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, laps_);
                onChanged();
            } else {
                lapsBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * The list path drops back to the shared empty list and gives up ownership. The
         * field-builder path empties the field builder and keeps it.
         */
        public Builder clearLaps() {
            if (lapsBuilder_ == null) {
                laps_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                lapsBuilder_.clear();
            }
            return this;
        }
        /**
         * Removes at index and shifts later laps down. An index outside the list fails.
         */
        public Builder removeLaps(int index) {
            if (lapsBuilder_ == null) {
                ensureLapsIsMutable();
                laps_.remove(index);
                onChanged();
            } else {
                lapsBuilder_.remove(index);
            }
            return this;
        }
        /**
         * Switches storage to the field builder for the rest of this Builder's life. Edits made to
         * the returned Lap.Builder appear in the next build.
         */
        public Lap.Builder getLapsBuilder(
                int index) {
            return getLapsFieldBuilder().getBuilder(index);
        }
        public LapOrBuilder getLapsOrBuilder(
                int index) {
            if (lapsBuilder_ == null) {
                return laps_.get(index);
            } else {
                return lapsBuilder_.getMessageOrBuilder(index);
            }
        }
        public List<? extends LapOrBuilder>
        getLapsOrBuilderList() {
            if (lapsBuilder_ != null) {
                return lapsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(laps_);
            }
        }
        /**
         * Appends a default Lap and returns its builder, so the new lap can be filled in place.
         */
        public Lap.Builder addLapsBuilder() {
            return getLapsFieldBuilder().addBuilder(
                    Lap.getDefaultInstance());
        }
        public Lap.Builder addLapsBuilder(
                int index) {
            return getLapsFieldBuilder().addBuilder(
                    index, Lap.getDefaultInstance());
        }
        public List<Lap.Builder>
        getLapsBuilderList() {
            return getLapsFieldBuilder().getBuilderList();
        }
        /**
         * Hands the current list, its ownership flag, the parent used for change notifications and
         * the clean state to a new RepeatedFieldBuilderV3. It then nulls laps_, so the laps are
         * only reached through lapsBuilder_.
         */
        private RepeatedFieldBuilderV3<
                Lap, Lap.Builder, LapOrBuilder>
        getLapsFieldBuilder() {
            if (lapsBuilder_ == null) {
                lapsBuilder_ = new RepeatedFieldBuilderV3<
                        Lap, Lap.Builder, LapOrBuilder>(
                        laps_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                laps_ = null;
            }
            return lapsBuilder_;
        }

        /**
         * The same String-or-ByteString storage as in the message, but not volatile, since this
         * field belongs to one Builder.
         */
        private Object nextCursor_ = "";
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
         * @return The bytes for nextCursor.
         */
        public ByteString
        getNextCursorBytes() {
            Object ref = nextCursor_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                nextCursor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string next_cursor = 2;</code>
         * @param value The nextCursor to set.
         * @return This builder for chaining.
         */
        public Builder setNextCursor(
                String value) {
            // An empty string is accepted and sets bit 0x2, but writeTo still omits an empty
            // cursor, so nothing is sent on the wire.
            if (value == null) { throw new NullPointerException(); }
            nextCursor_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        public Builder clearNextCursor() {
            // Takes the default instance's cursor, "", and clears the bit, so buildPartial leaves
            // the message's initial value in place.
            nextCursor_ = getDefaultInstance().getNextCursor();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }
        public Builder setNextCursorBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Rejects bytes that are not valid UTF-8, so getNextCursor can always decode what is
            // stored.
            checkByteStringIsUtf8(value);
            nextCursor_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * Without an initialiser the field starts at Java's default of 0, which matches the proto
         * default.
         */
        private int snapshotSessionVersion_ ;
        /**
         * <code>int32 snapshot_session_version = 3;</code>
         * @return The snapshotSessionVersion.
         */
        public int getSnapshotSessionVersion() {
            return snapshotSessionVersion_;
        }
        /**
         * <code>int32 snapshot_session_version = 3;</code>
         * @param value The snapshotSessionVersion to set.
         * @return This builder for chaining.
         */
        public Builder setSnapshotSessionVersion(int value) {

            // Setting 0 still sets bit 0x4, but 0 is not serialised, so after a round trip a 0
            // looks the same as an unset version.
            snapshotSessionVersion_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <code>int32 snapshot_session_version = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearSnapshotSessionVersion() {
            // Clearing the bit makes buildPartial skip this field, so the message keeps its
            // initial 0.
            bitField0_ = (bitField0_ & ~0x00000004);
            snapshotSessionVersion_ = 0;
            onChanged();
            return this;
        }
        /**
         * Narrows the return type only, so unknown-field calls can be chained with typed setters.
         */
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

    }

    /**
     * A single shared empty message. mergeFrom compares against it by identity to skip work, and
     * toBuilder checks it to avoid a pointless merge.
     */
    private static final ReadLapsResponse DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReadLapsResponse();
    }

    public static ReadLapsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Always returns buildPartial. Because no field is required, this matches build. On any
     * failure, the fields read so far are attached as the unfinished message, so callers can
     * inspect partial input. Plain I/O failures are rewrapped as InvalidProtocolBufferException.
     */
    private static final Parser<ReadLapsResponse>
            PARSER = new AbstractParser<ReadLapsResponse>() {
        @Override
        public ReadLapsResponse parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    /**
     * The same instance backs every parseFrom here and can be used by enclosing messages, just as
     * case 10 uses Lap.parser().
     */
    public static Parser<ReadLapsResponse> parser() {
        return PARSER;
    }

    @Override
    public Parser<ReadLapsResponse> getParserForType() {
        return PARSER;
    }

    @Override
    public ReadLapsResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
