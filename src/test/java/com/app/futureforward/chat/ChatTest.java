/*
 * Robolectric tests that drive the chat screens from start to finish against a Firebase Realtime
 * Database and the file server at SERVER. Each test starts from an emptied database and signs in
 * through the login screen. It then opens ActivityChat either directly or through the screen that
 * links to it, clicks views and drains the main looper so database callbacks land before it
 * asserts. Results are checked in the UI (adapter counts, view types, visibility, toasts) and in
 * the database, which is read back through a one-shot value listener. Media tests deliver picked
 * files through the shadow activity's result, and a stub content provider under the MediaStore
 * authority resolves gallery Uris to a file path.
 */
package com.app.futureforward.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.AppTest;
import com.app.futureforward.R;
import com.app.futureforward.ui.activity.chat.ActivityChat;
import com.app.futureforward.ui.activity.chat.ZoomPhotoChatActivity;
import com.app.futureforward.ui.activity.competition.entries.ActivityViewEntries;
import com.app.futureforward.ui.activity.home.ActivityNewHome;
import com.app.futureforward.ui.activity.login_signup.LoginActivity;
import com.app.futureforward.ui.activity.product.ActivityProductdetails;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Chat between Asha and Vikram (and customer chat), zoomed chat photo. */
public class ChatTest extends AppTest {
    /**
     * Key of the conversation node under Messages/PrivateMessages for the signed-in user and the
     * other seed user. The block test expects this same string to be stored in both users'
     * blockUsers.
     */
    private static final String CHAT_ID = "usr_asha_usr_vikram";

    @Before
    public void clearDatabase() {
        // Removes the root so messages, recent nodes and blocks from an earlier test cannot change
        // the item counts asserted here. The idle that follows lets the removal be processed
        // before the test begins.
        FirebaseDatabase.getInstance().getReference().removeValue();
        idle();
    }

    @Test
    public void competitionEntryOpensUserChat() {
        login();
        Intent entries = new Intent(RuntimeEnvironment.getApplication(), ActivityViewEntries.class)
                .putExtra("comp_id", "cmp_monsoon").putExtra("compName", "Monsoon Moments");
        ActivityViewEntries screen = Robolectric.buildActivity(ActivityViewEntries.class, entries).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvEntries);
        // The entry list loads asynchronously. More than one item is awaited so that an entry from
        // a user other than the signed-in one is present.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // The RecyclerView has no child rows until it is measured and laid out, so getChildAt
        // would return null without this call.
        layout(list);
        View chatIcon = null;
        // Rows whose chat icon is missing or hidden are skipped. If several rows show one, the
        // last of them is kept.
        for (int i = 0; i < list.getChildCount(); i++) {
            View icon = list.getChildAt(i).findViewById(R.id.ivChat);
            if (icon != null && icon.getVisibility() == View.VISIBLE) chatIcon = icon;
        }
        assertNotNull("another user's entry has a chat icon", chatIcon);
        chatIcon.performClick();
        // The click only records the started intent with the shadow. The chat is then built from
        // that exact intent, so it receives the extras the entry list chose.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityChat.class.getName(), opened.getComponent().getClassName());
        assertEquals("usr_vikram", opened.getStringExtra("others_user_id"));
        assertEquals("Vikram Sen", opened.getStringExtra("username"));

