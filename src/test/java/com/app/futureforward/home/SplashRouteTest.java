/*
 * Checks where the splash screen routes a user who is already logged in. launch logs in, builds
 * the splash activity with an optional view-action link, and then moves the main looper clock
 * forward. Each test reads the activity that splash started and checks that splash itself is
 * finishing.
 */
package com.app.futureforward.home;

import static com.app.futureforward.home.HomeTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.app.futureforward.AppTest;
import com.app.futureforward.ui.activity.home.ActivityNewHome;
import com.app.futureforward.ui.activity.product.ActivityProductdetails;
import com.app.futureforward.ui.activity.splash.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The launch of a logged-in user: a product link opens the product, no link or another link opens home. */
public class SplashRouteTest extends AppTest {

    private static SplashActivity launch(String link) {
        // Only the logged-in state that logIn leaves behind matters here; the Intent it returns is
        // ignored.
        HomeTest.logIn("asha@example.com", "asha@123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // With a null link the splash gets a plain launch intent that has no action and no data.
        if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Advances the clock by 3000 ms and runs every task that falls due in that time; the idle
        // after it runs whatever those tasks posted, without advancing the clock further.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void productLinkOpensTheProduct() {
        // The productId query parameter of the link is expected to reach the product screen as its
        // productId extra.
        SplashActivity splash = launch("https://links.shop.example/welcome?productId=prd_d01");
        assertEquals("prd_d01", next(splash, ActivityProductdetails.class).getStringExtra("productId"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noLinkOpensHome() {
        SplashActivity splash = launch(null);
        next(splash, ActivityNewHome.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void linkWithoutProductOpensHome() {
        // A link that carries no productId parameter falls back to home, the same as having no
        // link at all.
        SplashActivity splash = launch("https://links.shop.example/welcome");
        next(splash, ActivityNewHome.class);
        assertTrue(splash.isFinishing());
    }
}
