/*
 * Mutable holder for four string values of a payment result: order id, purchase token, order time
 * and currency code. The no-argument constructor leaves all four null for filling through the
 * setters, and the four-argument constructor sets them in one step. Getters return the stored
 * references unchanged, with no validation or parsing of the time string.
 */
package com.norravia.google_play_gateway.models;

public class PlayPaymentResult {
    private String orderId;
    private String purchaseToken;
    private String orderTime;
    private String currencyCode;

    public PlayPaymentResult() {
    }

    public PlayPaymentResult(String orderId, String purchaseToken, String orderTime, String currencyCode) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.orderTime = orderTime;
        this.currencyCode = currencyCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
