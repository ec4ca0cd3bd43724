package com.norravia;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norravia.acts.MainAct;
import com.norravia.acts.R;
import com.norravia.acts.WebViewAct;
import com.norravia.acts.initials.ForgotPassAct;
import com.norravia.acts.initials.LoginAct;
import com.norravia.acts.initials.RegAct;
import com.norravia.acts.initials.RegLoginAct;
import com.norravia.frags.home.ProfileFrag;
import com.norravia.mobiles.MobiSuccessFrag;
import com.norravia.model.Data;
import com.norravia.prefs.Prefs;
import com.norravia.start.Host;
import com.norravia.user.User;
import com.norravia.user.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final int[] OTP_BOXES = {R.id.fieldOtp1, R.id.fieldOtp2, R.id.fieldOtp3, R.id.fieldOtp4, R.id.fieldOtp5, R.id.fieldOtp6};

    @Before
    public void serve() throws Exception {
        Host.serve(0);
    }

    @After
    public void stop() {
        Host.server.stop();
    }

    /** A user who signed up with e-mail (no mobile number), stored as the app's signed-in user. */
    private static UserModel emailUser(String email) throws Exception {
        JsonObject user = Shop.first(Shop.call("reglogin", "type", "reg", "name", "Asha", "email", email, "pass", "secret1"));
        UserModel model = new Gson().fromJson(user, UserModel.class);
        User.set(Shop.ctx(), model);
        User.login(Shop.ctx());
        return model;
    }

    /** The start: SplashAct, then the screen it opens. */
    private static Activity start(Class<?> expected) {
        // Screens the earlier ones asked for (e.g. the permission prompt) are left behind
        while (shadowOf((Application) Shop.ctx()).getNextStartedActivity() != null) ;
        Activity splash = Host.launch(Shop.ctx().getPackageManager().getLaunchIntentForPackage(Shop.ctx().getPackageName()));
        Activity next = Host.follow(splash, 10000);
        assertEquals(expected, next.getClass());
        return next;
    }

    /** The start as a new user sees it. */
    private static Activity loginScreen() {
        return start(LoginAct.class);
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static CharSequence error(View root, int id) {
        return ((TextView) root.findViewById(id)).getError();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the screen's next started screen and gives its intent. */
    private static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        Host.await(() -> (next[0] = Host.nextStarted(from)) != null, 5000);
        return next[0];
    }

    private static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static View sheet(Activity a, String tag) {
        Host.await(() -> ((AppCompatActivity) a).getSupportFragmentManager().findFragmentByTag(tag) != null, 3000);
        DialogFragment f = (DialogFragment) ((AppCompatActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.requireView();
    }

    private static boolean shows(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Opens the OTP sheet from the login screen and sends a code to the number. */
    private static View otpSent(Activity login, String mobi) {
        login.findViewById(R.id.btnContinueWithOtp).performClick();
        View otp = sheet(login, "OtpLoginFrag");
        assertTrue(Host.await(() -> shows(otp, R.id.layoutMobile), 5000));
        type(otp, R.id.fieldMobile, mobi);
        otp.findViewById(R.id.btnContinue).performClick();
        assertTrue(Host.await(() -> shows(otp, R.id.layoutOtp), 5000));
        return otp;
    }

    private static void enterOtp(View root, String code) {
        for (int i = 0; i < 6; i++) type(root, OTP_BOXES[i], code.substring(i, i + 1));
        root.findViewById(R.id.btnVerify).performClick();
    }

    private static JsonObject serverUser(String key, String value) {
        for (JsonElement e : Host.server.db.getAsJsonArray("users"))
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** RegLoginAct as the OTP sheet (with the number) or RegAct's mobile button (without) opens it. */
    private static Activity regLogin(String type, String phNo) {
        Intent i = new Intent(Shop.ctx(), RegLoginAct.class).putExtra("type", type);
        if (phNo != null) i.putExtra("ph_no", phNo);
        return Host.launch(i);
    }

    private static String dialogText(int id) {
        return ((TextView) Host.dialog().findViewById(id)).getText().toString();
    }

    // ---------------------------------------------------------------- LoginAct

    @Test
    public void emailLoginOpensMain() throws Exception {
        Shop.call("reglogin", "type", "reg", "name", "Asha", "email", "asha@example.com", "pass", "secret1");
        Activity login = loginScreen();
        View root = login.getWindow().getDecorView();
        type(root, R.id.fieldEmail, "asha@example.com");
        type(root, R.id.fieldPass, "secret1");
        root.findViewById(R.id.btnSignIn).performClick();
        assertEquals(MainAct.class.getName(), screen(started(login)));
        assertEquals("Logged in successfully", toast());
        assertTrue(User.isLoggedIn(Shop.ctx()));
        assertEquals("asha@example.com", User.email(Shop.ctx()));
    }

    @Test
    public void loginFieldRulesAndServerAnswers() throws Exception {
        Shop.call("reglogin", "type", "reg", "name", "Asha", "email", "asha@example.com", "pass", "secret1");
        Activity login = loginScreen();
        View root = login.getWindow().getDecorView();
        root.findViewById(R.id.btnSignIn).performClick();
        assertEquals("Required", error(root, R.id.fieldEmail).toString());
        type(root, R.id.fieldEmail, "asha@");
        root.findViewById(R.id.btnSignIn).performClick();
        assertEquals("Invalid email", error(root, R.id.fieldEmail).toString());
        type(root, R.id.fieldEmail, "asha@example.com");
        type(root, R.id.fieldPass, "abc");
        root.findViewById(R.id.btnSignIn).performClick();
        assertEquals("Password is too short", error(root, R.id.fieldPass).toString());

        type(root, R.id.fieldPass, "wrong-pass");
        root.findViewById(R.id.btnSignIn).performClick();
        assertTrue(Host.await(() -> "Incorrect password".equals(toast()), 5000));
        type(root, R.id.fieldEmail, "nobody@example.com");
        root.findViewById(R.id.btnSignIn).performClick();
        assertTrue(Host.await(() -> "No account found with this email".equals(toast()), 5000));
        assertNull(Host.nextStarted(login));
        assertFalse(User.isLoggedIn(Shop.ctx()));

        JsonObject asha = serverUser("email", "asha@example.com");
        asha.addProperty("status", "0");
        asha.addProperty("err", "Blocked for review");
        type(root, R.id.fieldEmail, "asha@example.com");
        type(root, R.id.fieldPass, "secret1");
        root.findViewById(R.id.btnSignIn).performClick();
        assertTrue(Host.await(() -> Host.dialog() != null && Host.dialog().findViewById(R.id.btnOk) != null, 5000));
        assertEquals("Account deactivated!", dialogText(R.id.txtTitle));
        assertEquals("Blocked for review", dialogText(R.id.txtMsg));
        assertNull(Host.nextStarted(login));
        assertFalse(User.isLoggedIn(Shop.ctx()));
    }

    // ---------------------------------------------------------------- RegAct

    @Test
    public void signUpRegistersAndOpensMain() {
        Activity login = loginScreen();
        login.findViewById(R.id.btnSignUp).performClick();
        Activity reg = Host.follow(login, 3000);
        assertEquals(RegAct.class, reg.getClass());
        // The account chooser opens first; the picked account fills the e-mail field
        Intent chooser = Host.nextStarted(reg);
        assertNotNull(chooser);
        shadowOf(reg).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ravi@example.com"));
        View root = reg.getWindow().getDecorView();
        assertEquals("ravi@example.com", ((TextView) root.findViewById(R.id.fieldEmail)).getText().toString());
        type(root, R.id.fieldName, "Ravi");
        type(root, R.id.fieldPass, "secret1");
        root.findViewById(R.id.btnSignUp).performClick();
        assertEquals("Please accept the Terms & Conditions", toast());

        root.findViewById(R.id.cbTermsNConditions).performClick();
        root.findViewById(R.id.btnSignUp).performClick();
        Intent main = started(reg);
        assertEquals(MainAct.class.getName(), screen(main));
        assertEquals("Registered in successfully", toast());
        JsonObject ravi = serverUser("email", "ravi@example.com");
        assertEquals("Ravi", ravi.get("name").getAsString());
        assertEquals(ravi.get("id").getAsString(), User.id(Shop.ctx()));
        assertTrue(User.isLoggedIn(Shop.ctx()));

        // The same e-mail again gets the server's message and stays on the form
        Activity again = Host.launch(new Intent(Shop.ctx(), RegAct.class));
        Host.nextStarted(again);
        View form = again.getWindow().getDecorView();
        type(form, R.id.fieldEmail, "ravi@example.com");
        type(form, R.id.fieldName, "Ravi Two");
        type(form, R.id.fieldPass, "secret2");
        form.findViewById(R.id.cbTermsNConditions).performClick();
        form.findViewById(R.id.btnSignUp).performClick();
        assertTrue(Host.await(() -> "This email is already registered".equals(toast()), 5000));
        assertNull(Host.nextStarted(again));
        assertFalse(again.isFinishing());
    }

    @Test
    public void termsOpenInWebView() throws Exception {
        JsonObject app = Shop.first(Shop.call("get_app_data"));
        Activity login = loginScreen();
        // LoginAct stores the app data that the terms page shows
        assertTrue(Host.await(() -> Prefs.getData(Shop.ctx()).getTermsNConditions() != null, 5000));
        login.findViewById(R.id.btnSignUp).performClick();
        Activity reg = Host.launch(started(login));
        Host.nextStarted(reg);
        reg.findViewById(R.id.btnTermsNConditions).performClick();
        Intent page = started(reg);
        assertEquals(WebViewAct.class.getName(), screen(page));
        Activity web = Host.launch(page);
        String shown = shadowOf((android.webkit.WebView) web.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains(app.get("terms_n_conditions").getAsString()));
        assertFalse(shown.contains("null"));
    }

    // ---------------------------------------------------------------- OTP

    @Test
    public void otpLoginRegistersTheNumber() {
        Activity login = loginScreen();
        View otp = otpSent(login, "9111111111");
        enterOtp(otp, Host.server.lastOtp("9111111111"));
        Intent next = started(login);
        assertEquals(RegLoginAct.class.getName(), screen(next));
        assertEquals(RegLoginAct.AUTH_MOBILE, next.getStringExtra("type"));
        assertEquals("9111111111", next.getStringExtra("ph_no"));
        Activity regLogin = Host.launch(next);
        assertEquals(MainAct.class.getName(), screen(started(regLogin)));
        assertEquals("Registered successfully", toast());
        assertEquals(User.id(Shop.ctx()), serverUser("mobi", "9111111111").get("id").getAsString());
        assertTrue(User.isLoggedIn(Shop.ctx()));
    }

    @Test
    public void otpMismatchTryLimitAndResend() {
        Activity login = loginScreen();
        View otp = otpSent(login, "9222222222");

        // The resend button comes after 60 s
        assertTrue(shows(otp, R.id.layoutResendTimer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59 seconds", ((TextView) otp.findViewById(R.id.txtTimer)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(57));
        assertFalse(shows(otp, R.id.btnResend));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(shows(otp, R.id.btnResend));
        otp.findViewById(R.id.btnResend).performClick();
        assertTrue(Host.await(() -> shows(otp, R.id.layoutResendTimer), 5000));
        String code = Host.server.lastOtp("9222222222");
        String wrong = code.equals("000000") ? "111111" : "000000";
        for (int i = 0; i < 3; i++) {
            enterOtp(otp, wrong);
            assertEquals("OTP Mismatch", toast());
            assertEquals("", ((TextView) otp.findViewById(R.id.fieldOtp1)).getText().toString());
        }
        enterOtp(otp, code);
        assertEquals("Sorry, you have exceeded the maximum number of tries.", toast());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Host.nextStarted(login));
    }

    @Test
    public void testModeNumberGetsTheFixedCode() {
        Host.server.db.getAsJsonObject("settings").addProperty("test_mode", "1");
        Activity login = loginScreen();
        View otp = otpSent(login, "9876543210");
        assertNull(Host.server.lastOtp("9876543210"));
        enterOtp(otp, "123456");
        Intent next = started(login);
        assertEquals(RegLoginAct.class.getName(), screen(next));
        assertEquals("9876543210", next.getStringExtra("ph_no"));
    }

    // ---------------------------------------------------------------- RegLoginAct

    @Test
    public void regLoginKnownInactiveAndFailedAnswers() throws Exception {
        Shop.call("reglogin", "type", "reglogin", "mobi", "9333333333");
        int users = Host.server.db.getAsJsonArray("users").size();
        loginScreen();
        Activity known = regLogin(RegLoginAct.AUTH_MOBILE, "9333333333");
        assertEquals(MainAct.class.getName(), screen(started(known)));
        assertEquals("Logged in successfully", toast());
        assertEquals(users, Host.server.db.getAsJsonArray("users").size());

        User.logout(known);
        assertEquals(LoginAct.class.getName(), screen(Host.nextStarted(known)));
        Activity inactive = regLogin(RegLoginAct.AUTH_MOBILE, "9000000009");
        assertTrue(Host.await(() -> Host.dialog() != null && Host.dialog().findViewById(R.id.btnOk) != null, 5000));
        assertEquals("Account deactivated!", dialogText(R.id.txtTitle));
        assertEquals(serverUser("mobi", "9000000009").get("err").getAsString(), dialogText(R.id.txtMsg));
        Host.dialog().findViewById(R.id.btnOk).performClick();
        assertTrue(inactive.isFinishing());
        assertFalse(User.isLoggedIn(Shop.ctx()));

        Activity failed = regLogin(RegLoginAct.AUTH_MOBILE, "");
        assertTrue(Host.await(failed::isFinishing, 5000));
        assertEquals("Authentication failed!", toast());
        assertTrue(ShadowToast.showedToast("No account id given"));
        assertNull(Host.nextStarted(failed));
    }

    @Test
    public void googleFacebookAndTwitterHandOver() {
        Activity login = loginScreen();
        login.findViewById(R.id.btnContinueWithGoogle).performClick();
        Intent google = started(login);
        assertEquals(RegLoginAct.AUTH_GOOGLE, google.getStringExtra("type"));
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", screen(started(Host.launch(google))));

        Activity reg = Host.launch(new Intent(Shop.ctx(), RegAct.class));
        Host.nextStarted(reg);
        reg.findViewById(R.id.btnFbLogin).performClick();
        assertEquals("com.facebook.FacebookActivity", screen(started(Host.launch(started(reg)))));

        reg.findViewById(R.id.btnTwtLogin).performClick();
        Activity twitter = Host.launch(started(reg));
        assertTrue(Host.await(twitter::isFinishing, 5000));
        assertEquals("Authentication failed!", toast());
    }

    @Test
    public void phoneHintWithoutNumberShowsOneError() {
        loginScreen();
        Activity mobile = regLogin(RegLoginAct.AUTH_MOBILE, null);
        assertNotNull(shadowOf(mobile).getLastIntentSenderRequest());
        shadowOf(mobile).callOnActivityResult(16, Activity.RESULT_OK, null);
        assertEquals("Oops!", dialogText(R.id.txtTitle));
        int before = ShadowToast.shownToastCount();
        Host.dialog().findViewById(R.id.btnOk).performClick();
        assertTrue(Host.await(mobile::isFinishing, 2000));
        assertEquals(before + 1, ShadowToast.shownToastCount());
        assertEquals("Authentication failed!", toast());
    }

    // ---------------------------------------------------------------- ForgotPassAct

    @Test
    public void forgotPasswordSendsTheReset() throws Exception {
        Shop.call("reglogin", "type", "reg", "name", "Asha", "email", "asha@example.com", "pass", "secret1");
        Activity login = loginScreen();
        login.findViewById(R.id.btnPwRecovery).performClick();
        Activity forgot = Host.follow(login, 3000);
        assertEquals(ForgotPassAct.class, forgot.getClass());
        View root = forgot.getWindow().getDecorView();
        type(root, R.id.fieldEmail, "asha");
        root.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Invalid email", error(root, R.id.fieldEmail).toString());
        type(root, R.id.fieldEmail, "nobody@example.com");
        root.findViewById(R.id.btnSubmit).performClick();
        assertTrue(Host.await(() -> "No account found with this email".equals(toast()), 5000));
        assertFalse(forgot.isFinishing());

        type(root, R.id.fieldEmail, "asha@example.com");
        root.findViewById(R.id.btnSubmit).performClick();
        assertTrue(Host.await(forgot::isFinishing, 5000));
        assertEquals("Password reset instructions have been sent to asha@example.com", toast());
        String uid = serverUser("email", "asha@example.com").get("id").getAsString();
        boolean noted = false;
        for (JsonElement n : Host.server.db.getAsJsonArray("notifs"))
            noted |= n.getAsJsonObject().get("uid").getAsString().equals(uid) && n.getAsJsonObject().get("title").getAsString().equals("Password reset");
        assertTrue(noted);
    }

    // ---------------------------------------------------------------- AskMobiNumFrag

    @Test
    public void mainAsksForTheMobileNumber() throws Exception {
        UserModel asha = emailUser("asha@example.com");
        Activity first = start(MainAct.class);
        assertNull(((AppCompatActivity) first).getSupportFragmentManager().findFragmentByTag(first.getString(R.string.add_mobi_num)));
        assertTrue(Prefs.isRegionSelected(Shop.ctx()));

        // From the next start on, a user without a number is asked for one
        Activity main = start(MainAct.class);
        View ask = sheet(main, main.getString(R.string.add_mobi_num));
        assertNotNull(ask);
        assertTrue(Host.await(() -> shows(ask, R.id.layoutMobile), 5000));
        type(ask, R.id.fieldMobile, "9000000009");
        ask.findViewById(R.id.btnContinue).performClick();
        assertTrue(Host.await(() -> "Sorry, mobile number already used!".equals(toast()), 5000));

        type(ask, R.id.fieldMobile, "9555555555");
        ask.findViewById(R.id.btnContinue).performClick();
        assertTrue(Host.await(() -> shows(ask, R.id.layoutOtp), 5000));
        enterOtp(ask, Host.server.lastOtp("9555555555"));
        assertTrue(Host.await(() -> ((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag(main.getString(R.string.successful)) instanceof MobiSuccessFrag, 5000));
        assertEquals("9555555555", serverUser("id", asha.getId()).get("mobi").getAsString());
        assertEquals("9555555555", User.mobile(Shop.ctx()));
    }

    // ---------------------------------------------------------------- logout

    @Test
    public void logoutFromDrawerAndProfile() throws Exception {
        Shop.signIn("9666666666");
        Activity main = start(MainAct.class);
        main.findViewById(R.id.btnLogout).performClick();
        Dialog confirm = Host.dialog();
        confirm.findViewById(R.id.btnPos).performClick();
        assertEquals(LoginAct.class.getName(), screen(started(main)));
        assertEquals("Logged out successfully", toast());
        assertFalse(User.isLoggedIn(Shop.ctx()));
        loginScreen();

        Shop.signIn("9666666666");
        main = start(MainAct.class);
        main.findViewById(R.id.btnProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment profile = null;
        for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof ProfileFrag) profile = f;
        profile.requireView().findViewById(R.id.btnLogout).performClick();
        Host.dialog().findViewById(R.id.btnPos).performClick();
        assertEquals(LoginAct.class.getName(), screen(started(main)));
        assertFalse(User.isLoggedIn(Shop.ctx()));
    }
}
