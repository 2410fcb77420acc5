// Stand-in for the meeting SDK (a native video-meeting engine that cannot run here): only the
// types and members that the app calls. Joining or starting checks that the parameters it needs
// are present and reports the status change to the listeners; no meeting is really held.
package us.zoom.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MeetingService {

    /** Result codes of join and start. */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_INVALID_ARGUMENTS = 1;

    private final List<MeetingServiceListener> listeners = new ArrayList<>();
    private Object currentMeeting;

    public void addListener(MeetingServiceListener listener) {
        listeners.add(listener);
    }

    public int joinMeetingWithParams(Context context, JoinMeetingParams params) {
        return enter(params, present(params.displayName, params.meetingNo));
    }

    public int startMeetingWithParams(Context context, StartMeetingParamsWithoutLogin params) {
        return enter(params, present(params.userId, params.zoomToken, params.zoomAccessToken, params.displayName, params.meetingNo));
    }

    /** The params of the meeting joined or started last; null before any. */
    public Object getCurrentMeeting() {
        return currentMeeting;
    }

    private int enter(Object params, boolean valid) {
        if (!valid) {
            report(MeetingStatus.MEETING_STATUS_FAILED, RESULT_INVALID_ARGUMENTS);
            return RESULT_INVALID_ARGUMENTS;
        }
        currentMeeting = params;
        report(MeetingStatus.MEETING_STATUS_CONNECTING, RESULT_SUCCESS);
        report(MeetingStatus.MEETING_STATUS_INMEETING, RESULT_SUCCESS);
        return RESULT_SUCCESS;
    }

    private void report(MeetingStatus status, int errorCode) {
        for (MeetingServiceListener listener : new ArrayList<>(listeners)) {
            listener.onMeetingStatusChanged(status, errorCode, 0);
        }
    }

    static boolean present(String... values) {
        for (String value : values) {
            if (value == null || value.trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
