/*
 * Holds one catalog product as Gson parses it, with every value, numeric or flag, kept as a
 * string, and adds static helpers that pick the value for the current region. Each helper reads
 * User.region(context) and, for base prices, User.isReseller(context) on every call, so results
 * follow the region and reseller state at that moment. The price helpers form a chain: getPrice
 * picks the raw string, getPriceFormatted passes it through the region's System formatter, and
 * getPriceFormattedCurrency also adds a currency sign. The priceX helpers repeat that chain over
 * the separate X fields. Helpers that take both a Prod and an Order read the Prod when it is
 * non-null and otherwise fall back to the Order.
 */
package com.norravia.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.norravia.user.User;
import com.norravia.utils.System;

public class Prod {

    public static final String TYPE_OTHERS = "0";
    public static final String TYPE_GAME_CREDIT = "1";
    public static final String TYPE_GIFT_CARD = "2";

    public static final String PAY_METHOD_WALLET = "1";

    public static final String ACC_VK = "vk";
    public static final String ACC_FB = "fb";
    public static final String ACC_TWT = "twt";
    public static final String ACC_GOO = "goo";

    /**
     * These are matched exactly and case-sensitively against deliveryTimeUnit in
     * getDeliveryTimeStr. A unit string outside these three produces empty delivery text.
     */
    public static final String TIME_UNIT_SEC = "sec";
    public static final String TIME_UNIT_MIN = "min";
    public static final String TIME_UNIT_DAY = "day";

    private String id, img, title, coins;

    /**
     * For annotated fields the JSON key comes from the annotation string. The Java name can change
     * freely, but the annotation value must keep matching the incoming payload.
     */
    @SerializedName("cat_id")
    private String catId;

    @SerializedName("dsc")
    private String desc;

    /**
     * There is one base price per region: getPrice reads price for region "0", inprice for "1" and
     * bdprice for "2".
     */
    @SerializedName("price")
    private String globPrice;

    @SerializedName("bdprice")
    private String bdPrice;

    @SerializedName("inprice")
    private String inPrice;

    /**
     * These are the reseller counterparts of the three base prices. getPrice returns one of them
     * instead of the base price whenever User.isReseller is true.
     */
    @SerializedName("price_rs")
    private String globPriceResell;

    @SerializedName("bdprice_rs")
    private String bdPriceResell;

    @SerializedName("inprice_rs")
    private String inPriceResell;

    /**
     * A second per-region price set that only the getPriceX helpers read. It has no reseller
     * variant, and there is no Order fallback for it.
     */
    @SerializedName("price_x")
    private String priceX;

    @SerializedName("bd_price_x")
    private String bdPriceX;

    @SerializedName("in_price_x")
    private String inPriceX;

    /**
     * The requirement flags stay raw strings. Nothing in this class interprets them, so whichever
     * value means required is decided by the callers.
     */
    @SerializedName("namereq")
    private String isNameRequired;

    @SerializedName("mobireq")
    private String isMobileRequired;

    @SerializedName("emailreq")
    private String isEmailRequired;

    @SerializedName("igidreq")
    private String isInGameIdRequired;

    @SerializedName("addrreq")
    private String isAddrRequired;

    @SerializedName("credreq")
    private String isCredRequired;

    @SerializedName("dtlsreq")
    private String isDetailsRequired;

    @SerializedName("dtlsnote")
    private String detailsNote;

    @SerializedName("dtlshint")
    private String detailsHint;

    @SerializedName("wano")
    private String whatsAppNo;

    /**
     * getDeliveryTimeStr joins this amount with deliveryTimeUnit into a sentence, and gives a
     * non-empty result only for the TIME_UNIT_ values.
     */
    @SerializedName("dtime")
    private String deliveryTime;

    @SerializedName("dtimeunit")
    private String deliveryTimeUnit;

    /**
     * isInStock reads iis for region "0", iis_in for "1" and iis_bd for "2". A region counts as in
     * stock only when its flag is exactly "1".
     */
    @SerializedName("iis")
    private String isUsdtStocksAvailable;

    @SerializedName("iis_in")
    private String isInrStocksAvailable;

    @SerializedName("iis_bd")
    private String isBdtStocksAvailable;

    @SerializedName("c_at")
    private String createdAt;

    @SerializedName("u_at")
    private String updatedAt;

    @SerializedName("map_key")
    private String mapKey;

