package app.common;

/**
 * File access used by the image decode steps when no other is given.
 */
public class DefaultService {
}
