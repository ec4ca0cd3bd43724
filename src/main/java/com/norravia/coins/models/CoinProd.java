/*
 * A plain data holder for one purchasable coin pack, filled by Gson from JSON or built through the
 * ten-argument constructor. Every field is a String, including the coin count and the prices, so
 * display code can set them straight into text views. Three parallel price fields hold the same
 * pack's price in INR, BDT and USD, and CoinProdAdptr picks one of them by the user's currency.
 */
package com.norravia.coins.models;

import com.google.gson.annotations.SerializedName;

public class CoinProd {
    /**
     * These three fields have no annotation, so Gson matches them to JSON keys of the same names.
     */
    private String id, coins, active;

    /**
     * Read from the "gp_prod_id" key. This is the identifier that links the pack to its store
     * product.
     */
    @SerializedName("gp_prod_id")
    private String googlePlayProdId;

    /**
     * Prices are kept as text and are never parsed here. The adapter either prefixes the USD price
     * with "$" or passes the INR and BDT prices to User's formatting helpers.
     */
    @SerializedName("price_in_inr")
    private String priceInInr;

    @SerializedName("price_in_bdt")
    private String priceInBdt;

    @SerializedName("price_in_usd")
    private String priceInUsd;

    /**
     * Read from the "sl_no" key, with the timestamps below taken from "c_at" and "u_at", all kept
     * as unparsed strings.
     */
    @SerializedName("sl_no")
    private String slNo;

    @SerializedName("c_at")
    private String createdAt;

    @SerializedName("u_at")
    private String updatedAt;

    /**
     * All ten parameters are Strings, so the compiler cannot catch swapped arguments. Note the
     * price order: INR, then BDT, then USD.
     */
    public CoinProd(String id, String coins, String active, String googlePlayProdId, String priceInInr, String priceInBdt,
                    String priceInUsd, String slNo, String createdAt, String updatedAt) {
        this.id = id;
        this.coins = coins;
        this.active = active;
        this.googlePlayProdId = googlePlayProdId;
        this.priceInInr = priceInInr;
        this.priceInBdt = priceInBdt;
        this.priceInUsd = priceInUsd;
        this.slNo = slNo;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
     }

    public String getActive() {
        return active;
    }

    public String getCoins() {
        return coins;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getGooglePlayProdId() {
        return googlePlayProdId;
    }

    public String getId() {
        return id;
    }

    public String getPriceInBdt() {
        return priceInBdt;
    }

    public String getPriceInInr() {
        return priceInInr;
    }

    public String getPriceInUsd() {
        return priceInUsd;
    }

    public String getSlNo() {
        return slNo;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setGooglePlayProdId(String googlePlayProdId) {
        this.googlePlayProdId = googlePlayProdId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPriceInBdt(String priceInBdt) {
        this.priceInBdt = priceInBdt;
    }

    public void setPriceInInr(String priceInInr) {
        this.priceInInr = priceInInr;
    }

    public void setPriceInUsd(String priceInUsd) {
        this.priceInUsd = priceInUsd;
    }

    public void setSlNo(String slNo) {
        this.slNo = slNo;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
