package com.ixsavan.privateschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixsavan.privateschool.activities.HostMeetingActivity;
import com.ixsavan.privateschool.activities.MeetingActivity;
import com.ixsavan.privateschool.controls.AdvancedWebView;
import com.ixsavan.privateschool.models.Meeting;
import com.ixsavan.privateschool.models.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.StartMeetingParamsWithoutLogin;
import us.zoom.sdk.ZoomSDK;

public class MeetingActivityTest extends AppTest {

    /**
     * Set by card, so that tests can reach the activity that owns the card view they were given.
     */
    private MeetingActivity activity;

    private View card(String record, int position) {
        login(record);
        // The TypeToken keeps the List's element type, which Gson would otherwise not know at
        // runtime.
        List<Meeting> meetings = new Gson().fromJson(MainActivityTest.MEETINGS, new TypeToken<List<Meeting>>() {}.getType());
        User.loggedInUser().setMeetings(meetings);
        activity = Robolectric.buildActivity(MeetingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A RecyclerView has no child views until it is measured and laid out; the tests rely on
        // both cards being laid out within 480 by 1600.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(position);
    }

    private static boolean hasBack(AppCompatActivity activity) {
        // True only when the action bar's up-arrow flag is set.
        return (activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    private static Object currentMeeting() {
        // Gives the params object of the last join or start; the meeting service exists only after
        // the activity has initialised the SDK.
        return ZoomSDK.getInstance().getMeetingService().getCurrentMeeting();
    }

    @Test
    public void listShowsTheCardsWithBackArrowAndInitialisesTheSdk() {
        View card = card(STUDENT, 0);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("Ramesh Thapa", ((TextView) card.findViewById(R.id.textViewName)).getText().toString());
        assertEquals("Maths", ((TextView) card.findViewById(R.id.textViewSubject)).getText().toString());
        assertEquals("Join", ((Button) card.findViewById(R.id.button_join)).getText().toString());
        assertTrue(hasBack(activity));
        // Building the activity is enough to initialise the SDK, and the other tests depend on
        // that for currentMeeting.
        assertTrue(ZoomSDK.getInstance().isInitialized());
    }

    @Test
    public void studentJoinsThroughTheMeetingService() throws Exception {
        Button join = card(STUDENT, 0).findViewById(R.id.button_join);
        // Taken before the click so that the wait can spot a new params object by identity.
        Object before = currentMeeting();
        server.enqueue(portal("1", "ok"));
        join.performClick();
        assertEquals("Connecting...", join.getText().toString());
        RecordedRequest request = server.takeRequest();
        assertEquals("/L2xpdmVhdHRlbmRhbmNl", request.getPath());
        // The first field is 0 for a student and 1 for a teacher, as the host test shows, and the
        // second is the card's meetingId.
        assertEquals(form("712", "0|811|7"), request.getBody().readUtf8());

        waitFor(() -> currentMeeting() != before);
        // The join params take the user's name and the card's meetingId, and use the card's
        // hostPassword even for a student.
        JoinMeetingParams params = (JoinMeetingParams) currentMeeting();
        assertEquals("Asha Rai", params.displayName);
        assertEquals("811", params.meetingNo);
        assertEquals("m4th", params.password);
    }

    @Test
    public void teacherHostsOnceBothTokensAreIn() throws Exception {
        Button host = card(TEACHER, 0).findViewById(R.id.button_join);
        assertEquals("Host", host.getText().toString());
        // A one-element array lets the dispatcher read a value that the test changes later, to 2
        // for the second start.
        String[] round = {"1"};
        // A dispatcher replaces the queue because the two token calls can arrive in either order.
        // Requests without a type query get the portal's OK, and token calls get a token of the
        // form type-round.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String type = request.getRequestUrl().queryParameter("type");
                return type == null ? portal("1", "ok") : new MockResponse().setBody("{\"token\":\"" + type + "-" + round[0] + "\"}");
            }
        });
        Object before = currentMeeting();
        host.performClick();
        // Attendance comes first, before any token call, and its first field is 1 for a host.
        assertEquals(form("712", "1|811|7"), server.takeRequest().getBody().readUtf8());
        // Three requests in all: attendance and both tokens. The two token paths arrive in no
        // fixed order, so they are compared as a set.
        waitFor(() -> server.getRequestCount() == 3);
        Set<String> tokenPaths = new HashSet<>();
        tokenPaths.add(server.takeRequest().getPath());
        tokenPaths.add(server.takeRequest().getPath());
        assertEquals(new HashSet<>(Arrays.asList("/v2/users/r@s.example/token?type=token&access_token=abc",
                "/v2/users/r@s.example/token?type=zak&access_token=abc")), tokenPaths);
        waitFor(() -> currentMeeting() != before);
        StartMeetingParamsWithoutLogin params = (StartMeetingParamsWithoutLogin) currentMeeting();
        assertEquals("r@s.example", params.userId);
        // The type-round values show where each token came from: the token type goes to zoomToken
        // and the zak type goes to zoomAccessToken.
        assertEquals("token-1", params.zoomToken);
        assertEquals("zak-1", params.zoomAccessToken);
        assertEquals("Ramesh Thapa", params.displayName);
        assertEquals("811", params.meetingNo);

        // A disconnecting status puts back the Host label and enables the button, ready for
        // another class.
        activity.onMeetingStatusChanged(MeetingStatus.MEETING_STATUS_DISCONNECTING, 0, 0);
        assertEquals("Host", host.getText().toString());
        assertTrue(host.isEnabled());

        // A second class starts once, with both of its own tokens.
        List<StartMeetingParamsWithoutLogin> starts = new ArrayList<>();
        ZoomSDK.getInstance().getMeetingService().addListener((status, error, internal) -> {
            if (status == MeetingStatus.MEETING_STATUS_INMEETING) {
                starts.add((StartMeetingParamsWithoutLogin) currentMeeting());
            }
        });
        // The new round makes this start's tokens differ from the first, and the wait needs both
        // new tokens in the last recorded start.
        round[0] = "2";
        host.performClick();
        waitFor(() -> !starts.isEmpty() && "token-2".equals(starts.get(starts.size() - 1).zoomToken)
                && "zak-2".equals(starts.get(starts.size() - 1).zoomAccessToken));
        // A count of one proves that no extra start, such as one with a single new token, came
        // before the full one.
        assertEquals(1, starts.size());
    }

