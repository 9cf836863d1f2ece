/*
 * Holds one telemetry.v2.SessionStats protobuf message: a uint32 lap count, an optional int64 best
 * lap, an int64 total time and three optional nested Quantity values. Builder is the only mutable
 * path to create one. Parsing runs through PARSER, which feeds wire bytes into
 * Builder.mergeFrom(CodedInputStream, ...); buildPartial then copies the builder's state into a
 * fresh message. Builder and message each keep presence bits in their own bitField0_, but with
 * different layouts, so buildPartial0 translates between them. The message writes, sizes, compares
 * and hashes from those bits and caches size, hash and initialization state, which holds because a
 * built message's fields are set only once, during buildPartial0.
 */
package telemetry.v2;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code telemetry.v2.SessionStats}
 */
public final class SessionStats extends GeneratedMessageV3 implements
        SessionStatsOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message: all scalars zero, no presence bits, nested fields null.
     * getDefaultInstance, newBuilder and getDefaultInstanceForType return or start from it, and
     * toBuilder and Builder.mergeFrom test for it by identity.
     */
    private static final SessionStats DEFAULT_INSTANCE = new SessionStats();
    /**
     * Parser shared by every parseFrom overload. parsePartialFrom fills a new Builder from the
     * input and returns buildPartial with no initialization check. On each failure type it still
     * builds whatever was read so far and attaches it to the thrown InvalidProtocolBufferException
     * as the unfinished message, so callers can inspect partial data.
     */
    private static final Parser<SessionStats> PARSER = new AbstractParser<SessionStats>() {
        @Override
        public SessionStats parsePartialFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Converted so that every failure leaves this method as the one exception type its
                // signature declares, with the partial message attached.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other I/O failure is wrapped the same way and keeps the partial message.
                throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };
    /**
     * Wire field numbers; hashCode mixes each present field's number into the hash ahead of its
     * value.
     */
    public static final int LAP_COUNT_FIELD_NUMBER = 1;
    public static final int BEST_LAP_MS_FIELD_NUMBER = 2;
    public static final int TOTAL_TIME_MS_FIELD_NUMBER = 3;
    public static final int AVG_SPEED_MPS_FIELD_NUMBER = 4;
    public static final int MAX_SPEED_MPS_FIELD_NUMBER = 5;
    public static final int TOTAL_DISTANCE_M_FIELD_NUMBER = 6;
    /**
     * lapCount_ and totalTimeMs_ have no presence bit on the message, so zero means unset: a zero
     * is never written and never merged over another value. lap_count is a uint32 held in a Java
     * int, so counts above 2147483647 read back as negative ints while their wire bits stay
     * intact.
     */
    private int lapCount_ = 0;
    private long bestLapMs_ = 0L;
    private long totalTimeMs_ = 0L;
    /**
     * Nested values stay null until a builder supplies them. The getters substitute
     * Quantity.getDefaultInstance(), so callers never see null and must use the has methods to
     * test presence.
     */
    private Quantity avgSpeedMps_;
    private Quantity maxSpeedMps_;
    private Quantity totalDistanceM_;
    /**
     * Message presence bits for the optional fields only: 0x1 best_lap_ms, 0x2 avg_speed_mps, 0x4
     * max_speed_mps, 0x8 total_distance_m. The builder's layout is different because it also
     * tracks the two implicit fields.
     */
    private int bitField0_;
    /**
     * Cached isInitialized result: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;

    // Use SessionStats.newBuilder() to construct.
    private SessionStats(GeneratedMessageV3.Builder<?> builder) {
        // Only buildPartial calls this. The base constructor takes the builder's unknown fields;
        // the known field values are copied in afterwards by buildPartial0, so the object is
        // incomplete until that returns.
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and newInstance; every field keeps its Java default, which gives
     * the empty message.
     */
    private SessionStats() {
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor is held by TelemetryV2Proto; reflective access uses it, and hashCode
        // mixes its hash in first.
        return TelemetryV2Proto.internal_static_telemetry_v2_SessionStats_descriptor;
    }

    public static SessionStats parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Treats the whole buffer as one message; malformed bytes surface as
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static SessionStats parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // The registry is passed through for resolving extension fields in nested parsing.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SessionStats parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SessionStats parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SessionStats parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SessionStats parseFrom(byte[] data,
        ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SessionStats parseFrom(InputStream input) throws IOException {
        // Stream variants go through parseWithIOException, so a failure reading the stream reaches
        // the caller as an IOException. The rest of the stream is read as one message.
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }

    public static SessionStats parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static SessionStats parseDelimitedFrom(InputStream input) throws IOException {
        // Delimited form reads a varint byte length first and then parses exactly that many bytes,
        // so several messages can share one stream. At a clean end of stream it returns null
        // instead of throwing.
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
    }

    public static SessionStats parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SessionStats parseFrom(CodedInputStream input) throws IOException {
        // For callers that already hold a CodedInputStream; parsing starts at its current position
        // and stops when readTag yields 0.
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }

    public static SessionStats parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static SessionStats.Builder newBuilder() {
        // Returns an empty builder, since toBuilder on DEFAULT_INSTANCE skips the merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static SessionStats.Builder newBuilder(SessionStats prototype) {
        // Starts empty and merges the prototype with mergeFrom(SessionStats)'s rules, so zero
        // implicit fields and unset optional fields of the prototype stay at their defaults.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static SessionStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SessionStats> parser() {
        return PARSER;
    }

    @Override
    protected Object newInstance(
        UnusedPrivateParameter unused) {
        // Called by the GeneratedMessageV3 machinery when it needs a fresh empty instance; the
        // parameter is not read.
        return new SessionStats();
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to the message and
        // builder classes on first use, so generic getField and setField calls work on both.
        return TelemetryV2Proto.internal_static_telemetry_v2_SessionStats_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                SessionStats.class, SessionStats.Builder.class);
    }

    /**
     * <code>uint32 lap_count = 1;</code>
     * @return The lapCount.
     */
    @Override
    public int getLapCount() {
        return lapCount_;
    }

    /**
     * <code>optional int64 best_lap_ms = 2;</code>
     * @return Whether the bestLapMs field is set.
     */
    @Override
    public boolean hasBestLapMs() {
        // best_lap_ms presence is bit 0x1 on the message; on the builder the same field uses 0x2.
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>optional int64 best_lap_ms = 2;</code>
     * @return The bestLapMs.
     */
    @Override
    public long getBestLapMs() {
        // Returns 0 when unset, so only hasBestLapMs tells an unset value from a real 0 ms lap.
        return bestLapMs_;
    }

    /**
     * <code>int64 total_time_ms = 3;</code>
     * @return The totalTimeMs.
     */
    @Override
    public long getTotalTimeMs() {
        // No presence bit: 0 is both the default and the one value never serialized.
        return totalTimeMs_;
    }

    /**
     * <code>optional .telemetry.v2.Quantity avg_speed_mps = 4;</code>
     * @return Whether the avgSpeedMps field is set.
     */
    @Override
    public boolean hasAvgSpeedMps() {
        // Bit 0x2 on the message; the builder uses 0x8 for this field.
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>optional .telemetry.v2.Quantity avg_speed_mps = 4;</code>
     * @return The avgSpeedMps.
     */
    @Override
    public Quantity getAvgSpeedMps() {
        // Falls back to the Quantity default instance when the field was never set, so a non-null
        // result does not mean the field is present.
        return avgSpeedMps_ == null ? Quantity.getDefaultInstance() : avgSpeedMps_;
    }

    /**
     * <code>optional .telemetry.v2.Quantity avg_speed_mps = 4;</code>
     */
    @Override
    public QuantityOrBuilder getAvgSpeedMpsOrBuilder() {
        // On the message the stored Quantity itself serves as the read-only view; no nested
        // builder exists on this side.
        return avgSpeedMps_ == null ? Quantity.getDefaultInstance() : avgSpeedMps_;
    }

    /**
     * <code>optional .telemetry.v2.Quantity max_speed_mps = 5;</code>
     * @return Whether the maxSpeedMps field is set.
     */
    @Override
    public boolean hasMaxSpeedMps() {
        // Bit 0x4 on the message; the builder uses 0x10.
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * <code>optional .telemetry.v2.Quantity max_speed_mps = 5;</code>
     * @return The maxSpeedMps.
     */
    @Override
    public Quantity getMaxSpeedMps() {
        // Same fallback as the other nested getters: the Quantity default instance when absent.
        return maxSpeedMps_ == null ? Quantity.getDefaultInstance() : maxSpeedMps_;
    }

    /**
     * <code>optional .telemetry.v2.Quantity max_speed_mps = 5;</code>
     */
    @Override
    public QuantityOrBuilder getMaxSpeedMpsOrBuilder() {
        return maxSpeedMps_ == null ? Quantity.getDefaultInstance() : maxSpeedMps_;
    }

    /**
     * <code>optional .telemetry.v2.Quantity total_distance_m = 6;</code>
     * @return Whether the totalDistanceM field is set.
     */
    @Override
    public boolean hasTotalDistanceM() {
        // Bit 0x8 on the message; the builder uses 0x20.
        return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * <code>optional .telemetry.v2.Quantity total_distance_m = 6;</code>
     * @return The totalDistanceM.
     */
    @Override
    public Quantity getTotalDistanceM() {
        // Returns the Quantity default instance when absent; check hasTotalDistanceM for presence.
        return totalDistanceM_ == null ? Quantity.getDefaultInstance() : totalDistanceM_;
    }

    /**
     * <code>optional .telemetry.v2.Quantity total_distance_m = 6;</code>
     */
    @Override
    public QuantityOrBuilder getTotalDistanceMOrBuilder() {
        return totalDistanceM_ == null ? Quantity.getDefaultInstance() : totalDistanceM_;
    }

    @Override
    public final boolean isInitialized() {
        // No field needs checking, so the first call records 1 and every later call returns from
        // the cache.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in ascending field-number order. Implicit fields are skipped at zero,
        // while optional fields are written whenever their bit is set, even holding 0 or an empty
        // Quantity. Example: lap_count 3 becomes tag byte 0x08 (field 1, varint) followed by 0x03.
        if (lapCount_ != 0) {
            output.writeUInt32(1, lapCount_);
        }
        // A best_lap_ms that is set to 0 is still written, which is how a reader tells it apart
        // from unset.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeInt64(2, bestLapMs_);
        }
        if (totalTimeMs_ != 0L) {
            output.writeInt64(3, totalTimeMs_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            // writeMessage emits the tag, a length prefix taken from the nested message's
            // serialized size, then the nested bytes.
            output.writeMessage(4, getAvgSpeedMps());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            output.writeMessage(5, getMaxSpeedMps());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            output.writeMessage(6, getTotalDistanceM());
        }
        // Fields not recognised during parsing are written back unchanged after the known ones, so
        // a parse and write round trip keeps them.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed; caching is valid because the message's fields
        // are not changed after build.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Each condition here must mirror writeTo exactly, or any length prefix computed from this
        // size would disagree with the bytes actually written. Example: lap_count 3 adds 2 bytes,
        // one tag byte plus a one-byte varint.
        if (lapCount_ != 0) {
            size += CodedOutputStream
                .computeUInt32Size(1, lapCount_);
        }
        if (((1 & bitField0_) != 0)) {
            // int64 is encoded as a plain varint, so a negative best_lap_ms always costs 10 value
            // bytes plus its tag byte.
            size += CodedOutputStream
                .computeInt64Size(2, bestLapMs_);
        }
        if (totalTimeMs_ != 0L) {
            size += CodedOutputStream
                .computeInt64Size(3, totalTimeMs_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream
                .computeMessageSize(4, getAvgSpeedMps());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += CodedOutputStream
                .computeMessageSize(5, getMaxSpeedMps());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            size += CodedOutputStream
                .computeMessageSize(6, getTotalDistanceM());
        }
        // Unknown fields count too, since writeTo emits them.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity shortcut first; an object of another type is handed to the base implementation.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SessionStats)) {
            return super.equals(obj);
        }
        SessionStats other = (SessionStats) obj;

        // Implicit fields compare by value only, so unset and an explicit zero are equal. Optional
        // fields must first agree on presence and are compared by value only when both are set.
        if (getLapCount()
            != other.getLapCount()) return false;
        if (hasBestLapMs() != other.hasBestLapMs()) return false;
        if (hasBestLapMs()) {
            if (getBestLapMs()
                != other.getBestLapMs()) return false;
        }
        if (getTotalTimeMs()
            != other.getTotalTimeMs()) return false;
        if (hasAvgSpeedMps() != other.hasAvgSpeedMps()) return false;
        if (hasAvgSpeedMps()) {
            if (!getAvgSpeedMps()
                .equals(other.getAvgSpeedMps())) return false;
        }
        if (hasMaxSpeedMps() != other.hasMaxSpeedMps()) return false;
        if (hasMaxSpeedMps()) {
            if (!getMaxSpeedMps()
                .equals(other.getMaxSpeedMps())) return false;
        }
        if (hasTotalDistanceM() != other.hasTotalDistanceM()) return false;
        if (hasTotalDistanceM()) {
            if (!getTotalDistanceM()
                .equals(other.getTotalDistanceM())) return false;
        }
        // Unknown fields take part, so messages parsed from bytes with different unrecognised
        // fields are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks a hash not yet computed, so a hash that happens to come out as 0 is recomputed
        // on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor, then each field's number and value, with optional fields
        // contributing only when set and implicit ones always. This follows equals, so equal
        // messages hash equally.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + LAP_COUNT_FIELD_NUMBER;
        hash = (53 * hash) + getLapCount();
        if (hasBestLapMs()) {
            hash = (37 * hash) + BEST_LAP_MS_FIELD_NUMBER;
            // Internal.hashLong folds the 64-bit value into an int before mixing.
            hash = (53 * hash) + Internal.hashLong(
                getBestLapMs());
        }
        hash = (37 * hash) + TOTAL_TIME_MS_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getTotalTimeMs());
        if (hasAvgSpeedMps()) {
            hash = (37 * hash) + AVG_SPEED_MPS_FIELD_NUMBER;
            hash = (53 * hash) + getAvgSpeedMps().hashCode();
        }
        if (hasMaxSpeedMps()) {
            hash = (37 * hash) + MAX_SPEED_MPS_FIELD_NUMBER;
            hash = (53 * hash) + getMaxSpeedMps().hashCode();
        }
        if (hasTotalDistanceM()) {
            hash = (37 * hash) + TOTAL_DISTANCE_M_FIELD_NUMBER;
            hash = (53 * hash) + getTotalDistanceM().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public SessionStats.Builder newBuilderForType() {
        // A plain empty builder; this instance's content is not copied.
        return newBuilder();
    }

    @Override
    public SessionStats.Builder toBuilder() {
        // The default instance has nothing to copy, so a bare builder is returned; any other
        // instance is copied in through mergeFrom.
        return this == DEFAULT_INSTANCE
            ? new SessionStats.Builder() : new SessionStats.Builder().mergeFrom(this);
    }

    @Override
    protected SessionStats.Builder newBuilderForType(
        BuilderParent parent) {
        // The builder is tied to a parent, so edits made through it are reported to the enclosing
        // builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public SessionStats getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<SessionStats> getParserForType() {
        return PARSER;
    }

    /**
     * Protobuf type {@code telemetry.v2.SessionStats}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            SessionStatsOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Same descriptor as the message class, reachable without a message instance.
            return TelemetryV2Proto.internal_static_telemetry_v2_SessionStats_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the same accessor table as the message, so reflective edits on the builder
            // work.
            return TelemetryV2Proto.internal_static_telemetry_v2_SessionStats_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    SessionStats.class, SessionStats.Builder.class);
        }
        /**
         * Builder presence bits for all six fields: 0x1 lap_count, 0x2 best_lap_ms, 0x4
         * total_time_ms, 0x8 avg_speed_mps, 0x10 max_speed_mps, 0x20 total_distance_m. Setting or
         * parsing a field sets its bit, and buildPartial0 copies only flagged fields.
         */
        private int bitField0_;

        private int lapCount_;
        private long bestLapMs_;
        private long totalTimeMs_;
        /**
         * Each nested field has two holders: the plain Quantity, used until a nested builder is
         * requested, and the SingleFieldBuilderV3, which takes over once created. Creating the
         * builder nulls the plain field, so at most one of them holds the value.
         */
        private Quantity avgSpeedMps_;
        private SingleFieldBuilderV3<
                Quantity, Quantity.Builder, QuantityOrBuilder> avgSpeedMpsBuilder_;

        private Quantity maxSpeedMps_;
        private SingleFieldBuilderV3<
                Quantity, Quantity.Builder, QuantityOrBuilder> maxSpeedMpsBuilder_;

        private Quantity totalDistanceM_;
        private SingleFieldBuilderV3<
                Quantity, Quantity.Builder, QuantityOrBuilder> totalDistanceMBuilder_;

        // Construct using telemetry.v2.SessionStats.newBuilder()
        private Builder() {
            // No parent; nested builders are made lazily unless alwaysUseFieldBuilders is on.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // Registers the parent so that onChanged can pass edits upward.
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the flag is on, all three nested builders are created at once instead of on
            // first access; the values seen through the getters stay the same.
            if (SessionStats
                .alwaysUseFieldBuilders) {
                getAvgSpeedMpsFieldBuilder();
                getMaxSpeedMpsFieldBuilder();
                getTotalDistanceMFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets every field to its default and clears all presence bits. Nested builders are
            // disposed and dropped so they stop reporting changes here, and the next access starts
            // fresh.
            super.clear();
            bitField0_ = 0;
            lapCount_ = 0;
            bestLapMs_ = 0L;
            totalTimeMs_ = 0L;
            avgSpeedMps_ = null;
            if (avgSpeedMpsBuilder_ != null) {
                avgSpeedMpsBuilder_.dispose();
                avgSpeedMpsBuilder_ = null;
            }
            maxSpeedMps_ = null;
            if (maxSpeedMpsBuilder_ != null) {
                maxSpeedMpsBuilder_.dispose();
                maxSpeedMpsBuilder_ = null;
            }
            totalDistanceM_ = null;
            if (totalDistanceMBuilder_ != null) {
                totalDistanceMBuilder_.dispose();
                totalDistanceMBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return TelemetryV2Proto.internal_static_telemetry_v2_SessionStats_descriptor;
        }

        @Override
        public SessionStats getDefaultInstanceForType() {
            return SessionStats.getDefaultInstance();
        }

        @Override
        public SessionStats build() {
            // buildPartial plus the initialization check; the message's isInitialized is always
            // true, so build returns the same result as buildPartial.
            SessionStats result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SessionStats buildPartial() {
            SessionStats result = new SessionStats(this);
            // Values are copied only when some bit is set; otherwise the result keeps all-default
            // fields.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Lets the base builder update its change tracking now that a message has been
            // produced.
            onBuilt();
            return result;
        }

        private void buildPartial0(SessionStats result) {
            // Copies flagged fields and translates bits into the message layout. Example: builder
            // bits 0x2A (best_lap_ms 0x2, avg_speed_mps 0x8, total_distance_m 0x20) produce
            // message bits 0x1 | 0x2 | 0x8 = 0x0B. lap_count and total_time_ms are copied but get
            // no message bit.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.lapCount_ = lapCount_;
            }
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.bestLapMs_ = bestLapMs_;
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.totalTimeMs_ = totalTimeMs_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                // A live nested builder wins over the plain field; build() on it takes a snapshot
                // of the current nested state.
                result.avgSpeedMps_ = avgSpeedMpsBuilder_ == null
                    ? avgSpeedMps_ : avgSpeedMpsBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.maxSpeedMps_ = maxSpeedMpsBuilder_ == null
                    ? maxSpeedMps_ : maxSpeedMpsBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.totalDistanceM_ = totalDistanceMBuilder_ == null
                    ? totalDistanceM_ : totalDistanceMBuilder_.build();
                to_bitField0_ |= 0x00000008;
            }
            // result is fresh, so this leaves exactly the translated bits set.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder clone() {
            // Copies this builder through the base implementation, typed as Builder.
            return super.clone();
        }

        @Override
        public Builder setField(
            Descriptors.FieldDescriptor field,
            Object value) {
            // These reflective overrides only narrow the return type to Builder and delegate to
            // the base class, which works through the field accessor table.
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
            // Another SessionStats takes the typed merge below; any other Message goes through the
            // reflective base merge, which matches fields by descriptor.
            if (other instanceof SessionStats) {
                return mergeFrom((SessionStats)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(SessionStats other) {
            // Identity check: merging the shared default would change nothing, while an equal but
            // distinct empty message still runs through the steps below.
            if (other == SessionStats.getDefaultInstance()) return this;
            // Implicit fields copy only when non-zero, so a merge never resets them: lapCount 5
            // merged with lapCount 0 stays 5. Optional scalars copy whenever present, and nested
            // Quantity values are merged into the existing ones rather than replacing them.
            if (other.getLapCount() != 0) {
                setLapCount(other.getLapCount());
            }
            if (other.hasBestLapMs()) {
                setBestLapMs(other.getBestLapMs());
            }
            if (other.getTotalTimeMs() != 0L) {
                setTotalTimeMs(other.getTotalTimeMs());
            }
            if (other.hasAvgSpeedMps()) {
                mergeAvgSpeedMps(other.getAvgSpeedMps());
            }
            if (other.hasMaxSpeedMps()) {
                mergeMaxSpeedMps(other.getMaxSpeedMps());
            }
            if (other.hasTotalDistanceM()) {
                mergeTotalDistanceM(other.getTotalDistanceM());
            }
            // Unrecognised data from both sides is combined, so neither is lost.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A registry is required even when no extensions exist;
            // ExtensionRegistryLite.getEmptyRegistry() serves callers that have none.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is (field number << 3) | wire type; readTag returns 0 at end of
                    // input, which ends the loop.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else {
                        switch (tag) {
                            // 8 is field 1 as a varint. A repeated scalar tag just overwrites, so
                            // the last occurrence in the input wins.
                            case 8: {
                                lapCount_ = input.readUInt32();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 8
                            // 16 is field 2 as a varint; setting the bit here marks best_lap_ms
                            // present even when the value read is 0.
                            case 16: {
                                bestLapMs_ = input.readInt64();
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 16
                            // 24 is field 3 as a varint; the bit lets buildPartial0 copy the
                            // value, while a 0 still stays unwritten on the message.
                            case 24: {
                                totalTimeMs_ = input.readInt64();
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 24
                            // 34 is field 4, length-delimited. readMessage merges into the nested
                            // builder, so two occurrences of the field combine instead of the
                            // second replacing the first. Asking for the field builder here moves
                            // any plain value into it.
                            case 34: {
                                input.readMessage(
                                    getAvgSpeedMpsFieldBuilder().getBuilder(),
                                    extensionRegistry);
                                bitField0_ |= 0x00000008;
                                break;
                            } // case 34
                            // 42 is field 5, length-delimited, merged into its nested builder like
                            // field 4.
                            case 42: {
                                input.readMessage(
                                    getMaxSpeedMpsFieldBuilder().getBuilder(),
                                    extensionRegistry);
                                bitField0_ |= 0x00000010;
                                break;
                            } // case 42
                            // 50 is field 6, length-delimited, merged the same way.
                            case 50: {
                                input.readMessage(
                                    getTotalDistanceMFieldBuilder().getBuilder(),
                                    extensionRegistry);
                                bitField0_ |= 0x00000020;
                                break;
                            } // case 50
                            default: {
                                // Unrecognised tags, including known field numbers with an
                                // unexpected wire type, go into the unknown field set and are
                                // written back out later.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // if (tag == 0) else
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Rethrows the underlying IOException when the protocol error wraps one; otherwise
                // the protocol error itself.
                throw e.unwrapIOException();
            } finally {
                // Runs on failure too, so a parent builder learns about the fields already read.
                onChanged();
            } // finally
            return this;
        }

        /**
         * <code>uint32 lap_count = 1;</code>
         * @return The lapCount.
         */
        @Override
        public int getLapCount() {
            return lapCount_;
        }

        /**
         * <code>uint32 lap_count = 1;</code>
         * @param value The lapCount to set.
         * @return This builder for chaining.
         */
        public Builder setLapCount(int value) {

            // Any int is accepted; the uint32 range maps onto the whole int range, with negative
            // ints standing for values above 2147483647.
            lapCount_ = value;
            // The bit makes buildPartial0 copy the value, even 0, though the message never writes
            // a 0 lap count.
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 lap_count = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearLapCount() {
            // Clearing resets both the bit and the value, so buildPartial0 leaves the message's
            // default in place.
            bitField0_ = (bitField0_ & ~0x00000001);
            lapCount_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>optional int64 best_lap_ms = 2;</code>
         * @return Whether the bestLapMs field is set.
         */
        @Override
        public boolean hasBestLapMs() {
            // Builder bit 0x2; buildPartial0 maps it to message bit 0x1.
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>optional int64 best_lap_ms = 2;</code>
         * @return The bestLapMs.
         */
        @Override
        public long getBestLapMs() {
            return bestLapMs_;
        }

        /**
         * <code>optional int64 best_lap_ms = 2;</code>
         * @param value The bestLapMs to set.
         * @return This builder for chaining.
         */
        public Builder setBestLapMs(long value) {

            bestLapMs_ = value;
            // Marks presence, so an explicit 0 is kept and serialized.
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>optional int64 best_lap_ms = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearBestLapMs() {
            // After this the built message reports hasBestLapMs false and writes nothing for field
            // 2.
            bitField0_ = (bitField0_ & ~0x00000002);
            bestLapMs_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <code>int64 total_time_ms = 3;</code>
         * @return The totalTimeMs.
         */
        @Override
        public long getTotalTimeMs() {
            return totalTimeMs_;
        }

        /**
         * <code>int64 total_time_ms = 3;</code>
         * @param value The totalTimeMs to set.
         * @return This builder for chaining.
         */
        public Builder setTotalTimeMs(long value) {

            totalTimeMs_ = value;
            // Builder bit 0x4 has no message counterpart; it only tells buildPartial0 to copy the
            // value.
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>int64 total_time_ms = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearTotalTimeMs() {
            bitField0_ = (bitField0_ & ~0x00000004);
            // Returns the field to 0, which the message treats as unset.
            totalTimeMs_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <code>optional .telemetry.v2.Quantity avg_speed_mps = 4;</code>
         * @return Whether the avgSpeedMps field is set.
         */
        @Override
        public boolean hasAvgSpeedMps() {
            // Builder bit 0x8; buildPartial0 maps it to message bit 0x2.
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <code>optional .telemetry.v2.Quantity avg_speed_mps = 4;</code>
         * @return The avgSpeedMps.
         */
        @Override
        public Quantity getAvgSpeedMps() {
            // A live nested builder holds the current value; otherwise the plain field, or the
            // Quantity default when unset.
            if (avgSpeedMpsBuilder_ == null) {
                return avgSpeedMps_ == null ? Quantity.getDefaultInstance() : avgSpeedMps_;
            } else {
                return avgSpeedMpsBuilder_.getMessage();
            }
        }

        /**
         * <code>optional .telemetry.v2.Quantity avg_speed_mps = 4;</code>
         */
        public Builder setAvgSpeedMps(Quantity value) {
            // Without a nested builder the value is stored directly and null is rejected here;
            // with one, the nested builder takes the value.
            if (avgSpeedMpsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                avgSpeedMps_ = value;
            } else {
                avgSpeedMpsBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>optional .telemetry.v2.Quantity avg_speed_mps = 4;</code>
         */
        public Builder setAvgSpeedMps(
            Quantity.Builder builderForValue) {
            if (avgSpeedMpsBuilder_ == null) {
                // builderForValue is built at this moment, so later edits to it do not reach this
                // field.
                avgSpeedMps_ = builderForValue.build();
            } else {
                avgSpeedMpsBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>optional .telemetry.v2.Quantity avg_speed_mps = 4;</code>
         */
        public Builder mergeAvgSpeedMps(Quantity value) {
            // Merges only into a value that is present and not the shared default; otherwise the
            // incoming value is stored as is. Example: with the field absent, merging Quantity q
            // just stores q.
            if (avgSpeedMpsBuilder_ == null) {
                if (((bitField0_ & 0x00000008) != 0) &&
                    avgSpeedMps_ != null &&
                    avgSpeedMps_ != Quantity.getDefaultInstance()) {
                    // Asking for the nested builder moves the current value into it and nulls the
                    // plain field before the merge.
                    getAvgSpeedMpsBuilder().mergeFrom(value);
                } else {
                    avgSpeedMps_ = value;
                }
            } else {
                avgSpeedMpsBuilder_.mergeFrom(value);
            }
            if (avgSpeedMps_ != null) {
                bitField0_ |= 0x00000008;
                onChanged();
            }
            return this;
        }

        /**
         * <code>optional .telemetry.v2.Quantity avg_speed_mps = 4;</code>
         */
        public Builder clearAvgSpeedMps() {
            // Clears the bit and both holders; the disposed builder stops forwarding changes.
            bitField0_ = (bitField0_ & ~0x00000008);
            avgSpeedMps_ = null;
            if (avgSpeedMpsBuilder_ != null) {
                avgSpeedMpsBuilder_.dispose();
                avgSpeedMpsBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>optional .telemetry.v2.Quantity avg_speed_mps = 4;</code>
         */
        public Quantity.Builder getAvgSpeedMpsBuilder() {
            // Asking for the nested builder marks the field present at once, so it is serialized,
            // possibly as an empty Quantity, even if the caller never changes anything.
            bitField0_ |= 0x00000008;
            onChanged();
            return getAvgSpeedMpsFieldBuilder().getBuilder();
        }

        /**
         * <code>optional .telemetry.v2.Quantity avg_speed_mps = 4;</code>
         */
        @Override
        public QuantityOrBuilder getAvgSpeedMpsOrBuilder() {
            // Read-only view: the nested builder's current state when one exists, otherwise the
            // stored or default message.
            if (avgSpeedMpsBuilder_ != null) {
                return avgSpeedMpsBuilder_.getMessageOrBuilder();
            } else {
                return avgSpeedMps_ == null ?
                    Quantity.getDefaultInstance() : avgSpeedMps_;
            }
        }

        /**
         * <code>optional .telemetry.v2.Quantity avg_speed_mps = 4;</code>
         */
        private SingleFieldBuilderV3<
                Quantity, Quantity.Builder, QuantityOrBuilder>
        getAvgSpeedMpsFieldBuilder() {
            // Created on first use and seeded with the current value; the plain field is then
            // nulled so the nested builder is the only holder. isClean passes along this builder's
            // change state.
            if (avgSpeedMpsBuilder_ == null) {
                avgSpeedMpsBuilder_ = new SingleFieldBuilderV3<>(
                    getAvgSpeedMps(),
                    getParentForChildren(),
                    isClean());
                avgSpeedMps_ = null;
            }
            return avgSpeedMpsBuilder_;
        }

        /**
         * <code>optional .telemetry.v2.Quantity max_speed_mps = 5;</code>
         * @return Whether the maxSpeedMps field is set.
         */
        @Override
        public boolean hasMaxSpeedMps() {
            // Builder bit 0x10; buildPartial0 maps it to message bit 0x4.
            return ((bitField0_ & 0x00000010) != 0);
        }

        /**
         * <code>optional .telemetry.v2.Quantity max_speed_mps = 5;</code>
         * @return The maxSpeedMps.
         */
        @Override
        public Quantity getMaxSpeedMps() {
            // Same lookup order as the other nested fields: live builder, then plain field, then
            // the Quantity default.
            if (maxSpeedMpsBuilder_ == null) {
                return maxSpeedMps_ == null ? Quantity.getDefaultInstance() : maxSpeedMps_;
            } else {
                return maxSpeedMpsBuilder_.getMessage();
            }
        }

        /**
         * <code>optional .telemetry.v2.Quantity max_speed_mps = 5;</code>
         */
        public Builder setMaxSpeedMps(Quantity value) {
            // null is rejected here only when no nested builder exists; otherwise the nested
            // builder takes the value.
            if (maxSpeedMpsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                maxSpeedMps_ = value;
            } else {
                maxSpeedMpsBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>optional .telemetry.v2.Quantity max_speed_mps = 5;</code>
         */
        public Builder setMaxSpeedMps(
            Quantity.Builder builderForValue) {
            if (maxSpeedMpsBuilder_ == null) {
                // Built now, so later edits to builderForValue do not reach this field.
                maxSpeedMps_ = builderForValue.build();
            } else {
                maxSpeedMpsBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>optional .telemetry.v2.Quantity max_speed_mps = 5;</code>
         */
        public Builder mergeMaxSpeedMps(Quantity value) {
            if (maxSpeedMpsBuilder_ == null) {
                // Merges into a present, non-default value; otherwise the incoming Quantity is
                // stored directly.
                if (((bitField0_ & 0x00000010) != 0) &&
                    maxSpeedMps_ != null &&
                    maxSpeedMps_ != Quantity.getDefaultInstance()) {
                    getMaxSpeedMpsBuilder().mergeFrom(value);
                } else {
                    maxSpeedMps_ = value;
                }
            } else {
                maxSpeedMpsBuilder_.mergeFrom(value);
            }
            if (maxSpeedMps_ != null) {
                bitField0_ |= 0x00000010;
                onChanged();
            }
            return this;
        }

        /**
         * <code>optional .telemetry.v2.Quantity max_speed_mps = 5;</code>
         */
        public Builder clearMaxSpeedMps() {
            // Drops the value and any nested builder, so the next access starts from the default.
            bitField0_ = (bitField0_ & ~0x00000010);
            maxSpeedMps_ = null;
            if (maxSpeedMpsBuilder_ != null) {
                maxSpeedMpsBuilder_.dispose();
                maxSpeedMpsBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>optional .telemetry.v2.Quantity max_speed_mps = 5;</code>
         */
        public Quantity.Builder getMaxSpeedMpsBuilder() {
            // Marks max_speed_mps present immediately, before the caller edits anything.
            bitField0_ |= 0x00000010;
            onChanged();
            return getMaxSpeedMpsFieldBuilder().getBuilder();
        }

        /**
         * <code>optional .telemetry.v2.Quantity max_speed_mps = 5;</code>
         */
        @Override
        public QuantityOrBuilder getMaxSpeedMpsOrBuilder() {
            // Returns the nested builder's view when it exists, else the stored or default
            // message.
            if (maxSpeedMpsBuilder_ != null) {
                return maxSpeedMpsBuilder_.getMessageOrBuilder();
            } else {
                return maxSpeedMps_ == null ?
                    Quantity.getDefaultInstance() : maxSpeedMps_;
            }
        }

        /**
         * <code>optional .telemetry.v2.Quantity max_speed_mps = 5;</code>
         */
        private SingleFieldBuilderV3<
                Quantity, Quantity.Builder, QuantityOrBuilder>
        getMaxSpeedMpsFieldBuilder() {
            // Lazily created from the current value; the plain field is nulled so only the nested
            // builder holds it.
            if (maxSpeedMpsBuilder_ == null) {
                maxSpeedMpsBuilder_ = new SingleFieldBuilderV3<>(
                    getMaxSpeedMps(),
                    getParentForChildren(),
                    isClean());
                maxSpeedMps_ = null;
            }
            return maxSpeedMpsBuilder_;
        }

        /**
         * <code>optional .telemetry.v2.Quantity total_distance_m = 6;</code>
         * @return Whether the totalDistanceM field is set.
         */
        @Override
        public boolean hasTotalDistanceM() {
            // Builder bit 0x20; buildPartial0 maps it to message bit 0x8.
            return ((bitField0_ & 0x00000020) != 0);
        }

        /**
         * <code>optional .telemetry.v2.Quantity total_distance_m = 6;</code>
         * @return The totalDistanceM.
         */
        @Override
        public Quantity getTotalDistanceM() {
            // Live builder first, then the plain field, then the Quantity default.
            if (totalDistanceMBuilder_ == null) {
                return totalDistanceM_ == null ? Quantity.getDefaultInstance() : totalDistanceM_;
            } else {
                return totalDistanceMBuilder_.getMessage();
            }
        }

        /**
         * <code>optional .telemetry.v2.Quantity total_distance_m = 6;</code>
         */
        public Builder setTotalDistanceM(Quantity value) {
            // With no nested builder, null is rejected and the value stored directly; otherwise
            // the nested builder receives it.
            if (totalDistanceMBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                totalDistanceM_ = value;
            } else {
                totalDistanceMBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <code>optional .telemetry.v2.Quantity total_distance_m = 6;</code>
         */
        public Builder setTotalDistanceM(
            Quantity.Builder builderForValue) {
            if (totalDistanceMBuilder_ == null) {
                // Built at call time, so later edits to builderForValue are not seen.
                totalDistanceM_ = builderForValue.build();
            } else {
                totalDistanceMBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <code>optional .telemetry.v2.Quantity total_distance_m = 6;</code>
         */
        public Builder mergeTotalDistanceM(Quantity value) {
            if (totalDistanceMBuilder_ == null) {
                // Merges into a present, non-default value; an absent or default field simply
                // takes the incoming Quantity.
                if (((bitField0_ & 0x00000020) != 0) &&
                    totalDistanceM_ != null &&
                    totalDistanceM_ != Quantity.getDefaultInstance()) {
                    getTotalDistanceMBuilder().mergeFrom(value);
                } else {
                    totalDistanceM_ = value;
                }
            } else {
                totalDistanceMBuilder_.mergeFrom(value);
            }
            if (totalDistanceM_ != null) {
                bitField0_ |= 0x00000020;
                onChanged();
            }
            return this;
        }

        /**
         * <code>optional .telemetry.v2.Quantity total_distance_m = 6;</code>
         */
        public Builder clearTotalDistanceM() {
            // Clears presence and both holders; a disposed nested builder no longer reports
            // changes.
            bitField0_ = (bitField0_ & ~0x00000020);
            totalDistanceM_ = null;
            if (totalDistanceMBuilder_ != null) {
                totalDistanceMBuilder_.dispose();
                totalDistanceMBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>optional .telemetry.v2.Quantity total_distance_m = 6;</code>
         */
        public Quantity.Builder getTotalDistanceMBuilder() {
            // Marks total_distance_m present immediately, so an empty Quantity is written if the
            // caller changes nothing.
            bitField0_ |= 0x00000020;
            onChanged();
            return getTotalDistanceMFieldBuilder().getBuilder();
        }

        /**
         * <code>optional .telemetry.v2.Quantity total_distance_m = 6;</code>
         */
        @Override
        public QuantityOrBuilder getTotalDistanceMOrBuilder() {
            // Nested builder's view when one exists, otherwise the stored or default message.
            if (totalDistanceMBuilder_ != null) {
                return totalDistanceMBuilder_.getMessageOrBuilder();
            } else {
                return totalDistanceM_ == null ?
                    Quantity.getDefaultInstance() : totalDistanceM_;
            }
        }

        /**
         * <code>optional .telemetry.v2.Quantity total_distance_m = 6;</code>
         */
        private SingleFieldBuilderV3<
                Quantity, Quantity.Builder, QuantityOrBuilder>
        getTotalDistanceMFieldBuilder() {
            // Created on first use from the current value; the plain field is then nulled so only
            // the nested builder holds it.
            if (totalDistanceMBuilder_ == null) {
                totalDistanceMBuilder_ = new SingleFieldBuilderV3<>(
                    getTotalDistanceM(),
                    getParentForChildren(),
                    isClean());
                totalDistanceM_ = null;
            }
            return totalDistanceMBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
            // Replaces the whole unknown field set, delegating to the base builder.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
            // Combines the given set with the existing unknown fields, delegating to the base
            // builder.
            return super.mergeUnknownFields(unknownFields);
        }
    }

}
