/*
 * Carries the fields of a payment request as strings read from the order answer, plus trade_no for
 * the order itself; every field has a getter only.
 */
package com.norlavio.reader.baselib.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Payment parameters of a new order, handed to WeChat pay.
 */
public class OrderBean {

    private String trade_no;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so Gson's SerializedName maps the JSON key "package" onto
     * packageName.
     */
    @SerializedName("package")
    private String packageName;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getTrade_no() {
        return trade_no;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
