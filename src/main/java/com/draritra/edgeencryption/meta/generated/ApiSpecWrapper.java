package com.draritra.edgeencryption.meta.generated;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class ApiSpecWrapper {
   private static final Descriptors.Descriptor internal_static_com_draritra_edgeencryption_meta_generated_ApiSpec_descriptor;
   private static GeneratedMessage.FieldAccessorTable internal_static_com_draritra_edgeencryption_meta_generated_ApiSpec_fieldAccessorTable;
   private static Descriptors.FileDescriptor descriptor;

   private ApiSpecWrapper() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
   }

   public interface ApiSpecOrBuilder extends MessageOrBuilder {
      boolean hasApiType();

      ApiSpecWrapper.ApiSpec.ApiType getApiType();
   }

   public static final class ApiSpec extends GeneratedMessage implements ApiSpecWrapper.ApiSpecOrBuilder {
      private static final ApiSpecWrapper.ApiSpec defaultInstance;
      private final UnknownFieldSet unknownFields;
      public static Parser<ApiSpecWrapper.ApiSpec> PARSER = new AbstractParser<ApiSpecWrapper.ApiSpec>() {
         public ApiSpecWrapper.ApiSpec parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ApiSpecWrapper.ApiSpec(input, extensionRegistry);
         }
      };
      private int bitField0_;
      public static final int APITYPE_FIELD_NUMBER = 1;
      private ApiSpecWrapper.ApiSpec.ApiType apiType_;
      private byte memoizedIsInitialized = -1;
      private int memoizedSerializedSize = -1;
      private static final long serialVersionUID = 0L;

      static {
         defaultInstance = new ApiSpecWrapper.ApiSpec(true);
         defaultInstance.initFields();
      }

      private ApiSpec(GeneratedMessage.Builder<?> builder) {
         super(builder);
         this.unknownFields = builder.getUnknownFields();
      }

      private ApiSpec(boolean noInit) {
         this.unknownFields = UnknownFieldSet.getDefaultInstance();
      }

      public static ApiSpecWrapper.ApiSpec getDefaultInstance() {
         return defaultInstance;
      }

      public ApiSpecWrapper.ApiSpec getDefaultInstanceForType() {
         return defaultInstance;
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private ApiSpec(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this.initFields();
         int mutable_bitField0_ = 0;
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               int tag = input.readTag();
               int rawValue;
               ApiSpecWrapper.ApiSpec.ApiType value;
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 8:
                  rawValue = input.readEnum();
                  value = ApiSpecWrapper.ApiSpec.ApiType.valueOf(rawValue);
                  // Unknown enum numbers are kept as unknown varint fields
                  if (value == null) {
                     unknownFields.mergeVarintField(1, rawValue);
                  } else {
                     this.bitField0_ |= 1;
                     this.apiType_ = value;
                  }
                  break;
               default:
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
         } finally {
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return ApiSpecWrapper.internal_static_com_draritra_edgeencryption_meta_generated_ApiSpec_descriptor;
      }

      protected FieldAccessorTable internalGetFieldAccessorTable() {
         return ApiSpecWrapper.internal_static_com_draritra_edgeencryption_meta_generated_ApiSpec_fieldAccessorTable.ensureFieldAccessorsInitialized(ApiSpecWrapper.ApiSpec.class, ApiSpecWrapper.ApiSpec.Builder.class);
      }

      public Parser<ApiSpecWrapper.ApiSpec> getParserForType() {
         return PARSER;
      }

      public boolean hasApiType() {
         return (this.bitField0_ & 1) == 1;
      }

      public ApiSpecWrapper.ApiSpec.ApiType getApiType() {
         return this.apiType_;
      }

      private void initFields() {
         this.apiType_ = ApiSpecWrapper.ApiSpec.ApiType.STRING;
      }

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

      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if ((this.bitField0_ & 1) == 1) {
            output.writeEnum(1, this.apiType_.getNumber());
         }

         this.getUnknownFields().writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeEnumSize(1, this.apiType_.getNumber());
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
         }
      }

      protected Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      public static ApiSpecWrapper.ApiSpec parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (ApiSpecWrapper.ApiSpec)PARSER.parseFrom(data);
      }

      public static ApiSpecWrapper.ApiSpec parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ApiSpecWrapper.ApiSpec)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ApiSpecWrapper.ApiSpec parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (ApiSpecWrapper.ApiSpec)PARSER.parseFrom(data);
      }

      public static ApiSpecWrapper.ApiSpec parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ApiSpecWrapper.ApiSpec)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ApiSpecWrapper.ApiSpec parseFrom(InputStream input) throws IOException {
         return (ApiSpecWrapper.ApiSpec)PARSER.parseFrom(input);
      }

      public static ApiSpecWrapper.ApiSpec parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ApiSpecWrapper.ApiSpec)PARSER.parseFrom(input, extensionRegistry);
      }

      public static ApiSpecWrapper.ApiSpec parseDelimitedFrom(InputStream input) throws IOException {
         return (ApiSpecWrapper.ApiSpec)PARSER.parseDelimitedFrom(input);
      }

      public static ApiSpecWrapper.ApiSpec parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ApiSpecWrapper.ApiSpec)PARSER.parseDelimitedFrom(input, extensionRegistry);
      }

      public static ApiSpecWrapper.ApiSpec parseFrom(CodedInputStream input) throws IOException {
         return (ApiSpecWrapper.ApiSpec)PARSER.parseFrom(input);
      }

      public static ApiSpecWrapper.ApiSpec parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ApiSpecWrapper.ApiSpec)PARSER.parseFrom(input, extensionRegistry);
      }

      public static ApiSpecWrapper.ApiSpec.Builder newBuilder() {
         return Builder.create();
      }

      public ApiSpecWrapper.ApiSpec.Builder newBuilderForType() {
         return newBuilder();
      }

      public static ApiSpecWrapper.ApiSpec.Builder newBuilder(ApiSpecWrapper.ApiSpec prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public ApiSpecWrapper.ApiSpec.Builder toBuilder() {
         return newBuilder(this);
      }

      protected ApiSpecWrapper.ApiSpec.Builder newBuilderForType(BuilderParent parent) {
         ApiSpecWrapper.ApiSpec.Builder builder = new ApiSpecWrapper.ApiSpec.Builder(parent);
         return builder;
      }

      public static final class Builder extends GeneratedMessage.Builder<ApiSpecWrapper.ApiSpec.Builder> implements ApiSpecWrapper.ApiSpecOrBuilder {
         private int bitField0_;
         private ApiSpecWrapper.ApiSpec.ApiType apiType_;

         public static final Descriptors.Descriptor getDescriptor() {
            return ApiSpecWrapper.internal_static_com_draritra_edgeencryption_meta_generated_ApiSpec_descriptor;
         }

         protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ApiSpecWrapper.internal_static_com_draritra_edgeencryption_meta_generated_ApiSpec_fieldAccessorTable.ensureFieldAccessorsInitialized(ApiSpecWrapper.ApiSpec.class, ApiSpecWrapper.ApiSpec.Builder.class);
         }

         private Builder() {
            this.apiType_ = ApiSpecWrapper.ApiSpec.ApiType.STRING;
            this.maybeForceBuilderInitialization();
         }

         private Builder(BuilderParent parent) {
            super(parent);
            this.apiType_ = ApiSpecWrapper.ApiSpec.ApiType.STRING;
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (GeneratedMessage.alwaysUseFieldBuilders) {
               ;
            }

         }

         private static ApiSpecWrapper.ApiSpec.Builder create() {
            return new ApiSpecWrapper.ApiSpec.Builder();
         }

         public ApiSpecWrapper.ApiSpec.Builder clear() {
            super.clear();
            this.apiType_ = ApiSpecWrapper.ApiSpec.ApiType.STRING;
            this.bitField0_ &= -2;
            return this;
         }

         public ApiSpecWrapper.ApiSpec.Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return ApiSpecWrapper.internal_static_com_draritra_edgeencryption_meta_generated_ApiSpec_descriptor;
         }

         public ApiSpecWrapper.ApiSpec getDefaultInstanceForType() {
            return ApiSpecWrapper.ApiSpec.getDefaultInstance();
         }

         public ApiSpecWrapper.ApiSpec build() {
            ApiSpecWrapper.ApiSpec result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public ApiSpecWrapper.ApiSpec buildPartial() {
            ApiSpecWrapper.ApiSpec result = new ApiSpecWrapper.ApiSpec(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
               to_bitField0_ |= 1;
            }

            result.apiType_ = this.apiType_;
            result.bitField0_ = to_bitField0_;
            this.onBuilt();
            return result;
         }

         public ApiSpecWrapper.ApiSpec.Builder mergeFrom(Message other) {
            if (other instanceof ApiSpecWrapper.ApiSpec) {
               return this.mergeFrom((ApiSpecWrapper.ApiSpec)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public ApiSpecWrapper.ApiSpec.Builder mergeFrom(ApiSpecWrapper.ApiSpec other) {
            if (other == ApiSpecWrapper.ApiSpec.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasApiType()) {
                  this.setApiType(other.getApiType());
               }

               this.mergeUnknownFields(other.getUnknownFields());
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public ApiSpecWrapper.ApiSpec.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ApiSpecWrapper.ApiSpec parsedMessage = null;

            try {
               parsedMessage = (ApiSpecWrapper.ApiSpec)ApiSpecWrapper.ApiSpec.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (ApiSpecWrapper.ApiSpec)e.getUnfinishedMessage();
               throw e;
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasApiType() {
            return (this.bitField0_ & 1) == 1;
         }

         public ApiSpecWrapper.ApiSpec.ApiType getApiType() {
            return this.apiType_;
         }

         public ApiSpecWrapper.ApiSpec.Builder setApiType(ApiSpecWrapper.ApiSpec.ApiType value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.apiType_ = value;
               this.onChanged();
               return this;
            }
         }

         public ApiSpecWrapper.ApiSpec.Builder clearApiType() {
            this.bitField0_ &= -2;
            this.apiType_ = ApiSpecWrapper.ApiSpec.ApiType.STRING;
            this.onChanged();
            return this;
         }
      }

      public static enum ApiType implements ProtocolMessageEnum {
         STRING(0, 0),
         URL(1, 1),
         DATE(2, 2),
         DATETIME(3, 3);

         public static final int STRING_VALUE = 0;
         public static final int URL_VALUE = 1;
         public static final int DATE_VALUE = 2;
         public static final int DATETIME_VALUE = 3;
         private static Internal.EnumLiteMap<ApiSpecWrapper.ApiSpec.ApiType> internalValueMap = new Internal.EnumLiteMap<ApiSpecWrapper.ApiSpec.ApiType>() {
            public ApiSpecWrapper.ApiSpec.ApiType findValueByNumber(int number) {
               return ApiSpecWrapper.ApiSpec.ApiType.valueOf(number);
            }
         };
         private static final ApiSpecWrapper.ApiSpec.ApiType[] VALUES;
         private final int index;
         private final int value;

         public final int getNumber() {
            return this.value;
         }

         public static ApiSpecWrapper.ApiSpec.ApiType valueOf(int value) {
            switch(value) {
            case 0:
               return STRING;
            case 1:
               return URL;
            case 2:
               return DATE;
            case 3:
               return DATETIME;
            default:
               return null;
            }
         }

         public static Internal.EnumLiteMap<ApiSpecWrapper.ApiSpec.ApiType> internalGetValueMap() {
            return internalValueMap;
         }

         public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.index);
         }

         public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
         }

         public static final Descriptors.EnumDescriptor getDescriptor() {
            return (Descriptors.EnumDescriptor)ApiSpecWrapper.ApiSpec.getDescriptor().getEnumTypes().get(0);
         }

         public static ApiSpecWrapper.ApiSpec.ApiType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
               throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
               return VALUES[desc.getIndex()];
            }
         }

         static {
            VALUES = values();
         }

         private ApiType(int index, int value) {
            this.index = index;
            this.value = value;
         }
      }
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // Serialized file descriptor of ApiSpec.proto
      String[] descriptorData = new String[]{"\n\rApiSpec.proto\u0012%com.snc.edgeencryption.meta.generated\"\u0092\u0001\n\u0007ApiSpec\u0012O\n\u0007apiType\u0018\u0001 \u0001(\u000e26.com.snc.edgeencryption.meta.generated.ApiSpec.ApiType:\u0006STRING\"6\n\u0007ApiType\u0012\n\n\u0006STRING\u0010\u0000\u0012\u0007\n\u0003URL\u0010\u0001\u0012\b\n\u0004DATE\u0010\u0002\u0012\f\n\bDATETIME\u0010\u0003B\u0010B\u000eApiSpecWrapper"};
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            ApiSpecWrapper.descriptor = root;
            return null;
         }
      };
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
      internal_static_com_draritra_edgeencryption_meta_generated_ApiSpec_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
      internal_static_com_draritra_edgeencryption_meta_generated_ApiSpec_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_draritra_edgeencryption_meta_generated_ApiSpec_descriptor, new String[]{"ApiType"});
   }
}
