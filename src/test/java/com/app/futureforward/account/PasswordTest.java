/*
 * Covers the forgot-password flow end to end and the input checks on both of its screens. A
 * registered account asks for a code from ForgotPasswordActivity, and the OTP screen opens with
 * screen=forgot. verifyOtp then leads to ActivityPasswordReset, and once the new password is saved
 * the login screen accepts it. The second test feeds bad input to each screen and checks the toast
 * and that nothing was started. It ends with a reset the server refuses because no OTP was
 * verified for that user.
 */
package com.app.futureforward.account;

import static com.app.futureforward.account.Account.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.app.futureforward.AppTest;
import com.app.futureforward.R;
import com.app.futureforward.ui.activity.forgot_password.ForgotPasswordActivity;
import com.app.futureforward.ui.activity.home.ActivityNewHome;
import com.app.futureforward.ui.activity.login_signup.LoginActivity;
import com.app.futureforward.ui.activity.otp.OtpActivity;
import com.app.futureforward.ui.activity.resetpassword.ActivityPasswordReset;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Forgot password and reset password. */
public class PasswordTest extends AppTest {

    /**
     * The login field is reached as the second child of the viewForget container rather than by an
     * id, so changing the child order in that layout breaks this helper.
     */
    private static void typeLogin(ForgotPasswordActivity forgot, String value) {
        ((EditText) ((ViewGroup) forgot.findViewById(R.id.viewForget)).getChildAt(1)).setText(value);
    }

    /**
     * Opens the reset screen for the given user id, fills both password fields and submits
     * straight away. The caller checks the toast and any started activity.
     */
    private static ActivityPasswordReset reset(String userId, String password, String again) {
        ActivityPasswordReset reset = start(ActivityPasswordReset.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityPasswordReset.class).putExtra("userid", userId));
        type(reset, R.id.edNewPass, password);
        type(reset, R.id.edReNewPass, again);
        click(reset, R.id.tvsubmit);
        return reset;
    }

    @Test
    public void forgotPasswordOtpResetThenLogIn() {
        String email = "forgot" + unique() + "@example.com";
        register(email, "oldpass1");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tvForgotPassword);
        // The forgot screen is built from the intent the login screen fired, so it gets the same
        // extras a real tap would pass.
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, next(login, ForgotPasswordActivity.class));
        typeLogin(forgot, email);
        click(forgot, R.id.btnNext);
        Intent otp = next(forgot, OtpActivity.class);
        assertEquals("forgot", otp.getStringExtra("screen"));
        assertEquals("An OTP has been sent to reset your password.", toast());
        Intent resetIntent = next(verifyOtp(otp), ActivityPasswordReset.class);

        ActivityPasswordReset reset = start(ActivityPasswordReset.class, resetIntent);
        type(reset, R.id.edNewPass, "newpass1");
        type(reset, R.id.edReNewPass, "newpass1");
        click(reset, R.id.tvsubmit);
        next(reset, LoginActivity.class);
        assertEquals("Your password has been reset. Please log in.", toast());

        login = start(LoginActivity.class);
        type(login, R.id.edEmail, email);
        type(login, R.id.edPassword, "newpass1");
        click(login, R.id.btnLogin);
        next(login, ActivityNewHome.class);
        assertTrue(prefs().getBoolean("isUserLogin", false));
    }

    @Test
    public void eachBadInputShowsItsMessage() {
        // Each row is the text typed into the single login field and the expected message. Five
        // bare digits are expected to be judged as a mobile number, and someone@ as an email.
        String[][] forgotCases = {
                {"", text(R.string.error_mobile)},
                {"12345", text(R.string.error_valid_mobile)},
                {"someone@", text(R.string.error_valid_email)},
        };
        for (String[] c : forgotCases) {
            ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class);
            typeLogin(forgot, c[0]);
            click(forgot, R.id.btnNext);
            assertEquals(c[0], c[1], toast());
            assertNull(shadowOf(forgot).getNextStartedActivity());
        }
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class);
        typeLogin(forgot, "nobody" + unique() + "@example.com");
        click(forgot, R.id.btnNext);
        waitForToast("No account found with this email or mobile number.");
        assertNull(shadowOf(forgot).getNextStartedActivity());

        // Rows are new password, repeat and expected message. A short password is expected to fail
        // the length check both as the first value and as the repeat, so 123 against newpass1
        // gives the length error, not the mismatch.
        String[][] resetCases = {
                {"", "newpass1", text(R.string.error_newpassword)},
                {"123", "123", text(R.string.error_valid_password)},
                {"newpass1", "", text(R.string.error_re_newpassword)},
                {"newpass1", "123", text(R.string.error_valid_password)},
                {"newpass1", "newpass2", text(R.string.errornew_not_match_password)},
        };
        for (String[] c : resetCases) {
            ActivityPasswordReset reset = reset("usr_vikram", c[0], c[1]);
            assertEquals(c[0] + "/" + c[1], c[2], toast());
            assertNull(shadowOf(reset).getNextStartedActivity());
        }
        // Without a verified forgot-password OTP the server refuses the reset.
        ActivityPasswordReset refused = reset("usr_vikram", "newpass1", "newpass1");
        waitForToast("Please verify the OTP before resetting your password.");
        assertNull(shadowOf(refused).getNextStartedActivity());
    }
}
