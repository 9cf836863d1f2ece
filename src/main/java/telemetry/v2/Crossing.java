/*
 * Holds one sector-crossing record as an immutable protobuf message of fifteen fields and converts
 * it to and from the protobuf wire format, while the nested Builder collects the values. Values
 * reach a Builder in three ways: through its setters, through mergeFrom of another Crossing, or
 * through mergeFrom of a CodedInputStream. buildPartial then copies the Builder's fields into a
 * fresh Crossing. The static PARSER serves every parseFrom overload by filling a new Builder and
 * returning its buildPartial result. Message and Builder each keep a bitField0_ presence mask, but
 * the two layouts differ, and buildPartial0 is where one is translated into the other.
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
 * Protobuf type {@code telemetry.v2.Crossing}
 */
public final class Crossing extends GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:telemetry.v2.Crossing)
        CrossingOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use Crossing.newBuilder() to construct.
    private Crossing(GeneratedMessageV3.Builder<?> builder) {
        // Only the builder's unknown fields are taken here, by the superclass constructor. Field
        // values are copied in afterwards by Builder.buildPartial0, and fields it skips keep the
        // defaults from the field initializers.
        super(builder);
    }

    /**
     * Builds the empty message used as DEFAULT_INSTANCE and by newInstance. Each string field
     * starts as an empty String rather than null, which the lazy getters rely on because they cast
     * whatever object is stored.
     */
    private Crossing() {
        sectorType_ = "";
        beforeMeasurementId_ = "";
        afterMeasurementId_ = "";
        crossingId_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Lets the protobuf runtime create a blank Crossing without going through a builder. The
        // parameter type only limits which callers can reach this method.
        return new Crossing();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Descriptor owned by the outer TelemetryV2Proto class. hashCode mixes it in, and
        // reflective access and the field accessor table are keyed by it.
        return TelemetryV2Proto.internal_static_telemetry_v2_Crossing_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective accessors for Crossing and its Builder on first use. Later calls
        // get back the table that is already bound.
        return TelemetryV2Proto.internal_static_telemetry_v2_Crossing_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Crossing.class, Crossing.Builder.class);
    }

    /**
     * Presence mask of the built message, laid out differently from the builder's mask. Bit 0x1 is
     * crossed_at, and bits 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40 are speed_mps, acceleration_mps2,
     * confidence, interpolation_factor, distance_from_previous_m and distance_to_next_m. Fields
     * with no bit count as present only when they differ from their default. Builder.buildPartial0
     * is the only code shown that writes this mask.
     */
    private int bitField0_;
    public static final int SECTOR_INDEX_FIELD_NUMBER = 1;
    /**
     * Has no presence bit, so 0 and unset cannot be told apart. writeTo and getSerializedSize skip
     * a 0, and mergeFrom(Crossing) does not copy one.
     */
    private int sectorIndex_ = 0;

    /**
     * <code>int32 sector_index = 1;</code>
     *
     * @return The sectorIndex.
     */
    @Override
    public int getSectorIndex() {
        return sectorIndex_;
    }

    public static final int SECTOR_TYPE_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString with the same UTF-8 content. Each getter converts on
     * demand and stores the converted form back here, so only the first call of a given getter
     * pays for the conversion. The field is volatile because this caching write happens on a
     * message that may be read from several threads.
     */
    @SuppressWarnings("serial")
    private volatile Object sectorType_ = "";

    /**
     * <code>string sector_type = 2;</code>
     *
     * @return The sectorType.
     */
    @Override
    public String getSectorType() {
        // Example: right after parsing, the field holds a ByteString. The first call decodes it
        // and stores the String, and every later call returns through the instanceof branch
        // without decoding again.
        Object ref = sectorType_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            sectorType_ = s;
            return s;
        }
    }

    /**
     * <code>string sector_type = 2;</code>
     *
     * @return The bytes for sectorType.
     */
    @Override
    public ByteString getSectorTypeBytes() {
        // Mirror of getSectorType for callers that need bytes. A stored String is encoded to UTF-8
        // once and replaced by the ByteString, so later byte requests skip the encoding. A
        // following getSectorType call then decodes it back.
        Object ref = sectorType_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            sectorType_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>.telemetry.v2.Instant crossed_at = 3;</code>
     *
     * @return Whether the crossedAt field is set.
     */
    @Override
    public boolean hasCrossedAt() {
        // Message bit 0x1 is set by buildPartial0 exactly when the builder's crossed_at bit 0x4
        // was set, whatever Instance value was stored.
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>.telemetry.v2.Instant crossed_at = 3;</code>
     *
     * @return The crossedAt.
     */
    @Override
    public Instant getCrossedAt() {
        // Never returns null: an absent field yields the shared default Instance. Callers must use
        // hasCrossedAt to tell an absent timestamp from an empty one.
        return crossedAt_ == null ? Instant.getDefaultInstance() : crossedAt_;
    }

    /**
     * <code>.telemetry.v2.Instant crossed_at = 3;</code>
     */
    @Override
    public InstantOrBuilder getCrossedAtOrBuilder() {
        // Returns the same object as getCrossedAt, because a built message never holds a nested
        // builder to expose.
        return crossedAt_ == null ? Instant.getDefaultInstance() : crossedAt_;
    }

    public static final int CROSSED_AT_FIELD_NUMBER = 3;
    /**
     * Null in the default instance and in any message built without crossed_at. writeTo,
     * getSerializedSize, equals and hashCode test the presence bit instead of this reference.
     */
    private Instant crossedAt_;

    public static final int LATITUDE_FIELD_NUMBER = 4;
    /**
     * Zero by default, with no presence bit. writeTo tests the raw bit pattern, so +0.0 is left
     * off the wire, while -0.0, whose sign bit is set, is written.
     */
    private double latitude_ = 0D;

    /**
     * <code>double latitude = 4;</code>
     *
     * @return The latitude.
     */
    @Override
    public double getLatitude() {
        return latitude_;
    }

    public static final int LONGITUDE_FIELD_NUMBER = 5;
    /**
     * Follows the same encoding rule as latitude_: the field is omitted only when its raw bits are
     * all clear.
     */
    private double longitude_ = 0D;

    /**
     * <code>double longitude = 5;</code>
     *
     * @return The longitude.
     */
    @Override
    public double getLongitude() {
        return longitude_;
    }

    public static final int SPEED_MPS_FIELD_NUMBER = 6;
    /**
     * Declared optional, so presence comes from message bit 0x2 and not from the value. An
     * explicitly set 0.0 is still written, and hasSpeedMps reports true for it.
     */
    private double speedMps_ = 0D;

    /**
     * <code>optional double speed_mps = 6;</code>
     *
     * @return Whether the speedMps field is set.
     */
    @Override
    public boolean hasSpeedMps() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>optional double speed_mps = 6;</code>
     *
     * @return The speedMps.
     */
    @Override
    public double getSpeedMps() {
        // Returns 0.0 when the field is absent. Without hasSpeedMps this cannot be told apart from
        // an explicit zero.
        return speedMps_;
    }

    public static final int LAP_NUMBER_FIELD_NUMBER = 7;
    /**
     * Implicit presence like sectorIndex_: a lap number of 0 is never written and is not copied by
     * the typed merge.
     */
    private int lapNumber_ = 0;

    /**
     * <code>int32 lap_number = 7;</code>
     *
     * @return The lapNumber.
     */
    @Override
    public int getLapNumber() {
        return lapNumber_;
    }

    public static final int BEFORE_MEASUREMENT_ID_FIELD_NUMBER = 8;
    /**
     * Uses the same String-or-ByteString caching scheme as sectorType_, and is volatile for the
     * same reason.
     */
    @SuppressWarnings("serial")
    private volatile Object beforeMeasurementId_ = "";

    /**
     * <code>string before_measurement_id = 8;</code>
     *
     * @return The beforeMeasurementId.
     */
    @Override
    public String getBeforeMeasurementId() {
        Object ref = beforeMeasurementId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            beforeMeasurementId_ = s;
            return s;
        }
    }

    /**
     * <code>string before_measurement_id = 8;</code>
     *
     * @return The bytes for beforeMeasurementId.
     */
    @Override
    public ByteString getBeforeMeasurementIdBytes() {
        Object ref = beforeMeasurementId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            beforeMeasurementId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int AFTER_MEASUREMENT_ID_FIELD_NUMBER = 9;
    /**
     * Caches its value like sectorType_. The value is read when non-empty, and only then does it
     * take part in writeTo and in the typed merge.
     */
    @SuppressWarnings("serial")
    private volatile Object afterMeasurementId_ = "";

    /**
     * <code>string after_measurement_id = 9;</code>
     *
     * @return The afterMeasurementId.
     */
    @Override
    public String getAfterMeasurementId() {
        Object ref = afterMeasurementId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            afterMeasurementId_ = s;
            return s;
        }
    }

    /**
     * <code>string after_measurement_id = 9;</code>
     *
     * @return The bytes for afterMeasurementId.
     */
    @Override
    public ByteString getAfterMeasurementIdBytes() {
        Object ref = afterMeasurementId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            afterMeasurementId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ACCELERATION_MPS2_FIELD_NUMBER = 10;
    private double accelerationMps2_ = 0D;

    /**
     * <code>optional double acceleration_mps2 = 10;</code>
     *
     * @return Whether the accelerationMps2 field is set.
     */
    @Override
    public boolean hasAccelerationMps2() {
        // Message bit 0x4 corresponds to builder bit 0x200. buildPartial0 sets it whenever
        // acceleration_mps2 was set, read or merged in the builder.
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * <code>optional double acceleration_mps2 = 10;</code>
     *
     * @return The accelerationMps2.
     */
    @Override
    public double getAccelerationMps2() {
        return accelerationMps2_;
    }

    public static final int CONFIDENCE_FIELD_NUMBER = 11;
    private double confidence_ = 0D;

    /**
     * <code>optional double confidence = 11;</code>
     *
     * @return Whether the confidence field is set.
     */
    @Override
    public boolean hasConfidence() {
        // Message bit 0x8 corresponds to builder bit 0x400 and is set by buildPartial0 in the same
        // way.
        return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * <code>optional double confidence = 11;</code>
     *
     * @return The confidence.
     */
    @Override
    public double getConfidence() {
        return confidence_;
    }

    public static final int INTERPOLATION_FACTOR_FIELD_NUMBER = 12;
    private double interpolationFactor_ = 0D;

    /**
     * <code>optional double interpolation_factor = 12;</code>
     *
     * @return Whether the interpolationFactor field is set.
     */
    @Override
    public boolean hasInterpolationFactor() {
        // Message bit 0x10 corresponds to builder bit 0x800.
        return ((bitField0_ & 0x00000010) != 0);
    }

    /**
     * <code>optional double interpolation_factor = 12;</code>
     *
     * @return The interpolationFactor.
     */
    @Override
    public double getInterpolationFactor() {
        return interpolationFactor_;
    }

    public static final int DISTANCE_FROM_PREVIOUS_M_FIELD_NUMBER = 13;
    private double distanceFromPreviousM_ = 0D;

    /**
     * <code>optional double distance_from_previous_m = 13;</code>
     *
     * @return Whether the distanceFromPreviousM field is set.
     */
    @Override
    public boolean hasDistanceFromPreviousM() {
        // Message bit 0x20 corresponds to builder bit 0x1000.
        return ((bitField0_ & 0x00000020) != 0);
    }

    /**
     * <code>optional double distance_from_previous_m = 13;</code>
     *
     * @return The distanceFromPreviousM.
     */
    @Override
    public double getDistanceFromPreviousM() {
        return distanceFromPreviousM_;
    }

    public static final int DISTANCE_TO_NEXT_M_FIELD_NUMBER = 14;
    private double distanceToNextM_ = 0D;

    /**
     * <code>optional double distance_to_next_m = 14;</code>
     *
     * @return Whether the distanceToNextM field is set.
     */
    @Override
    public boolean hasDistanceToNextM() {
        // Message bit 0x40 corresponds to builder bit 0x2000, the highest bit this message uses.
        return ((bitField0_ & 0x00000040) != 0);
    }

    /**
     * <code>optional double distance_to_next_m = 14;</code>
     *
     * @return The distanceToNextM.
     */
    @Override
    public double getDistanceToNextM() {
        return distanceToNextM_;
    }

    public static final int CROSSING_ID_FIELD_NUMBER = 15;
    /**
     * Cached like the other string fields. It is written last among the known fields because it
     * has the highest field number.
     */
    @SuppressWarnings("serial")
    private volatile Object crossingId_ = "";

    /**
     * <code>string crossing_id = 15;</code>
     *
     * @return The crossingId.
     */
    @Override
    public String getCrossingId() {
        Object ref = crossingId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            crossingId_ = s;
            return s;
        }
    }

    /**
     * <code>string crossing_id = 15;</code>
     *
     * @return The bytes for crossingId.
     */
    @Override
    public ByteString getCrossingIdBytes() {
        Object ref = crossingId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            crossingId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * -1 means not yet checked, 1 means initialized and 0 means not initialized. Only 1 is ever
     * stored, because the message has no required fields and does not inspect crossed_at.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // Always ends in true. The first call stores 1 and later calls return at the first test,
        // so Builder.build never raises the uninitialized-message exception for this type.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Writes the fields in ascending field number, then any unknown fields kept from parsing.
        // Implicit-presence fields are skipped at their default, while crossed_at and the optional
        // doubles are written whenever their mask bit is set, even when zero. Example: a message
        // with only sector_index 3 writes tag byte 8 and then varint 3, two bytes in all.
        if (sectorIndex_ != 0) {
            output.writeInt32(1, sectorIndex_);
        }
        if (!GeneratedMessageV3.isStringEmpty(sectorType_)) {
            GeneratedMessageV3.writeString(output, 2, sectorType_);
        }
        // Goes through getCrossedAt rather than the field, so a null reference is never handed to
        // writeMessage.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(3, getCrossedAt());
        }
        if (Double.doubleToRawLongBits(latitude_) != 0) {
            output.writeDouble(4, latitude_);
        }
        if (Double.doubleToRawLongBits(longitude_) != 0) {
            output.writeDouble(5, longitude_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeDouble(6, speedMps_);
        }
        if (lapNumber_ != 0) {
            output.writeInt32(7, lapNumber_);
        }
        if (!GeneratedMessageV3.isStringEmpty(beforeMeasurementId_)) {
            GeneratedMessageV3.writeString(output, 8, beforeMeasurementId_);
        }
        if (!GeneratedMessageV3.isStringEmpty(afterMeasurementId_)) {
            GeneratedMessageV3.writeString(output, 9, afterMeasurementId_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            output.writeDouble(10, accelerationMps2_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            output.writeDouble(11, confidence_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            output.writeDouble(12, interpolationFactor_);
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            output.writeDouble(13, distanceFromPreviousM_);
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            output.writeDouble(14, distanceToNextM_);
        }
        if (!GeneratedMessageV3.isStringEmpty(crossingId_)) {
            GeneratedMessageV3.writeString(output, 15, crossingId_);
        }
        // Unknown fields captured by the parser are written back after the known ones, so
        // unrecognized data survives a parse-and-write round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1 and holds the first computed result, and the cache stays valid
        // because a built message's field values do not change. Every condition here must match
        // writeTo's, or a size used to frame this message inside another will disagree with the
        // bytes actually written. Example: only latitude 1.5 set gives one tag byte plus eight
        // value bytes, 9 in all.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (sectorIndex_ != 0) {
            size += CodedOutputStream.computeInt32Size(1, sectorIndex_);
        }
        if (!GeneratedMessageV3.isStringEmpty(sectorType_)) {
            size += GeneratedMessageV3.computeStringSize(2, sectorType_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream.computeMessageSize(3, getCrossedAt());
        }
        if (Double.doubleToRawLongBits(latitude_) != 0) {
            size += CodedOutputStream.computeDoubleSize(4, latitude_);
        }
        if (Double.doubleToRawLongBits(longitude_) != 0) {
            size += CodedOutputStream.computeDoubleSize(5, longitude_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream.computeDoubleSize(6, speedMps_);
        }
        if (lapNumber_ != 0) {
            size += CodedOutputStream.computeInt32Size(7, lapNumber_);
        }
        if (!GeneratedMessageV3.isStringEmpty(beforeMeasurementId_)) {
            size += GeneratedMessageV3.computeStringSize(8, beforeMeasurementId_);
        }
        if (!GeneratedMessageV3.isStringEmpty(afterMeasurementId_)) {
            size += GeneratedMessageV3.computeStringSize(9, afterMeasurementId_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += CodedOutputStream.computeDoubleSize(10, accelerationMps2_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            size += CodedOutputStream.computeDoubleSize(11, confidence_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            size += CodedOutputStream.computeDoubleSize(12, interpolationFactor_);
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            size += CodedOutputStream.computeDoubleSize(13, distanceFromPreviousM_);
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            size += CodedOutputStream.computeDoubleSize(14, distanceToNextM_);
        }
        if (!GeneratedMessageV3.isStringEmpty(crossingId_)) {
            size += GeneratedMessageV3.computeStringSize(15, crossingId_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Compares field by field in field-number order, and unknown fields are compared too. For
        // optional fields, presence is compared first and the value only when both sides have it,
        // so an unset speed and an explicit 0.0 are unequal. Doubles go through doubleToLongBits,
        // which makes NaN equal to NaN and 0.0 unequal to -0.0.
        if (obj == this) {
            return true;
        }
        // A non-Crossing argument is passed to the superclass comparison instead of returning
        // false straight away.
        if (!(obj instanceof Crossing)) {
            return super.equals(obj);
        }
        Crossing other = (Crossing) obj;

        if (getSectorIndex()
                != other.getSectorIndex()) return false;
        if (!getSectorType()
                .equals(other.getSectorType())) return false;
        if (hasCrossedAt() != other.hasCrossedAt()) return false;
        if (hasCrossedAt()) {
            if (!getCrossedAt()
                    .equals(other.getCrossedAt())) return false;
        }
        if (Double.doubleToLongBits(getLatitude())
                != Double.doubleToLongBits(
                other.getLatitude())) return false;
        if (Double.doubleToLongBits(getLongitude())
                != Double.doubleToLongBits(
                other.getLongitude())) return false;
        if (hasSpeedMps() != other.hasSpeedMps()) return false;
        if (hasSpeedMps()) {
            if (Double.doubleToLongBits(getSpeedMps())
                    != Double.doubleToLongBits(
                    other.getSpeedMps())) return false;
        }
        if (getLapNumber()
                != other.getLapNumber()) return false;
        if (!getBeforeMeasurementId()
                .equals(other.getBeforeMeasurementId())) return false;
        if (!getAfterMeasurementId()
                .equals(other.getAfterMeasurementId())) return false;
        if (hasAccelerationMps2() != other.hasAccelerationMps2()) return false;
        if (hasAccelerationMps2()) {
            if (Double.doubleToLongBits(getAccelerationMps2())
                    != Double.doubleToLongBits(
                    other.getAccelerationMps2())) return false;
        }
        if (hasConfidence() != other.hasConfidence()) return false;
        if (hasConfidence()) {
            if (Double.doubleToLongBits(getConfidence())
                    != Double.doubleToLongBits(
                    other.getConfidence())) return false;
        }
        if (hasInterpolationFactor() != other.hasInterpolationFactor()) return false;
        if (hasInterpolationFactor()) {
            if (Double.doubleToLongBits(getInterpolationFactor())
                    != Double.doubleToLongBits(
                    other.getInterpolationFactor())) return false;
        }
        if (hasDistanceFromPreviousM() != other.hasDistanceFromPreviousM()) return false;
        if (hasDistanceFromPreviousM()) {
            if (Double.doubleToLongBits(getDistanceFromPreviousM())
                    != Double.doubleToLongBits(
                    other.getDistanceFromPreviousM())) return false;
        }
        if (hasDistanceToNextM() != other.hasDistanceToNextM()) return false;
        if (hasDistanceToNextM()) {
            if (Double.doubleToLongBits(getDistanceToNextM())
                    != Double.doubleToLongBits(
                    other.getDistanceToNextM())) return false;
        }
        if (!getCrossingId()
                .equals(other.getCrossingId())) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A memoizedHashCode of 0 means not yet computed, so a hash that really comes out as 0 is
        // recomputed on every call. The hash starts at 41 and the descriptor hash is mixed in.
        // Each field then adds its number with factor 37 and its value with factor 53. crossed_at
        // and the optional fields contribute only when present, matching equals, and doubles are
        // hashed through their long bits.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + SECTOR_INDEX_FIELD_NUMBER;
        hash = (53 * hash) + getSectorIndex();
        hash = (37 * hash) + SECTOR_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + getSectorType().hashCode();
        if (hasCrossedAt()) {
            hash = (37 * hash) + CROSSED_AT_FIELD_NUMBER;
            hash = (53 * hash) + getCrossedAt().hashCode();
        }
        hash = (37 * hash) + LATITUDE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getLatitude()));
        hash = (37 * hash) + LONGITUDE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getLongitude()));
        if (hasSpeedMps()) {
            hash = (37 * hash) + SPEED_MPS_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    Double.doubleToLongBits(getSpeedMps()));
        }
        hash = (37 * hash) + LAP_NUMBER_FIELD_NUMBER;
        hash = (53 * hash) + getLapNumber();
        hash = (37 * hash) + BEFORE_MEASUREMENT_ID_FIELD_NUMBER;
        hash = (53 * hash) + getBeforeMeasurementId().hashCode();
        hash = (37 * hash) + AFTER_MEASUREMENT_ID_FIELD_NUMBER;
        hash = (53 * hash) + getAfterMeasurementId().hashCode();
        if (hasAccelerationMps2()) {
            hash = (37 * hash) + ACCELERATION_MPS2_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    Double.doubleToLongBits(getAccelerationMps2()));
        }
        if (hasConfidence()) {
            hash = (37 * hash) + CONFIDENCE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    Double.doubleToLongBits(getConfidence()));
        }
        if (hasInterpolationFactor()) {
            hash = (37 * hash) + INTERPOLATION_FACTOR_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    Double.doubleToLongBits(getInterpolationFactor()));
        }
        if (hasDistanceFromPreviousM()) {
            hash = (37 * hash) + DISTANCE_FROM_PREVIOUS_M_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    Double.doubleToLongBits(getDistanceFromPreviousM()));
        }
        if (hasDistanceToNextM()) {
            hash = (37 * hash) + DISTANCE_TO_NEXT_M_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    Double.doubleToLongBits(getDistanceToNextM()));
        }
        hash = (37 * hash) + CROSSING_ID_FIELD_NUMBER;
        hash = (53 * hash) + getCrossingId().hashCode();
        // Unknown fields are mixed in last with factor 29, so messages that are equal under equals
        // also hash the same.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static Crossing parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Every byte-based overload goes through PARSER, which fills a Builder and returns its
        // buildPartial result. Malformed input raises InvalidProtocolBufferException with whatever
        // was read so far attached as the unfinished message.
        return PARSER.parseFrom(data);
    }

    public static Crossing parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Crossing extends GeneratedMessageV3 rather than an extendable base, so it declares no
        // extensions of its own. The registry is passed on to nested parsing, and a null registry
        // is rejected in Builder.mergeFrom.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Crossing parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Crossing parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Crossing parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Crossing parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Crossing parseFrom(InputStream input)
            throws java.io.IOException {
        // Stream variants declare IOException, so a failure while reading the stream reaches the
        // caller as an IOException rather than as a protocol error.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Crossing parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Crossing parseDelimitedFrom(InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // follow one another on one stream. writeDelimitedTo produces this framing, and a stream
        // already at its end yields null instead of an exception.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Crossing parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Crossing parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        // Reads from the current position of an existing CodedInputStream. Parsing stops at tag 0
        // or at an end-group tag, so the caller's stream limits decide how much is consumed.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Crossing parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starts from the default instance, for which toBuilder returns an empty Builder without
        // running a merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Crossing prototype) {
        // Copies into a fresh Builder every field of prototype that is present or not at its
        // default, plus the prototype's unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Skips the merge for the default instance, which has nothing to copy. Any other message
        // hands its fields to the new Builder through mergeFrom(Crossing).
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Used when this message sits inside an enclosing builder. The parent is told through
        // onChanged when this builder is edited, so the enclosing builder does not keep a stale
        // cached copy.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code telemetry.v2.Crossing}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:telemetry.v2.Crossing)
            CrossingOrBuilder {
        /**
         * Returns the same descriptor as Crossing.getDescriptor, so reflective calls on the
         * builder and on the message agree.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return TelemetryV2Proto.internal_static_telemetry_v2_Crossing_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return TelemetryV2Proto.internal_static_telemetry_v2_Crossing_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Crossing.class, Builder.class);
        }

        // Construct using telemetry.v2.Crossing.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // A builder attached to a parent reports its edits upward, which keeps the enclosing
            // builder's view of this nested message current.
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // The crossed_at field builder is normally created lazily. It is created eagerly only
            // when the runtime flag alwaysUseFieldBuilders is on.
            if (Crossing.alwaysUseFieldBuilders) {
                getCrossedAtFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets every field to its default. The nested crossed_at builder is disposed and
            // dropped so it no longer reports to this builder. Clearing bitField0_ makes
            // buildPartial skip buildPartial0 until a field is set again.
            super.clear();
            bitField0_ = 0;
            sectorIndex_ = 0;
            sectorType_ = "";
            crossedAt_ = null;
            if (crossedAtBuilder_ != null) {
                crossedAtBuilder_.dispose();
                crossedAtBuilder_ = null;
            }
            latitude_ = 0D;
            longitude_ = 0D;
            speedMps_ = 0D;
            lapNumber_ = 0;
            beforeMeasurementId_ = "";
            afterMeasurementId_ = "";
            accelerationMps2_ = 0D;
            confidence_ = 0D;
            interpolationFactor_ = 0D;
            distanceFromPreviousM_ = 0D;
            distanceToNextM_ = 0D;
            crossingId_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return TelemetryV2Proto.internal_static_telemetry_v2_Crossing_descriptor;
        }

        @Override
        public Crossing getDefaultInstanceForType() {
            return Crossing.getDefaultInstance();
        }

        @Override
        public Crossing build() {
            // Crossing.isInitialized always returns true, so the exception branch is not reached
            // and build returns the same message as buildPartial.
            Crossing result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Crossing buildPartial() {
            // The new message starts from all defaults plus this builder's unknown fields.
            // buildPartial0 then copies only the fields whose builder bit is set. onBuilt marks
            // the builder as built, so later edits notify the parent again.
            Crossing result = new Crossing(this);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(Crossing result) {
            // Translates the builder's fifteen-bit mask into the message's seven-bit mask.
            // Implicit-presence fields are copied with no bit. crossed_at maps 0x4 to 0x1,
            // speed_mps maps 0x20 to 0x2, and the five later optional doubles map 0x200 through
            // 0x2000 to 0x4 through 0x40. Example: builder mask 0x221 copies sector_index,
            // speed_mps and acceleration_mps2 and gives message mask 0x2 | 0x4 = 0x6.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.sectorIndex_ = sectorIndex_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.sectorType_ = sectorType_;
            }
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000004) != 0)) {
                // Once a field builder exists, crossedAt_ has been set to null and the field
                // builder owns the value, so its build result must be taken instead.
                result.crossedAt_ = crossedAtBuilder_ == null
                        ? crossedAt_
                        : crossedAtBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.latitude_ = latitude_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.longitude_ = longitude_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.speedMps_ = speedMps_;
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.lapNumber_ = lapNumber_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.beforeMeasurementId_ = beforeMeasurementId_;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                result.afterMeasurementId_ = afterMeasurementId_;
            }
            if (((from_bitField0_ & 0x00000200) != 0)) {
                result.accelerationMps2_ = accelerationMps2_;
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00000400) != 0)) {
                result.confidence_ = confidence_;
                to_bitField0_ |= 0x00000008;
            }
            if (((from_bitField0_ & 0x00000800) != 0)) {
                result.interpolationFactor_ = interpolationFactor_;
                to_bitField0_ |= 0x00000010;
            }
            if (((from_bitField0_ & 0x00001000) != 0)) {
                result.distanceFromPreviousM_ = distanceFromPreviousM_;
                to_bitField0_ |= 0x00000020;
            }
            if (((from_bitField0_ & 0x00002000) != 0)) {
                result.distanceToNextM_ = distanceToNextM_;
                to_bitField0_ |= 0x00000040;
            }
            if (((from_bitField0_ & 0x00004000) != 0)) {
                result.crossingId_ = crossingId_;
            }
            // Uses OR rather than plain assignment; the mask of a freshly constructed message is
            // zero, so the result equals to_bitField0_.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // These reflective overrides only narrow the return type to Builder so chained calls
            // keep the concrete type. Their behavior is the superclass's.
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
            // A Crossing takes the typed merge below. Any other message is merged field by field
            // through descriptors in the superclass.
            if (other instanceof Crossing) {
                return mergeFrom((Crossing) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Crossing other) {
            // Merging the default instance does nothing. Otherwise implicit-presence fields are
            // copied only when non-default and optional fields only when present, so fields
            // missing from other keep this builder's values, and crossed_at is merged rather than
            // replaced. Example: this builder has lap 2 and speed 5.0, and other has lap 0 and no
            // speed; both 2 and 5.0 survive.
            if (other == Crossing.getDefaultInstance()) return this;
            if (other.getSectorIndex() != 0) {
                setSectorIndex(other.getSectorIndex());
            }
            if (!other.getSectorType().isEmpty()) {
                // The getSectorType call just above has already converted the other message's
                // value to a String and cached it, so the reference copied here needs no further
                // decoding. The presence bit and the change notice are handled inline instead of
                // through the setter.
                sectorType_ = other.sectorType_;
                bitField0_ |= 0x00000002;
                onChanged();
            }
            if (other.hasCrossedAt()) {
                mergeCrossedAt(other.getCrossedAt());
            }
            if (other.getLatitude() != 0D) {
                setLatitude(other.getLatitude());
            }
            if (other.getLongitude() != 0D) {
                setLongitude(other.getLongitude());
            }
            if (other.hasSpeedMps()) {
                setSpeedMps(other.getSpeedMps());
            }
            if (other.getLapNumber() != 0) {
                setLapNumber(other.getLapNumber());
            }
            if (!other.getBeforeMeasurementId().isEmpty()) {
                beforeMeasurementId_ = other.beforeMeasurementId_;
                bitField0_ |= 0x00000080;
                onChanged();
            }
            if (!other.getAfterMeasurementId().isEmpty()) {
                afterMeasurementId_ = other.afterMeasurementId_;
                bitField0_ |= 0x00000100;
                onChanged();
            }
            if (other.hasAccelerationMps2()) {
                setAccelerationMps2(other.getAccelerationMps2());
            }
            if (other.hasConfidence()) {
                setConfidence(other.getConfidence());
            }
            if (other.hasInterpolationFactor()) {
                setInterpolationFactor(other.getInterpolationFactor());
            }
            if (other.hasDistanceFromPreviousM()) {
                setDistanceFromPreviousM(other.getDistanceFromPreviousM());
            }
            if (other.hasDistanceToNextM()) {
                setDistanceToNextM(other.getDistanceToNextM());
            }
            if (!other.getCrossingId().isEmpty()) {
                crossingId_ = other.crossingId_;
                bitField0_ |= 0x00004000;
                onChanged();
            }
            // Unknown fields are merged, not replaced, so unrecognized data from both sides is
            // kept.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // A null registry is rejected before any bytes are read, even though this message has
            // no extensions.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs field number and wire type as (number << 3) | type: 8 is
                    // field 1 as a varint, 18 is field 2 length-delimited, 33 is field 4 as fixed
                    // 64-bit, and 122 is field 15 length-delimited. Tag 0 means end of input. A
                    // scalar field seen twice is overwritten, so the last value wins.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // The bit is set even when the value read is 0, so buildPartial0
                            // copies it. The built message still keeps no presence for this field.
                            sectorIndex_ = input.readInt32();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        case 18: {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // invalid UTF-8, so this field only ever receives well-formed text
                            // from the wire.
                            sectorType_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        case 26: {
                            // Parses into the nested field builder, moving any stored value into
                            // it first. A second occurrence of field 3 is therefore merged into
                            // the first instead of replacing it.
                            input.readMessage(
                                    getCrossedAtFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        case 33: {
                            // Only tag 33, field 4 with the fixed 64-bit wire type, lands here.
                            // The same field number sent with another wire type, such as varint
                            // tag 32, falls to the default branch and is kept as an unknown field.
                            latitude_ = input.readDouble();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 33
                        case 41: {
                            longitude_ = input.readDouble();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 41
                        case 49: {
                            speedMps_ = input.readDouble();
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 49
                        case 56: {
                            lapNumber_ = input.readInt32();
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 56
                        case 66: {
                            beforeMeasurementId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 66
                        case 74: {
                            afterMeasurementId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000100;
                            break;
                        } // case 74
                        case 81: {
                            accelerationMps2_ = input.readDouble();
                            bitField0_ |= 0x00000200;
                            break;
                        } // case 81
                        case 89: {
                            confidence_ = input.readDouble();
                            bitField0_ |= 0x00000400;
                            break;
                        } // case 89
                        case 97: {
                            interpolationFactor_ = input.readDouble();
                            bitField0_ |= 0x00000800;
                            break;
                        } // case 97
                        case 105: {
                            distanceFromPreviousM_ = input.readDouble();
                            bitField0_ |= 0x00001000;
                            break;
                        } // case 105
                        case 113: {
                            distanceToNextM_ = input.readDouble();
                            bitField0_ |= 0x00002000;
                            break;
                        } // case 113
                        case 122: {
                            crossingId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00004000;
                            break;
                        } // case 122
                        default: {
                            // Fields this schema does not know are stored in the unknown field
                            // set. parseUnknownField returns false only for an end-group tag, and
                            // that ends this message's loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException rethrows the underlying IOException when the error came from
                // reading the stream, so read failures reach callers as IOExceptions and not as
                // parse errors.
                throw e.unwrapIOException();
            } finally {
                // Runs even after a failure, so a parent builder still learns about the fields set
                // before the error. PARSER then attaches those fields to its exception as the
                // unfinished message.
                onChanged();
            } // finally
            return this;
        }

        /**
         * One bit per field in field-number order, from 0x1 for sector_index to 0x4000 for
         * crossing_id. A set bit means the field was set, read or merged, not that its value
         * differs from the default. Only bits 0x4, 0x20 and 0x200 through 0x2000 carry presence
         * into the built message.
         */
        private int bitField0_;

        private int sectorIndex_;

        /**
         * <code>int32 sector_index = 1;</code>
         *
         * @return The sectorIndex.
         */
        @Override
        public int getSectorIndex() {
            return sectorIndex_;
        }

        /**
         * <code>int32 sector_index = 1;</code>
         *
         * @param value The sectorIndex to set.
         * @return This builder for chaining.
         */
        public Builder setSectorIndex(int value) {

            // Any int is accepted, including 0 and negative values. Setting 0 marks the bit, but
            // writeTo still omits the field because the message gives it no presence.
            sectorIndex_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>int32 sector_index = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSectorIndex() {
            // Clearing both the bit and the value makes buildPartial0 skip the field, so the built
            // message keeps its default of 0.
            bitField0_ = (bitField0_ & ~0x00000001);
            sectorIndex_ = 0;
            onChanged();
            return this;
        }

        private Object sectorType_ = "";

        /**
         * <code>string sector_type = 2;</code>
         *
         * @return The sectorType.
         */
        @Override
        public String getSectorType() {
            Object ref = sectorType_;
            // Same caching getter as the message's. The builder's field is not volatile, so a
            // builder shared across threads needs synchronization from outside.
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                sectorType_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string sector_type = 2;</code>
         *
         * @return The bytes for sectorType.
         */
        @Override
        public ByteString getSectorTypeBytes() {
            Object ref = sectorType_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                sectorType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string sector_type = 2;</code>
         *
         * @param value The sectorType to set.
         * @return This builder for chaining.
         */
        public Builder setSectorType(
                String value) {
            // Null is rejected; clearSectorType is the way to reset. An empty string still sets
            // the bit, but writeTo omits it.
            if (value == null) {
                throw new NullPointerException();
            }
            sectorType_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>string sector_type = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSectorType() {
            // Resets to whatever the default instance returns rather than to a literal, so the two
            // always agree.
            sectorType_ = getDefaultInstance().getSectorType();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }

        /**
         * <code>string sector_type = 2;</code>
         *
         * @param value The bytes for sectorType to set.
         * @return This builder for chaining.
         */
        public Builder setSectorTypeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 rejects bytes that are not valid UTF-8 before they are stored,
            // so the later lazy toStringUtf8 conversion never meets malformed input.
            checkByteStringIsUtf8(value);
            sectorType_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * At most one of these two holds the value. crossedAt_ holds it until
         * getCrossedAtFieldBuilder first runs; after that crossedAtBuilder_ holds it and
         * crossedAt_ is null. Every crossed_at accessor below branches on which one is active.
         */
        private Instant crossedAt_;
        private SingleFieldBuilderV3<
                Instant, Instant.Builder, InstantOrBuilder> crossedAtBuilder_;

        /**
         * <code>.telemetry.v2.Instant crossed_at = 3;</code>
         *
         * @return Whether the crossedAt field is set.
         */
        @Override
        public boolean hasCrossedAt() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <code>.telemetry.v2.Instant crossed_at = 3;</code>
         *
         * @return The crossedAt.
         */
        @Override
        public Instant getCrossedAt() {
            // Returns the default Instance when nothing is stored. With a field builder active, it
            // returns that builder's current message.
            if (crossedAtBuilder_ == null) {
                return crossedAt_ == null ? Instant.getDefaultInstance() : crossedAt_;
            } else {
                return crossedAtBuilder_.getMessage();
            }
        }

        /**
         * <code>.telemetry.v2.Instant crossed_at = 3;</code>
         */
        public Builder setCrossedAt(Instant value) {
            // Replaces any previous value wholesale, unlike mergeCrossedAt. Either way bit 0x4
            // ends up set.
            if (crossedAtBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                crossedAt_ = value;
            } else {
                crossedAtBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>.telemetry.v2.Instant crossed_at = 3;</code>
         */
        public Builder setCrossedAt(
                Instant.Builder builderForValue) {
            if (crossedAtBuilder_ == null) {
                // builderForValue is built at once, so later edits to it do not reach this field.
                crossedAt_ = builderForValue.build();
            } else {
                crossedAtBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>.telemetry.v2.Instant crossed_at = 3;</code>
         */
        public Builder mergeCrossedAt(Instant value) {
            if (crossedAtBuilder_ == null) {
                // Merges field by field only when a real, non-default Instance is already stored.
                // When the field is unset or holds the shared default, the incoming value is
                // stored as is and no builder is created. Example: with the field unset, merging t
                // stores t; with t1 stored, merging t2 copies t2's set fields over t1 through
                // getCrossedAtBuilder.
                if (((bitField0_ & 0x00000004) != 0) &&
                        crossedAt_ != null &&
                        crossedAt_ != Instant.getDefaultInstance()) {
                    getCrossedAtBuilder().mergeFrom(value);
                } else {
                    crossedAt_ = value;
                }
            } else {
                crossedAtBuilder_.mergeFrom(value);
            }
            if (crossedAt_ != null) {
                bitField0_ |= 0x00000004;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.telemetry.v2.Instant crossed_at = 3;</code>
         */
        public Builder clearCrossedAt() {
            // Disposing detaches the old field builder, so edits made through an Instance.Builder
            // handed out earlier no longer affect this builder.
            bitField0_ = (bitField0_ & ~0x00000004);
            crossedAt_ = null;
            if (crossedAtBuilder_ != null) {
                crossedAtBuilder_.dispose();
                crossedAtBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.telemetry.v2.Instant crossed_at = 3;</code>
         */
        public Instant.Builder getCrossedAtBuilder() {
            // Marks crossed_at present before handing out the nested builder. Merely asking for it
            // makes hasCrossedAt true, and the field is written even if it is left empty.
            bitField0_ |= 0x00000004;
            onChanged();
            return getCrossedAtFieldBuilder().getBuilder();
        }

        /**
         * <code>.telemetry.v2.Instant crossed_at = 3;</code>
         */
        @Override
        public InstantOrBuilder getCrossedAtOrBuilder() {
            // Gives read access without forcing a field builder into existence, so the stored
            // message stays the owner.
            if (crossedAtBuilder_ != null) {
                return crossedAtBuilder_.getMessageOrBuilder();
            } else {
                return crossedAt_ == null ?
                        Instant.getDefaultInstance() : crossedAt_;
            }
        }

        /**
         * <code>.telemetry.v2.Instant crossed_at = 3;</code>
         */
        private SingleFieldBuilderV3<
                Instant, Instant.Builder, InstantOrBuilder>
        getCrossedAtFieldBuilder() {
            // Created lazily and seeded with the current value, after which the stored message is
            // set to null and the field builder is its only owner. isClean tells the new field
            // builder whether this builder has already been built, which governs when changes are
            // reported upward.
            if (crossedAtBuilder_ == null) {
                crossedAtBuilder_ = new SingleFieldBuilderV3<>(
                        getCrossedAt(),
                        getParentForChildren(),
                        isClean());
                crossedAt_ = null;
            }
            return crossedAtBuilder_;
        }

        private double latitude_;

        /**
         * <code>double latitude = 4;</code>
         *
         * @return The latitude.
         */
        @Override
        public double getLatitude() {
            return latitude_;
        }

        /**
         * <code>double latitude = 4;</code>
         *
         * @param value The latitude to set.
         * @return This builder for chaining.
         */
        public Builder setLatitude(double value) {

            // Sets bit 0x8 even for 0.0. Latitude has no presence in the built message, so the
            // value alone decides whether it is written.
            latitude_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>double latitude = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLatitude() {
            bitField0_ = (bitField0_ & ~0x00000008);
            latitude_ = 0D;
            onChanged();
            return this;
        }

        private double longitude_;

        /**
         * <code>double longitude = 5;</code>
         *
         * @return The longitude.
         */
        @Override
        public double getLongitude() {
            return longitude_;
        }

        /**
         * <code>double longitude = 5;</code>
         *
         * @param value The longitude to set.
         * @return This builder for chaining.
         */
        public Builder setLongitude(double value) {

            // Like setLatitude, this uses builder bit 0x10, which does not survive into the
            // message.
            longitude_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>double longitude = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLongitude() {
            bitField0_ = (bitField0_ & ~0x00000010);
            longitude_ = 0D;
            onChanged();
            return this;
        }

        private double speedMps_;

        /**
         * <code>optional double speed_mps = 6;</code>
         *
         * @return Whether the speedMps field is set.
         */
        @Override
        public boolean hasSpeedMps() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        /**
         * <code>optional double speed_mps = 6;</code>
         *
         * @return The speedMps.
         */
        @Override
        public double getSpeedMps() {
            return speedMps_;
        }

        /**
         * <code>optional double speed_mps = 6;</code>
         *
         * @param value The speedMps to set.
         * @return This builder for chaining.
         */
        public Builder setSpeedMps(double value) {

            // Bit 0x20 becomes message bit 0x2 in buildPartial0, so a speed of 0.0 set here is
            // still written and still reported by hasSpeedMps.
            speedMps_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <code>optional double speed_mps = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSpeedMps() {
            // Clearing the bit, not just zeroing the value, is what makes the built message report
            // speed as absent.
            bitField0_ = (bitField0_ & ~0x00000020);
            speedMps_ = 0D;
            onChanged();
            return this;
        }

        private int lapNumber_;

        /**
         * <code>int32 lap_number = 7;</code>
         *
         * @return The lapNumber.
         */
        @Override
        public int getLapNumber() {
            return lapNumber_;
        }

        /**
         * <code>int32 lap_number = 7;</code>
         *
         * @param value The lapNumber to set.
         * @return This builder for chaining.
         */
        public Builder setLapNumber(int value) {

            // Bit 0x40 only governs copying in buildPartial0; a lap of 0 is still left off the
            // wire.
            lapNumber_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <code>int32 lap_number = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLapNumber() {
            bitField0_ = (bitField0_ & ~0x00000040);
            lapNumber_ = 0;
            onChanged();
            return this;
        }

        private Object beforeMeasurementId_ = "";

        /**
         * <code>string before_measurement_id = 8;</code>
         *
         * @return The beforeMeasurementId.
         */
        @Override
        public String getBeforeMeasurementId() {
            Object ref = beforeMeasurementId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                beforeMeasurementId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string before_measurement_id = 8;</code>
         *
         * @return The bytes for beforeMeasurementId.
         */
        @Override
        public ByteString getBeforeMeasurementIdBytes() {
            Object ref = beforeMeasurementId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                beforeMeasurementId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string before_measurement_id = 8;</code>
         *
         * @param value The beforeMeasurementId to set.
         * @return This builder for chaining.
         */
        public Builder setBeforeMeasurementId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Stores the String directly; the bytes form is produced lazily if
            // getBeforeMeasurementIdBytes is called later.
            beforeMeasurementId_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * <code>string before_measurement_id = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBeforeMeasurementId() {
            beforeMeasurementId_ = getDefaultInstance().getBeforeMeasurementId();
            bitField0_ = (bitField0_ & ~0x00000080);
            onChanged();
            return this;
        }

        /**
         * <code>string before_measurement_id = 8;</code>
         *
         * @param value The bytes for beforeMeasurementId to set.
         * @return This builder for chaining.
         */
        public Builder setBeforeMeasurementIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The UTF-8 check runs before the store, so a rejected value leaves the previous one
            // and its bit untouched.
            checkByteStringIsUtf8(value);
            beforeMeasurementId_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        private Object afterMeasurementId_ = "";

        /**
         * <code>string after_measurement_id = 9;</code>
         *
         * @return The afterMeasurementId.
         */
        @Override
        public String getAfterMeasurementId() {
            Object ref = afterMeasurementId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                afterMeasurementId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string after_measurement_id = 9;</code>
         *
         * @return The bytes for afterMeasurementId.
         */
        @Override
        public ByteString getAfterMeasurementIdBytes() {
            Object ref = afterMeasurementId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                afterMeasurementId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string after_measurement_id = 9;</code>
         *
         * @param value The afterMeasurementId to set.
         * @return This builder for chaining.
         */
        public Builder setAfterMeasurementId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Uses builder bit 0x100, which is copied in buildPartial0 without creating a message
            // bit.
            afterMeasurementId_ = value;
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        /**
         * <code>string after_measurement_id = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAfterMeasurementId() {
            afterMeasurementId_ = getDefaultInstance().getAfterMeasurementId();
            bitField0_ = (bitField0_ & ~0x00000100);
            onChanged();
            return this;
        }

        /**
         * <code>string after_measurement_id = 9;</code>
         *
         * @param value The bytes for afterMeasurementId to set.
         * @return This builder for chaining.
         */
        public Builder setAfterMeasurementIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            afterMeasurementId_ = value;
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        private double accelerationMps2_;

        /**
         * <code>optional double acceleration_mps2 = 10;</code>
         *
         * @return Whether the accelerationMps2 field is set.
         */
        @Override
        public boolean hasAccelerationMps2() {
            return ((bitField0_ & 0x00000200) != 0);
        }

        /**
         * <code>optional double acceleration_mps2 = 10;</code>
         *
         * @return The accelerationMps2.
         */
        @Override
        public double getAccelerationMps2() {
            return accelerationMps2_;
        }

        /**
         * <code>optional double acceleration_mps2 = 10;</code>
         *
         * @param value The accelerationMps2 to set.
         * @return This builder for chaining.
         */
        public Builder setAccelerationMps2(double value) {

            // No value check: NaN and infinities are stored as is. Presence rather than value
            // decides whether writeTo sends the field.
            accelerationMps2_ = value;
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }

        /**
         * <code>optional double acceleration_mps2 = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAccelerationMps2() {
            bitField0_ = (bitField0_ & ~0x00000200);
            accelerationMps2_ = 0D;
            onChanged();
            return this;
        }

        private double confidence_;

        /**
         * <code>optional double confidence = 11;</code>
         *
         * @return Whether the confidence field is set.
         */
        @Override
        public boolean hasConfidence() {
            return ((bitField0_ & 0x00000400) != 0);
        }

        /**
         * <code>optional double confidence = 11;</code>
         *
         * @return The confidence.
         */
        @Override
        public double getConfidence() {
            return confidence_;
        }

        /**
         * <code>optional double confidence = 11;</code>
         *
         * @param value The confidence to set.
         * @return This builder for chaining.
         */
        public Builder setConfidence(double value) {

            // No range check is applied to confidence. Bit 0x400 later becomes message bit 0x8.
            confidence_ = value;
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        /**
         * <code>optional double confidence = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearConfidence() {
            bitField0_ = (bitField0_ & ~0x00000400);
            confidence_ = 0D;
            onChanged();
            return this;
        }

        private double interpolationFactor_;

        /**
         * <code>optional double interpolation_factor = 12;</code>
         *
         * @return Whether the interpolationFactor field is set.
         */
        @Override
        public boolean hasInterpolationFactor() {
            return ((bitField0_ & 0x00000800) != 0);
        }

        /**
         * <code>optional double interpolation_factor = 12;</code>
         *
         * @return The interpolationFactor.
         */
        @Override
        public double getInterpolationFactor() {
            return interpolationFactor_;
        }

        /**
         * <code>optional double interpolation_factor = 12;</code>
         *
         * @param value The interpolationFactor to set.
         * @return This builder for chaining.
         */
        public Builder setInterpolationFactor(double value) {

            // Stored as is with bit 0x800, which buildPartial0 turns into message bit 0x10.
            interpolationFactor_ = value;
            bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }

        /**
         * <code>optional double interpolation_factor = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearInterpolationFactor() {
            bitField0_ = (bitField0_ & ~0x00000800);
            interpolationFactor_ = 0D;
            onChanged();
            return this;
        }

        private double distanceFromPreviousM_;

        /**
         * <code>optional double distance_from_previous_m = 13;</code>
         *
         * @return Whether the distanceFromPreviousM field is set.
         */
        @Override
        public boolean hasDistanceFromPreviousM() {
            return ((bitField0_ & 0x00001000) != 0);
        }

        /**
         * <code>optional double distance_from_previous_m = 13;</code>
         *
         * @return The distanceFromPreviousM.
         */
        @Override
        public double getDistanceFromPreviousM() {
            return distanceFromPreviousM_;
        }

        /**
         * <code>optional double distance_from_previous_m = 13;</code>
         *
         * @param value The distanceFromPreviousM to set.
         * @return This builder for chaining.
         */
        public Builder setDistanceFromPreviousM(double value) {

            // Bit 0x1000 becomes message bit 0x20. Negative distances are accepted unchanged.
            distanceFromPreviousM_ = value;
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }

        /**
         * <code>optional double distance_from_previous_m = 13;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDistanceFromPreviousM() {
            bitField0_ = (bitField0_ & ~0x00001000);
            distanceFromPreviousM_ = 0D;
            onChanged();
            return this;
        }

        private double distanceToNextM_;

        /**
         * <code>optional double distance_to_next_m = 14;</code>
         *
         * @return Whether the distanceToNextM field is set.
         */
        @Override
        public boolean hasDistanceToNextM() {
            return ((bitField0_ & 0x00002000) != 0);
        }

        /**
         * <code>optional double distance_to_next_m = 14;</code>
         *
         * @return The distanceToNextM.
         */
        @Override
        public double getDistanceToNextM() {
            return distanceToNextM_;
        }

        /**
         * <code>optional double distance_to_next_m = 14;</code>
         *
         * @param value The distanceToNextM to set.
         * @return This builder for chaining.
         */
        public Builder setDistanceToNextM(double value) {

            // Bit 0x2000 is the highest optional-double bit and maps to message bit 0x40.
            distanceToNextM_ = value;
            bitField0_ |= 0x00002000;
            onChanged();
            return this;
        }

        /**
         * <code>optional double distance_to_next_m = 14;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDistanceToNextM() {
            bitField0_ = (bitField0_ & ~0x00002000);
            distanceToNextM_ = 0D;
            onChanged();
            return this;
        }

        private Object crossingId_ = "";

        /**
         * <code>string crossing_id = 15;</code>
         *
         * @return The crossingId.
         */
        @Override
        public String getCrossingId() {
            Object ref = crossingId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                crossingId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string crossing_id = 15;</code>
         *
         * @return The bytes for crossingId.
         */
        @Override
        public ByteString getCrossingIdBytes() {
            Object ref = crossingId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                crossingId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string crossing_id = 15;</code>
         *
         * @param value The crossingId to set.
         * @return This builder for chaining.
         */
        public Builder setCrossingId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Uses bit 0x4000, the top bit of the builder's mask. Like the other strings it has no
            // presence in the message.
            crossingId_ = value;
            bitField0_ |= 0x00004000;
            onChanged();
            return this;
        }

        /**
         * <code>string crossing_id = 15;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCrossingId() {
            crossingId_ = getDefaultInstance().getCrossingId();
            bitField0_ = (bitField0_ & ~0x00004000);
            onChanged();
            return this;
        }

        /**
         * <code>string crossing_id = 15;</code>
         *
         * @param value The bytes for crossingId to set.
         * @return This builder for chaining.
         */
        public Builder setCrossingIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validated as UTF-8 like the other byte setters, and stored without decoding.
            checkByteStringIsUtf8(value);
            crossingId_ = value;
            bitField0_ |= 0x00004000;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the whole unknown field set. The override exists to make the method final
            // with the Builder return type.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Adds to the existing unknown fields rather than replacing them, which is what
            // mergeFrom(Crossing) relies on.
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public final boolean isInitialized() {
            // Returns true with no checks, matching Crossing.isInitialized, since no field is
            // required.
            return true;
        }


        // @@protoc_insertion_point(builder_scope:telemetry.v2.Crossing)
    }

    // @@protoc_insertion_point(class_scope:telemetry.v2.Crossing)
    private static final Crossing DEFAULT_INSTANCE;

    static {
        // Created once at class load through the no-argument constructor. It is shared by all
        // callers and serves as the identity that toBuilder and mergeFrom(Crossing) test against.
        DEFAULT_INSTANCE = new Crossing();
    }

    public static Crossing getDefaultInstance() {
        // Returns the shared empty message. toBuilder and mergeFrom(Crossing) treat it by
        // reference identity, so an equal but separately built empty message takes the normal
        // path.
        return DEFAULT_INSTANCE;
    }

    private static final Parser<Crossing>
            PARSER = new AbstractParser<Crossing>() {
        @Override
        public Crossing parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each call uses a new Builder, so the parser holds no state between calls. Every
            // failure attaches the partly filled message from buildPartial, so callers can see
            // what was read before the error. UninitializedMessageException and plain IOExceptions
            // are converted to InvalidProtocolBufferException to match this method's declared
            // exception.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Returns with no isInitialized check, which is what makes it partial. The public
            // parseFrom methods of the parser add that check on top.
            return builder.buildPartial();
        }
    };

    public static Parser<Crossing> parser() {
        // Exposes the same parser instance that every static parseFrom overload uses.
        return PARSER;
    }

    @Override
    public Parser<Crossing> getParserForType() {
        return PARSER;
    }

    @Override
    public Crossing getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
