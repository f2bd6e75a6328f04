/*
 * Drives the competition screens end to end under Robolectric: signing in, the list, details,
 * posting, editing and deleting an entry, the entries feed, likes, sharing, likers, comments and
 * replies. Each test first signs in through the real login screen, so later screens read the
 * stored session. It then builds each next screen from the intent the previous one queued,
 * captured with started or forResult. Results go back through deliver, and the test pumps the main
 * looper with await until network-backed views fill in. The api helper calls the server directly
 * to read state the screens change, and the shadow geocoder answers place searches.
 */
package com.app.futureforward.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.AppTest;
import com.app.futureforward.R;
import com.app.futureforward.model.response.ResponseGetCompetitionList;
import com.app.futureforward.model.response.ResponseViewEntries;
import com.app.futureforward.roomdb.viewmodel.UserViewModel;
import com.app.futureforward.ui.activity.competition.ActivityCompetition;
import com.app.futureforward.ui.activity.competition.ActivityCompetitionDetails;
import com.app.futureforward.ui.activity.competition.ActivityPostCompetition;
import com.app.futureforward.ui.activity.competition.entries.ActivityUserLikes;
import com.app.futureforward.ui.activity.competition.entries.ActivityViewEntries;
import com.app.futureforward.ui.activity.competition.entries.comment.ActivityComments;
import com.app.futureforward.ui.activity.competition.entries.comment.ReplyActivity;
import com.app.futureforward.ui.activity.competition.location.ActivityLocation;
import com.app.futureforward.ui.activity.cropimage.CropActivity;
import com.app.futureforward.ui.activity.home.ActivityNewHome;
import com.app.futureforward.ui.activity.login_signup.LoginActivity;
import com.app.futureforward.utils.TakeImageUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Competitions: list, details, posting an entry with a cropped photo and a searched place,
 * editing and deleting it, the entries feed with likes, sharing, who liked, comments and replies.
 * Signed in through the login screen as the seed user Asha; the stub server answers.
 */
@Config(shadows = CompetitionTest.Gazetteer.class)
public class CompetitionTest extends AppTest {
    /**
     * Full address line of the first gazetteer place; the place search, the post form and the
     * saved entry are all checked against this exact text.
     */
    private static final String MARINE_DRIVE = "Marine Drive, Mumbai, Maharashtra, India";

    /** The device's geocoder service: looks typed text up in a small list of places. */
    @Implements(Geocoder.class)
    public static class Gazetteer {
        /**
         * Rows of {address line, latitude, longitude}; getFromLocationName reads them by position
         * and casts each cell, so every row must keep this order and these types.
         */
        private static final Object[][] PLACES = {
                {MARINE_DRIVE, 18.9432, 72.8230},
                {"Connaught Place, New Delhi, Delhi, India", 28.6315, 77.2167},
        };

