package com.ixsavan.privateschool;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixsavan.privateschool.providers.SharedPrefManager;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Points the app's requests at a MockWebServer through the NetworkRepository setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Pipe-separated portal records. The login test shows that the name is the third field, the
     * school the fourth, the type the sixth and the username the last.
     */
    protected static final String STUDENT = "101|7|Asha Rai|Sunrise School|7|Student|9A|A|-|F|-|-|asha";
    protected static final String TEACHER = "201|7|Ramesh Thapa|Sunrise School|7|Teacher|-|-|-|M|-|-|ramesh";
    protected final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws IOException {
        server.start();
        // NetworkRepository reads this property, so the app's requests go to the mock server.
        System.setProperty("networkrepo.base", server.url("/").toString());
    }

    @After
    public void stopServer() throws IOException {
        // Cleared before shutdown so a later test never inherits this server's address.
        System.clearProperty("networkrepo.base");
        server.shutdown();
    }

    /** Saves a user as LoginActivity does. */
    protected static void login(String record) {
        SharedPrefManager.getInstance().saveUser(record);
    }

    protected static MockResponse portal(String status, String message) {
        // e.g. portal("0", "Invalid") gives {"STATUS":"0","MESSAGE":"Invalid"}. Only double quotes
        // in the message are escaped, and the status is used as given.
        return new MockResponse().setBody("{\"STATUS\":\"" + status + "\",\"MESSAGE\":\"" + message.replace("\"", "\\\"") + "\"}");
    }

    /** The form body that the app posts for a portal procedure. */
    protected static String form(String procId, String params) {
        // e.g. form("623", "ramesh|pw|") gives
        // "ClientNo=2&ProcID=623&ParamPath=Params&Params=ramesh%7Cpw%7C". Only "|" is encoded, so
        // params must contain no other characters that need encoding.
        return "ClientNo=2&ProcID=" + procId + "&ParamPath=Params&Params=" + params.replace("|", "%7C");
    }

    /** Runs the main looper until the answer of a request has been handled. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep plus a looper idle, about 5 s, before the assert
        // fails the test.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
