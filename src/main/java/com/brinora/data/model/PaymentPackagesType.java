/*
 * Immutable holder for the package offer's currency, the twin and combo domain names, and a
 * JSONObject of combo domains; the constructor fixes all of them.
 */
package com.brinora.data.model;

import org.json.JSONObject;

/**
 * The package offer of the payment pages: the currency and, for the twin / combo packs, the
 * domains they combine (COMBOCBSCOPIEDDOMAIN maps a combo id to its domain name).
 */
public class PaymentPackagesType {
    private final String CURRENCY;
    private final String TWINBMDOMAIN;
    private final String TWINCBSDOMAIN;
    private final String COMBOCBSDOMAIN;
    /**
     * Only the reference is final. The JSONObject is kept as passed in, not copied, and the getter
     * returns that same object, so a put() by any holder changes it for everyone.
     */
    private final JSONObject COMBOCBSCOPIEDDOMAIN;

    public PaymentPackagesType(String CURRENCY, String TWINBMDOMAIN, String TWINCBSDOMAIN, String COMBOCBSDOMAIN, JSONObject COMBOCBSCOPIEDDOMAIN) {
        this.CURRENCY = CURRENCY;
        this.TWINBMDOMAIN = TWINBMDOMAIN;
        this.TWINCBSDOMAIN = TWINCBSDOMAIN;
        this.COMBOCBSDOMAIN = COMBOCBSDOMAIN;
        this.COMBOCBSCOPIEDDOMAIN = COMBOCBSCOPIEDDOMAIN;
    }

    public String getCURRENCY() {
        return CURRENCY;
    }

    public String getTWINBMDOMAIN() {
        return TWINBMDOMAIN;
    }

    public String getTWINCBSDOMAIN() {
        return TWINCBSDOMAIN;
    }

    public String getCOMBOCBSDOMAIN() {
        return COMBOCBSDOMAIN;
    }

    public JSONObject getCOMBOCBSCOPIEDDOMAIN() {
        return COMBOCBSCOPIEDDOMAIN;
    }
}
