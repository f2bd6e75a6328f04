/*
 * Exercises how the home screen treats guests and signed-in users. home() logs in through the real
 * login screen and opens the home activity it starts, so prefs and the stored user match a real
 * session. tap clicks a view inside a dialog and idles so the dismissal can be seen. Guests
 * tapping the wishlist get a login dialog. The logout row asks a signed-in user to confirm but
 * logs a guest out at once. Every route back to login must clear the task.
 */
package com.app.futureforward.account;

import static com.app.futureforward.account.Account.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.app.futureforward.AppTest;
import com.app.futureforward.R;
import com.app.futureforward.ui.activity.home.ActivityNewHome;
import com.app.futureforward.ui.activity.login_signup.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The guests' "login required" dialog, log out from the drawer. */
public class SessionTest extends AppTest {

    /** Logs in through the login screen (guest button, or the seed user) and opens the home screen it starts. */
    private static ActivityNewHome home(boolean guest) {
        LoginActivity login = start(LoginActivity.class);
        if (!guest) {
            type(login, R.id.edEmail, "asha@example.com");
            type(login, R.id.edPassword, "asha@123");
        }
        click(login, guest ? R.id.btnGuest : R.id.btnLogin);
        return start(ActivityNewHome.class, next(login, ActivityNewHome.class));
    }

    /**
     * idle() runs the queued main-thread work so the dialog's dismissal and any started activity
     * are visible to the assertions that follow.
     */
    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /**
     * Masks the flags down to the two of interest, so other flags may also be set, but CLEAR_TASK
     * and CLEAR_TOP must both be present.
     */
    private static void assertLoginClearingTask(Intent intent) {
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP,
                intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Test
    public void guestDialogCancelsOrOpensLogin() {
        ActivityNewHome home = home(true);
        click(home, R.id.rlWishlist);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog, R.id.tvCancel);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        click(home, R.id.rlWishlist);
        dialog = ShadowDialog.getLatestDialog();
        tap(dialog, R.id.tvLogin);
        assertFalse(dialog.isShowing());
        assertLoginClearingTask(next(home, LoginActivity.class));
        assertTrue(home.isFinishing());
    }

    @Test
    public void logOutAfterConfirmingAndGuestAtOnce() {
        ActivityNewHome home = home(false);
        click(home, R.id.rlLogout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // In the logout dialog, txt_proceed keeps the session and txt_go_back is the one that logs
        // out, as the assertions below show.
        tap(dialog, R.id.txt_proceed);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(prefs().getBoolean("isUserLogin", false));

        click(home, R.id.rlLogout);
        tap(ShadowDialog.getLatestDialog(), R.id.txt_go_back);
        assertLoginClearingTask(next(home, LoginActivity.class));
        assertFalse(prefs().getBoolean("isUserLogin", true));
        assertNull(storedUser());

        home = home(true);
        click(home, R.id.rlLogout);
        assertLoginClearingTask(next(home, LoginActivity.class));
        assertNull(storedUser());
    }
}
