/*
 * Converts Serializable objects to and from text by Java-serializing them and writing each byte as
 * two letters from 'a' to 'p'. serialize and deserialize are inverses, and any failure in either
 * is rethrown as an IOException built by wrapException.
 */
package app.listener

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

object ObjectCodec {
    @Throws(IOException::class)
    fun deserialize(input: String?): Any? {
        // Null or empty input gives null, matching the empty string that serialize returns for
        // null.
        if (input == null || input.isEmpty()) return null
        return try {
            // Each byte is stored as two characters 'a'..'p', high nibble first
            val bytes = ByteArray(input.length / 2)
            // An odd-length string makes input[i + 1] go out of range, which is caught and
            // rethrown as IOException.
            for (i in input.indices step 2) {
                // For "bc", 'b'-'a'=1 is shifted to 0x10, then 'c'-'a'=2 is added, giving 0x12.
                bytes[i / 2] = ((input[i] - 'a').toInt() shl 4).toByte()
                bytes[i / 2] = (bytes[i / 2] + (input[i + 1] - 'a')).toByte()
            }
            val inputStream = ByteArrayInputStream(bytes)
            val objectInputStream = ObjectInputStream(inputStream)
            objectInputStream.readObject()
        } catch (e: Exception) {
            throw wrapException("Deserialization error: ${e.message}", e)
        }
    }

    @Throws(IOException::class)
    fun serialize(obj: Serializable?): String {
        if (obj == null) return ""
        return try {
            val byteOutputStream = ByteArrayOutputStream()
            val objectOutputStream = ObjectOutputStream(byteOutputStream)
            objectOutputStream.writeObject(obj)
            // Closing flushes buffered data before toByteArray reads it.
            objectOutputStream.close()
            val bytes = byteOutputStream.toByteArray()
            val buffer = StringBuffer()
            for (b in bytes) {
                // Masking after the shift removes sign extension, so byte -1 (0xFF) becomes "pp".
                buffer.append(('a'.toInt() + (((b.toInt() shr 4) and 0x0F) )).toChar())
                buffer.append(('a'.toInt() + ((b.toInt() and 0x0F) )).toChar())
            }
            buffer.toString()
        } catch (e: Exception) {
            throw wrapException("Serialization error: ${e.message}", e)
        }
    }

    fun wrapException(message: String, e: Exception): IOException {
        val exception = IOException("$message [${e.message}]", e)
        // Copying the stack trace makes the wrapper point to where the original exception was
        // thrown.
        exception.stackTrace = e.stackTrace
        return exception
    }
}
