package com.norravia.model;

import com.google.gson.annotations.SerializedName;

/**
 * Notification record of the get_notifs list, read from server JSON by Gson. createdAt is unix
 * seconds as a string.
 */
public class Notif {
    private String title;
    private String body;
    private String link;
    @SerializedName("c_at")
    private String createdAt;

    public String getBody() {
        return body;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
