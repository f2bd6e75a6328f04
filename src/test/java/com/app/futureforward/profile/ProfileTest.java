/*
 * Exercises the profile area and the screens reached from it, driving each screen through
 * Robolectric against the stub server. Every test that needs a session logs in through the real
 * login screen, and helpers talk to the server directly over HTTP. They use it to create verified
 * users, seed data and read back what the app saved. Users stay on the server between tests, so
 * tests that change data create their own account with newUser, while the others use the seeded
 * account. Asynchronous replies are awaited with waitUntil, and main-looper work is flushed with
 * idle.
 */
package com.app.futureforward.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.futureforward.AppTest;
import com.app.futureforward.R;
import com.app.futureforward.roomdb.viewmodel.UserViewModel;
import com.app.futureforward.stubserver.StubServer;
import com.app.futureforward.ui.activity.address.SavedAddressActivity;
import com.app.futureforward.ui.activity.address.add_address.AddAddressActivity;
import com.app.futureforward.ui.activity.home.ActivityHome;
import com.app.futureforward.ui.activity.home.ActivityNewHome;
import com.app.futureforward.ui.activity.login_signup.LoginActivity;
import com.app.futureforward.ui.activity.product.ActivityProductdetails;
import com.app.futureforward.ui.activity.profile.ProfileActivity;
import com.app.futureforward.ui.activity.profile.editprofile.ProfileEditActivity;
import com.app.futureforward.ui.activity.pushnotifications.MyFirebaseMessagingService;
import com.app.futureforward.ui.activity.rateNreviews.ActivityRatingNReviews;
import com.app.futureforward.ui.activity.settings.ActIvityOurMotive;
import com.app.futureforward.ui.activity.settings.ActivityAboutUs;
import com.app.futureforward.ui.activity.settings.ActivityPrivacyPolicy;
import com.app.futureforward.ui.activity.settings.ActivitySettings;
import com.app.futureforward.ui.activity.settings.ActivitySupport;
import com.app.futureforward.ui.fragments.BlogFragment;
import com.app.futureforward.ui.fragments.Buy_SellFragment;
import com.app.futureforward.ui.fragments.PostFragment;
import com.app.futureforward.utils.SharedPreferenceUtil;
import com.app.futureforward.utils.SharedPreferenceUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Profile with tabs (and its saved addresses), edit profile, settings, pages and support, ratings, push. */
public class ProfileTest extends AppTest {
    @Test
    public void drawerProfileEditsNameAndCroppedPhoto() throws IOException {
        // The returned array holds email, password and mobile, at indexes 0, 1 and 2.
        String[] user = newUser("Mira Kapoor");
        ProfileActivity profile = profile(login(user[0], user[1]));
        profile.findViewById(R.id.tvEdit).performClick();
        // getNextStartedActivity removes the intent from the queue, so each started activity is
        // read only once.
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(ProfileEditActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(profile.isFinishing());
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class, next).setup().get();
        assertEquals("+91-" + user[2], text(edit, R.id.tvMobile));
        assertEquals(user[0], text(edit, R.id.tvEmail));
        // The expected name keeps only its first letter upper-case, unlike the signed-up value;
        // the tabs test expects the same casing.
        assertEquals("Mira kapoor", text(edit, R.id.tvFullName));

        // Granting both permissions first makes the camera tap go straight to the cropper. The
        // next test leaves them ungranted and gets a permission request instead.
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(R.id.rlProfileCamera).performClick();
        ShadowActivity.IntentForResult cropRequest = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), cropRequest.intent.getComponent().getClassName());
        Intent cropped = crop(cropRequest.intent);
        // Robolectric does not pass results between separately built activities, so the cropper's
        // result is handed to the edit screen by hand.
        shadowOf(edit).receiveResult(cropRequest.intent, Activity.RESULT_OK, cropped);
        // The profile file is set asynchronously after the result arrives, so the test polls for
        // it before checking that it is non-empty.
        waitUntil(() -> edit.getCurrentProfileFile() != null);
        assertTrue(edit.getCurrentProfileFile().length() > 0);

        // Empties the queue of started activities so the wait below can only pick up the intent
        // that the submit produces.
        while (shadowOf(edit).getNextStartedActivity() != null) { } // the cropper's picker
        ((EditText) edit.findViewById(R.id.tvFullName)).setText("Mira Kapoor Rao");
        edit.findViewById(R.id.tvsubmit).performClick();
        AtomicReference<Intent> back = new AtomicReference<>();
        // The holder keeps the intent that the poll consumes, since a lambda cannot assign a local
        // variable.
        waitUntil(() -> { back.set(shadowOf(edit).getNextStartedActivity()); return back.get() != null; });
        assertEquals(ActivityNewHome.class.getName(), back.get().getComponent().getClassName());
        assertEquals("Profile updated successfully.", ShadowToast.getTextOfLatestToast());

        // Signing in again over HTTP reads what the server stored, without relying on any cached
        // copy in the app.
        JsonObject again = post("signin", null, "email", user[0], "password", user[1], "device_type", "1", "device_token", "t")
                .getAsJsonObject("userdetails");
        assertEquals("Mira Kapoor Rao", again.get("full_name").getAsString());
        String pic = again.get("profilepic").getAsString();
        // The stored picture is a server-relative path; passing it as the message shows the actual
        // value if the check fails.
        assertTrue(pic, pic.startsWith("/uploads/profile/"));
        assertEquals(pic, SharedPreferenceUtils.Companion.getInstance(edit).getString("pic", ""));
        // The picked file was a PNG, yet the uploaded copy must be served with status 200 as
        // image/jpeg.
        HttpURLConnection image = (HttpURLConnection) new URL(SERVER + pic).openConnection();
        assertEquals(200, image.getResponseCode());
        assertEquals("image/jpeg", image.getContentType());

        // A home screen built from the intent that the edit screen started must show the new name
        // in both of its name views.
        ActivityNewHome homeAgain = Robolectric.buildActivity(ActivityNewHome.class, back.get()).setup().get();
        assertEquals("Hi, Mira Kapoor Rao", text(homeAgain, R.id.tvUserName));
        assertEquals("Mira Kapoor Rao", text(homeAgain, R.id.tv_user_name));
    }

    @Test
    public void editProfileNameRulesPermissionAndNameOnlySave() throws IOException {
        String[] user = newUser("Kiran Das");
        login(user[0], user[1]);
        // Built with no intent, so the screen shows the user that the login stored.
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        EditText name = edit.findViewById(R.id.tvFullName);
        name.setText("");
        edit.findViewById(R.id.tvsubmit).performClick();
        // Runs the posted work so the toast exists before it is read.
        idle();
        assertEquals(edit.getString(R.string.error_name), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(edit).getNextStartedActivity());

        name.setText("   ");
        edit.findViewById(R.id.tvsubmit).performClick();
        // For a blank name the toast is awaited by polling rather than a single idle, and no
        // screen may start.
        waitUntil(() -> "Please enter your full name.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(edit).getNextStartedActivity());

        edit.findViewById(R.id.rlProfileCamera).performClick();
        assertEquals(2001, shadowOf(edit).getLastRequestedPermission().requestCode);
        // Empties the queue so the later wait sees only the intent from the name-only submit.
        while (shadowOf(edit).getNextStartedActivity() != null) { } // the permission request

        name.setText("Kiran Das Gupta");
        edit.findViewById(R.id.tvsubmit).performClick();
        waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        assertEquals(ActivityNewHome.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        JsonObject again = post("signin", null, "email", user[0], "password", user[1], "device_type", "1", "device_token", "t")
                .getAsJsonObject("userdetails");
        assertEquals("Kiran Das Gupta", again.get("full_name").getAsString());
        // An absent, null or empty profilepic all count as no picture; a save with the name only
        // must leave the user without one.
        assertFalse(again.has("profilepic") && !again.get("profilepic").isJsonNull() && !again.get("profilepic").getAsString().isEmpty());
        // The new name must also reach the local preferences, not only the server.
        assertEquals("Kiran Das Gupta", SharedPreferenceUtils.Companion.getInstance(edit).getString("name", ""));
    }

    @Test
    public void profileShowsUserAndTabs() {
        ProfileActivity profile = profile(login("asha@example.com", "asha@123"));
        idle();
        assertEquals("+91-9876500001", text(profile, R.id.tvMobile));
        assertEquals("asha@example.com", text(profile, R.id.tvEmail));
        // The same first-letter-only casing as in the edit test.
        assertEquals("Asha rao", text(profile, R.id.tvName));
        TabLayout tabs = profile.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Blogs", tabs.getTabAt(0).getText().toString());
        assertEquals("Posts", tabs.getTabAt(1).getText().toString());
        assertEquals("Buy/Sell", tabs.getTabAt(2).getText().toString());

        ViewPager2 pager = profile.findViewById(R.id.viewPager);
        // shown waits until the fragment is resumed; the seeded account is expected to have four
        // blogs and four posts.
        assertEquals(4, ((RecyclerView) shown(profile, BlogFragment.class).requireView().findViewById(R.id.rvblogs))
                .getAdapter().getItemCount());
        // Selecting a tab moves the pager; idle lets the page change and the fragment resume
        // before the check.
        tabs.getTabAt(1).select();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(4, ((RecyclerView) shown(profile, PostFragment.class).requireView().findViewById(R.id.rvPosts))
                .getAdapter().getItemCount());
        tabs.getTabAt(2).select();
        idle();
        // The Buy/Sell page is only checked to come up; its contents are not inspected.
        assertNotNull(shown(profile, Buy_SellFragment.class));
    }

    @Test
    public void profileSavedAddressesListEditAndDelete() throws IOException {
        // A new user ensures the address list holds exactly the one address added below.
        String[] user = newUser("Ravi Iyer");
        ActivityNewHome home = login(user[0], user[1]);
        // The access token is read from the app's local user data after login and sent as a header
        // on the direct server calls.
        String token = new UserViewModel(RuntimeEnvironment.getApplication()).getUserData().getAccess_token();
        // Seeds one billing address on the server, so the saved-address screen has a single row to
        // show.
        post("addbillingaddress", token, "name", "Ravi Iyer", "mobileno", user[2], "alternate_mobileno", "", "country", "India",
                "state", "Maharashtra", "city", "Pune", "builing_no", "12", "street", "FC Road", "landmark", "", "zipcode", "411001");

        // Permission and an enabled network provider are set before the profile opens. The fix
        // simulated after it opens is then expected in the lat and longi preferences.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ProfileActivity profile = profile(home);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        shadowOf(locations).simulateLocation(here);
        idle();
        // The coordinates are stored as strings that match the simulated values exactly.
        assertEquals("18.52", SharedPreferenceUtils.Companion.getInstance(profile).getString("lat", ""));
        assertEquals("73.85", SharedPreferenceUtils.Companion.getInstance(profile).getString("longi", ""));
        profile.findViewById(R.id.tvBillingAddress).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(SavedAddressActivity.class.getName(), next.getComponent().getClassName());
        // The row opens the saved addresses in add mode, carrying the latitude as a double extra.
        assertEquals("add", next.getStringExtra("scr"));
        assertEquals(18.52, next.getDoubleExtra("latitude", 0), 0);
        SavedAddressActivity saved = Robolectric.buildActivity(SavedAddressActivity.class, next).setup().get();
        assertEquals("Saved Address", text(saved, R.id.tvToolbar));
        RecyclerView list = saved.findViewById(R.id.rvSavedaddress);
        // The adapter stays null until the server's address list arrives.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A manual layout is needed before getChildAt can return row views.
        layout(list);
        // The row joins building, street, city, zipcode, state and country, with the spacing
        // exactly as shown.
        assertEquals("12,FC Road , Pune, 411001,Maharashtra,India", text(list.getChildAt(0), R.id.txtHouseno));

        list.getChildAt(0).findViewById(R.id.ivEdit).performClick();
        ShadowActivity.IntentForResult editRequest = shadowOf(saved).getNextStartedActivityForResult();
        assertEquals(AddAddressActivity.class.getName(), editRequest.intent.getComponent().getClassName());
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, editRequest.intent).setup().get();
        // Editing waits until the city list has arrived, so Next is pressed on a loaded form.
        waitUntil(() -> edit.getCitylist() != null);
        ((EditText) edit.findViewById(R.id.tvBuildingNo)).setText("14B");
        edit.findViewById(R.id.btnNext).performClick();
        waitUntil(edit::isFinishing);
        // Hands the edit screen's result code and intent back to the list screen by hand, as with
        // the cropper.
        shadowOf(saved).receiveResult(editRequest.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // The list is laid out again on every poll because the reload replaces its rows; "14B," at
        // the start proves the building number changed.
        waitUntil(() -> {
            layout(list);
            return list.getChildCount() == 1 && text(list.getChildAt(0), R.id.txtHouseno).startsWith("14B,");
        });

        list.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        // The confirmation is the most recently shown dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.txtYes).performClick();
        waitUntil(() -> saved.findViewById(R.id.tvNoadress).getVisibility() == View.VISIBLE);
        assertEquals("Address deleted successfully.", ShadowToast.getTextOfLatestToast());
        // A direct GET confirms the server's address list is empty, not just the screen.
        assertEquals(0, get("getbillingaddress", token).getAsJsonArray("addresslist").size());

        saved.findViewById(R.id.btnNext).performClick();
        // Next on the saved-address screen leads back to the profile.
        assertEquals(ProfileActivity.class.getName(), shadowOf(saved).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedLocationOrLocationSettingIsAskedForAgainOnlyOnce() {
        ActivityNewHome home = login("asha@example.com", "asha@123");
        ProfileActivity profile = profile(home);
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // The profile asks for location permission as soon as it opens.
        ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        profile.onRequestPermissionsResult(asked.requestCode, location, denied);
        ShadowActivity.PermissionsRequest again = shadowOf(profile).getLastRequestedPermission();
        // After the first denial the profile asks again, so the last request is a new object.
        assertNotSame(asked, again);
        profile.onRequestPermissionsResult(again.requestCode, location, denied);
        // After the second denial no further request is made, so the last request stays the same
        // object.
        assertSame(again, shadowOf(profile).getLastRequestedPermission());

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With permission granted but location turned off, a freshly opened profile shows a dialog
        // about the setting.
        shadowOf(locations).setLocationEnabled(false);
        profile(home);
        Dialog off = ShadowDialog.getLatestDialog();
        ((AlertDialog) off).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Dialog offAgain = ShadowDialog.getLatestDialog();
        // Dismissing with the negative button makes a second dialog appear once the looper runs.
        assertNotSame(off, offAgain);
        ((AlertDialog) offAgain).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // A second dismissal shows no new dialog, so the latest dialog stays the same.
        assertSame(offAgain, ShadowDialog.getLatestDialog());
    }

    @Test
    public void settingsOpensServerPagesAndSupport() throws IOException {
        ActivityNewHome home = login("asha@example.com", "asha@123");
        home.findViewById(R.id.rlSettings).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivitySettings.class.getName(), next.getComponent().getClassName());
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class, next).setup().get();

        // Each call opens one page row and checks the screen, its web view, the page slug on the
        // server and the heading it serves.
        assertPage(settings, R.id.rlAboutsUs, ActivityAboutUs.class, R.id.webview_about, "about-us", "About us");
        assertPage(settings, R.id.rlPrivacyPolicy, ActivityPrivacyPolicy.class, R.id.webview_policy, "privacy-policy", "Privacy policy");
        assertPage(settings, R.id.rlMotive, ActIvityOurMotive.class, R.id.webview_motive, "our-motive", "Our motive");

        settings.findViewById(R.id.rlContactus).performClick();
        ActivitySupport support = Robolectric.buildActivity(ActivitySupport.class, shadowOf(settings).getNextStartedActivity())
                .setup().get();
        // From settings the support screen is titled Contact Us; from the drawer it is titled
        // Support.
        assertEquals("Contact Us", text(support, R.id.tvtoolMain));
        support.findViewById(R.id.rldialer).performClick();
        Intent dial = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialer is opened with ACTION_DIAL, which only shows the number and places no call.
        assertEquals("tel:5550000000", dial.getDataString());
        support.findViewById(R.id.tvChat).performClick();
        Dialog chat = ShadowDialog.getLatestDialog();
        assertTrue(chat.isShowing());
        // Moving the clock 1000 ms forward is enough for the chat dialog to close on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(chat.isShowing());

        settings.findViewById(R.id.imgSettings).performClick();
        // The toolbar back icon finishes the settings screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void drawerSupportShowsSupportTitle() {
        ActivityNewHome home = login("asha@example.com", "asha@123");
        home.findViewById(R.id.rlsupport).performClick();
        ActivitySupport support = Robolectric.buildActivity(ActivitySupport.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        assertEquals("Support", text(support, R.id.tvtoolMain));
        support.findViewById(R.id.imgSupport).performClick();
        assertTrue(support.isFinishing());
    }

    @Test
    public void ratingsFromProductDetailsListReviews() {
        login("asha@example.com", "asha@123");
        Intent details = new Intent(RuntimeEnvironment.getApplication(), ActivityProductdetails.class)
                .putExtra("productId", "prd_m01");
        // The product screen is built directly with the productId extra; idle lets its data load
        // before the rating row is tapped.
        ActivityProductdetails product = Robolectric.buildActivity(ActivityProductdetails.class, details).setup().get();
        idle();
        product.findViewById(R.id.rlrating).performClick();
        Intent next = shadowOf(product).getNextStartedActivity();
        assertEquals(ActivityRatingNReviews.class.getName(), next.getComponent().getClassName());
        ActivityRatingNReviews rate = Robolectric.buildActivity(ActivityRatingNReviews.class, next).setup().get();
        // The seeded product is expected to list three reviews.
        assertEquals(3, ((RecyclerView) rate.findViewById(R.id.rvRatenreviews)).getAdapter().getItemCount());
        rate.findViewById(R.id.imgRate).performClick();
        assertTrue(rate.isFinishing());
    }

    @Test
    public void pushMessagePostsNotificationThatOpensLegacyHome() {
        login("asha@example.com", "asha@123");
        Context app = RuntimeEnvironment.getApplication();
        // Imitates the raw push broadcast: "type" travels as a data key, and the gcm.notification
        // keys form the notification part that the messaging library parses.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("type", "order").putExtra("gcm.notification.title", "Order placed")
                .putExtra("gcm.notification.body", "Your order is on its way.");
        // startCommand hands the intent to the service, which dispatches it to the message
        // callback.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is expected to be posted under id 0.
        Notification shown = shadowOf(manager).getNotification(0);
        assertNotNull(shown);
        assertEquals("Order placed", shadowOf(shown).getContentTitle().toString());
        assertEquals("Your order is on its way.", shadowOf(shown).getContentText().toString());
        // The channel id comes from a string resource, and the channel must also be registered
        // with the manager.
        assertEquals(app.getString(R.string.default_notification_channel_id), shown.getChannelId());
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
        // The PendingIntent's saved intent shows where a tap leads: the legacy ActivityHome, with
        // CLEAR_TOP set.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ActivityHome.class.getName(), tap.getComponent().getClassName());
        assertTrue((tap.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        ActivityHome legacy = Robolectric.buildActivity(ActivityHome.class, tap).setup().get();
        idle();
        // The legacy home must load a fragment into its frame container.
        assertNotNull(legacy.getSupportFragmentManager().findFragmentById(R.id.frame_container));
    }

    @Test
    public void pushShowsOnlyWithDataAndNewTokenIsKept() {
        Context app = RuntimeEnvironment.getApplication();
        Intent plain = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.notification.title", "Hello").putExtra("gcm.notification.body", "No data");
        // A push with a notification part but no data posts nothing; the data-only push that
        // follows posts one. Showing therefore depends on the data payload.
        Robolectric.buildService(MyFirebaseMessagingService.class, plain).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
        // a data-only push, with no notification part, still posts one
        Robolectric.buildService(MyFirebaseMessagingService.class,
                new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", "order")).create().startCommand(0, 3);
        assertEquals(1, shadowOf(manager).size());

        // A NEW_TOKEN intent with a "token" extra reaches the service's token callback; the value
        // is read back through SharedPreferenceUtil's device token.
        Intent token = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-42");
        Robolectric.buildService(MyFirebaseMessagingService.class, token).create().startCommand(0, 2);
        assertEquals("fcm-token-42", SharedPreferenceUtil.Companion.getInstance(app).getDevice_token());
    }

    // ---------------------------------------------------------------- helpers

    /** Opens a settings row and checks the page screen loads the server's page, and the server serves it. */
    private static void assertPage(ActivitySettings settings, int row, Class<? extends Activity> screen, int webView,
            String page, String heading) throws IOException {
        settings.findViewById(row).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(screen, next).setup().get();
        String url = shadowOf((WebView) opened.findViewById(webView)).getLastLoadedUrl();
        // The page URL is the server address, then "/api/user/", then the slug; for example,
        // about-us.
        assertEquals(SERVER + "/api/user/" + page, url);
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        // startsWith is used because the content type may also carry a charset.
        assertTrue(c.getContentType().startsWith("text/html"));
        try (InputStream in = c.getInputStream()) {
            // The body must contain the heading wrapped in an h2 element.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>" + heading + "</h2>"));
        }
    }

    /** Runs the cropper stand-in: picks a fresh PNG, crops it and returns its result Intent. */
    private static Intent crop(Intent request) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // The file is written to the cache directory and overwritten on each call.
        File png = new File(app.getCacheDir(), "picked.png");
        // A solid blue 200 by 160 bitmap is saved as a PNG at quality 100.
        Bitmap bitmap = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, request).setup().get();
        // The crop activity first starts a picker; answering it with the PNG's file URI loads that
        // image.
        ShadowActivity.IntentForResult pick = shadowOf(crop).getNextStartedActivityForResult();
        shadowOf(crop).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The crop view and its button are found by position in the content root: the first child
        // is the CropImageView and the second is the button.
        ViewGroup root = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        CropImageView view = (CropImageView) root.getChildAt(0);
        // Waits until the picked image is decoded into the view before cropping.
        waitUntil(() -> view.getDrawable() != null);
        ((Button) root.getChildAt(1)).performClick();
        waitUntil(crop::isFinishing);
        // The crop must end with RESULT_OK; its result intent is what the edit screen receives.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        return shadowOf(crop).getResultIntent();
    }

    /** Signs a new user up and verifies the OTP as the sign-up flow does; returns email, password, mobile. */
    private static String[] newUser(String name) throws IOException {
        // n is System.nanoTime modulo 1,000,000,000, zero-padded to nine digits. For example,
        // 12345 becomes "000012345", giving the mobile number "7000012345".
        String n = String.format("%09d", System.nanoTime() % 1_000_000_000L);
        // Every user made here shares the same password.
        String email = "u" + n + "@example.com", mobile = "7" + n, password = "pass@123";
        JsonObject signup = post("signup", null, "full_name", name, "email", email, "mobile_number", mobile,
                "country_code", "+91", "password", password, "device_type", "1", "device_token", "t" + n);
        String id = signup.getAsJsonObject("userdetails").get("_id").getAsString();
        // The OTP is taken from StubServer.lastOtp for the new id and verified so the account can
        // sign in.
        post("verifyOtp", null, "user_id", id, "otp", StubServer.lastOtp(id));
        return new String[] {email, password, mobile};
    }

    /** Logs in through the login screen and opens the home screen it starts. */
    private static ActivityNewHome login(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edEmail)).setText(email);
        ((EditText) login.findViewById(R.id.edPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        AtomicReference<Intent> next = new AtomicReference<>();
        // Each poll consumes the next started intent, and the holder keeps it so the home screen
        // can be built from it.
        waitUntil(() -> { next.set(shadowOf(login).getNextStartedActivity()); return next.get() != null; });
        assertEquals(ActivityNewHome.class.getName(), next.get().getComponent().getClassName());
        return Robolectric.buildActivity(ActivityNewHome.class, next.get()).setup().get();
    }

    /** The profile as the app reaches it: the drawer's Profile row. */
    private static ProfileActivity profile(ActivityNewHome home) {
        home.findViewById(R.id.rlProfile).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
    }

    private static JsonObject post(String path, String token, String... form) throws IOException {
        StringBuilder body = new StringBuilder();
        // form holds key and value pairs; only values are URL-encoded, and an odd length fails at
        // form[i + 1].
        for (int i = 0; i < form.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER + "/api/user/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The accesstoken header is added only when a token is given; signup, verifyOtp and signin
        // pass null.
        if (token != null) c.setRequestProperty("accesstoken", token);
        // The body is sent as UTF-8, and read then triggers and checks the response.
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        return read(c);
    }

    private static JsonObject get(String path, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER + "/api/user/" + path).openConnection();
        // A GET is the default method, so only the token header is set.
        c.setRequestProperty("accesstoken", token);
        return read(c);
    }

    private static JsonObject read(HttpURLConnection c) throws IOException {
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            // The body must parse as a JSON object; an array or plain value fails at
            // getAsJsonObject.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The fragment of the given class that the pager shows, once it is added. */
    private static Fragment shown(ProfileActivity profile, Class<? extends Fragment> type) {
        AtomicReference<Fragment> found = new AtomicReference<>();
        waitUntil(() -> {
            // The pager can keep other pages' fragments added, but only the shown page is resumed,
            // so that is what selects the fragment.
            for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed()) found.set(f);
            }
            return found.get() != null;
        });
        return found.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void layout(RecyclerView list) {
        // An exact 1080 by 4000 measure followed by layout makes the list create and place its
        // rows, so getChildAt returns them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
