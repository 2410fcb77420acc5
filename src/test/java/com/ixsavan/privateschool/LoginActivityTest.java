/*
 * Drives LoginActivity against the mock portal. A good login posts procedure 623 with the trimmed
 * username, shows a wait label, then opens home and stores the record the server returned. A
 * refused or dropped request gives the button back and shows a toast. Blank fields get errors and
 * send nothing, and the forgot-password link starts a view intent for the portal page.
 */
package com.ixsavan.privateschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;

import com.ixsavan.privateschool.activities.LoginActivity;
import com.ixsavan.privateschool.activities.MainActivity;
import com.ixsavan.privateschool.models.User;
import com.ixsavan.privateschool.providers.SharedPrefManager;

import java.lang.reflect.Field;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    /**
     * Field initialisers run once per test instance, so each test gets a fresh activity, and it is
     * built before AppTest.startServer runs.
     */
    private final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    private final Button button = activity.findViewById(R.id.buttonLogin);

    private void submit(String username, String password) {
        ((EditText) activity.findViewById(R.id.editTextUsername)).setText(username);
        ((EditText) activity.findViewById(R.id.editTextPassword)).setText(password);
        button.performClick();
    }

    @Test
    public void goodLoginSavesTheRecordWithoutThePasswordAndOpensHome() throws Exception {
        server.enqueue(portal("1", TEACHER));
        // The spaces around the username have to be trimmed, because the body checked below
        // expects the username without them.
        submit(" ramesh ", "pw");
        // This is checked straight after the click, so the label has to change before any response
        // is handled.
        assertEquals("Please wait...", button.getText().toString());
        RecordedRequest request = server.takeRequest();
        assertEquals("/L2xvZ2lu", request.getPath());
        // form() escapes the pipes as %7C. The params are the username, then the password, each
        // followed by a separator.
        assertEquals(form("623", "ramesh|pw|"), request.getBody().readUtf8());

        // waitFor idles the main looper until handling the response starts the next activity,
        // giving up after about 5 seconds.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        User user = SharedPrefManager.getInstance().getUser();
        assertEquals("Ramesh Thapa", user.getName());
        assertEquals(7, user.getSchoolID());
        assertEquals("Sunrise School", user.getSchool());
        assertEquals("Teacher", user.getType());
        assertEquals("ramesh", user.getUsername());
        assertEquals("https://school-portal.example:9002/LzIvdXBsb2FkZWRmaWxlcy9jb21wYW55YXR0YWNobWVudC83XzAuanBn\n", user.getLogo());
        // Reads SharedPrefManager's private prefs by reflection, so renaming that field or the
        // preference key below breaks this test.
        Field prefs = SharedPrefManager.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        // The saved value is the server's MESSAGE unchanged, which is the record itself, and the
        // typed password is not part of it.
        assertEquals(TEACHER, ((SharedPreferences) prefs.get(SharedPrefManager.getInstance())).getString("USer_NTQNEPAL_saPreference", null));
    }

    @Test
    public void refusedOrFailedLoginGivesTheButtonBack() throws Exception {
        // STATUS "0" is the refusal case. The toast checked below differs from the MESSAGE
        // "Invalid", so its text comes from the app.
        server.enqueue(portal("0", "Invalid"));
        submit("ramesh", "bad");
        waitFor(() -> button.isEnabled());
        assertEquals("Invalid Username / Password", ShadowToast.getTextOfLatestToast());
        assertEquals("Login", button.getText().toString());

        // Dropping the connection at the start makes the request fail instead of being refused.
        // The toast then differs from the refusal text, and no screen opens.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        submit("ramesh", "pw");
        waitFor(() -> button.isEnabled());
        // Two toasts in total, one for each failed attempt.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNotEquals("Invalid Username / Password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsMarkedAndNothingIsSent() {
        // A username of a single space must count as empty, so it is trimmed before the check.
        submit(" ", "pw");
        assertEquals("Username field is required", ((EditText) activity.findViewById(R.id.editTextUsername)).getError().toString());
        submit("ramesh", "");
        assertEquals("Password field is required", ((EditText) activity.findViewById(R.id.editTextPassword)).getError().toString());
        // The second submit removes the username error that the first one set.
        assertNull(((EditText) activity.findViewById(R.id.editTextUsername)).getError());
        // Neither blank-field attempt reached the server.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void forgotPasswordOpensThePortalPage() {
        // Only the started intent's action and data are checked, and nothing is loaded.
        activity.findViewById(R.id.txtForgetPassword).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://school-portal.example/forgot-password.html", intent.getDataString());
    }
}
