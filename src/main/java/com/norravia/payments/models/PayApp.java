/*
 * Holds one payment app entry as parsed by Gson, with plain getters and setters and no logic of
 * its own. The SerializedName fields map short JSON keys onto longer Java names, and isSelected is
 * a mutable flag that can be flipped with setSelected after parsing.
 */
package com.norravia.payments.models;

import com.google.gson.annotations.SerializedName;

public class PayApp {

    /**
     * These five fields have no annotation, so under Gson's default naming they are read from JSON
     * keys spelled exactly as the field names.
     */
    private String id,name,img,currency,link;
    /**
     * No annotation here either, so Gson matches this field to a JSON key named isSelected, while
     * the accessors are named isSelected and setSelected.
     */
    private boolean isSelected;
    @SerializedName("sub_name")
    private String subName;
    @SerializedName("addr")
    private String address;
    @SerializedName("qrcode")
    private String qrCode;
    @SerializedName("sl_no")
    private String slNo;

    /**
     * No-argument constructor, which Gson uses when it builds instances from JSON.
     */
    public PayApp() {}
    public PayApp(String id, String name, String img, String currency, String link, boolean isSelected, String subName, String address, String qrCode, String slNo) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.currency = currency;
        this.link = link;
        this.isSelected = isSelected;
        this.subName = subName;
        this.address = address;
        this.qrCode = qrCode;
        this.slNo = slNo;
    }

    public String getAddress() {
        return address;
    }
    public String getCurrency() {
        return currency;
    }
    public String getId() {
        return id;
    }
    public String getImg() {
        return img;
    }
    public String getLink() {
        return link;
    }
    public String getName() {
        return name;
    }
    public String getQrCode() {
        return qrCode;
    }
    public String getSlNo() {
        return slNo;
    }
    public String getSubName() {
        return subName;
    }

    public boolean isSelected() {
        return isSelected;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public void setCurrency(String currency) {
        this.currency = currency;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setImg(String img) {
        this.img = img;
    }
    public void setLink(String link) {
        this.link = link;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    public void setSlNo(String slNo) {
        this.slNo = slNo;
    }
    public void setSubName(String subName) {
        this.subName = subName;
    }
}
