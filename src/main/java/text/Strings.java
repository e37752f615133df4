/*
 * concat appends each part in order to one StringBuilder; a null part is appended as the text
 * "null".
 */
package text;

/** String helpers. */
public final class Strings {
    /** The parts joined in order. */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
