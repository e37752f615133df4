/*
 * Protobuf-style message with a bytes field (number 1), a repeated bytes field (number 2) and a
 * string field (number 4), plus the base class's extension holder. writeTo and computeSize must
 * agree field by field. Both skip a bytesValue equal to EMPTY_BYTES, null elements of bytesArray,
 * and a null or empty string, so the computed size matches the bytes written. equals and hashCode
 * likewise ignore null array elements and treat a null or empty extension holder as no extensions.
 * newCopy and newBaseCopy both go through clone.
 */
package proto;

import common.EmptyArrays;
import java.io.IOException;
import java.util.Arrays;

public final class BytesMessage extends BaseMessage implements Cloneable {
   public byte[] bytesValue = EmptyArrays.EMPTY_BYTES;
   public String stringValue = "";
   public byte[][] bytesArray = EmptyArrays.EMPTY_BYTES_ARRAY;

   public BytesMessage() {
      super.extensionHolder = null;
      super.computeSize = -1;
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      }
      if(!(other instanceof BytesMessage)) {
         return false;
      }
      BytesMessage message = (BytesMessage)other;
      if(!Arrays.equals(this.bytesValue, message.bytesValue)) {
         return false;
      }
      String stringValue = this.stringValue;
      if(stringValue == null) {
         if(message.stringValue != null) {
            return false;
         }
      } else if(!stringValue.equals(message.stringValue)) {
         return false;
      }
      byte[][] arrays = this.bytesArray;
      byte[][] otherArrays = message.bytesArray;
      Object lock = RepeatedFields.LOCK;
      int length = arrays == null ? 0 : arrays.length;
      int otherLength = otherArrays == null ? 0 : otherArrays.length;
      int index = 0;
      int otherIndex = 0;
      boolean arraysEqual;
      // compare both arrays while skipping null elements
      while(true) {
         // A null element here is passed over by advancing only index, and the inner loop skips
         // the other side's nulls, so {A, null, B} equals {A, B}.
         if(index < length && arrays[index] == null) {
            ++index;
            continue;
         }
         while(otherIndex < otherLength && otherArrays[otherIndex] == null) {
            ++otherIndex;
         }
         boolean atEnd = index >= length;
         boolean otherAtEnd = otherIndex >= otherLength;
         if(atEnd && otherAtEnd) {
            arraysEqual = true;
            break;
         }
         // The end test is evaluated first, so arrays[index] is never read past the end when
         // exactly one side has run out.
         if(atEnd != otherAtEnd || !Arrays.equals(arrays[index], otherArrays[otherIndex])) {
            arraysEqual = false;
            break;
         }
         ++index;
         ++otherIndex;
      }
      if(!arraysEqual) {
         return false;
      }
      ExtensionHolder holder = this.extensionHolder;
      // A holder that is null or empty counts as none, so a message with an empty holder equals
      // one with a null holder.
      if(holder != null && !holder.isEmpty()) {
         return this.extensionHolder.equals(message.extensionHolder);
      }
      ExtensionHolder otherHolder = message.extensionHolder;
      return otherHolder == null || otherHolder.isEmpty();
   }

   @Override
   public final int hashCode() {
      // Fields are folded in the same order and by the same rules as equals: null array elements
      // add nothing, and the holder's hash counts only when it is non-empty. Messages that are
      // equal therefore hash alike.
      int hash = (BytesMessage.class.getName().hashCode() + 527) * 31;
      hash = (Arrays.hashCode(this.bytesValue) + hash) * 31;
      String stringValue = this.stringValue;
      hash = (hash + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
      byte[][] arrays = this.bytesArray;
      Object lock = RepeatedFields.LOCK;
      int length = arrays == null ? 0 : arrays.length;
      int arraysHash = 0;
      for(int i = 0; i < length; ++i) {
         byte[] value = arrays[i];
         if(value != null) {
            arraysHash = arraysHash * 31 + Arrays.hashCode(value);
         }
      }
      ExtensionHolder holder = this.extensionHolder;
      // 1237 is the hash code of a false boolean
      return ((hash + arraysHash) * 31 + 1237) * 31 + (holder != null && !holder.isEmpty() ? this.extensionHolder.hashCode() : 0);
   }

   @Override
   public final MessageType newCopy() throws CloneNotSupportedException {
      return (BytesMessage)this.clone();
   }

   @Override
   public final void writeTo(CodedWriter writer) throws IOException {
      // A bytesValue equal in content to EMPTY_BYTES is treated as the default and not written;
      // computeSize makes the same test.
      if(!Arrays.equals(this.bytesValue, EmptyArrays.EMPTY_BYTES)) {
         writer.writeBytes(this.bytesValue, 1);
      }
      byte[][] arrays = this.bytesArray;
      if(arrays != null && arrays.length > 0) {
         for(int i = 0; i < this.bytesArray.length; ++i) {
            byte[] value = this.bytesArray[i];
            if(value != null) {
               // Each non-null element becomes its own field 2 entry, in array order; null
               // elements produce nothing.
               writer.writeBytes(value, 2);
            }
         }
      }
      String stringValue = this.stringValue;
      if(stringValue != null && !stringValue.equals("")) {
         writer.writeString(4, this.stringValue);
      }
      super.writeTo(writer);
   }

   @Override
   public final int computeSize() {
      super.computeSize();
      boolean isDefault = Arrays.equals(this.bytesValue, EmptyArrays.EMPTY_BYTES);
      int size;
      if(!isDefault) {
         size = CodedWriter.bytesFieldSize(this.bytesValue, 1) + 0;
      } else {
         size = 0;
      }

      byte[][] arrays = this.bytesArray;
      if(arrays != null && arrays.length > 0) {
         int dataSize = 0;
         int count = 0;
         for(int i = 0; i < this.bytesArray.length; ++i) {
            byte[] value = this.bytesArray[i];
            if(value != null) {
               ++count;
               dataSize = CodedWriter.varint32Size(value.length) + value.length + dataSize;
            }
         }
         // Each element costs a one-byte tag (field 2 with wire type 2 is 18), a varint length and
         // its bytes. A single three-byte element gives 1 + 1 + 3 = 5.
         size = size + dataSize + count * 1;
      }

      String stringValue = this.stringValue;
      return stringValue != null && !stringValue.equals("") ? size + CodedWriter.stringFieldSize(4, this.stringValue) : size;
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      BytesMessage copy;
      try {
         copy = (BytesMessage)super.newBaseCopy();
      } catch(CloneNotSupportedException e) {
         // A CloneNotSupportedException from the base copy is turned into an AssertionError rather
         // than propagated.
         throw new AssertionError(e);
      }
      byte[][] arrays = this.bytesArray;
      if(arrays != null && arrays.length > 0) {
         // Only the outer array is duplicated, so the copy can replace elements on its own, but
         // the inner byte arrays are shared with the original.
         copy.bytesArray = (byte[][])arrays.clone();
      }
      return copy;
   }

   @Override
   public final BaseMessage newBaseCopy() throws CloneNotSupportedException {
      return (BytesMessage)this.clone();
   }
}
