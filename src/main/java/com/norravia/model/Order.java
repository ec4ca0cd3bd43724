/*
 * Holds one order record as a flat set of nullable String fields, shaped for Gson, which reads and
 * writes the fields directly by reflection, while application code can also fill it through the
 * all-args constructor or the setters. Annotated fields take their JSON key from @SerializedName,
 * and the rest use the field name under Gson's default naming. Nothing is parsed or checked here:
 * prices, coins, times and status codes stay as received, so callers convert and compare them. The
 * two groups of code constants give the values expected in status and pStatus.
 */
package com.norravia.model;

import com.google.gson.annotations.SerializedName;

/**
 * Plain mutable holder with no equals or hashCode override, so two orders with the same id still
 * compare by identity in sets and maps.
 */
public class Order {
    /**
     * Order status codes meant for the status field; they are Strings, so compare with equals,
     * e.g. STATUS_DELIVERED.equals(order.getStatus()), which returns false rather than throwing
     * when status is null.
     */
    public static final String STATUS_PENDING = "0";
    public static final String STATUS_CANCELLED = "9";
    public static final String STATUS_DELIVERED = "1";
    /**
     * Payment status codes meant for pStatus; they share the strings "0", "9" and "1" with the
     * STATUS_ group, so checking a field against the wrong group still matches and nothing flags
     * the mix-up.
     */
    public static final String P_STATUS_DEF = "0";
    public static final String P_STATUS_FAILED = "9";
    public static final String P_STATUS_SUCCESS = "1";


    /**
     * Unannotated, so under Gson's default naming its JSON key is "id"; the same holds for every
     * unannotated field from here through coins.
     */
    private String id;
    private String uid;
    private String img;
    private String title;
    private String type;
    private String name;
    private String mobi;
    private String email;
    private String status;
    private String err;
    /**
     * The JSON key is the camel-case name pGatewayName itself, so renaming this field changes the
     * key, and a payload using the old key would leave it null.
     */
    private String pGatewayName;
    private String pGatewayImg;
    private String currency;
    /**
     * Stored beside the inline address fields further down; nothing in this class links this id to
     * them or keeps the two consistent.
     */
    private String delAddrId;
    private String coins;
    @SerializedName("title_inv")
    private String titleInv;
    @SerializedName("cat_id")
    private String catId;
    @SerializedName("igid")
    private String igId;
    @SerializedName("prod_id")
    private String prodId;
    @SerializedName("dsc")
    private String desc;
    /**
     * The key "price" maps to globPrice, and each _rs key maps to the matching Resell field; all
     * six amounts are strings, so parse them before arithmetic and expect null when a key is
     * absent.
     */
    @SerializedName("price")
    private String globPrice;
    @SerializedName("bdprice")
    private String bdPrice;
    @SerializedName("inprice")
    private String inPrice;
    @SerializedName("price_rs")
    private String globPriceResell;
    @SerializedName("bdprice_rs")
    private String bdPriceResell;
    @SerializedName("inprice_rs")
    private String inPriceResell;
    @SerializedName("acc_type")
    private String accType;
    @SerializedName("acc_uname")
    private String accUNameOrEmail;
    @SerializedName("acc_pass")
    private String accPass;
    @SerializedName("bkup_code")
    private String bkupCode;
    @SerializedName("dtls")
    private String details;
    /**
     * Compared against the P_STATUS_ constants, not the STATUS_ ones, even though both groups use
     * the same strings.
     */
    @SerializedName("pstatus")
    private String pStatus;
    @SerializedName("pmethod")
    private String pMethod;
    @SerializedName("papp")
    private String pApp;
    @SerializedName("txnref")
    private String txnRef;
    @SerializedName("txnid")
    private String txnId;
    @SerializedName("rstatus")
    private String rStatus;
    @SerializedName("bnkname")
    private String bankingName;
    @SerializedName("bnkmobi")
    private String bankingMobi;
    @SerializedName("giftcode")
    private String giftCode;
    @SerializedName("dattach")
    private String delAttachment;
    @SerializedName("dtime")
    private String deliveryTime;
    /**
     * Kept apart from deliveryTime; showing a delivery estimate needs both values, and either can
     * be null on its own.
     */
    @SerializedName("dtimeunit")
    private String deliveryTimeUnit;
    @SerializedName("addr")
    private String address;
    @SerializedName("dist")
    private String district;
    @SerializedName("state")
    private String state;
    @SerializedName("zip")
    private String zip;
    @SerializedName("land")
    private String landmark;
    @SerializedName("addr_name")
    private String addrName;
    @SerializedName("addr_mobi")
    private String addrMobi;
    @SerializedName("addr_type")
    private String addrType;
    /**
     * Both timestamps stay as the received strings; no date format is parsed or enforced here, so
     * sorting them as text only works if the payload format allows it.
     */
    @SerializedName("c_at")
    private String createdAt;
    @SerializedName("u_at")
    private String updatedAt;
    @SerializedName("rdm_id")
    private String rdmId;
    @SerializedName("rdm_website_link")
    private String rdmWebsiteLink;
    @SerializedName("map_key")
    private String mapKey;
    @SerializedName("rdm_code_copied")
    private String rdmCodeCopied;

