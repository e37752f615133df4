/*
 * Holds the device's direct-boot state, as last seen by the flag readers, where any thread can
 * read it.
 */
package app.core;

/** Direct-boot state of the device as last seen by the flag readers. */
public final class DirectBootCompat {
    public static volatile int state;
}
