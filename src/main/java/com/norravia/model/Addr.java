/*
 * Holds one saved address record as String fields, created either empty by Gson and filled by
 * reflection or setters, or all at once by the full constructor. Gson matches JSON keys to the
 * field names directly, except the primary flag, which is read from the key "ispry". Every value
 * is a String, including the ID, ZIP and primary flag, so callers parse numbers and flags
 * themselves.
 */
package com.norravia.model;

import com.google.gson.annotations.SerializedName;

public class Addr {
    // PK
    private String id;

    // UID
    private String uid;

    // Addr
    private String addr;

    // Dist
    private String dist;

    // State
    private String state;

    // ZIP
    private String zip;

    // Landmark
    private String land;

    // name
    private String name;

    // Mobi
    private String mobi;

    // Addr Type
    private String type;

    // isPryAddr
    @SerializedName("ispry")
    private String isPrimary;

    /**
     * Gson and other reflective code build instances through this no-argument constructor, so any
     * key missing from the JSON leaves its field null rather than empty.
     */
    public Addr(){}

    /**
     * All eleven arguments are Strings taken by position, so swapping two of them, such as dist
     * and state, still compiles but stores each value in the wrong field.
     */
    public Addr(String id, String uid, String addr, String dist, String state, String zip, String land, String name, String mobi, String type, String isPrimary) {
        this.id = id;
        this.uid = uid;
        this.addr = addr;
        this.dist = dist;
        this.state = state;
        this.zip = zip;
        this.land = land;
        this.name = name;
        this.mobi = mobi;
        this.type = type;
        this.isPrimary = isPrimary;
    }

    public String getAddr() {
        return addr;
    }

    public String getDist() {
        return dist;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the raw "ispry" text without parsing it, or null when the key was absent, so a
     * caller must compare against the exact text the server sends.
     */
    public String getIsPrimary() {
        return isPrimary;
    }

    public String getLand() {
        return land;
    }

    public String getMobi() {
        return mobi;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getZip() {
        return zip;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPrimary(String isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setLand(String land) {
        this.land = land;
    }

    public void setMobi(String mobi) {
        this.mobi = mobi;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
