/*
 * Robolectric tests walk a signed-in user through the profile screen, support contacts, profile
 * editing, the address book, address picking at checkout, the notification list and push handling,
 * and check both the screens and the rows in Host.server.db. Most tests start with main(), which
 * signs in and sets uid; addrs() and the Shop.row lookups later filter by that uid. The list and
 * frag helpers wait for views that load on their own. The push and tap helpers hand a message to
 * FMS and follow the tapped notification through SplashAct.
 */
package com.norravia;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.norravia.acts.AddAddrAct;
import com.norravia.acts.AddrsAct;
import com.norravia.acts.EditProfileAct;
import com.norravia.acts.MainAct;
import com.norravia.acts.NotificationsAct;
import com.norravia.acts.R;
import com.norravia.acts.SupportAct;
import com.norravia.acts.WebViewAct;
import com.norravia.acts.initials.SplashAct;
import com.norravia.frags.home.SupportFrag;
import com.norravia.payments.WalletAct;
import com.norravia.prefs.Prefs;
import com.norravia.prods.GetProdDetailsAct;
import com.norravia.prods.ProdDetailsAct;
import com.norravia.services.FMS;
import com.norravia.start.Host;
import com.norravia.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Under Robolectric a started activity is only recorded, not opened, so each test opens the next
 * screen itself through Shop.follow, Host.follow or Host.launch, or reads the recorded intent with
 * Host.nextStarted.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends Served {
    /**
     * Mobile number used to sign in; later asserted on the profile and edit screens.
     */
    private static final String MOBI = "9000000091";
    /**
     * Id of the signed-in user, set by main() or directly in pushTapsRouteThroughSplashByType;
     * addrs() and the users-row lookups match on it.
     */
    private String uid;

    /** A signed-in user, walked from the launcher to MainAct. */
    private Activity main() throws IOException {
        // Sign-in has to happen before the launcher starts, so the launch flow reaches MainAct
        // instead of a sign-in screen; the 10000 ms allows for the splash chain.
        uid = Shop.signIn(MOBI).getId();
        return Shop.follow(Host.launcher(), MainAct.class, 10000);
    }

    /** The fragment the bottom menu shows in MainAct, or the dialog fragment with this tag. */
    private static View frag(Activity a, String tag) {
        FragmentManager fm = ((FragmentActivity) a).getSupportFragmentManager();
        // With a null tag this returns the fragment in the bottom-menu container; with a tag it
        // finds a dialog fragment, as the checkout test does with the provide_req_details string.
        Fragment f = tag == null ? fm.findFragmentById(R.id.layoutContainer) : fm.findFragmentByTag(tag);
        // Returns null both when no fragment exists yet and when its view isn't created, so
        // callers poll until it is non-null.
        return f == null ? null : f.getView();
    }

    @Test
    public void profileShowsTheUserAndOpensItsPages() throws Exception {
        Activity main = main();
        main.findViewById(R.id.btnProfile).performClick();
        // Polls up to 3000 ms because the profile fragment's view and its txtUserId appear only
        // after the fragment is attached.
        assertTrue(Host.await(() -> frag(main, null) != null && frag(main, null).findViewById(R.id.txtUserId) != null, 3000));
        View profile = frag(main, null);
        // The shown user ID is the literal prefix "7800" followed by the uid, e.g. uid 15 is shown
        // as "780015"; the copy button below must copy the same text.
        assertEquals("7800" + uid, Shop.text(profile, R.id.txtUserId));
        assertEquals(MOBI, Shop.text(profile, R.id.txtMobile));
        // The email row is expected to be hidden for this user.
        assertEquals(View.GONE, profile.findViewById(R.id.layoutEmail).getVisibility());

        profile.findViewById(R.id.btnCopyUserId).performClick();
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("7800" + uid, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("User ID Copied", Shop.toast());

        profile.findViewById(R.id.btnPrivacyPolicy).performClick();
        Activity page = Shop.follow(main, WebViewAct.class, 3000);
        assertEquals(main.getString(R.string.item_privacy_policy), Shop.text(page, R.id.txtToolbarTitle));
        // WebViewAct gets the policy as the html_data extra, taken from the server's
        // app_data.privacy_policy value.
        assertEquals(Host.server.db.getAsJsonObject("app_data").get("privacy_policy").getAsString(), page.getIntent().getStringExtra("html_data"));

        profile.findViewById(R.id.btnSupport).performClick();
        // SupportAct is only checked by class here; its contents are covered in
        // supportOpensTheContactsOfTheAppData.
        assertEquals(SupportAct.class.getName(), Host.nextStarted(main).getComponent().getClassName());
        // Both the share text and the review link must be this store URL built from the app's
        // package name.
        String store = "http://play.google.com/store/apps/details?id=" + main.getPackageName();
        profile.findViewById(R.id.btnShareApp).performClick();
        Intent share = Host.nextStarted(main);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));
        profile.findViewById(R.id.btnReviewUs).performClick();
        Intent review = Host.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        assertEquals(store, review.getDataString());
    }

    @Test
    public void supportOpensTheContactsOfTheAppData() throws Exception {
        // Blanking telglink before sign-in means the app data the support screen loads has no
        // Telegram link, which checkContacts expects to see as a toast instead of a started
        // activity.
        Host.server.db.getAsJsonObject("app_data").addProperty("telglink", "");
        Activity main = main();
        main.findViewById(R.id.btnSupport).performClick();
        Activity support = Shop.follow(main, SupportAct.class, 3000);
        // layoutData becoming visible marks that the app data has loaded; clicking the contact
        // buttons earlier would find no links.
        assertTrue(Host.await(() -> support.findViewById(R.id.layoutData).getVisibility() == View.VISIBLE, 3000));
        checkContacts(support, support.getWindow().getDecorView());

        // SupportFrag, which nothing in the app shows, answers the same way where it is hosted
        SupportFrag sf = new SupportFrag();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().replace(R.id.layoutContainer, sf).commitNow();
        // Waits for the hosted fragment's own data load before checkContacts uses its view.
        assertTrue(Host.await(() -> sf.getView().findViewById(R.id.layoutData).getVisibility() == View.VISIBLE, 3000));
        checkContacts(main, sf.getView());
    }

    /**
     * Shared by the activity and the fragment checks: `a` receives the started intents and `root`
     * holds the buttons.
     */
    private void checkContacts(Activity a, View root) {
        root.findViewById(R.id.btnWhatsApp).performClick();
        Intent wa = Host.nextStarted(a);
        assertEquals(Intent.ACTION_VIEW, wa.getAction());
        assertEquals("https://example.com/whatsapp", wa.getDataString());
        root.findViewById(R.id.btnTelegram).performClick();
        // With an empty Telegram link nothing is started and only the toast below appears.
        assertNull(Host.nextStarted(a));
        assertEquals("Not available right now", Shop.toast());
        root.findViewById(R.id.btnPhone).performClick();
        Intent dial = Host.nextStarted(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+919000000000", dial.getDataString());
    }

    @Test
    public void editProfileUpdatesTheStoredUserWithTheImage() throws Exception {
        main();
        // Opened directly instead of through the profile menu; main() must have run first so the
        // stored user is present.
        Activity edit = Host.launch(new Intent(Shop.ctx(), EditProfileAct.class));
        assertEquals(MOBI, Shop.text(edit, R.id.fieldMobile));
        // Picks photo.png through the layoutDp control, naming READ_MEDIA_IMAGES, and returns the
        // compressed bytes the app should upload; a null stream supplier leaves the image source
        // to the helper.
        ByteArrayOutputStream compressed = Shop.pickImage(edit, R.id.layoutDp, "photo.png", null, Manifest.permission.READ_MEDIA_IMAGES);
        ((TextView) edit.findViewById(R.id.fieldName)).setText("Asha Rao");
        edit.findViewById(R.id.btnSubmit).performClick();
        // Waits up to 5000 ms because the submit includes the image upload.
        assertTrue(Host.await(() -> "Saved successfully".equals(Shop.toast()), 5000));

        // The server row and the locally stored user (User.name, User.img) must agree after
        // saving.
        JsonObject user = Shop.row("users", "id", uid);
        assertEquals("Asha Rao", user.get("name").getAsString());
        assertEquals("Asha Rao", User.name(Shop.ctx()));
        String img = user.get("img").getAsString();
        assertEquals(img, User.img(Shop.ctx()));
        // The server's img value is a path appended to its base URL; the downloaded bytes must
        // match the compressed image exactly.
        try (InputStream in = new URL(Host.server.url() + img).openStream()) {
            // Guards against an empty upload passing as equal to an empty compressed buffer.
            assertTrue(compressed.size() > 0);
            assertTrue(Arrays.equals(compressed.toByteArray(), in.readAllBytes()));
        }
    }

    @Test
    public void editProfileSendsNothingAfterAnImageError() throws Exception {
        main();
        Activity edit = Host.launch(new Intent(Shop.ctx(), EditProfileAct.class));
        // The supplied stream fails on its first read, so compressing the picked image fails.
        Shop.pickImage(edit, R.id.layoutDp, "photo.png", () -> new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("Image could not be read");
            }
        }, Manifest.permission.READ_MEDIA_IMAGES);
        ((TextView) edit.findViewById(R.id.fieldName)).setText("Asha Rao");
        edit.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Image could not be read", Shop.toast());
        // For 1500 ms no other toast may replace the error, showing that no save ran and no
        // success message followed.
        assertFalse(Host.await(() -> !"Image could not be read".equals(Shop.toast()), 1500));
        // The stored name must still be the value the user had after sign-in, so no update reached
        // the server.
        assertEquals("", Shop.row("users", "id", uid).get("name").getAsString());

        // a name that is too short is refused before anything is sent
        ((TextView) edit.findViewById(R.id.fieldName)).setText("A");
        edit.findViewById(R.id.btnSubmit).performClick();
        // The length check runs on submit and reports through the field's error text.
        assertEquals("Name is too short", ((TextView) edit.findViewById(R.id.fieldName)).getError().toString());
    }

    private static void fill(Activity add, String... values) {
        // Field order matches the argument order of the callers: name, mobile, address, landmark,
        // district, pin; values needs at least six entries.
        int[] ids = {R.id.fieldName, R.id.fieldMobile, R.id.fieldAddr, R.id.fieldLand, R.id.fieldDist, R.id.fieldPin};
        for (int i = 0; i < ids.length; i++) ((TextView) add.findViewById(ids[i])).setText(values[i]);
    }

    private RecyclerView list(Activity a, int id, int count) {
        RecyclerView list = a.findViewById(id);
        // Waits for both the adapter count and the laid-out children to reach count, so getChildAt
        // on the result returns real rows.
        assertTrue(Host.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count, 3000));
        return list;
    }

    /**
     * Collects the server's address rows for the current uid only, so rows of other users don't
     * affect the counts.
     */
    private List<JsonObject> addrs() {
        List<JsonObject> out = new ArrayList<>();
        for (var e : Host.server.db.getAsJsonArray("addrs"))
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) out.add(e.getAsJsonObject());
        return out;
    }

    @Test
    public void addressesAreAddedEditedAndDeleted() throws Exception {
        main();
        // Built with a controller instead of Host.launch so the test can pause and resume the list
        // screen later.
        ActivityController<AddrsAct> c = Robolectric.buildActivity(AddrsAct.class, new Intent(Shop.ctx(), AddrsAct.class)).setup();
        Activity addrs = c.get();
        // The signed-in user starts with no addresses, so the empty layout must show first.
        assertTrue(Host.await(() -> addrs.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE, 3000));

        addrs.findViewById(R.id.btnAddAddr).performClick();
        Activity add = Shop.follow(addrs, AddAddrAct.class, 3000);
        // The state is not one of these text fields; it is chosen in the spinner by finding
        // "Maharashtra" in the states array.
        fill(add, "Asha Rao", "9000000092", "12 Lake Road", "Near the park", "Pune", "411001");
        ((Spinner) add.findViewById(R.id.spinStates)).setSelection(Arrays.asList(add.getResources().getStringArray(R.array.states)).indexOf("Maharashtra"));
        ((CheckBox) add.findViewById(R.id.cbPrimary)).setChecked(true);
        add.findViewById(R.id.btnSubmit).performClick();
        // A successful submit finishes the add screen, which is what the wait looks for.
        assertTrue(Host.await(add::isFinishing, 3000));
        assertEquals("Added successfully", Shop.toast());
        assertEquals(1, addrs().size());
        JsonObject a = addrs().get(0);
        assertEquals("Maharashtra", a.get("state").getAsString());
        // The checked primary box is stored as the string "1" in ispry.
        assertEquals("1", a.get("ispry").getAsString());

        // Pausing and resuming the list screen is what makes it show the new row; the wait below
        // expects exactly one.
        c.pause().resume();
        View item = list(addrs, R.id.listItems, 1).getChildAt(0);
        // Address text is built as addr (landmark), Dist-district, state-pin, e.g. "12 Lake Road
        // (Near the park), Dist-Pune, Maharashtra-411001".
        assertEquals("12 Lake Road (Near the park), Dist-Pune, Maharashtra-411001", Shop.text(item, R.id.txtAddr));
        assertEquals(View.VISIBLE, item.findViewById(R.id.txtPrimary).getVisibility());
        // The select button is hidden when the list is opened for managing addresses rather than
        // picking one.
        assertEquals(View.GONE, item.findViewById(R.id.btnSelect).getVisibility());

        item.findViewById(R.id.btnEdit).performClick();
        // The edit screen is followed without naming its class; it must come prefilled, including
        // the spinner state.
        Activity edit = Host.follow(addrs, 3000);
        assertEquals("Asha Rao", Shop.text(edit, R.id.fieldName));
        assertEquals("Maharashtra", ((Spinner) edit.findViewById(R.id.spinStates)).getSelectedItem());
        ((TextView) edit.findViewById(R.id.fieldName)).setText("Ravi Rao");
        edit.findViewById(R.id.btnSubmit).performClick();
        assertTrue(Host.await(edit::isFinishing, 3000));
        assertEquals("Updated successfully", Shop.toast());
        assertEquals(1, addrs().size());
        // Editing keeps the same row id, so the address is updated in place, not re-added.
        assertEquals(a.get("id"), addrs().get(0).get("id"));
        assertEquals("Ravi Rao", addrs().get(0).get("name").getAsString());

        c.pause().resume();
        RecyclerView list = addrs.findViewById(R.id.listItems);
        assertTrue(Host.await(() -> list.getChildCount() == 1 && "Ravi Rao".equals(Shop.text(list.getChildAt(0), R.id.txtName)), 3000));
        list.getChildAt(0).findViewById(R.id.btnDlt).performClick();
        // Deleting asks first; btnPos on the dialog confirms.
        Host.dialog().findViewById(R.id.btnPos).performClick();
        assertTrue(Host.await(() -> "Deleted successfully".equals(Shop.toast()), 3000));
        assertTrue(addrs().isEmpty());
        // The adapter drops the row without a pause and resume.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void addressFieldsAreCheckedBeforeSending() throws Exception {
        main();
        Activity add = Host.launch(new Intent(Shop.ctx(), AddAddrAct.class));
        String[] values = {"Asha Rao", "9000000092", "12 Lake Road", "Near the park", "Pune", "411001"};
        int[] ids = {R.id.fieldName, R.id.fieldMobile, R.id.fieldAddr, R.id.fieldLand, R.id.fieldDist, R.id.fieldPin};
        for (int i = 0; i < ids.length; i++) {
            add.findViewById(R.id.btnSubmit).performClick();
            assertEquals("Required", ((TextView) add.findViewById(ids[i])).getError().toString());
            ((TextView) add.findViewById(ids[i])).setText(i == 1 ? "90000" : values[i]);
            if (i == 1) {
                add.findViewById(R.id.btnSubmit).performClick();
                assertEquals("Invalid Mobile Number", ((TextView) add.findViewById(ids[i])).getError().toString());
                ((TextView) add.findViewById(ids[i])).setText(values[i]);
            }
        }
        assertNull(Host.nextStarted(add));
        assertTrue(addrs().isEmpty());
        add.findViewById(R.id.btnSubmit).performClick();
        assertTrue(Host.await(add::isFinishing, 3000));
        assertEquals(1, addrs().size());
    }

    @Test
    public void checkoutTakesTheAddressPickedFromTheList() throws Exception {
        main();
        // The address is added through the server's add_addr call, so the list already holds one
        // row when opened for picking.
        Shop.call("add_addr", "user_id", uid, "name", "Asha Rao", "mobi", "9000000092", "addr", "12 Lake Road", "land", "Near the park",
                "dist", "Pune", "state", "Maharashtra", "zip", "411001", "type", "Home", "ispry", "1");
        // Takes the first product returned for item_id "4" and passes it to ProdDetailsAct as JSON
        // in the data extra.
        JsonObject prod = Shop.first(Shop.call("get_prods", "item_id", "4"));
        Activity details = Host.launch(new Intent(Shop.ctx(), ProdDetailsAct.class).putExtra("data", prod.toString()));
        details.findViewById(R.id.btnSubmit).performClick();
        // The checkout dialog fragment is tagged with the provide_req_details string, which frag
        // looks up.
        String tag = details.getString(R.string.provide_req_details);
        assertTrue(Host.await(() -> frag(details, tag) != null, 3000));
        View checkout = frag(details, tag);
        assertEquals(details.getString(R.string.no_addr_selected), Shop.text(checkout, R.id.txtAddr));
        checkout.findViewById(R.id.btnAddr).performClick();
        // The address screen is started for a result; the test launches that recorded intent
        // itself.
        Intent pick = shadowOf(details).getNextStartedActivityForResult().intent;

        Activity addrs = Host.launch(pick);
        assertEquals(AddrsAct.class, addrs.getClass());
        View item = list(addrs, R.id.listItems, 1).getChildAt(0);
        // In picking mode the edit and delete buttons are hidden and btnSelect is used instead,
        // the reverse of the managing view checked earlier.
        assertEquals(View.GONE, item.findViewById(R.id.layoutActionBtns).getVisibility());
        item.findViewById(R.id.btnSelect).performClick();
        assertTrue(addrs.isFinishing());
        // The result must be handed back by hand; only then does the checkout fragment fill in the
        // address.
        shadowOf(details).receiveResult(pick, shadowOf(addrs).getResultCode(), shadowOf(addrs).getResultIntent());
        // The picked address shows on three lines: name, the formatted address, then "Ph. " and
        // the mobile number.
        assertEquals("Asha Rao\n12 Lake Road (Near the park), Dist-Pune, Maharashtra-411001\nPh. 9000000092",
                Shop.text(checkout, R.id.txtAddr));
    }

    @Test
    public void notificationsListTheUsersAndOpenTheirLinks() throws Exception {
        Activity main = main();
        // One notification row belongs to the user and one to uid "999"; only the first may be
        // listed.
        JsonObject mine = new JsonObject(), other = new JsonObject();
        mine.addProperty("id", "7");
        mine.addProperty("uid", uid);
        mine.addProperty("title", "Order shipped");
        mine.addProperty("body", "Your card is on its way.");
        mine.addProperty("link", "https://example.com/track");
        mine.addProperty("c_at", "1717300000");
        other.addProperty("id", "8");
        other.addProperty("uid", "999");
        other.addProperty("title", "Not yours");
        other.addProperty("link", "");
        other.addProperty("c_at", "1717300000");
        Host.server.db.getAsJsonArray("notifs").add(mine);
        Host.server.db.getAsJsonArray("notifs").add(other);

        main.findViewById(R.id.btnNotifs).performClick();
        Activity notifs = Shop.follow(main, NotificationsAct.class, 3000);
        // Two rows are expected: the user's "Order shipped" and a "Welcome!" entry, while the
        // other user's row is left out.
        RecyclerView list = list(notifs, R.id.listNotifs, 2);
        assertEquals("Order shipped", Shop.text(list.getChildAt(0), R.id.txtTitle));
        assertEquals("Welcome!", Shop.text(list.getChildAt(1), R.id.txtTitle));
        list.getChildAt(1).performClick();
        // The "Welcome!" row has no link, so tapping it starts nothing.
        assertNull(Host.nextStarted(notifs));
        list.getChildAt(0).performClick();
        Intent link = Host.nextStarted(notifs);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/track", link.getDataString());
    }

    /** Delivers a push to FMS as the platform would and answers the notification it posted. */
    private Notification push(Map<String, String> data, RemoteMessage.Notification part) {
        NotificationManager nm = (NotificationManager) Shop.ctx().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing earlier notifications lets the size check below prove that exactly this message
        // posted one notification.
        nm.cancelAll();
        // Calls onMessageReceived on a freshly created FMS service, as the platform would, with
        // the data map and an optional notification part.
        Robolectric.buildService(FMS.class).create().get().onMessageReceived(new RemoteMessage(data, part));
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        return shadowOf(nm).getAllNotifications().get(0);
    }

    private Notification push(String... pairs) {
        Map<String, String> data = new HashMap<>();
        // Arguments are read as key, value pairs; an odd count makes pairs[i + 1] go out of
        // bounds.
        for (int i = 0; i < pairs.length; i += 2) data.put(pairs[i], pairs[i + 1]);
        return push(data, null);
    }

    /** Taps the notification: SplashAct starts from it and opens the screen it names. */
    private Intent tap(Notification n) {
        // The tap target is the intent saved inside the notification's PendingIntent; every tapped
        // push must first go to SplashAct.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashAct.class.getName(), tap.getComponent().getClassName());
        // Launches SplashAct from that intent and returns the next intent it starts within 10000
        // ms, which is the screen the push names.
        return Shop.next(Host.launch(tap), 10000);
    }

    @Test
    public void pushTapsRouteThroughSplashByType() throws Exception {
        // Signs in without opening MainAct, so the pushes are handled by FMS alone with the stored
        // session.
        uid = Shop.signIn(MOBI).getId();
        // A user_specific push uses the title and body from the data map and leads to
        // NotificationsAct.
        Notification n = push("custom_notif_type", "user_specific", "custom_notif_title", "Order shipped", "custom_notif_body", "On its way");
        assertEquals("Order shipped", shadowOf(n).getContentTitle());
        assertEquals("On its way", shadowOf(n).getContentText());
        assertEquals(NotificationsAct.class.getName(), tap(n).getComponent().getClassName());
        assertEquals(WalletAct.class.getName(), tap(push("custom_notif_type", "wallet_update", "custom_notif_title", "Wallet")).getComponent().getClassName());

        Intent orders = tap(push("custom_notif_type", "order_update", "custom_notif_title", "Order"));
        assertEquals(MainAct.class.getName(), orders.getComponent().getClassName());
        Activity main = Host.launch(orders);
        // An order_update push without a product id opens MainAct with the My Orders tab focused.
        assertTrue(main.findViewById(R.id.imgMyOrdersFocused).isShown());

        // Adding custom_notif_prod_id sends the same type to GetProdDetailsAct with that id as the
        // id extra.
        Intent prod = tap(push("custom_notif_type", "order_update", "custom_notif_prod_id", "3", "custom_notif_title", "New card"));
        assertEquals(GetProdDetailsAct.class.getName(), prod.getComponent().getClassName());
        assertEquals("3", prod.getStringExtra("id"));

        // With a landing page URL the notification opens the URL directly with ACTION_VIEW instead
        // of going through SplashAct, even though a product id is present.
        Intent page = shadowOf(push("custom_notif_prod_id", "3", "custom_notif_landing_page_url", "https://example.com/sale").contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://example.com/sale", page.getDataString());
        // custom_notif_open_app "0" posts a notification with no tap action at all.
        assertNull(push("custom_notif_title", "Info only", "custom_notif_open_app", "0").contentIntent);

        // A message with an empty data map and only a notification part is still shown, and
        // tapping it leads to MainAct.
        Notification local = push(new HashMap<>(), new RemoteMessage.Notification("Hello", "From the console"));
        assertEquals("Hello", shadowOf(local).getContentTitle());
        assertEquals(MainAct.class.getName(), tap(local).getComponent().getClassName());
    }

    @Test
    public void mainSubscribesToTheTopicAndUploadsTheToken() throws Exception {
        main();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // Polls until the users row holds the current messaging token in fcmtok, which MainAct
        // sends after sign-in.
        assertTrue(Host.await(() -> token.equals(Shop.row("users", "id", uid).get("fcmtok").getAsString()), 3000));
        // The preference records that the topic subscription finished.
        assertTrue(Prefs.isFcmTokenSubscriptionDone(Shop.ctx()));

        Robolectric.buildService(FMS.class).create().get().onNewToken("token-2");
        // A new token is only checked through the log line FMS writes under the tag "FMS".
        assertTrue(ShadowLog.getLogsForTag("FMS").stream().anyMatch(l -> l.msg.equals("onNewToken > token = token-2")));
    }
}
