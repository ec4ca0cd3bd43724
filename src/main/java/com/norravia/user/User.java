/*
 * Persists the signed-in user as Gson JSON through Prefs under the "user" key, and exposes its
 * fields through static accessors, each of which re-reads and re-parses the stored JSON on every
 * call. A separate logged_in boolean lives directly in the SharedPreferences file named "user", so
 * login state and the user record are written independently. The region code selects the currency:
 * "0" is USDT, "1" is INR and "2" is BDT, and the balance and amount helpers format text to match.
 * Logout stores an empty model, clears the flag and opens the login screen.
 */
package com.norravia.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.arshshop.R;
import com.google.gson.Gson;
import com.norravia.acts.initials.LoginAct;
import com.norravia.debug.Print;
import com.norravia.prefs.Prefs;
import com.norravia.user.model.UserModel;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.System;
import com.norravia.utils.Vars;

public class User {
    private static final String USER = "user";
    private static final String LOGGED_IN = "logged_in";

    public static void set(Context ctx, UserModel userModel)
    {
        // A model with no valid region inherits the stored user's region, or "1" when there is
        // none. Because region(ctx) reads the previous record, the empty model saved by logout
        // keeps the old region.
        if (Vars.isValid(region(ctx)) && !Vars.isValid(userModel.getRegion()))
            userModel.setRegion(region(ctx));
        else if (!Vars.isValid(region(ctx)) && !Vars.isValid(userModel.getRegion()))
            userModel.setRegion("1");
        String userJson = new Gson().toJson(userModel);
        // The JSON holds the user's credentials, so only the event is logged
        Print.d(ctx, "userJson saved", "User > set");
        Prefs.save(ctx, USER, userJson);
    }

    public static UserModel get(Context ctx)
    {
        // Gson's fromJson returns null for null or empty input, so get returns null when nothing
        // is stored; only region and isLoginRemembered check for that.
        String userJson = Prefs.get(ctx, User.USER);
        Print.d(ctx, "userJson loaded", "User > get");
        return new Gson().fromJson(userJson, UserModel.class);
    }

    public static String id(Context ctx) {return get(ctx).getId();}
    public static String name(Context ctx) {return get(ctx).getName();}
    public static String email(Context ctx) {return get(ctx).getEmail();}
    public static String pass(Context ctx) {return get(ctx).getPass();}
    public static String mobile(Context ctx) {return get(ctx).getMobi();}
    public static String img(Context ctx) {return get(ctx).getImg();}
    public static String status(Context ctx) {return get(ctx).getStatus();}
    public static String coins(Context ctx) {return get(ctx).getCoins();}
    public static boolean isTestUser(Context ctx) {return "1".equals(get(ctx).getTestUser());}
    public static boolean isReseller(Context ctx) {return "1".equals(get(ctx).getType());}
    public static String err(Context ctx) {return get(ctx).getErr();}

    public static String region(Context ctx)
    {
        // Defaults to "1" only when no user record is stored; a stored record's region is returned
        // as it is.
        UserModel userModel = get(ctx);
        if (userModel != null)
            return userModel.getRegion();
        return "1";
    }

    public static String usdtBal(Context ctx) {return get(ctx).getUsdtBal();}
    public static String inrBal(Context ctx) {return get(ctx).getInrBal();}
    public static String bdtBal(Context ctx) {return get(ctx).getBdtBal();}

    public static String getCurrency(Context ctx)
    {
        String currency = "";
        // Unknown region codes match no case and return the empty string, and getBal behaves the
        // same way.
        switch (region(ctx))
        {
            case "0":
                currency = "usdt";
                break;
            case "1":
                currency = "inr";
                break;
            case "2":
                currency = "bdt";
                break;
        }
        return currency;
    }

    public static String getBal(Context ctx)
    {
        String bal = "";
        switch (region(ctx))
        {
            case "0":
                bal = usdtBal(ctx);
                break;
            case "1":
                bal = inrBal(ctx);
                break;
            case "2":
                bal = bdtBal(ctx);
                break;
        }
        return bal;
    }

    public static String getBalFormatted(Context ctx)
    {
        String bal = getBal(ctx);
        // Region "0" (USDT) and unknown regions return the raw balance unformatted.
        switch (region(ctx))
        {
            case "1":
                bal = System.formatToINRStyle(bal);
                break;
            case "2":
                bal = System.formatToBDTStyle(bal);
                break;
        }
        return bal;
    }

