/*
 * Robolectric tests that drive the app's home screens against the test server at SERVER and check
 * what each screen shows and which screen each tap starts. Most tests begin with logIn, whose
 * started intent feeds openHome, and legacyHome goes on from there through the cart. newUser, post
 * and http set up server data by calling the API directly, outside the app. Started activities
 * queue up per activity, and next removes the oldest one. So every tap that starts a screen must
 * be matched by exactly one next call, in order, or later checks read the wrong intent.
 */
package com.app.futureforward.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.futureforward.AppTest;
import com.app.futureforward.R;
import com.app.futureforward.stubserver.StubServer;
import com.app.futureforward.utils.SharedPreferenceUtils;
import com.app.futureforward.ui.activity.cart.ActivityCart;
import com.app.futureforward.ui.activity.competition.ActivityCompetition;
import com.app.futureforward.ui.activity.competition.ActivityCompetitionDetails;
import com.app.futureforward.ui.activity.competition.entries.comment.ActivityComments;
import com.app.futureforward.ui.activity.counponsNwallets.ActivityMyWallet;
import com.app.futureforward.ui.activity.home.ActivityBlogDesc;
import com.app.futureforward.ui.activity.home.ActivityHome;
import com.app.futureforward.ui.activity.home.ActivityNewHome;
import com.app.futureforward.ui.activity.home.ActivityNotifications;
import com.app.futureforward.ui.activity.home.HomeSpreadActivity;
import com.app.futureforward.ui.activity.login_signup.LoginActivity;
import com.app.futureforward.ui.activity.order.ActivityMyOrders;
import com.app.futureforward.ui.activity.order.ActivityPreOrder;
import com.app.futureforward.ui.activity.product_categories.ActivityCategoryList;
import com.app.futureforward.ui.activity.product_categories.ActivityProductlist;
import com.app.futureforward.ui.activity.product_categories.ActivitySubCategoryList;
import com.app.futureforward.ui.activity.profile.ProfileActivity;
import com.app.futureforward.ui.activity.settings.ActIvityOurMotive;
import com.app.futureforward.ui.activity.settings.ActivityAboutUs;
import com.app.futureforward.ui.activity.settings.ActivityPrivacyPolicy;
import com.app.futureforward.ui.activity.settings.ActivitySettings;
import com.app.futureforward.ui.activity.settings.ActivitySupport;
import com.app.futureforward.ui.activity.wishlist.ActivityWishlist;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home dashboard, its drawer and toolbar, the legacy home and its menu, notifications and the web pages. */
public class HomeTest extends AppTest {
    /**
     * Counter bumped by newUser and appended to each generated tag, so two users made with the
     * same nanosecond remainder still differ; it is static, so it keeps counting across tests in
     * the same JVM.
     */
    private static int users;

