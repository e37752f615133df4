/*
 * Implements FileSystem over java.io.File with Okio sources and sinks. Opening a sink creates
 * missing parent directories after a first failure, and deletion treats an absent file as already
 * deleted. moveAtomically relies on deleteFile to clear the target before renaming.
 */
package app.storage

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import okio.Okio
import okio.Sink
import okio.Source

/** The host file system, reached through java.io. */
class DefaultFileSystem : FileSystem {
  @Throws(FileNotFoundException::class)
  override fun openSource(file: File): Source = Okio.source(file)

  @Throws(FileNotFoundException::class)
  override fun openSink(file: File): Sink {
    // There is only one retry: if the file still cannot be opened after mkdirs, the second
    // FileNotFoundException reaches the caller.
    return try {
      Okio.sink(file)
    } catch (_: FileNotFoundException) {
      // Create the parent directory and try again.
      file.parentFile.mkdirs()
      Okio.sink(file)
    }
  }

  @Throws(FileNotFoundException::class)
  override fun openAppendingSink(file: File): Sink {
    return try {
      Okio.appendingSink(file)
    } catch (_: FileNotFoundException) {
      file.parentFile.mkdirs()
      Okio.appendingSink(file)
    }
  }

  @Throws(IOException::class)
  override fun deleteFile(file: File) {
    // A false result from delete() is an error only while the file still exists, so deleting a
    // missing file succeeds.
    if (!file.delete() && file.exists()) {
      throw IOException("failed to delete $file")
    }
  }

  override fun fileExists(file: File): Boolean = file.exists()

  override fun sizeOf(file: File): Long = file.length()

  @Throws(IOException::class)
  override fun moveAtomically(source: File, target: File) {
    deleteFile(target)
    if (!source.renameTo(target)) {
      throw IOException("failed to rename $source to $target")
    }
  }

  @Throws(IOException::class)
  override fun deleteRecursively(directory: File) {
    val files = directory.listFiles() ?: throw IOException("not a readable directory: $directory")
    for (file in files) {
      // Subdirectories are emptied first so that their own delete() can succeed; the directory
      // passed in is emptied but kept.
      if (file.isDirectory) {
        deleteRecursively(file)
      }
      if (!file.delete()) {
        throw IOException("failed to delete $file")
      }
    }
  }

  override fun toString() = "FileSystem.SYSTEM"
}
