/*
 * Pairs a file path with a selection flag that starts as false.
 */
package com.brinora.data.model;

/**
 * One photo of the device gallery and whether the user picked it.
 */
public class CustomGallery {
    public String sdcardPath;
    public boolean isSeleted;
}
