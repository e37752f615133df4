package app.storage

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import okio.Sink
import okio.Source

/**
 * Abstracts file access so storage code can run against a different file system, such as one in
 * memory.
 */
interface FileSystem {
  /** Returns a source that reads `file`. */
  @Throws(FileNotFoundException::class)
  fun openSource(file: File): Source

  /** Returns a sink that writes to `file`. */
  @Throws(FileNotFoundException::class)
  fun openSink(file: File): Sink

  /** Returns a sink that appends to `file`. */
  @Throws(FileNotFoundException::class)
  fun openAppendingSink(file: File): Sink

  /** Deletes `file`. */
  @Throws(IOException::class)
  fun deleteFile(file: File)

  /** Returns true if `file` exists. */
  fun fileExists(file: File): Boolean

  /** Returns the number of bytes stored in `file`. */
  fun sizeOf(file: File): Long

  /** Moves `source` to `target`. */
  @Throws(IOException::class)
  fun moveAtomically(source: File, target: File)

  /** Deletes the contents of `directory`. */
  @Throws(IOException::class)
  fun deleteRecursively(directory: File)

  /**
   * The default instance for normal use; other implementations can be passed in where the
   * interface is accepted.
   */
  companion object {
    /** The host file system. */
    @JvmField
    val SYSTEM: DefaultFileSystem = DefaultFileSystem()
  }
}
