// Stand-in for the meeting SDK (a native video-meeting engine that cannot run here): only the
// types and members that the app calls. initialize accepts any non-empty key and secret.
package us.zoom.sdk;

import android.content.Context;

public class ZoomSDK {

    private static final ZoomSDK instance = new ZoomSDK();
    private MeetingService meetingService;

    public static ZoomSDK getInstance() {
        return instance;
    }

    public boolean isInitialized() {
        return meetingService != null;
    }

    /** Reports 0 to the listener when the key and secret are present, else 1. */
    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        boolean ok = MeetingService.present(params.appKey, params.appSecret);
        if (ok) {
            meetingService = new MeetingService();
        }
        listener.onZoomSDKInitializeResult(ok ? 0 : 1, 0);
    }

    /** Null until initialised. */
    public MeetingService getMeetingService() {
        return meetingService;
    }
}
