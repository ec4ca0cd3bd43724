/*
 * Holds the app-wide settings record that Gson fills from JSON. Each field is a String, and the
 * @SerializedName annotations bind snake_case keys such as "alert_on" or "test_mode" to camelCase
 * fields, while id and headline match keys of the same name. The object has no logic of its own:
 * callers read values through the getters and must parse or compare the strings themselves, since
 * switches, version codes and flags all stay as text.
 */
package com.norravia.model;

import com.google.gson.annotations.SerializedName;

public class Setting {
    /**
     * This field has no annotation, so the JSON key must be exactly "id"; the same holds for
     * headline below.
     */
    private String id;
    private String headline;
    /**
     * Alert fields stay strings, so whoever reads a switch value such as alertOn compares it as
     * text. A missing key leaves the field null, not false.
     */
    @SerializedName("alert_on")
    private String alertOn;
    @SerializedName("alert_title")
    private String alertTitle;
    @SerializedName("alert_desc")
    private String alertDesc;
    @SerializedName("alert_link")
    private String alertLink;
    @SerializedName("alert_img")
    private String alertImage;
    /**
     * Kept as text, so comparing version codes needs an explicit parse by the caller; a plain
     * string comparison would rank "10" before "9".
     */
    @SerializedName("version_code")
    private String versionCode;
    @SerializedName("update_required")
    private String updateRequired;
    /**
     * The JSON key "isonlywallet" differs from the field name, so renaming the key means changing
     * this annotation, not the field.
     */
    @SerializedName("isonlywallet")
    private String isOnlyWalletFeature;
    @SerializedName("shop_open")
    private String shopOpen;
    @SerializedName("shop_open_notes")
    private String shopOpenNotes;
    @SerializedName("debug_device_id")
    private String debugDeviceId;
    @SerializedName("test_mode")
    private String testMode;

    /**
     * Gson can build instances through this constructor and then fill fields by reflection,
     * without going through the setters.
     */
    public Setting() {
    }

    /**
     * Parameter order follows the field order above, and all fourteen are strings, so swapping two
     * arguments still compiles without any warning.
     */
    public Setting(String id, String headline, String alertOn, String alertTitle, String alertDesc, String alertLink,
                   String alertImage, String versionCode, String updateRequired, String isOnlyWalletFeature,
                   String shopOpen, String shopOpenNotes, String debugDeviceId, String testMode) {
        this.id = id;
        this.headline = headline;
        this.alertOn = alertOn;
        this.alertTitle = alertTitle;
        this.alertDesc = alertDesc;
        this.alertLink = alertLink;
        this.alertImage = alertImage;
        this.versionCode = versionCode;
        this.updateRequired = updateRequired;
        this.isOnlyWalletFeature = isOnlyWalletFeature;
        this.shopOpen = shopOpen;
        this.shopOpenNotes = shopOpenNotes;
        this.debugDeviceId = debugDeviceId;
        this.testMode = testMode;
    }

    public String getAlertDesc() {
        return alertDesc;
    }

    public String getAlertImage() {
        return alertImage;
    }

    public String getAlertLink() {
        return alertLink;
    }

    public String getAlertOn() {
        return alertOn;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getDebugDeviceId() {
        return debugDeviceId;
    }

    public String getHeadline() {
        return headline;
    }

    public String getId() {
        return id;
    }

    public String getIsOnlyWalletFeature() {
        return isOnlyWalletFeature;
    }

    public String getShopOpen() {
        return shopOpen;
    }

    public String getShopOpenNotes() {
        return shopOpenNotes;
    }

    public String getTestMode() {
        return testMode;
    }

    public String getUpdateRequired() {
        return updateRequired;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setAlertDesc(String alertDesc) {
        this.alertDesc = alertDesc;
    }

    public void setAlertImage(String alertImage) {
        this.alertImage = alertImage;
    }

    public void setAlertLink(String alertLink) {
        this.alertLink = alertLink;
    }

    public void setAlertOn(String alertOn) {
        this.alertOn = alertOn;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public void setDebugDeviceId(String debugDeviceId) {
        this.debugDeviceId = debugDeviceId;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsOnlyWalletFeature(String isOnlyWalletFeature) {
        this.isOnlyWalletFeature = isOnlyWalletFeature;
    }

    public void setShopOpen(String shopOpen) {
        this.shopOpen = shopOpen;
    }

    public void setShopOpenNotes(String shopOpenNotes) {
        this.shopOpenNotes = shopOpenNotes;
    }

    public void setTestMode(String testMode) {
        this.testMode = testMode;
    }

    public void setUpdateRequired(String updateRequired) {
        this.updateRequired = updateRequired;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
