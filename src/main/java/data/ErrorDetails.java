package data;

/**
 * Optional details attached to an error result.
 */
public class ErrorDetails {
}
