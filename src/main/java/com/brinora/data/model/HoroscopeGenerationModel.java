/*
 * Nested public classes form the path VALUE, then DOB, then USER_SELECTED, ending in day, month
 * and year strings. Any level left unset is null, so readers must check each step.
 */
package com.brinora.data.model;

/**
 * The member's date of birth as the horoscope generation form shows it (VALUE.DOB.USER_SELECTED).
 */
public class HoroscopeGenerationModel {
    public String RESPONSECODE;
    public VALUE VALUE;

    public static class VALUE {
        public DOB DOB;
    }

    public static class DOB {
        public USERSELECTED USER_SELECTED;
    }

    public static class USERSELECTED {
        public String DAYS;
        public String MONTHS;
        public String YEARS;
    }
}
