/*
 * Holds one immutable telemetry quality record and converts it to and from the protobuf wire
 * format. The record has up to eleven optional fields: one Meta, nine Quantity values and an
 * unsigned 32-bit fix status. An int bit mask records which fields are present, using bit n-1 for
 * field number n. That mask governs the has-methods, serialization, size, equality, hashing and
 * builder copying alike. Populated messages come from the nested Builder: setters and merges fill
 * it, then buildPartial copies the flagged fields into a new Quality, and parsing runs the
 * Builder's stream merge followed by buildPartial. Unset message fields are stored as null and
 * read back as their type's default instance.
 */
package telemetry.v2;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code telemetry.v2.Quality}
 */
public final class Quality extends
        com.google.protobuf.GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:telemetry.v2.Quality)
        QualityOrBuilder {
/**
 * Java serialization version id; it has no bearing on the protobuf field numbers or wire format.
 */
private static final long serialVersionUID = 0L;
    // Use Quality.newBuilder() to construct.
    private Quality(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        // The base class takes over the builder's unknown fields. The declared fields stay at
        // their defaults here and are written straight into the new instance afterwards by
        // Builder.buildPartial0.
        super(builder);
    }
    /**
     * Used for the shared default instance and by newInstance. Every reference field starts null
     * and the presence mask starts at 0, so every has-method reports false.
     */
    private Quality() {
        fixStatus_ = 0;
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Hook the base class calls for a blank message: a new object with no fields present,
        // distinct from DEFAULT_INSTANCE.
        return new Quality();
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
        // Comes from the static holder TelemetryV2Proto. The Builder's getDescriptor and
        // getDescriptorForType return the same object, so reflection sees one schema for both
        // types.
        return TelemetryV2Proto.internal_static_telemetry_v2_Quality_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
        // The accessor table is initialised lazily on first call, binding field names to the has,
        // get and set methods of Quality and Builder. Reflective access such as setField and
        // getField goes through it.
        return TelemetryV2Proto.internal_static_telemetry_v2_Quality_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Quality.class, Builder.class);
    }

    /**
     * Presence mask running from bit 0x1 for field 1 to 0x400 for field 11, i.e. 1 << (n - 1). It
     * is written only by Builder.buildPartial0, so an instance's mask does not change after that
     * copy.
     */
    private int bitField0_;
    /**
     * Field numbers are the keys on the wire and are also mixed into hashCode, so changing one
     * makes previously encoded data unreadable as this field.
     */
    public static final int META_FIELD_NUMBER = 1;
    /**
     * Null whenever field 1 was never set. getMeta and getMetaOrBuilder then return Meta's default
     * instance, so absence must be detected with hasMeta, not with a null test.
     */
    private telemetry.v2.Meta meta_;
    /**
     * <code>.telemetry.v2.Meta meta = 1;</code>
     * @return Whether the meta field is set.
     */
    @Override
    public boolean hasMeta() {
        // Reads bit 0x1. A field set to an empty Meta still reports true, which is how "sent but
        // empty" differs from "absent".
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.telemetry.v2.Meta meta = 1;</code>
     * @return The meta.
     */
    @Override
    public telemetry.v2.Meta getMeta() {
        return meta_ == null ? telemetry.v2.Meta.getDefaultInstance() : meta_;
    }
    /**
     * <code>.telemetry.v2.Meta meta = 1;</code>
     */
    @Override
    public telemetry.v2.MetaOrBuilder getMetaOrBuilder() {
        // An immutable message has no nested builder, so the OrBuilder view is simply the stored
        // value or the default instance.
        return meta_ == null ? telemetry.v2.Meta.getDefaultInstance() : meta_;
    }

    public static final int HORIZONTAL_ACCURACY_M_FIELD_NUMBER = 2;
    /**
     * Same null-means-absent rule as meta_, here for a Quantity under field 2.
     */
    private telemetry.v2.Quantity horizontalAccuracyM_;
    /**
     * <code>.telemetry.v2.Quantity horizontal_accuracy_m = 2;</code>
     * @return Whether the horizontalAccuracyM field is set.
     */
    @Override
    public boolean hasHorizontalAccuracyM() {
        // Bit 0x2 = 1 << 1, field 2.
        return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.telemetry.v2.Quantity horizontal_accuracy_m = 2;</code>
     * @return The horizontalAccuracyM.
     */
    @Override
    public telemetry.v2.Quantity getHorizontalAccuracyM() {
        return horizontalAccuracyM_ == null ? telemetry.v2.Quantity.getDefaultInstance() : horizontalAccuracyM_;
    }
    /**
     * <code>.telemetry.v2.Quantity horizontal_accuracy_m = 2;</code>
     */
    @Override
    public telemetry.v2.QuantityOrBuilder getHorizontalAccuracyMOrBuilder() {
        return horizontalAccuracyM_ == null ? telemetry.v2.Quantity.getDefaultInstance() : horizontalAccuracyM_;
    }

    public static final int VERTICAL_ACCURACY_M_FIELD_NUMBER = 3;
    /**
     * Field 3 slot, null when absent.
     */
    private telemetry.v2.Quantity verticalAccuracyM_;
    /**
     * <code>.telemetry.v2.Quantity vertical_accuracy_m = 3;</code>
     * @return Whether the verticalAccuracyM field is set.
     */
    @Override
    public boolean hasVerticalAccuracyM() {
        // Bit 0x4 = 1 << 2, field 3.
        return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>.telemetry.v2.Quantity vertical_accuracy_m = 3;</code>
     * @return The verticalAccuracyM.
     */
    @Override
    public telemetry.v2.Quantity getVerticalAccuracyM() {
        return verticalAccuracyM_ == null ? telemetry.v2.Quantity.getDefaultInstance() : verticalAccuracyM_;
    }
    /**
     * <code>.telemetry.v2.Quantity vertical_accuracy_m = 3;</code>
     */
    @Override
    public telemetry.v2.QuantityOrBuilder getVerticalAccuracyMOrBuilder() {
        return verticalAccuracyM_ == null ? telemetry.v2.Quantity.getDefaultInstance() : verticalAccuracyM_;
    }

    public static final int SPEED_ACCURACY_MPS_FIELD_NUMBER = 4;
    private telemetry.v2.Quantity speedAccuracyMps_;
    /**
     * <code>.telemetry.v2.Quantity speed_accuracy_mps = 4;</code>
     * @return Whether the speedAccuracyMps field is set.
     */
    @Override
    public boolean hasSpeedAccuracyMps() {
        // Bit 0x8 = 1 << 3, field 4.
        return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>.telemetry.v2.Quantity speed_accuracy_mps = 4;</code>
     * @return The speedAccuracyMps.
     */
    @Override
    public telemetry.v2.Quantity getSpeedAccuracyMps() {
        return speedAccuracyMps_ == null ? telemetry.v2.Quantity.getDefaultInstance() : speedAccuracyMps_;
    }
    /**
     * <code>.telemetry.v2.Quantity speed_accuracy_mps = 4;</code>
     */
    @Override
    public telemetry.v2.QuantityOrBuilder getSpeedAccuracyMpsOrBuilder() {
        return speedAccuracyMps_ == null ? telemetry.v2.Quantity.getDefaultInstance() : speedAccuracyMps_;
    }

    public static final int HEADING_ACCURACY_DEG_FIELD_NUMBER = 5;
    private telemetry.v2.Quantity headingAccuracyDeg_;
    /**
     * <code>.telemetry.v2.Quantity heading_accuracy_deg = 5;</code>
     * @return Whether the headingAccuracyDeg field is set.
     */
    @Override
    public boolean hasHeadingAccuracyDeg() {
        // Bit 0x10 (16) = 1 << 4, field 5.
        return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>.telemetry.v2.Quantity heading_accuracy_deg = 5;</code>
     * @return The headingAccuracyDeg.
     */
    @Override
    public telemetry.v2.Quantity getHeadingAccuracyDeg() {
        return headingAccuracyDeg_ == null ? telemetry.v2.Quantity.getDefaultInstance() : headingAccuracyDeg_;
    }
    /**
     * <code>.telemetry.v2.Quantity heading_accuracy_deg = 5;</code>
     */
    @Override
    public telemetry.v2.QuantityOrBuilder getHeadingAccuracyDegOrBuilder() {
        return headingAccuracyDeg_ == null ? telemetry.v2.Quantity.getDefaultInstance() : headingAccuracyDeg_;
    }

    public static final int PDOP_FIELD_NUMBER = 6;
    private telemetry.v2.Quantity pdop_;
    /**
     * <code>.telemetry.v2.Quantity pdop = 6;</code>
     * @return Whether the pdop field is set.
     */
    @Override
    public boolean hasPdop() {
        // Bit 0x20 (32) = 1 << 5, field 6.
        return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>.telemetry.v2.Quantity pdop = 6;</code>
     * @return The pdop.
     */
    @Override
    public telemetry.v2.Quantity getPdop() {
        return pdop_ == null ? telemetry.v2.Quantity.getDefaultInstance() : pdop_;
    }
    /**
     * <code>.telemetry.v2.Quantity pdop = 6;</code>
     */
    @Override
    public telemetry.v2.QuantityOrBuilder getPdopOrBuilder() {
        return pdop_ == null ? telemetry.v2.Quantity.getDefaultInstance() : pdop_;
    }

    public static final int HDOP_FIELD_NUMBER = 7;
    private telemetry.v2.Quantity hdop_;
    /**
     * <code>.telemetry.v2.Quantity hdop = 7;</code>
     * @return Whether the hdop field is set.
     */
    @Override
    public boolean hasHdop() {
        // Bit 0x40 (64) = 1 << 6, field 7.
        return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>.telemetry.v2.Quantity hdop = 7;</code>
     * @return The hdop.
     */
    @Override
    public telemetry.v2.Quantity getHdop() {
        return hdop_ == null ? telemetry.v2.Quantity.getDefaultInstance() : hdop_;
    }
    /**
     * <code>.telemetry.v2.Quantity hdop = 7;</code>
     */
    @Override
    public telemetry.v2.QuantityOrBuilder getHdopOrBuilder() {
        return hdop_ == null ? telemetry.v2.Quantity.getDefaultInstance() : hdop_;
    }

    public static final int VDOP_FIELD_NUMBER = 8;
    private telemetry.v2.Quantity vdop_;
    /**
     * <code>.telemetry.v2.Quantity vdop = 8;</code>
     * @return Whether the vdop field is set.
     */
    @Override
    public boolean hasVdop() {
        // Bit 0x80 (128) = 1 << 7, field 8.
        return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>.telemetry.v2.Quantity vdop = 8;</code>
     * @return The vdop.
     */
    @Override
    public telemetry.v2.Quantity getVdop() {
        return vdop_ == null ? telemetry.v2.Quantity.getDefaultInstance() : vdop_;
    }
    /**
     * <code>.telemetry.v2.Quantity vdop = 8;</code>
     */
    @Override
    public telemetry.v2.QuantityOrBuilder getVdopOrBuilder() {
        return vdop_ == null ? telemetry.v2.Quantity.getDefaultInstance() : vdop_;
    }

    public static final int TIME_ACCURACY_NS_FIELD_NUMBER = 9;
    private telemetry.v2.Quantity timeAccuracyNs_;
    /**
     * <code>.telemetry.v2.Quantity time_accuracy_ns = 9;</code>
     * @return Whether the timeAccuracyNs field is set.
     */
    @Override
    public boolean hasTimeAccuracyNs() {
        // Bit 0x100 (256) = 1 << 8, field 9.
        return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>.telemetry.v2.Quantity time_accuracy_ns = 9;</code>
     * @return The timeAccuracyNs.
     */
    @Override
    public telemetry.v2.Quantity getTimeAccuracyNs() {
        return timeAccuracyNs_ == null ? telemetry.v2.Quantity.getDefaultInstance() : timeAccuracyNs_;
    }
    /**
     * <code>.telemetry.v2.Quantity time_accuracy_ns = 9;</code>
     */
    @Override
    public telemetry.v2.QuantityOrBuilder getTimeAccuracyNsOrBuilder() {
        return timeAccuracyNs_ == null ? telemetry.v2.Quantity.getDefaultInstance() : timeAccuracyNs_;
    }

    public static final int SATELLITES_FIELD_NUMBER = 10;
    private telemetry.v2.Quantity satellites_;
    /**
     * <pre>
     * quantidade de satélites usados
     * </pre>
     *
     * <code>.telemetry.v2.Quantity satellites = 10;</code>
     * @return Whether the satellites field is set.
     */
    @Override
    public boolean hasSatellites() {
        // Bit 0x200 (512) = 1 << 9, field 10, the last message-typed field.
        return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <pre>
     * quantidade de satélites usados
     * </pre>
     *
     * <code>.telemetry.v2.Quantity satellites = 10;</code>
     * @return The satellites.
     */
    @Override
    public telemetry.v2.Quantity getSatellites() {
        return satellites_ == null ? telemetry.v2.Quantity.getDefaultInstance() : satellites_;
    }
    /**
     * <pre>
     * quantidade de satélites usados
     * </pre>
     *
     * <code>.telemetry.v2.Quantity satellites = 10;</code>
     */
    @Override
    public telemetry.v2.QuantityOrBuilder getSatellitesOrBuilder() {
        return satellites_ == null ? telemetry.v2.Quantity.getDefaultInstance() : satellites_;
    }

    public static final int FIX_STATUS_FIELD_NUMBER = 11;
    /**
     * Holds the unsigned 32-bit wire value in a signed int. It is 0 both when unset and when
     * explicitly set to 0, so only the presence bit tells the two apart.
     */
    private int fixStatus_ = 0;
    /**
     * <code>uint32 fix_status = 11;</code>
     * @return Whether the fixStatus field is set.
     */
    @Override
    public boolean hasFixStatus() {
        // Bit 0x400 (1024) = 1 << 10 gives fix_status explicit presence, so a 0 that was set is
        // distinguishable from a value never sent.
        return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <code>uint32 fix_status = 11;</code>
     * @return The fixStatus.
     */
    @Override
    public int getFixStatus() {
        // Returns the raw int. Wire values above 2147483647 come back negative; for example
        // 4294967295 reads as -1, and Integer.toUnsignedLong recovers the magnitude. Returns 0
        // when absent.
        return fixStatus_;
    }

    /**
     * -1 means not yet checked, 1 means initialised, 0 means not. Only 1 is ever stored, because
     * the type has no required fields.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // There is nothing to validate, so the first call records 1 and every call returns true;
        // the false branch above cannot be reached for this type.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
        // Fields are written in ascending field-number order, each only when its presence bit is
        // set. A message field is written as tag, then length, then its bytes; field 1 gets the
        // tag byte 10, which is (1 << 3) | 2.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(1, getMeta());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(2, getHorizontalAccuracyM());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            output.writeMessage(3, getVerticalAccuracyM());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            output.writeMessage(4, getSpeedAccuracyMps());
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            output.writeMessage(5, getHeadingAccuracyDeg());
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            output.writeMessage(6, getPdop());
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            output.writeMessage(7, getHdop());
        }
        if (((bitField0_ & 0x00000080) != 0)) {
            output.writeMessage(8, getVdop());
        }
        if (((bitField0_ & 0x00000100) != 0)) {
            output.writeMessage(9, getTimeAccuracyNs());
        }
        if (((bitField0_ & 0x00000200) != 0)) {
            output.writeMessage(10, getSatellites());
        }
        if (((bitField0_ & 0x00000400) != 0)) {
            // writeUInt32 treats the int as unsigned, so a Java -1 takes a one-byte tag plus five
            // varint bytes, not the ten a signed encoding would need.
            output.writeUInt32(11, fixStatus_);
        }
        // Unknown fields kept from parsing are emitted after the known ones, so fields this schema
        // does not declare survive a read-then-write round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. The result can be cached because a built message never
        // changes.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            // Adds tag size, length prefix and payload. For example, a 5-byte Meta under field 1
            // costs 1 + 1 + 5 = 7 bytes; every field number up to 15 has a one-byte tag.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, getMeta());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(2, getHorizontalAccuracyM());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, getVerticalAccuracyM());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(4, getSpeedAccuracyMps());
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(5, getHeadingAccuracyDeg());
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(6, getPdop());
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(7, getHdop());
        }
        if (((bitField0_ & 0x00000080) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(8, getVdop());
        }
        if (((bitField0_ & 0x00000100) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(9, getTimeAccuracyNs());
        }
        if (((bitField0_ & 0x00000200) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(10, getSatellites());
        }
        if (((bitField0_ & 0x00000400) != 0)) {
            // Varint length of the unsigned value plus a one-byte tag. A value of 0 costs 2 bytes
            // and 300 costs 3. Any value of at least 2^28, which includes every negative int,
            // costs 6.
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(11, fixStatus_);
        }
        // Unknown fields are counted so that the cached size matches exactly what writeTo emits.
        // Length-prefixed and delimited writers depend on that match.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of any other type are passed to the base-class comparison instead of being
        // rejected here.
        if (!(obj instanceof Quality)) {
            return super.equals(obj);
        }
        Quality other = (Quality) obj;

        // Presence must agree before values are compared. A pdop set to an empty Quantity is
        // therefore not equal to an unset pdop, even though both getters return the same default
        // value.
        if (hasMeta() != other.hasMeta()) return false;
        if (hasMeta()) {
            if (!getMeta()
                    .equals(other.getMeta())) return false;
        }
        if (hasHorizontalAccuracyM() != other.hasHorizontalAccuracyM()) return false;
        if (hasHorizontalAccuracyM()) {
            if (!getHorizontalAccuracyM()
                    .equals(other.getHorizontalAccuracyM())) return false;
        }
        if (hasVerticalAccuracyM() != other.hasVerticalAccuracyM()) return false;
        if (hasVerticalAccuracyM()) {
            if (!getVerticalAccuracyM()
                    .equals(other.getVerticalAccuracyM())) return false;
        }
        if (hasSpeedAccuracyMps() != other.hasSpeedAccuracyMps()) return false;
        if (hasSpeedAccuracyMps()) {
            if (!getSpeedAccuracyMps()
                    .equals(other.getSpeedAccuracyMps())) return false;
        }
        if (hasHeadingAccuracyDeg() != other.hasHeadingAccuracyDeg()) return false;
        if (hasHeadingAccuracyDeg()) {
            if (!getHeadingAccuracyDeg()
                    .equals(other.getHeadingAccuracyDeg())) return false;
        }
        if (hasPdop() != other.hasPdop()) return false;
        if (hasPdop()) {
            if (!getPdop()
                    .equals(other.getPdop())) return false;
        }
        if (hasHdop() != other.hasHdop()) return false;
        if (hasHdop()) {
            if (!getHdop()
                    .equals(other.getHdop())) return false;
        }
        if (hasVdop() != other.hasVdop()) return false;
        if (hasVdop()) {
            if (!getVdop()
                    .equals(other.getVdop())) return false;
        }
        if (hasTimeAccuracyNs() != other.hasTimeAccuracyNs()) return false;
        if (hasTimeAccuracyNs()) {
            if (!getTimeAccuracyNs()
                    .equals(other.getTimeAccuracyNs())) return false;
        }
        if (hasSatellites() != other.hasSatellites()) return false;
        if (hasSatellites()) {
            if (!getSatellites()
                    .equals(other.getSatellites())) return false;
        }
        if (hasFixStatus() != other.hasFixStatus()) return false;
        if (hasFixStatus()) {
            // Compares the raw ints, so the unsigned reading of the value makes no difference to
            // equality.
            if (getFixStatus()
                    != other.getFixStatus()) return false;
        }
        // Retained unknown fields count too: messages with identical known fields but different
        // unknown data are unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed; the result is cached because the message is immutable.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Seeded with 41 and mixed with the descriptor hash. Each present field then mixes in its
        // number with factor 37 and its value with factor 53. An absent field therefore leaves the
        // hash untouched, while a field present at its default value changes it, matching equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasMeta()) {
            hash = (37 * hash) + META_FIELD_NUMBER;
            hash = (53 * hash) + getMeta().hashCode();
        }
        if (hasHorizontalAccuracyM()) {
            hash = (37 * hash) + HORIZONTAL_ACCURACY_M_FIELD_NUMBER;
            hash = (53 * hash) + getHorizontalAccuracyM().hashCode();
        }
        if (hasVerticalAccuracyM()) {
            hash = (37 * hash) + VERTICAL_ACCURACY_M_FIELD_NUMBER;
            hash = (53 * hash) + getVerticalAccuracyM().hashCode();
        }
        if (hasSpeedAccuracyMps()) {
            hash = (37 * hash) + SPEED_ACCURACY_MPS_FIELD_NUMBER;
            hash = (53 * hash) + getSpeedAccuracyMps().hashCode();
        }
        if (hasHeadingAccuracyDeg()) {
            hash = (37 * hash) + HEADING_ACCURACY_DEG_FIELD_NUMBER;
            hash = (53 * hash) + getHeadingAccuracyDeg().hashCode();
        }
        if (hasPdop()) {
            hash = (37 * hash) + PDOP_FIELD_NUMBER;
            hash = (53 * hash) + getPdop().hashCode();
        }
        if (hasHdop()) {
            hash = (37 * hash) + HDOP_FIELD_NUMBER;
            hash = (53 * hash) + getHdop().hashCode();
        }
        if (hasVdop()) {
            hash = (37 * hash) + VDOP_FIELD_NUMBER;
            hash = (53 * hash) + getVdop().hashCode();
        }
        if (hasTimeAccuracyNs()) {
            hash = (37 * hash) + TIME_ACCURACY_NS_FIELD_NUMBER;
            hash = (53 * hash) + getTimeAccuracyNs().hashCode();
        }
        if (hasSatellites()) {
            hash = (37 * hash) + SATELLITES_FIELD_NUMBER;
            hash = (53 * hash) + getSatellites().hashCode();
        }
        if (hasFixStatus()) {
            hash = (37 * hash) + FIX_STATUS_FIELD_NUMBER;
            // The raw int is added directly as the field's value hash.
            hash = (53 * hash) + getFixStatus();
        }
        // Unknown fields, weighted by 29, close the mix, mirroring their part in equals.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * All the parseFrom overloads delegate to PARSER, which reads through a fresh Builder;
     * malformed input surfaces as InvalidProtocolBufferException.
     */
    public static Quality parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Quality parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // The registry is handed to every nested message read. It must not be null, because the
        // builder's stream merge throws NullPointerException for a null registry.
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Quality parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Quality parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Quality parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Quality parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * parseWithIOException lets read failures from the stream reach the caller as IOException
     * instead of wrapped ones. The whole remaining stream is consumed as one message.
     */
    public static Quality parseFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static Quality parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several records can be
     * read one after another from one stream. Returns null if the stream is already at its end.
     */
    public static Quality parseDelimitedFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static Quality parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from an already positioned CodedInputStream until a zero tag or the stream's current
     * limit.
     */
    public static Quality parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static Quality parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the default instance, which toBuilder turns into a blank Builder without copying
     * anything.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's present fields into a fresh builder through the typed mergeFrom.
     * Absent fields of the prototype stay absent in the builder.
     */
    public static Builder newBuilder(Quality prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The identity test skips a pointless merge of the all-absent default instance.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is told through onChanged when this nested builder changes, so an enclosing
        // builder knows its cached child is stale.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code telemetry.v2.Quality}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:telemetry.v2.Quality)
            QualityOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
            return TelemetryV2Proto.internal_static_telemetry_v2_Quality_descriptor;
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
            return TelemetryV2Proto.internal_static_telemetry_v2_Quality_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Quality.class, Builder.class);
        }

        // Construct using telemetry.v2.Quality.newBuilder()
        private Builder() {
            // Field builders are created here only when the library flag is on; otherwise each one
            // appears on its first nested access.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        /**
         * When the library's alwaysUseFieldBuilders flag is set, creates all ten nested field
         * builders at once, moving every message field from its plain slot into builder form.
         * fix_status gets no builder because it is a scalar.
         */
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
                getMetaFieldBuilder();
                getHorizontalAccuracyMFieldBuilder();
                getVerticalAccuracyMFieldBuilder();
                getSpeedAccuracyMpsFieldBuilder();
                getHeadingAccuracyDegFieldBuilder();
                getPdopFieldBuilder();
                getHdopFieldBuilder();
                getVdopFieldBuilder();
                getTimeAccuracyNsFieldBuilder();
                getSatellitesFieldBuilder();
            }
        }
        @Override
        public Builder clear() {
            // super.clear drops the unknown fields. Zeroing the mask makes every has-method read
            // false. Each field builder is then disposed and dropped, so later reads fall back to
            // the plain slot, which is now null.
            super.clear();
            bitField0_ = 0;
            meta_ = null;
            if (metaBuilder_ != null) {
                metaBuilder_.dispose();
                metaBuilder_ = null;
            }
            horizontalAccuracyM_ = null;
            if (horizontalAccuracyMBuilder_ != null) {
                horizontalAccuracyMBuilder_.dispose();
                horizontalAccuracyMBuilder_ = null;
            }
            verticalAccuracyM_ = null;
            if (verticalAccuracyMBuilder_ != null) {
                verticalAccuracyMBuilder_.dispose();
                verticalAccuracyMBuilder_ = null;
            }
            speedAccuracyMps_ = null;
            if (speedAccuracyMpsBuilder_ != null) {
                speedAccuracyMpsBuilder_.dispose();
                speedAccuracyMpsBuilder_ = null;
            }
            headingAccuracyDeg_ = null;
            if (headingAccuracyDegBuilder_ != null) {
                headingAccuracyDegBuilder_.dispose();
                headingAccuracyDegBuilder_ = null;
            }
            pdop_ = null;
            if (pdopBuilder_ != null) {
                pdopBuilder_.dispose();
                pdopBuilder_ = null;
            }
            hdop_ = null;
            if (hdopBuilder_ != null) {
                hdopBuilder_.dispose();
                hdopBuilder_ = null;
            }
            vdop_ = null;
            if (vdopBuilder_ != null) {
                vdopBuilder_.dispose();
                vdopBuilder_ = null;
            }
            timeAccuracyNs_ = null;
            if (timeAccuracyNsBuilder_ != null) {
                timeAccuracyNsBuilder_.dispose();
                timeAccuracyNsBuilder_ = null;
            }
            satellites_ = null;
            if (satellitesBuilder_ != null) {
                satellitesBuilder_.dispose();
                satellitesBuilder_ = null;
            }
            // Its presence bit was already removed with the mask, so only the stored value needs
            // resetting.
            fixStatus_ = 0;
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
            return TelemetryV2Proto.internal_static_telemetry_v2_Quality_descriptor;
        }

        @Override
        public Quality getDefaultInstanceForType() {
            return Quality.getDefaultInstance();
        }

        @Override
        public Quality build() {
            // isInitialized always returns true for this type, so build never throws here and
            // returns the same result as buildPartial.
            Quality result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Quality buildPartial() {
            // The constructor hands over the unknown fields and buildPartial0 copies the flagged
            // ones. With no bits set the copy is skipped and every getter of the result returns
            // its default.
            Quality result = new Quality(this);
            if (bitField0_ != 0) { buildPartial0(result); }
            // Lets the base builder update its change-tracking state now that a message has been
            // produced.
            onBuilt();
            return result;
        }

        private void buildPartial0(Quality result) {
            // Reads the mask once into a local and copies each flagged field, then ORs the
            // collected bits into the result, so values and presence always travel together. A
            // field in builder form is built from its field builder; a plain slot's message is
            // shared as it is, which works because messages are immutable.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.meta_ = metaBuilder_ == null
                        ? meta_
                        : metaBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.horizontalAccuracyM_ = horizontalAccuracyMBuilder_ == null
                        ? horizontalAccuracyM_
                        : horizontalAccuracyMBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.verticalAccuracyM_ = verticalAccuracyMBuilder_ == null
                        ? verticalAccuracyM_
                        : verticalAccuracyMBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.speedAccuracyMps_ = speedAccuracyMpsBuilder_ == null
                        ? speedAccuracyMps_
                        : speedAccuracyMpsBuilder_.build();
                to_bitField0_ |= 0x00000008;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.headingAccuracyDeg_ = headingAccuracyDegBuilder_ == null
                        ? headingAccuracyDeg_
                        : headingAccuracyDegBuilder_.build();
                to_bitField0_ |= 0x00000010;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.pdop_ = pdopBuilder_ == null
                        ? pdop_
                        : pdopBuilder_.build();
                to_bitField0_ |= 0x00000020;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.hdop_ = hdopBuilder_ == null
                        ? hdop_
                        : hdopBuilder_.build();
                to_bitField0_ |= 0x00000040;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.vdop_ = vdopBuilder_ == null
                        ? vdop_
                        : vdopBuilder_.build();
                to_bitField0_ |= 0x00000080;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                result.timeAccuracyNs_ = timeAccuracyNsBuilder_ == null
                        ? timeAccuracyNs_
                        : timeAccuracyNsBuilder_.build();
                to_bitField0_ |= 0x00000100;
            }
            if (((from_bitField0_ & 0x00000200) != 0)) {
                result.satellites_ = satellitesBuilder_ == null
                        ? satellites_
                        : satellitesBuilder_.build();
                to_bitField0_ |= 0x00000200;
            }
            if (((from_bitField0_ & 0x00000400) != 0)) {
                // The scalar is copied by value along with its bit, so an explicitly set 0 stays
                // distinguishable from an absent field.
                result.fixStatus_ = fixStatus_;
                to_bitField0_ |= 0x00000400;
            }
            // The fresh result's mask starts at 0, so this OR ends up equal to to_bitField0_.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }
        @Override
        public Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            // This override and its siblings for clearField, clearOneof and the repeated-field
            // methods only delegate to the base class, which works through the accessor table;
            // they narrow the return type to Builder for chaining.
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
            // A Quality goes to the typed merge; any other message is merged reflectively, field
            // by field, by the base class.
            if (other instanceof Quality) {
                return mergeFrom((Quality)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Quality other) {
            // Identity check against the default instance. Merging it would change nothing, so the
            // method returns without firing onChanged.
            if (other == Quality.getDefaultInstance()) return this;
            // Takes only the fields present in other. Message fields are merged recursively into
            // any existing value, while fix_status, a scalar, is simply overwritten. For example,
            // if both sides carry pdop, their subfields combine, and values set in other replace
            // those already here.
            if (other.hasMeta()) {
                mergeMeta(other.getMeta());
            }
            if (other.hasHorizontalAccuracyM()) {
                mergeHorizontalAccuracyM(other.getHorizontalAccuracyM());
            }
            if (other.hasVerticalAccuracyM()) {
                mergeVerticalAccuracyM(other.getVerticalAccuracyM());
            }
            if (other.hasSpeedAccuracyMps()) {
                mergeSpeedAccuracyMps(other.getSpeedAccuracyMps());
            }
            if (other.hasHeadingAccuracyDeg()) {
                mergeHeadingAccuracyDeg(other.getHeadingAccuracyDeg());
            }
            if (other.hasPdop()) {
                mergePdop(other.getPdop());
            }
            if (other.hasHdop()) {
                mergeHdop(other.getHdop());
            }
            if (other.hasVdop()) {
                mergeVdop(other.getVdop());
            }
            if (other.hasTimeAccuracyNs()) {
                mergeTimeAccuracyNs(other.getTimeAccuracyNs());
            }
            if (other.hasSatellites()) {
                mergeSatellites(other.getSatellites());
            }
            if (other.hasFixStatus()) {
                setFixStatus(other.getFixStatus());
            }
            // Unknown fields from other are appended to this builder's set rather than replacing
            // it.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so the builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // The registry is required even when the input contains no nested message.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, or at the end of the enclosing length
                    // limit, which ends the loop. Each tag is (field number << 3) | wire type.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 10 = (1 << 3) | 2, meaning field 1 as length-delimited. readMessage
                        // merges into the field builder's nested builder, so a repeated occurrence
                        // of field 1 combines with the earlier one instead of replacing it. This
                        // also switches meta into builder form.
                        case 10: {
                            input.readMessage(
                                    getMetaFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        // 18 = (2 << 3) | 2, field 2, merged in the same way into the existing
                        // value.
                        case 18: {
                            input.readMessage(
                                    getHorizontalAccuracyMFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        // 26 = (3 << 3) | 2, field 3.
                        case 26: {
                            input.readMessage(
                                    getVerticalAccuracyMFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        // 34 = (4 << 3) | 2, field 4.
                        case 34: {
                            input.readMessage(
                                    getSpeedAccuracyMpsFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 34
                        // 42 = (5 << 3) | 2, field 5.
                        case 42: {
                            input.readMessage(
                                    getHeadingAccuracyDegFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 42
                        // 50 = (6 << 3) | 2, field 6.
                        case 50: {
                            input.readMessage(
                                    getPdopFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 50
                        // 58 = (7 << 3) | 2, field 7.
                        case 58: {
                            input.readMessage(
                                    getHdopFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 58
                        // 66 = (8 << 3) | 2, field 8.
                        case 66: {
                            input.readMessage(
                                    getVdopFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 66
                        // 74 = (9 << 3) | 2, field 9.
                        case 74: {
                            input.readMessage(
                                    getTimeAccuracyNsFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000100;
                            break;
                        } // case 74
                        // 82 = (10 << 3) | 2, field 10.
                        case 82: {
                            input.readMessage(
                                    getSatellitesFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000200;
                            break;
                        } // case 82
                        // 88 = (11 << 3) | 0, field 11 as a varint. readUInt32 keeps the low 32
                        // bits in an int, and a later occurrence replaces an earlier one.
                        case 88: {
                            fixStatus_ = input.readUInt32();
                            bitField0_ |= 0x00000400;
                            break;
                        } // case 88
                        // Anything else is kept as an unknown field: a field number this type does
                        // not declare, or a known number with an unexpected wire type, such as
                        // field 11 sent length-delimited as tag 90. parseUnknownField returns
                        // false only for an end-group tag, which stops the loop.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // unwrapIOException restores a plain IOException when the parse error was only
                // wrapping one.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, because fields read before the error have already changed
                // the builder and a parent must hear of it.
                onChanged();
            } // finally
            return this;
        }
        /**
         * Builder-side presence mask with the same bit layout as the message's. Setters, the
         * getXBuilder methods and the stream merge set bits; clear and the clearX methods remove
         * them.
         */
        private int bitField0_;

        /**
         * Each message field lives in exactly one of two forms. Before getMetaFieldBuilder has
         * run, the value sits in meta_; after that it lives in metaBuilder_ and meta_ stays null.
         * Every accessor checks metaBuilder_ first to find which form is current.
         */
        private telemetry.v2.Meta meta_;
        private com.google.protobuf.SingleFieldBuilderV3<
                telemetry.v2.Meta, telemetry.v2.Meta.Builder, telemetry.v2.MetaOrBuilder> metaBuilder_;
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
        public telemetry.v2.Meta getMeta() {
            // In builder form the message comes from the field builder, which builds it from its
            // nested builder when needed.
            if (metaBuilder_ == null) {
                return meta_ == null ? telemetry.v2.Meta.getDefaultInstance() : meta_;
            } else {
                return metaBuilder_.getMessage();
            }
        }
        /**
         * <code>.telemetry.v2.Meta meta = 1;</code>
         */
        public Builder setMeta(telemetry.v2.Meta value) {
            // In plain form a null value is rejected here. The presence bit and onChanged follow
            // in both forms.
            if (metaBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                meta_ = value;
            } else {
                metaBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Meta meta = 1;</code>
         */
        public Builder setMeta(
                telemetry.v2.Meta.Builder builderForValue) {
            // builderForValue is built immediately, so later edits to it do not reach this field.
            if (metaBuilder_ == null) {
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
        public Builder mergeMeta(telemetry.v2.Meta value) {
            // Merges only when the field is present and holds a non-default value. In that case
            // getMetaBuilder switches the field to builder form and the merge goes into it.
            // Otherwise value simply replaces the slot; for example, merging into an unset meta
            // stores value itself.
            if (metaBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0) &&
                    meta_ != null &&
                    meta_ != telemetry.v2.Meta.getDefaultInstance()) {
                    getMetaBuilder().mergeFrom(value);
                } else {
                    meta_ = value;
                }
            } else {
                metaBuilder_.mergeFrom(value);
            }
            // Marks presence when the slot was replaced. The merge-into-builder path above was
            // already marked by getMetaBuilder.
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
            // Clears bit 0x1 and both storage forms. Disposing the field builder detaches it, so a
            // nested builder handed out earlier no longer affects this field.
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
        public telemetry.v2.Meta.Builder getMetaBuilder() {
            // Marks meta present before any edit, so merely calling this makes hasMeta true. If
            // left untouched, the field is still written as an empty message: two bytes, tag 10
            // and length 0.
            bitField0_ |= 0x00000001;
            onChanged();
            return getMetaFieldBuilder().getBuilder();
        }
        /**
         * <code>.telemetry.v2.Meta meta = 1;</code>
         */
        public telemetry.v2.MetaOrBuilder getMetaOrBuilder() {
            // A read-only view that never forces builder form and never touches the presence bit,
            // unlike getMetaBuilder.
            if (metaBuilder_ != null) {
                return metaBuilder_.getMessageOrBuilder();
            } else {
                return meta_ == null ?
                        telemetry.v2.Meta.getDefaultInstance() : meta_;
            }
        }
        /**
         * <code>.telemetry.v2.Meta meta = 1;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                telemetry.v2.Meta, telemetry.v2.Meta.Builder, telemetry.v2.MetaOrBuilder>
                getMetaFieldBuilder() {
            // Created lazily and seeded with the current value, or the default instance. It is
            // attached to this builder as parent so nested edits mark it changed. meta_ is then
            // nulled so the field builder becomes the single source of the value.
            if (metaBuilder_ == null) {
                metaBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        telemetry.v2.Meta, telemetry.v2.Meta.Builder, telemetry.v2.MetaOrBuilder>(
                        getMeta(),
                        getParentForChildren(),
                        isClean());
                meta_ = null;
            }
            return metaBuilder_;
        }

        /**
         * Same two-form storage as meta_: the plain slot until the field builder exists, null
         * afterwards.
         */
        private telemetry.v2.Quantity horizontalAccuracyM_;
        private com.google.protobuf.SingleFieldBuilderV3<
                telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder> horizontalAccuracyMBuilder_;
        /**
         * <code>.telemetry.v2.Quantity horizontal_accuracy_m = 2;</code>
         * @return Whether the horizontalAccuracyM field is set.
         */
        public boolean hasHorizontalAccuracyM() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>.telemetry.v2.Quantity horizontal_accuracy_m = 2;</code>
         * @return The horizontalAccuracyM.
         */
        public telemetry.v2.Quantity getHorizontalAccuracyM() {
            if (horizontalAccuracyMBuilder_ == null) {
                return horizontalAccuracyM_ == null ? telemetry.v2.Quantity.getDefaultInstance() : horizontalAccuracyM_;
            } else {
                return horizontalAccuracyMBuilder_.getMessage();
            }
        }
        /**
         * <code>.telemetry.v2.Quantity horizontal_accuracy_m = 2;</code>
         */
        public Builder setHorizontalAccuracyM(telemetry.v2.Quantity value) {
            if (horizontalAccuracyMBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                horizontalAccuracyM_ = value;
            } else {
                horizontalAccuracyMBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity horizontal_accuracy_m = 2;</code>
         */
        public Builder setHorizontalAccuracyM(
                telemetry.v2.Quantity.Builder builderForValue) {
            if (horizontalAccuracyMBuilder_ == null) {
                horizontalAccuracyM_ = builderForValue.build();
            } else {
                horizontalAccuracyMBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity horizontal_accuracy_m = 2;</code>
         */
        public Builder mergeHorizontalAccuracyM(telemetry.v2.Quantity value) {
            // Same merge rule as meta under bit 0x2: an unset or default slot is replaced
            // outright, while a present non-default one receives a field-by-field merge.
            if (horizontalAccuracyMBuilder_ == null) {
                if (((bitField0_ & 0x00000002) != 0) &&
                    horizontalAccuracyM_ != null &&
                    horizontalAccuracyM_ != telemetry.v2.Quantity.getDefaultInstance()) {
                    getHorizontalAccuracyMBuilder().mergeFrom(value);
                } else {
                    horizontalAccuracyM_ = value;
                }
            } else {
                horizontalAccuracyMBuilder_.mergeFrom(value);
            }
            if (horizontalAccuracyM_ != null) {
                bitField0_ |= 0x00000002;
                onChanged();
            }
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity horizontal_accuracy_m = 2;</code>
         */
        public Builder clearHorizontalAccuracyM() {
            bitField0_ = (bitField0_ & ~0x00000002);
            horizontalAccuracyM_ = null;
            if (horizontalAccuracyMBuilder_ != null) {
                horizontalAccuracyMBuilder_.dispose();
                horizontalAccuracyMBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity horizontal_accuracy_m = 2;</code>
         */
        public telemetry.v2.Quantity.Builder getHorizontalAccuracyMBuilder() {
            // Setting bit 0x2 first means that asking for the nested builder alone is enough to
            // mark horizontal_accuracy_m present.
            bitField0_ |= 0x00000002;
            onChanged();
            return getHorizontalAccuracyMFieldBuilder().getBuilder();
        }
        /**
         * <code>.telemetry.v2.Quantity horizontal_accuracy_m = 2;</code>
         */
        public telemetry.v2.QuantityOrBuilder getHorizontalAccuracyMOrBuilder() {
            if (horizontalAccuracyMBuilder_ != null) {
                return horizontalAccuracyMBuilder_.getMessageOrBuilder();
            } else {
                return horizontalAccuracyM_ == null ?
                        telemetry.v2.Quantity.getDefaultInstance() : horizontalAccuracyM_;
            }
        }
        /**
         * <code>.telemetry.v2.Quantity horizontal_accuracy_m = 2;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>
                getHorizontalAccuracyMFieldBuilder() {
            if (horizontalAccuracyMBuilder_ == null) {
                horizontalAccuracyMBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>(
                        getHorizontalAccuracyM(),
                        getParentForChildren(),
                        isClean());
                horizontalAccuracyM_ = null;
            }
            return horizontalAccuracyMBuilder_;
        }

        /**
         * Plain slot for field 3, valid only while verticalAccuracyMBuilder_ is null.
         */
        private telemetry.v2.Quantity verticalAccuracyM_;
        private com.google.protobuf.SingleFieldBuilderV3<
                telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder> verticalAccuracyMBuilder_;
        /**
         * <code>.telemetry.v2.Quantity vertical_accuracy_m = 3;</code>
         * @return Whether the verticalAccuracyM field is set.
         */
        public boolean hasVerticalAccuracyM() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>.telemetry.v2.Quantity vertical_accuracy_m = 3;</code>
         * @return The verticalAccuracyM.
         */
        public telemetry.v2.Quantity getVerticalAccuracyM() {
            if (verticalAccuracyMBuilder_ == null) {
                return verticalAccuracyM_ == null ? telemetry.v2.Quantity.getDefaultInstance() : verticalAccuracyM_;
            } else {
                return verticalAccuracyMBuilder_.getMessage();
            }
        }
        /**
         * <code>.telemetry.v2.Quantity vertical_accuracy_m = 3;</code>
         */
        public Builder setVerticalAccuracyM(telemetry.v2.Quantity value) {
            if (verticalAccuracyMBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                verticalAccuracyM_ = value;
            } else {
                verticalAccuracyMBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity vertical_accuracy_m = 3;</code>
         */
        public Builder setVerticalAccuracyM(
                telemetry.v2.Quantity.Builder builderForValue) {
            // Takes a snapshot of builderForValue at call time; no null check is made on the plain
            // path, unlike the message overload.
            if (verticalAccuracyMBuilder_ == null) {
                verticalAccuracyM_ = builderForValue.build();
            } else {
                verticalAccuracyMBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity vertical_accuracy_m = 3;</code>
         */
        public Builder mergeVerticalAccuracyM(telemetry.v2.Quantity value) {
            if (verticalAccuracyMBuilder_ == null) {
                if (((bitField0_ & 0x00000004) != 0) &&
                    verticalAccuracyM_ != null &&
                    verticalAccuracyM_ != telemetry.v2.Quantity.getDefaultInstance()) {
                    getVerticalAccuracyMBuilder().mergeFrom(value);
                } else {
                    verticalAccuracyM_ = value;
                }
            } else {
                verticalAccuracyMBuilder_.mergeFrom(value);
            }
            if (verticalAccuracyM_ != null) {
                bitField0_ |= 0x00000004;
                onChanged();
            }
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity vertical_accuracy_m = 3;</code>
         */
        public Builder clearVerticalAccuracyM() {
            // Removing bit 0x4 and both storage forms makes hasVerticalAccuracyM false and
            // getVerticalAccuracyM return the default.
            bitField0_ = (bitField0_ & ~0x00000004);
            verticalAccuracyM_ = null;
            if (verticalAccuracyMBuilder_ != null) {
                verticalAccuracyMBuilder_.dispose();
                verticalAccuracyMBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity vertical_accuracy_m = 3;</code>
         */
        public telemetry.v2.Quantity.Builder getVerticalAccuracyMBuilder() {
            bitField0_ |= 0x00000004;
            onChanged();
            return getVerticalAccuracyMFieldBuilder().getBuilder();
        }
        /**
         * <code>.telemetry.v2.Quantity vertical_accuracy_m = 3;</code>
         */
        public telemetry.v2.QuantityOrBuilder getVerticalAccuracyMOrBuilder() {
            if (verticalAccuracyMBuilder_ != null) {
                return verticalAccuracyMBuilder_.getMessageOrBuilder();
            } else {
                return verticalAccuracyM_ == null ?
                        telemetry.v2.Quantity.getDefaultInstance() : verticalAccuracyM_;
            }
        }
        /**
         * <code>.telemetry.v2.Quantity vertical_accuracy_m = 3;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>
                getVerticalAccuracyMFieldBuilder() {
            if (verticalAccuracyMBuilder_ == null) {
                verticalAccuracyMBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>(
                        getVerticalAccuracyM(),
                        getParentForChildren(),
                        isClean());
                verticalAccuracyM_ = null;
            }
            return verticalAccuracyMBuilder_;
        }

        /**
         * Plain slot for field 4; getSpeedAccuracyMpsFieldBuilder empties it when switching to
         * builder form.
         */
        private telemetry.v2.Quantity speedAccuracyMps_;
        private com.google.protobuf.SingleFieldBuilderV3<
                telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder> speedAccuracyMpsBuilder_;
        /**
         * <code>.telemetry.v2.Quantity speed_accuracy_mps = 4;</code>
         * @return Whether the speedAccuracyMps field is set.
         */
        public boolean hasSpeedAccuracyMps() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <code>.telemetry.v2.Quantity speed_accuracy_mps = 4;</code>
         * @return The speedAccuracyMps.
         */
        public telemetry.v2.Quantity getSpeedAccuracyMps() {
            if (speedAccuracyMpsBuilder_ == null) {
                return speedAccuracyMps_ == null ? telemetry.v2.Quantity.getDefaultInstance() : speedAccuracyMps_;
            } else {
                return speedAccuracyMpsBuilder_.getMessage();
            }
        }
        /**
         * <code>.telemetry.v2.Quantity speed_accuracy_mps = 4;</code>
         */
        public Builder setSpeedAccuracyMps(telemetry.v2.Quantity value) {
            // Replaces any previous value, whether plain or held by the field builder, and sets
            // bit 0x8.
            if (speedAccuracyMpsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                speedAccuracyMps_ = value;
            } else {
                speedAccuracyMpsBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity speed_accuracy_mps = 4;</code>
         */
        public Builder setSpeedAccuracyMps(
                telemetry.v2.Quantity.Builder builderForValue) {
            if (speedAccuracyMpsBuilder_ == null) {
                speedAccuracyMps_ = builderForValue.build();
            } else {
                speedAccuracyMpsBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity speed_accuracy_mps = 4;</code>
         */
        public Builder mergeSpeedAccuracyMps(telemetry.v2.Quantity value) {
            if (speedAccuracyMpsBuilder_ == null) {
                if (((bitField0_ & 0x00000008) != 0) &&
                    speedAccuracyMps_ != null &&
                    speedAccuracyMps_ != telemetry.v2.Quantity.getDefaultInstance()) {
                    getSpeedAccuracyMpsBuilder().mergeFrom(value);
                } else {
                    speedAccuracyMps_ = value;
                }
            } else {
                speedAccuracyMpsBuilder_.mergeFrom(value);
            }
            if (speedAccuracyMps_ != null) {
                bitField0_ |= 0x00000008;
                onChanged();
            }
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity speed_accuracy_mps = 4;</code>
         */
        public Builder clearSpeedAccuracyMps() {
            bitField0_ = (bitField0_ & ~0x00000008);
            speedAccuracyMps_ = null;
            if (speedAccuracyMpsBuilder_ != null) {
                speedAccuracyMpsBuilder_.dispose();
                speedAccuracyMpsBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity speed_accuracy_mps = 4;</code>
         */
        public telemetry.v2.Quantity.Builder getSpeedAccuracyMpsBuilder() {
            // Sets bit 0x8 and switches field 4 into builder form; edits through the returned
            // builder then show up in getSpeedAccuracyMps and in the next build.
            bitField0_ |= 0x00000008;
            onChanged();
            return getSpeedAccuracyMpsFieldBuilder().getBuilder();
        }
        /**
         * <code>.telemetry.v2.Quantity speed_accuracy_mps = 4;</code>
         */
        public telemetry.v2.QuantityOrBuilder getSpeedAccuracyMpsOrBuilder() {
            if (speedAccuracyMpsBuilder_ != null) {
                return speedAccuracyMpsBuilder_.getMessageOrBuilder();
            } else {
                return speedAccuracyMps_ == null ?
                        telemetry.v2.Quantity.getDefaultInstance() : speedAccuracyMps_;
            }
        }
        /**
         * <code>.telemetry.v2.Quantity speed_accuracy_mps = 4;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>
                getSpeedAccuracyMpsFieldBuilder() {
            if (speedAccuracyMpsBuilder_ == null) {
                speedAccuracyMpsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>(
                        getSpeedAccuracyMps(),
                        getParentForChildren(),
                        isClean());
                speedAccuracyMps_ = null;
            }
            return speedAccuracyMpsBuilder_;
        }

        /**
         * Plain slot for field 5, bit 0x10.
         */
        private telemetry.v2.Quantity headingAccuracyDeg_;
        private com.google.protobuf.SingleFieldBuilderV3<
                telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder> headingAccuracyDegBuilder_;
        /**
         * <code>.telemetry.v2.Quantity heading_accuracy_deg = 5;</code>
         * @return Whether the headingAccuracyDeg field is set.
         */
        public boolean hasHeadingAccuracyDeg() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * <code>.telemetry.v2.Quantity heading_accuracy_deg = 5;</code>
         * @return The headingAccuracyDeg.
         */
        public telemetry.v2.Quantity getHeadingAccuracyDeg() {
            if (headingAccuracyDegBuilder_ == null) {
                return headingAccuracyDeg_ == null ? telemetry.v2.Quantity.getDefaultInstance() : headingAccuracyDeg_;
            } else {
                return headingAccuracyDegBuilder_.getMessage();
            }
        }
        /**
         * <code>.telemetry.v2.Quantity heading_accuracy_deg = 5;</code>
         */
        public Builder setHeadingAccuracyDeg(telemetry.v2.Quantity value) {
            if (headingAccuracyDegBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                headingAccuracyDeg_ = value;
            } else {
                headingAccuracyDegBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity heading_accuracy_deg = 5;</code>
         */
        public Builder setHeadingAccuracyDeg(
                telemetry.v2.Quantity.Builder builderForValue) {
            if (headingAccuracyDegBuilder_ == null) {
                headingAccuracyDeg_ = builderForValue.build();
            } else {
                headingAccuracyDegBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity heading_accuracy_deg = 5;</code>
         */
        public Builder mergeHeadingAccuracyDeg(telemetry.v2.Quantity value) {
            // For example, with heading_accuracy_deg unset, this stores value itself and sets bit
            // 0x10; a second merge then finds a non-default value and combines the two field by
            // field.
            if (headingAccuracyDegBuilder_ == null) {
                if (((bitField0_ & 0x00000010) != 0) &&
                    headingAccuracyDeg_ != null &&
                    headingAccuracyDeg_ != telemetry.v2.Quantity.getDefaultInstance()) {
                    getHeadingAccuracyDegBuilder().mergeFrom(value);
                } else {
                    headingAccuracyDeg_ = value;
                }
            } else {
                headingAccuracyDegBuilder_.mergeFrom(value);
            }
            if (headingAccuracyDeg_ != null) {
                bitField0_ |= 0x00000010;
                onChanged();
            }
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity heading_accuracy_deg = 5;</code>
         */
        public Builder clearHeadingAccuracyDeg() {
            bitField0_ = (bitField0_ & ~0x00000010);
            headingAccuracyDeg_ = null;
            if (headingAccuracyDegBuilder_ != null) {
                headingAccuracyDegBuilder_.dispose();
                headingAccuracyDegBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity heading_accuracy_deg = 5;</code>
         */
        public telemetry.v2.Quantity.Builder getHeadingAccuracyDegBuilder() {
            bitField0_ |= 0x00000010;
            onChanged();
            return getHeadingAccuracyDegFieldBuilder().getBuilder();
        }
        /**
         * <code>.telemetry.v2.Quantity heading_accuracy_deg = 5;</code>
         */
        public telemetry.v2.QuantityOrBuilder getHeadingAccuracyDegOrBuilder() {
            if (headingAccuracyDegBuilder_ != null) {
                return headingAccuracyDegBuilder_.getMessageOrBuilder();
            } else {
                return headingAccuracyDeg_ == null ?
                        telemetry.v2.Quantity.getDefaultInstance() : headingAccuracyDeg_;
            }
        }
        /**
         * <code>.telemetry.v2.Quantity heading_accuracy_deg = 5;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>
                getHeadingAccuracyDegFieldBuilder() {
            // Seeds the new field builder from getHeadingAccuracyDeg, so an unset field starts
            // from the default instance rather than null.
            if (headingAccuracyDegBuilder_ == null) {
                headingAccuracyDegBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>(
                        getHeadingAccuracyDeg(),
                        getParentForChildren(),
                        isClean());
                headingAccuracyDeg_ = null;
            }
            return headingAccuracyDegBuilder_;
        }

        /**
         * Plain slot for field 6, bit 0x20.
         */
        private telemetry.v2.Quantity pdop_;
        private com.google.protobuf.SingleFieldBuilderV3<
                telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder> pdopBuilder_;
        /**
         * <code>.telemetry.v2.Quantity pdop = 6;</code>
         * @return Whether the pdop field is set.
         */
        public boolean hasPdop() {
            return ((bitField0_ & 0x00000020) != 0);
        }
        /**
         * <code>.telemetry.v2.Quantity pdop = 6;</code>
         * @return The pdop.
         */
        public telemetry.v2.Quantity getPdop() {
            if (pdopBuilder_ == null) {
                return pdop_ == null ? telemetry.v2.Quantity.getDefaultInstance() : pdop_;
            } else {
                return pdopBuilder_.getMessage();
            }
        }
        /**
         * <code>.telemetry.v2.Quantity pdop = 6;</code>
         */
        public Builder setPdop(telemetry.v2.Quantity value) {
            // A null value is rejected only on the plain path checked here; the builder path
            // passes it to setMessage.
            if (pdopBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                pdop_ = value;
            } else {
                pdopBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity pdop = 6;</code>
         */
        public Builder setPdop(
                telemetry.v2.Quantity.Builder builderForValue) {
            if (pdopBuilder_ == null) {
                pdop_ = builderForValue.build();
            } else {
                pdopBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity pdop = 6;</code>
         */
        public Builder mergePdop(telemetry.v2.Quantity value) {
            if (pdopBuilder_ == null) {
                if (((bitField0_ & 0x00000020) != 0) &&
                    pdop_ != null &&
                    pdop_ != telemetry.v2.Quantity.getDefaultInstance()) {
                    getPdopBuilder().mergeFrom(value);
                } else {
                    pdop_ = value;
                }
            } else {
                pdopBuilder_.mergeFrom(value);
            }
            if (pdop_ != null) {
                bitField0_ |= 0x00000020;
                onChanged();
            }
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity pdop = 6;</code>
         */
        public Builder clearPdop() {
            // Drops bit 0x20 and both forms; a later buildPartial leaves pdop absent in the
            // result.
            bitField0_ = (bitField0_ & ~0x00000020);
            pdop_ = null;
            if (pdopBuilder_ != null) {
                pdopBuilder_.dispose();
                pdopBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity pdop = 6;</code>
         */
        public telemetry.v2.Quantity.Builder getPdopBuilder() {
            bitField0_ |= 0x00000020;
            onChanged();
            return getPdopFieldBuilder().getBuilder();
        }
        /**
         * <code>.telemetry.v2.Quantity pdop = 6;</code>
         */
        public telemetry.v2.QuantityOrBuilder getPdopOrBuilder() {
            if (pdopBuilder_ != null) {
                return pdopBuilder_.getMessageOrBuilder();
            } else {
                return pdop_ == null ?
                        telemetry.v2.Quantity.getDefaultInstance() : pdop_;
            }
        }
        /**
         * <code>.telemetry.v2.Quantity pdop = 6;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>
                getPdopFieldBuilder() {
            if (pdopBuilder_ == null) {
                pdopBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>(
                        getPdop(),
                        getParentForChildren(),
                        isClean());
                pdop_ = null;
            }
            return pdopBuilder_;
        }

        /**
         * Plain slot for field 7, bit 0x40.
         */
        private telemetry.v2.Quantity hdop_;
        private com.google.protobuf.SingleFieldBuilderV3<
                telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder> hdopBuilder_;
        /**
         * <code>.telemetry.v2.Quantity hdop = 7;</code>
         * @return Whether the hdop field is set.
         */
        public boolean hasHdop() {
            return ((bitField0_ & 0x00000040) != 0);
        }
        /**
         * <code>.telemetry.v2.Quantity hdop = 7;</code>
         * @return The hdop.
         */
        public telemetry.v2.Quantity getHdop() {
            if (hdopBuilder_ == null) {
                return hdop_ == null ? telemetry.v2.Quantity.getDefaultInstance() : hdop_;
            } else {
                return hdopBuilder_.getMessage();
            }
        }
        /**
         * <code>.telemetry.v2.Quantity hdop = 7;</code>
         */
        public Builder setHdop(telemetry.v2.Quantity value) {
            if (hdopBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                hdop_ = value;
            } else {
                hdopBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity hdop = 7;</code>
         */
        public Builder setHdop(
                telemetry.v2.Quantity.Builder builderForValue) {
            if (hdopBuilder_ == null) {
                hdop_ = builderForValue.build();
            } else {
                hdopBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity hdop = 7;</code>
         */
        public Builder mergeHdop(telemetry.v2.Quantity value) {
            // Replaces the slot when it is unset or holds the default instance; otherwise merges
            // through getHdopBuilder, which also sets bit 0x40.
            if (hdopBuilder_ == null) {
                if (((bitField0_ & 0x00000040) != 0) &&
                    hdop_ != null &&
                    hdop_ != telemetry.v2.Quantity.getDefaultInstance()) {
                    getHdopBuilder().mergeFrom(value);
                } else {
                    hdop_ = value;
                }
            } else {
                hdopBuilder_.mergeFrom(value);
            }
            if (hdop_ != null) {
                bitField0_ |= 0x00000040;
                onChanged();
            }
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity hdop = 7;</code>
         */
        public Builder clearHdop() {
            bitField0_ = (bitField0_ & ~0x00000040);
            hdop_ = null;
            if (hdopBuilder_ != null) {
                hdopBuilder_.dispose();
                hdopBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity hdop = 7;</code>
         */
        public telemetry.v2.Quantity.Builder getHdopBuilder() {
            // Marks field 7 present at once, so hdop is written even if the returned builder is
            // never edited.
            bitField0_ |= 0x00000040;
            onChanged();
            return getHdopFieldBuilder().getBuilder();
        }
        /**
         * <code>.telemetry.v2.Quantity hdop = 7;</code>
         */
        public telemetry.v2.QuantityOrBuilder getHdopOrBuilder() {
            if (hdopBuilder_ != null) {
                return hdopBuilder_.getMessageOrBuilder();
            } else {
                return hdop_ == null ?
                        telemetry.v2.Quantity.getDefaultInstance() : hdop_;
            }
        }
        /**
         * <code>.telemetry.v2.Quantity hdop = 7;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>
                getHdopFieldBuilder() {
            if (hdopBuilder_ == null) {
                hdopBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>(
                        getHdop(),
                        getParentForChildren(),
                        isClean());
                hdop_ = null;
            }
            return hdopBuilder_;
        }

        /**
         * Plain slot for field 8, bit 0x80.
         */
        private telemetry.v2.Quantity vdop_;
        private com.google.protobuf.SingleFieldBuilderV3<
                telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder> vdopBuilder_;
        /**
         * <code>.telemetry.v2.Quantity vdop = 8;</code>
         * @return Whether the vdop field is set.
         */
        public boolean hasVdop() {
            return ((bitField0_ & 0x00000080) != 0);
        }
        /**
         * <code>.telemetry.v2.Quantity vdop = 8;</code>
         * @return The vdop.
         */
        public telemetry.v2.Quantity getVdop() {
            if (vdopBuilder_ == null) {
                return vdop_ == null ? telemetry.v2.Quantity.getDefaultInstance() : vdop_;
            } else {
                return vdopBuilder_.getMessage();
            }
        }
        /**
         * <code>.telemetry.v2.Quantity vdop = 8;</code>
         */
        public Builder setVdop(telemetry.v2.Quantity value) {
            if (vdopBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                vdop_ = value;
            } else {
                vdopBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity vdop = 8;</code>
         */
        public Builder setVdop(
                telemetry.v2.Quantity.Builder builderForValue) {
            // Builds builderForValue now and stores the result in whichever form is current.
            if (vdopBuilder_ == null) {
                vdop_ = builderForValue.build();
            } else {
                vdopBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity vdop = 8;</code>
         */
        public Builder mergeVdop(telemetry.v2.Quantity value) {
            if (vdopBuilder_ == null) {
                if (((bitField0_ & 0x00000080) != 0) &&
                    vdop_ != null &&
                    vdop_ != telemetry.v2.Quantity.getDefaultInstance()) {
                    getVdopBuilder().mergeFrom(value);
                } else {
                    vdop_ = value;
                }
            } else {
                vdopBuilder_.mergeFrom(value);
            }
            if (vdop_ != null) {
                bitField0_ |= 0x00000080;
                onChanged();
            }
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity vdop = 8;</code>
         */
        public Builder clearVdop() {
            bitField0_ = (bitField0_ & ~0x00000080);
            vdop_ = null;
            if (vdopBuilder_ != null) {
                vdopBuilder_.dispose();
                vdopBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity vdop = 8;</code>
         */
        public telemetry.v2.Quantity.Builder getVdopBuilder() {
            bitField0_ |= 0x00000080;
            onChanged();
            return getVdopFieldBuilder().getBuilder();
        }
        /**
         * <code>.telemetry.v2.Quantity vdop = 8;</code>
         */
        public telemetry.v2.QuantityOrBuilder getVdopOrBuilder() {
            // The builder form returns the live nested builder as the view, so later edits through
            // it are visible through this reference.
            if (vdopBuilder_ != null) {
                return vdopBuilder_.getMessageOrBuilder();
            } else {
                return vdop_ == null ?
                        telemetry.v2.Quantity.getDefaultInstance() : vdop_;
            }
        }
        /**
         * <code>.telemetry.v2.Quantity vdop = 8;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>
                getVdopFieldBuilder() {
            if (vdopBuilder_ == null) {
                vdopBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>(
                        getVdop(),
                        getParentForChildren(),
                        isClean());
                vdop_ = null;
            }
            return vdopBuilder_;
        }

        /**
         * Plain slot for field 9, bit 0x100.
         */
        private telemetry.v2.Quantity timeAccuracyNs_;
        private com.google.protobuf.SingleFieldBuilderV3<
                telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder> timeAccuracyNsBuilder_;
        /**
         * <code>.telemetry.v2.Quantity time_accuracy_ns = 9;</code>
         * @return Whether the timeAccuracyNs field is set.
         */
        public boolean hasTimeAccuracyNs() {
            return ((bitField0_ & 0x00000100) != 0);
        }
        /**
         * <code>.telemetry.v2.Quantity time_accuracy_ns = 9;</code>
         * @return The timeAccuracyNs.
         */
        public telemetry.v2.Quantity getTimeAccuracyNs() {
            if (timeAccuracyNsBuilder_ == null) {
                return timeAccuracyNs_ == null ? telemetry.v2.Quantity.getDefaultInstance() : timeAccuracyNs_;
            } else {
                return timeAccuracyNsBuilder_.getMessage();
            }
        }
        /**
         * <code>.telemetry.v2.Quantity time_accuracy_ns = 9;</code>
         */
        public Builder setTimeAccuracyNs(telemetry.v2.Quantity value) {
            if (timeAccuracyNsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                timeAccuracyNs_ = value;
            } else {
                timeAccuracyNsBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity time_accuracy_ns = 9;</code>
         */
        public Builder setTimeAccuracyNs(
                telemetry.v2.Quantity.Builder builderForValue) {
            if (timeAccuracyNsBuilder_ == null) {
                timeAccuracyNs_ = builderForValue.build();
            } else {
                timeAccuracyNsBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity time_accuracy_ns = 9;</code>
         */
        public Builder mergeTimeAccuracyNs(telemetry.v2.Quantity value) {
            // Merge rule for field 9 under bit 0x100, identical to the other Quantity fields.
            if (timeAccuracyNsBuilder_ == null) {
                if (((bitField0_ & 0x00000100) != 0) &&
                    timeAccuracyNs_ != null &&
                    timeAccuracyNs_ != telemetry.v2.Quantity.getDefaultInstance()) {
                    getTimeAccuracyNsBuilder().mergeFrom(value);
                } else {
                    timeAccuracyNs_ = value;
                }
            } else {
                timeAccuracyNsBuilder_.mergeFrom(value);
            }
            if (timeAccuracyNs_ != null) {
                bitField0_ |= 0x00000100;
                onChanged();
            }
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity time_accuracy_ns = 9;</code>
         */
        public Builder clearTimeAccuracyNs() {
            bitField0_ = (bitField0_ & ~0x00000100);
            timeAccuracyNs_ = null;
            if (timeAccuracyNsBuilder_ != null) {
                timeAccuracyNsBuilder_.dispose();
                timeAccuracyNsBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <code>.telemetry.v2.Quantity time_accuracy_ns = 9;</code>
         */
        public telemetry.v2.Quantity.Builder getTimeAccuracyNsBuilder() {
            bitField0_ |= 0x00000100;
            onChanged();
            return getTimeAccuracyNsFieldBuilder().getBuilder();
        }
        /**
         * <code>.telemetry.v2.Quantity time_accuracy_ns = 9;</code>
         */
        public telemetry.v2.QuantityOrBuilder getTimeAccuracyNsOrBuilder() {
            if (timeAccuracyNsBuilder_ != null) {
                return timeAccuracyNsBuilder_.getMessageOrBuilder();
            } else {
                return timeAccuracyNs_ == null ?
                        telemetry.v2.Quantity.getDefaultInstance() : timeAccuracyNs_;
            }
        }
        /**
         * <code>.telemetry.v2.Quantity time_accuracy_ns = 9;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>
                getTimeAccuracyNsFieldBuilder() {
            // After this call timeAccuracyNs_ is null and all reads of field 9 go through
            // timeAccuracyNsBuilder_.
            if (timeAccuracyNsBuilder_ == null) {
                timeAccuracyNsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>(
                        getTimeAccuracyNs(),
                        getParentForChildren(),
                        isClean());
                timeAccuracyNs_ = null;
            }
            return timeAccuracyNsBuilder_;
        }

        /**
         * Plain slot for field 10, bit 0x200, the highest message-field bit.
         */
        private telemetry.v2.Quantity satellites_;
        private com.google.protobuf.SingleFieldBuilderV3<
                telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder> satellitesBuilder_;
        /**
         * <pre>
         * quantidade de satélites usados
         * </pre>
         *
         * <code>.telemetry.v2.Quantity satellites = 10;</code>
         * @return Whether the satellites field is set.
         */
        public boolean hasSatellites() {
            return ((bitField0_ & 0x00000200) != 0);
        }
        /**
         * <pre>
         * quantidade de satélites usados
         * </pre>
         *
         * <code>.telemetry.v2.Quantity satellites = 10;</code>
         * @return The satellites.
         */
        public telemetry.v2.Quantity getSatellites() {
            if (satellitesBuilder_ == null) {
                return satellites_ == null ? telemetry.v2.Quantity.getDefaultInstance() : satellites_;
            } else {
                return satellitesBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         * quantidade de satélites usados
         * </pre>
         *
         * <code>.telemetry.v2.Quantity satellites = 10;</code>
         */
        public Builder setSatellites(telemetry.v2.Quantity value) {
            // Stores value and sets bit 0x200, even if value equals the default instance, so an
            // empty Quantity still counts as present.
            if (satellitesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                satellites_ = value;
            } else {
                satellitesBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * quantidade de satélites usados
         * </pre>
         *
         * <code>.telemetry.v2.Quantity satellites = 10;</code>
         */
        public Builder setSatellites(
                telemetry.v2.Quantity.Builder builderForValue) {
            if (satellitesBuilder_ == null) {
                satellites_ = builderForValue.build();
            } else {
                satellitesBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * quantidade de satélites usados
         * </pre>
         *
         * <code>.telemetry.v2.Quantity satellites = 10;</code>
         */
        public Builder mergeSatellites(telemetry.v2.Quantity value) {
            if (satellitesBuilder_ == null) {
                if (((bitField0_ & 0x00000200) != 0) &&
                    satellites_ != null &&
                    satellites_ != telemetry.v2.Quantity.getDefaultInstance()) {
                    getSatellitesBuilder().mergeFrom(value);
                } else {
                    satellites_ = value;
                }
            } else {
                satellitesBuilder_.mergeFrom(value);
            }
            if (satellites_ != null) {
                bitField0_ |= 0x00000200;
                onChanged();
            }
            return this;
        }
        /**
         * <pre>
         * quantidade de satélites usados
         * </pre>
         *
         * <code>.telemetry.v2.Quantity satellites = 10;</code>
         */
        public Builder clearSatellites() {
            bitField0_ = (bitField0_ & ~0x00000200);
            satellites_ = null;
            if (satellitesBuilder_ != null) {
                satellitesBuilder_.dispose();
                satellitesBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <pre>
         * quantidade de satélites usados
         * </pre>
         *
         * <code>.telemetry.v2.Quantity satellites = 10;</code>
         */
        public telemetry.v2.Quantity.Builder getSatellitesBuilder() {
            // Marks field 10 present before handing out the nested builder.
            bitField0_ |= 0x00000200;
            onChanged();
            return getSatellitesFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * quantidade de satélites usados
         * </pre>
         *
         * <code>.telemetry.v2.Quantity satellites = 10;</code>
         */
        public telemetry.v2.QuantityOrBuilder getSatellitesOrBuilder() {
            if (satellitesBuilder_ != null) {
                return satellitesBuilder_.getMessageOrBuilder();
            } else {
                return satellites_ == null ?
                        telemetry.v2.Quantity.getDefaultInstance() : satellites_;
            }
        }
        /**
         * <pre>
         * quantidade de satélites usados
         * </pre>
         *
         * <code>.telemetry.v2.Quantity satellites = 10;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>
                getSatellitesFieldBuilder() {
            // The last lazily created field builder; it is also among the ten created eagerly when
            // the library flag is set.
            if (satellitesBuilder_ == null) {
                satellitesBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        telemetry.v2.Quantity, telemetry.v2.Quantity.Builder, telemetry.v2.QuantityOrBuilder>(
                        getSatellites(),
                        getParentForChildren(),
                        isClean());
                satellites_ = null;
            }
            return satellitesBuilder_;
        }

        /**
         * Scalar slot with no builder form; its presence lives only in bit 0x400.
         */
        private int fixStatus_ ;
        /**
         * <code>uint32 fix_status = 11;</code>
         * @return Whether the fixStatus field is set.
         */
        @Override
        public boolean hasFixStatus() {
            // True after setFixStatus, the typed merge or a parsed tag 88, even when the stored
            // value is 0.
            return ((bitField0_ & 0x00000400) != 0);
        }
        /**
         * <code>uint32 fix_status = 11;</code>
         * @return The fixStatus.
         */
        @Override
        public int getFixStatus() {
            return fixStatus_;
        }
        /**
         * <code>uint32 fix_status = 11;</code>
         * @param value The fixStatus to set.
         * @return This builder for chaining.
         */
        public Builder setFixStatus(int value) {

            // Any int is accepted; negative values stand for unsigned values of 2^31 and above,
            // for example -1 for 4294967295.
            fixStatus_ = value;
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }
        /**
         * <code>uint32 fix_status = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearFixStatus() {
            // Removes the presence bit and resets the value, so a build afterwards omits field 11
            // entirely.
            bitField0_ = (bitField0_ & ~0x00000400);
            fixStatus_ = 0;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Replaces the whole unknown-field set, while mergeUnknownFields below adds to it;
            // both only narrow the return type.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:telemetry.v2.Quality)
    }

    // @@protoc_insertion_point(class_scope:telemetry.v2.Quality)
    private static final Quality DEFAULT_INSTANCE;
    static {
        // Created once when the class loads. Getters fall back to it, and toBuilder and the typed
        // merge compare against it by identity.
        DEFAULT_INSTANCE = new Quality();
    }

    public static Quality getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<Quality>
            PARSER = new com.google.protobuf.AbstractParser<Quality>() {
        @Override
        public Quality parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Reads into a fresh Builder. On failure, the fields read so far are attached to the
            // exception as the unfinished message, so a caller can inspect a truncated record.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                // Converted so that every failure leaves as an InvalidProtocolBufferException
                // carrying the partial message.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Plain I/O errors are wrapped as well, again carrying what was read before the
                // error.
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Returns without an initialization check; for this type such a check always passes.
            return builder.buildPartial();
        }
    };

    /**
     * The same stateless parser instance is shared by every static parse method and by
     * getParserForType.
     */
    public static com.google.protobuf.Parser<Quality> parser() {
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<Quality> getParserForType() {
        return PARSER;
    }

    @Override
    public Quality getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
