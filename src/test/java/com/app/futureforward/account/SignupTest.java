/*
 * Tests the sign-up form, its two pickers and the OTP step. form() opens SignupActivity in normal
 * mode, and fill types the five text fields. Brands and interests are chosen either through the
 * picker screens with pickBrands and pickInterests, or set directly on the activity with
 * setBrandArray and setInterestArray. A valid form leads to OtpActivity with screen=sinup and,
 * after verifyOtp, to home with the new user stored. Each invalid form is expected to stop with
 * one specific toast and no next activity.
 */
package com.app.futureforward.account;

import static com.app.futureforward.account.Account.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.app.futureforward.AppTest;
import com.app.futureforward.R;
import com.app.futureforward.ui.activity.brands.BrandsActivity;
import com.app.futureforward.ui.activity.home.ActivityNewHome;
import com.app.futureforward.ui.activity.interest.InterestActivity;
import com.app.futureforward.ui.activity.login_signup.LoginActivity;
import com.app.futureforward.ui.activity.login_signup.SignupActivity;
import com.app.futureforward.ui.activity.otp.OtpActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Sign up, interests, brands, then the OTP to home. */
public class SignupTest extends AppTest {

    private static SignupActivity form() {
        return start(SignupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignupActivity.class).putExtra("screen", "normal"));
    }

    private static void fill(Activity form, String name, String mobile, String email, String password, String again) {
        type(form, R.id.edFullName, name);
        type(form, R.id.edMobile, mobile);
        type(form, R.id.edEmail, email);
        type(form, R.id.edNewPass, password);
        type(form, R.id.edReNewPassword, again);
    }

    @Test
    public void signUpFromLoginVerifiesOtpAndOpensHome() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.llSinup);
        SignupActivity form = start(SignupActivity.class, next(login, SignupActivity.class));
        String n = unique();
        // The same unique suffix goes into both the mobile number and the email, keeping them
        // apart from those used by other tests.
        fill(form, "Kiran Das", "9" + n, "kiran" + n + "@example.com", "kiran@1", "kiran@1");
        pickBrands(form);
        pickInterests(form, 0, 2, 4);
        // Interest rows 0, 2 and 4 are expected to appear on the form as one line, joined with a
        // comma and a space.
        assertEquals("Photography, Gadgets, Fitness", ((TextView) form.findViewById(R.id.tv_choose_interest)).getText().toString());
        click(form, R.id.btnSignup);
        Intent otp = next(form, OtpActivity.class);
        assertEquals("sinup", otp.getStringExtra("screen"));
        assertTrue(toast().startsWith("Signed up successfully"));
        next(verifyOtp(otp), ActivityNewHome.class);
        assertTrue(prefs().getBoolean("isUserLogin", false));
        assertEquals("Kiran Das", prefs().getString("name", ""));
        assertEquals("kiran" + n + "@example.com", storedUser().getEmail());
    }

    @Test
    public void eachBadInputShowsItsMessage() {
        String n = unique(), email = "ok" + n + "@example.com", mobile = "9" + n;
        // Each row holds name, mobile, email, password and repeat, then whether brands are set,
        // whether interests are set, and the expected message resource. Only one thing is wrong
        // per row, so each message must come from that one check.
        Object[][] cases = {
                {"", mobile, email, "secret1", "secret1", true, true, R.string.error_name},
                {"Kiran", "", email, "secret1", "secret1", true, true, R.string.error_mobile},
                {"Kiran", "12345", email, "secret1", "secret1", true, true, R.string.error_valid_mobile},
                {"Kiran", mobile, "", "secret1", "secret1", true, true, R.string.error_email},
                {"Kiran", mobile, "ki ran@example.com", "secret1", "secret1", true, true, R.string.error_valid_email},
                {"Kiran", mobile, "kiran@", "secret1", "secret1", true, true, R.string.error_valid_email},
                {"Kiran", mobile, email, "secret1", "secret1", false, true, R.string.error_brands},
                {"Kiran", mobile, email, "secret1", "secret1", true, false, R.string.error_interest},
                {"Kiran", mobile, email, "", "secret1", true, true, R.string.error_password},
                {"Kiran", mobile, email, "123", "123", true, true, R.string.error_valid_password},
                {"Kiran", mobile, email, "secret1", "", true, true, R.string.error_repassword},
                {"Kiran", mobile, email, "secret1", "secret2", true, true, R.string.error_not_match_password},
        };
        for (Object[] c : cases) {
            SignupActivity form = form();
            fill(form, (String) c[0], (String) c[1], (String) c[2], (String) c[3], (String) c[4]);
            // Setting the arrays directly skips the picker screens, so only the field under test
            // can fail.
            if ((Boolean) c[5]) form.setBrandArray(new ArrayList<>(Arrays.asList("brd_1", "brd_2")));
            if ((Boolean) c[6]) form.setInterestArray(new ArrayList<>(Arrays.asList("int_1")));
            click(form, R.id.btnSignup);
            assertEquals(Arrays.toString(c), text((Integer) c[7]), toast());
            assertNull(shadowOf(form).getNextStartedActivity());
        }
        SignupActivity form = form();
        fill(form, "Kiran", mobile, email, "secret1", "secret1");
        pickBrands(form);
        pickInterests(form, 1);
        // The form is complete and valid here, so the internet error is the only expected reason
        // for it to stop.
        offline(() -> click(form, R.id.btnSignup));
        assertEquals(text(R.string.error_internet), toast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void pickersCapAndRequireChoices() {
        SignupActivity form = form();
        click(form, R.id.tv_choose_interest);
        InterestActivity interests = start(InterestActivity.class, next(form, InterestActivity.class));
        // tapRows with no positions selects nothing, so pressing Done is expected to be refused
        // with a prompt to choose.
        tapRows(interests, R.id.rvInterests);
        click(interests, R.id.tvDone);
        assertEquals("Please select option", toast());
        // The fourth tap goes over the cap of three: it is refused with a toast and three
        // interests stay chosen.
        tapRows(interests, R.id.rvInterests, 0, 1, 2, 3);
        assertEquals("You can select maximum 3 options", toast());
        assertEquals(3, interests.getFinalList().size());

        click(form, R.id.tv_choosebrand);
        BrandsActivity brands = start(BrandsActivity.class, next(form, BrandsActivity.class));
        // Brands have a primary and a secondary list. Each is capped at one choice, and each must
        // be filled before Done succeeds.
        tapRows(brands, R.id.rv_primary_brands);
        click(brands, R.id.tvDone);
        assertEquals("Please select primary brand", toast());
        tapRows(brands, R.id.rv_primary_brands, 0, 1);
        assertEquals("You can select maximum 1 primary brand", toast());
        click(brands, R.id.tvDone);
        assertEquals("Please select secondary brand", toast());
        tapRows(brands, R.id.rv_secondary_brands, 0, 1);
        assertEquals("You can select maximum 1 secondary brand", toast());
    }
}
