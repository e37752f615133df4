package com.brinora.utils;

/**
 * Tells a screen to show or hide its progress indicator; messageId is the string resource of the
 * progress text.
 */
public class ProgressHandler {

    public final boolean showHide;
    public final int messageId;

    public ProgressHandler(boolean showHide, int messageId) {
        this.showHide = showHide;
        this.messageId = messageId;
    }
}
