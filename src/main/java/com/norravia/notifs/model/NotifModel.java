/*
 * Describes one push notification payload as seven strings: type, title, body, product id, image
 * URL, landing page URL and an open-app value. The static constants give one topic name and three
 * type values that the type field can be compared against. The class itself performs no checks.
 */
package com.norravia.notifs.model;

public class NotifModel {
    /**
     * Shared constants avoid retyping these strings; comparisons against getType() must use
     * equals, not ==.
     */
    public static final String TOPIC_REGULAR = "lootly_regular";
    public static final String TYPE_ORDER_UPDATE = "order_update";
    public static final String TYPE_USER_SPECIFIC = "user_specific";
    public static final String TYPE_WALLET_UPDATE = "wallet_update";
    /**
     * No field has a serialized-name annotation, so any mapping by name needs keys spelled exactly
     * like these fields, for example "prodId" rather than "prod_id".
     */
    private String type;
    private String title;
    private String body;
    private String prodId;
    private String imageUrl;
    private String landingPageUrl;
    private String openApp;

    public NotifModel() {
    }

    public NotifModel(String type, String title, String body, String prodId, String imageUrl, String landingPageUrl, String openApp) {
        this.type = type;
        this.title = title;
        this.body = body;
        this.prodId = prodId;
        this.imageUrl = imageUrl;
        this.landingPageUrl = landingPageUrl;
        this.openApp = openApp;
    }

    public String getBody() {
        return body;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public String getOpenApp() {
        return openApp;
    }

    public String getProdId() {
        return prodId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }

    public void setOpenApp(String openApp) {
        this.openApp = openApp;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
