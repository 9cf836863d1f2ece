/*
 * Holds one immutable Protocol Buffers message with eleven fields and converts it to and from the
 * binary wire format: two nested messages, two repeated message lists, two 64-bit and two 32-bit
 * unsigned counts, two byte strings and a boolean. Values are gathered in the nested Builder,
 * either through setters or by parsing a stream in Builder.mergeFrom, and buildPartial then copies
 * them into a new message. The static PARSER drives parsing through a fresh Builder. Serialization
 * runs through writeTo and getSerializedSize. Within a Builder, bitField0_ records both which
 * fields were set and which lists the builder owns, and the lazily made field builders take over a
 * field's value once created.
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A built instance never changes. Only the two nested messages track presence, in bits 0x1 and
 * 0x2. For every other field the zero value means unset, so a field set to 0, false or an empty
 * ByteString cannot be told apart from one never set.
 */
public final class SyncRecordingRequest extends GeneratedMessageV3 implements SyncRecordingRequestOrBuilder{
/**
 * Only bits 0x1 and 0x2 are ever stored in the message copy of bitField0_, and buildPartial0 is
 * what copies them in. The builder's list-ownership and scalar bits never reach a message.
 */
private static final long serialVersionUID = 0L;private int bitField0_;
public static final int RECORDING_FIELD_NUMBER=1;
private Recording recording_;
public static final int SESSION_FIELD_NUMBER=2;
private SessionMetadata session_;
public static final int LAPS_FIELD_NUMBER=3;
/**
 * The list comes from the builder either wrapped as unmodifiable or built by a field builder, and
 * the getters hand it out as is. The builder must not keep mutating this same list afterwards.
 */
private List<Lap> laps_;
public static final int CROSSINGS_FIELD_NUMBER=4;
private List<Crossing> crossings_;
public static final int EXPECTED_TOTAL_RECORDS_FIELD_NUMBER=5;
private long expectedTotalRecords_=0L;
public static final int EXPECTED_ELIGIBLE_GNSS_RECORDS_FIELD_NUMBER=6;
private long expectedEligibleGnssRecords_=0L;
public static final int RECORDING_ENTRIES_SHA256_FIELD_NUMBER=7;
/**
 * Starts as the shared empty ByteString, which writeTo and getSerializedSize treat as absent and
 * skip.
 */
private ByteString recordingEntriesSha256_=ByteString.EMPTY;
public static final int DATA_COMPLETE_FIELD_NUMBER=8;
private boolean dataComplete_=false;
public static final int EXPECTED_LAPS_FIELD_NUMBER=9;
private int expectedLaps_=0;
public static final int EXPECTED_CROSSINGS_FIELD_NUMBER=10;
private int expectedCrossings_=0;
public static final int DERIVED_ENTRIES_SHA256_FIELD_NUMBER=11;
private ByteString derivedEntriesSha256_=ByteString.EMPTY;
/**
 * A value of -1 means not yet checked, 1 means initialized and 0 means not. This type has no
 * required fields, so only 1 is ever stored.
 */
private byte memoizedIsInitialized=-1;
/**
 * Used by buildPartial. It leaves laps_ and crossings_ unassigned, so buildPartialRepeatedFields
 * must set both before the message is handed out.
 */
private SyncRecordingRequest(GeneratedMessageV3.Builder<?>builder){super(builder);}
/**
 * Used for DEFAULT_INSTANCE and newInstance. The lists start as the immutable empty list, so the
 * getters return an empty list, never null.
 */
private SyncRecordingRequest(){laps_=Collections.emptyList();crossings_=Collections.emptyList();
recordingEntriesSha256_=ByteString.EMPTY;derivedEntriesSha256_=ByteString.EMPTY;}
@Override  @SuppressWarnings({"unused"})
protected Object newInstance(UnusedPrivateParameter unused){return new SyncRecordingRequest();}
public static final Descriptors.Descriptor getDescriptor(){return TelemetryV2Proto.internal_static_telemetry_v2_SyncRecordingRequest_descriptor;}
@Override
protected FieldAccessorTable internalGetFieldAccessorTable(){return TelemetryV2Proto.internal_static_telemetry_v2_SyncRecordingRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(SyncRecordingRequest.class,SyncRecordingRequest.Builder.class);}
/**
 * Presence for the nested message comes from bit 0x1, not from recording_ being non-null, because
 * the getters below swap in the default instance.
 */
@Override  public boolean hasRecording(){return(bitField0_&0x00000001)!=0;}
/**
 * Never returns null: an unset field yields Recording.getDefaultInstance(), so callers must use
 * hasRecording to tell unset from set-to-default.
 */
@Override  public Recording getRecording(){return recording_==null?Recording.getDefaultInstance():recording_;}
@Override  public RecordingOrBuilder getRecordingOrBuilder(){return recording_==null?Recording.getDefaultInstance():recording_;}
@Override  public boolean hasSession(){return(bitField0_&0x00000002)!=0;}
@Override  public SessionMetadata getSession(){return session_==null?SessionMetadata.getDefaultInstance():session_;}
@Override  public SessionMetadataOrBuilder getSessionOrBuilder(){return session_==null?SessionMetadata.getDefaultInstance():session_;}
/**
 * Returns the stored list itself. It is unmodifiable or built by a field builder, so callers
 * cannot change the message through it.
 */
@Override  public List<Lap>getLapsList(){return laps_;}
@Override  public List<?extends LapOrBuilder>getLapsOrBuilderList(){return laps_;}
@Override  public int getLapsCount(){return laps_.size();}
@Override  public Lap getLaps(int index){return laps_.get(index);}
@Override  public LapOrBuilder getLapsOrBuilder(int index){return laps_.get(index);}
@Override  public List<Crossing>getCrossingsList(){return crossings_;}
@Override  public List<?extends CrossingOrBuilder>getCrossingsOrBuilderList(){return crossings_;}
@Override  public int getCrossingsCount(){return crossings_.size();}
@Override  public Crossing getCrossings(int index){return crossings_.get(index);}
@Override  public CrossingOrBuilder getCrossingsOrBuilder(int index){return crossings_.get(index);}
@Override  public long getExpectedTotalRecords(){return expectedTotalRecords_;}
@Override  public long getExpectedEligibleGnssRecords(){return expectedEligibleGnssRecords_;}
@Override  public ByteString getRecordingEntriesSha256(){return recordingEntriesSha256_;}
@Override  public boolean getDataComplete(){return dataComplete_;}
@Override  public int getExpectedLaps(){return expectedLaps_;}
@Override  public int getExpectedCrossings(){return expectedCrossings_;}
@Override  public ByteString getDerivedEntriesSha256(){return derivedEntriesSha256_;}
/**
 * The memo short-circuits repeated checks. With nothing to validate, the first call stores 1 and
 * returns true, and every later call returns true from the cache.
 */
@Override  public final boolean isInitialized(){
byte isInitialized=memoizedIsInitialized;
if(isInitialized==1)return true;if(isInitialized==0)return false;memoizedIsInitialized=1;return true;}
/**
 * Writes fields in ascending field-number order. The nested messages are written only when their
 * presence bit is set. Each list element is written as its own length-delimited record under the
 * same field number. Zero, false and empty scalars are skipped, and unknown fields kept from
 * parsing are appended last so they survive a round trip.
 */
@Override  public void writeTo(CodedOutputStream output)throws IOException{
if(((bitField0_&0x00000001)!=0)){output.writeMessage(1,getRecording());}
if(((bitField0_&0x00000002)!=0)){output.writeMessage(2,getSession());}
for(int i=0;i<laps_.size();i++){output.writeMessage(3,laps_.get(i));}
for(int i=0;i<crossings_.size();i++){output.writeMessage(4,crossings_.get(i));}
// The long is written as an unsigned varint. A negative Java value stands for a count above 2^63-1
// and takes ten bytes on the wire.
if(expectedTotalRecords_!=0L){output.writeUInt64(5,expectedTotalRecords_);}
if(expectedEligibleGnssRecords_!=0L){output.writeUInt64(6,expectedEligibleGnssRecords_);}
if(!recordingEntriesSha256_.isEmpty()){output.writeBytes(7,recordingEntriesSha256_);}
if(dataComplete_){output.writeBool(8,dataComplete_);}
if(expectedLaps_!=0){output.writeUInt32(9,expectedLaps_);}
if(expectedCrossings_!=0){output.writeUInt32(10,expectedCrossings_);}
if(!derivedEntriesSha256_.isEmpty()){output.writeBytes(11,derivedEntriesSha256_);}
getUnknownFields().writeTo(output);
}
/**
 * A memoizedSize of -1 means not yet computed. Caching the result holds because a built message
 * never changes. The sum must match exactly what writeTo emits, field by field, with the same skip
 * conditions.
 */
@Override  public int getSerializedSize(){
int size=memoizedSize;if(size!=-1)return size;size=0;
if(((bitField0_&0x00000001)!=0)){size+=CodedOutputStream.computeMessageSize(1,getRecording());}
if(((bitField0_&0x00000002)!=0)){size+=CodedOutputStream.computeMessageSize(2,getSession());}
for(int i=0;i<laps_.size();i++){size+=CodedOutputStream.computeMessageSize(3,laps_.get(i));}
for(int i=0;i<crossings_.size();i++){size+=CodedOutputStream.computeMessageSize(4,crossings_.get(i));}
if(expectedTotalRecords_!=0L){size+=CodedOutputStream.computeUInt64Size(5,expectedTotalRecords_);}
if(expectedEligibleGnssRecords_!=0L){size+=CodedOutputStream.computeUInt64Size(6,expectedEligibleGnssRecords_);}
if(!recordingEntriesSha256_.isEmpty()){size+=CodedOutputStream.computeBytesSize(7,recordingEntriesSha256_);}
if(dataComplete_){size+=CodedOutputStream.computeBoolSize(8,dataComplete_);}
// Example: expectedLaps_ = 3 costs two bytes, one for the tag (9 << 3 | 0 = 72, under 128) and one
// for the varint value 3.
if(expectedLaps_!=0){size+=CodedOutputStream.computeUInt32Size(9,expectedLaps_);}
if(expectedCrossings_!=0){size+=CodedOutputStream.computeUInt32Size(10,expectedCrossings_);}
if(!derivedEntriesSha256_.isEmpty()){size+=CodedOutputStream.computeBytesSize(11,derivedEntriesSha256_);}
size+=getUnknownFields().getSerializedSize();
memoizedSize=size;return size;}
/**
 * Nested messages are compared only when both sides have them. Lists compare element by element in
 * order. Scalars and bytes compare by value, so an unset field equals one explicitly set to its
 * zero value.
 */
@Override  public boolean equals(final Object obj){
if(obj==this){return true;}
// A different message type falls back to the superclass comparison instead of returning false
// directly.
if(!(obj instanceof SyncRecordingRequest)){return super.equals(obj);}
SyncRecordingRequest other=(SyncRecordingRequest)obj;
if(hasRecording()!=other.hasRecording())return false;
if(hasRecording()){if(!getRecording().equals(other.getRecording()))return false;}
if(hasSession()!=other.hasSession())return false;
if(hasSession()){if(!getSession().equals(other.getSession()))return false;}
if(!getLapsList().equals(other.getLapsList()))return false;
if(!getCrossingsList().equals(other.getCrossingsList()))return false;
if(getExpectedTotalRecords()!=other.getExpectedTotalRecords())return false;
if(getExpectedEligibleGnssRecords()!=other.getExpectedEligibleGnssRecords())return false;
if(!getRecordingEntriesSha256().equals(other.getRecordingEntriesSha256()))return false;
if(getDataComplete()!=other.getDataComplete())return false;
if(getExpectedLaps()!=other.getExpectedLaps())return false;
if(getExpectedCrossings()!=other.getExpectedCrossings())return false;
if(!getDerivedEntriesSha256().equals(other.getDerivedEntriesSha256()))return false;
if(!getUnknownFields().equals(other.getUnknownFields()))return false;
return true;}
/**
 * A memoized value of 0 means not yet computed. A hash that genuinely comes out as 0 is therefore
 * recomputed on every call, which is correct just slower.
 */
@Override  public int hashCode(){
if(memoizedHashCode!=0){return memoizedHashCode;}
// Starts from 41 and mixes in the descriptor's hash, giving 19 * 41 = 779 plus that hash. Each
// included field then adds 37 * hash plus its field number, followed by 53 * hash plus its value's
// hash.
int hash=41;hash=(19*hash)+getDescriptor().hashCode();
if(hasRecording()){hash=(37*hash)+RECORDING_FIELD_NUMBER;hash=(53*hash)+getRecording().hashCode();}
if(hasSession()){hash=(37*hash)+SESSION_FIELD_NUMBER;hash=(53*hash)+getSession().hashCode();}
if(getLapsCount()>0){hash=(37*hash)+LAPS_FIELD_NUMBER;hash=(53*hash)+getLapsList().hashCode();}
if(getCrossingsCount()>0){hash=(37*hash)+CROSSINGS_FIELD_NUMBER;hash=(53*hash)+getCrossingsList().hashCode();}
// Scalar and bytes fields are mixed in even at their zero value, unlike the nested messages and
// lists. This still agrees with equals, which also treats zero as equal to unset.
hash=(37*hash)+EXPECTED_TOTAL_RECORDS_FIELD_NUMBER;hash=(53*hash)+Internal.hashLong(getExpectedTotalRecords());
hash=(37*hash)+EXPECTED_ELIGIBLE_GNSS_RECORDS_FIELD_NUMBER;hash=(53*hash)+Internal.hashLong(getExpectedEligibleGnssRecords());
hash=(37*hash)+RECORDING_ENTRIES_SHA256_FIELD_NUMBER;hash=(53*hash)+getRecordingEntriesSha256().hashCode();
hash=(37*hash)+DATA_COMPLETE_FIELD_NUMBER;hash=(53*hash)+Internal.hashBoolean(getDataComplete());
hash=(37*hash)+EXPECTED_LAPS_FIELD_NUMBER;hash=(53*hash)+getExpectedLaps();
hash=(37*hash)+EXPECTED_CROSSINGS_FIELD_NUMBER;hash=(53*hash)+getExpectedCrossings();
hash=(37*hash)+DERIVED_ENTRIES_SHA256_FIELD_NUMBER;hash=(53*hash)+getDerivedEntriesSha256().hashCode();
hash=(29*hash)+getUnknownFields().hashCode();
memoizedHashCode=hash;return hash;}
/**
 * Each in-memory overload delegates to PARSER and reports malformed bytes as
 * InvalidProtocolBufferException.
 */
public static SyncRecordingRequest parseFrom(ByteBuffer data)throws InvalidProtocolBufferException{return PARSER.parseFrom(data);}
public static SyncRecordingRequest parseFrom(ByteBuffer data,ExtensionRegistryLite extensionRegistry)throws InvalidProtocolBufferException{return PARSER.parseFrom(data,extensionRegistry);}
public static SyncRecordingRequest parseFrom(ByteString data)throws InvalidProtocolBufferException{return PARSER.parseFrom(data);}
public static SyncRecordingRequest parseFrom(ByteString data,ExtensionRegistryLite extensionRegistry)throws InvalidProtocolBufferException{return PARSER.parseFrom(data,extensionRegistry);}
public static SyncRecordingRequest parseFrom(byte[] data)throws InvalidProtocolBufferException{return PARSER.parseFrom(data);}
public static SyncRecordingRequest parseFrom(byte[] data,ExtensionRegistryLite extensionRegistry)throws InvalidProtocolBufferException{return PARSER.parseFrom(data,extensionRegistry);}
/**
 * Stream overloads go through parseWithIOException so that an I/O failure surfaces as IOException
 * rather than as a protocol error.
 */
public static SyncRecordingRequest parseFrom(InputStream input)throws IOException{return GeneratedMessageV3.parseWithIOException(PARSER,input);}
public static SyncRecordingRequest parseFrom(InputStream input,ExtensionRegistryLite extensionRegistry)
throws IOException{return GeneratedMessageV3.parseWithIOException(PARSER,input,extensionRegistry);}
/**
 * Reads a varint length prefix first and then exactly that many bytes, so several messages can be
 * read one after another from one stream.
 */
public static SyncRecordingRequest parseDelimitedFrom(InputStream input)throws IOException{return GeneratedMessageV3.parseDelimitedWithIOException(PARSER,input);}
public static SyncRecordingRequest parseDelimitedFrom(InputStream input,ExtensionRegistryLite extensionRegistry)throws IOException{
return GeneratedMessageV3.parseDelimitedWithIOException(PARSER,input,extensionRegistry);}
public static SyncRecordingRequest parseFrom(CodedInputStream input)throws IOException{return GeneratedMessageV3.parseWithIOException(PARSER,input);}
public static SyncRecordingRequest parseFrom(CodedInputStream input,ExtensionRegistryLite extensionRegistry)
throws IOException{return GeneratedMessageV3.parseWithIOException(PARSER,input,extensionRegistry);}
@Override  public Builder newBuilderForType(){return newBuilder();}
/**
 * Starting from the default instance makes toBuilder return a blank Builder without any merge.
 */
public static Builder newBuilder(){return DEFAULT_INSTANCE.toBuilder();}
public static Builder newBuilder(SyncRecordingRequest prototype){return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);}
/**
 * Skipping mergeFrom for the default instance avoids a pass that would copy nothing. Every other
 * message is merged field by field into a new Builder.
 */
