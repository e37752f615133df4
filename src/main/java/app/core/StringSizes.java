/*
 * Works out the starting capacity of string builders that build a message around a value.
 */
package app.core;

/** Sizes of string builders for messages built around a value. */
public final class StringSizes {
    /** Length of the text plus the room needed for the rest of the message. */
    public static int capacity(String text, int extra) {
        // String.valueOf turns null into "null". So capacity("abc", 10) is 13, and a null text
        // gives 4 + extra.
        return String.valueOf(text).length() + extra;
    }
}
