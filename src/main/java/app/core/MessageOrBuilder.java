package app.core;

/** Implemented by the generated messages and their builders. */
public interface MessageOrBuilder {
}
