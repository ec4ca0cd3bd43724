/*
 * Keeps, in static fields, which payment methods are active for orders and which carry a true
 * isDepoBy flag, along with counts of each, built from a list of PayMethod records parsed from
 * JSON. savePaymentMethods must run before any code reads the static flags or totals, since until
 * then they hold their defaults of false and 0. Each PayMethod instance carries its id and four
 * string switches, and the static code reads only the switches for ids it knows.
 * showNoPayMethodsAvailable is a separate UI helper that shows a fixed message dialog.
 */
package com.norravia.payments.models;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.arshshop.R;
import com.google.gson.annotations.SerializedName;
import com.norravia.user.User;
import com.norravia.utils.Alerts;

import java.util.ArrayList;

public class PayMethod {

    /**
     * Ids compared against PayMethod.getId(); any other id in the list is ignored by
     * savePaymentMethods.
     */
    public static final String WALLET = "1",
            CASHFREE = "2",
            CUSTOM = "3",
            PAY_APPS = "4";

    /**
     * Written in this class only by savePaymentMethods, but they are public and non-final, so
     * other code can also change them.
     */
    public static boolean
            isOrderByWalletActive,
            isOrderByCashfreeActive,
            isOrderByCustomActive,
            isOrderByPayAppsActive,

    isDepoByCashfreeActive,
            isDepoByCustomActive,
            isDepoByPayAppsActive;


    /**
     * Counts of true isDepoBy flags and true isOrderBy flags set during the last
     * savePaymentMethods call; WALLET adds to the order total only.
     */
    public static int totalActiveWalletPayMethods, totalActiveOrderPayMethods;

    /**
     * Resets both totals, then for each known id sets its flags and adds one to a total for each
     * true flag. Flags of a method missing from the list keep whatever value an earlier call gave
     * them. Example: CASHFREE with act_for_wallet "1" and act_for_order "0", plus CUSTOM with both
     * "1", outside region "2", gives totalActiveWalletPayMethods 2 and totalActiveOrderPayMethods
     * 1.
     */
    public static void savePaymentMethods(Context context, ArrayList<PayMethod> payMethodsStatus) {
        totalActiveWalletPayMethods = totalActiveOrderPayMethods = 0;
        if (payMethodsStatus.size() > 0) {
            for (int i = 0; i < payMethodsStatus.size(); i++) {
                PayMethod payMethod = payMethodsStatus.get(i);
                String id = payMethod.getId();

                // A flag is true only when the string equals "1" exactly; any other value, such as
                // "0" or "true", means inactive.
                if (id.equals(CASHFREE)) {
                    isDepoByCashfreeActive = payMethod.getIsActiveForWallet().equals("1");
                    // When User.region returns "2", the Bd field overrides the default just read,
                    // so the default value does not count for that region.
                    if (User.region(context).equals("2")) isDepoByCashfreeActive = payMethod.getIsActiveForWalletBd().equals("1");
                    if (isDepoByCashfreeActive) totalActiveWalletPayMethods++;

                    isOrderByCashfreeActive = payMethod.getIsActiveForOrder().equals("1");
                    if (User.region(context).equals("2")) isOrderByCashfreeActive = payMethod.getIsActiveForOrderBd().equals("1");
                    if (isOrderByCashfreeActive) totalActiveOrderPayMethods++;
                }
                if (id.equals(CUSTOM)) {
                    isDepoByCustomActive = payMethod.getIsActiveForWallet().equals("1");
                    if (User.region(context).equals("2")) isDepoByCustomActive = payMethod.getIsActiveForWalletBd().equals("1");
                    if (isDepoByCustomActive) totalActiveWalletPayMethods++;

                    isOrderByCustomActive = payMethod.getIsActiveForOrder().equals("1");
                    if (User.region(context).equals("2")) isOrderByCustomActive = payMethod.getIsActiveForOrderBd().equals("1");
                    if (isOrderByCustomActive) totalActiveOrderPayMethods++;

                }
                if (id.equals(PAY_APPS)) {
                    isDepoByPayAppsActive = payMethod.getIsActiveForWallet().equals("1");
                    if (User.region(context).equals("2")) isDepoByPayAppsActive = payMethod.getIsActiveForWalletBd().equals("1");
                    if (isDepoByPayAppsActive) totalActiveWalletPayMethods++;

                    isOrderByPayAppsActive = payMethod.getIsActiveForOrder().equals("1");
                    if (User.region(context).equals("2")) isOrderByPayAppsActive = payMethod.getIsActiveForOrderBd().equals("1");
                    if (isOrderByPayAppsActive) totalActiveOrderPayMethods++;

                }
                // WALLET has no isDepoBy flag, so only its order switch is read.
                if (id.equals(WALLET)) {
                    isOrderByWalletActive = payMethod.getIsActiveForOrder().equals("1");
                    if (User.region(context).equals("2")) isOrderByWalletActive = payMethod.getIsActiveForOrderBd().equals("1");
                    if (isOrderByWalletActive) totalActiveOrderPayMethods++;
                }
            }
        }
    }
    /**
     * Shows a dialog from the dia_alert_no_title layout with a fixed message; the OK button's only
     * action is dismissing it.
     */
    public static void showNoPayMethodsAvailable(Context context) {
        Dialog dialogAlert = Alerts.setDialog(context, R.layout.dia_alert_no_title, false);
        dialogAlert.show();
        TextView txtMsg = dialogAlert.findViewById(R.id.txtMsg);
        txtMsg.setText("Sorry, no payment methods available right now. Please try later.");
        dialogAlert.findViewById(R.id.btnOk).setOnClickListener(vv -> dialogAlert.dismiss());
    }

    private String
            id,
            name;
    /**
     * The four switches are raw JSON strings; savePaymentMethods treats "1" as on.
     */
    @SerializedName("act_for_order")
    private String isActiveForOrder;
    @SerializedName("act_for_wallet")
    private String isActiveForWallet;
    @SerializedName("act_for_order_bd")
    private String isActiveForOrderBd;
    @SerializedName("act_for_wallet_bd")
    private String isActiveForWalletBd;

    public PayMethod() {}
    public PayMethod(String id, String name, String isActiveForOrder, String isActiveForWallet, String isActiveForOrderBd, String isActiveForWalletBd) {
        this.id = id;
        this.name = name;
        this.isActiveForOrder = isActiveForOrder;
        this.isActiveForWallet = isActiveForWallet;
        this.isActiveForOrderBd = isActiveForOrderBd;
        this.isActiveForWalletBd = isActiveForWalletBd;
    }

    public String getId() {
        return id;
    }
    public String getIsActiveForOrder() {
        return isActiveForOrder;
    }
    public String getIsActiveForOrderBd() {
        return isActiveForOrderBd;
    }
    public String getIsActiveForWallet() {
        return isActiveForWallet;
    }
    public String getIsActiveForWalletBd() {
        return isActiveForWalletBd;
    }
    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }
    public void setIsActiveForOrder(String isActiveForOrder) {
        this.isActiveForOrder = isActiveForOrder;
    }
    public void setIsActiveForOrderBd(String isActiveForOrderBd) {
        this.isActiveForOrderBd = isActiveForOrderBd;
    }
    public void setIsActiveForWallet(String isActiveForWallet) {
        this.isActiveForWallet = isActiveForWallet;
    }
    public void setIsActiveForWalletBd(String isActiveForWalletBd) {
        this.isActiveForWalletBd = isActiveForWalletBd;
    }
    public void setName(String name) {
        this.name = name;
    }
}