    // Region codes: "0" global, "1" India, "2" Bangladesh
    public static String getPrice(Context mContext, Prod prod, Order order) {
        // This stays empty when the region is not "0", "1" or "2". In that case neither prod nor
        // order is dereferenced, so both may be null.
        String price = "";

        // Each branch takes the base price first, then overwrites it with the reseller price. For
        // example, region "1" returns inPriceResell for a reseller and inPrice otherwise. In a
        // matched region a null prod goes straight to order's getter, so at least one of the two
        // must be non-null.
        switch (User.region(mContext)) {
            case "2":
                price = prod != null ? prod.getBdPrice() : order.getBdPrice();

                if (User.isReseller(mContext))
                    price = prod != null ? prod.getBdPriceResell() : order.getBdPriceResell();
                break;
            case "0":
                price = prod != null ? prod.getGlobPrice() : order.getGlobPrice();

                if (User.isReseller(mContext))
                    price = prod != null ? prod.getGlobPriceResell() : order.getGlobPriceResell();
                break;
            case "1":
                price = prod != null ? prod.getInPrice() : order.getInPrice();

                if (User.isReseller(mContext))
                    price = prod != null ? prod.getInPriceResell() : order.getInPriceResell();
                break;
        }

        return price;
    }

    /**
     * Regions "1" and "2" run the getPrice string through their System formatter. Region "0"
     * returns the raw string unchanged, and an unknown region returns the empty string from
     * getPrice.
     */
    public static String getPriceFormatted(Context mContext, Prod prod, Order order) {
        String price = getPrice(mContext, prod, order);

        switch (User.region(mContext)) {
            case "1":
                price = System.formatToINRStyle(price);
                break;
            case "2":
                price = System.formatToBDTStyle(price);
                break;
        }

        return price;
    }

    /**
     * Same as getPriceFormatted, but it also adds a prefix: "₹" for "1", "৳" for "2", and "$ "
     * with a trailing space for "0". For example, a global price "4.99" becomes "$ 4.99", and an
     * unknown region still yields "".
     */
    public static String getPriceFormattedCurrency(Context mContext, Prod prod, Order order) {
        String price = getPrice(mContext, prod, order);

        switch (User.region(mContext)) {
            case "1":
                price = "₹" + System.formatToINRStyle(price);
                break;
            case "2":
                price = "৳" + System.formatToBDTStyle(price);
                break;
            case "0":
                price = "$ " + price;
        }

        return price;
    }

    /**
     * Reads only from prod, which must be non-null for regions "0", "1" and "2". The reseller flag
     * is not consulted, so every account sees the same X price, and an unknown region returns "".
     */
    public static String getPriceXAccordingRegion(Context mContext, Prod prod) {
        String price = "";

        switch (User.region(mContext)) {
            case "1":
                price = prod.getInPriceX();
                break;
            case "2":
                price = prod.getBdPriceX();
                break;
            case "0":
                price = prod.getPriceX();
        }

        return price;
    }

    /**
     * Applies the getPriceFormatted rules to the region's X price: regions "1" and "2" are
     * formatted, and region "0" passes through unchanged.
     */
    public static String getPriceXFormatted(Context mContext, Prod prod) {
        String price = getPriceXAccordingRegion(mContext, prod);

        switch (User.region(mContext)) {
            case "1":
                price = System.formatToINRStyle(price);
                break;
            case "2":
                price = System.formatToBDTStyle(price);
                break;
        }

        return price;
    }

    /**
     * Uses "₹" and "৳" like getPriceFormattedCurrency, but region "0" gets "₮" placed directly
     * before the number with no space. This differs from the "$ " prefix on base prices, so the
     * two outputs are not interchangeable in layouts.
     */
    public static String getPriceXFormattedCurrency(Context mContext, Prod prod) {
        String price = getPriceXAccordingRegion(mContext, prod);

        switch (User.region(mContext)) {
            case "1":
                price = "₹" + System.formatToINRStyle(price);
                break;
            case "2":
                price = "৳" + System.formatToBDTStyle(price);
                break;
            case "0":
                price = "₮" + price;
        }

        return price;
    }

