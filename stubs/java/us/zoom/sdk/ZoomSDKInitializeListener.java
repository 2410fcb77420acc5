// Stand-in for the meeting SDK (a native video-meeting engine that cannot run here): only the
// types and members that the app calls.
package us.zoom.sdk;

public interface ZoomSDKInitializeListener {

    /** errorCode 0 means success. */
    void onZoomSDKInitializeResult(int errorCode, int internalErrorCode);

    void onZoomAuthIdentityExpired();
}
