/*
 * Base for queued work. Subclasses supply runOnce, and the name and cancelable flag are fixed at
 * construction.
 */
package jb

/**
 * A unit of work run by a task queue. [runOnce] runs it once and returns the delay in nanoseconds
 * before the next run, or -1 when it is not to run again.
 */
abstract class Task(val name: String, val cancelable: Boolean) {
    abstract fun runOnce(): Long
}
