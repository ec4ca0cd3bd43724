/*
 * A data holder for one coin transaction, filled by Gson or built through the full constructor.
 * The amount is a signed string, where positive means credit and negative means debit. The type
 * code is compared against the TYPE_ constants in CoinTranAdptr's switch to pick the row text.
 * wwal names the target wallet and is read only for withdrawals.
 */
package com.norravia.coins.models;

import com.google.gson.annotations.SerializedName;

public class CoinTran {

    /*
     * type:
     * @ 1: lboard prize
     * @ 2: prod purchase
     * @ 3: withdrawal
     * @ 4: by admin
     */

    public static final String TYPE_LBOARD_PRIZE = "1";
    public static final String TYPE_PROD_PURCHASE = "2";
    public static final String TYPE_WITHDRAWAL = "3";
    public static final String TYPE_BY_ADMIN = "4";
    /**
     * Codes 5 and 6 extend the list above. They are Strings because the type field is compared as
     * text.
     */
    public static final String TYPE_SUBSCRIPTION = "5";
    public static final String TYPE_COIN_PURCHASE = "6";


    /**
     * amnt keeps its sign. CoinTranAdptr parses it to pick the colour and then strips the minus
     * sign for display.
     */
    private String id, uid, amnt, type, wwal;

    @SerializedName("c_at")
    private String cAt;

    @SerializedName("u_at")
    private String uAt;

    /**
     * The no-argument constructor lets Gson create instances before it sets the fields from JSON.
     */
    public CoinTran() {
    }

    public CoinTran(String id, String uid, String amnt, String type, String wwal, String cAt, String uAt) {
        this.id = id;
        this.uid = uid;
        this.amnt = amnt;
        this.type = type;
        this.wwal = wwal;
        this.cAt = cAt;
        this.uAt = uAt;
    }

    public String getAmnt() {
        return amnt;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getWwal() {
        return wwal;
    }

    public String getcAt() {
        return cAt;
    }

    public String getuAt() {
        return uAt;
    }

    public void setAmnt(String amnt) {
        this.amnt = amnt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWwal(String wwal) {
        this.wwal = wwal;
    }

    public void setcAt(String cAt) {
        this.cAt = cAt;
    }

    public void setuAt(String uAt) {
        this.uAt = uAt;
    }
}
