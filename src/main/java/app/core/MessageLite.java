/*
 * Lets a message be turned back into a builder.
 */
package app.core;

/** A protocol message; toBuilder gives a builder holding a copy of it. */
public interface MessageLite {
    GeneratedMessage.Builder toBuilder();
}