@Override  public Builder toBuilder(){return this==DEFAULT_INSTANCE?new Builder():new Builder().mergeFrom(this);}
/**
 * The parent receives change notifications when this builder is edited as a nested field of
 * another builder.
 */
@Override  protected Builder newBuilderForType(BuilderParent parent){
Builder builder=new Builder(parent);return builder;}
/**
 * The mutable side of the message. Each nested field is kept either as a plain value or, once
 * requested, inside a field builder, never both. bitField0_ records presence, set scalars and
 * which lists the builder owns.
 */
public static final class Builder extends GeneratedMessageV3.Builder<Builder>implements SyncRecordingRequestOrBuilder{
public static final Descriptors.Descriptor getDescriptor(){
return TelemetryV2Proto.internal_static_telemetry_v2_SyncRecordingRequest_descriptor;}
@Override  protected FieldAccessorTable internalGetFieldAccessorTable(){
return TelemetryV2Proto.internal_static_telemetry_v2_SyncRecordingRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(SyncRecordingRequest.class,Builder.class);}
private Builder(){maybeForceBuilderInitialization();}
private Builder(BuilderParent parent){super(parent);maybeForceBuilderInitialization();}
/**
 * When the library flag alwaysUseFieldBuilders is on, all four field builders are made up front,
 * so every access takes the field-builder path from the start.
 */
private void maybeForceBuilderInitialization(){if(SyncRecordingRequest.alwaysUseFieldBuilders){getRecordingFieldBuilder();getSessionFieldBuilder();getLapsFieldBuilder();getCrossingsFieldBuilder();}}
/**
 * Singular field builders are disposed and dropped. Repeated ones are kept but emptied, with laps_
 * or crossings_ set to null, because a live field builder owns the list value.
 */
@Override  public Builder clear(){
super.clear();bitField0_=0;recording_=null;
if(recordingBuilder_!=null){recordingBuilder_.dispose();recordingBuilder_=null;}
session_=null;
if(sessionBuilder_!=null){sessionBuilder_.dispose();sessionBuilder_=null;}
if(lapsBuilder_==null){laps_=Collections.emptyList();}else{laps_=null;lapsBuilder_.clear();}
// Clearing the ownership bit makes the next edit copy the list before writing, so the shared empty
// list is never mutated.
bitField0_=(bitField0_&~0x00000004);
if(crossingsBuilder_==null){crossings_=Collections.emptyList();}else{crossings_=null;crossingsBuilder_.clear();}
bitField0_=(bitField0_&~0x00000008);
expectedTotalRecords_=0L;
expectedEligibleGnssRecords_=0L;
recordingEntriesSha256_=ByteString.EMPTY;
dataComplete_=false;
expectedLaps_=0;
expectedCrossings_=0;
derivedEntriesSha256_=ByteString.EMPTY;
return this;}
@Override  public Descriptors.Descriptor
getDescriptorForType(){return TelemetryV2Proto.internal_static_telemetry_v2_SyncRecordingRequest_descriptor;}
@Override  public SyncRecordingRequest getDefaultInstanceForType(){return SyncRecordingRequest.getDefaultInstance();}
/**
 * Throws only if isInitialized fails, and for this type it never does, so build behaves like
 * buildPartial.
 */
@Override  public SyncRecordingRequest build(){
SyncRecordingRequest result=buildPartial();if(!result.isInitialized()){throw newUninitializedMessageException(result);}
return result;}
/**
 * Lists are handed over first. Singular fields are copied only when some bit is set, because with
 * no bits set the new message's defaults already match.
 */
@Override  public SyncRecordingRequest buildPartial(){
SyncRecordingRequest result=new SyncRecordingRequest(this);
buildPartialRepeatedFields(result);
if(bitField0_!=0){buildPartial0(result);}
onBuilt();
return result;}
/**
 * Without a field builder, the owned ArrayList is wrapped as unmodifiable and its ownership bit is
 * cleared. The next builder edit then copies it in ensureLapsIsMutable, so the message's list
 * never changes after build.
 */
private void buildPartialRepeatedFields(SyncRecordingRequest result){
if(lapsBuilder_==null){
if(((bitField0_&0x00000004)!=0)){laps_=Collections.unmodifiableList(laps_);bitField0_=(bitField0_&~0x00000004);}
result.laps_=laps_;}else{result.laps_=lapsBuilder_.build();}
if(crossingsBuilder_==null){
if(((bitField0_&0x00000008)!=0)){crossings_=Collections.unmodifiableList(crossings_);bitField0_=(bitField0_&~0x00000008);}
result.crossings_=crossings_;}else{result.crossings_=crossingsBuilder_.build();}}
/**
 * Only bits 0x1 and 0x2 are carried into the result. Scalar bits just decide whether a value is
 * copied, and a field left out keeps its initializer default.
 */
private void buildPartial0(SyncRecordingRequest result){int from_bitField0_=bitField0_;int to_bitField0_=0;
// With a field builder present, its build() result is stored. Otherwise the plain value is stored,
// which can be the default instance if only the bit was set.
if(((from_bitField0_&0x00000001)!=0)){result.recording_=recordingBuilder_==null?recording_:recordingBuilder_.build();to_bitField0_|=0x00000001;}
if(((from_bitField0_&0x00000002)!=0)){result.session_=sessionBuilder_==null?session_:sessionBuilder_.build();to_bitField0_|=0x00000002;}
if(((from_bitField0_&0x00000010)!=0)){result.expectedTotalRecords_=expectedTotalRecords_;}
if(((from_bitField0_&0x00000020)!=0)){result.expectedEligibleGnssRecords_=expectedEligibleGnssRecords_;}
if(((from_bitField0_&0x00000040)!=0)){result.recordingEntriesSha256_=recordingEntriesSha256_;}
if(((from_bitField0_&0x00000080)!=0)){result.dataComplete_=dataComplete_;}
if(((from_bitField0_&0x00000100)!=0)){result.expectedLaps_=expectedLaps_;}
if(((from_bitField0_&0x00000200)!=0)){result.expectedCrossings_=expectedCrossings_;}
if(((from_bitField0_&0x00000400)!=0)){result.derivedEntriesSha256_=derivedEntriesSha256_;}
result.bitField0_|=to_bitField0_;}
@Override  public Builder clone(){return super.clone();}
@Override  public Builder setField(
Descriptors.FieldDescriptor field,Object value){return super.setField(field,value);}
@Override  public Builder clearField(Descriptors.FieldDescriptor field){return super.clearField(field);}
@Override  public Builder clearOneof(Descriptors.OneofDescriptor oneof){return super.clearOneof(oneof);}
@Override  public Builder setRepeatedField(
Descriptors.FieldDescriptor field,int index,Object value){
return super.setRepeatedField(field,index,value);}
@Override  public Builder addRepeatedField(Descriptors.FieldDescriptor field,Object value){return super.addRepeatedField(field,value);}
/**
 * Another SyncRecordingRequest takes the typed merge. Any other Message goes to the reflective
 * merge in the superclass.
 */
@Override  public Builder mergeFrom(Message other){if(other instanceof SyncRecordingRequest){return mergeFrom((SyncRecordingRequest)other);}else{super.mergeFrom(other);return this;}}
/**
 * Nested messages merge recursively, lists are appended in order, and scalars and bytes overwrite
 * only when other's value is non-zero or non-empty. A zero in other therefore never clears a value
 * already set here. Unknown fields are merged as well.
 */
public Builder mergeFrom(SyncRecordingRequest other){
// Merging the default instance changes nothing, so it returns at once without notifying the
// parent.
if(other==SyncRecordingRequest.getDefaultInstance())return this;
if(other.hasRecording()){mergeRecording(other.getRecording());}
if(other.hasSession()){mergeSession(other.getSession());}
// If this builder's list is empty, it adopts other's list by reference and clears the ownership
// bit, so a later edit copies it first. Otherwise it copies into an owned list and appends.
// Example: two laps here merged with three from other gives five, in that order.
if(lapsBuilder_==null){if(!other.laps_.isEmpty()){if(laps_.isEmpty()){laps_=other.laps_;bitField0_=(bitField0_&~0x00000004);}else{ensureLapsIsMutable();laps_.addAll(other.laps_);}onChanged();}}else{if(!other.laps_.isEmpty()){if(lapsBuilder_.isEmpty()){lapsBuilder_.dispose();lapsBuilder_=null;laps_=other.laps_;bitField0_=(bitField0_&~0x00000004);lapsBuilder_=SyncRecordingRequest.alwaysUseFieldBuilders?getLapsFieldBuilder():null;}else{lapsBuilder_.addAllMessages(other.laps_);}}}
if(crossingsBuilder_==null){if(!other.crossings_.isEmpty()){if(crossings_.isEmpty()){crossings_=other.crossings_;bitField0_=(bitField0_&~0x00000008);}else{ensureCrossingsIsMutable();crossings_.addAll(other.crossings_);}onChanged();}}else{if(!other.crossings_.isEmpty()){if(crossingsBuilder_.isEmpty()){crossingsBuilder_.dispose();crossingsBuilder_=null;crossings_=other.crossings_;bitField0_=(bitField0_&~0x00000008);crossingsBuilder_=SyncRecordingRequest.alwaysUseFieldBuilders?getCrossingsFieldBuilder():null;}else{crossingsBuilder_.addAllMessages(other.crossings_);}}}
if(other.getExpectedTotalRecords()!=0L){setExpectedTotalRecords(other.getExpectedTotalRecords());}
if(other.getExpectedEligibleGnssRecords()!=0L){setExpectedEligibleGnssRecords(other.getExpectedEligibleGnssRecords());}
// Bytes are copied whenever other holds a ByteString other than the shared EMPTY instance.
if(other.getRecordingEntriesSha256()!=ByteString.EMPTY){setRecordingEntriesSha256(other.getRecordingEntriesSha256());}
if(other.getDataComplete()!=false){setDataComplete(other.getDataComplete());}
if(other.getExpectedLaps()!=0){setExpectedLaps(other.getExpectedLaps());}
if(other.getExpectedCrossings()!=0){setExpectedCrossings(other.getExpectedCrossings());}
if(other.getDerivedEntriesSha256()!=ByteString.EMPTY){setDerivedEntriesSha256(other.getDerivedEntriesSha256());}
this.mergeUnknownFields(other.getUnknownFields());onChanged();return this;}
/**
 * There are no required fields, so any builder state can be built.
 */
@Override  public final boolean isInitialized(){
return true;}
/**
 * Reads tags until readTag returns 0 at end of input, or until an unknown tag cannot be kept. Each
 * known tag encodes its field number shifted left by three, ORed with the wire type.
 */
@Override  public Builder mergeFrom(
CodedInputStream input,ExtensionRegistryLite extensionRegistry)throws IOException{
// A null registry is rejected up front instead of failing later inside a nested readMessage.
if(extensionRegistry==null){throw new NullPointerException();}
try{boolean done=false;while(!done){int tag=input.readTag();switch(tag){
// Tag 10 is 1 << 3 | 2, meaning field 1 as length-delimited. The value is merged into the field
// builder, so a second occurrence of field 1 merges into the first instead of replacing it.
case 0:done=true;break;case 10:{
input.readMessage(getRecordingFieldBuilder().getBuilder(),extensionRegistry);
bitField0_|=0x00000001;break;}case 18:{
input.readMessage(getSessionFieldBuilder().getBuilder(),extensionRegistry);
bitField0_|=0x00000002;break;}case 26:{
// Tag 26 is field 3, length-delimited. Each occurrence appends one Lap, parsed on its own and then
// added through whichever list path is active.
Lap m=input.readMessage(Lap.parser(),extensionRegistry);
if(lapsBuilder_==null){ensureLapsIsMutable();laps_.add(m);}else{lapsBuilder_.addMessage(m);}
break;}case 34:{
Crossing m=input.readMessage(Crossing.parser(),extensionRegistry);
if(crossingsBuilder_==null){ensureCrossingsIsMutable();crossings_.add(m);}else{crossingsBuilder_.addMessage(m);}
break;}case 40:{
// Tag 40 is 5 << 3 | 0, a varint. For these scalar tags a repeated occurrence overwrites, so the
// last value read wins.
expectedTotalRecords_=input.readUInt64();bitField0_|=0x00000010;break;}case 48:{
expectedEligibleGnssRecords_=input.readUInt64();bitField0_|=0x00000020;break;}case 58:{
// Tag 58 is field 7, length-delimited. The bytes are stored as read, and no length check is made
// here.
recordingEntriesSha256_=input.readBytes();bitField0_|=0x00000040;break;}case 64:{
dataComplete_=input.readBool();bitField0_|=0x00000080;break;}case 72:{
expectedLaps_=input.readUInt32();bitField0_|=0x00000100;break;}case 80:{
expectedCrossings_=input.readUInt32();bitField0_|=0x00000200;break;}case 90:{
// Unrecognized tags are kept in the unknown-field set. A false return, as for an end-group tag,
// stops the loop.
derivedEntriesSha256_=input.readBytes();bitField0_|=0x00000400;break;}default:{if(!super.parseUnknownField(input,extensionRegistry,tag)){
// onChanged runs in finally, so the parent hears about fields already merged even when parsing
// fails partway.
done=true;}break;}}}}catch(InvalidProtocolBufferException e){throw e.unwrapIOException();}finally{onChanged();}return this;}
/**
 * Bits 0x1 and 0x2 mark the nested messages as present. Bits 0x4 and 0x8 mark laps_ and crossings_
 * as ArrayLists owned by this builder. Bits 0x10 through 0x400 mark fields 5 to 11 as set.
 */
private int bitField0_;
private Recording recording_;
/**
 * Once created, this builder holds the recording value and recording_ stays null. Every accessor
 * checks recordingBuilder_ first for that reason.
 */
private SingleFieldBuilderV3<Recording,Recording.Builder,RecordingOrBuilder>recordingBuilder_;
public boolean hasRecording(){return((bitField0_&0x00000001)!=0);}
public Recording getRecording(){
if(recordingBuilder_==null){
return recording_==null?Recording.getDefaultInstance():recording_;}else{return recordingBuilder_.getMessage();}}
/**
 * The null check guards only the plain-value path. On the field-builder path the null goes to
 * setMessage.
 */
public Builder setRecording(Recording value){
if(recordingBuilder_==null){if(value==null){throw new NullPointerException();}
recording_=value;}else{recordingBuilder_.setMessage(value);}
bitField0_|=0x00000001;onChanged();return this;}
/**
 * The given builder is built immediately, so later edits to it are not reflected here.
 */
public Builder setRecording(Recording.Builder builderForValue){
if(recordingBuilder_==null){recording_=builderForValue.build();}else{
recordingBuilder_.setMessage(builderForValue.build());}
bitField0_|=0x00000001;onChanged();return this;}
/**
 * If a non-default value is already present, the new one is merged into it field by field.
 * Otherwise it simply replaces recording_. Example: an unset field merged with value A ends
 * holding A itself.
 */
public Builder mergeRecording(Recording value){
if(recordingBuilder_==null){if(((bitField0_&0x00000001)!=0)&&recording_!=null&&recording_!=Recording.getDefaultInstance()){getRecordingBuilder().mergeFrom(value);}else{recording_=value;}}else{recordingBuilder_.mergeFrom(value);}
if(recording_!=null){bitField0_|=0x00000001;onChanged();}return this;}
/**
 * Clearing the bit makes hasRecording false. Disposing the field builder returns the field to the
 * plain-value path.
 */
public Builder clearRecording(){bitField0_=(bitField0_&~0x00000001);
recording_=null;
if(recordingBuilder_!=null){recordingBuilder_.dispose();recordingBuilder_=null;}
onChanged();return this;}
/**
 * Sets the presence bit right away, so the recording counts as present even if the returned
 * builder is never edited.
 */
public Recording.Builder getRecordingBuilder(){
bitField0_|=0x00000001;onChanged();return getRecordingFieldBuilder().getBuilder();}
public RecordingOrBuilder getRecordingOrBuilder(){
if(recordingBuilder_!=null){return recordingBuilder_.getMessageOrBuilder();}else{
return recording_==null?Recording.getDefaultInstance():recording_;}}
/**
 * Moves the current value, or the default instance, into a new SingleFieldBuilderV3 and nulls
 * recording_, upholding the one-holder rule.
 */
private SingleFieldBuilderV3<Recording,Recording.Builder,RecordingOrBuilder>
getRecordingFieldBuilder(){if(recordingBuilder_==null){
recordingBuilder_=new SingleFieldBuilderV3<>(getRecording(),getParentForChildren(),isClean());
recording_=null;}return recordingBuilder_;}
/**
 * Session follows the same rules as recording, using presence bit 0x2 and the sessionBuilder_
 * field builder.
 */
private SessionMetadata session_;
private SingleFieldBuilderV3<SessionMetadata,SessionMetadata.Builder,SessionMetadataOrBuilder>sessionBuilder_;
public boolean hasSession(){return((bitField0_&0x00000002)!=0);}
public SessionMetadata getSession(){
if(sessionBuilder_==null){
return session_==null?SessionMetadata.getDefaultInstance():session_;}else{return sessionBuilder_.getMessage();}}
public Builder setSession(SessionMetadata value){
if(sessionBuilder_==null){if(value==null){throw new NullPointerException();}
session_=value;}else{sessionBuilder_.setMessage(value);}
bitField0_|=0x00000002;onChanged();return this;}
public Builder setSession(SessionMetadata.Builder builderForValue){
if(sessionBuilder_==null){session_=builderForValue.build();}else{
sessionBuilder_.setMessage(builderForValue.build());}
bitField0_|=0x00000002;onChanged();return this;}
/**
 * Merges into an existing non-default session, or else stores the given value directly, exactly as
 * mergeRecording does.
 */
public Builder mergeSession(SessionMetadata value){
if(sessionBuilder_==null){if(((bitField0_&0x00000002)!=0)&&session_!=null&&session_!=SessionMetadata.getDefaultInstance()){getSessionBuilder().mergeFrom(value);}else{session_=value;}}else{sessionBuilder_.mergeFrom(value);}
if(session_!=null){bitField0_|=0x00000002;onChanged();}return this;}
public Builder clearSession(){bitField0_=(bitField0_&~0x00000002);
session_=null;
if(sessionBuilder_!=null){sessionBuilder_.dispose();sessionBuilder_=null;}
onChanged();return this;}
public SessionMetadata.Builder getSessionBuilder(){
bitField0_|=0x00000002;onChanged();return getSessionFieldBuilder().getBuilder();}
public SessionMetadataOrBuilder getSessionOrBuilder(){
if(sessionBuilder_!=null){return sessionBuilder_.getMessageOrBuilder();}else{
return session_==null?SessionMetadata.getDefaultInstance():session_;}}
private SingleFieldBuilderV3<SessionMetadata,SessionMetadata.Builder,SessionMetadataOrBuilder>
getSessionFieldBuilder(){if(sessionBuilder_==null){
sessionBuilder_=new SingleFieldBuilderV3<>(getSession(),getParentForChildren(),isClean());
session_=null;}return sessionBuilder_;}
/**
 * Starts as the shared immutable empty list. Ownership bit 0x4 stays clear until
 * ensureLapsIsMutable copies the list.
 */
private List<Lap>laps_=Collections.emptyList();
/**
 * Copy-on-write: the first edit after adopting a list copies it into a new ArrayList and sets 0x4,
 * and later edits reuse that copy. Example: after merging an empty builder with another message's
 * three laps, addLaps copies those three before adding a fourth.
 */
private void ensureLapsIsMutable(){
if(!((bitField0_&0x00000004)!=0)){laps_=new ArrayList<Lap>(laps_);bitField0_|=0x00000004;}}
private RepeatedFieldBuilderV3<Lap,Lap.Builder,LapOrBuilder>lapsBuilder_;
public List<Lap>getLapsList(){
// Hands out a read-only view, so callers must go through the Builder methods to change laps.
if(lapsBuilder_==null){return Collections.unmodifiableList(laps_);}else{return lapsBuilder_.getMessageList();}}
public int getLapsCount(){
if(lapsBuilder_==null){return laps_.size();}else{return lapsBuilder_.getCount();}}
public Lap getLaps(int index){
if(lapsBuilder_==null){return laps_.get(index);}else{return lapsBuilder_.getMessage(index);}}
/**
 * An index outside 0 to size-1 throws IndexOutOfBoundsException from the underlying list or field
 * builder.
 */
public Builder setLaps(
int index,Lap value){
if(lapsBuilder_==null){if(value==null){throw new NullPointerException();}
ensureLapsIsMutable();laps_.set(index,value);onChanged();}else{lapsBuilder_.setMessage(index,value);}
return this;}
public Builder setLaps(
int index,Lap.Builder builderForValue){
if(lapsBuilder_==null){ensureLapsIsMutable();laps_.set(index,builderForValue.build());onChanged();}else{
lapsBuilder_.setMessage(index,builderForValue.build());}
return this;}
public Builder addLaps(Lap value){
if(lapsBuilder_==null){if(value==null){throw new NullPointerException();}
ensureLapsIsMutable();laps_.add(value);onChanged();}else{lapsBuilder_.addMessage(value);}
return this;}
public Builder addLaps(
int index,Lap value){
if(lapsBuilder_==null){if(value==null){throw new NullPointerException();}
ensureLapsIsMutable();laps_.add(index,value);onChanged();}else{lapsBuilder_.addMessage(index,value);}
return this;}
public Builder addLaps(
Lap.Builder builderForValue){
if(lapsBuilder_==null){ensureLapsIsMutable();laps_.add(builderForValue.build());onChanged();}else{
lapsBuilder_.addMessage(builderForValue.build());}
return this;}
public Builder addLaps(
int index,Lap.Builder builderForValue){
if(lapsBuilder_==null){ensureLapsIsMutable();laps_.add(index,builderForValue.build());onChanged();}else{
lapsBuilder_.addMessage(index,builderForValue.build());}
return this;}
/**
 * Makes sure the list is owned before appending every value in iteration order.
 */
public Builder addAllLaps(
Iterable<?extends Lap>values){
if(lapsBuilder_==null){ensureLapsIsMutable();
AbstractMessageLite.Builder.addAll(values,laps_);onChanged();}else{lapsBuilder_.addAllMessages(values);}
return this;}
/**
 * Without a field builder this goes back to the shared empty list and drops ownership. With one,
 * the field builder is emptied but kept.
 */
public Builder clearLaps(){
if(lapsBuilder_==null){laps_=Collections.emptyList();bitField0_=(bitField0_&~0x00000004);onChanged();}else{lapsBuilder_.clear();}
return this;}
public Builder removeLaps(int index){
if(lapsBuilder_==null){ensureLapsIsMutable();laps_.remove(index);onChanged();}else{lapsBuilder_.remove(index);}
return this;}
/**
 * Creating the field builder here switches all later lap access onto the lapsBuilder_ path for the
 * rest of this builder's life.
 */
public Lap.Builder getLapsBuilder(
int index){return getLapsFieldBuilder().getBuilder(index);}
public LapOrBuilder getLapsOrBuilder(
int index){
if(lapsBuilder_==null){return laps_.get(index);}else{return lapsBuilder_.getMessageOrBuilder(index);}}
public List<?extends LapOrBuilder>
getLapsOrBuilderList(){
if(lapsBuilder_!=null){return lapsBuilder_.getMessageOrBuilderList();}else{
return Collections.unmodifiableList(laps_);}}
/**
 * Appends a default Lap and returns its builder. Edits to that builder show up in the list when
 * the message is built.
 */
public Lap.Builder addLapsBuilder(){
return getLapsFieldBuilder().addBuilder(
Lap.getDefaultInstance());}
public Lap.Builder addLapsBuilder(
int index){return getLapsFieldBuilder().addBuilder(
index,Lap.getDefaultInstance());}
public List<Lap.Builder>
getLapsBuilderList(){
return getLapsFieldBuilder().getBuilderList();}
/**
 * Passes the list together with whether this builder owns it, so the field builder knows whether
 * it can modify it in place. laps_ is then nulled because the field builder holds the value.
 */
private RepeatedFieldBuilderV3<Lap,Lap.Builder,LapOrBuilder>
getLapsFieldBuilder(){if(lapsBuilder_==null){
lapsBuilder_=new RepeatedFieldBuilderV3<>(laps_,((bitField0_&0x00000004)!=0),getParentForChildren(),isClean());
laps_=null;}return lapsBuilder_;}
/**
 * Crossings follow the same rules as laps, using ownership bit 0x8 and crossingsBuilder_.
 */
private List<Crossing>crossings_=Collections.emptyList();
/**
 * Copies the current crossings into a new ArrayList on the first edit and sets 0x8, so an adopted
 * or shared list is never written to.
 */
private void ensureCrossingsIsMutable(){
if(!((bitField0_&0x00000008)!=0)){crossings_=new ArrayList<Crossing>(crossings_);bitField0_|=0x00000008;}}
private RepeatedFieldBuilderV3<Crossing,Crossing.Builder,CrossingOrBuilder>crossingsBuilder_;
public List<Crossing>getCrossingsList(){
if(crossingsBuilder_==null){return Collections.unmodifiableList(crossings_);}else{return crossingsBuilder_.getMessageList();}}
public int getCrossingsCount(){
if(crossingsBuilder_==null){return crossings_.size();}else{return crossingsBuilder_.getCount();}}
public Crossing getCrossings(int index){
if(crossingsBuilder_==null){return crossings_.get(index);}else{return crossingsBuilder_.getMessage(index);}}
public Builder setCrossings(
int index,Crossing value){
if(crossingsBuilder_==null){if(value==null){throw new NullPointerException();}
ensureCrossingsIsMutable();crossings_.set(index,value);onChanged();}else{crossingsBuilder_.setMessage(index,value);}
return this;}
public Builder setCrossings(
int index,Crossing.Builder builderForValue){
if(crossingsBuilder_==null){ensureCrossingsIsMutable();crossings_.set(index,builderForValue.build());onChanged();}else{
crossingsBuilder_.setMessage(index,builderForValue.build());}
return this;}
public Builder addCrossings(Crossing value){
if(crossingsBuilder_==null){if(value==null){throw new NullPointerException();}
ensureCrossingsIsMutable();crossings_.add(value);onChanged();}else{crossingsBuilder_.addMessage(value);}
return this;}
public Builder addCrossings(
int index,Crossing value){
if(crossingsBuilder_==null){if(value==null){throw new NullPointerException();}
ensureCrossingsIsMutable();crossings_.add(index,value);onChanged();}else{crossingsBuilder_.addMessage(index,value);}
return this;}
public Builder addCrossings(
Crossing.Builder builderForValue){
if(crossingsBuilder_==null){ensureCrossingsIsMutable();crossings_.add(builderForValue.build());onChanged();}else{
crossingsBuilder_.addMessage(builderForValue.build());}
return this;}
public Builder addCrossings(
int index,Crossing.Builder builderForValue){
if(crossingsBuilder_==null){ensureCrossingsIsMutable();crossings_.add(index,builderForValue.build());onChanged();}else{
crossingsBuilder_.addMessage(index,builderForValue.build());}
return this;}
public Builder addAllCrossings(
Iterable<?extends Crossing>values){
if(crossingsBuilder_==null){ensureCrossingsIsMutable();
AbstractMessageLite.Builder.addAll(values,crossings_);onChanged();}else{crossingsBuilder_.addAllMessages(values);}
return this;}
public Builder clearCrossings(){
if(crossingsBuilder_==null){crossings_=Collections.emptyList();bitField0_=(bitField0_&~0x00000008);onChanged();}else{crossingsBuilder_.clear();}
return this;}
public Builder removeCrossings(int index){
if(crossingsBuilder_==null){ensureCrossingsIsMutable();crossings_.remove(index);onChanged();}else{crossingsBuilder_.remove(index);}
return this;}
public Crossing.Builder getCrossingsBuilder(
int index){return getCrossingsFieldBuilder().getBuilder(index);}
public CrossingOrBuilder getCrossingsOrBuilder(
int index){
if(crossingsBuilder_==null){return crossings_.get(index);}else{return crossingsBuilder_.getMessageOrBuilder(index);}}
public List<?extends CrossingOrBuilder>
getCrossingsOrBuilderList(){
if(crossingsBuilder_!=null){return crossingsBuilder_.getMessageOrBuilderList();}else{
return Collections.unmodifiableList(crossings_);}}
public Crossing.Builder addCrossingsBuilder(){
return getCrossingsFieldBuilder().addBuilder(
Crossing.getDefaultInstance());}
public Crossing.Builder addCrossingsBuilder(
int index){return getCrossingsFieldBuilder().addBuilder(
index,Crossing.getDefaultInstance());}
public List<Crossing.Builder>
getCrossingsBuilderList(){
return getCrossingsFieldBuilder().getBuilderList();}
/**
 * Moves crossings_ and its ownership flag into the field builder and nulls crossings_, mirroring
 * getLapsFieldBuilder.
 */
private RepeatedFieldBuilderV3<Crossing,Crossing.Builder,CrossingOrBuilder>
getCrossingsFieldBuilder(){if(crossingsBuilder_==null){
crossingsBuilder_=new RepeatedFieldBuilderV3<>(crossings_,((bitField0_&0x00000008)!=0),getParentForChildren(),isClean());
crossings_=null;}return crossingsBuilder_;}
/**
 * The setter marks bit 0x10 even for 0. The bit only controls copying in buildPartial0, and
 * writeTo still skips a zero.
 */
private long expectedTotalRecords_;
public long getExpectedTotalRecords(){return expectedTotalRecords_;}
/**
 * Stores any long. Negative values stand for unsigned counts above 2^63-1 once serialized as
 * uint64.
 */
public Builder setExpectedTotalRecords(long value){
expectedTotalRecords_=value;bitField0_|=0x00000010;onChanged();return this;}
public Builder clearExpectedTotalRecords(){bitField0_=(bitField0_&~0x00000010);expectedTotalRecords_=0L;onChanged();return this;}
private long expectedEligibleGnssRecords_;
public long getExpectedEligibleGnssRecords(){return expectedEligibleGnssRecords_;}
public Builder setExpectedEligibleGnssRecords(long value){
expectedEligibleGnssRecords_=value;bitField0_|=0x00000020;onChanged();return this;}
public Builder clearExpectedEligibleGnssRecords(){bitField0_=(bitField0_&~0x00000020);expectedEligibleGnssRecords_=0L;onChanged();return this;}
private ByteString recordingEntriesSha256_=ByteString.EMPTY;
public ByteString getRecordingEntriesSha256(){return recordingEntriesSha256_;}
/**
 * Null is rejected. A zero-length value is accepted but then serialized as absent.
 */
public Builder setRecordingEntriesSha256(ByteString value){
if(value==null){throw new NullPointerException();}recordingEntriesSha256_=value;bitField0_|=0x00000040;onChanged();return this;}
/**
 * Resets to the default instance's value, the empty ByteString, and clears bit 0x40.
 */
public Builder clearRecordingEntriesSha256(){bitField0_=(bitField0_&~0x00000040);recordingEntriesSha256_=getDefaultInstance().getRecordingEntriesSha256();onChanged();return this;}
private boolean dataComplete_;
public boolean getDataComplete(){return dataComplete_;}
public Builder setDataComplete(boolean value){
dataComplete_=value;bitField0_|=0x00000080;onChanged();return this;}
public Builder clearDataComplete(){bitField0_=(bitField0_&~0x00000080);dataComplete_=false;onChanged();return this;}
private int expectedLaps_;
public int getExpectedLaps(){return expectedLaps_;}
/**
 * Held as a Java int for an unsigned 32-bit field. Negative values stand for counts above 2^31-1
 * on the wire.
 */
public Builder setExpectedLaps(int value){
expectedLaps_=value;bitField0_|=0x00000100;onChanged();return this;}
public Builder clearExpectedLaps(){bitField0_=(bitField0_&~0x00000100);expectedLaps_=0;onChanged();return this;}
private int expectedCrossings_;
public int getExpectedCrossings(){return expectedCrossings_;}
public Builder setExpectedCrossings(int value){
expectedCrossings_=value;bitField0_|=0x00000200;onChanged();return this;}
public Builder clearExpectedCrossings(){bitField0_=(bitField0_&~0x00000200);expectedCrossings_=0;onChanged();return this;}
private ByteString derivedEntriesSha256_=ByteString.EMPTY;
public ByteString getDerivedEntriesSha256(){return derivedEntriesSha256_;}
/**
 * Null is rejected. The ByteString is stored by reference, which holds up because ByteString
 * values cannot be changed.
 */
public Builder setDerivedEntriesSha256(ByteString value){
if(value==null){throw new NullPointerException();}derivedEntriesSha256_=value;bitField0_|=0x00000400;onChanged();return this;}
public Builder clearDerivedEntriesSha256(){bitField0_=(bitField0_&~0x00000400);derivedEntriesSha256_=getDefaultInstance().getDerivedEntriesSha256();onChanged();return this;}
@Override  public final Builder setUnknownFields(
final UnknownFieldSet unknownFields){
return super.setUnknownFields(unknownFields);}
@Override  public final Builder mergeUnknownFields(
final UnknownFieldSet unknownFields){
return super.mergeUnknownFields(unknownFields);}}
/**
 * Built once by the no-arg constructor. It serves as the template for newBuilder and as the
 * shortcut checked by mergeFrom and toBuilder.
 */
