package app.metrics;

/** Implemented by the lite messages and their builders. */
public interface MessageLiteOrBuilder {
}
