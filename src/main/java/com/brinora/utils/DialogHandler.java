package com.brinora.utils;

/**
 * Tells a screen to show (with the message) or close its progress dialog.
 */
public class DialogHandler {

    public final boolean show;
    public final String message;

    public DialogHandler(boolean show, String message) {
        this.show = show;
        this.message = message;
    }
}