private static final SyncRecordingRequest DEFAULT_INSTANCE;
static{DEFAULT_INSTANCE=new SyncRecordingRequest();}
public static SyncRecordingRequest getDefaultInstance(){return DEFAULT_INSTANCE;}
/**
 * Parses into a fresh Builder. On any failure the exception carries the partially built message so
 * callers can inspect what was read.
 */
private static final Parser<SyncRecordingRequest>PARSER=new AbstractParser<SyncRecordingRequest>(){
@Override  public SyncRecordingRequest parsePartialFrom(
CodedInputStream input,ExtensionRegistryLite extensionRegistry)
throws InvalidProtocolBufferException{Builder builder=newBuilder();try{builder.mergeFrom(input,extensionRegistry);}catch(InvalidProtocolBufferException e){throw e.setUnfinishedMessage(builder.buildPartial());}catch(UninitializedMessageException e){throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());}catch(IOException e){throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());}
// Returns buildPartial without an initialization check, which loses nothing here because
// isInitialized is always true.
return builder.buildPartial();}};
public static Parser<SyncRecordingRequest>parser(){return PARSER;}
@Override  public Parser<SyncRecordingRequest>getParserForType(){return PARSER;}
@Override  public SyncRecordingRequest getDefaultInstanceForType(){return DEFAULT_INSTANCE;}}
