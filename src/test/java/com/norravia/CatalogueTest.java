/*
 * Drives the catalogue and product screens under Robolectric against the served backend. It covers
 * MainAct's shell (tabs, bell, wallet, drawer pages, share, logout and exit), the home sections,
 * categories, product lists and details, region and reseller pricing, and checkout's hand-off to a
 * chat link. Most tests sign a user in, then either run SplashAct through to MainAct with start()
 * or stop at SplashAct's next intent with started(), and launch the screen under test with extras.
 * Views are found by their shown text through the recursive text() search. Server data is changed
 * before the start so that the app reads the new values.
 */
package com.norravia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norravia.acts.CatsAct;
import com.norravia.acts.MainAct;
import com.norravia.acts.NotificationsAct;
import com.norravia.acts.PhotoViewAct;
import com.norravia.acts.R;
import com.norravia.acts.SupportAct;
import com.norravia.acts.WebViewAct;
import com.norravia.acts.initials.SplashAct;
import com.norravia.frags.home.MyOrdersFrag;
import com.norravia.frags.home.ProfileFrag;
import com.norravia.payments.WalletAct;
import com.norravia.prods.CheckoutFrag;
import com.norravia.prods.GetProdDetailsAct;
import com.norravia.prods.ProdDetailsAct;
import com.norravia.prods.ProdDetailsOldAct;
import com.norravia.prods.ProdsAct;
import com.norravia.start.Host;
import com.norravia.user.User;
import com.norravia.user.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3 catalogue and J4 product: MainAct shell, HomeFrag, CatsAct, ProdsAct, the product screens. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest extends Served {

    /** The shown TextView with this text under v, or null. */
    static TextView text(View v, String text) {
        // Depth-first search. A TextView matches only when its whole text equals the string and
        // isShown holds, meaning it and every ancestor are visible. The first match in child order
        // is returned.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    static boolean shows(Activity a, String text) {
        // Polls for up to 8 s, because these screens fill in after a server answer.
        return Host.await(() -> text(a.getWindow().getDecorView(), text) != null, 8000);
    }

    /** Clicks the view showing this text, or its nearest parent that takes clicks. */
    static void tap(Activity a, String text) {
        // Asserting first makes a failure name the missing text instead of ending in a null
        // pointer.
        assertTrue(text, shows(a, text));
        View v = text(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // Rows often carry their click listener on a parent layout, so the loop climbs until it
        // finds a view with a listener. Reaching the root without one would fail with an
        // exception.
        v.performClick();
    }

    static Activity launch(Class<?> cls, String name, String value) {
        // Starts cls directly with one string extra, skipping the screen that would normally open
        // it.
        return Host.launch(new Intent(Shop.ctx(), cls).putExtra(name, value));
    }

    /** A signed-in user through the start: SplashAct stores the server's address and settings, then opens MainAct. */
    static Activity start(String mobi) throws IOException {
        // The user is signed in before SplashAct is launched, so the start sees a signed-in user
        // and ends on MainAct.
        Shop.signIn(mobi);
        Activity splash = Host.launch(new Intent(Shop.ctx(), SplashAct.class));
        return Shop.follow(splash, MainAct.class, 8000);
    }

    /** The start up to the moment SplashAct opens the next screen, which is not opened. */
    static void started(String mobi) throws IOException {
        Shop.signIn(mobi);
        Activity splash = Host.launch(new Intent(Shop.ctx(), SplashAct.class));
        // Waits for SplashAct's next intent without launching it. The settings the start stored
        // stay in place for the screens launched by hand afterwards.
        Shop.next(splash, 8000);
    }

    static JsonObject seed(String coll, String id) {
        // Returns the server's row so callers can change it in place before the app asks for it. A
        // missing row fails with the collection and id in the message.
        JsonObject row = Shop.row(coll, "id", id);
        assertNotNull(coll + " " + id, row);
        return row;
    }

    /** A product as ProdsAct hands it on: one item of the server's get_prods answer. */
    static String prod(String id) throws IOException {
        // Asks get_prods filtered by item_id, keeps the JsonObject that Shop.first picks and
        // serialises it for the data extra.
        return Shop.first(Shop.call("get_prods", "item_id", id)).toString();
    }

    static void dismissDialogs() {
        // Dismisses every dialog shown so far, such as start-up alerts covering the screen. It
        // then calls Host.await with a condition that is always true and a 100 ms limit, as a
        // short settle step.
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        Host.await(() -> true, 100);
    }

    static Fragment tab(Activity main) {
        Host.await(() -> true, 200);
        // After a short settle step, returns whichever fragment sits in layoutContainer.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.layoutContainer);
    }

    // ---------------------------------------------------------------- J3: MainAct

    @Test
    public void mainShowsBalanceAlertsAndOpensTheAlertProduct() throws Exception {
        // Signs in once to learn the user's id and sets the server balance to 1250. The start then
        // reads the balance, and home shows it as 1,250.
        UserModel u = Shop.signIn("9000000101");
        seed("users", u.getId()).addProperty("inr_bal", "1250");
        Activity main = start("9000000101");

        assertTrue(shows(main, "1,250"));
        boolean inAppAlert = false;
        // Both the title and the message must appear in the same shown dialog. A match split
        // across two dialogs does not count.
        for (Dialog d : ShadowDialog.getShownDialogs())
            inAppAlert |= text(d.getWindow().getDecorView(), "Hello!") != null
                    && text(d.getWindow().getDecorView(), "Top up your wallet and get game credits in minutes.") != null;
        assertTrue(inAppAlert);

        // The image alert comes after get_app_data; its product opens through GetProdDetailsAct
        assertTrue(Host.await(() -> Host.dialog() != null && Host.dialog().findViewById(R.id.layoutTxts) == null, 8000));
        Host.dialog().findViewById(R.id.imgAlert).performClick();
        Intent next = Host.nextStarted(main);
        assertEquals(GetProdDetailsAct.class.getName(), next.getComponent().getClassName());
        // The alert's product id, 5, travels as the id extra. GetProdDetailsAct fetches the
        // product and moves on to ProdDetailsAct.
        assertEquals("5", next.getStringExtra("id"));
        Activity details = Shop.follow(Host.launch(next), ProdDetailsAct.class, 8000);
        assertTrue(shows(details, "Store Card 100"));
        assertTrue(shows(details, "₹100"));
    }

    @Test
    public void mainShellOpensTabsBellWalletDrawerPagesShareLogoutAndExit() throws Exception {
        Activity main = start("9000000102");
        assertTrue(shows(main, "Battle Arena"));
        dismissDialogs();

        // The bottom tabs swap the fragment in layoutContainer and move the focused icon, checked
        // here for the profile tab.
        main.findViewById(R.id.btnMyOrders).performClick();
        assertTrue(tab(main) instanceof MyOrdersFrag);
        main.findViewById(R.id.btnProfile).performClick();
        assertTrue(tab(main) instanceof ProfileFrag);
        assertTrue(main.findViewById(R.id.imgProfileFocused).isShown());
        assertFalse(main.findViewById(R.id.imgHomeFocused).isShown());

        main.findViewById(R.id.btnNotifs).performClick();
        // The bell and the wallet start their activities, and only each intent's target is
        // checked.
        assertEquals(NotificationsAct.class.getName(), Host.nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.btnWallet).performClick();
        assertEquals(WalletAct.class.getName(), Host.nextStarted(main).getComponent().getClassName());

        // Drawer pages show the app data that get_app_data saved
        DrawerLayout drawer = main.findViewById(R.id.layoutParent);
        int[] pages = {R.id.btnTermsNConditions, R.id.btnPrivacyPolicy, R.id.btnRefundPolicy};
        String[] titles = {main.getString(R.string.item_terms_n_conditions), main.getString(R.string.item_privacy_policy),
                main.getString(R.string.item_refund_n_can_pol)};
        String[] keys = {"terms_n_conditions", "privacy_policy", "refund_policy"};
        for (int i = 0; i < pages.length; i++) {
            // Opens the drawer without animation before each click. Each page intent must carry
            // its title string and the raw HTML that the server holds under the matching app_data
            // key.
            drawer.openDrawer(GravityCompat.START, false);
            main.findViewById(pages[i]).performClick();
            Intent page = Host.nextStarted(main);
            assertEquals(WebViewAct.class.getName(), page.getComponent().getClassName());
            assertEquals(titles[i], page.getStringExtra("title"));
            assertEquals(Host.server.db.getAsJsonObject("app_data").get(keys[i]).getAsString(), page.getStringExtra("html_data"));
        }
        main.findViewById(R.id.btnSupport).performClick();
        assertEquals(SupportAct.class.getName(), Host.nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.btnShareApp).performClick();
        Intent share = Host.nextStarted(main);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getStringExtra(Intent.EXTRA_TEXT));
        main.findViewById(R.id.btnLogout).performClick();
        assertNotNull(Host.dialog().findViewById(R.id.btnPos));
        // Logout asks for confirmation, and the negative button leaves the user signed in.
        Host.dialog().findViewById(R.id.btnNeg).performClick();

        // Back closes an open drawer first, then asks before leaving
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // With the drawer open, the first back press only closes the drawer, so no exit dialog
        // appears.
        assertNull(Host.dialog());
        drawer.closeDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // With the drawer closed, back asks before leaving. The negative button stays on the
        // screen; the positive button finishes MainAct.
        Host.dialog().findViewById(R.id.btnNeg).performClick();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        Host.dialog().findViewById(R.id.btnPos).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainExtrasOpenMyOrdersOrSupport() throws Exception {
        // A push for an order starts SplashAct with view_my_orders, which MainAct receives
        Shop.signIn("9000000103");
        // view_my_orders given to SplashAct reaches MainAct, which then opens with the orders tab
        // selected.
        Activity splash = Host.launch(new Intent(Shop.ctx(), SplashAct.class).putExtra("view_my_orders", "yes"));
        Activity main = Shop.follow(splash, MainAct.class, 8000);
        assertTrue(tab(main) instanceof MyOrdersFrag);
        assertTrue(main.findViewById(R.id.imgMyOrdersFocused).isShown());

        // view_support_page makes MainAct start SupportAct right away.
        Activity toSupport = launch(MainAct.class, "view_support_page", "yes");
        assertEquals(SupportAct.class.getName(), Host.nextStarted(toSupport).getComponent().getClassName());
    }

    @Test
    public void mainClosesWhenTheServerDoesNotKnowTheUser() throws Exception {
        started("9000000104");
        // Removes the signed-in user's row from the server after the start. MainAct's own lookup
        // then fails, and it finishes with User not found.
        Host.server.db.getAsJsonArray("users").remove(seed("users", User.id(Shop.ctx())));
        Activity main = Host.launch(new Intent(Shop.ctx(), MainAct.class));
        assertTrue(Host.await(main::isFinishing, 8000));
        assertEquals("User not found", Shop.toast());
    }

    // ---------------------------------------------------------------- J3: home, categories, products

    @Test
    public void homeSectionsLeadToCategoriesProductsAndDetails() throws Exception {
        Activity main = start("9000000105");
        // Each top-level home item from the server data must be shown.
        for (String s : new String[]{"Games", "Gift Cards", "Battle Arena", "Merch", "Store Cards"}) assertTrue(s, shows(main, s));
        ViewPager top = main.findViewById(R.id.sliderViewPager);
        // The server data gives two top slider pages and two sections under layoutInsertPoint, and
        // each section shows its slider.
        assertEquals(2, top.getAdapter().getCount());
        ViewGroup sections = main.findViewById(R.id.layoutInsertPoint);
        assertEquals(2, sections.getChildCount());
        for (int i = 0; i < 2; i++) assertTrue(sections.getChildAt(i).findViewById(R.id.layoutSlider).isShown());
        dismissDialogs();

        // tap climbs to the clickable row. Battle Arena opens CatsAct, Diamonds opens ProdsAct,
        // and a product opens ProdDetailsAct with its price.
        tap(main, "Battle Arena");
        Activity cats = Shop.follow(main, CatsAct.class, 8000);
        assertTrue(shows(cats, "Battle Arena"));
        assertTrue(shows(cats, "Memberships"));
        tap(cats, "Diamonds");
        Activity prods = Shop.follow(cats, ProdsAct.class, 8000);
        assertTrue(shows(prods, "520 Diamonds"));
        assertTrue(shows(prods, "₹410"));
        assertTrue(shows(prods, "₹99"));
        tap(prods, "100 Diamonds");
        Activity details = Shop.follow(prods, ProdDetailsAct.class, 8000);
        assertTrue(shows(details, "100 Diamonds"));
        assertTrue(shows(details, "₹85"));
    }

    @Test
    public void emptyListsShowNoDataInsteadOfFailing() throws Exception {
        // Empty arrays replace the server's home sliders and pay methods, so the slider adapter
        // must cope with zero items and checkout finds no pay method.
        Host.server.db.add("home_sliders", new JsonArray());
        Host.server.db.add("pay_methods", new JsonArray());
        Activity main = start("9000000106");
        assertTrue(shows(main, "Battle Arena"));
        assertEquals(0, ((ViewPager) main.findViewById(R.id.sliderViewPager)).getAdapter().getCount());

        // A category id without children or products in the server data gives the empty-list
        // messages on both screens.
        Activity cats = Host.launch(new Intent(Shop.ctx(), CatsAct.class).putExtra("type", "0")
                .putExtra("data", "{\"id\":\"99\",\"title\":\"Empty\"}"));
        assertTrue(shows(cats, "No categories found"));
        Activity prods = launch(ProdsAct.class, "data", "{\"id\":\"99\",\"title\":\"Empty\"}");
        assertTrue(shows(prods, "No products found"));

        // An unknown id makes GetProdDetailsAct finish with a toast instead of opening details.
        Activity missing = launch(GetProdDetailsAct.class, "id", "999");
        assertTrue(Host.await(missing::isFinishing, 8000));
        assertEquals("No product found", Shop.toast());

        // No images: the product's own image is the only page; no pay methods: the buyer is told
        Activity details = launch(ProdDetailsAct.class, "data", prod("2"));
        ViewPager pager = details.findViewById(R.id.vpProdImgs);
        assertTrue(Host.await(() -> pager.getAdapter() != null, 8000));
        // Product 2 has no extra images, so the pager holds one page and the page indicator is
        // hidden.
        assertEquals(1, pager.getAdapter().getCount());
        assertFalse(details.findViewById(R.id.pivProdImgs).isShown());
        // With pay_methods emptied, the details screen shows a dialog saying that no payment
        // method is available.
        assertTrue(Host.await(() -> Host.dialog() != null && text(Host.dialog().getWindow().getDecorView(),
                "Sorry, no payment methods available right now. Please try later.") != null, 8000));
    }

    @Test
    public void pricesFollowTheUsersRegionAndResellerType() throws Exception {
        started("9000000107");
        // Switches the stored user to region 2 after the start. The ProdsAct launched next shows
        // prices in that region's currency.
        UserModel u = User.get(Shop.ctx());
        u.setRegion("2");
        User.set(Shop.ctx(), u);
        Activity prods = launch(ProdsAct.class, "data", "{\"id\":\"111\",\"title\":\"Diamonds\"}");
        assertTrue(shows(prods, "৳120"));
        assertTrue(shows(prods, "৳150"));
        assertTrue(shows(prods, "৳580"));
        // 520 Diamonds is out of stock in Bangladesh
        tap(prods, "520 Diamonds");
        Activity details = Shop.follow(prods, ProdDetailsAct.class, 8000);
        assertTrue(shows(details, "Out of stock"));
        // An out-of-stock product shows the note and hides the buy button.
        assertFalse(details.findViewById(R.id.btnSubmit).isShown());

        // With type 1 stored, the same list shows ৳110 and ৳560 in place of the plain prices.
        u.setType("1");
        User.set(Shop.ctx(), u);
        Activity resold = launch(ProdsAct.class, "data", "{\"id\":\"111\",\"title\":\"Diamonds\"}");
        assertTrue(shows(resold, "৳110"));
        assertTrue(shows(resold, "৳560"));

        // A user stored without a type gets the plain prices
        u.setType(null);
        User.set(Shop.ctx(), u);
        // A null type falls back to the plain prices, so ৳580 shows again.
        assertTrue(shows(launch(ProdsAct.class, "data", "{\"id\":\"111\",\"title\":\"Diamonds\"}"), "৳580"));
    }

    // ---------------------------------------------------------------- J4: product screens

    @Test
    public void productDetailsShowImagesDiscountPhotoAndCheckout() throws Exception {
        started("9000000108");
        Activity details = launch(ProdDetailsAct.class, "data", prod("1"));
        // Product 1's server data gives the delivery note, a 14% discount and two images. The
        // pager therefore holds two pages and shows its indicator.
        assertTrue(shows(details, "Delivery in 5 minutes"));
        assertTrue(shows(details, "14% off"));
        assertTrue(shows(details, "5"));
        ViewPager pager = details.findViewById(R.id.vpProdImgs);
        assertTrue(Host.await(() -> pager.getAdapter() != null, 8000));
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(details.findViewById(R.id.pivProdImgs).isShown());

        // Tapping the product image opens PhotoViewAct. Its data extra is the URL of either
        // picture of product 1.
        details.findViewById(R.id.imgItem).performClick();
        Intent photo = Host.nextStarted(details);
        assertEquals(PhotoViewAct.class.getName(), photo.getComponent().getClassName());
        assertTrue(photo.getStringExtra("data").matches(".*prod_1(_back)?\\.png"));
        Activity viewer = Host.launch(photo);
        // The viewer hides its progress bar once it is done and stays open.
        assertTrue(Host.await(() -> !viewer.findViewById(R.id.mProgressBar).isShown(), 8000));
        assertFalse(viewer.isFinishing());

        // Waits for the start-up dialogs to go before tapping buy, so the click reaches the
        // screen.
        Host.await(() -> Host.dialog() == null, 8000);
        details.findViewById(R.id.btnSubmit).performClick();
        Host.await(() -> true, 300);
        // The buy button must open a CheckoutFrag tagged with the provide_req_details string, and
        // its dialog must be showing.
        Fragment checkout = ((FragmentActivity) details).getSupportFragmentManager()
                .findFragmentByTag(details.getString(R.string.provide_req_details));
        assertTrue(checkout instanceof CheckoutFrag);
        assertTrue(((CheckoutFrag) checkout).getDialog().isShowing());
    }

    @Test
    public void discountBelowTheOldPriceShowsThePercentWithoutMinus() throws Exception {
        // Setting the server's in_price_x on product 1 to 80 changes the shown discount to 7% off,
        // and the text carries no minus sign.
        seed("prods", "1").addProperty("in_price_x", "80");
        started("9000000109");
        Activity details = launch(ProdDetailsAct.class, "data", prod("1"));
        assertTrue(shows(details, "7% off"));
    }

    /** The checkout sheet that the product's buy button opens, with an in-game id, name and mobile filled in. */
    static View checkout(Activity details) {
        // Waits out the start-up dialogs, opens the sheet through Shop.checkout and fills the
        // three fields. assertWhatsAppOnce expects these same values.
        Host.await(() -> Host.dialog() == null, 8000);
        View form = Shop.checkout((AppCompatActivity) details);
        ((TextView) form.findViewById(R.id.fieldIgId)).setText("player42");
        ((TextView) form.findViewById(R.id.fieldName)).setText("Asha");
        ((TextView) form.findViewById(R.id.fieldMobile)).setText("9876543210");
        return form;
    }

    @Test
    public void whatsAppProductSendsTheCheckoutDetailsOnce() throws Exception {
        // A wano number on the product makes submitting the checkout start a chat link to that
        // number.
        seed("prods", "3").addProperty("wano", "910000000001");
        started("9000000110");
        Activity details = launch(ProdDetailsAct.class, "data", prod("3"));
        // Submits once. assertWhatsAppOnce then checks the single VIEW intent and that no second
        // one follows.
        checkout(details).findViewById(R.id.btnSubmit).performClick();

        assertWhatsAppOnce(details, "Weekly Membership");
    }

    @Test
    public void whatsAppOrderNamesTheTwitterAccount() throws Exception {
        seed("prods", "2").addProperty("wano", "910000000001");
        started("9000000112");
        Activity details = launch(ProdDetailsAct.class, "data", prod("2"));
        View form = checkout(details);
        // Choosing the Twitter account type brings in the account fields. The message must name
        // the account and give the e-mail as username.
        form.findViewById(R.id.btnTwt).performClick();
        ((TextView) form.findViewById(R.id.fieldAccEmail)).setText("fan@example.com");
        ((TextView) form.findViewById(R.id.fieldAccPass)).setText("secret1");
        ((TextView) form.findViewById(R.id.fieldDetails)).setText("Asia-2");
        form.findViewById(R.id.btnSubmit).performClick();
        // The text query parameter of the started link holds the order message.
        String text = Shop.next(details, 8000).getData().getQueryParameter("text");
        assertTrue(text, text.contains("Account: *Twitter*\nUsername: *fan@example.com*"));
    }

    @Test
    public void closedShopShowsItsNotesToAUserStoredWithoutTheTestFlag() throws Exception {
        // shop_open 0 closes the shop. With the stored user's test flag cleared, submitting shows
        // the closed notice and starts nothing.
        Host.server.db.getAsJsonObject("settings").addProperty("shop_open", "0");
        started("9000000113");
        UserModel u = User.get(Shop.ctx());
        u.setTestUser(null);
        User.set(Shop.ctx(), u);
        Activity details = launch(ProdDetailsAct.class, "data", prod("3"));
        checkout(details).findViewById(R.id.btnSubmit).performClick();
        assertTrue(Host.await(() -> Host.dialog() != null && text(Host.dialog().getWindow().getDecorView(),
                "The shop is closed right now. Please come back later.") != null, 8000));
        assertNull(Host.nextStarted(details));
    }

    static void assertWhatsAppOnce(Activity from, String title) {
        // The first started intent must be a VIEW of api.whatsapp.com, with the product's number
        // as phone. The text must hold each order field, marked with asterisks.
        Intent wa = Shop.next(from, 8000);
        assertEquals(Intent.ACTION_VIEW, wa.getAction());
        Uri url = wa.getData();
        assertEquals("api.whatsapp.com", url.getHost());
        assertEquals("910000000001", url.getQueryParameter("phone"));
        String text = url.getQueryParameter("text");
        for (String s : new String[]{"Product: *" + title + "*", "In-Game ID: *player42*", "Name: *Asha*", "Mobile: *9876543210*"})
            assertTrue(text, text.contains(s));
        // After a 300 ms settle step, no further intent may follow, which shows the order was sent
        // once.
        Host.await(() -> true, 300);
        assertNull(Host.nextStarted(from));
    }

    @Test
    public void oldProductDetailsOpenOnTheirIntentAndTakeTheOrderDetails() throws Exception {
        seed("prods", "3").addProperty("wano", "910000000001");
        started("9000000111");
        // ProdDetailsOldAct takes the same data extra. Its order fields are on the screen itself
        // rather than in a sheet.
        Activity old = launch(ProdDetailsOldAct.class, "data", prod("3"));
        assertTrue(shows(old, "Weekly Membership"));
        assertTrue(shows(old, "₹149"));
        Host.await(() -> Host.dialog() == null, 8000);
        ((TextView) old.findViewById(R.id.fieldIgId)).setText("player42");
        ((TextView) old.findViewById(R.id.fieldName)).setText("Asha");
        ((TextView) old.findViewById(R.id.fieldMobile)).setText("9876543210");
        old.findViewById(R.id.btnSubmit).performClick();

        assertWhatsAppOnce(old, "Weekly Membership");
    }
}
