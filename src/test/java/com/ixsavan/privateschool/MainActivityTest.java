/*
 * Drives MainActivity under Robolectric after logging in a stored user record, and checks the home
 * screen, the live-classes button, the portal-page button and logout. Each test builds a fresh
 * activity through start, which logs in first so the screen finds the user while it is being set
 * up. The live-classes tests queue a canned portal answer on the mock server before clicking, then
 * wait for the button to be enabled again, because the answer is handled only after the request
 * completes off the main thread. Checks that nothing was started call getNextStartedActivity
 * directly rather than next.
 */
package com.ixsavan.privateschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixsavan.privateschool.activities.LoginActivity;
import com.ixsavan.privateschool.activities.MainActivity;
import com.ixsavan.privateschool.activities.MeetingActivity;
import com.ixsavan.privateschool.activities.WebviewActivity;
import com.ixsavan.privateschool.controls.AdvancedWebView;
import com.ixsavan.privateschool.models.User;
import com.ixsavan.privateschool.providers.SharedPrefManager;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    /**
     * These two records are shared with MeetingActivityTest. The first has a password, a host
     * e-mail and a tokan value whose part after Bearer ends up as access_token=abc in the host's
     * token requests. The second carries only a joinUrl, and its card opens in the browser.
     */
    static final String MEETINGS = "[{\"meetingId\":\"811\",\"title\":\"Ramesh Thapa\",\"subject\":\"Maths\",\"hostPassword\":\"m4th\","
            + "\"hostEmail\":\"r@s.example\",\"tokan\":\"Authorization=Bearer abc\"},"
            + "{\"meetingId\":\"812\",\"title\":\"Science Club\",\"joinUrl\":\"https://meet.example/j/812\"}]";

    /**
     * Login has to happen before buildActivity, because setup runs the whole create, start and
     * resume sequence, and the screen reads the user during it.
     */
    private MainActivity start(String record) {
        login(record);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the class name of the next intent the activity started, and takes that intent off
     * the queue; when nothing was started, getNextStartedActivity gives null and this throws.
     */
    private String next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsWelcomeSchoolAndLogoPlaceholder() {
        MainActivity activity = start(STUDENT);
        assertEquals("Welcome, Asha Rai", ((TextView) activity.findViewById(R.id.textViewName)).getText().toString());
        assertEquals("Sunrise School", ((TextView) activity.findViewById(R.id.textViewSchoolName)).getText().toString());
        ImageView logo = activity.findViewById(R.id.imageLogo);
        // This compares the resource the drawable was created from, so it passes only while the
        // def_school placeholder is showing.
        assertEquals(R.drawable.def_school, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void liveClassesKeepsTheListAndOpensIt() throws Exception {
        MainActivity activity = start(TEACHER);
        // The answer is queued before the click so that the request the click sends finds it
        // waiting.
        server.enqueue(portal("1", MEETINGS));
        Button button = activity.findViewById(R.id.buttonMeeting);
        button.performClick();
        // Read straight after the click, while the request is still in flight, so it sees the
        // waiting label.
        assertEquals("Please wait...", button.getText().toString());
        // takeRequest blocks until the app's request reaches the server, so its path and form body
        // can be compared exactly.
        RecordedRequest request = server.takeRequest();
        assertEquals("/L2dldG1lZXRpbmdsaXN0", request.getPath());
        assertEquals(form("711", "teacher|7"), request.getBody().readUtf8());

        // An enabled button means the answer was handled; only then are the started activity, the
        // restored label and the stored list checked.
        waitFor(() -> button.isEnabled());
        assertEquals(MeetingActivity.class.getName(), next(activity));
        assertEquals("Live Classes", button.getText().toString());
        // The user keeps both entries of MEETINGS in their order, and MeetingActivityTest feeds
        // MeetingActivity in the same way.
        assertEquals("811", User.loggedInUser().getMeetings().get(0).getMeetingId());
        assertEquals(2, User.loggedInUser().getMeetings().size());
    }

    @Test
    public void emptyListOrRefusalShowsAMessage() throws Exception {
        MainActivity activity = start(STUDENT);
        Button button = activity.findViewById(R.id.buttonMeeting);
        // An empty list with status 1 gives the no-classes message, while status 0 below gives the
        // failure message.
        server.enqueue(portal("1", "[]"));
        button.performClick();
        waitFor(() -> button.isEnabled());
        assertEquals("There are no classes scheduled for today", ShadowToast.getTextOfLatestToast());

        server.enqueue(portal("0", "error"));
        button.performClick();
        waitFor(() -> button.isEnabled());
        assertEquals("Failed to get details", ShadowToast.getTextOfLatestToast());
        // Neither answer starts an activity, so the queue of started intents is still empty after
        // both clicks.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void homeButtonOpensThePortalPage() {
        MainActivity activity = start(STUDENT);
        activity.findViewById(R.id.buttonHome).performClick();
        assertEquals(WebviewActivity.class.getName(), next(activity));

        // The page is built with its default intent, so the URL it loads, with the student's type,
        // id and password, comes from the logged-in user.
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class).setup().get();
        AdvancedWebView webview = page.findViewById(R.id.webview);
        assertEquals("https://school-portal.example/redirect.html?utype=student&id=asha&pass=123", shadowOf(webview).getLastLoadedUrl());
    }

    @Test
    public void logoutAsksAndClearsTheUserOnYes() {
        MainActivity activity = start(STUDENT);
        activity.findViewById(R.id.buttonLogout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only closes the dialog: the stored user stays and no activity is
        // started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work that the click posted before the assertions look.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(SharedPrefManager.getInstance().isUserExists());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.buttonLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SharedPrefManager.getInstance().isUserExists());
        assertEquals(LoginActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }
}
