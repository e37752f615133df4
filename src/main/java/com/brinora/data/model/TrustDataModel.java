/*
 * Nests the identity category two levels deep, under BADGES and then IDENTITY; either level stays
 * null when it is not set.
 */
package com.brinora.data.model;

/**
 * The member's trust badges and the category of identity document verified.
 */
public class TrustDataModel {
    public String RESPONSECODE;
    public String ERRORDESC;
    public BADGES BADGES;

    public static class BADGES {
        public IDENTITY IDENTITY;
    }

    public static class IDENTITY {
        public String IDENTITYCATEGORY;
    }
}