    @Test
    public void refusedAttendanceGivesTheButtonBack() throws Exception {
        Button join = card(STUDENT, 0).findViewById(R.id.button_join);
        Object before = currentMeeting();
        // With attendance refused, the SDK is never reached: the toast shows, the Join label
        // returns and the current meeting is the same object as before.
        server.enqueue(portal("0", "no"));
        join.performClick();
        waitFor(() -> join.isEnabled());
        assertEquals("Failed to get details", ShadowToast.getTextOfLatestToast());
        assertEquals("Join", join.getText().toString());
        assertTrue(currentMeeting() == before);
    }

    @Test
    public void classLinkOpensInTheBrowserAfterAttendance() throws Exception {
        Button open = card(STUDENT, 1).findViewById(R.id.button_join);
        server.enqueue(portal("1", "ok"));
        open.performClick();
        assertEquals(form("712", "0|812|7"), server.takeRequest().getBody().readUtf8());
        // peek leaves the intent queued, so getNextStartedActivity can take it below.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://meet.example/j/812", intent.getDataString());

        server.enqueue(portal("0", "no"));
        open.performClick();
        // The toast comes after the answer arrives, so the test waits for its text instead of for
        // the button.
        waitFor(() -> "Failed to open url".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void hostPageLoadsItsUrlWithBackArrow() {
        login(TEACHER);
        // The host page loads the URL it is given in the url extra.
        Intent intent = new Intent().putExtra("url", "https://meet.example/s/811");
        HostMeetingActivity page = Robolectric.buildActivity(HostMeetingActivity.class, intent).setup().get();
        assertEquals("https://meet.example/s/811", shadowOf((AdvancedWebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(hasBack(page));
        // Navigating up finishes the page.
        page.onSupportNavigateUp();
        assertTrue(page.isFinishing());
    }
}
