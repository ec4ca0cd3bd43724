/*
 * Holds one product image record parsed by Gson, which ties an image and link to a product through
 * prodId and keeps the default marker as a raw string. isSelected is a separate boolean that the
 * setter flips, starting false.
 */
package com.norravia.model;

import com.google.gson.annotations.SerializedName;

public class ProdImg {

    private String id, img, link;

    @SerializedName("prod_id")
    private String prodId;

    @SerializedName("is_default")
    private String is_default;

    /**
     * This has no annotation and is not transient, so Gson maps it to the key isSelected. When
     * parsed JSON lacks that key, the no-argument constructor leaves it false.
     */
    private boolean isSelected = false;

    public ProdImg() {

    }

    /**
     * Stores the i_default argument in is_default, and the remaining arguments go to same-named
     * fields.
     */
    public ProdImg(String id, String img, String link, String prodId, String i_default, boolean isSelected) {
        this.id = id;
        this.img = img;
        this.link = link;
        this.prodId = prodId;
        this.is_default = i_default;
        this.isSelected = isSelected;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getLink() {
        return link;
    }

    public String getProdId() {
        return prodId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_default(String i_default) {
        this.is_default = i_default;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
