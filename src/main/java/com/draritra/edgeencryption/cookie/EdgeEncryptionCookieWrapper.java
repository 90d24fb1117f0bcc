/*
 * Defines an immutable protocol buffer message with three optional string settings (a user time
 * zone, a date-time format and a date format), along with its builder, its parsing entry points
 * and the file descriptor that reflection relies on. Parsing reads tagged, length-delimited fields
 * from a CodedInputStream into the message, sets a presence bit for each field it finds and keeps
 * any unrecognized fields. Writing emits only the fields whose presence bit is set, followed by
 * the unknown fields. Each string field is held as an Object that is either a String or a
 * ByteString, and its getters convert between the two lazily and cache the converted form. The
 * outer class's static initializer builds the descriptor and accessor table that getDescriptor and
 * internalGetFieldAccessorTable return.
 */
package com.draritra.edgeencryption.cookie;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class EdgeEncryptionCookieWrapper {
    /**
     * The private constructor prevents instances; the class only groups the message type, its
     * accessor interface and the static descriptor state.
     */
    private EdgeEncryptionCookieWrapper() {}
    
    /**
     * The body is empty, so any registry passed in is left unchanged.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {}
    
    

    /**
     * Once built, instances never have a field reassigned to a different value; the only later
     * writes swap a field between its String and ByteString forms. Read access goes through the
     * EdgeEncryptionCookieOrBuilder interface, which the Builder also implements.
     */
    public static final class EdgeEncryptionCookie extends
            GeneratedMessage implements
            EdgeEncryptionCookieOrBuilder {
        /**
         * Only the unknown fields are taken here; buildPartial copies the field values and
         * presence bits into the new object after this constructor returns.
         */
        private EdgeEncryptionCookie(Builder builder) {
            super(builder);
            
            this.unknownFields = builder.getUnknownFields();
            
        }
        /**
         * The boolean argument is ignored; it only gives this constructor a distinct signature.
         * Fields stay unset until the static block calls initFields.
         */
        private EdgeEncryptionCookie(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }
        
        /**
         * Assigned exactly once, in the static block below; it has no presence bits set and all
         * three strings are "".
         */
        private static final EdgeEncryptionCookie defaultInstance;
        public static EdgeEncryptionCookie getDefaultInstance() {
            return defaultInstance;
        }
        
        public EdgeEncryptionCookie getDefaultInstanceForType() {
            return defaultInstance;
        }
        
        /**
         * Holds every field whose tag is not 10, 18 or 26, so that writeTo and getSerializedSize
         * carry those bytes through a parse-and-reserialize round trip.
         */
        private final UnknownFieldSet unknownFields;
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * The parsing constructor that PARSER uses. It reads tags until end of input or an
         * end-group tag, and when a field number repeats, the last value read wins.
         */
        private EdgeEncryptionCookie(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Sets all three fields to "" first, so any field absent from the input reads as ""
            // and its presence bit stays clear.
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is (field number << 3) | wire type. For field 1 with wire type 2
                    // (length-delimited) that is 1<<3|2 = 10; fields 2 and 3 give 18 and 26.
                    int tag = input.readTag();
                    switch (tag) {
                    // readTag returns 0 when the input is exhausted, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField stores the field in the unknown set and returns false
                        // when it meets an end-group tag, which also stops the loop.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        ByteString bs = input.readBytes();
                        // The bit is set even when the bytes are empty, so an explicitly sent ""
                        // still counts as present and will be written back out.
                        bitField0_ |= 0x00000001;
                        // Raw bytes are stored without UTF-8 validation; decoding is deferred to
                        // getUserTimeZone.
                        userTimeZone_ = bs;
                        break;
                    }
                    case 18: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        dateTimeFormat_ = bs;
                        break;
                    }
                    case 26: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000004;
                        dateFormat_ = bs;
                        break;
                    }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this partly filled object lets Builder.mergeFrom recover the fields
                // read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Any other I/O failure is wrapped so callers only have to handle
                // InvalidProtocolBufferException, which still carries the partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Running in finally means the unknown fields collected so far are stored even
                // when parsing fails, so the unfinished message is complete as far as it went.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return EdgeEncryptionCookieWrapper.internal_static_com_draritra_edgeencryption_cookie_EdgeEncryptionCookie_descriptor;
        }

        protected FieldAccessorTable
                internalGetFieldAccessorTable() {
            return EdgeEncryptionCookieWrapper.internal_static_com_draritra_edgeencryption_cookie_EdgeEncryptionCookie_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            EdgeEncryptionCookie.class, Builder.class);
        }
        
        /**
         * parsePartialFrom only runs the parsing constructor. The parseFrom methods that
         * AbstractParser supplies also check isInitialized, which is always true for this message.
         */
        public static Parser<EdgeEncryptionCookie> PARSER =
                new AbstractParser<EdgeEncryptionCookie>() {
            public EdgeEncryptionCookie parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new EdgeEncryptionCookie(input, extensionRegistry);
            }
        };
        
        @Override
        public Parser<EdgeEncryptionCookie> getParserForType() {
            return PARSER;
        }
        
        /**
         * Presence bits: 0x1 is userTimeZone, 0x2 is dateTimeFormat and 0x4 is dateFormat. A clear
         * bit means the field is left out of writeTo and getSerializedSize.
         */
        private int bitField0_;
        public static final int USERTIMEZONE_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString. The accessors below switch it between the two
         * forms, and the value they represent stays the same.
         */
        private Object userTimeZone_;
        public boolean hasUserTimeZone() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * Decodes the bytes as UTF-8 and caches the String only when the bytes are valid UTF-8.
         * Invalid bytes stay raw, so getUserTimeZoneBytes and writeTo still return the original
         * bytes, while the returned String holds replacement characters.
         */
        public String getUserTimeZone() {
            Object ref = userTimeZone_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = 
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    userTimeZone_ = s;
                }
                return s;
            }
        }
        /**
         * Encodes the String to UTF-8 once and caches the bytes, so repeated serialization does
         * not re-encode it. A later getUserTimeZone call decodes the bytes again.
         */
        public ByteString
        getUserTimeZoneBytes() {
            Object ref = userTimeZone_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8(
                                (String) ref);
                userTimeZone_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        public static final int DATETIMEFORMAT_FIELD_NUMBER = 2;
        private Object dateTimeFormat_;
        public boolean hasDateTimeFormat() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * Works like getUserTimeZone: it caches the decoded String only when the bytes are valid
         * UTF-8.
         */
        public String getDateTimeFormat() {
            Object ref = dateTimeFormat_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = 
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    dateTimeFormat_ = s;
                }
                return s;
            }
        }
        /**
         * Works like getUserTimeZoneBytes: it encodes once and caches the ByteString.
         */
        public ByteString
        getDateTimeFormatBytes() {
            Object ref = dateTimeFormat_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8(
                                (String) ref);
                dateTimeFormat_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        public static final int DATEFORMAT_FIELD_NUMBER = 3;
        private Object dateFormat_;
        public boolean hasDateFormat() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * Works like getUserTimeZone, applied to field 3.
         */
        public String getDateFormat() {
            Object ref = dateFormat_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = 
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    dateFormat_ = s;
                }
                return s;
            }
        }
        /**
         * Works like getUserTimeZoneBytes, applied to field 3.
         */
        public ByteString
        getDateFormatBytes() {
            Object ref = dateFormat_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8(
                                (String) ref);
                dateFormat_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        /**
         * Sets the values that unset fields report. The presence bits are not touched, so hasX
         * stays false.
         */
        private void initFields() {
            userTimeZone_ = "";
            dateTimeFormat_ = "";
            dateFormat_ = "";
        }
        /**
         * Cache states: -1 means not yet computed, 1 means initialized and 0 means not
         * initialized. No path here stores 0, since the message has no required fields.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;
            
            memoizedIsInitialized = 1;
            return true;
        }
        
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Called first so that the size is computed and memoized before the bytes are written.
            getSerializedSize();
            // Fields are written in field-number order and only when their presence bit is set.
            // For example, with only userTimeZone set to "UTC", the output is the tag byte 10, the
            // length byte 3 and the three characters, 5 bytes in all.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getUserTimeZoneBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getDateTimeFormatBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getDateFormatBytes());
            }
            // Unknown fields go last, after the known fields 1 to 3.
            getUnknownFields().writeTo(output);
        }
        
        /**
         * Memoized because the set of present fields and their byte content do not change after
         * the message is built. -1 marks the value as not yet computed.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // computeBytesSize adds the tag size, the varint length prefix and the payload.
                // For "UTC" that is 1 + 1 + 3 = 5 bytes.
                size += CodedOutputStream
                        .computeBytesSize(1, getUserTimeZoneBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getDateTimeFormatBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getDateFormatBytes());
            }
            // Unknown fields count toward the size because writeTo emits them too.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }
        
        private static final long serialVersionUID = 0L;

        static {
            // Runs when the class is initialized, so getDefaultInstance never returns null. The
            // instance's fields become "" through initFields.
            defaultInstance = new EdgeEncryptionCookie(true);
            defaultInstance.initFields();
        }

        /**
         * Defers to GeneratedMessage for how Java serialization represents this message.
         */
        @Override
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }
        
        /**
         * Each parseFrom overload hands its input to PARSER, so all of them share the parsing
         * constructor's rules for missing, repeated and unknown fields.
         */
        public static EdgeEncryptionCookie parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        /**
         * The registry is passed through to parseUnknownField; every field other than 1 to 3 still
         * ends up in the unknown set.
         */
        public static EdgeEncryptionCookie parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static EdgeEncryptionCookie parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static EdgeEncryptionCookie parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static EdgeEncryptionCookie parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static EdgeEncryptionCookie parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes as one message, so several
         * messages can share a stream. At a clean end of stream it returns null rather than
         * throwing.
         */
        public static EdgeEncryptionCookie parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static EdgeEncryptionCookie parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        /**
         * Reads from the stream's current position up to its limit or end.
         */
        public static EdgeEncryptionCookie parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static EdgeEncryptionCookie parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        
        /**
         * A fresh builder has no presence bits set and "" in every field.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies only the fields whose presence bit is set in the prototype, plus its unknown
         * fields.
         */
        public static Builder newBuilder(EdgeEncryptionCookie prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }
        
        /**
         * The parent is notified of changes through onChanged, which the setters and merges call.
         */
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * A mutable builder with its own presence bits and field objects. build and buildPartial
         * copy these into a new message and leave the builder usable afterward.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements EdgeEncryptionCookieOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return EdgeEncryptionCookieWrapper.internal_static_com_draritra_edgeencryption_cookie_EdgeEncryptionCookie_descriptor;
            }
            
            protected FieldAccessorTable
                    internalGetFieldAccessorTable() {
                return EdgeEncryptionCookieWrapper.internal_static_com_draritra_edgeencryption_cookie_EdgeEncryptionCookie_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                EdgeEncryptionCookie.class, Builder.class);
            }
            
            private Builder() {
                maybeForceBuilderInitialization();
            }
            
            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * The conditional body is empty because no field here is a nested message needing a
             * field builder.
             */
            private void maybeForceBuilderInitialization() {
                if (EdgeEncryptionCookie.alwaysUseFieldBuilders) {
                }
            }
            private static Builder create() {
                return new Builder();
            }
            
            /**
             * Each field goes back to "" with its presence bit cleared, so a message built
             * afterward writes nothing but any unknown fields kept by the superclass's clear.
             */
            public Builder clear() {
                super.clear();
                userTimeZone_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                dateTimeFormat_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                dateFormat_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }
            
            /**
             * Round-trips through buildPartial and mergeFrom, so only fields with a set bit are
             * copied; the unset ones default to "" in the new builder anyway.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }
            
            public Descriptors.Descriptor
            getDescriptorForType() {
                return EdgeEncryptionCookieWrapper.internal_static_com_draritra_edgeencryption_cookie_EdgeEncryptionCookie_descriptor;
            }
            
            public EdgeEncryptionCookie getDefaultInstanceForType() {
                return EdgeEncryptionCookie.getDefaultInstance();
            }
            
            /**
             * The exception branch cannot be reached here because isInitialized always returns
             * true, but it keeps the standard build contract.
             */
            public EdgeEncryptionCookie build() {
                EdgeEncryptionCookie result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }
            
            /**
             * Copies each field object whether or not its bit is set, and copies the bits one at a
             * time. Sharing the references works because both String and ByteString are immutable.
             */
            public EdgeEncryptionCookie buildPartial() {
                EdgeEncryptionCookie result = new EdgeEncryptionCookie(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.userTimeZone_ = userTimeZone_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.dateTimeFormat_ = dateTimeFormat_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.dateFormat_ = dateFormat_;
                result.bitField0_ = to_bitField0_;
                // Tells the builder's parent (if any) that a message was built, so later changes
                // are reported again.
                onBuilt();
                return result;
            }
            
            /**
             * Messages of this exact type take the typed merge below; any other Message goes
             * through the superclass's descriptor-based merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof EdgeEncryptionCookie) {
                    return mergeFrom((EdgeEncryptionCookie)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
            
            public Builder mergeFrom(EdgeEncryptionCookie other) {
                // The default instance has no bits set, so merging it would change nothing.
                if (other == EdgeEncryptionCookie.getDefaultInstance()) return this;
                // Fields present in the other message overwrite the builder's values and set its
                // bits, while absent ones leave the builder alone. For example, merging
                // {dateFormat:"d"} into a builder holding {userTimeZone:"UTC"} yields both fields.
                if (other.hasUserTimeZone()) {
                    bitField0_ |= 0x00000001;
                    userTimeZone_ = other.userTimeZone_;
                    onChanged();
                }
                if (other.hasDateTimeFormat()) {
                    bitField0_ |= 0x00000002;
                    dateTimeFormat_ = other.dateTimeFormat_;
                    onChanged();
                }
                if (other.hasDateFormat()) {
                    bitField0_ |= 0x00000004;
                    dateFormat_ = other.dateFormat_;
                    onChanged();
                }
                // Unknown fields from the other message are added to this builder's set rather
                // than replacing it.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }
            
            public final boolean isInitialized() {
                return true;
            }
            
            /**
             * Parses a complete message from the stream and merges it field by field, following
             * the typed mergeFrom's overwrite rules.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                EdgeEncryptionCookie parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partial message from the exception is kept so that the finally block
                    // merges whatever was read before the error, and then the exception is
                    // rethrown.
                    parsedMessage = (EdgeEncryptionCookie) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Uses the same bit layout as the message: 0x1, 0x2 and 0x4 for fields 1, 2 and 3.
             */
            private int bitField0_;
            
            private Object userTimeZone_ = "";
            public boolean hasUserTimeZone() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * Same lazy decode-and-cache rule as the message's getter; invalid UTF-8 bytes are
             * never replaced by the String.
             */
            public String getUserTimeZone() {
                Object ref = userTimeZone_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        userTimeZone_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public ByteString
            getUserTimeZoneBytes() {
                Object ref = userTimeZone_;
                if (ref instanceof String) {
                    ByteString b = 
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    userTimeZone_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * Rejects null so that the field always holds a String or a ByteString, which the
             * getters rely on when they cast.
             */
            public Builder setUserTimeZone(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                userTimeZone_ = value;
                onChanged();
                return this;
            }
            /**
             * The value comes from the default instance, which is "", and the cleared bit keeps
             * the field out of built messages' output.
             */
            public Builder clearUserTimeZone() {
                bitField0_ = (bitField0_ & ~0x00000001);
                userTimeZone_ = getDefaultInstance().getUserTimeZone();
                onChanged();
                return this;
            }
            /**
             * Stores the bytes as given, without checking UTF-8, so getUserTimeZone may later
             * return replacement characters for them.
             */
            public Builder setUserTimeZoneBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                userTimeZone_ = value;
                onChanged();
                return this;
            }
            
            private Object dateTimeFormat_ = "";
            public boolean hasDateTimeFormat() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * Same decode-and-cache rule as getUserTimeZone, applied to field 2.
             */
            public String getDateTimeFormat() {
                Object ref = dateTimeFormat_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        dateTimeFormat_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public ByteString
            getDateTimeFormatBytes() {
                Object ref = dateTimeFormat_;
                if (ref instanceof String) {
                    ByteString b = 
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    dateTimeFormat_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * A null value throws NullPointerException; any other value sets bit 0x2.
             */
            public Builder setDateTimeFormat(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                dateTimeFormat_ = value;
                onChanged();
                return this;
            }
            /**
             * Resets the field to "" and clears bit 0x2.
             */
            public Builder clearDateTimeFormat() {
                bitField0_ = (bitField0_ & ~0x00000002);
                dateTimeFormat_ = getDefaultInstance().getDateTimeFormat();
                onChanged();
                return this;
            }
            /**
             * Stores the bytes without UTF-8 validation and sets bit 0x2.
             */
            public Builder setDateTimeFormatBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                dateTimeFormat_ = value;
                onChanged();
                return this;
            }
            
            private Object dateFormat_ = "";
            public boolean hasDateFormat() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * Same decode-and-cache rule, applied to field 3.
             */
            public String getDateFormat() {
                Object ref = dateFormat_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        dateFormat_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public ByteString
            getDateFormatBytes() {
                Object ref = dateFormat_;
                if (ref instanceof String) {
                    ByteString b = 
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    dateFormat_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * A null value throws NullPointerException; any other value sets bit 0x4.
             */
            public Builder setDateFormat(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                dateFormat_ = value;
                onChanged();
                return this;
            }
            /**
             * Resets the field to "" and clears bit 0x4.
             */
            public Builder clearDateFormat() {
                bitField0_ = (bitField0_ & ~0x00000004);
                dateFormat_ = getDefaultInstance().getDateFormat();
                onChanged();
                return this;
            }
            /**
             * Stores the bytes without UTF-8 validation and sets bit 0x4.
             */
            public Builder setDateFormatBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                dateFormat_ = value;
                onChanged();
                return this;
            }
            
            
        }
        
        
    }
    
    /**
     * Read-only view shared by the message and its Builder. For each field, hasX reports the
     * presence bit, getX returns the decoded text and getXBytes returns the UTF-8 bytes, with ""
     * or empty bytes when the field is unset.
     */
    public interface EdgeEncryptionCookieOrBuilder extends
            MessageOrBuilder {
        
        boolean hasUserTimeZone();
        String getUserTimeZone();
        ByteString
        getUserTimeZoneBytes();
        
        boolean hasDateTimeFormat();
        String getDateTimeFormat();
        ByteString
        getDateTimeFormatBytes();
        
        boolean hasDateFormat();
        String getDateFormat();
        ByteString
        getDateFormatBytes();
        
    }
    /**
     * Set once in the static block below and returned by both getDescriptor methods on the message
     * and the Builder.
     */
    private static Descriptors.Descriptor
    internal_static_com_draritra_edgeencryption_cookie_EdgeEncryptionCookie_descriptor;
    /**
     * Maps descriptor fields to accessor methods by name, for reflection-based access through the
     * superclass.
     */
    private static
            GeneratedMessage.FieldAccessorTable internal_static_com_draritra_edgeencryption_cookie_EdgeEncryptionCookie_fieldAccessorTable;
    
    /**
     * Returns the file-level descriptor, which the assigner in the static block fills in.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized descriptor data for the message's file, which the library parses to build the
        // FileDescriptor.
        String[] descriptorData = {
                "\n\032EdgeEncryptionCookie.proto\022\035com.snc.edg" +
                        "eencryption.cookie\"X\n\024EdgeEncryptionCookie" +
                        "\022\024\n\014userTimeZone\030\001 \001(\t\022\026\n\016dateTimeFormat" +
                        "\030\002 \001(\t\022\022\n\ndateFormat\030\003 \001(\tB\035B\033EdgeEncryp" +
                        "tionCookieWrapper"
        };
        // Captures the built root descriptor in the static field. Returning null signals that no
        // extension registry needs to be populated.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(
                    Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        // The empty array means this file descriptor depends on no other files.
        Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[] {
                }, assigner);
        // The message is taken as the first message type in the file.
        internal_static_com_draritra_edgeencryption_cookie_EdgeEncryptionCookie_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are joined with get, has, set and clear prefixes to find the accessor methods
        // by reflection, and their order must follow the field order 1, 2, 3.
        internal_static_com_draritra_edgeencryption_cookie_EdgeEncryptionCookie_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
                internal_static_com_draritra_edgeencryption_cookie_EdgeEncryptionCookie_descriptor,
                new String[] { "UserTimeZone", "DateTimeFormat", "DateFormat", });
    }
}
