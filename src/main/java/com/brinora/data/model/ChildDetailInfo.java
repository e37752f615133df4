/*
 * Holds one member's display values, all as text. They are set once through the constructor and
 * read through getters; there are no setters, so changing a value means building a new object.
 */
package com.brinora.data.model;

/**
 * One online member shown under a group of the chat members list.
 */
public class ChildDetailInfo {
    private String matriid;
    private String age;
    private String userName;
    private String onlineStatus;
    private String gender;
    private String photoThumbSmall;
    private String photoThumbNormal;
    /**
     * Height is held three ways: one combined text plus separate feet and centimetre texts. Only
     * feet and centimetres have getters.
     */
    private String heightFeetWithCm;
    private String heightFt;
    private String heightCm;
    private String religion;
    private String denomination;
    private String caste;
    private String motherTongue;
    private String country;
    private String state;
    private String education;
    private String occupation;
    private String paidStatus;
    private String groupId;
    private String chatIcon;

    /**
     * Takes twenty-one texts in a fixed order, and all of them are Strings. Swapping two
     * neighbours, say heightFt and heightCm, still compiles but shows the wrong value in each
     * place. Nulls are stored as given.
     */
    public ChildDetailInfo(String matriid, String age, String userName, String onlineStatus, String gender,
                           String photoThumbSmall, String photoThumbNormal, String heightFeetWithCm,
                           String heightFt, String heightCm, String religion, String denomination,
                           String caste, String motherTongue, String country, String state,
                           String education, String occupation, String paidStatus, String groupId,
                           String chatIcon) {
        this.matriid = matriid;
        this.age = age;
        this.userName = userName;
        this.onlineStatus = onlineStatus;
        this.gender = gender;
        this.photoThumbSmall = photoThumbSmall;
        this.photoThumbNormal = photoThumbNormal;
        this.heightFeetWithCm = heightFeetWithCm;
        this.heightFt = heightFt;
        this.heightCm = heightCm;
        this.religion = religion;
        this.denomination = denomination;
        this.caste = caste;
        this.motherTongue = motherTongue;
        this.country = country;
        this.state = state;
        this.education = education;
        this.occupation = occupation;
        this.paidStatus = paidStatus;
        this.groupId = groupId;
        this.chatIcon = chatIcon;
    }

    /**
     * The getters return the stored text unchanged, with no defaulting. A null passed to the
     * constructor comes back as null, so whatever displays it has to handle that.
     */
    public String getMatriid() {
        return matriid;
    }

    public String getAge() {
        return age;
    }

    public String getUserName() {
        return userName;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public String getPhotoThumbSmall() {
        return photoThumbSmall;
    }

    public String getHeightFt() {
        return heightFt;
    }

    public String getHeightCm() {
        return heightCm;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getPaidStatus() {
        return paidStatus;
    }

    public String getChatIcon() {
        return chatIcon;
    }
}
