package helpers;

/**
 * Holder type of the edit form's profile field helper slot; the form keeps a reference only.
 */
public final class ProfileFieldHelper {
}
