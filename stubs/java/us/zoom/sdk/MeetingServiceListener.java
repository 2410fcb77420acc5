// Stand-in for the meeting SDK (a native video-meeting engine that cannot run here): only the
// types and members that the app calls.
package us.zoom.sdk;

public interface MeetingServiceListener {

    void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode);
}
