/*
 * Holds a list of GetRecordingResponse entries (field 1), a string nextCursor (field 2) and a
 * boolean ownedOnly (field 3) as an immutable protocol buffer message. Instances other than the
 * default come from the nested Builder, either through its setters or through PARSER, which feeds
 * wire bytes into Builder.mergeFrom and then calls buildPartial. buildPartial gives the builder's
 * list to the message and marks it shared, so a later builder edit copies the list first and never
 * changes a message already built. writeTo and getSerializedSize must emit and measure the same
 * fields, and both leave out an empty cursor and a false flag.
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
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListRecordingsResponse extends GeneratedMessageV3 implements ListRecordingsResponseOrBuilder {
   private static final long serialVersionUID = 0L;
   public static final int RECORDINGS_FIELD_NUMBER = 1;
   /**
    * Never mutated after construction: it is either the shared empty list or a list frozen by the
    * builder, and the getters below hand it out directly without copying.
    */
   private List<GetRecordingResponse> recordings_;
   public static final int NEXT_CURSOR_FIELD_NUMBER = 2;
   /**
    * Holds either a String or a UTF-8 ByteString; the two cursor getters convert lazily and store
    * the converted form back here, and volatile makes that swap visible across threads.
    */
   private volatile Object nextCursor_ = "";
   public static final int OWNED_ONLY_FIELD_NUMBER = 3;
   private boolean ownedOnly_;
   /**
    * -1 means not yet computed, 1 means true and 0 means false; isInitialized fills it in on first
    * use.
    */
   private byte memoizedIsInitialized;
   private static final ListRecordingsResponse DEFAULT_INSTANCE = new ListRecordingsResponse();
   /**
    * Parses by merging into a fresh builder; on any failure the partly read message is attached to
    * the thrown InvalidProtocolBufferException so callers can see what was decoded before the
    * error.
    */
   private static final Parser<ListRecordingsResponse> PARSER = new AbstractParser<ListRecordingsResponse>() {
      public ListRecordingsResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         ListRecordingsResponse.Builder builder = ListRecordingsResponse.newBuilder();

         try {
            builder.mergeFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
         } catch (UninitializedMessageException e) {
            // Missing required fields in nested messages are reported as the same exception type
            // as malformed input.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
         } catch (IOException e) {
            // Plain I/O errors are wrapped as well, so every failure leaves this method as
            // InvalidProtocolBufferException.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
         }

         // Uses buildPartial, not build, so the initialization check is left to the caller of the
         // parser.
         return builder.buildPartial();
      }
   };

   /**
    * Used by Builder.buildPartial; the builder assigns the fields on the result afterwards, and
    * any scalar it skips keeps its initializer value.
    */
   private ListRecordingsResponse(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   /**
    * Builds the default state: empty list, empty cursor, false flag.
    */
   private ListRecordingsResponse() {
      this.memoizedIsInitialized = -1;
      this.recordings_ = Collections.emptyList();
      this.nextCursor_ = "";
   }

   /**
    * Returns a blank instance with the same defaults as DEFAULT_INSTANCE.
    */
   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ListRecordingsResponse();
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return TelemetryV2Proto.internal_static_telemetry_v2_ListRecordingsResponse_descriptor;
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return TelemetryV2Proto.internal_static_telemetry_v2_ListRecordingsResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(ListRecordingsResponse.class, ListRecordingsResponse.Builder.class);
   }

   /**
    * Returns the stored list itself without copying, so callers share it with this message.
    */
   public List<GetRecordingResponse> getRecordingsList() {
      return this.recordings_;
   }

   public List<? extends GetRecordingResponseOrBuilder> getRecordingsOrBuilderList() {
      return this.recordings_;
   }

   public int getRecordingsCount() {
      return this.recordings_.size();
   }

   public GetRecordingResponse getRecordings(int index) {
      return this.recordings_.get(index);
   }

   public GetRecordingResponseOrBuilder getRecordingsOrBuilder(int index) {
      return this.recordings_.get(index);
   }

   /**
    * A ByteString here comes from Builder.setNextCursorBytes or an earlier getNextCursorBytes
    * call; it is decoded once and the String cached, so later calls skip the decoding.
    */
   public String getNextCursor() {
      Object ref = this.nextCursor_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.nextCursor_ = s;
         return s;
      }
   }

   /**
    * Mirror of getNextCursor: encodes once and caches the ByteString. The field flips between
    * forms as the two getters alternate, with no change in value.
    */
   public ByteString getNextCursorBytes() {
      Object ref = this.nextCursor_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.nextCursor_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean getOwnedOnly() {
      return this.ownedOnly_;
   }

   /**
    * There are no required fields to check, so an unset state resolves to true and is memoized.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Writes fields in number order: each recording as a length-delimited entry under field 1, then
    * the cursor only if non-empty, then the flag only if true, then any unknown fields kept from
    * parsing. Default values are omitted, so a message with no fields set and no unknown fields
    * writes zero bytes.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      for(int i = 0; i < this.recordings_.size(); ++i) {
         output.writeMessage(1, this.recordings_.get(i));
      }

      if (!GeneratedMessageV3.isStringEmpty(this.nextCursor_)) {
         GeneratedMessageV3.writeString(output, 2, this.nextCursor_);
      }

      if (this.ownedOnly_) {
         output.writeBool(3, this.ownedOnly_);
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * Must count exactly the bytes writeTo emits, using the same skip rules; the result is cached
    * in memoizedSize (-1 until computed), which works because the message never changes. Example:
    * no recordings, cursor "ab" and flag true gives 4 bytes for the cursor (tag, length, two
    * bytes) plus 2 for the flag (tag, value), 6 in total.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;

         for(int i = 0; i < this.recordings_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(1, this.recordings_.get(i));
         }

         if (!GeneratedMessageV3.isStringEmpty(this.nextCursor_)) {
            size += GeneratedMessageV3.computeStringSize(2, this.nextCursor_);
         }

         if (this.ownedOnly_) {
            size += CodedOutputStream.computeBoolSize(3, this.ownedOnly_);
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares field by field by value; getNextCursor decodes both sides, so a String cursor equals
    * the same text held as bytes. Objects of other types fall back to the superclass comparison.
    */
   public boolean equals(final Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof ListRecordingsResponse)) {
         return super.equals(obj);
      } else {
         ListRecordingsResponse other = (ListRecordingsResponse)obj;
         if (!this.getRecordingsList().equals(other.getRecordingsList())) {
            return false;
         } else if (!this.getNextCursor().equals(other.getNextCursor())) {
            return false;
         } else if (this.getOwnedOnly() != other.getOwnedOnly()) {
            return false;
         } else {
            return this.getUnknownFields().equals(other.getUnknownFields());
         }
      }
   }

   /**
    * Caches in memoizedHashCode with 0 meaning not yet computed, so a hash that works out to 0 is
    * recomputed each call but stays correct. Recordings are mixed in only when present, while
    * cursor and flag always are, so equal messages hash alike.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         if (this.getRecordingsCount() > 0) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getRecordingsList().hashCode();
         }

         hash = 37 * hash + 2;
         hash = 53 * hash + this.getNextCursor().hashCode();
         hash = 37 * hash + 3;
         hash = 53 * hash + Internal.hashBoolean(this.getOwnedOnly());
         hash = 29 * hash + this.getUnknownFields().hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Each byte-source overload hands straight to PARSER; the stream forms below go through
    * parseWithIOException and declare plain IOException instead.
    */
   public static ListRecordingsResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static ListRecordingsResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static ListRecordingsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static ListRecordingsResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static ListRecordingsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static ListRecordingsResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static ListRecordingsResponse parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static ListRecordingsResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first, then exactly that many bytes as one message, so several
    * messages can follow one another on a single stream.
    */
   public static ListRecordingsResponse parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static ListRecordingsResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static ListRecordingsResponse parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static ListRecordingsResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Builders start from the default instance, which toBuilder turns into a fresh empty Builder.
    */
   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Copies prototype's non-default fields into a new builder; the recordings list is shared with
    * prototype until the builder first modifies it.
    */
   public static Builder newBuilder(ListRecordingsResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * Skips the merge for the default instance because it holds nothing to copy.
    */
   public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
   }

   /**
    * Creates a builder attached to a parent, so edits made through it notify that parent via
    * onChanged.
    */
   protected Builder newBuilderForType(BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
   }

   public static ListRecordingsResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<ListRecordingsResponse> parser() {
      return PARSER;
   }

   public Parser<ListRecordingsResponse> getParserForType() {
      return PARSER;
   }

   public ListRecordingsResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart of the message. In bitField0_, bit 1 means recordings_ is a private
    * ArrayList this builder may change, bit 2 that nextCursor_ was set and bit 4 that ownedOnly_
    * was set. Recordings live in recordings_ until a nested builder is requested and in
    * recordingsBuilder_ from then on; each list method branches on which one is in use.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ListRecordingsResponseOrBuilder {
      private int bitField0_;
      private List<GetRecordingResponse> recordings_;
      /**
       * Non-null after getRecordingsFieldBuilder; from then recordings_ is null and every list
       * access goes through this field builder.
       */
      private RepeatedFieldBuilderV3<GetRecordingResponse, GetRecordingResponse.Builder, GetRecordingResponseOrBuilder> recordingsBuilder_;
      private Object nextCursor_;
      private boolean ownedOnly_;

      public static final Descriptors.Descriptor getDescriptor() {
         return TelemetryV2Proto.internal_static_telemetry_v2_ListRecordingsResponse_descriptor;
      }

      protected FieldAccessorTable internalGetFieldAccessorTable() {
         return TelemetryV2Proto.internal_static_telemetry_v2_ListRecordingsResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(ListRecordingsResponse.class, Builder.class);
      }

      private Builder() {
         this.recordings_ = Collections.emptyList();
         this.nextCursor_ = "";
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.recordings_ = Collections.emptyList();
         this.nextCursor_ = "";
      }

      /**
       * Resets every field to its default; an existing field builder is kept and emptied rather
       * than discarded, so recordings_ stays null in that mode.
       */
      public Builder clear() {
         super.clear();
         this.bitField0_ = 0;
         if (this.recordingsBuilder_ == null) {
            this.recordings_ = Collections.emptyList();
         } else {
            this.recordings_ = null;
            this.recordingsBuilder_.clear();
         }

         this.bitField0_ &= -2;
         this.nextCursor_ = "";
         this.ownedOnly_ = false;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return TelemetryV2Proto.internal_static_telemetry_v2_ListRecordingsResponse_descriptor;
      }

      public ListRecordingsResponse getDefaultInstanceForType() {
         return ListRecordingsResponse.getDefaultInstance();
      }

      /**
       * Same as buildPartial plus the initialization check, which passes here because there are no
       * required fields.
       */
      public ListRecordingsResponse build() {
         ListRecordingsResponse result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * The presence bits decide which scalars are copied; with no bits set the result keeps its
       * defaults. onBuilt tells the builder base class that a result has been handed out.
       */
      public ListRecordingsResponse buildPartial() {
         ListRecordingsResponse result = new ListRecordingsResponse(this);
         this.buildPartialRepeatedFields(result);
         if (this.bitField0_ != 0) {
            this.buildPartial0(result);
         }

         this.onBuilt();
         return result;
      }

      /**
       * Freezes the builder's own ArrayList and gives that same object to the message, then clears
       * bit 1, so a later add on this builder copies into a new ArrayList first. Example: add A,
       * build, add B leaves the message with [A] and the builder with [A, B].
       */
      private void buildPartialRepeatedFields(ListRecordingsResponse result) {
         if (this.recordingsBuilder_ == null) {
            if ((this.bitField0_ & 1) != 0) {
               this.recordings_ = Collections.unmodifiableList(this.recordings_);
               this.bitField0_ &= -2;
            }

            result.recordings_ = this.recordings_;
         } else {
            result.recordings_ = this.recordingsBuilder_.build();
         }

      }

      /**
       * Copies nextCursor_ only when bit 2 is set and ownedOnly_ only when bit 4 is set; otherwise
       * the message keeps "" and false.
       */
      private void buildPartial0(ListRecordingsResponse result) {
         int from_bitField0_ = this.bitField0_;
         if ((from_bitField0_ & 2) != 0) {
            result.nextCursor_ = this.nextCursor_;
         }

         if ((from_bitField0_ & 4) != 0) {
            result.ownedOnly_ = this.ownedOnly_;
         }

      }

      public Builder clone() {
         return super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * Takes the typed path for this message type; any other message goes through the generic
       * descriptor-based merge.
       */
      public Builder mergeFrom(Message other) {
         if (other instanceof ListRecordingsResponse) {
            return this.mergeFrom((ListRecordingsResponse)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Appends other's recordings and overwrites scalars only where other holds a non-default
       * value, so merging a message with an empty cursor keeps this builder's cursor. The default
       * instance is skipped outright since it holds nothing.
       */
      public Builder mergeFrom(ListRecordingsResponse other) {
         if (other == ListRecordingsResponse.getDefaultInstance()) {
            return this;
         } else {
            if (this.recordingsBuilder_ == null) {
               if (!other.recordings_.isEmpty()) {
                  // Borrows other's list instead of copying it; bit 1 is cleared so the first
                  // later change copies it before writing.
                  if (this.recordings_.isEmpty()) {
                     this.recordings_ = other.recordings_;
                     this.bitField0_ &= -2;
                  } else {
                     this.ensureRecordingsIsMutable();
                     this.recordings_.addAll(other.recordings_);
                  }

                  this.onChanged();
               }
            } else if (!other.recordings_.isEmpty()) {
               // An empty field builder is dropped in favour of other's list, avoiding per-element
               // builders; it is recreated at once only when alwaysUseFieldBuilders is set.
               if (this.recordingsBuilder_.isEmpty()) {
                  this.recordingsBuilder_.dispose();
                  this.recordingsBuilder_ = null;
                  this.recordings_ = other.recordings_;
                  this.bitField0_ &= -2;
                  this.recordingsBuilder_ = ListRecordingsResponse.alwaysUseFieldBuilders ? this.getRecordingsFieldBuilder() : null;
               } else {
                  this.recordingsBuilder_.addAllMessages(other.recordings_);
               }
            }

            // An empty cursor in other cannot be told apart from unset, so it never erases a value
            // here; the raw field is copied, keeping its String or ByteString form.
            if (!other.getNextCursor().isEmpty()) {
               this.nextCursor_ = other.nextCursor_;
               this.bitField0_ |= 2;
               this.onChanged();
            }

            // Only true is merged, since false is the default and is not carried over.
            if (other.getOwnedOnly()) {
               this.setOwnedOnly(other.getOwnedOnly());
            }

            this.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
            return this;
         }
      }

      public final boolean isInitialized() {
         return true;
      }

      /**
       * Reads tag by tag until tag 0 (end of input) or a tag parseUnknownField declines, such as
       * an end-group tag. A tag is field number times 8 plus wire type: 10 is field 1
       * length-delimited, 18 is field 2 length-delimited and 24 is field 3 varint. Any other tag,
       * including a known field with an unexpected wire type, is kept as an unknown field.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         // A null registry is rejected before any input is consumed.
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            boolean done = false;

            try {
               while(!done) {
                  int tag = input.readTag();
                  if (tag != 0) {
                     if (tag == 10) {
                        GetRecordingResponse m = input.readMessage(GetRecordingResponse.parser(), extensionRegistry);
                        if (this.recordingsBuilder_ == null) {
                           this.ensureRecordingsIsMutable();
                           this.recordings_.add(m);
                        } else {
                           this.recordingsBuilder_.addMessage(m);
                        }
                     } else if (tag == 18) {
                        // Rejects invalid UTF-8 while reading, so a parsed cursor is stored as a
                        // decoded String.
                        this.nextCursor_ = input.readStringRequireUtf8();
                        this.bitField0_ |= 2;
                     } else if (tag == 24) {
                        this.ownedOnly_ = input.readBool();
                        this.bitField0_ |= 4;
                     } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                     }
                  } else {
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // Rethrows the underlying IOException when the parse error only wraps one, so I/O
               // failures keep their own type.
               throw e.unwrapIOException();
            } finally {
               // Runs even on failure, so fields merged before the error still notify any parent
               // builder.
               this.onChanged();
            }

            return this;
         }
      }

      /**
       * Copy-on-write: the first change after sharing or freezing copies the list into a new
       * ArrayList and sets bit 1, and later changes reuse that copy.
       */
      private void ensureRecordingsIsMutable() {
         if ((this.bitField0_ & 1) == 0) {
            this.recordings_ = new ArrayList<>(this.recordings_);
            this.bitField0_ |= 1;
         }

      }

      /**
       * Wraps in an unmodifiable view so callers cannot change the list behind
       * ensureRecordingsIsMutable and the bit-1 bookkeeping.
       */
      public List<GetRecordingResponse> getRecordingsList() {
         return this.recordingsBuilder_ == null ? Collections.unmodifiableList(this.recordings_) : this.recordingsBuilder_.getMessageList();
      }

      public int getRecordingsCount() {
         return this.recordingsBuilder_ == null ? this.recordings_.size() : this.recordingsBuilder_.getCount();
      }

      public GetRecordingResponse getRecordings(int index) {
         return this.recordingsBuilder_ == null ? this.recordings_.get(index) : this.recordingsBuilder_.getMessage(index);
      }

      /**
       * A null value fails with NullPointerException before any copy is made; the index must lie
       * within the current size or the list's set throws.
       */
      public Builder setRecordings(int index, GetRecordingResponse value) {
         if (this.recordingsBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureRecordingsIsMutable();
            this.recordings_.set(index, value);
            this.onChanged();
         } else {
            this.recordingsBuilder_.setMessage(index, value);
         }

         return this;
      }

      /**
       * Builds the given builder immediately, so later edits to builderForValue do not reach this
       * list.
       */
      public Builder setRecordings(int index, GetRecordingResponse.Builder builderForValue) {
         if (this.recordingsBuilder_ == null) {
            this.ensureRecordingsIsMutable();
            this.recordings_.set(index, builderForValue.build());
            this.onChanged();
         } else {
            this.recordingsBuilder_.setMessage(index, builderForValue.build());
         }

         return this;
      }

      public Builder addRecordings(GetRecordingResponse value) {
         if (this.recordingsBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureRecordingsIsMutable();
            this.recordings_.add(value);
            this.onChanged();
         } else {
            this.recordingsBuilder_.addMessage(value);
         }

         return this;
      }

      public Builder addRecordings(int index, GetRecordingResponse value) {
         if (this.recordingsBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureRecordingsIsMutable();
            this.recordings_.add(index, value);
            this.onChanged();
         } else {
            this.recordingsBuilder_.addMessage(index, value);
         }

         return this;
      }

      public Builder addRecordings(GetRecordingResponse.Builder builderForValue) {
         if (this.recordingsBuilder_ == null) {
            this.ensureRecordingsIsMutable();
            this.recordings_.add(builderForValue.build());
            this.onChanged();
         } else {
            this.recordingsBuilder_.addMessage(builderForValue.build());
         }

         return this;
      }

      public Builder addRecordings(int index, GetRecordingResponse.Builder builderForValue) {
         if (this.recordingsBuilder_ == null) {
            this.ensureRecordingsIsMutable();
            this.recordings_.add(index, builderForValue.build());
            this.onChanged();
         } else {
            this.recordingsBuilder_.addMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * Ensures a private list, then appends every element in iteration order.
       */
      public Builder addAllRecordings(Iterable<? extends GetRecordingResponse> values) {
         if (this.recordingsBuilder_ == null) {
            this.ensureRecordingsIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.recordings_);
            this.onChanged();
         } else {
            this.recordingsBuilder_.addAllMessages(values);
         }

         return this;
      }

      /**
       * Falls back to the shared empty list and clears bit 1 instead of emptying the ArrayList,
       * which a message built earlier may still hold.
       */
      public Builder clearRecordings() {
         if (this.recordingsBuilder_ == null) {
            this.recordings_ = Collections.emptyList();
            this.bitField0_ &= -2;
            this.onChanged();
         } else {
            this.recordingsBuilder_.clear();
         }

         return this;
      }

      /**
       * Copies first when the list is shared, then removes; an out-of-range index throws from the
       * list.
       */
      public Builder removeRecordings(int index) {
         if (this.recordingsBuilder_ == null) {
            this.ensureRecordingsIsMutable();
            this.recordings_.remove(index);
            this.onChanged();
         } else {
            this.recordingsBuilder_.remove(index);
         }

         return this;
      }

      /**
       * Switches recordings into field-builder mode; the returned builder edits that element in
       * place, and its changes appear in the next buildPartial.
       */
      public GetRecordingResponse.Builder getRecordingsBuilder(int index) {
         return (GetRecordingResponse.Builder)this.getRecordingsFieldBuilder().getBuilder(index);
      }

      public GetRecordingResponseOrBuilder getRecordingsOrBuilder(int index) {
         return this.recordingsBuilder_ == null ? this.recordings_.get(index) : this.recordingsBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends GetRecordingResponseOrBuilder> getRecordingsOrBuilderList() {
         return this.recordingsBuilder_ != null ? this.recordingsBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.recordings_);
      }

      /**
       * Appends a default GetRecordingResponse and returns its builder for filling in.
       */
      public GetRecordingResponse.Builder addRecordingsBuilder() {
         return (GetRecordingResponse.Builder)this.getRecordingsFieldBuilder().addBuilder(GetRecordingResponse.getDefaultInstance());
      }

      public GetRecordingResponse.Builder addRecordingsBuilder(int index) {
         return (GetRecordingResponse.Builder)this.getRecordingsFieldBuilder().addBuilder(index, GetRecordingResponse.getDefaultInstance());
      }

      public List<GetRecordingResponse.Builder> getRecordingsBuilderList() {
         return this.getRecordingsFieldBuilder().getBuilderList();
      }

      /**
       * Hands recordings_ to a RepeatedFieldBuilderV3 along with whether this builder owns it (bit
       * 1), then nulls recordings_ so no code path reads the stale list.
       */
      private RepeatedFieldBuilderV3<GetRecordingResponse, GetRecordingResponse.Builder, GetRecordingResponseOrBuilder> getRecordingsFieldBuilder() {
         if (this.recordingsBuilder_ == null) {
            this.recordingsBuilder_ = new RepeatedFieldBuilderV3<>(this.recordings_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
            this.recordings_ = null;
         }

         return this.recordingsBuilder_;
      }

      public String getNextCursor() {
         Object ref = this.nextCursor_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.nextCursor_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getNextCursorBytes() {
         Object ref = this.nextCursor_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.nextCursor_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Sets bit 2 so buildPartial copies the value even when it is the empty string.
       */
      public Builder setNextCursor(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.nextCursor_ = value;
            this.bitField0_ |= 2;
            this.onChanged();
            return this;
         }
      }

      /**
       * Resets to the default instance's cursor and clears bit 2.
       */
      public Builder clearNextCursor() {
         this.nextCursor_ = ListRecordingsResponse.getDefaultInstance().getNextCursor();
         this.bitField0_ &= -3;
         this.onChanged();
         return this;
      }

      /**
       * Checks the bytes are valid UTF-8 before storing them, so this field only holds valid UTF-8
       * in either form.
       */
      public Builder setNextCursorBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            ListRecordingsResponse.checkByteStringIsUtf8(value);
            this.nextCursor_ = value;
            this.bitField0_ |= 2;
            this.onChanged();
            return this;
         }
      }

      public boolean getOwnedOnly() {
         return this.ownedOnly_;
      }

      /**
       * Sets bit 4 even for false so buildPartial copies it; the wire form still omits false.
       */
      public Builder setOwnedOnly(boolean value) {
         this.ownedOnly_ = value;
         this.bitField0_ |= 4;
         this.onChanged();
         return this;
      }

      /**
       * Clears bit 4 and resets the value to false.
       */
      public Builder clearOwnedOnly() {
         this.bitField0_ &= -5;
         this.ownedOnly_ = false;
         this.onChanged();
         return this;
      }

      public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
