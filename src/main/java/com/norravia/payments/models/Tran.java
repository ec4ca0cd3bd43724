/*
 * Represents one transaction record as parsed by Gson: every field, including amount and
 * timestamps, is kept as a String exactly as received, and the class has no logic beyond getters
 * and setters. The public constants give the string codes for status, type and deposit type so
 * callers can compare against names rather than literal values. SerializedName annotations link
 * short JSON keys to descriptive field names.
 */
package com.norravia.payments.models;

import com.google.gson.annotations.SerializedName;

public class Tran {

    /**
     * Status codes as strings; compare with equals, not ==, since parsed values may be distinct
     * String objects from these constants.
     */
    public static final String
            STATUS_PEND = "0",
            STATUS_DONE = "1",
            STATUS_CNCLD = "9";
    /**
     * TYPE_DEPOSIT shares the value "0" with STATUS_PEND, so a raw "0" means different things
     * depending on whether it came from type or status.
     */
    public static final String
            TYPE_PURCHASE = "1",
            TYPE_REFUND = "2",
            TYPE_DEPOSIT = "0",
            TYPE_CONVERTED_COINS = "3",
            TYPE_OTHERS = "8";

    /**
     * Lowercase text values rather than digit codes, unlike the status and type constants.
     */
    public static final String
            DEPO_TYPE_QR = "qr",
            DEPO_TYPE_UPI = "upi";


    /**
     * Fields without an annotation match JSON keys of the same spelling under Gson's default
     * naming, for example payAppName and prodTitle.
     */
    private String
            id,
            uid,
            type,
            remarks,
            status,
            notes,
            err,
            payAppName,
            prodTitle;//title of product
    /**
     * Amount stays a String, so any arithmetic needs parsing first, and a key absent from the JSON
     * leaves it null.
     */
    @SerializedName("amnt")
    private String amount;
    @SerializedName("bnkname")
    private String bankingName;
    @SerializedName("bnkmobi")
    private String bankingMobi;
    @SerializedName("pstatus")
    private String payStatus;
    @SerializedName("pmethod")
    private String payMethod;
    @SerializedName("papp")
    private String payApp;
    @SerializedName("ptxnid")
    private String payTxnId;
    /**
     * Mapped from ptxnimg; its accessors are getpTxnImg and setpTxnImg, with a lowercase p.
     */
    @SerializedName("ptxnimg")
    private String pTxnImg;
    /**
     * txnid and txnref are held apart from ptxnid; the class does not relate them.
     */
    @SerializedName("txnid")
    private String txnId;
    @SerializedName("txnref")
    private String txnRef;
    /**
     * Timestamps arrive as raw strings and are not parsed here, so their format is whatever the
     * JSON sends.
     */
    @SerializedName("c_at")
    private String createdAt;
    @SerializedName("u_at")
    private String updatedAt;

    /**
     * No-argument constructor used by Gson; every field then starts null until the JSON fills it.
     */
    public Tran() {}
    /**
     * Takes all 21 fields positionally and all are Strings, so swapped arguments still compile;
     * the parameter order follows the field declaration order above.
     */
    public Tran(String id, String uid, String type, String remarks, String status, String notes, String err, String payAppName, String prodTitle, String amount, String bankingName, String bankingMobi, String payStatus, String payMethod, String payApp, String payTxnId, String pTxnImg, String txnId, String txnRef, String createdAt, String updatedAt) {
        this.id = id;
        this.uid = uid;
        this.type = type;
        this.remarks = remarks;
        this.status = status;
        this.notes = notes;
        this.err = err;
        this.payAppName = payAppName;
        this.prodTitle = prodTitle;
        this.amount = amount;
        this.bankingName = bankingName;
        this.bankingMobi = bankingMobi;
        this.payStatus = payStatus;
        this.payMethod = payMethod;
        this.payApp = payApp;
        this.payTxnId = payTxnId;
        this.pTxnImg = pTxnImg;
        this.txnId = txnId;
        this.txnRef = txnRef;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public String getAmount() {
        return amount;
    }
    public String getBankingMobi() {
        return bankingMobi;
    }
    public String getBankingName() {
        return bankingName;
    }
    public String getCreatedAt() {
        return createdAt;
    }
    public String getErr() {
        return err;
    }
    public String getId() {
        return id;
    }
    public String getNotes() {
        return notes;
    }
    public String getPayApp() {
        return payApp;
    }
    public String getPayAppName() {
        return payAppName;
    }
    public String getPayMethod() {
        return payMethod;
    }
    public String getPayStatus() {
        return payStatus;
    }
    public String getPayTxnId() {
        return payTxnId;
    }
    public String getProdTitle() {
        return prodTitle;
    }
    public String getRemarks() {
        return remarks;
    }
    public String getStatus() {
        return status;
    }
    public String getTxnId() {
        return txnId;
    }
    public String getTxnRef() {
        return txnRef;
    }
    public String getType() {
        return type;
    }
    public String getUid() {
        return uid;
    }
    public String getUpdatedAt() {
        return updatedAt;
    }
    public String getpTxnImg() {
        return pTxnImg;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
    public void setBankingMobi(String bankingMobi) {
        this.bankingMobi = bankingMobi;
    }
    public void setBankingName(String bankingName) {
        this.bankingName = bankingName;
    }
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
    public void setErr(String err) {
        this.err = err;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setNotes(String notes) {
        this.notes = notes;
    }
    public void setPayApp(String payApp) {
        this.payApp = payApp;
    }
    public void setPayAppName(String payAppName) {
        this.payAppName = payAppName;
    }
    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }
    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
    public void setPayTxnId(String payTxnId) {
        this.payTxnId = payTxnId;
    }
    public void setProdTitle(String prodTitle) {
        this.prodTitle = prodTitle;
    }
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }
    public void setTxnRef(String txnRef) {
        this.txnRef = txnRef;
    }
    public void setType(String type) {
        this.type = type;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
    public void setpTxnImg(String pTxnImg) {
        this.pTxnImg = pTxnImg;
    }
}
