// Stand-in for the meeting SDK (a native video-meeting engine that cannot run here): only the
// types and members that the app calls.
package us.zoom.sdk;

public interface ZoomSDKAuthenticationListener {

    void onZoomSDKLoginResult(long result);

    void onZoomSDKLogoutResult(long result);

    void onZoomIdentityExpired();
}
