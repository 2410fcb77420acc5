/*
 * Checks the splash screen's routing. With no saved user it opens the login screen, and with a
 * saved user it opens home. In both cases nothing starts before 2000 ms of looper time, and the
 * splash finishes once the next screen starts.
 */
package com.ixsavan.privateschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixsavan.privateschool.activities.LaunchActivity;
import com.ixsavan.privateschool.activities.LoginActivity;
import com.ixsavan.privateschool.activities.MainActivity;
import com.ixsavan.privateschool.providers.SharedPrefManager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchActivityTest extends AppTest {

    private String nextAfterSplash() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // At 1900 ms nothing has started yet. The next 100 ms, for 2000 ms in total, must start
        // the next screen and finish the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensLoginWithoutUserAndHomeWithOne() {
        SharedPrefManager.getInstance().clear();
        assertEquals(LoginActivity.class.getName(), nextAfterSplash());

        // Saves a student record the way LoginActivity does, so the second splash must route to
        // MainActivity.
        login(STUDENT);
        assertEquals(MainActivity.class.getName(), nextAfterSplash());
    }
}
