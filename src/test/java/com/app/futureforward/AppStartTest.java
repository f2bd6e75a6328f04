/*
 * Robolectric test of the start-up path from the launcher screen to login. It builds
 * SplashActivity, advances the main looper by three seconds, reads the intent the splash screen
 * started and builds LoginActivity from that intent. show walks the decor view for visible texts,
 * draws the view into a bitmap and writes it as a PNG. The test passes when the login button
 * exists and one visible text is exactly "Login".
 */
package com.app.futureforward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.futureforward.ui.activity.login_signup.LoginActivity;
import com.app.futureforward.ui.activity.splash.SplashActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: the launcher screen routes a logged-out user to the login screen, which opens. The screen it
 * reaches is printed (its class and visible texts) and drawn to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppStartTest extends AppTest {

    @Test
    public void splashOpensLoginWhenLoggedOut() throws IOException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs the main-looper tasks posted up to 3000 ms ahead, so a delayed start by the splash
        // screen has happened before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Building from the splash screen's own intent gives the login screen the extras it would
        // get on a device.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.btnLogin));
        // List.contains needs a text or hint exactly equal to "Login", not one that only includes
        // it.
        assertTrue(show(login).contains("Login"));
    }

    /** Prints the screen and saves its picture; returns its visible texts. */
    private static List<String> show(Activity screen) throws IOException {
        View window = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(window, texts);
        System.out.println("Start screen: " + screen.getClass().getSimpleName() + " " + texts);
        // The picture takes the decor view's laid-out size; createBitmap rejects a zero width or
        // height, so this relies on setup having laid the window out.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The relative path resolves against the working directory of the test run; if the target
        // folder does not exist, FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen picture: target/start-screen.png");
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            // An empty field falls back to its hint, so an unfilled input still reports its
            // prompt.
            CharSequence text = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