    /**
     * Leaves every field null; Gson uses a no-args constructor when one exists, so keys missing
     * from the JSON stay null rather than getting defaults.
     */
    public Order() {
    }

    /**
     * Takes one String per field in the same order as the field declarations; because every
     * parameter has the same type, swapping two arguments still compiles and stores values in the
     * wrong fields, and adding a field means updating each call site.
     */
    public Order(String id,
                 String uid,
                 String img,
                 String title,
                 String type,
                 String name,
                 String mobi,
                 String email,
                 String status,
                 String err,
                 String pGatewayName,
                 String pGatewayImg,
                 String currency,
                 String delAddrId,
                 String coins,
                 String titleInv,
                 String catId,
                 String igId,
                 String prodId,
                 String desc,
                 String globPrice,
                 String bdPrice,
                 String inPrice,
                 String globPriceResell,
                 String bdPriceResell,
                 String inPriceResell,
                 String accType,
                 String accUNameOrEmail,
                 String accPass,
                 String bkupCode,
                 String details,
                 String pStatus,
                 String pMethod,
                 String pApp,
                 String txnRef,
                 String txnId,
                 String rStatus,
                 String bankingName,
                 String bankingMobi,
                 String giftCode,
                 String delAttachment,
                 String deliveryTime,
                 String deliveryTimeUnit,
                 String address,
                 String district,
                 String state,
                 String zip,
                 String landmark,
                 String addrName,
                 String addrMobi,
                 String addrType,
                 String createdAt,
                 String updatedAt,
                 String rdmId,
                 String rdmWebsiteLink,
                 String mapKey,
                 String rdmCodeCopied
    ) {
        // Assigns the references as given, with no null checks, trimming or format checks.
        this.id = id;
        this.uid = uid;
        this.img = img;
        this.title = title;
        this.type = type;
        this.name = name;
        this.mobi = mobi;
        this.email = email;
        this.status = status;
        this.err = err;
        this.pGatewayName = pGatewayName;
        this.pGatewayImg = pGatewayImg;
        this.currency = currency;
        this.delAddrId = delAddrId;
        this.coins = coins;
        this.titleInv = titleInv;
        this.catId = catId;
        this.igId = igId;
        this.prodId = prodId;
        this.desc = desc;
        this.globPrice = globPrice;
        this.bdPrice = bdPrice;
        this.inPrice = inPrice;
        this.globPriceResell = globPriceResell;
        this.bdPriceResell = bdPriceResell;
        this.inPriceResell = inPriceResell;
        this.accType = accType;
        this.accUNameOrEmail = accUNameOrEmail;
        this.accPass = accPass;
        this.bkupCode = bkupCode;
        this.details = details;
        this.pStatus = pStatus;
        this.pMethod = pMethod;
        this.pApp = pApp;
        this.txnRef = txnRef;
        this.txnId = txnId;
        this.rStatus = rStatus;
        this.bankingName = bankingName;
        this.bankingMobi = bankingMobi;
        this.giftCode = giftCode;
        this.delAttachment = delAttachment;
        this.deliveryTime = deliveryTime;
        this.deliveryTimeUnit = deliveryTimeUnit;
        this.address = address;
        this.district = district;
        this.state = state;
        this.zip = zip;
        this.landmark = landmark;
        this.addrName = addrName;
        this.addrMobi = addrMobi;
        this.addrType = addrType;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.rdmId = rdmId;
        this.rdmWebsiteLink = rdmWebsiteLink;
        this.mapKey = mapKey;
        this.rdmCodeCopied = rdmCodeCopied;
    }

    /**
     * Getters return the stored reference unchanged, null included; Gson reads fields directly and
     * does not call them, so renaming a getter never changes the JSON.
     */
    public String getAccPass() {
        return accPass;
    }

    public String getAccType() {
        return accType;
    }

    public String getAccUNameOrEmail() {
        return accUNameOrEmail;
    }

    public String getAddrMobi() {
        return addrMobi;
    }

    public String getAddrName() {
        return addrName;
    }

    public String getAddrType() {
        return addrType;
    }

    public String getAddress() {
        return address;
    }

    public String getBankingMobi() {
        return bankingMobi;
    }

    public String getBankingName() {
        return bankingName;
    }

    public String getBdPrice() {
        return bdPrice;
    }

    public String getBdPriceResell() {
        return bdPriceResell;
    }

    public String getBkupCode() {
        return bkupCode;
    }

    public String getCatId() {
        return catId;
    }