    @Test
    public void homeShowsTheUsersDashboardFromTheServer() {
        // Taken before logging in, so a timestamp written during this login and home load must be
        // no earlier than it.
        long start = System.currentTimeMillis();
        ActivityNewHome home = openHome(logIn("asha@example.com", "asha@123"));

        assertEquals("Hi, Asha Rao", text(home, R.id.tvUserName));
        assertEquals("Logout", text(home, R.id.tvLogout));
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.rv_popular_category)).getAdapter().getItemCount());
        assertEquals(3, ((ViewPager) home.findViewById(R.id.vpTrending)).getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rv_competiton).getVisibility());
        assertEquals(3, ((ViewPager) home.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.rvblogs)).getAdapter().getItemCount());

        // A one-element array because the anonymous listener can only capture effectively final
        // locals; the listener fills slot 0 and waitUntil keeps checking until it is non-null.
        String[] stamp = new String[1];
        FirebaseDatabase.getInstance().getReference().child("Users/user_usr_asha/timestamp").addValueEventListener(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) { stamp[0] = snapshot.getValue(String.class); }
            @Override public void onCancelled(DatabaseError error) { }
        });
        waitUntil(() -> stamp[0] != null);
        // The stored timestamp is a string of epoch milliseconds; requiring it to be at least
        // start proves it was written by this run, not left from an earlier one.
        assertTrue(Long.parseLong(stamp[0]) >= start);
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        ActivityNewHome home = openHome(logIn("asha@example.com", "asha@123"));

        RecyclerView categories = home.findViewById(R.id.rv_popular_category);
        // findViewHolderForAdapterPosition returns null for rows that were never laid out, so the
        // list is measured first.
        layOut(categories);
        // Position 0 leads to the subcategory list, while position 3 below goes straight to the
        // product list with scr "home"; the two taps cover both outcomes of a category tap.
        categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llPopularCat).performClick();
        Intent sub = next(home, ActivitySubCategoryList.class);
        assertEquals("cat_electronics", sub.getStringExtra("subcatId"));
        assertEquals("Electronics", sub.getStringExtra("catName"));
        categories.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.llPopularCat).performClick();
        Intent products = next(home, ActivityProductlist.class);
        assertEquals("cat_books", products.getStringExtra("subcatId"));
        assertEquals("home", products.getStringExtra("scr"));

        ViewPager trending = home.findViewById(R.id.vpTrending);
        layOut(trending);
        // Pager children are not kept in adapter order, so the card is found by its shown name
        // rather than by index; if no child matches, card stays null and the click below throws.
        View card = null;
        for (int i = 0; i < trending.getChildCount(); i++)
            if ("Monsoon Moments".equals(((TextView) trending.getChildAt(i).findViewById(R.id.tvCompetitionname)).getText().toString()))
                card = trending.getChildAt(i);
        card.findViewById(R.id.rlPartipate).performClick();
        Intent comp = next(home, ActivityCompetitionDetails.class);
        assertEquals("cmp_monsoon", comp.getStringExtra("competition_id"));
        assertEquals("Monsoon Moments", comp.getStringExtra("compName"));

        RecyclerView blogs = home.findViewById(R.id.rvblogs);
        layOut(blogs);
        blogs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView).performClick();
        Intent blog = next(home, ActivityBlogDesc.class);
        assertTrue(blog.getStringExtra("url").startsWith(SERVER + "/blog/"));
        assertNotNull(blog.getStringExtra("title"));

        // Each assertWebPage call taps once and consumes one started intent; the two directory
        // views must open the same address and title.
        assertWebPage(home, R.id.llBlog, "https://blog.shop.example/", "Blog");
        assertWebPage(home, R.id.lldirectory, "https://blog.shop.example/directory/", "About Directory");
        assertWebPage(home, R.id.ivDirectory, "https://blog.shop.example/directory/", "About Directory");
        assertWebPage(home, R.id.ivExclusive, "http://www.vendor.example/exclusive", "Exclusive");
        // Both the view-all link and the competition tile open the competition list; next consumes
        // the first intent so the second tap is checked on its own.
        home.findViewById(R.id.tvViewall).performClick();
        next(home, ActivityCompetition.class);
        home.findViewById(R.id.llCompetition).performClick();
        next(home, ActivityCompetition.class);
    }

    @Test
    public void drawerAndToolbarOpenTheirScreens() {
        Intent toHome = logIn("asha@example.com", "asha@123");
        ActivityNewHome home = openHome(toHome);

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        home.findViewById(R.id.ivMenu).performClick();
        // Advancing the main looper clock lets the posted drawer animation run, and computeScroll
        // moves the drawer's drag helper on so isDrawerVisible sees the open drawer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        drawer.computeScroll();
        assertTrue(drawer.isDrawerVisible(GravityCompat.START));
        home.findViewById(R.id.ivNotification).performClick();
        next(home, ActivityNotifications.class);
        home.findViewById(R.id.rlProfile).performClick();
        next(home, ProfileActivity.class);
        home.findViewById(R.id.rlMyOrders).performClick();
        next(home, ActivityMyOrders.class);
        home.findViewById(R.id.rlPreOrder).performClick();
        next(home, ActivityPreOrder.class);
        home.findViewById(R.id.rlWishlist).performClick();
        next(home, ActivityWishlist.class);
        home.findViewById(R.id.rlMywallet).performClick();
        next(home, ActivityMyWallet.class);
        home.findViewById(R.id.rlcompetitions).performClick();
        next(home, ActivityCompetition.class);
        assertWebPage(home, R.id.rlBlog, "https://blog.shop.example/", "Blog");
        home.findViewById(R.id.rlsupport).performClick();
        assertEquals("Support", next(home, ActivitySupport.class).getStringExtra("screen"));
        home.findViewById(R.id.rlSettings).performClick();
        next(home, ActivitySettings.class);

        // In the new home, txt_proceed only closes the dialog: the assert proves the dialog is
        // gone and home is still running, with nothing about leaving checked here.
        home.findViewById(R.id.rlLogout).performClick();
        Dialog logout = ShadowDialog.getLatestDialog();
        logout.findViewById(R.id.txt_proceed).performClick();
        assertTrue(!logout.isShowing() && !home.isFinishing());

        // The toolbar's and the drawer's Cart take the categories along and leave home.
        home.findViewById(R.id.ivCart).performClick();
        // The cart receives the home's four categories as a parcelable list, and home finishes, so
        // a second home is opened to test the drawer's cart row.
        Intent cart = next(home, ActivityCart.class);
        assertEquals("home", cart.getStringExtra("val"));
        assertEquals(4, cart.getParcelableArrayListExtra("mainArray").size());
        assertTrue(home.isFinishing());
        // Reuses the intent from the first login, so no second login is needed for the fresh home.
        ActivityNewHome again = openHome(toHome);
        again.findViewById(R.id.rlcart).performClick();
        assertEquals("home", next(again, ActivityCart.class).getStringExtra("val"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void guestGetsTheGuestDialogAndLoginFromTheDrawer() {
        // The guest button starts the new home without credentials, which the greeting and the
        // Signup/Login label below reflect.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnGuest).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        ActivityNewHome home = openHome(shadowOf(login).getNextStartedActivity());
        assertEquals("Hi, Guest", text(home, R.id.tvUserName));
        assertEquals("Signup/Login", text(home, R.id.tvLogout));

        // For a guest, the wishlist row shows a dialog with a login option and starts nothing,
        // which the assertNull on the start queue confirms.
        home.findViewById(R.id.rlWishlist).performClick();
        Dialog guest = ShadowDialog.getLatestDialog();
        assertTrue(guest.isShowing());
        assertNotNull(guest.findViewById(R.id.tvLogin));
        assertNull(shadowOf(home).getNextStartedActivity());
        guest.findViewById(R.id.tvCancel).performClick();

        // For a guest, the profile row sends the user to login and finishes home.
        home.findViewById(R.id.rlProfile).performClick();
        next(home, LoginActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void backOnHomeAsksBeforeExiting() {
        ActivityNewHome home = openHome(logIn("asha@example.com", "asha@123"));
        // Back does not close home at once but shows a confirm dialog; idling after the positive
        // click runs any work it posted before isFinishing is checked.
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want Exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void legacyHomeShowsCategoriesTheServersCartCountAndItsMenu() {
        // A fresh user gets three cart items, then the third is moved to save-for-later, so the
        // legacy home's cart badge should read 3 - 1 = 2.
        JsonObject user = newUser();
        String token = user.get("access_token").getAsString();
        post("addtocart", token, "product_id", "prd_m01", "quantity", "1");
        post("addtocart", token, "product_id", "prd_b01", "quantity", "1");
        JsonObject saved = post("addtocart", token, "product_id", "prd_h01", "quantity", "1");
        assertEquals(1, saved.get("status").getAsInt());
        // Index 2 picks the third item added, which holds only if cartlist returns items in the
        // order they were added.
        String savedId = http("GET", "cartlist", token, null).getAsJsonArray("cart").get(2).getAsJsonObject().get("_id").getAsString();
        post("cart_item_save_for_later", token, "cart_id", savedId);

        // Logs in as the fresh user, whose password is the fixed one newUser sets.
        ActivityHome legacy = legacyHome(openHome(logIn(user.get("email").getAsString(), "secret@1")));

        waitUntil(() -> "2".equals(text(legacy, R.id.txt_noti_count)));
        assertEquals(View.VISIBLE, legacy.findViewById(R.id.rlred).getVisibility());
        RecyclerView categories = legacy.findViewById(R.id.rv_popular_category);
        assertEquals(4, categories.getAdapter().getItemCount());
        layOut(categories);
        categories.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.llPopularCat).performClick();
        assertEquals("cat_books", next(legacy, ActivityProductlist.class).getStringExtra("subcatId"));
        legacy.findViewById(R.id.tvShowmoreCategory).performClick();
        next(legacy, ActivityCategoryList.class);

        legacy.findViewById(R.id.sort_but).performClick();
        // sort_but starts the menu and finishes the legacy home; the menu is built from that
        // started intent.
        HomeSpreadActivity menu = Robolectric.buildActivity(HomeSpreadActivity.class, next(legacy, HomeSpreadActivity.class)).setup().get();
        assertTrue(legacy.isFinishing());
        // The menu loads the cart on its own; the wait ends once it holds the two unsaved items,
        // whose count the category row passes on as cartvalue.
        waitUntil(() -> menu.getCarttList().size() == 2);
        menu.findViewById(R.id.llCategory).performClick();
        assertEquals(2, next(menu, ActivityCategoryList.class).getIntExtra("cartvalue", -1));
        // A second menu is built with no intent extras, yet its close button still returns to the
        // legacy home with four categories in mainArray, and the menu finishes.
        HomeSpreadActivity menu2 = Robolectric.buildActivity(HomeSpreadActivity.class).setup().get();
        waitUntil(() -> menu2.getCarttList().size() == 2);
        menu2.findViewById(R.id.ivCross).performClick();
        Intent back = next(menu2, ActivityHome.class);
        assertEquals(4, back.getParcelableArrayListExtra("mainArray").size());
        assertTrue(menu2.isFinishing());
    }

    @Test
    public void legacyHomeDrawerOpensWishlistProfileAndLogsOut() {
        ActivityHome legacy = legacyHome(openHome(logIn("asha@example.com", "asha@123")));

        legacy.findViewById(R.id.rlWishlist).performClick();
        next(legacy, ActivityWishlist.class);
        legacy.findViewById(R.id.rlProfile).performClick();
        next(legacy, ProfileActivity.class);
        legacy.findViewById(R.id.rlLogout).performClick();
        // In the legacy dialog, txt_go_back is the button that logs out: it starts login, finishes
        // the screen and stores isUserLogin as false.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_go_back).performClick();
        next(legacy, LoginActivity.class);
        assertTrue(legacy.isFinishing());
        // getBoolean defaults to true here, so this passes only if false was actually stored, not
        // if the key is merely absent.
        assertTrue(!SharedPreferenceUtils.Companion.getInstance(legacy).getBoolean("isUserLogin", true));
    }

    @Test
    public void legacyMenuBackNeedsTwoPresses() {
        logIn("asha@example.com", "asha@123");
        HomeSpreadActivity menu = Robolectric.buildActivity(HomeSpreadActivity.class).setup().get();
        // The first back only shows a toast and leaves the menu open; the second back press
        // finishes it.
        menu.findViewById(R.id.rlback).performClick();
        assertEquals("Please click back again to exit", ShadowToast.getTextOfLatestToast());
        assertTrue(!menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void notificationsListWhatTheServerHolds() {
        // A fresh user likes post pst_1 in cmp_monsoon; the logged-in account's inbox must then
        // list that like first, under the fan's full name.
        JsonObject fan = newUser();
        post("like_competition_post", fan.get("access_token").getAsString(), "competition_id", "cmp_monsoon", "post_id", "pst_1");

        ActivityNewHome home = openHome(logIn("asha@example.com", "asha@123"));
        home.findViewById(R.id.ivNotification).performClick();
        ActivityNotifications inbox = Robolectric.buildActivity(ActivityNotifications.class, next(home, ActivityNotifications.class)).setup().get();
        RecyclerView list = inbox.findViewById(R.id.rv_notifications);
        // The adapter is set only once the notifications reply arrives, so its presence marks the
        // end of loading.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(View.GONE, inbox.findViewById(R.id.tvNoNotifications).getVisibility());
        layOut(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(fan.get("full_name").getAsString(), ((TextView) row.findViewById(R.id.tvUsername)).getText().toString());
        assertEquals("Liked your post.", ((TextView) row.findViewById(R.id.tvPostcoment)).getText().toString());
        row.findViewById(R.id.rlNotifications).performClick();
        // Tapping the row opens comments for the liked post, tagged with value "noti" as its
        // source.
        Intent comments = next(inbox, ActivityComments.class);
        assertEquals("pst_1", comments.getStringExtra("postId"));
        assertEquals("noti", comments.getStringExtra("value"));
    }

    @Test
    public void emptyNotificationsShowTheEmptyText() {
        JsonObject user = newUser();
        // A fresh user has no notifications; the inbox is built with no intent and should show the
        // empty text and hide the list.
        openHome(logIn(user.get("email").getAsString(), "secret@1"));
        ActivityNotifications inbox = Robolectric.buildActivity(ActivityNotifications.class).setup().get();
        waitUntil(() -> inbox.findViewById(R.id.tvNoNotifications).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, inbox.findViewById(R.id.rv_notifications).getVisibility());
    }

    @Test
    public void webPagesShowTheirAddressAndTitle() {
        logIn("asha@example.com", "asha@123");
        // The page is opened directly with url and title extras, as the home's blog cards and
        // links do.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityBlogDesc.class)
                .putExtra("url", SERVER + "/blog/monsoon-photo-tips").putExtra("title", "Ten monsoon photo tips");
        ActivityBlogDesc page = Robolectric.buildActivity(ActivityBlogDesc.class, open).setup().get();
        assertEquals("Ten monsoon photo tips", text(page, R.id.tvBlogtitle));
        assertEquals(SERVER + "/blog/monsoon-photo-tips", shadowOf((WebView) page.findViewById(R.id.webviewBlog)).getLastLoadedUrl());
        // Fetching the same address confirms the server really serves a page carrying that title,
        // not only that the WebView was pointed at it.
        assertTrue(fetch(SERVER + "/blog/monsoon-photo-tips").contains("Ten monsoon photo tips"));
        // The page's back image returns to the new home and finishes the page.
        page.findViewById(R.id.imgblog).performClick();
        next(page, ActivityNewHome.class);
        assertTrue(page.isFinishing());

        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        // Each settings row opens its own screen, whose WebView loads the matching page under the
        // API path.
        assertSettingsPage(settings, R.id.rlAboutsUs, ActivityAboutUs.class, R.id.webview_about, "about-us");
        assertSettingsPage(settings, R.id.rlPrivacyPolicy, ActivityPrivacyPolicy.class, R.id.webview_policy, "privacy-policy");
        assertSettingsPage(settings, R.id.rlMotive, ActIvityOurMotive.class, R.id.webview_motive, "our-motive");
    }

    // ------------------------------------------------------------------ helpers

    private static void assertWebPage(Activity from, int id, String url, String title) {
        from.findViewById(id).performClick();
        Intent page = next(from, ActivityBlogDesc.class);
        assertEquals(url, page.getStringExtra("url"));
        assertEquals(title, page.getStringExtra("title"));
    }

    /**
     * Taps a settings row, builds the started screen, and checks its WebView loaded SERVER +
     * "/api/user/" + name, e.g. name "about-us" gives SERVER + "/api/user/about-us"; the fetched
     * page must contain an h2 heading.
     */
    private static void assertSettingsPage(Activity settings, int row, Class<? extends Activity> screen, int web, String name) {
        settings.findViewById(row).performClick();
        Activity page = Robolectric.buildActivity(screen, next(settings, screen)).setup().get();
        String url = shadowOf((WebView) page.findViewById(web)).getLastLoadedUrl();
        assertEquals(SERVER + "/api/user/" + name, url);
        assertTrue(fetch(url).contains("<h2>"));
    }

    /** Logs in through the login screen; returns the intent it starts (the new home). */
    static Intent logIn(String email, String password) {
        // The login screen's started intent is read from its own shadow; peek waits without
        // removing it, and getNextStartedActivity then takes it off the queue.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edEmail)).setText(email);
        ((EditText) login.findViewById(R.id.edPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        // Login must lead to the new home; any other screen fails here before the caller uses the
        // intent.
        assertEquals(ActivityNewHome.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the new home and waits for the end of its request chain (the blog cards). */
    static ActivityNewHome openHome(Intent intent) {
        // The blog list's adapter is set at the end of the home's loading, so once it exists the
        // other sections are filled and tests can assert on them.
        ActivityNewHome home = Robolectric.buildActivity(ActivityNewHome.class, intent).setup().get();
        waitUntil(() -> ((RecyclerView) home.findViewById(R.id.rvblogs)).getAdapter() != null);
        return home;
    }

    /** The legacy home as the app reaches it: the new home's Cart, then Back from the cart. */
    static ActivityHome legacyHome(ActivityNewHome home) {
        // The cart's back press starts the legacy home, and only the intent it starts can be used
        // to build that screen.
        home.findViewById(R.id.ivCart).performClick();
        ActivityCart cart = Robolectric.buildActivity(ActivityCart.class, next(home, ActivityCart.class)).setup().get();
        cart.onBackPressed();
        return Robolectric.buildActivity(ActivityHome.class, next(cart, ActivityHome.class)).setup().get();
    }

    /** A new verified user (password "secret@1"), signed up through the server's own calls; its userdetails. */
    static JsonObject newUser() {
        // The tag joins the nanosecond remainder with the counter, e.g. remainder 12345678 and n =
        // 3 give "123456783", email t123456783 at the example domain.
        int n = ++users;
        String tag = Long.toString(System.nanoTime() % 100000000L) + n;
        // The mobile number is "7" plus the tag's last nine digits zero-padded, e.g. 123456783
        // gives "7123456783"; a tag shorter than nine digits is padded with leading zeros, and a
        // longer one is cut to its last nine.
        JsonObject signup = post("signup", null, "full_name", "Tester " + tag, "email", "t" + tag + "@example.com",
                "mobile_number", "7" + String.format("%09d", Long.parseLong(tag) % 1000000000L), "country_code", "+91",
                "password", "secret@1", "device_token", "", "device_type", "1");
        // Signup leaves the account unverified; the stub server's last OTP for this id verifies
        // it, and verifyOtp's userdetails carry the access_token, email and full_name the tests
        // read.
        String id = signup.getAsJsonObject("userdetails").get("_id").getAsString();
        return post("verifyOtp", null, "user_id", id, "otp", StubServer.lastOtp(id)).getAsJsonObject("userdetails");
    }

    /**
     * The form is flat key, value pairs; an odd count throws ArrayIndexOutOfBoundsException on the
     * missing value.
     */
    static JsonObject post(String call, String token, String... form) {
        StringBuilder body = new StringBuilder();
        // Builds a URL-encoded body, e.g. ("product_id","prd_m01","quantity","1") gives
        // "product_id=prd_m01&quantity=1"; "+91" is encoded as "%2B91", and an empty value gives
        // "device_token=".
        for (int i = 0; i < form.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(form[i], StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
        }
        return http("POST", call, token, body.toString());
    }

    /**
     * A null token sends no accesstoken header, and a null form sends no body, as the cartlist GET
     * does; a non-empty form string is written as the request body.
     */
    static JsonObject http(String method, String call, String token, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER + "/api/user/" + call).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("accesstoken", token);
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) { out.write(form.getBytes(StandardCharsets.UTF_8)); }
            }
            // Any status other than 200 fails with the call name as the message, which points at
            // the request that failed.
            assertEquals(call, 200, c.getResponseCode());
            return JsonParser.parseString(read(c.getInputStream())).getAsJsonObject();
        } catch (java.io.IOException e) {
            // I/O errors become AssertionError, so the test fails rather than erroring and no
            // helper needs a throws clause.
            throw new AssertionError(e);
        }
    }

    /**
     * Takes a full address rather than an API call name, so it can read blog and settings pages.
     */
    private static String fetch(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, c.getResponseCode());
            return read(c.getInputStream());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Copies the whole stream into memory and decodes it as UTF-8.
     */
    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** The next activity started from the screen, which must be of the given class. */
    static Intent next(Activity from, Class<?> screen) {
        // Removes the oldest queued start, so repeated calls read starts in the order the taps
        // made them.
        Intent i = shadowOf(from).getNextStartedActivity();
        // A null here means the tap started nothing; the message names the screen that was
        // expected.
        assertNotNull("nothing started, expected " + screen.getSimpleName(), i);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    static String text(Activity a, int id) {
        // Fails with ClassCastException if the view is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Measures and lays out a list so its rows exist as views. */
    static void layOut(View v) {
        // A fixed 4000 by 4000 exact size gives room for rows such as category position 3 to be
        // created; idling afterwards runs the work that layout posted.
        v.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 4000, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
