/*
 * Drives the account screens end to end under Robolectric: e-mail sign-in, sign-up, OTP sign-in,
 * the combined reg/login screen with its social hand-offs, password reset, the mobile-number
 * prompt in MainAct, and logout. Each test first seeds accounts on the served backend with
 * Shop.call or Shop.signIn. It then reaches a screen through start() or a direct launch, types
 * into views and clicks them. Results are checked from the next started intent, toasts, dialogs,
 * rows in Host.server.db and the stored User. Server answers arrive asynchronously, so checks poll
 * with Host.await. Tests that depend on timers advance the main looper explicitly.
 */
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs on Robolectric and extends Served; the server the tests query is reached through
 * Host.server and the Shop helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends Served {
    /**
     * The six OTP digit boxes in screen order. enterOtp writes the i-th character of a code into
     * the i-th box, so every code passed in must have at least six characters.
     */
    private static final int[] OTP_BOXES = {R.id.fieldOtp1, R.id.fieldOtp2, R.id.fieldOtp3, R.id.fieldOtp4, R.id.fieldOtp5, R.id.fieldOtp6};

    /** A user who signed up with e-mail (no mobile number), stored as the app's signed-in user. */
    private static UserModel emailUser(String email) throws Exception {
        // Registers the account on the server through reglogin with type reg, the same call the
        // sign-up screen makes. The JsonObject that Shop.first picks from the answer is mapped to
        // UserModel by Gson.
        JsonObject user = Shop.first(Shop.call("reglogin", "type", "reg", "name", "Asha", "email", email, "pass", "secret1"));
        UserModel model = new Gson().fromJson(user, UserModel.class);
        // Stores the model as the current user and then marks the session as logged in. Tests that
        // start straight into MainAct rely on both steps having run.
        User.set(Shop.ctx(), model);
        User.login(Shop.ctx());
        return model;
    }

    /** The start: SplashAct, then the screen it opens. */
    private static Activity start(Class<?> expected) {
        // Screens the earlier ones asked for (e.g. the permission prompt) are left behind
        while (shadowOf((Application) Shop.ctx()).getNextStartedActivity() != null) ;
        // Hands the launcher intent to Shop.follow with the expected class and a 10000 ms limit.
        // The queue was emptied just before, so intents from earlier screens cannot be taken for
        // the start's own.
        return Shop.follow(Host.launcher(), expected, 10000);
    }

    /** The start as a new user sees it. */
    private static Activity loginScreen() {
        // A signed-out user is expected to end on LoginAct. Tests that stored a signed-in user
        // call start(MainAct.class) instead.
        return start(LoginAct.class);
    }

    /**
     * Sets the text directly, so no key events are sent. Text watchers and the screen's later
     * validation still see the new value.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Returns the error that validation set on the field, or null when there is none. Callers call
     * toString on the result, so a missing error fails with an exception rather than an assertion
     * message.
     */
    private static CharSequence error(View root, int id) {
        return ((TextView) root.findViewById(id)).getError();
    }

    /**
     * Turns a started intent into its target class name so assertions compare plain strings, and
     * keeps null as null. A non-null intent must name a component, because the component is read
     * without a check.
     */
    private static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Waits up to 3 s for a fragment with this tag, then returns its view. It returns null if the
     * wait ran out. The tagged fragment must be a DialogFragment, or the cast throws.
     */
    private static View sheet(Activity a, String tag) {
        Host.await(() -> ((AppCompatActivity) a).getSupportFragmentManager().findFragmentByTag(tag) != null, 3000);
        DialogFragment f = (DialogFragment) ((AppCompatActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.requireView();
    }

    /**
     * Checks only the view's own visibility flag. A VISIBLE child of a hidden layout still counts
     * as shown.
     */
    private static boolean shows(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Opens the OTP sheet from the login screen and sends a code to the number. */
    private static View otpSent(Activity login, String mobi) {
        // The sheet opens on the number step. The code step appears only after the number is sent
        // and answered, which is why both steps are awaited for up to 5 s.
        login.findViewById(R.id.btnContinueWithOtp).performClick();
        View otp = sheet(login, "OtpLoginFrag");
        assertTrue(Host.await(() -> shows(otp, R.id.layoutMobile), 5000));
        type(otp, R.id.fieldMobile, mobi);
        otp.findViewById(R.id.btnContinue).performClick();
        assertTrue(Host.await(() -> shows(otp, R.id.layoutOtp), 5000));
        return otp;
    }

    private static void enterOtp(View root, String code) {
        // Fills one character per box with substring and then presses verify. A code shorter than
        // six characters throws before anything is verified.
        for (int i = 0; i < 6; i++) type(root, OTP_BOXES[i], code.substring(i, i + 1));
        root.findViewById(R.id.btnVerify).performClick();
    }

    /** RegLoginAct as the OTP sheet (with the number) or RegAct's mobile button (without) opens it. */
    private static Activity regLogin(String type, String phNo) {
        // The type extra selects the sign-in route, for example RegLoginAct.AUTH_MOBILE. ph_no is
        // added only when given, so passing null reproduces the case where RegLoginAct has to ask
        // for the number itself.
        Intent i = new Intent(Shop.ctx(), RegLoginAct.class).putExtra("type", type);
        if (phNo != null) i.putExtra("ph_no", phNo);
        return Host.launch(i);
    }

    private static String dialogText(int id) {
        // Reads a text from whatever dialog Host.dialog() returns. Callers wait for the right
        // dialog first, because a missing dialog or view makes this throw.
        return ((TextView) Host.dialog().findViewById(id)).getText().toString();
    }

    // ---------------------------------------------------------------- LoginAct

    @Test
    public void emailLoginOpensMain() throws Exception {
        // Creates the account on the server before LoginAct opens, so the sign-in below reaches an
        // existing user.
        Shop.call("reglogin", "type", "reg", "name", "Asha", "email", "asha@example.com", "pass", "secret1");
        Activity login = loginScreen();
        View root = login.getWindow().getDecorView();
        type(root, R.id.fieldEmail, "asha@example.com");
        type(root, R.id.fieldPass, "secret1");
        root.findViewById(R.id.btnSignIn).performClick();
        // Shop.next waits up to 5 s for LoginAct to start its next screen. The toast and User
        // checks run only after that intent has been seen.
        assertEquals(MainAct.class.getName(), screen(Shop.next(login, 5000)));
        assertEquals("Logged in successfully", Shop.toast());
        assertTrue(User.isLoggedIn(Shop.ctx()));
        assertEquals("asha@example.com", User.email(Shop.ctx()));
    }

    @Test
    public void loginFieldRulesAndServerAnswers() throws Exception {
        Shop.call("reglogin", "type", "reg", "name", "Asha", "email", "asha@example.com", "pass", "secret1");
        Activity login = loginScreen();
        View root = login.getWindow().getDecorView();
        // Each click fixes the previous field's problem, so each time a different rule is
        // reported: first an empty e-mail, then one without a domain, then a three-character
        // password.
        root.findViewById(R.id.btnSignIn).performClick();
        assertEquals("Required", error(root, R.id.fieldEmail).toString());
        type(root, R.id.fieldEmail, "asha@");
        root.findViewById(R.id.btnSignIn).performClick();
        assertEquals("Invalid email", error(root, R.id.fieldEmail).toString());
        type(root, R.id.fieldEmail, "asha@example.com");
        type(root, R.id.fieldPass, "abc");
        root.findViewById(R.id.btnSignIn).performClick();
        assertEquals("Password is too short", error(root, R.id.fieldPass).toString());

        // With input that passes the local checks, the request reaches the server. Its answers
        // arrive as toasts after a round trip, hence the awaits instead of direct assertions.
        type(root, R.id.fieldPass, "wrong-pass");
        root.findViewById(R.id.btnSignIn).performClick();
        assertTrue(Host.await(() -> "Incorrect password".equals(Shop.toast()), 5000));
        type(root, R.id.fieldEmail, "nobody@example.com");
        root.findViewById(R.id.btnSignIn).performClick();
        assertTrue(Host.await(() -> "No account found with this email".equals(Shop.toast()), 5000));
        // Neither a wrong password nor an unknown e-mail may start a screen or sign the user in.
        assertNull(Host.nextStarted(login));
        assertFalse(User.isLoggedIn(Shop.ctx()));

        // Edits the server's stored row in place. With status 0 and an err text, the same valid
        // credentials now produce the deactivated dialog, and the dialog's message is the err
        // text.
        JsonObject asha = Shop.row("users", "email", "asha@example.com");
        asha.addProperty("status", "0");
        asha.addProperty("err", "Blocked for review");
        type(root, R.id.fieldEmail, "asha@example.com");
        type(root, R.id.fieldPass, "secret1");
        root.findViewById(R.id.btnSignIn).performClick();
        // Waits for a dialog that has an OK button, so a different dialog that appears first is
        // not mistaken for the deactivation notice.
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
        // Sign-up moves from LoginAct to RegAct within 3 s.
        Activity reg = Shop.follow(login, RegAct.class, 3000);
        // The account chooser opens first; the picked account fills the e-mail field
        Intent chooser = Host.nextStarted(reg);
        assertNotNull(chooser);
        // Delivers the chooser's result as though an account had been picked. KEY_ACCOUNT_NAME is
        // the value RegAct puts into the e-mail field.
        shadowOf(reg).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ravi@example.com"));
        View root = reg.getWindow().getDecorView();
        assertEquals("ravi@example.com", Shop.text(root, R.id.fieldEmail));
        type(root, R.id.fieldName, "Ravi");
        type(root, R.id.fieldPass, "secret1");
        // Name, e-mail and password are all valid at this point, so the only thing blocking
        // sign-up is the unticked terms box.
        root.findViewById(R.id.btnSignUp).performClick();
        assertEquals("Please accept the Terms & Conditions", Shop.toast());

        root.findViewById(R.id.cbTermsNConditions).performClick();
        root.findViewById(R.id.btnSignUp).performClick();
        Intent main = Shop.next(reg, 5000);
        assertEquals(MainAct.class.getName(), screen(main));
        assertEquals("Registered in successfully", Shop.toast());
        // Looks the new server row up by e-mail, then checks that its id is the id the app stored
        // for the signed-in user.
        JsonObject ravi = Shop.row("users", "email", "ravi@example.com");
        assertEquals("Ravi", ravi.get("name").getAsString());
        assertEquals(ravi.get("id").getAsString(), User.id(Shop.ctx()));
        assertTrue(User.isLoggedIn(Shop.ctx()));

        // The same e-mail again gets the server's message and stays on the form
        Activity again = Host.launch(new Intent(Shop.ctx(), RegAct.class));
        // Removes the chooser intent that RegAct starts when it opens, so the focus checks below
        // see only what focus changes start.
        Host.nextStarted(again);
        View form = again.getWindow().getDecorView();
        // With the chooser left unanswered, it comes back when the empty field is entered, not when it is left
        form.findViewById(R.id.fieldEmail).requestFocus();
        assertNotNull(Host.nextStarted(again));
        form.findViewById(R.id.fieldName).requestFocus();
        assertNull(Host.nextStarted(again));
        // Up to here the duplicate is not detected by the form. The server reports it, so its
        // toast is awaited.
        type(form, R.id.fieldEmail, "ravi@example.com");
        type(form, R.id.fieldName, "Ravi Two");
        type(form, R.id.fieldPass, "secret2");
        form.findViewById(R.id.cbTermsNConditions).performClick();
        form.findViewById(R.id.btnSignUp).performClick();
        assertTrue(Host.await(() -> "This email is already registered".equals(Shop.toast()), 5000));
        assertNull(Host.nextStarted(again));
        // Staying on the form means RegAct neither started another screen nor began finishing.
        assertFalse(again.isFinishing());
    }

    @Test
    public void termsOpenInWebView() throws Exception {
        // Reads the app data straight from the server, so the expected terms text comes from the
        // same source that LoginAct stores.
        JsonObject app = Shop.first(Shop.call("get_app_data"));
        Activity login = loginScreen();
        // LoginAct stores the app data that the terms page shows
        assertTrue(Host.await(() -> Prefs.getData(Shop.ctx()).getTermsNConditions() != null, 5000));
        login.findViewById(R.id.btnSignUp).performClick();
        // The intent from RegAct's button is launched directly rather than followed. RegAct's own
        // chooser intent therefore has to be removed next.
        Activity reg = Host.launch(Shop.next(login, 5000));
        Host.nextStarted(reg);
        reg.findViewById(R.id.btnTermsNConditions).performClick();
        Intent page = Shop.next(reg, 5000);
        assertEquals(WebViewAct.class.getName(), screen(page));
        Activity web = Host.launch(page);
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call. Its data must
        // contain the server's terms HTML and must not contain the text null.
        String shown = shadowOf((android.webkit.WebView) web.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains(app.get("terms_n_conditions").getAsString()));
        assertFalse(shown.contains("null"));

        // A page given by its link is loaded from it
        WebViewAct.loadLink(web, Host.server.url() + "help");
        // loadLink starts a new WebViewAct from the current one. Launching that intent shows that
        // the page is loaded by URL instead of from HTML data.
        Activity link = Host.launch(Host.nextStarted(web));
        assertEquals(Host.server.url() + "help", shadowOf((android.webkit.WebView) link.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }

    // ---------------------------------------------------------------- OTP

    @Test
    public void otpLoginRegistersTheNumber() {
        Activity login = loginScreen();
        // The server keeps the code it sends for each number. lastOtp reads that code back, so the
        // test can enter the right one.
        View otp = otpSent(login, "9111111111");
        enterOtp(otp, Host.server.lastOtp("9111111111"));
        Intent next = Shop.next(login, 5000);
        // A verified number is handed to RegLoginAct with the mobile type and the number as ph_no.
        // RegLoginAct then registers the number and opens MainAct.
        assertEquals(RegLoginAct.class.getName(), screen(next));
        assertEquals(RegLoginAct.AUTH_MOBILE, next.getStringExtra("type"));
        assertEquals("9111111111", next.getStringExtra("ph_no"));
        Activity regLogin = Host.launch(next);
        assertEquals(MainAct.class.getName(), screen(Shop.next(regLogin, 5000)));
        assertEquals("Registered successfully", Shop.toast());
        // The server row created for the number must carry the id the app now holds for the
        // signed-in user.
        assertEquals(User.id(Shop.ctx()), Shop.row("users", "mobi", "9111111111").get("id").getAsString());
        assertTrue(User.isLoggedIn(Shop.ctx()));
    }

    @Test
    public void otpSheetTurnedWithTheScreenClosesOnTheRightCode() {
        // Runs the normal start first. The second LoginAct is built by Robolectric outside that
        // flow, so it can be recreated.
        loginScreen();
        ActivityController<LoginAct> turned = Robolectric.buildActivity(LoginAct.class).setup();
        turned.get().findViewById(R.id.btnContinueWithOtp).performClick();
        sheet(turned.get(), "OtpLoginFrag");
        // Recreating the activity must restore the sheet under the same tag. The view is fetched
        // again because the old view belongs to the destroyed instance.
        turned.recreate();
        View otp = sheet(turned.get(), "OtpLoginFrag");
        assertTrue(Host.await(() -> shows(otp, R.id.layoutMobile), 5000));
        type(otp, R.id.fieldMobile, "9111111111");
        otp.findViewById(R.id.btnContinue).performClick();
        assertTrue(Host.await(() -> shows(otp, R.id.layoutOtp), 5000));
        enterOtp(otp, Host.server.lastOtp("9111111111"));
        // Runs the pending main-thread work, so the sheet's dismissal is applied before the
        // fragment manager is queried.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(turned.get().getSupportFragmentManager().findFragmentByTag("OtpLoginFrag"));
    }

    @Test
    public void otpMismatchTryLimitAndResend() {
        Activity login = loginScreen();
        View otp = otpSent(login, "9222222222");

        // The resend button comes after 60 s
        assertTrue(shows(otp, R.id.layoutResendTimer));
        // The countdown runs on the main looper. After 1 s the timer reads 59 seconds; after 58 s
        // in total resend is still hidden; after 61 s the resend button shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59 seconds", Shop.text(otp, R.id.txtTimer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(57));
        assertFalse(shows(otp, R.id.btnResend));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(shows(otp, R.id.btnResend));
        otp.findViewById(R.id.btnResend).performClick();
        assertTrue(Host.await(() -> shows(otp, R.id.layoutResendTimer), 5000));
        String code = Host.server.lastOtp("9222222222");
        // Picks a six-digit code that differs from the real one, so each try below is a sure
        // mismatch.
        String wrong = code.equals("000000") ? "111111" : "000000";
        // Each of three wrong tries gives OTP Mismatch and clears the boxes (checked on the first
        // box). A fourth try is refused even with the correct code, so the limit is three tries.
        for (int i = 0; i < 3; i++) {
            enterOtp(otp, wrong);
            assertEquals("OTP Mismatch", Shop.toast());
            assertEquals("", Shop.text(otp, R.id.fieldOtp1));
        }
        enterOtp(otp, code);
        assertEquals("Sorry, you have exceeded the maximum number of tries.", Shop.toast());
        // Drains the looper, so any screen the refused try might have started would show up in
        // nextStarted.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Host.nextStarted(login));
    }

    @Test
    public void testModeNumberGetsTheFixedCode() {
        // With test_mode set to 1 in the server settings, no code is stored for this number and
        // the fixed 123456 is accepted.
        Host.server.db.getAsJsonObject("settings").addProperty("test_mode", "1");
        Activity login = loginScreen();
        View otp = otpSent(login, "9876543210");
        assertNull(Host.server.lastOtp("9876543210"));
        enterOtp(otp, "123456");
        Intent next = Shop.next(login, 5000);
        assertEquals(RegLoginAct.class.getName(), screen(next));
        assertEquals("9876543210", next.getStringExtra("ph_no"));
    }

    // ---------------------------------------------------------------- RegLoginAct

    @Test
    public void regLoginKnownInactiveAndFailedAnswers() throws Exception {
        // Registers the number on the server first and counts the users. The count proves that
        // signing in again below does not add a row.
        Shop.call("reglogin", "type", "reglogin", "mobi", "9333333333");
        int users = Host.server.db.getAsJsonArray("users").size();
        loginScreen();
        Activity known = regLogin(RegLoginAct.AUTH_MOBILE, "9333333333");
        assertEquals(MainAct.class.getName(), screen(Shop.next(known, 5000)));
        assertEquals("Logged in successfully", Shop.toast());
        assertEquals(users, Host.server.db.getAsJsonArray("users").size());

        User.logout(known);
        // Logging out sends the app back to LoginAct.
        assertEquals(LoginAct.class.getName(), screen(Host.nextStarted(known)));
        // In the server data this number belongs to an inactive user. The dialog must show that
        // row's err text, and OK closes RegLoginAct without signing in.
        Activity inactive = regLogin(RegLoginAct.AUTH_MOBILE, "9000000009");
        assertTrue(Host.await(() -> Host.dialog() != null && Host.dialog().findViewById(R.id.btnOk) != null, 5000));
        assertEquals("Account deactivated!", dialogText(R.id.txtTitle));
        assertEquals(Shop.row("users", "mobi", "9000000009").get("err").getAsString(), dialogText(R.id.txtMsg));
        Host.dialog().findViewById(R.id.btnOk).performClick();
        assertTrue(inactive.isFinishing());
        assertFalse(User.isLoggedIn(Shop.ctx()));

        // An empty number fails: RegLoginAct finishes and shows the failure toast. A toast reading
        // No account id given must also have been shown at some point.
        Activity failed = regLogin(RegLoginAct.AUTH_MOBILE, "");
        assertTrue(Host.await(failed::isFinishing, 5000));
        assertEquals("Authentication failed!", Shop.toast());
        assertTrue(ShadowToast.showedToast("No account id given"));
        assertNull(Host.nextStarted(failed));
    }

    @Test
    public void googleFacebookAndTwitterHandOver() {
        Activity login = loginScreen();
        login.findViewById(R.id.btnContinueWithGoogle).performClick();
        // The Google button hands over to RegLoginAct with the Google type. That screen in turn
        // starts the sign-in activity, which is checked only by its class name.
        Intent google = Shop.next(login, 5000);
        assertEquals(RegLoginAct.AUTH_GOOGLE, google.getStringExtra("type"));
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", screen(Shop.next(Host.launch(google), 5000)));

        Activity reg = Host.launch(new Intent(Shop.ctx(), RegAct.class));
        Host.nextStarted(reg);
        reg.findViewById(R.id.btnFbLogin).performClick();
        // The second social button goes the same way from RegAct. RegAct's intent is launched, and
        // the screen it starts is checked by class name.
        assertEquals("com.facebook.FacebookActivity", screen(Shop.next(Host.launch(Shop.next(reg, 5000)), 5000)));

        reg.findViewById(R.id.btnTwtLogin).performClick();
        Activity twitter = Host.launch(Shop.next(reg, 5000));
        // The third route does not open a provider screen. It finishes with the failure toast.
        assertTrue(Host.await(twitter::isFinishing, 5000));
        assertEquals("Authentication failed!", Shop.toast());
    }

    @Test
    public void phoneHintWithoutNumberShowsOneError() {
        loginScreen();
        Activity mobile = regLogin(RegLoginAct.AUTH_MOBILE, null);
        // Without ph_no, RegLoginAct asks for the number through an IntentSender request.
        assertNotNull(shadowOf(mobile).getLastIntentSenderRequest());
        // Delivers RESULT_OK with no data for request code 16, the case where no number came back.
        // The Oops! dialog must follow.
        shadowOf(mobile).callOnActivityResult(16, Activity.RESULT_OK, null);
        assertEquals("Oops!", dialogText(R.id.txtTitle));
        // Counting toasts before and after the OK click proves that exactly one toast follows, the
        // failure message.
        int before = ShadowToast.shownToastCount();
        Host.dialog().findViewById(R.id.btnOk).performClick();
        assertTrue(Host.await(mobile::isFinishing, 2000));
        assertEquals(before + 1, ShadowToast.shownToastCount());
        assertEquals("Authentication failed!", Shop.toast());
    }

    // ---------------------------------------------------------------- ForgotPassAct

    @Test
    public void forgotPasswordSendsTheReset() throws Exception {
        Shop.call("reglogin", "type", "reg", "name", "Asha", "email", "asha@example.com", "pass", "secret1");
        Activity login = loginScreen();
        login.findViewById(R.id.btnPwRecovery).performClick();
        Activity forgot = Shop.follow(login, ForgotPassAct.class, 3000);
        View root = forgot.getWindow().getDecorView();
        // An address without @ is rejected by the form before any request is sent.
        type(root, R.id.fieldEmail, "asha");
        root.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Invalid email", error(root, R.id.fieldEmail).toString());
        type(root, R.id.fieldEmail, "nobody@example.com");
        root.findViewById(R.id.btnSubmit).performClick();
        assertTrue(Host.await(() -> "No account found with this email".equals(Shop.toast()), 5000));
        assertFalse(forgot.isFinishing());

        type(root, R.id.fieldEmail, "asha@example.com");
        root.findViewById(R.id.btnSubmit).performClick();
        // A known address finishes ForgotPassAct once the server answers, and the toast names the
        // address.
        assertTrue(Host.await(forgot::isFinishing, 5000));
        assertEquals("Password reset instructions have been sent to asha@example.com", Shop.toast());
        String uid = Shop.row("users", "email", "asha@example.com").get("id").getAsString();
        // The server must also have stored a Password reset notification for the user's id. Any
        // one matching entry in notifs is enough.
        boolean noted = false;
        for (JsonElement n : Host.server.db.getAsJsonArray("notifs"))
            noted |= n.getAsJsonObject().get("uid").getAsString().equals(uid) && n.getAsJsonObject().get("title").getAsString().equals("Password reset");
        assertTrue(noted);
    }

    // ---------------------------------------------------------------- AskMobiNumFrag

    @Test
    public void mainAsksForTheMobileNumber() throws Exception {
        UserModel asha = emailUser("asha@example.com");
        // The first MainAct after signing in shows no number sheet and records that a region was
        // chosen.
        Activity first = start(MainAct.class);
        assertNull(((AppCompatActivity) first).getSupportFragmentManager().findFragmentByTag(first.getString(R.string.add_mobi_num)));
        assertTrue(Prefs.isRegionSelected(Shop.ctx()));

        // From the next start on, a user without a number is asked for one
        Activity main = start(MainAct.class);
        // The sheet's fragment tag is the add_mobi_num string. sheet returns null if the sheet
        // never appears, which the next line checks.
        View ask = sheet(main, main.getString(R.string.add_mobi_num));
        assertNotNull(ask);
        assertTrue(Host.await(() -> shows(ask, R.id.layoutMobile), 5000));
        // This number already belongs to another user in the server data, so the server refuses it
        // and a toast reports it.
        type(ask, R.id.fieldMobile, "9000000009");
        ask.findViewById(R.id.btnContinue).performClick();
        assertTrue(Host.await(() -> "Sorry, mobile number already used!".equals(Shop.toast()), 5000));

        type(ask, R.id.fieldMobile, "9555555555");
        ask.findViewById(R.id.btnContinue).performClick();
        assertTrue(Host.await(() -> shows(ask, R.id.layoutOtp), 5000));
        enterOtp(ask, Host.server.lastOtp("9555555555"));
        // After the right code, the success fragment, tagged with the successful string, is shown.
        // Both the server row and the stored user then hold the new number.
        assertTrue(Host.await(() -> ((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag(main.getString(R.string.successful)) instanceof MobiSuccessFrag, 5000));
        assertEquals("9555555555", Shop.row("users", "id", asha.getId()).get("mobi").getAsString());
        assertEquals("9555555555", User.mobile(Shop.ctx()));
    }

    // ---------------------------------------------------------------- logout

    @Test
    public void logoutFromDrawerAndProfile() throws Exception {
        // Stores a signed-in user for this number, so start() ends on MainAct.
        Shop.signIn("9666666666");
        Activity main = start(MainAct.class);
        // Logging out from the drawer asks first, and the positive button confirms.
        main.findViewById(R.id.btnLogout).performClick();
        Dialog confirm = Host.dialog();
        confirm.findViewById(R.id.btnPos).performClick();
        assertEquals(LoginAct.class.getName(), screen(Shop.next(main, 5000)));
        assertEquals("Logged out successfully", Shop.toast());
        assertFalse(User.isLoggedIn(Shop.ctx()));
        // Runs the start again to the login screen, which also empties the intent queue, before
        // the second sign-in.
        loginScreen();

        Shop.signIn("9666666666");
        main = start(MainAct.class);
        main.findViewById(R.id.btnProfile).performClick();
        // Idles the looper so that the profile fragment's transaction is committed before the
        // fragments are listed.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment profile = null;
        // Keeps the last ProfileFrag in the list. If none were found, the click below would throw.
        for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof ProfileFrag) profile = f;
        profile.requireView().findViewById(R.id.btnLogout).performClick();
        Host.dialog().findViewById(R.id.btnPos).performClick();
        assertEquals(LoginAct.class.getName(), screen(Shop.next(main, 5000)));
        assertFalse(User.isLoggedIn(Shop.ctx()));
    }
}