    public String getCoins() {
        return coins;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDelAddrId() {
        return delAddrId;
    }

    public String getDelAttachment() {
        return delAttachment;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDeliveryTimeUnit() {
        return deliveryTimeUnit;
    }

    public String getDesc() {
        return desc;
    }

    public String getDetails() {
        return details;
    }

    public String getDistrict() {
        return district;
    }

    public String getEmail() {
        return email;
    }

    public String getErr() {
        return err;
    }

    public String getGiftCode() {
        return giftCode;
    }

    /**
     * Returns the string from the "price" key, e.g. "10.50"; new BigDecimal(getGlobPrice()) would
     * throw on null or on non-numeric text, so check the value first.
     */
    public String getGlobPrice() {
        return globPrice;
    }

    public String getGlobPriceResell() {
        return globPriceResell;
    }

    public String getId() {
        return id;
    }

    public String getIgId() {
        return igId;
    }

    public String getImg() {
        return img;
    }

    public String getInPrice() {
        return inPrice;
    }

    public String getInPriceResell() {
        return inPriceResell;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getMapKey() {
        return mapKey;
    }

    public String getMobi() {
        return mobi;
    }

    public String getName() {
        return name;
    }

    public String getProdId() {
        return prodId;
    }

    public String getRdmCodeCopied() {
        return rdmCodeCopied;
    }

    public String getRdmId() {
        return rdmId;
    }

    public String getRdmWebsiteLink() {
        return rdmWebsiteLink;
    }

    public String getState() {
        return state;
    }

    /**
     * Can be null for an order built with the no-args constructor or read from a payload without a
     * "status" key.
     */
    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleInv() {
        return titleInv;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getTxnRef() {
        return txnRef;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getZip() {
        return zip;
    }

    /**
     * The lowercase p after get keeps the field's own spelling; JavaBeans introspection turns
     * getpApp into the property name pApp.
     */
    public String getpApp() {
        return pApp;
    }

    public String getpGatewayImg() {
        return pGatewayImg;
    }

    public String getpGatewayName() {
        return pGatewayName;
    }

    public String getpMethod() {
        return pMethod;
    }

    /**
     * Pairs with the P_STATUS_ constants, e.g. P_STATUS_SUCCESS.equals(getpStatus()) is true only
     * for the string "1".
     */
    public String getpStatus() {
        return pStatus;
    }

    public String getrStatus() {
        return rStatus;
    }

    /**
     * Setters overwrite without validation, so any string or null is stored as given.
     */
    public void setAccPass(String accPass) {
        this.accPass = accPass;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public void setAccUNameOrEmail(String accUNameOrEmail) {
        this.accUNameOrEmail = accUNameOrEmail;
    }

    public void setAddrMobi(String addrMobi) {
        this.addrMobi = addrMobi;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBankingMobi(String bankingMobi) {
        this.bankingMobi = bankingMobi;
    }

    public void setBankingName(String bankingName) {
        this.bankingName = bankingName;
    }

    public void setBdPrice(String bdPrice) {
        this.bdPrice = bdPrice;
    }

    public void setBdPriceResell(String bdPriceResell) {
        this.bdPriceResell = bdPriceResell;
    }

    public void setBkupCode(String bkupCode) {
        this.bkupCode = bkupCode;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDelAddrId(String delAddrId) {
        this.delAddrId = delAddrId;
    }

    public void setDelAttachment(String delAttachment) {
        this.delAttachment = delAttachment;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDeliveryTimeUnit(String deliveryTimeUnit) {
        this.deliveryTimeUnit = deliveryTimeUnit;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public void setGlobPrice(String globPrice) {
        this.globPrice = globPrice;
    }

    public void setGlobPriceResell(String globPriceResell) {
        this.globPriceResell = globPriceResell;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIgId(String igId) {
        this.igId = igId;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInPrice(String inPrice) {
        this.inPrice = inPrice;
    }

    public void setInPriceResell(String inPriceResell) {
        this.inPriceResell = inPriceResell;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setMapKey(String mapKey) {
        this.mapKey = mapKey;
    }

    public void setMobi(String mobi) {
        this.mobi = mobi;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public void setRdmCodeCopied(String rdmCodeCopied) {
        this.rdmCodeCopied = rdmCodeCopied;
    }

    public void setRdmId(String rdmId) {
        this.rdmId = rdmId;
    }

    public void setRdmWebsiteLink(String rdmWebsiteLink) {
        this.rdmWebsiteLink = rdmWebsiteLink;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Accepts any string, not only the STATUS_ codes, so a value outside that group is stored and
     * later matches none of the constants.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleInv(String titleInv) {
        this.titleInv = titleInv;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setTxnRef(String txnRef) {
        this.txnRef = txnRef;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setpApp(String pApp) {
        this.pApp = pApp;
    }

    public void setpGatewayImg(String pGatewayImg) {
        this.pGatewayImg = pGatewayImg;
    }

    public void setpGatewayName(String pGatewayName) {
        this.pGatewayName = pGatewayName;
    }

    public void setpMethod(String pMethod) {
        this.pMethod = pMethod;
    }

    /**
     * Independent of status: changing the payment state does not touch the order status, so
     * callers update both when both change.
     */
    public void setpStatus(String pStatus) {
        this.pStatus = pStatus;
    }

    /**
     * This class defines no constants for rStatus, so its values are set and read as raw strings.
     */
    public void setrStatus(String rStatus) {
        this.rStatus = rStatus;
    }

}