        ActivityChat chat = Robolectric.buildActivity(ActivityChat.class, opened).setup().get();
        idle();
        assertEquals("User Chat", ((TextView) chat.findViewById(R.id.tvTool)).getText().toString());
        // The block button is expected in user chat but gone in customer chat, as asserted for the
        // product path below.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ivBlock).getVisibility());
    }

    @Test
    public void productAskOpensCustomerChat() {
        login();
        Intent details = new Intent(RuntimeEnvironment.getApplication(), ActivityProductdetails.class)
                .putExtra("productId", "prd_m01");
        ActivityProductdetails screen = Robolectric.buildActivity(ActivityProductdetails.class, details).setup().get();
        idle();
        screen.findViewById(R.id.tvAskforbetter).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityChat.class.getName(), opened.getComponent().getClassName());

        ActivityChat chat = Robolectric.buildActivity(ActivityChat.class, opened).setup().get();
        idle();
        assertEquals("Customer Chat", ((TextView) chat.findViewById(R.id.tvTool)).getText().toString());
        assertEquals(View.GONE, chat.findViewById(R.id.ivBlock).getVisibility());
        // A single item after one send shows that customer chat writes the message and lists it.
        send(chat, "Is this in stock?");
        assertEquals(1, ((RecyclerView) chat.findViewById(R.id.rvChat)).getAdapter().getItemCount());
    }

    @Test
    public void textMessagesListInOrderWithSenderSideAndRecentNodes() {
        login();
        ActivityChat chat = openUserChat();
        send(chat, "Hello Vikram");
        send(chat, "  Nice puddles  ");
        // The test expects whitespace-only text to be dropped and surrounding spaces to be
        // trimmed, so three sends give two items.
        send(chat, "   ");
        RecyclerView list = chat.findViewById(R.id.rvChat);
        assertEquals(2, list.getAdapter().getItemCount());
        layout(list);
        assertEquals("Hello Vikram", message(list, 0).getText().toString());
        assertEquals("Nice puddles", message(list, 1).getText().toString());
        // View type 1 marks the signed-in user's own messages. Messages from the other user get
        // -1, as checked for the reply below.
        assertEquals(1, list.getAdapter().getItemViewType(0));

        // Vikram answers: his message lands on the other side.
        FirebaseDatabase.getInstance().getReference().child("Messages/PrivateMessages/" + CHAT_ID + "/zzzz")
                .setValue(Map.of("message", "Thanks!", "mediaType", "text", "senderid", "usr_vikram",
                        "receiverid", "usr_asha", "timestamp", String.valueOf(System.currentTimeMillis())));
        idle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(-1, list.getAdapter().getItemViewType(2));

        // Recent nodes are kept for both directions, under user_<owner>/user_<peer>, and each
        // holds the peer's id. lastmessage stays "Nice puddles" because the reply was written
        // directly, not through the app's send path.
        Map<String, Object> forVikram = read("RecentMessage/user_usr_vikram/user_usr_asha");
        assertEquals("Nice puddles", forVikram.get("lastmessage"));
        assertEquals("usr_asha", forVikram.get("id"));
        Map<String, Object> forAsha = read("RecentMessage/user_usr_asha/user_usr_vikram");
        assertEquals("Nice puddles", forAsha.get("lastmessage"));
        assertEquals("usr_vikram", forAsha.get("id"));
    }

    @Test
    public void galleryPhotoIsUploadedAndShown() throws Exception {
        login();
        ActivityChat chat = openUserChat();
        File photo = new File(chat.getCacheDir(), "gallery.png");
        // A small solid-colour PNG written to the cache directory, standing as the gallery image
        // on disk.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        Gallery.path = photo.getPath();

        // 103 is the request code that the gallery row's permission request is expected to use.
        // pickFromDialog replays the grant with it.
        pickFromDialog(chat, R.id.rl_gallery, 103);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        // The message text is the uploaded file's server path. fetch reads it back from SERVER to
        // show that the upload actually reached the server.
        String path = waitForMessage("image");
        RecyclerView list = chat.findViewById(R.id.rvChat);
        layout(list);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.cv_image).getVisibility());
        assertTrue(fetch(path).length > 0);
    }

    @Test
    public void audioFileIsUploadedAndShown() throws Exception {
        login();
        ActivityChat chat = openUserChat();
        File song = new File(chat.getCacheDir(), "song.mp3");
        // The fixed seed makes the 10000 bytes repeatable, and the exact length is compared after
        // the round trip through the server.
        byte[] bytes = new byte[10000];
        new Random(1).nextBytes(bytes);
        try (FileOutputStream out = new FileOutputStream(song)) {
            out.write(bytes);
        }

        pickFromDialog(chat, R.id.rl_audio, 104);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals("audio/*", pick.getType());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));

        String path = waitForMessage("audio");
        RecyclerView list = chat.findViewById(R.id.rvChat);
        layout(list);
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.cv_audio).getVisibility());
        assertEquals("song.mp3", ((TextView) row.findViewById(R.id.tv_fileName)).getText().toString());
        assertEquals(10000, fetch(path).length);
        // Besides uploading, the app is expected to copy the picked audio into external storage
        // under ViewedApp/Media/Audio, keeping the original file name.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ViewedApp/Media/Audio/song.mp3").exists());

        // A picked file that is not there is not sent.
        pickFromDialog(chat, R.id.rl_audio, 104);
        pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(chat.getCacheDir(), "gone.mp3"))));
        // A Uri to a file that does not exist must produce the toast and leave the list at its
        // single earlier item.
        idle();
        assertEquals("File not found", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void tooLargePhotoIsNotSent() {
        login();
        ActivityChat chat = openUserChat();
        pickFromDialog(chat, R.id.rl_camera, 2002);
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // Random pixels do not compress: 3700 x 3700 x 4 bytes is over 50 MB as PNG.
        Bitmap big = Bitmap.createBitmap(3700, 3700, Bitmap.Config.ARGB_8888);
        // Pixels are set one 3700-int row at a time from a seeded generator. This keeps the buffer
        // small instead of building a 13,690,000-entry array for the whole image.
        Random random = new Random(2);
        int[] row = new int[3700];
        for (int y = 0; y < 3700; y++) {
            for (int x = 0; x < row.length; x++) row[x] = random.nextInt();
            big.setPixels(row, 0, 3700, 0, y, 3700, 1);
        }
        // The camera result carries the bitmap in the "data" extra, the thumbnail form of an
        // ACTION_IMAGE_CAPTURE result.
        Intent data = new Intent().putExtra("data", big);
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, data);
        idle();
        assertEquals(chat.getString(R.string.tvFilesizemore), ShadowToast.getTextOfLatestToast());
        // A null read means no conversation node was created, so nothing was sent.
        assertEquals(null, read("Messages/PrivateMessages/" + CHAT_ID));
    }

    @Test
    public void photoTapOpensZoomedPhoto() {
        login();
        ActivityChat chat = openUserChat();
        // The path begins with a slash, and the zoom screen is expected to receive SERVER + "/" +
        // path. For "/images/posts/pst_2.png" this gives SERVER + "//images/posts/pst_2.png".
        FirebaseDatabase.getInstance().getReference().child("Messages/PrivateMessages/" + CHAT_ID + "/m1")
                .setValue(Map.of("message", "/images/posts/pst_2.png", "mediaType", "image", "senderid", "usr_vikram",
                        "timestamp", String.valueOf(System.currentTimeMillis())));
        idle();
        RecyclerView list = chat.findViewById(R.id.rvChat);
        layout(list);
        list.getChildAt(0).findViewById(R.id.cv_image).performClick();
        Intent zoom = shadowOf(chat).getNextStartedActivity();
        assertEquals(ZoomPhotoChatActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(SERVER + "//images/posts/pst_2.png", zoom.getStringExtra("imageUrl"));
        ZoomPhotoChatActivity screen = Robolectric.buildActivity(ZoomPhotoChatActivity.class, zoom).setup().get();
        ImageView photo = screen.findViewById(R.id.imgSendOpen);
        // Waits until the image loader sets a bitmap drawable, which shows the zoom URL was
        // fetched and decoded.
        waitUntil(() -> photo.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void blockRemovesConversationAndUnblockReopensIt() {
        login();
        ActivityChat chat = openUserChat();
        send(chat, "Hello Vikram");
        assertNotNull(read("Messages/PrivateMessages/" + CHAT_ID));

        chat.findViewById(R.id.ivBlock).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirms the block dialog. The idle that follows lets the deletion and blockUsers writes
        // reach the database and the list.
        dialog.findViewById(R.id.tvYes).performClick();
        idle();
        assertEquals("Conversation Blocked successfully ", ShadowToast.getTextOfLatestToast());
        // Blocking deletes the whole conversation node, not just hides it, so the adapter drops to
        // zero.
        assertEquals(null, read("Messages/PrivateMessages/" + CHAT_ID));
        assertEquals(0, ((RecyclerView) chat.findViewById(R.id.rvChat)).getAdapter().getItemCount());
        // Blocking stores the chat key in both users' blockUsers. Unblocking sets both to an empty
        // string rather than removing them.
        assertEquals(CHAT_ID, readValue("Users/user_usr_asha/blockUsers"));
        assertEquals(CHAT_ID, readValue("Users/user_usr_vikram/blockUsers"));
        // While blocked, the blocked banner replaces the send bar, and the unblock link is shown.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.rluserblock).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.rlsendchat).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tvUnblock).getVisibility());

        chat.findViewById(R.id.tvUnblock).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to Unblock this user?",
                ((TextView) dialog.findViewById(R.id.txt)).getText().toString());
        dialog.findViewById(R.id.tvYes).performClick();
        idle();
        assertEquals("", readValue("Users/user_usr_asha/blockUsers"));
        assertEquals("", readValue("Users/user_usr_vikram/blockUsers"));
        assertEquals(View.GONE, chat.findViewById(R.id.rluserblock).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.rlsendchat).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ivBlock).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /** Signs in as the seed user through the login screen. */
    private static void login() {
        // setup() runs the login screen through create, start and resume so its views exist before
        // the fields are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edEmail)).setText("asha@example.com");
        ((EditText) login.findViewById(R.id.edPassword)).setText("asha@123");
        login.findViewById(R.id.btnLogin).performClick();
        // An AtomicReference lets the lambda keep the intent it consumed. getNextStartedActivity
        // removes the intent it returns, so polling it again would lose it.
        AtomicReference<Intent> next = new AtomicReference<>();
        waitUntil(() -> {
            next.set(shadowOf(login).getNextStartedActivity());
            return next.get() != null;
        });
        // Reaching the home screen is the only evidence the tests take that sign-in succeeded.
        assertEquals(ActivityNewHome.class.getName(), next.get().getComponent().getClassName());
    }

    /** The chat as another user's competition entry opens it. */
    private static ActivityChat openUserChat() {
        // These are the extras an entry's chat icon sends, including the other user's id, display
        // name and avatar URL, so the chat opens in user-chat mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityChat.class)
                .putExtra("value", "competition").putExtra("others_user_id", "usr_vikram")
                .putExtra("username", "Vikram Sen")
                .putExtra("otherimage", SERVER + "//images/users/usr_vikram.png");
        ActivityChat chat = Robolectric.buildActivity(ActivityChat.class, intent).setup().get();
        idle();
        return chat;
    }

    private static void send(ActivityChat chat, String text) {
        ((EditText) chat.findViewById(R.id.edmsg)).setText(text);
        // Idling after the click lets the database write and the listener update reach the adapter
        // before callers count items.
        chat.findViewById(R.id.ivsend).performClick();
        idle();
    }

    /** Attachment dialog row, then the storage permission answer the row asks for. */
    private static void pickFromDialog(ActivityChat chat, int row, int requestCode) {
        // The attachment button opens the dialog, and its row asks for storage permission.
        // Robolectric gives no answer to that request, so the grant is delivered by calling
        // onRequestPermissionsResult with the request code the row is expected to use.
        chat.findViewById(R.id.ivattachment).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        chat.onRequestPermissionsResult(requestCode, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
    }

    /** Waits for the one message of the chat, checks its type and returns its file path. */
    private static String waitForMessage(String type) {
        // Taking the first child relies on the conversation holding exactly one message, which the
        // database clear before each test provides.
        waitUntil(() -> read("Messages/PrivateMessages/" + CHAT_ID) != null);
        Map<String, Object> messages = read("Messages/PrivateMessages/" + CHAT_ID);
        @SuppressWarnings("unchecked")
        Map<String, Object> m = (Map<String, Object>) messages.values().iterator().next();
        assertEquals(type, m.get("mediaType"));
        assertEquals("usr_asha", m.get("senderid"));
        return (String) m.get("message");
    }

    private static TextView message(RecyclerView list, int position) {
        // position indexes laid-out children, which matches the adapter position only while the
        // list is unscrolled. The 4000-pixel height from layout keeps the few rows on screen.
        return list.getChildAt(position).findViewById(R.id.tv_message);
    }

    private static byte[] fetch(String path) throws IOException {
        // Joins SERVER and the stored path with a single slash and reads the whole response body.
        try (InputStream in = new URL(SERVER + "/" + path).openStream()) {
            return in.readAllBytes();
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> read(String path) {
        // The unchecked cast suits object nodes. A leaf value such as a string would throw
        // ClassCastException here, so leaf reads use readValue.
        return (Map<String, Object>) readValue(path);
    }

    private static Object readValue(String path) {
        AtomicReference<Object> value = new AtomicReference<>();
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // getValue(Object.class) yields a Map for object nodes and a plain value for
                // leaves. A missing node is stored as null.
                value.set(snapshot.exists() ? snapshot.getValue(Object.class) : null);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        // A value listener fires with the node's current data. The idle delivers that callback on
        // the main looper, and the listener is removed afterwards so later changes are ignored. A
        // node not delivered during that one idle reads as null.
        FirebaseDatabase.getInstance().getReference().child(path).addValueEventListener(listener);
        idle();
        FirebaseDatabase.getInstance().getReference().child(path).removeEventListener(listener);
        return value.get();
    }

    private static void layout(RecyclerView list) {
        // Exact 1080 by 4000 specs give the list a fixed size independent of any parent, so every
        // row of these short chats gets a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    private static void idle() {
        // Runs the tasks queued on the main looper at the time of the call, then returns. Work
        // still running on other threads is left for a later idle or waitUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system gallery: answers the image's file path for any content Uri. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance. The test sets the path through
         * the class before each gallery pick, and the value is shared by all instances.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor has the caller's projection as its columns and one row holding only the
            // path. MatrixCursor.addRow throws IllegalArgumentException if the projection does not
            // have exactly one column.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri is reported as PNG, matching the test image whatever Uri is asked about.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are ignored: insert returns null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
