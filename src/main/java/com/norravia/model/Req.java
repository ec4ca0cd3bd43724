/*
 * Holds one request record as Gson parses it, with every value, including prices, statuses and
 * timestamps, kept as a string. Nothing here converts or validates values, so any interpretation
 * happens in callers. Ten fields use their Java names as JSON keys, and the rest use snake_case
 * keys from annotations.
 */
package com.norravia.model;

import com.google.gson.annotations.SerializedName;

public class Req {

    /**
     * These ten fields carry no annotation, so their JSON keys are the field names themselves, for
     * example igId rather than a snake_case form. Renaming any of them changes the key Gson reads.
     */
    private String id, uid, price, diamond, name, igId, phone, status, err, type;

    @SerializedName("unit_type")
    private String unitType;

    @SerializedName("txn_id")
    private String txnId;

    @SerializedName("fb_type")
    private String fbType;

    @SerializedName("fb_email")
    private String fbEmail;

    @SerializedName("fb_pass")
    private String fbPass;

    /**
     * There are three separate status values, status, p_status and r_status, each updated
     * independently. Setting one never touches the others.
     */
    @SerializedName("p_status")
    private String paymentStatus;

    @SerializedName("r_status")
    private String refundStatus;

    /**
     * The timestamp keys here are created_at and updated_at, while Prod maps c_at and u_at. Each
     * model's annotations must match its own payload.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Kept as one undivided string. This class never splits or parses it, so its internal format
     * is whatever the payload delivers.
     */
    @SerializedName("break_up")
    private String breakUp;

    @SerializedName("gift_code")
    private String giftCode;

    /**
     * Leaves every field null. Gson can build through this and assign fields reflectively, so keys
     * absent from the JSON remain null.
     */
    public Req() {

    }

    /**
     * There are twenty-one positional strings, so a swapped pair still compiles and silently
     * stores values in the wrong fields.
     */
    public Req(String id, String uid, String price, String diamond, String name, String igId, String phone, String status, String err, String type, String unitType, String txnId, String fbType, String fbEmail, String fbPass, String paymentStatus, String refundStatus, String createdAt, String updatedAt, String breakUp, String giftCode) {
        this.id = id;
        this.uid = uid;
        this.price = price;
        this.diamond = diamond;
        this.name = name;
        this.igId = igId;
        this.phone = phone;
        this.status = status;
        this.err = err;
        this.type = type;
        this.unitType = unitType;
        this.txnId = txnId;
        this.fbType = fbType;
        this.fbEmail = fbEmail;
        this.fbPass = fbPass;
        this.paymentStatus = paymentStatus;
        this.refundStatus = refundStatus;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.breakUp = breakUp;
        this.giftCode = giftCode;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getPrice() {
        return price;
    }

    public String getDiamond() {
        return diamond;
    }

    public String getName() {
        return name;
    }

    public String getIgId() {
        return igId;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }

    public String getErr() {
        return err;
    }

    public String getType() {
        return type;
    }

    public String getFbEmail() {
        return fbEmail;
    }

    public String getFbPass() {
        return fbPass;
    }

    public String getFbType() {
        return fbType;
    }

    public String getUnitType() {
        return unitType;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getBreakUp() {
        return breakUp;
    }

    public String getGiftCode() {
        return giftCode;
    }

    /**
     * Every setter assigns its argument as given, null included, with no trimming or checks. A
     * value set here is what the matching getter returns.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIgId(String igId) {
        this.igId = igId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFbEmail(String fbEmail) {
        this.fbEmail = fbEmail;
    }

    public void setFbPass(String fbPass) {
        this.fbPass = fbPass;
    }

    public void setFbType(String fbType) {
        this.fbType = fbType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    /**
     * txnId maps to the txn_id key, so a value set here is serialized under that name and not
     * under txnId.
     */
    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setBreakUp(String breakUp) {
        this.breakUp = breakUp;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }
}
