package com.brinora.data.model;

/**
 * A registration form field under its name (main title, e.g. "CASTEMAPPING").
 */
public class MainObject_FeatureTypes_ModelClass {
    private final String mainTitle;
    private final FeatureTypes_ModelClass featureTypes_ModelClass;

    public MainObject_FeatureTypes_ModelClass(String mainTitle, FeatureTypes_ModelClass featureTypes_ModelClass) {
        this.mainTitle = mainTitle;
        this.featureTypes_ModelClass = featureTypes_ModelClass;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public FeatureTypes_ModelClass getFeatureTypes_ModelClass() {
        return featureTypes_ModelClass;
    }
}
