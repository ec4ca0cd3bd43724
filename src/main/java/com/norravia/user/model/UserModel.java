/*
 * Holds one user's account data as a plain bean that Gson fills from JSON and writes back to it.
 * Fields with @SerializedName use the annotated key, and the rest use their own field name as the
 * key. Every value except the remember-login flag is kept as a String, so numeric values such as
 * coins and balances must be parsed by callers. The public constants give the string codes that
 * the region and type fields are compared against.
 */
package com.norravia.user.model;

import com.google.gson.annotations.SerializedName;

public class UserModel {
    // switch regions
    public static final String REGION_GLOBAL = "0";
    /**
     * Region codes are Strings so they can be compared directly against the String region field
     * with equals.
     */
    public static final String REGION_INDIA = "1";
    public static final String REGION_BANGLADESH = "2";
    /**
     * DEFAULT_REGION is an alias, so it always equals REGION_INDIA, that is "1"; changing the
     * default means pointing it at another constant.
     */
    public static final String DEFAULT_REGION = REGION_INDIA;
    // switch user type
    public static final String TYPE_REGULAR = "0";
    /**
     * Type codes reuse the same values "0" and "1" as the region codes, so a stored value means
     * nothing without knowing which field it came from.
     */
    public static final String TYPE_RESELLER = "1";
    private String id;
    private String name;
    private String email;
    private String pass;
    private String mobi;
    private String img;
    private String status;
    private String type;
    private String dp;
    private String err;
    /**
     * These have no annotation, so Gson reads them from the JSON keys verified, region and coins.
     */
    private String verified, region, coins;
    /**
     * This is the only non-String field; its JSON key is isRememberLogin, and a missing key leaves
     * it false.
     */
    private boolean isRememberLogin;
    /**
     * The Java names differ from the short JSON keys, so renaming a field keeps the JSON
     * unchanged, but editing an annotation string changes which key is read and written.
     */
    @SerializedName("fbid")
    private String fbId;
    @SerializedName("gooid")
    private String gooId;
    @SerializedName("twtid")
    private String twtId;
    @SerializedName("fcmtok")
    private String fcmToken;
    @SerializedName("regon")
    private String regOn;
    /**
     * The three balance values stay text exactly as received, e.g. "12.50" remains a String until
     * a caller parses it.
     */
    @SerializedName("usdt_bal")
    private String usdtBal;
    @SerializedName("inr_bal")
    private String inrBal;
    @SerializedName("bdt_bal")
    private String bdtBal;
    @SerializedName("test_user")
    private String testUser;

    /**
     * Gson uses this no-argument constructor when it is present, so fields absent from the JSON
     * keep their Java defaults: null, or false for the flag.
     */
    public UserModel() {
    }

    /**
     * Arguments follow field declaration order, and all but isRememberLogin are Strings, so two
     * swapped arguments still compile; recheck positions when adding a field.
     */
    public UserModel(String id, String name, String email, String pass, String mobi, String img, String status, String type, String dp, String err, String verified, String region, String coins, boolean isRememberLogin, String fbId, String gooId, String twtId, String fcmToken, String regOn, String usdtBal, String inrBal, String bdtBal, String testUser) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.pass = pass;
        this.mobi = mobi;
        this.img = img;
        this.status = status;
        this.type = type;
        this.dp = dp;
        this.err = err;
        this.verified = verified;
        this.region = region;
        this.coins = coins;
        this.isRememberLogin = isRememberLogin;
        this.fbId = fbId;
        this.gooId = gooId;
        this.twtId = twtId;
        this.fcmToken = fcmToken;
        this.regOn = regOn;
        this.usdtBal = usdtBal;
        this.inrBal = inrBal;
        this.bdtBal = bdtBal;
        this.testUser = testUser;
    }

    public String getBdtBal() {
        return bdtBal;
    }

    public void setBdtBal(String bdtBal) {
        this.bdtBal = bdtBal;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getDp() {
        return dp;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public String getFbId() {
        return fbId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getGooId() {
        return gooId;
    }

    public void setGooId(String gooId) {
        this.gooId = gooId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getInrBal() {
        return inrBal;
    }

    public void setInrBal(String inrBal) {
        this.inrBal = inrBal;
    }

    /**
     * The getter and setter drop the "is" prefix differently, but Gson reads the field directly,
     * so these method names do not affect the JSON key.
     */
    public boolean isRememberLogin() {
        return isRememberLogin;
    }

    public void setRememberLogin(boolean rememberLogin) {
        isRememberLogin = rememberLogin;
    }

    public String getMobi() {
        return mobi;
    }

    public void setMobi(String mobi) {
        this.mobi = mobi;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getRegOn() {
        return regOn;
    }

    public void setRegOn(String regOn) {
        this.regOn = regOn;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTestUser() {
        return testUser;
    }

    public void setTestUser(String testUser) {
        this.testUser = testUser;
    }

    public String getTwtId() {
        return twtId;
    }

    public void setTwtId(String twtId) {
        this.twtId = twtId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsdtBal() {
        return usdtBal;
    }

    public void setUsdtBal(String usdtBal) {
        this.usdtBal = usdtBal;
    }

    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }
}