        /**
         * Reports the geocoder as available so the location screen goes ahead with name lookups
         * instead of treating geocoding as absent.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Replaces Geocoder's lookup for every Geocoder built while this class's tests run, since
         * the class-level Config installs this shadow for all of them.
         */
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> found = new ArrayList<>();
            for (Object[] p : PLACES) {
                // Case-insensitive substring match on the trimmed query, stopping once max
                // addresses are found; for "marine" only the first row matches. A blank or
                // all-space query trims to empty, and an empty string is contained in every
                // address, so it returns each place up to max.
                if (found.size() < max && ((String) p[0]).toLowerCase(Locale.ROOT).contains(name.trim().toLowerCase(Locale.ROOT))) {
                    Address a = new Address(Locale.getDefault());
                    a.setAddressLine(0, (String) p[0]);
                    a.setLatitude((Double) p[1]);
                    a.setLongitude((Double) p[2]);
                    found.add(a);
                }
            }
            // An empty list, not null, when nothing matches, so callers see zero results rather
            // than an error.
            return found;
        }
    }

    /** FileProvider keeps its roots in a static cache, made under an earlier test's storage folders. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Reads FileProvider's private static cache by reflection and empties it before each test.
        // A provider resolved in an earlier test would otherwise keep roots pointing at that
        // test's storage folders, and the share and camera URIs would map to the wrong place.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    // ------------------------------------------------------------------ list

    @Test
    public void competitionListFromHomeOpensDetails() {
        // signIn returns the home intent it captured, and building home from it starts the test
        // from the signed-in home screen.
        ActivityNewHome home = build(ActivityNewHome.class, signIn("asha@example.com", "asha@123"));
        home.findViewById(R.id.rlcompetitions).performClick();
        // The list screen is built from the intent home queued on the click, so the intent must be
        // taken from home's queue right after performClick.
        ActivityCompetition list = build(ActivityCompetition.class, started(home, ActivityCompetition.class));
        RecyclerView rv = list.findViewById(R.id.rvCompetitionList);
        // The adapter is set only once the list answer arrives off the main thread, so await pumps
        // the looper until it appears.
        await(() -> rv.getAdapter() != null);
        assertEquals(View.GONE, list.findViewById(R.id.tvNoCompetitions).getVisibility());
        List<String> names = texts(rv, R.id.tvCompetitionName);
        assertTrue(names.toString(), names.containsAll(List.of("Monsoon Moments", "City Lights", "Winter Tales")));

        // Rows are found by the name's position in the collected texts, not a fixed index, so the
        // test does not depend on the server's ordering.
        row(rv, names.indexOf("City Lights")).findViewById(R.id.btnViewDetails).performClick();
        Intent details = started(list, ActivityCompetitionDetails.class);
        assertEquals("cmp_city", details.getStringExtra("competition_id"));
        assertEquals("City Lights", details.getStringExtra("compName"));

        // a server with no competitions: the empty text instead of the list
        list.getViewModel().getResponseGetCompetitionList().setValue(
                new Gson().fromJson("{\"compitiontlist\":[],\"message\":\"Competition list\"}", ResponseGetCompetitionList.class));
        // Feeding an empty list straight into the view model's LiveData runs the same observer as
        // a server answer, swapping the list for the empty text without another request.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvNoCompetitions).getVisibility());
        assertEquals(View.GONE, rv.getVisibility());
    }

    // ------------------------------------------------------------------ details

    @Test
    public void detailsShowRulesDatesAndTheButtonsForEachCase() throws IOException {
        signIn("asha@example.com", "asha@123");
        // Fetches the same details directly from the server so the count and dates on screen can
        // be checked against the raw values.
        JsonObject city = api("competition_details", token(), "competition_id=cmp_city").getAsJsonObject("competitiondetails");

        ActivityCompetitionDetails d = details("cmp_city", "City Lights");
        assertEquals("Night shots only.\nNo watermarks.\nOne entry per person.", text(d, R.id.tvrulesRegulations));
        assertEquals(String.valueOf(city.getAsJsonArray("participants").size()), text(d, R.id.tvEntriesCount));
        // The server gives the start as epoch seconds; multiplied by 1000 it becomes the
        // milliseconds Date expects, for example 1700000000 becomes 1700000000000.
        long start = city.get("startdate").getAsLong() * 1000;
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(new Date(start)), text(d, R.id.tvstartDate));
        assertEquals(new SimpleDateFormat("h:mm a").format(new Date(start)).toUpperCase(Locale.ROOT), text(d, R.id.tvstartTime));
        // Only the shape of the end time is checked, one or two hour digits, a colon, two minute
        // digits and AM or PM, since its value is not read from the server here.
        assertTrue(text(d, R.id.tvendTime).matches("\\d{1,2}:\\d{2} (AM|PM)"));
        // three lines of rules: See More / See Less swap the short and the full text
        TextView more = d.findViewById(R.id.tvSeemore);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        assertEquals("See Less", more.getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.tvrulesRegulations2).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.tvrulesRegulations).getVisibility());
        more.performClick();
        assertEquals("See More", more.getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.tvrulesRegulations).getVisibility());
        // running, not yet entered: the bottom bar with Participate
        assertEquals(View.VISIBLE, d.findViewById(R.id.llbottom).getVisibility());
        // While running and not yet entered, Participate shows and the view-entry button stays
        // hidden; the entered case further down flips both.
        assertEquals(View.VISIBLE, d.findViewById(R.id.BtnParticipate).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.btnViewEntry1).getVisibility());
        d.findViewById(R.id.BtnParticipate).performClick();
        // Participate opens the post form for a result, and the test pins the request code and
        // extras the details screen passes along.
        IntentForResult post = forResult(d, ActivityPostCompetition.class);
        assertEquals(1, post.requestCode);
        assertEquals("competition", post.intent.getStringExtra("value"));
        assertEquals("cmp_city", post.intent.getStringExtra("comp_id"));

        // entered (Asha has a post in Monsoon Moments): only View Entries; one line of rules, no See More
        ActivityCompetitionDetails monsoon = details("cmp_monsoon", "Monsoon Moments");
        // A competition this user has already entered hides the whole bottom bar and shows only
        // View Entries.
        assertEquals(View.GONE, monsoon.findViewById(R.id.llbottom).getVisibility());
        assertEquals(View.VISIBLE, monsoon.findViewById(R.id.btnViewEntry1).getVisibility());
        assertEquals(View.GONE, monsoon.findViewById(R.id.tvSeemore).getVisibility());
        monsoon.findViewById(R.id.btnViewEntry1).performClick();
        Intent entries = started(monsoon, ActivityViewEntries.class);
        assertEquals("cmp_monsoon", entries.getStringExtra("comp_id"));
        assertEquals("Monsoon Moments", entries.getStringExtra("compName"));
        // Opening the entries from details also finishes details, so going back does not return to
        // it.
        assertTrue(monsoon.isFinishing());

        // ended: no Participate
        ActivityCompetitionDetails winter = details("cmp_winter", "Winter Tales");
        // An ended competition hides Participate.
        assertEquals(View.GONE, winter.findViewById(R.id.BtnParticipate).getVisibility());
    }

    @Test
    public void guestGetsTheGuestDialog() {
        // Starts as a guest instead of signIn, so the details screen below runs with no signed-in
        // account.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnGuest).performClick();
        started(login, ActivityNewHome.class);

        ActivityCompetitionDetails d = details("cmp_city", "City Lights");
        d.findViewById(R.id.BtnParticipate).performClick();
        // getLatestDialog returns the newest dialog shown in the app; the login link marks it as
        // the guest prompt rather than some other dialog.
        Dialog guest = ShadowDialog.getLatestDialog();
        assertTrue(guest.isShowing());
        assertNotNull(guest.findViewById(R.id.tvLogin));
        guest.findViewById(R.id.tvCancel).performClick();
        d.findViewById(R.id.btnViewEntry).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvLogin));
        // Both guest taps only show the prompt, so nothing was queued to start; null here means
        // the queue is empty.
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ post, edit, delete

    @Test
    public void postEntryWithCroppedPhotoAndPlaceThenEditAndDeleteIt() throws Exception {
        signIn("asha@example.com", "asha@123");
        // Storage permission is granted on the shadow application, though the form still asks for
        // it below and gets its result delivered by hand.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without a registered handler for picking images the helper reports no apps and never
        // sends the pick intent, as the camera test shows.
        installApp(Intent.ACTION_PICK, "image/*");
        ActivityViewEntries feed = entries("cmp_city", "City Lights");
        assertEquals(View.VISIBLE, feed.findViewById(R.id.tvparticipate).getVisibility());
        feed.findViewById(R.id.tvparticipate).performClick();
        IntentForResult toPost = forResult(feed, ActivityPostCompetition.class);
        // The feed opens the post form with request code 3, unlike the 1 used from details, so the
        // feed can tell a new entry apart from an edit (4) when results come back.
        assertEquals(3, toPost.requestCode);
        ActivityPostCompetition post = build(ActivityPostCompetition.class, toPost.intent);
        ((EditText) post.findViewById(R.id.edcaption)).setText("Neon after rain #citylights");

        // the place, found by search
        post.findViewById(R.id.rlLocations).performClick();
        IntentForResult toPlace = forResult(post, ActivityLocation.class);
        ActivityLocation places = build(ActivityLocation.class, toPlace.intent);
        ((EditText) places.findViewById(R.id.edtLocation)).setText("marine");
        RecyclerView found = places.findViewById(R.id.rvLocationList);
        // The location list fills after the typed text is searched; one row means only the
        // gazetteer's first place matched "marine".
        await(() -> found.getAdapter().getItemCount() == 1);
        assertEquals(MARINE_DRIVE, text(row(found, 0), R.id.tvPlaceName));
        row(found, 0).performClick();
        assertTrue(places.isFinishing());
        deliver(post, toPlace, places);
        assertEquals(MARINE_DRIVE, text(post, R.id.tvLocation));
        // Coordinates are kept as strings. 72.8230 prints as 72.823 because Double.toString drops
        // the trailing zero.
        assertEquals("18.9432", post.getStrLatitude());
        assertEquals("72.823", post.getStrLongitude());

        // the photo, picked from the gallery
        post.findViewById(R.id.upload_blog).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_gallery).performClick();
        // The gallery choice asks for storage permission with request code 103, and the test
        // answers that request itself by calling onRequestPermissionsResult with a grant.
        assertEquals(103, shadowOf(post).getLastRequestedPermission().requestCode);
        post.onRequestPermissionsResult(103, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        // With the permission granted the form opens the image helper for a result; the gallery
        // path uses request code 115 and the camera path further down uses 112.
        IntentForResult toTake = forResult(post, TakeImageUtil.class);
        assertEquals(115, toTake.requestCode);
        TakeImageUtil take = build(TakeImageUtil.class, toTake.intent);
        // The helper may start other activities first, so the matcher skips queued intents until
        // it finds the ACTION_PICK one.
        IntentForResult pick = forResultWhere(take, i -> Intent.ACTION_PICK.equals(i.getAction()));
        // Writes a real 400x300 PNG into the cache folder to stand as the image the gallery
        // returns.
        File photo = photo(new File(app().getCacheDir(), "gallery.png"), 400, 300, Bitmap.CompressFormat.PNG);
        // Plays the gallery app's answer, a file Uri, back into the helper, which passes the
        // file's path on in its own result.
        shadowOf(take).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(photo.getPath(), shadowOf(take).getResultIntent().getStringExtra("filePath"));
        deliver(post, toTake, take);

        // cropped: Save does nothing until the box is ticked; the window starts 10% in
        IntentForResult toCrop = forResult(post, CropActivity.class);
        // After the helper's result the form opens the crop screen with request code 2, handing it
        // the picked image.
        assertEquals(2, toCrop.requestCode);
        CropActivity crop = build(CropActivity.class, toCrop.intent);
        CropImageView cropView = crop.findViewById(R.id.cropimageview);
        await(() -> cropView.getDrawable() != null);
        // Save with the box unticked is a no-op: after idling the screen has not finished.
        crop.findViewById(R.id.btnSave).performClick();
        idle();
        assertFalse(crop.isFinishing());
        ((CheckBox) crop.findViewById(R.id.crop_checkbox)).setChecked(true);
        crop.findViewById(R.id.btnSave).performClick();
        await(crop::isFinishing);
        Intent cropped = shadowOf(crop).getResultIntent();
        // The crop window begins 10% inside each edge, so 400 wide loses 40 on each side to leave
        // 320, and 300 high loses 30 on each side to leave 240.
        assertEquals(320, cropped.getIntExtra("width", 0));
        assertEquals(240, cropped.getIntExtra("height", 0));
        // The cropped image comes back as a file Uri under the "value" extra; its path is kept to
        // check later that posting removes the file.
        File croppedFile = new File(((Uri) cropped.getParcelableExtra("value")).getPath());
        assertTrue(croppedFile.exists());
        deliver(post, toCrop, crop);
        assertEquals(View.GONE, post.findViewById(R.id.tvPostText).getVisibility());

        post.findViewById(R.id.btnAddpost).performClick();
        await(post::isFinishing);
        // Posting deletes the temporary cropped file once it has been sent.
        assertFalse(croppedFile.exists());
        deliver(feed, toPost, post);
        // The feed reloads after the result; a "My Post" header at the top means the new entry is
        // now listed as this user's own.
        await(() -> "My Post".equals(feed.getListEntries().get(0)));
        ResponseViewEntries.CompetitionParticipant mine = (ResponseViewEntries.CompetitionParticipant) feed.getListEntries().get(1);
        assertEquals("Neon after rain #citylights", mine.getCaption());
        assertEquals(MARINE_DRIVE, mine.getLocation());
        assertEquals("18.9432", mine.getLatitude());
        // Width and height are stored with the post; their ratio must stay 240 / 320 = 0.75, the
        // crop's shape, whatever scale the server keeps.
        assertEquals(1.0 * 240 / 320, mine.getHeight() / mine.getWidth(), 0.0001);
        // Downloads the stored image from the server and decodes it to confirm the upload kept the
        // cropped size of 320x240.
        try (InputStream in = new URL(SERVER + mine.getImage()).openStream()) {
            Bitmap served = BitmapFactory.decodeStream(in);
            assertEquals(320, served.getWidth());
            assertEquals(240, served.getHeight());
        }

        // edit the caption from the own post's pencil
        RecyclerView rv = feed.findViewById(R.id.rvEntries);
        // Rows exist only once the adapter holds as many items as the list model, so the row
        // lookups below wait for that first.
        await(() -> rv.getAdapter().getItemCount() == feed.getListEntries().size());
        row(rv, 1).findViewById(R.id.ivedit).performClick();
        IntentForResult toEdit = forResult(feed, ActivityPostCompetition.class);
        assertEquals(4, toEdit.requestCode);
        ActivityPostCompetition edit = build(ActivityPostCompetition.class, toEdit.intent);
        assertEquals("Neon after rain #citylights", text(edit, R.id.edcaption));
        assertEquals(MARINE_DRIVE, text(edit, R.id.tvLocation));
        ((EditText) edit.findViewById(R.id.edcaption)).setText("Neon after the storm");
        edit.findViewById(R.id.btnAddpost).performClick();
        await(edit::isFinishing);
        deliver(feed, toEdit, edit);
        await(() -> "Neon after the storm".equals(((ResponseViewEntries.CompetitionParticipant) feed.getListEntries().get(1)).getCaption()));
        ResponseViewEntries.CompetitionParticipant edited = (ResponseViewEntries.CompetitionParticipant) feed.getListEntries().get(1);
        assertEquals(1.0 * 240 / 320, edited.getHeight() / edited.getWidth(), 0.0001); // no new picture: the size stays

        // delete it: the rows go and Participate comes back
        await(() -> rv.getAdapter().getItemCount() == feed.getListEntries().size());
        // The same pencil opens the edit form again; the delete button lives on that form, not on
        // the feed row.
        row(rv, 1).findViewById(R.id.ivedit).performClick();
        IntentForResult toDelete = forResult(feed, ActivityPostCompetition.class);
        ActivityPostCompetition del = build(ActivityPostCompetition.class, toDelete.intent);
        assertEquals(View.VISIBLE, del.findViewById(R.id.btnDelete).getVisibility());
        del.findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        await(del::isFinishing);
        // The form reports a deletion through an "isDel" flag in its result, which the feed reads
        // to drop the rows.
        assertTrue(shadowOf(del).getResultIntent().getBooleanExtra("isDel", false));
        deliver(feed, toDelete, del);
        assertEquals("Other Posts", feed.getListEntries().get(0));
        assertEquals(View.VISIBLE, feed.findViewById(R.id.tvparticipate).getVisibility());
        // Asks the server directly whether the user still takes part; 0 confirms the deletion
        // reached the server, not just the feed.
        JsonObject after = api("compitition_particpants", token(), "competition_id=cmp_city&limit=10&page=1");
        assertEquals(0, after.get("is_participate").getAsInt());
    }

    @Test
    public void postEntryNeedsCaptionPlaceAndPhoto() {
        // The form is built straight from an intent with the extras the details screen sends,
        // without going through details.
        signIn("asha@example.com", "asha@123");
        ActivityPostCompetition post = build(ActivityPostCompetition.class,
                new Intent(app(), ActivityPostCompetition.class).putExtra("value", "competition").putExtra("comp_id", "cmp_city"));
        View add = post.findViewById(R.id.btnAddpost);
        add.performClick();
        assertEquals("Please enter caption", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.edcaption)).setText("   ");
        // Clears the recorded toast so the next assertion reads the toast from this click, not the
        // identical one from the empty-caption click.
        ShadowToast.reset();
        add.performClick();
        assertEquals("Please enter caption", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.edcaption)).setText("Skyline");
        add.performClick();
        assertEquals("Please select location", ShadowToast.getTextOfLatestToast());
        post.findViewById(R.id.rlLocations).performClick();
        IntentForResult toPlace = forResult(post, ActivityLocation.class);
        // Returns only an address under "value", with no coordinates, which is enough to get past
        // the location check.
        shadowOf(post).receiveResult(toPlace.intent, Activity.RESULT_OK, new Intent().putExtra("value", MARINE_DRIVE));
        add.performClick();
        // With caption and place set the image is the last required field, so the form stops here
        // and never starts posting.
        assertEquals("Please select an image to post.", ShadowToast.getTextOfLatestToast());
        idle();
        // Even after idling, the form has not finished, so none of the failed checks sent the
        // post.
        assertFalse(post.isFinishing());
    }

    @Test
    public void cameraPhotoIsScaledSavedAndSentToCrop() throws Exception {
        signIn("asha@example.com", "asha@123");
        // Both camera and storage are granted so the helper never stops to ask.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // no gallery app: the helper says so
        TakeImageUtil none = build(TakeImageUtil.class, new Intent(app(), TakeImageUtil.class).putExtra("from", "gallery"));
        assertEquals("No Apps found!", ShadowToast.getTextOfLatestToast());
        // With no gallery app installed, none of the intents the helper queued is a pick intent;
        // the loop drains the whole queue to check each one.
        for (Intent i; (i = shadowOf(none).getNextStartedActivity()) != null; ) assertFalse(Intent.ACTION_PICK.equals(i.getAction()));

        // Registers a camera handler; the type is null so the filter carries no data type,
        // matching the capture intent, which has none.
        installApp(MediaStore.ACTION_IMAGE_CAPTURE, null);
        ActivityPostCompetition post = build(ActivityPostCompetition.class,
                new Intent(app(), ActivityPostCompetition.class).putExtra("value", "competition").putExtra("comp_id", "cmp_city"));
        post.findViewById(R.id.upload_blog).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_camera).performClick();
        IntentForResult toTake = forResult(post, TakeImageUtil.class);
        // The camera choice opens the helper with request code 112, unlike the gallery's 115.
        assertEquals(112, toTake.requestCode);
        TakeImageUtil take = build(TakeImageUtil.class, toTake.intent);
        IntentForResult capture = forResultWhere(take, i -> MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()));
        // The capture intent names the file the camera must write through a content Uri from the
        // app's own provider authority.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.app.futureforward.provider", output.getAuthority());
        // the camera app writes a 4000x3000 photo where it was told
        photo(new File(take.getPath()), 4000, 3000, Bitmap.CompressFormat.JPEG);
        // The camera answers with no data intent; the helper then reads the file it asked the
        // camera to write.
        shadowOf(take).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(take).getResultCode());
        String saved = shadowOf(take).getResultIntent().getStringExtra("filePath");
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved, size);
        // Decoding only the bounds shows the helper saved the 4000x3000 photo at half size,
        // 2000x1500.
        assertEquals(2000, size.outWidth);
        assertEquals(1500, size.outHeight);
        deliver(post, toTake, take);
        IntentForResult toCrop = forResult(post, CropActivity.class);
        // The crop screen receives the helper's saved path unchanged as "currentImg".
        assertEquals(saved, toCrop.intent.getStringExtra("currentImg"));

        // the camera cancelled: no result for the host
        TakeImageUtil cancelled = build(TakeImageUtil.class, new Intent(app(), TakeImageUtil.class).putExtra("from", "camera"));
        // A fresh helper started in camera mode; cancelling the capture makes it finish and pass
        // the cancel on as its own result.
        IntentForResult again = forResultWhere(cancelled, i -> MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()));
        shadowOf(cancelled).receiveResult(again.intent, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }

    @Test
    public void cropWithoutALoadedImageFails() {
        // Both extras point at a file that does not exist, so the crop view never gets an image to
        // cut from.
        CropActivity crop = build(CropActivity.class, new Intent(app(), CropActivity.class)
                .putExtra("uri", Uri.fromFile(new File(app().getCacheDir(), "missing.jpg")))
                .putExtra("currentImg", new File(app().getCacheDir(), "missing.jpg").getPath()));
        ((CheckBox) crop.findViewById(R.id.crop_checkbox)).setChecked(true);
        crop.findViewById(R.id.btnSave).performClick();
        // The failure shows up as a toast once cropping gives up; the screen stays open, so the
        // poster gets no result.
        await(() -> "Failed to get the cropped image.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(crop.isFinishing());
    }

    // ------------------------------------------------------------------ feed, likes, share, likers

    @Test
    public void feedPinsMyPostAndLikesCountComesFromTheServer() throws IOException {
        // This user's seed data includes an entry in this competition, which makes the feed show a
        // My Post section.
        signIn("asha@example.com", "asha@123");
        ActivityViewEntries feed = entries("cmp_monsoon", "Monsoon Moments");
        // The feed's list mixes header strings with participant objects; positions 0 to 2 are the
        // first header, the user's post and the second header.
        List<Object> rows = feed.getListEntries();
        assertEquals("My Post", rows.get(0));
        assertEquals("pst_1", ((ResponseViewEntries.CompetitionParticipant) rows.get(1)).get_id());
        assertEquals("Other Posts", rows.get(2));
        assertEquals(View.GONE, feed.findViewById(R.id.tvparticipate).getVisibility());
        RecyclerView rv = feed.findViewById(R.id.rvEntries);
        // The adapter can lag behind the list model, so rows are read only once their counts
        // match.
        await(() -> rv.getAdapter().getItemCount() == rows.size());
        assertEquals("My Post", text(row(rv, 0), R.id.text));
        View mine = row(rv, 1);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ivedit).getVisibility());
        assertEquals("Asha Rao", text(mine, R.id.tv_name));
        assertEquals("Rain on the old bridge #monsoon", text(mine, R.id.tvPostTags));
        TextView tags = mine.findViewById(R.id.tvPostTags);
        // The caption's single hashtag is a clickable span; clicking it toasts the tag without its
        // leading '#'.
        ClickableSpan[] tag = ((Spanned) tags.getText()).getSpans(0, tags.length(), ClickableSpan.class);
        assertEquals(1, tag.length);
        tag[0].onClick(tags);
        assertEquals("monsoon", ShadowToast.getTextOfLatestToast());
        // A post three days old reads as the number followed by the app's "days ago" string.
        assertEquals("3 " + app().getString(R.string.tvdaysago), text(mine, R.id.tvDate));

        // indexOf finds another user's post by id, wherever the server put it among the rows.
        int other = indexOf(rows, "pst_2");
        int before = Integer.parseInt(text(row(rv, other), R.id.ivlikecount));
        row(rv, other).findViewById(R.id.ivLike).performClick();
        // The count comes from the server's answer, so the test waits until the row shows one more
        // than before the tap.
        await(() -> text(row(rv, other), R.id.ivlikecount).equals(String.valueOf(before + 1)));
        // the post's owner hears of it
        String vikram = api("signin", null, "email=vikram%40example.com&password=vikram%40123&device_token=t&device_type=1")
                .getAsJsonObject("userdetails").get("access_token").getAsString();
        // The post's owner signs in directly against the API with a second seed account to read
        // that account's notifications.
        boolean told = false;
        for (JsonElement n : api("get_all_notification", vikram, null).getAsJsonArray("notificationlist")) {
            JsonObject o = n.getAsJsonObject();
            // Folds every notification with OR, so one that matches the type, this post's id and
            // the liking user is enough.
            told |= o.get("notification_type").getAsInt() == 4 && o.get("competition_post_id").getAsString().equals("pst_2")
                    && o.get("from_user").getAsString().equals("usr_asha");
        }
        assertTrue(told);
        // A second tap on the same post takes the like back, returning the count to its first
        // value.
        row(rv, other).findViewById(R.id.ivLike).performClick();
        await(() -> text(row(rv, other), R.id.ivlikecount).equals(String.valueOf(before)));
    }

    @Test
    public void shareBuildsTheSendIntentWithTheSavedImage() {
        // Sharing uses this user's seed post in the monsoon competition, located by id.
        signIn("asha@example.com", "asha@123");
        ActivityViewEntries feed = entries("cmp_monsoon", "Monsoon Moments");
        RecyclerView rv = feed.findViewById(R.id.rvEntries);
        await(() -> rv.getAdapter().getItemCount() == feed.getListEntries().size());
        row(rv, indexOf(feed.getListEntries(), "pst_2")).findViewById(R.id.iVshare).performClick();
        // Sharing launches a chooser wrapping the send intent; other started intents are skipped
        // until it is found.
        Intent chooser = startedWhere(feed, i -> Intent.ACTION_CHOOSER.equals(i.getAction()));
        assertEquals("Share Using..", String.valueOf(chooser.getCharSequenceExtra(Intent.EXTRA_TITLE)));
        // The real send intent rides inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("Puddles #streets", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.app.futureforward.provider", image.getAuthority());
        // the provider's "external_app_files" root is the app's external files folder, where the image was saved
        assertEquals("external_app_files", image.getPathSegments().get(0));
        // Strips the root segment from the Uri path to get the file's path relative to the
        // external files folder, then rebuilds the file to decode it.
        File saved = new File(app().getExternalFilesDir(null), image.getPath().substring("/external_app_files/".length()));
        assertTrue(saved.getName().startsWith("share_image_"));
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
    }

    @Test
    public void whoLikedListsTheLikers() {
        // The likers list is opened from the first entry in the My Post section.
        signIn("asha@example.com", "asha@123");
        ActivityViewEntries feed = entries("cmp_monsoon", "Monsoon Moments");
        RecyclerView rv = feed.findViewById(R.id.rvEntries);
        await(() -> rv.getAdapter().getItemCount() == feed.getListEntries().size());
        // Tapping the like count, not the heart, opens the list of users who liked the post.
        row(rv, 1).findViewById(R.id.ivlikecount).performClick();
        Intent toLikes = started(feed, ActivityUserLikes.class);
        assertEquals("pst_1", toLikes.getStringExtra("postId"));
        ActivityUserLikes likes = build(ActivityUserLikes.class, toLikes);
        RecyclerView likers = likes.findViewById(R.id.rvUserLikes);
        await(() -> likers.getAdapter() != null);
        assertTrue(texts(likers, R.id.tvUsername).contains("Vikram Sen"));
        // nobody liked it: the empty text
        ActivityUserLikes none = build(ActivityUserLikes.class,
                new Intent(app(), ActivityUserLikes.class).putExtra("postId", "pst_3").putExtra("comp_id", "cmp_winter"));
        // A post with no likes shows the empty text; the test waits for it because the answer
        // arrives off the main thread.
        await(() -> none.findViewById(R.id.tvNousers).getVisibility() == View.VISIBLE);
    }

    // ------------------------------------------------------------------ comments and replies

    @Test
    public void commentOnAnEntryAndLikeTheComment() {
        // The comments screen is opened from this user's own entry, row 1 under the My Post
        // header.
        signIn("asha@example.com", "asha@123");
        ActivityViewEntries feed = entries("cmp_monsoon", "Monsoon Moments");
        RecyclerView rv = feed.findViewById(R.id.rvEntries);
        await(() -> rv.getAdapter().getItemCount() == feed.getListEntries().size());
        row(rv, 1).findViewById(R.id.rlComment).performClick();
        IntentForResult toComments = forResult(feed, ActivityComments.class);
        // The feed expects comments back under request code 1005 so it can update that post's
        // comment count.
        assertEquals(1005, toComments.requestCode);
        ActivityComments comments = build(ActivityComments.class, toComments.intent);
        RecyclerView list = comments.findViewById(R.id.rvCommentList);
        await(() -> list.getAdapter() != null);
        assertTrue(texts(list, R.id.tvPost).contains("Lovely light!"));

        // Send with an empty box only shows the toast; nothing is posted.
        comments.findViewById(R.id.tvSend).performClick();
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        // nanoTime makes the comment unique, so it can be found by text even if earlier runs left
        // comments on the server.
        String mine = "Great colours " + System.nanoTime();
        ((EditText) comments.findViewById(R.id.edmsg)).setText(mine);
        comments.findViewById(R.id.tvSend).performClick();
        await(() -> texts(list, R.id.tvPost).contains(mine));
        // The new comment's position is looked up afresh each time because the list can reorder or
        // rebind after every reload.
        assertEquals("0 Likes", text(row(list, texts(list, R.id.tvPost).indexOf(mine)), R.id.tvLkes));
        row(list, texts(list, R.id.tvPost).indexOf(mine)).findViewById(R.id.ivLikemain).performClick();
        await(() -> "1 Likes".equals(text(row(list, texts(list, R.id.tvPost).indexOf(mine)), R.id.tvLkes)));

        // back to the feed with the new count
        comments.onBackPressed();
        // Going back sets the result intent carrying the comment total, read here before it is
        // delivered to the feed.
        Intent back = shadowOf(comments).getResultIntent();
        assertEquals(list.getAdapter().getItemCount(), back.getIntExtra("comments", -1));
        deliver(feed, toComments, comments);
        // The feed row shows the count it got back, and the test waits for it to redraw.
        await(() -> text(row(rv, 1), R.id.countComment).equals(String.valueOf(back.getIntExtra("comments", -1))));

        // opened from a notification for a post that is gone
        ActivityComments gone = build(ActivityComments.class,
                new Intent(app(), ActivityComments.class).putExtra("postId", "pst_gone").putExtra("value", "noti"));
        // For a post id that does not exist, the screen opened from a notification closes itself
        // after telling the user.
        await(gone::isFinishing);
        assertEquals("Post not exist.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replyTagsTheCommentAuthorAndLikesCount() {
        // Opens comments directly with the extras the home screen passes, skipping the feed.
        signIn("asha@example.com", "asha@123");
        ActivityComments comments = build(ActivityComments.class, new Intent(app(), ActivityComments.class)
                .putExtra("postId", "pst_1").putExtra("comp_id", "cmp_monsoon").putExtra("value", "home")
                .putExtra("compName", "Monsoon Moments"));
        RecyclerView list = comments.findViewById(R.id.rvCommentList);
        await(() -> list.getAdapter() != null);
        // Reply is tapped on the seed comment found by text; opening the reply screen also
        // finishes comments.
        row(list, texts(list, R.id.tvPost).indexOf("Lovely light!")).findViewById(R.id.tvRelpy).performClick();
        Intent toReply = started(comments, ReplyActivity.class);
        // Comments finishes as reply opens, so reply stands in its place in the back stack.
        assertTrue(comments.isFinishing());
        ReplyActivity reply = build(ReplyActivity.class, toReply);
        RecyclerView replies = reply.findViewById(R.id.rvReplyComment);
        await(() -> replies.getAdapter() != null);
        View thanks = row(replies, texts(replies, R.id.tvPost).indexOf("Thank you"));
        // Each reply is tagged with the name of the comment's author, shown with a leading '#'.
        assertEquals("#Vikram Sen", text(thanks, R.id.tvtaguser));

        // Send with nothing typed toasts and posts nothing, just as on the comments screen.
        reply.findViewById(R.id.iv_send).performClick();
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        reply.findViewById(R.id.tvMainReply).performClick();
        EditText msg = reply.findViewById(R.id.edmsg);
        // The main Reply fills the box with the author's tag and a trailing space, so typed text
        // follows the tag.
        assertEquals("#Vikram Sen ", msg.getText().toString());
        String mine = "Thanks again " + System.nanoTime();
        msg.append(mine);
        reply.findViewById(R.id.iv_send).performClick();
        await(() -> texts(replies, R.id.tvPost).contains(mine));
        // After a send the box is emptied, and the new reply shows the same author tag.
        assertEquals("", msg.getText().toString());
        assertEquals("#Vikram Sen", text(row(replies, texts(replies, R.id.tvPost).indexOf(mine)), R.id.tvtaguser));

        // Asha likes the comment (seed): a tap takes the like back, a second gives it again
        int likes = Integer.parseInt(toReply.getStringExtra("liketotal"));
        // The reply screen is handed the comment's like total and a like flag as extras, and its
        // like button starts from them.
        assertFalse(toReply.getBooleanExtra("wishlist", true));
        reply.findViewById(R.id.ivLikemain).performClick();
        // The first tap removes this user's existing like, lowering the total by one, and the
        // second puts it back.
        await(() -> ((likes - 1) + " Likes").equals(text(reply, R.id.tvLkes)));
        reply.findViewById(R.id.ivLikemain).performClick();
        await(() -> (likes + " Likes").equals(text(reply, R.id.tvLkes)));
        // like the new reply
        row(replies, texts(replies, R.id.tvPost).indexOf(mine)).findViewById(R.id.ivLikechild).performClick();
        await(() -> "1 Likes".equals(text(row(replies, texts(replies, R.id.tvPost).indexOf(mine)), R.id.tvLikes)));

        // replying to one's own comment tags nobody
        ReplyActivity own = build(ReplyActivity.class, new Intent(toReply).putExtra("id", "usr_asha"));
        // When the "id" extra matches the signed-in user, as here, the reply screen adds no tag,
        // so the box stays empty.
        own.findViewById(R.id.tvMainReply).performClick();
        assertEquals("", text(own, R.id.edmsg));
    }

    // ------------------------------------------------------------------ helpers

    private static Application app() {
        // The application Robolectric builds for each test; the shadow grants, package manager and
        // cache folders all hang off it.
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in through the login screen; returns the intent of the home screen it opens. */
    private static Intent signIn(String email, String password) {
        // setup runs the login screen through create, start and resume, so its views can be
        // clicked straight away.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edEmail)).setText(email);
        ((EditText) login.findViewById(R.id.edPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        // Waits for login to queue the home screen, which also means the sign-in answer arrived
        // and the session was stored.
        return started(login, ActivityNewHome.class);
    }

    private static String token() {
        // Reads the access token from the locally stored user, so signIn must have run first or
        // there is no user to read.
        return new UserViewModel(app()).getUserData().getAccess_token();
    }

    private static ActivityCompetitionDetails details(String id, String name) {
        // Builds details with the two extras it reads and waits until the loaded name shows, so
        // callers get a populated screen.
        ActivityCompetitionDetails d = build(ActivityCompetitionDetails.class, new Intent(app(), ActivityCompetitionDetails.class)
                .putExtra("competition_id", id).putExtra("compName", name));
        // Waits on the loaded name, since the details answer arrives off the main thread.
        await(() -> name.equals(text(d, R.id.tvCompetitionName)));
        return d;
    }

    private static ActivityViewEntries entries(String id, String name) {
        // Builds the feed and waits until its list holds at least one row, meaning the first page
        // arrived.
        ActivityViewEntries feed = build(ActivityViewEntries.class,
                new Intent(app(), ActivityViewEntries.class).putExtra("comp_id", id).putExtra("compName", name));
        // Only proves the first page arrived; callers that need row views still wait for the
        // adapter count to catch up.
        await(() -> !feed.getListEntries().isEmpty());
        return feed;
    }

    private static <T extends Activity> T build(Class<T> cls, Intent intent) {
        // setup runs the activity through create, start and resume with the given intent, so its
        // views are ready for clicks.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent started(Activity from, Class<?> cls) {
        // Matches intents by the class name of their explicit component; implicit intents, with no
        // component, never match.
        return startedWhere(from, i -> i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName()));
    }

    private static Intent startedWhere(Activity from, Predicate<Intent> wanted) {
        // A one-slot array lets the lambda hand the match out, since locals it captures must be
        // effectively final.
        Intent[] next = new Intent[1];
        await(() -> {
            Intent i;
            // Drains the queue of started intents, and any that do not match are discarded for
            // good, so callers must ask for each launch in the order it happens. The first match
            // ends the round, leaving later intents queued.
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (wanted.test(i)) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Holds the match once await returns; if none comes, await throws after its timeout, so
        // this is never reached with null.
        return next[0];
    }

    private static IntentForResult forResult(Activity from, Class<?> cls) {
        return forResultWhere(from, i -> i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName()));
    }

    private static IntentForResult forResultWhere(Activity from, Predicate<Intent> wanted) {
        // Works like startedWhere, but over the queue of activities started for a result, keeping
        // the request code with each intent.
        IntentForResult[] next = new IntentForResult[1];
        await(() -> {
            IntentForResult r;
            // Non-matching requests are dropped from the queue while scanning, just as in
            // startedWhere.
            while ((r = shadowOf(from).getNextStartedActivityForResult()) != null) {
                if (wanted.test(r.intent)) {
                    next[0] = r;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    /** Hands the finished activity's result back to the activity that started it. */
    private static void deliver(Activity host, IntentForResult request, Activity done) {
        // Uses the code and intent the finished activity set, then idles so the host's
        // onActivityResult work runs before the caller goes on.
        shadowOf(host).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    /** Registers another app's activity that answers the action (a camera, a gallery). */
    private static void installApp(String action, String type) throws Exception {
        // The handler's class name is built from the action's hash, so repeat calls for the same
        // action reuse one component and addActivityIfNotPresent registers it once.
        ComponentName c = new ComponentName("com.example.media", "com.example.media.Handler" + Math.abs(action.hashCode()));
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        pm.addActivityIfNotPresent(c);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // With a null type the filter matches intents that carry no data type, as a camera capture
        // intent does.
        if (type != null) filter.addDataType(type);
        pm.addIntentFilterForActivity(c, filter);
    }

    private static File photo(File file, int width, int height, Bitmap.CompressFormat format) throws IOException {
        // Creates the parent folders first, since a camera target path may sit in a folder that
        // does not exist yet.
        file.getParentFile().mkdirs();
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Fills the bitmap with one solid colour so the file is a valid image of the exact size
        // asked for.
        bmp.eraseColor(Color.rgb(40, 90, 160));
        try (OutputStream out = new FileOutputStream(file)) {
            bmp.compress(format, 90, out);
        }
        return file;
    }

    private static int indexOf(List<Object> rows, String postId) {
        // Header rows are plain strings, so only participant objects are compared by id.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof ResponseViewEntries.CompetitionParticipant
                    && ((ResponseViewEntries.CompetitionParticipant) rows.get(i)).get_id().equals(postId)) return i;
        }
        // Fails the test with the whole row list when the id is absent, instead of returning -1
        // for later lookups to trip on.
        throw new AssertionError(postId + " not in " + rows);
    }

    /** The row at pos, laid out on a tall list so every row has its view. */
    private static View row(RecyclerView rv, int pos) {
        // RecyclerView creates views only for rows that fit, so a 60000-pixel-high exact layout
        // gives every row of a short list a view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 60000);
        // findViewHolderForAdapterPosition returns null for a row with no laid-out view, which the
        // assertion turns into a clear failure.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("no row " + pos, h);
        return h.itemView;
    }

    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // Lays the list out again for every row; the result holds one text per adapter item, in
        // adapter order.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(text(row(rv, i), id));
        return out;
    }

    private static String text(View root, int id) {
        // Fails with ClassCastException if the id is not a TextView; EditText is a TextView, so
        // input boxes can be read this way too.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Same as the View form, reading from the activity's own views.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Moves the paused main looper's clock forward by 300 ms and runs whatever falls due, so
        // posted and delayed work up to then runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Runs the main looper, its clock moving on, until the condition holds (network answers arrive on io threads). */
    private static void await(BooleanSupplier condition) {
        // Twenty seconds of wall-clock time, not looper time, since the answers come from real
        // threads.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Each round runs 100 ms of the main looper's clock first, so work queued by finished
            // network calls runs before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // Sleeps briefly so background threads get real time to finish before the next
                // round.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static JsonObject api(String path, String token, String form) throws IOException {
        // SERVER comes from the base test class; every call goes under its /api/user/ path.
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER + "/api/user/" + path).openConnection();
        if (token != null) c.setRequestProperty("accesstoken", token);
        if (form != null) {
            // setDoOutput makes HttpURLConnection send a POST with the form as its body; with no
            // form the request is a plain GET.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // A non-success status makes getInputStream throw IOException, so the test fails instead
        // of reading an error body.
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }
}
