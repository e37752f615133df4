/*
 * Maps each binding variable name to a fixed int id. After _all the names are numbered from 1 in
 * alphabetical order. The values are compile-time constants, so Java copies them into the classes
 * that use them; a changed value takes effect there only once those classes are compiled again.
 */
package com.banglamatrimony;

/**
 * Ids of the binding variables and bindable properties, as the bindings and the mapper use them; 0
 * stands for all properties of an object.
 */
public class BR {
    public static final int _all = 0;

    /**
     * Binding code refers to variables by these numbers, so two names must never share a value.
     */
    public static final int actionListener = 1;

    public static final int availability = 2;

    public static final int buttonHandler = 3;

    public static final int clickCallback = 4;

    public static final int clickHandler = 5;

    public static final int clickListener = 6;

    public static final int counterBase = 7;

    public static final int dashboard = 8;

    public static final int data = 9;

    public static final int details = 10;

    public static final int dividerViewModel = 11;

    public static final int feedbackViewModel = 12;

    public static final int formModel = 13;

    public static final int handler = 14;

    public static final int header = 15;

    public static final int listener = 16;

    public static final int memberShipInfoModel = 17;

    public static final int message = 18;

    public static final int model = 19;

    public static final int pcsHandler = 20;

    public static final int pcsModel = 21;

    public static final int position = 22;

    public static final int privacyDetails = 23;

    public static final int profile = 24;

    public static final int profileInfo = 25;

    public static final int rowData = 26;

    public static final int selected = 27;

    public static final int status = 28;

    public static final int story = 29;

    public static final int user = 30;

    public static final int viewModel = 31;
}