    /**
     * The prod values take priority, and order is read only when prod is null. Switching on a null
     * unit string throws, so the unit must be set. deliveryTime must also be non-null, because
     * each matched branch calls equals on it.
     */
    public static String getDeliveryTimeStr(Prod prod, Order order) {
        String deliveryTime = prod != null ? prod.getDeliveryTime() : order.getDeliveryTime();
        String deliveryTimeUnit = prod != null ? prod.getDeliveryTimeUnit() : order.getDeliveryTimeUnit();

        // A unit outside the three constants matches no case and leaves this empty.
        String txt = "";

        // The singular wording depends on the exact string "1", so "01" still gives plural text.
        // For example, ("2", "day") yields "Delivery in 2 days", ("1", "min") yields "Delivery in
        // 1 minute", and ("0", "sec") yields "Instant delivery".
        switch (deliveryTimeUnit) {
            case TIME_UNIT_SEC:
                txt = "Delivery in " + deliveryTime + " seconds";

                if (deliveryTime.equals("1") || deliveryTime.equals("0"))
                    txt = "Instant delivery";
                break;
            case TIME_UNIT_MIN:
                txt = "Delivery in " + deliveryTime + " minutes";

                if (deliveryTime.equals("1"))
                    txt = "Delivery in " + deliveryTime + " minute";
                break;
            case TIME_UNIT_DAY:
                txt = "Delivery in " + deliveryTime + " days";

                if (deliveryTime.equals("1"))
                    txt = "Delivery in " + deliveryTime + " day";
                break;
        }

        return txt;
    }

    /**
     * Maps region "1" to the INR flag, "2" to the BDT flag and "0" to the USDT flag. Any value
     * other than "1", including "0" or "true", counts as out of stock. An unknown region returns
     * false without touching prod, while a matched region needs prod and its flag to be non-null.
     */
    public static boolean isInStock(Context mContext, Prod prod) {
        boolean isInStock = false;

        switch (User.region(mContext)) {
            case "1":
                isInStock = prod.getIsInrStocksAvailable().equals("1");
                break;
            case "2":
                isInStock = prod.getIsBdtStocksAvailable().equals("1");
                break;
            case "0":
                isInStock = prod.getIsUsdtStocksAvailable().equals("1");
        }

        return isInStock;
    }

    /**
     * Leaves every field null. Gson can construct through this and then assign fields
     * reflectively, so JSON keys that are absent stay null.
     */
    public Prod() {

    }

