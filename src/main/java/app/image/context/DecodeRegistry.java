package app.image.context;

/**
 * Source of media store thumbnails for the decode steps.
 */
public interface DecodeRegistry {
}
