/*
 * A plain data holder that Gson writes into preferences and reads back; its field names become the
 * JSON keys. The empty constructor gives Gson a no-argument constructor to use. The getters and
 * setters carry no checks, so any field may be null after parsing.
 */
package com.norravia.api.model;

public class ApiModel {
    /**
     * Api does not use baseUrl, authId or authKey directly. It sends baseUrl through WbKey and the
     * other two through PreWbKey.get first.
     */
    private String baseUrl, authId, authKey;
    private String pathApp, pathOrders, pathUsers;

    public ApiModel() {

    }

    /**
     * Argument order matters because all six are Strings. Swapping two of them compiles but stores
     * the wrong values.
     */
    public ApiModel(String baseUrl, String authId, String authKey, String pathApp, String pathOrders, String pathUsers) {
        this.baseUrl = baseUrl;
        this.authId = authId;
        this.authKey = authKey;
        this.pathApp = pathApp;
        this.pathOrders = pathOrders;
        this.pathUsers = pathUsers;
    }

    public String getAuthId() {
        return authId;
    }

    public String getAuthKey() {
        return authKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getPathApp() {
        return pathApp;
    }

    public String getPathOrders() {
        return pathOrders;
    }

    public String getPathUsers() {
        return pathUsers;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setPathApp(String pathApp) {
        this.pathApp = pathApp;
    }

    public void setPathOrders(String pathOrders) {
        this.pathOrders = pathOrders;
    }

    public void setPathUsers(String pathUsers) {
        this.pathUsers = pathUsers;
    }
}
