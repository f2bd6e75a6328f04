package com.app.futureforward.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.R;
import com.app.futureforward.model.response.ResponseSinup;
import com.app.futureforward.roomdb.entity.UserEntity;
import com.app.futureforward.roomdb.viewmodel.UserViewModel;
import com.app.futureforward.stubserver.StubServer;
import com.app.futureforward.ui.activity.brands.BrandsActivity;
import com.app.futureforward.ui.activity.interest.InterestActivity;
import com.app.futureforward.ui.activity.otp.OtpActivity;
import com.app.futureforward.webservice.ApiInterface;
import com.app.futureforward.webservice.RetrofitUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Steps the account tests share: typing, clicking, waiting for the server, the pickers and the OTP boxes. */
final class Account {
    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() % 100_000_000L);

    private Account() {}

    /** A number no other user in this run has: used for fresh emails and mobile numbers. */
    static String unique() {
        return String.valueOf(SEQ.incrementAndGet());
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (server answers arrive on io threads). */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; last toast: " + toast());
            idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(int stringId) {
        return RuntimeEnvironment.getApplication().getString(stringId);
    }

    /** Waits for the toast with this text. */
    static void waitForToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    /** Waits for the activity to start another one and checks which. */
    static Intent next(Activity a, Class<?> expected) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("futureforward_preferences", Context.MODE_PRIVATE);
    }

    static UserEntity storedUser() {
        return new UserViewModel(RuntimeEnvironment.getApplication()).getUserData();
    }

    /** Runs the steps with no active network. */
    static void offline(Runnable steps) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo was = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            steps.run();
        } finally {
            shadowOf(cm).setActiveNetworkInfo(was);
        }
    }

    /** Types the code into the four boxes; the screen sends it 500 ms after the last one. */
    static void typeOtp(OtpActivity otp, String code) {
        int[] boxes = {R.id.ed_otp1, R.id.ed_otp2, R.id.ed_otp3, R.id.ed_otp4};
        for (int i = 0; i < 4; i++) type(otp, boxes[i], code.substring(i, i + 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Opens the OTP screen the intent names and types the code the server last issued to its user. */
    static OtpActivity verifyOtp(Intent otpIntent) {
        OtpActivity otp = start(OtpActivity.class, otpIntent);
        String code = StubServer.lastOtp(otpIntent.getStringExtra("user_id"));
        assertNotNull(code);
        typeOtp(otp, code);
        return otp;
    }

    /** Taps the rows at these positions in a picker list (the rows are laid out by the Robolectric layout pass). */
    static void tapRows(Activity a, int listId, int... positions) {
        RecyclerView list = a.findViewById(listId);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int p : positions) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 10000);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(p);
            assertNotNull("row " + p, row);
            row.itemView.findViewById(listId == R.id.rvInterests ? R.id.cardInterest : R.id.cardBrands).performClick();
        }
    }

    /** Runs the brand picker the form starts (first brand primary, second secondary) and hands its result back. */
    static void pickBrands(Activity form) {
        click(form, R.id.tv_choosebrand);
        Intent pick = next(form, BrandsActivity.class);
        BrandsActivity brands = start(BrandsActivity.class, pick);
        tapRows(brands, R.id.rv_primary_brands, 0);
        tapRows(brands, R.id.rv_secondary_brands, 1);
        click(brands, R.id.tvDone);
        shadowOf(form).receiveResult(pick, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
    }

    /** Runs the interest picker the form starts, choosing the rows at these positions, and hands its result back. */
    static void pickInterests(Activity form, int... positions) {
        click(form, R.id.tv_choose_interest);
        Intent pick = next(form, InterestActivity.class);
        InterestActivity interests = start(InterestActivity.class, pick);
        tapRows(interests, R.id.rvInterests, positions);
        click(interests, R.id.tvDone);
        shadowOf(form).receiveResult(pick, shadowOf(interests).getResultCode(), shadowOf(interests).getResultIntent());
    }

    /** Signs a new user up through the app's own API client (not verified yet); returns the reply. */
    static ResponseSinup signUp(String email, String password) {
        ApiInterface api = RetrofitUtil.INSTANCE.createBaseApiService(null);
        return api.doSignUp("Test User", "9" + unique(), email, password, "device-" + unique(), 1,
                new ArrayList<>(Arrays.asList("brd_1", "brd_2")), new ArrayList<>(Arrays.asList("int_1")), "+91")
                .blockingFirst();
    }

    /** Signs a new user up and verifies the OTP, through the app's own API client. */
    static void register(String email, String password) {
        String id = signUp(email, password).getUserdetails().get_id();
        RetrofitUtil.INSTANCE.createBaseApiService(null).OTPVerify(id, StubServer.lastOtp(id)).blockingFirst();
    }
}
