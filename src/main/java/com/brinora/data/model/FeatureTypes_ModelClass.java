/*
 * Holds one registration form field as public fields with read-only getters. The offered,
 * mandatory and display values are flag strings, so callers compare them as text.
 * refineSearchStateClasses starts as an empty list, so options can be added without a null check.
 */
package com.brinora.data.model;

import java.util.ArrayList;

/**
 * One field of the registration form for the member's community: whether it is offered
 * (feature "1") and mandatory ("1"), how it is shown (displayType: "1" a pick list, "2" fixed
 * values…), its label, the database field it fills, and its values.
 */
public class FeatureTypes_ModelClass {
    public String feature;
    public String mandatory;
    public String displayType;
    public String label;
    public String dbField;
    /**
     * The getter returns this same list, not a copy, so options added through it change this
     * field.
     */
    public ArrayList<RefineSearch_StateClass> refineSearchStateClasses = new ArrayList<>();

    public String getFeature() {
        return feature;
    }

    public String getMandatory() {
        return mandatory;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getLabel() {
        return label;
    }

    public String getDbField() {
        return dbField;
    }

    public ArrayList<RefineSearch_StateClass> getRefineSearchStateClasses() {
        return refineSearchStateClasses;
    }
}
