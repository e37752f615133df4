/*
 * Protobuf-style message with two repeated string fields (numbers 1 and 2), a repeated int field
 * (3) and two repeated long fields (4 and 5). All are encoded unpacked, one tag per element,
 * alongside extensions held by the base class. writeTo and computeSize walk the fields in the same
 * order with the same skipping rules, so the computed size matches the bytes written. equals and
 * hashCode treat a null array and an empty array as the same value and ignore a null or empty
 * extension holder. clone copies each non-empty array so the copy's arrays can be changed without
 * touching the original.
 */
package proto;

import common.EmptyArrays;
import java.io.IOException;
import java.util.Arrays;

public final class StringIntLongMessage extends BaseMessage implements Cloneable {
   public String[] primaryStrings;
   /**
    * primaryStrings and secondaryStrings both start as the one EMPTY_STRING_ARRAY instance, and
    * longs and fixedLongs below as the one EMPTY_LONG_ARRAY.
    */
   public String[] secondaryStrings = primaryStrings = EmptyArrays.EMPTY_STRING_ARRAY;
   public int[] ints = EmptyArrays.EMPTY_INT_ARRAY;
   public long[] longs;
   public long[] fixedLongs = longs = EmptyArrays.EMPTY_LONG_ARRAY;

   public StringIntLongMessage() {
      super.extensionHolder = null;
      super.computeSize = -1;
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      }
      if(!(other instanceof StringIntLongMessage)) {
         return false;
      }
      StringIntLongMessage message = (StringIntLongMessage)other;
      if(!RepeatedFields.stringArraysEqual(this.primaryStrings, message.primaryStrings)) {
         return false;
      }
      if(!RepeatedFields.stringArraysEqual(this.secondaryStrings, message.secondaryStrings)) {
         return false;
      }
      int[] ints = this.ints;
      int[] otherInts = message.ints;
      // If this side is null or empty, the two differ only when the other side has elements;
      // otherwise the contents must match element by element, and a null other fails.
      if(ints != null && ints.length != 0 ? !Arrays.equals(ints, otherInts) : otherInts != null && otherInts.length != 0) {
         return false;
      }
      long[] longs = this.longs;
      long[] otherLongs = message.longs;
      if(longs != null && longs.length != 0 ? !Arrays.equals(longs, otherLongs) : otherLongs != null && otherLongs.length != 0) {
         return false;
      }
      long[] fixedLongs = this.fixedLongs;
      long[] otherFixedLongs = message.fixedLongs;
      if(fixedLongs != null && fixedLongs.length != 0 ? !Arrays.equals(fixedLongs, otherFixedLongs) : otherFixedLongs != null && otherFixedLongs.length != 0) {
         return false;
      }
      ExtensionHolder holder = this.extensionHolder;
      // As in equals for the string fields, a null or empty holder counts as none, so an empty
      // holder equals a null one.
      if(holder != null && !holder.isEmpty()) {
         return this.extensionHolder.equals(message.extensionHolder);
      }
      ExtensionHolder otherHolder = message.extensionHolder;
      return otherHolder == null || otherHolder.isEmpty();
   }

   @Override
   public final int hashCode() {
      // Each field is folded as (hash + fieldHash) * 31, with 0 for a null or empty primitive
      // array, matching equals. The extension hash is added last, unmultiplied, and only for a
      // non-empty holder.
      int hash = (((StringIntLongMessage.class.getName().hashCode() + 527) * 31 + RepeatedFields.stringArrayHashCode(this.primaryStrings)) * 31 + RepeatedFields.stringArrayHashCode(this.secondaryStrings)) * 31;
      int[] ints = this.ints;
      hash = ((ints != null && ints.length != 0 ? Arrays.hashCode(ints) : 0) + hash) * 31;
      long[] longs = this.longs;
      hash = ((longs != null && longs.length != 0 ? Arrays.hashCode(longs) : 0) + hash) * 31;
      long[] fixedLongs = this.fixedLongs;
      hash = ((fixedLongs != null && fixedLongs.length != 0 ? Arrays.hashCode(fixedLongs) : 0) + hash) * 31;
      ExtensionHolder holder = this.extensionHolder;
      return hash + (holder != null && !holder.isEmpty() ? this.extensionHolder.hashCode() : 0);
   }

   @Override
   public final MessageType newCopy() throws CloneNotSupportedException {
      return (StringIntLongMessage)this.clone();
   }

   @Override
   public final void writeTo(CodedWriter writer) throws IOException {
      String[] primaryStrings = this.primaryStrings;
      if(primaryStrings != null && primaryStrings.length > 0) {
         for(int i = 0; i < this.primaryStrings.length; ++i) {
            String value = this.primaryStrings[i];
            if(value != null) {
               // Each non-null string becomes its own field 1 entry; null elements are skipped, as
               // computeSize also does.
               writer.writeString(1, value);
            }
         }
      }

      String[] secondaryStrings = this.secondaryStrings;
      if(secondaryStrings != null && secondaryStrings.length > 0) {
         for(int i = 0; i < this.secondaryStrings.length; ++i) {
            String value = this.secondaryStrings[i];
            if(value != null) {
               writer.writeString(2, value);
            }
         }
      }

      int[] ints = this.ints;
      if(ints != null && ints.length > 0) {
         for(int i = 0; i < this.ints.length; ++i) {
            int value = this.ints[i];
            writer.writeTag(3, 0);
            // Non-negative ints fit a 32-bit varint. A negative int is sign-extended to long and
            // written as a 64-bit varint, so -1 takes ten bytes.
            if(value >= 0) {
               writer.writeVarint32(value);
            } else {
               writer.writeVarint64(value);
            }
         }
      }

      long[] longs = this.longs;
      if(longs != null && longs.length > 0) {
         for(int i = 0; i < this.longs.length; ++i) {
            long value = this.longs[i];
            writer.writeTag(4, 0);
            writer.writeVarint64(value);
         }
      }

      long[] fixedLongs = this.fixedLongs;
      if(fixedLongs != null && fixedLongs.length > 0) {
         for(int i = 0; i < this.fixedLongs.length; ++i) {
            long value = this.fixedLongs[i];
            // Field 5 uses wire type 0, so each value is written as a varint exactly like field 4.
            writer.writeTag(5, 0);
            writer.writeVarint64(value);
         }
      }

      super.writeTo(writer);
   }

   @Override
   public final int computeSize() {
      super.computeSize();
      int size;
      String[] primaryStrings = this.primaryStrings;
      if(primaryStrings != null && primaryStrings.length > 0) {
         int dataSize = 0;
         int count = 0;
         for(int i = 0; i < this.primaryStrings.length; ++i) {
            String value = this.primaryStrings[i];
            if(value != null) {
               ++count;
               int length = CodedWriter.utf8Length(value);
               dataSize += CodedWriter.varint32Size(length) + length;
            }
         }
         // Every tag in this message takes one byte, since the largest, field 5 with wire type 0,
         // is 5 << 3 = 40, below 128. Strings "ab" and "c" give 2 tag bytes plus (1 + 2) + (1 +
         // 1), which is 7.
         size = count * 1 + (dataSize + 0);
      } else {
         size = 0;
      }

      String[] secondaryStrings = this.secondaryStrings;
      if(secondaryStrings != null && secondaryStrings.length > 0) {
         int dataSize = 0;
         int count = 0;
         for(int i = 0; i < this.secondaryStrings.length; ++i) {
            String value = this.secondaryStrings[i];
            if(value != null) {
               ++count;
               int length = CodedWriter.utf8Length(value);
               dataSize += CodedWriter.varint32Size(length) + length;
            }
         }
         size = size + dataSize + count * 1;
      }

      int[] ints = this.ints;
      if(ints != null && ints.length > 0) {
         int dataSize = 0;
         for(int i = 0; i < this.ints.length; ++i) {
            int value = this.ints[i];
            // negative values are written as ten-byte varints
            dataSize += value >= 0 ? CodedWriter.varint32Size(value) : 10;
         }
         // Every element of ints counts, since none can be null. For example, {1, -1} gives 1 + 10
         // data bytes plus 2 tag bytes, 13 in all.
         size = size + dataSize + this.ints.length * 1;
      }

      long[] longs = this.longs;
      if(longs != null && longs.length > 0) {
         int dataSize = 0;
         for(int i = 0; i < this.longs.length; ++i) {
            dataSize += CodedWriter.varint64Size(this.longs[i]);
         }
         // The same accounting as for ints: one tag byte per element plus each value's varint
         // size.
         size = size + dataSize + this.longs.length * 1;
      }

      long[] fixedLongs = this.fixedLongs;
      if(fixedLongs != null && fixedLongs.length > 0) {
         int dataSize = 0;
         for(int i = 0; i < this.fixedLongs.length; ++i) {
            dataSize += CodedWriter.varint64Size(this.fixedLongs[i]);
         }
         return size + dataSize + this.fixedLongs.length * 1;
      }

      return size;
   }

   @Override
   public final BaseMessage newBaseCopy() throws CloneNotSupportedException {
      return (StringIntLongMessage)this.clone();
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      StringIntLongMessage copy;
      try {
         copy = (StringIntLongMessage)super.newBaseCopy();
      } catch(CloneNotSupportedException e) {
         // A failed base copy is turned into an AssertionError rather than propagated.
         throw new AssertionError(e);
      }
      String[] primaryStrings = this.primaryStrings;
      if(primaryStrings != null && primaryStrings.length > 0) {
         // Only non-empty arrays are copied; null or empty ones stay as the base copy left them. A
         // copied String array shares its strings, but strings are immutable, so the copy and the
         // original stay independent.
         copy.primaryStrings = (String[])primaryStrings.clone();
      }
      String[] secondaryStrings = this.secondaryStrings;
      if(secondaryStrings != null && secondaryStrings.length > 0) {
         copy.secondaryStrings = (String[])secondaryStrings.clone();
      }
      int[] ints = this.ints;
      if(ints != null && ints.length > 0) {
         copy.ints = (int[])ints.clone();
      }
      long[] longs = this.longs;
      if(longs != null && longs.length > 0) {
         copy.longs = (long[])longs.clone();
      }
      long[] fixedLongs = this.fixedLongs;
      if(fixedLongs != null && fixedLongs.length > 0) {
         copy.fixedLongs = (long[])fixedLongs.clone();
      }
      return copy;
   }
}
