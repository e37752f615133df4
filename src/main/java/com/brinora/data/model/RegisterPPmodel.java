/*
 * Holds the registration partner preference in three final fields set once in the constructor. The
 * age and height ranges arrive as ready display strings, not numbers. The getter hands back the
 * same list that was passed in, so an edit by either side shows in both.
 */
package com.brinora.data.model;

import java.util.ArrayList;

/**
 * The partner preference set at registration: the age and height ranges as shown, and every
 * preference row.
 */
public class RegisterPPmodel {
    private final String ageFrmTo;
    private final String hghtFrmTo;
    private final ArrayList<MemberPartnerInfoModel> mMemberPartnerInfoModel;

    public RegisterPPmodel(String ageFrmTo, String hghtFrmTo, ArrayList<MemberPartnerInfoModel> mMemberPartnerInfoModel) {
        this.ageFrmTo = ageFrmTo;
        this.hghtFrmTo = hghtFrmTo;
        this.mMemberPartnerInfoModel = mMemberPartnerInfoModel;
    }

    public String getAgeFrmTo() {
        return ageFrmTo;
    }

    public String getHghtFrmTo() {
        return hghtFrmTo;
    }

    public ArrayList<MemberPartnerInfoModel> getmMemberPartnerInfoModel() {
        return mMemberPartnerInfoModel;
    }
}
