package com.app.futureforward;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.os.Looper;

import com.app.futureforward.stubserver.StubServer;
import com.app.futureforward.utils.ProgressDialogUtils;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the app's tests: one stub server for the whole run, the app pointed at it by its settings,
 * and the install signed as a device's would be.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String SERVER;

    static {
        SERVER = "http://127.0.0.1:" + StubServer.start(0);
        System.setProperty("futureforward.server", SERVER);
        System.setProperty("futureforward.blog", SERVER);
    }

    @Before
    public void signInstall() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.app.futureforward").signatures =
                new Signature[] {new Signature("0102030405")};
    }

    /** The app keeps one progress dialog for the whole process: none is left to the next test. */
    @After
    public void hideProgress() {
        ProgressDialogUtils.Companion.getInstance().hideProgress();
    }

    /** Runs the main looper until the condition holds (network calls answer on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