    public static String getBalFormattedCurrency(Context ctx, boolean isCurrencyNeeded)
    {
        // Prefixes the currency sign and optionally appends the currency code; for example, region
        // "0" with balance "12.5" and isCurrencyNeeded true gives "₮ 12.5 USDT". Unknown regions
        // return the raw balance.
        String bal = getBal(ctx);
        switch (region(ctx))
        {
            case "0":
                if (isCurrencyNeeded)
                    bal = "₮ "+bal+" USDT";
                else
                    bal = "₮ "+bal;
                break;
            case "1":
                if (isCurrencyNeeded)
                    bal = "₹"+System.formatToINRStyle(bal)+" INR";
                else
                    bal = "₹"+System.formatToINRStyle(bal);
                break;
            case "2":
                if (isCurrencyNeeded)
                    bal = "৳"+System.formatToBDTStyle(bal)+" BDT";
                else
                    bal = "৳"+System.formatToBDTStyle(bal);
                break;
        }
        return bal;
    }

    public static String getAmountTxt(Context ctx, String amt, boolean isCurrencyNeeded)
    {
        // Every minus sign is stripped, so "-250" and "250" render the same way.
        amt = amt.replace("-", "");
        switch (region(ctx))
        {
            case "0":
                if (isCurrencyNeeded)
                    amt = "₮ "+amt+" USDT";
                else
                    amt = "₮ "+amt;
                break;
            case "1":
                if (isCurrencyNeeded)
                    amt = "₹"+System.formatToINRStyle(amt)+" INR";
                else
                    amt = "₹"+System.formatToINRStyle(amt);
                break;
            case "2":
                if (isCurrencyNeeded)
                    amt = "৳"+System.formatToBDTStyle(amt)+" BDT";
                else
                    amt = "৳"+System.formatToBDTStyle(amt);
                break;
        }
        return amt;
    }

    public static String getUsdtAmountTxt(Context ctx, String amt, boolean isCurrencyNeeded)
    {
        // Unlike the region-based helpers, this puts no space after the ₮ sign, and ctx is not
        // read.
        amt = amt.replace("-", "");
        if (isCurrencyNeeded)
            return "₮"+amt+" USDT";
        else
            return "₮"+amt;
    }

    public static String getInrAmountTxt(Context ctx, String amt, boolean isCurrencyNeeded)
    {
        amt = amt.replace("-", "");
        if (isCurrencyNeeded)
            return "₹"+System.formatToINRStyle(amt)+" INR";
        else
            return "₹"+System.formatToINRStyle(amt);
    }

    public static String getBdtAmountTxt(Context ctx, String amt, boolean isCurrencyNeeded)
    {
        amt = amt.replace("-", "");
        if (isCurrencyNeeded)
            return "৳"+System.formatToBDTStyle(amt)+" BDT";
        else
            return "৳"+System.formatToBDTStyle(amt);
    }

    public static void rememberLogin(Context ctx)
    {
        // A read-modify-write of the stored model; saving through set also reapplies the region
        // default.
        UserModel userModel = get(ctx);
        userModel.setRememberLogin(true);
        User.set(ctx, userModel);
    }

    public static void forgetLogin(Context ctx)
    {
        UserModel userModel = get(ctx);
        userModel.setRememberLogin(false);
        User.set(ctx, userModel);
    }

    public static boolean isLoginRemembered(Context ctx)
    {
        // Returns false when no user record is stored; get is called twice here, so the record is
        // parsed twice.
        if (get(ctx) != null)
            return get(ctx).isRememberLogin();
        else
            return false;
    }

    public static Boolean isLoggedIn(Context ctx)
    {
        // Read directly from the SharedPreferences file named "user" rather than through Prefs,
        // and defaults to false when the flag was never written.
        SharedPreferences pref = ctx.getSharedPreferences(USER, Context.MODE_PRIVATE);
        return pref.getBoolean(LOGGED_IN, false);
    }

    public static void login(Context ctx)
    {
        // Only sets the flag; it does not touch the user record saved by set.
        ctx.getSharedPreferences(USER, Context.MODE_PRIVATE).edit().putBoolean(LOGGED_IN, true).apply();
    }

    public static void showLogoutConfirmation(Context ctx)
    {
        Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_logout);
        dialog.findViewById(R.id.btnNeg).setOnClickListener(v -> dialog.dismiss());
        // Dismisses the dialog before logout opens the login screen.
        dialog.findViewById(R.id.btnPos).setOnClickListener(v -> {
            dialog.dismiss();
            logout(ctx);
        });
        dialog.show();
    }

    public static void logout(Context ctx)
    {
        /*
        Clear user model
         */
        set(ctx, new UserModel());
        // Clearing runs before the login screen opens, so LoginAct sees an empty record and
        // logged_in set to false; apply updates memory at once and writes to disk in the
        // background.
        ctx.getSharedPreferences(USER, Context.MODE_PRIVATE).edit().putBoolean(LOGGED_IN, false).apply();

        /*
        Open login screen
         */
        ActUtils.open(ctx, new Intent(ctx, LoginAct.class), true);
        Alerts.toast(ctx, ctx.getString(R.string.str_logout_success));
    }

    public static int getCurrencyColor(Context ctx) {
        // Returns the same colour resource for every region, and ctx is not read.
        return R.color.colorTheme;
    }
}
