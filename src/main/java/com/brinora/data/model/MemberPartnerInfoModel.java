package com.brinora.data.model;

import java.util.ArrayList;

/**
 * One partner preference row: the section it belongs to, the feature and database field it sets,
 * its label, the chosen key(s) and value(s), how it is shown, and its options when it is a
 * multi-choice.
 */
public class MemberPartnerInfoModel {
    private final String secName;
    private final String feature;
    private final String dbField;
    private final String label;
    private final String key;
    private final String value;
    private final String dispType;
    private final ArrayList<StatusModel> statusList;

    public MemberPartnerInfoModel(String secName, String feature, String dbField, String label, String key,
                                  String value, String dispType, ArrayList<StatusModel> statusList) {
        this.secName = secName;
        this.feature = feature;
        this.dbField = dbField;
        this.label = label;
        this.key = key;
        this.value = value;
        this.dispType = dispType;
        this.statusList = statusList;
    }

    public String getSecName() {
        return secName;
    }

    public String getFeature() {
        return feature;
    }

    public String getDbField() {
        return dbField;
    }

    public String getLabel() {
        return label;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getDispType() {
        return dispType;
    }

    public ArrayList<StatusModel> getStatusList() {
        return statusList;
    }
}
