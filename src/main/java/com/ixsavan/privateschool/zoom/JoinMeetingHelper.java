/*
 * Lazily created singleton that drives the Zoom SDK for one meeting at a time. initSDK sets the
 * context that later SDK and network calls use, but only on the call that actually initializes the
 * SDK. setInfo then supplies the meeting and an optional status listener. After that, join enters
 * as the saved user, or host fetches two host tokens over HTTP and starts the meeting once both
 * have arrived. Both paths register the listener on the SDK's meeting service first. A failed
 * token request reports a failed status to that listener instead.
 */
package com.ixsavan.privateschool.zoom;

import android.content.Context;

import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;
import com.ixsavan.privateschool.APIConstants;
import com.ixsavan.privateschool.models.Meeting;
import com.ixsavan.privateschool.models.TokenInfo;
import com.ixsavan.privateschool.models.User;
import com.ixsavan.privateschool.providers.SharedPrefManager;

import okhttp3.Call;

import org.json.JSONObject;

import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.StartMeetingParamsWithoutLogin;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKInitParams;
import us.zoom.sdk.ZoomSDKInitializeListener;
import us.zoom.sdk.ZoomSDKRawDataMemoryMode;

public class JoinMeetingHelper {

    private static final String TAG =   "JoinMeetingHelper";
    private static JoinMeetingHelper mJoinMeetingHelper;
    private ZoomSDK mZoomSDK;
    private Meeting meeting;
    private MeetingServiceListener meetingServiceListener;
    private Context context;
    /**
     * Replaced at each host call so tokens from an earlier attempt do not count toward the new
     * one.
     */
    private TokenInfo tokenInfo =  new TokenInfo();

    private JoinMeetingHelper() {
        mZoomSDK = ZoomSDK.getInstance();
    }

    public static synchronized JoinMeetingHelper getInstance() {
        if (mJoinMeetingHelper == null) {
            mJoinMeetingHelper = new JoinMeetingHelper();
        }

        return mJoinMeetingHelper;
    }

    public void initSDK(Context context, ZoomSDKInitializeListener initListener) {
        // Returns before storing the context, so an already-initialized SDK leaves context as it
        // was.
        if (mZoomSDK.isInitialized()) {
            return;
        }

        this.context = context;

        ZoomSDKInitParams params = new ZoomSDKInitParams();
        params.appKey = APIConstants.ZOOM_API_KEY;
        params.appSecret = APIConstants.ZOOM_API_SECRET;
        params.enableLog = true; //Whether to enable the log function
        params.logSize = 50;     //The upper limit of log files
        params.domain="zoom.us"; // Domain for SDK authentication
        params.videoRawDataMemoryMode = ZoomSDKRawDataMemoryMode.ZoomSDKRawDataMemoryModeStack;
        mZoomSDK.initialize(context, initListener, params);
    }

    public void setInfo(Meeting meeting, MeetingServiceListener meetingServiceListener){
        this.meeting = meeting;
        // Only stored here; nothing runs until join or host is called.
        this.meetingServiceListener = meetingServiceListener;
    }

    public int join(){
        MeetingService meetingService = mZoomSDK.getMeetingService();

        if (meetingService == null) {
            // -1 is returned without contacting the SDK when no meeting service is available.
            return -1;
        }
        if (meetingServiceListener != null) {
            // Registered before joining so status changes from this attempt reach the caller.
            meetingService.addListener(meetingServiceListener);
        }

        // Needs a saved user record and a meeting set through setInfo; getUser returns null when
        // no record was stored.
        User user = SharedPrefManager.getInstance().getUser();
        JoinMeetingParams params = new JoinMeetingParams();
        params.displayName = user.getName();
        params.meetingNo = meeting.getMeetingId();
        // The meeting's host password serves as the join password.
        params.password = meeting.getHostPassword();
        return meetingService.joinMeetingWithParams(context,params);
    }

    // Requests the host's token (request 1) and ZAK (request 2); the meeting starts once both arrive
    public void host(){
        tokenInfo = new TokenInfo();
        // Strips the prefix so only the raw token goes into the query string; for example,
        // "Authorization=Bearer abc" becomes "abc".
        String tokan = meeting.getTokan().replaceAll("Authorization=Bearer ","");
        // The two URLs differ only in type, token versus zak. Request ids 1 and 2 let the shared
        // listener tell the replies apart.
        String tokenURL = "https://api.zoom.us/v2/users/"+meeting.getHostEmail()+"/token?type=token&access_token="+tokan;
        String tokenZoomAccessURL = "https://api.zoom.us/v2/users/"+meeting.getHostEmail()+"/token?type=zak&access_token="+tokan;
        // Both requests are sent without waiting, so their replies may arrive in either order.
        NetworkRepository.getInstance(context).get(tokenURL, 1, connectionListener);
        NetworkRepository.getInstance(context).get(tokenZoomAccessURL, 2, connectionListener);
    }
    private IConnectionListener connectionListener = new IConnectionListener() {
        @Override
        public void onResponse(Call call, NetworkResponse response) {
            // An unsuccessful response is ignored here; only onFailure reports failure to the
            // listener.
            if (response.isSuccess()) {
                try {
                    String result = response.getResponse().toString();
                    JSONObject  jsonObj = new JSONObject(result);
                    // Both replies are read from the same "token" field; a missing field throws,
                    // the catch below handles it, and the meeting is not started.
                    String token = jsonObj.getString("token");
                    if(response.getRequestID() == 1){
                        tokenInfo.setZoomToken(token);
                    }

                    if(response.getRequestID() == 2){
                        tokenInfo.setZoomAccessToken(token);
                    }

                    // Whichever reply arrives second completes tokenInfo, and hostMeeting runs on
                    // that reply.
                    if(tokenInfo.isValid()){
                        hostMeeting();
                    }


                }catch (Exception e){
                    // Parsing errors are printed, and the host attempt ends without a status
                    // callback.
                    System.out.println(""+ e.toString());
                }
            }
        }

        @Override
        public void onFailure(Call call, NetworkResponse response) {
            if (meetingServiceListener != null) {
                // Reports a failed status with error -1 and internal error 0, so the caller sees
                // the same callback it gets for SDK failures.
                meetingServiceListener.onMeetingStatusChanged(MeetingStatus.MEETING_STATUS_FAILED, -1, 0);
            }
        }
    };

    /**
     * Performs the same service check and listener registration as join, then starts the meeting
     * as host using the two fetched tokens instead of a login.
     */
    private int hostMeeting(){
        MeetingService meetingService = mZoomSDK.getMeetingService();

        if (meetingService == null) {
            return -1;
        }
        if (meetingServiceListener != null) {
            meetingService.addListener(meetingServiceListener);
        }
        StartMeetingParamsWithoutLogin params = new StartMeetingParamsWithoutLogin();
        params.userId = meeting.getHostEmail(); //host's Zoom email
        params.zoomToken = tokenInfo.getZoomToken();
        params.userType = 99;
        // The meeting title is used as the host's display name.
        params.displayName = meeting.getTitle();
        params.zoomAccessToken = tokenInfo.getZoomAccessToken();
        params.meetingNo = meeting.getMeetingId();
        return meetingService.startMeetingWithParams(context,params);
    }
    private StartMeetingParamsWithoutLogin getStartMeetingOptions() {
        StartMeetingParamsWithoutLogin options = new StartMeetingParamsWithoutLogin();
        return options;
    }

}
