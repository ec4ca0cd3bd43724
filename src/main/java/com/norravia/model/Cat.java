package com.norravia.model;

import com.google.gson.annotations.SerializedName;

/**
 * Category record read from server JSON by Gson. catId is the parent category's id; a top-level
 * category has none.
 */
public class Cat {
    private String id;
    private String title;
    private String img;
    @SerializedName("cat_id")
    private String catId;

    public String getCatId() {
        return catId;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