    /**
     * Takes all thirty-three values as positional strings in field declaration order. Adjacent
     * prices or flags are easy to transpose, and the compiler cannot catch it.
     */
    public Prod(String id, String img, String title, String coins, String catId, String desc, String globPrice, String bdPrice, String inPrice, String globPriceResell, String bdPriceResell, String inPriceResell, String priceX, String bdPriceX, String inPriceX, String isNameRequired, String isMobileRequired, String isEmailRequired, String isInGameIdRequired, String isAddrRequired, String isCredRequired, String isDetailsRequired, String detailsNote, String detailsHint, String whatsAppNo, String deliveryTime, String deliveryTimeUnit, String isUsdtStocksAvailable, String isInrStocksAvailable, String isBdtStocksAvailable, String createdAt, String updatedAt, String mapKey) {
        this.id = id;
        this.img = img;
        this.title = title;
        this.coins = coins;
        this.catId = catId;
        this.desc = desc;
        this.globPrice = globPrice;
        this.bdPrice = bdPrice;
        this.inPrice = inPrice;
        this.globPriceResell = globPriceResell;
        this.bdPriceResell = bdPriceResell;
        this.inPriceResell = inPriceResell;
        this.priceX = priceX;
        this.bdPriceX = bdPriceX;
        this.inPriceX = inPriceX;
        this.isNameRequired = isNameRequired;
        this.isMobileRequired = isMobileRequired;
        this.isEmailRequired = isEmailRequired;
        this.isInGameIdRequired = isInGameIdRequired;
        this.isAddrRequired = isAddrRequired;
        this.isCredRequired = isCredRequired;
        this.isDetailsRequired = isDetailsRequired;
        this.detailsNote = detailsNote;
        this.detailsHint = detailsHint;
        this.whatsAppNo = whatsAppNo;
        this.deliveryTime = deliveryTime;
        this.deliveryTimeUnit = deliveryTimeUnit;
        this.isUsdtStocksAvailable = isUsdtStocksAvailable;
        this.isInrStocksAvailable = isInrStocksAvailable;
        this.isBdtStocksAvailable = isBdtStocksAvailable;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.mapKey = mapKey;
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

    public String getCoins() {
        return coins;
    }

    public String getGlobPrice() {
        return globPrice;
    }

    public String getBdPrice() {
        return bdPrice;
    }

    public String getInPrice() {
        return inPrice;
    }

    public String getPriceX() {
        return priceX;
    }

    public String getBdPriceX() {
        return bdPriceX;
    }

    public String getInPriceX() {
        return inPriceX;
    }

    public String getCatId() {
        return catId;
    }

    public String getDesc() {
        return desc;
    }

    public String getIsNameRequired() {
        return isNameRequired;
    }

    public String getIsMobileRequired() {
        return isMobileRequired;
    }

    public String getIsEmailRequired() {
        return isEmailRequired;
    }

    public String getIsInGameIdRequired() {
        return isInGameIdRequired;
    }

    public String getIsAddrRequired() {
        return isAddrRequired;
    }

    public String getIsCredRequired() {
        return isCredRequired;
    }

    public String getIsDetailsRequired() {
        return isDetailsRequired;
    }

    public String getDetailsNote() {
        return detailsNote;
    }

    public String getDetailsHint() {
        return detailsHint;
    }

    public String getWhatsAppNo() {
        return whatsAppNo;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getIsUsdtStocksAvailable() {
        return isUsdtStocksAvailable;
    }

    public String getIsInrStocksAvailable() {
        return isInrStocksAvailable;
    }

    public String getIsBdtStocksAvailable() {
        return isBdtStocksAvailable;
    }

    public String getDeliveryTimeUnit() {
        return deliveryTimeUnit;
    }

    public String getGlobPriceResell() {
        return globPriceResell;
    }

    public String getBdPriceResell() {
        return bdPriceResell;
    }

    public String getInPriceResell() {
        return inPriceResell;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getMapKey() {
        return mapKey;
    }

    /**
     * Setters assign without any checks. A reseller price set here is exactly what getPrice
     * returns on its next call for a reseller in that region.
     */
    public void setGlobPriceResell(String globPriceResell) {
        this.globPriceResell = globPriceResell;
    }

    public void setBdPriceResell(String bdPriceResell) {
        this.bdPriceResell = bdPriceResell;
    }

    public void setInPriceResell(String inPriceResell) {
        this.inPriceResell = inPriceResell;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setMapKey(String mapKey) {
        this.mapKey = mapKey;
    }

    public void setPriceX(String priceX) {
        this.priceX = priceX;
    }

    public void setBdPriceX(String bdPriceX) {
        this.bdPriceX = bdPriceX;
    }

    public void setInPriceX(String inPriceX) {
        this.inPriceX = inPriceX;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGlobPrice(String globPrice) {
        this.globPrice = globPrice;
    }

    public void setBdPrice(String bdPrice) {
        this.bdPrice = bdPrice;
    }

    public void setInPrice(String inPrice) {
        this.inPrice = inPrice;
    }

    public void setIsNameRequired(String isNameRequired) {
        this.isNameRequired = isNameRequired;
    }

    public void setIsMobileRequired(String isMobileRequired) {
        this.isMobileRequired = isMobileRequired;
    }

    public void setIsEmailRequired(String isEmailRequired) {
        this.isEmailRequired = isEmailRequired;
    }

    public void setIsInGameIdRequired(String isInGameIdRequired) {
        this.isInGameIdRequired = isInGameIdRequired;
    }

    public void setIsAddrRequired(String isAddrRequired) {
        this.isAddrRequired = isAddrRequired;
    }

    public void setIsCredRequired(String isCredRequired) {
        this.isCredRequired = isCredRequired;
    }

    public void setIsDetailsRequired(String isDetailsRequired) {
        this.isDetailsRequired = isDetailsRequired;
    }

    public void setDetailsNote(String detailsNote) {
        this.detailsNote = detailsNote;
    }

    public void setDetailsHint(String detailsHint) {
        this.detailsHint = detailsHint;
    }

    public void setWhatsAppNo(String whatsAppNo) {
        this.whatsAppNo = whatsAppNo;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDeliveryTimeUnit(String deliveryTimeUnit) {
        this.deliveryTimeUnit = deliveryTimeUnit;
    }

    public void setIsUsdtStocksAvailable(String isUsdtStocksAvailable) {
        this.isUsdtStocksAvailable = isUsdtStocksAvailable;
    }

    public void setIsInrStocksAvailable(String isInrStocksAvailable) {
        this.isInrStocksAvailable = isInrStocksAvailable;
    }

    public void setIsBdtStocksAvailable(String isBdtStocksAvailable) {
        this.isBdtStocksAvailable = isBdtStocksAvailable;
    }
}
