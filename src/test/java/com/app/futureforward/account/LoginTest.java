/*
 * Drives the login screen through Robolectric against the app's backend. typed fills both fields
 * on a freshly started LoginActivity. Each test then clicks a button and checks which activity
 * starts next, which toast shows, and what session is stored in shared preferences. A successful
 * login ends on the home screen with isUserLogin true. Guest entries also reach home, but with
 * isUserLogin false and the stored user marked as a guest.
 */
package com.app.futureforward.account;

import static com.app.futureforward.account.Account.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.app.futureforward.AppTest;
import com.app.futureforward.R;
import com.app.futureforward.ui.activity.home.ActivityNewHome;
import com.app.futureforward.ui.activity.login_signup.LoginActivity;
import com.app.futureforward.ui.activity.login_signup.SignupActivity;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Log in with email and password, continue as guest. */
public class LoginTest extends AppTest {

    /**
     * Starts a new login screen on every call, so typed text never carries over between the cases
     * that reuse it.
     */
    private static LoginActivity typed(String email, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edEmail, email);
        type(login, R.id.edPassword, password);
        return login;
    }

    @Test
    public void loginOpensHome() {
        LoginActivity login = typed("asha@example.com", "asha@123");
        List<String> logged = new ArrayList<>();
        // Collects the message of each record that reaches the OkHttp client's java.util.logging
        // logger during the login click. flush and close have nothing to do, since the messages
        // only live in this in-memory list.
        Handler capture = new Handler() {
            @Override public void publish(LogRecord record) { logged.add(record.getMessage()); }
            @Override public void flush() {}
            @Override public void close() {}
        };
        Logger okhttp = Logger.getLogger(OkHttpClient.class.getName());
        okhttp.addHandler(capture);
        click(login, R.id.btnLogin);
        next(login, ActivityNewHome.class);
        // The handler is detached before any assertion runs, so a failing check cannot leave it
        // attached to the shared logger for later tests.
        okhttp.removeHandler(capture);
        // the request, with its password, is not written to the log
        assertFalse(logged.toString(), logged.toString().contains("password="));
        assertTrue(prefs().getBoolean("isUserLogin", false));
        assertEquals("Asha Rao", prefs().getString("name", ""));
        assertEquals("usr_asha", storedUser().get_id());
    }

    @Test
    public void eachBadInputShowsItsMessage() {
        // Each row is email, password and the expected message from string resources. Only one
        // field is wrong per row, so each message can be traced to a single check.
        String[][] cases = {
                {"", "asha@123", text(R.string.error_email)},
                {"asha@", "asha@123", text(R.string.error_valid_email)},
                {"asha@example.com", "", text(R.string.error_password)},
                {"asha@example.com", "123", text(R.string.error_valid_password)},
        };
        for (String[] c : cases) {
            LoginActivity login = typed(c[0], c[1]);
            click(login, R.id.btnLogin);
            assertEquals(c[0] + "/" + c[1], c[2], toast());
            // No started activity shows that validation stopped the login before any navigation.
            assertNull(shadowOf(login).getNextStartedActivity());
        }
        LoginActivity login = typed("asha@example.com", "asha@123");
        // The input is valid here, so with the network off the only expected answer is the
        // internet error, not a server message.
        offline(() -> click(login, R.id.btnLogin));
        assertEquals(text(R.string.error_internet), toast());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = typed("asha@example.com", "wrong-pass");
        click(login, R.id.btnLogin);
        waitForToast("Invalid email or password.");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void guestAndSkipLogInAsGuest() {
        for (int button : new int[] {R.id.btnGuest, R.id.tvSkip}) {
            LoginActivity login = start(LoginActivity.class);
            click(login, button);
            next(login, ActivityNewHome.class);
            // The default passed is true, so this only passes when the guest login actually wrote
            // false.
            assertFalse(prefs().getBoolean("isUserLogin", true));
            assertEquals(1, storedUser().getGuest_login());
        }
        // The sign-up screen opened with screen=normal has its own Guest button, which is expected
        // to store the same guest session as the login screen.
        SignupActivity signup = start(SignupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignupActivity.class).putExtra("screen", "normal"));
        click(signup, R.id.btnGuest);
        next(signup, ActivityNewHome.class);
        assertFalse(prefs().getBoolean("isUserLogin", true));
        assertEquals(1, storedUser().getGuest_login());
    }
}
