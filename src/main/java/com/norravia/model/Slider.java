/*
 * Carries one slider entry as four strings: id, image, link and category id. Gson maps the JSON
 * key "cat_id" to catId, and the class only stores and returns these values.
 */
package com.norravia.model;

import com.google.gson.annotations.SerializedName;

public class Slider {
    private String id;
    private String img;
    private String link;
    /**
     * Only this field is renamed; id, img and link must appear under exactly those key names.
     */
    @SerializedName("cat_id")
    private String catId;

    public Slider() {
    }

    public Slider(String id, String img, String link, String catId) {
        this.id = id;
        this.img = img;
        this.link = link;
        this.catId = catId;
    }

    public String getCatId() {
        return catId;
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

    public void setCatId(String catId) {
        this.catId = catId;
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
}
