/*
 * Schema for a message whose wire form is a MessageSet: its content is held only as extensions and
 * unknown fields, and operations delegate to the unknown-field and extension schemas.
 * hasExtensions is computed once in the constructor, and the merge, equality, hash and size
 * methods consult extensions only when it is true. Writing emits each extension as a MessageSet
 * item, then the unknown fields in MessageSet form. Parsing reads item groups from a byte range
 * and stores each item's payload as a length-delimited unknown field numbered by its type id.
 */
package proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.LazyField;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class GeneratedMessageSchema<T> implements MessageSchema<T> {
   public final UnknownFieldsSchema<?, ?> unknownFieldsSchema;
   public final boolean hasExtensions;
   public final ExtensionSchema<?> extensionSchema;
   public final MessageInfo messageInfo;

   public GeneratedMessageSchema(UnknownFieldsSchema<?, ?> unknownFieldsSchema, ExtensionSchema<?> extensionSchema, MessageInfo messageInfo) {
      this.unknownFieldsSchema = unknownFieldsSchema;
      this.hasExtensions = extensionSchema.hasExtensions(messageInfo);
      this.extensionSchema = extensionSchema;
      this.messageInfo = messageInfo;
   }

   @Override
   public final T newInstance() {
      // Built through a fresh builder with buildPartial, so required-field checks are not applied.
      return (T)this.messageInfo.newBuilderForType().buildPartial();
   }

   @Override
   public final boolean isInitialized(T message) {
      // Initialization depends only on the extensions; unknown fields are not consulted.
      return this.extensionSchema.getExtensions(message).isInitialized();
   }

   @Override
   public final void makeImmutable(T message) {
      this.unknownFieldsSchema.makeImmutable(message);
      this.extensionSchema.makeImmutable(message);
   }

   @Override
   public final void mergeFrom(T message, T other) {
      UnknownFieldsSchema schema = this.unknownFieldsSchema;
      Class<?> messageClass = SchemaUtil.generatedMessageClass;
      // The unknown fields of both messages are merged and the result is stored back on message;
      // other is only read.
      schema.setToMessage(message, schema.merge(schema.getFromMessage(message), schema.getFromMessage(other)));
      if(this.hasExtensions) {
         SchemaUtil.mergeExtensions(this.extensionSchema, message, other);
      }

   }

   @Override
   public final boolean equalsFor(T message, T other) {
      if(!this.unknownFieldsSchema.getFromMessage(message).equals(this.unknownFieldsSchema.getFromMessage(other))) {
         return false;
      } else {
         return this.hasExtensions?this.extensionSchema.getExtensions(message).equals(this.extensionSchema.getExtensions(other)):true;
      }
   }

   @Override
   public final int hashCodeFor(T message) {
      int hash = this.unknownFieldsSchema.getFromMessage(message).hashCode();
      int result = hash;
      if(this.hasExtensions) {
         // Without extensions the unknown-field hash stands alone; otherwise it is combined as
         // hash * 53 + extension hash.
         result = hash * 53 + this.extensionSchema.getExtensions(message).hashCode();
      }

      return result;
   }

   @Override
   public final int getSerializedSize(T message) {
      UnknownFieldsSchema schema = this.unknownFieldsSchema;
      // The unknown fields and each extension are sized in their MessageSet encoding, matching
      // what writeTo emits.
      int size = schema.getSerializedSizeAsMessageSet(schema.getFromMessage(message)) + 0;
      if(this.hasExtensions) {
         FieldSet<?> extensions = this.extensionSchema.getExtensions(message);
         int extensionsSize = 0;

         // The extension map splits its entries into array entries and overflow entries, so both
         // parts are walked to count every extension.
         for(int i = 0; i < extensions.fields.getNumArrayEntries(); ++i) {
            extensionsSize += FieldSet.getMessageSetSerializedSize(extensions.fields.getArrayEntryAt(i));
         }

         for(Map.Entry entry : (Iterable<Map.Entry>)extensions.fields.getOverflowEntries()) {
            extensionsSize += FieldSet.getMessageSetSerializedSize(entry);
         }

         size += extensionsSize;
      }

      return size;
   }

   @Override
   public final void writeTo(Object message, MessageWriter writer) throws IOException {
      Iterator iterator = this.extensionSchema.getExtensions(message).iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         FieldDescriptor descriptor = (FieldDescriptor)entry.getKey();
         // Only message-typed extensions can be MessageSet items; any other type makes writing
         // fail.
         if(descriptor.getLiteJavaType() != WireFormat.JavaType.MESSAGE) {
            throw new IllegalStateException("Found invalid MessageSet item.");
         }

         descriptor.isRepeated();
         descriptor.isPacked();
         boolean isLazy = entry instanceof LazyEntry;
         descriptor.getNumber();
         if(isLazy) {
            // A lazily held extension is written from its encoded bytes without being parsed
            // first.
            writer.writeMessageSetItem(descriptor.getNumber(), ((LazyField)((LazyEntry)entry).entry.getValue()).toByteString());
         } else {
            writer.writeMessageSetItem(descriptor.getNumber(), entry.getValue());
         }
      }

      UnknownFieldsSchema schema = this.unknownFieldsSchema;
      // Unknown fields are written after all extensions.
      schema.writeAsMessageSetTo(schema.getFromMessage(message), writer);
   }

   @Override
   public final void mergeFrom(T message, byte[] data, int position, int limit, ParseState state) throws IOException {
      ExtendableMessageLite liteMessage = (ExtendableMessageLite)message;
      UnknownFieldSetLite unknownFields = liteMessage.unknownFields;
      // The shared default instance is replaced by a new set owned by this message before any
      // field is stored.
      if(unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
         unknownFields = new UnknownFieldSetLite();
         liteMessage.unknownFields = unknownFields;
      }

      while(position < limit) {
         position = WireReader.decodeVarint32(data, position, state);
         int tag = state.intValue;
         // 11 starts a MessageSet item group, 12 ends it
         if(tag != 11) {
            // Outside an item group, length-delimited fields (wire type 2) are kept as unknown
            // fields; every other wire type is skipped and dropped.
            if((tag & 7) == 2) {
               position = WireReader.decodeUnknownField(tag, data, position, limit, unknownFields, state);
            } else {
               position = WireReader.skipField(tag, data, position, limit, state);
            }
            continue;
         }

         int typeId = 0;
         ByteString payload = null;

         while(position < limit) {
            position = WireReader.decodeVarint32(data, position, state);
            int itemTag = state.intValue;
            // Inside an item, field 2 as a varint is the type id and field 3 as length-delimited
            // bytes is the payload. They may arrive in either order, because both are used only
            // after the group ends.
            int fieldNumber = itemTag >>> 3;
            int wireType = itemTag & 7;
            if(fieldNumber != 2) {
               if(fieldNumber == 3 && wireType == 2) {
                  position = WireReader.decodeBytes(data, position, state);
                  payload = (ByteString)state.objectValue;
                  continue;
               }
            } else if(wireType == 0) {
               position = WireReader.decodeVarint32(data, position, state);
               typeId = state.intValue;
               continue;
            }

            if(itemTag == 12) {
               break;
            }

            // Any other field inside the item is skipped rather than failing the parse.
            position = WireReader.skipField(itemTag, data, position, limit, state);
         }

         if(payload != null) {
            // The payload is stored under tag typeId << 3 | 2; for example, type id 1000 gives
            // 8002. An item without a payload is dropped, one without a type id uses number 0, and
            // when an item repeats its payload only the last is kept.
            unknownFields.storeField(typeId << 3 | 2, payload);
         }
      }

      // The loops stop once position reaches limit, so a position past limit means the last field
      // overran the range and is reported as a parse failure.
      if(position != limit) {
         throw ProtocolException.parseFailure();
      }
   }
}
