/*
 * Lists the meetings stored on the current user and lets the user open one, either in the browser
 * or through the Zoom SDK. Both selection paths first post an attendance request made of a role
 * flag, the meeting ID and the school ID, and continue only when STATUS is "1". The SDK path keeps
 * the pressed row button in meetingButton. When a meeting disconnects, fails or goes idle,
 * onMeetingStatusChanged uses it to restore the Join or Host label. The SDK is initialised in
 * onCreate with this activity as listener; the initialise, login and auth callbacks only log or do
 * nothing.
 */
package com.ixsavan.privateschool.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkResponse;
import com.ixsavan.privateschool.ApplicationEx;
import com.ixsavan.privateschool.R;
import com.ixsavan.privateschool.adapters.MeetingAdapter;
import com.ixsavan.privateschool.databinding.ActivityMeetingsBinding;
import com.ixsavan.privateschool.models.Meeting;
import com.ixsavan.privateschool.models.User;
import com.ixsavan.privateschool.providers.SharedPrefManager;
import com.ixsavan.privateschool.zoom.JoinMeetingHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;

import org.json.JSONObject;

import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKAuthenticationListener;
import us.zoom.sdk.ZoomSDKInitializeListener;

public class MeetingActivity extends CommonActivity implements MeetingAdapter.IMeetingListener, ZoomSDKInitializeListener, MeetingServiceListener, ZoomSDKAuthenticationListener {

    private static final String TAG = "MeetingActivity";

    /**
     * Row button for the meeting currently being joined or hosted through the SDK. It stays null
     * until an attendance call on the SDK path succeeds, and each later success replaces it.
     */
    private Button meetingButton;

    /**
     * Cached in onCreate and used only to pick the Join or Host label. Request parameters re-read
     * the user from SharedPrefManager.
     */
    private User user;

    private ActivityMeetingsBinding binding;

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meetings);

        user = SharedPrefManager.getInstance().getUser();

        setupToolbar();
        showBack();

        recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter takes this activity as its listener, so a tapped meeting comes back through
        // one of the two onMeetingSelected overloads.
        mAdapter = new MeetingAdapter(MeetingActivity.this, SharedPrefManager.getInstance().getUser().getMeetings(), MeetingActivity.this);
        recyclerView.setAdapter(mAdapter);

        //Init Zoom Sdk
        JoinMeetingHelper.getInstance().initSDK(this, this);
    }

    /**
     * Browser path: records attendance, then opens the given URI with ACTION_VIEW. No button is
     * locked here, so the opening message is the only feedback while the request runs.
     */
    @Override
    public void onMeetingSelected(Meeting meeting, Uri uri) {
        try {
            showMsg("Please wait for a while");

            // The role flag is "0" for a student and "1" for anyone else. For example, a teacher
            // at school 15 selecting meeting 9876 sends "1|9876|15".
            String params = (SharedPrefManager.getInstance().getUser().isStudent() ? "0" : "1")
                    + "|" + meeting.getMeetingId() + "|" + SharedPrefManager.getInstance().getUser().getSchoolID();

            Map<String, String> postData = new LinkedHashMap<>();
            postData.put("ClientNo", "2");
            postData.put("ProcID", "712");
            postData.put("ParamPath", "Params");
            postData.put("Params", params);

            FormBody.Builder formBuilder = new FormBody.Builder();
            for (String key : postData.keySet()) {
                formBuilder.add(key, postData.get(key));
            }

            ApplicationEx.getNetworkRepo().post("https://school-portal.example:9002/L2xpdmVhdHRlbmRhbmNl", formBuilder.build(), new IConnectionListener() {
                @Override
                public void onResponse(Call call, NetworkResponse response) {
                    try {
                        JSONObject json = new JSONObject(response.getResponse().toString());

                        String STATUS = json.getString("STATUS");

                        // Only STATUS decides the outcome; MESSAGE is not read for this request.
                        if (STATUS.equals("1")) {
                            startActivity(new Intent(Intent.ACTION_VIEW, uri)); // Open Meeting in Browser
                        } else {
                            showMsg("Failed to open url");
                        }
                    } catch (Exception e) {
                        showMsg("" + e.toString());
                    }
                }

                @Override
                public void onFailure(Call call, NetworkResponse response) {
                    showMsg("" + response.getErrorMsg());
                }
            });
        } catch (Exception e) {
            showMsg("" + e.toString());
        }
    }

    /**
     * SDK path: sends the same attendance request as the browser path, but locks the row's button
     * with a "Connecting..." label. On success the button is kept for later status callbacks and
     * the meeting goes to afterJoinMeeting.
     */
    @Override
    public void onMeetingSelected(Meeting meeting, Button buttonMeeting) {
        try {
            String params = (SharedPrefManager.getInstance().getUser().isStudent() ? "0" : "1")
                    + "|" + meeting.getMeetingId() + "|" + SharedPrefManager.getInstance().getUser().getSchoolID();

            Map<String, String> postData = new LinkedHashMap<>();
            postData.put("ClientNo", "2");
            postData.put("ProcID", "712");
            postData.put("ParamPath", "Params");
            postData.put("Params", params);

            FormBody.Builder formBuilder = new FormBody.Builder();
            for (String key : postData.keySet()) {
                formBuilder.add(key, postData.get(key));
            }

            buttonMeeting.setText("Connecting...");
            buttonMeeting.setEnabled(false);

            ApplicationEx.getNetworkRepo().post("https://school-portal.example:9002/L2xpdmVhdHRlbmRhbmNl", formBuilder.build(), new IConnectionListener() {
                @Override
                public void onResponse(Call call, NetworkResponse response) {
                    try {
                        JSONObject json = new JSONObject(response.getResponse().toString());

                        String STATUS = json.getString("STATUS");

                        if (STATUS.equals("1")) {
                            // The button is stored before joining so onMeetingStatusChanged knows
                            // which button to unlock when the meeting ends.
                            meetingButton = buttonMeeting;
                            afterJoinMeeting(meeting);
                        } else {
                            showMsg("Failed to get details");

                            // The label depends on the role of the user cached in onCreate: "Join"
                            // for students, "Host" for everyone else.
                            buttonMeeting.setText(user.isStudent() ? "Join" : "Host");
                            buttonMeeting.setEnabled(true);
                        }
                    } catch (Exception e) {
                        showMsg("" + e.toString());

                        buttonMeeting.setText(user.isStudent() ? "Join" : "Host");
                        buttonMeeting.setEnabled(true);
                    }
                }

                @Override
                public void onFailure(Call call, NetworkResponse response) {
                    showMsg("" + response.getErrorMsg());

                    buttonMeeting.setText(user.isStudent() ? "Join" : "Host");
                    buttonMeeting.setEnabled(true);
                }
            });
        } catch (Exception e) {
            showMsg("" + e.toString());
        }
    }

    /**
     * Gives the meeting and this activity to JoinMeetingHelper, then joins for a student or hosts
     * otherwise. The role here comes from User.loggedInUser(), not from the user field.
     */
    private void afterJoinMeeting(Meeting meeting) {
        JoinMeetingHelper.getInstance().setInfo(meeting, MeetingActivity.this);

        if (User.loggedInUser().isStudent()) {
            //For the student
            JoinMeetingHelper.getInstance().join();
        } else {
            //For the teacher
            JoinMeetingHelper.getInstance().host();
        }
    }

    /**
     * On failure it logs both error codes; on success it logs a single line. Nothing else in this
     * class waits on the result.
     */
    @Override
    public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
        // 0 means success
        if (errorCode != 0) {
            Log.e(TAG, "Failed to initialize Class. Error: " + errorCode + ", internalErrorCode=" + internalErrorCode);
        } else {
            Log.d(TAG, "Initialize Class successfully.");
        }
    }

    @Override
    public void onZoomIdentityExpired() {
    }

    /**
     * Only logs whether the SDK login worked; no screen state changes.
     */
    @Override
    public void onZoomSDKLoginResult(long result) {
        // 0 means success
        if (result == 0L) {
            Log.d(TAG, "Logged In successfully");
        } else {
            Log.d(TAG, "Logged In failed");
        }
    }

    @Override
    public void onZoomSDKLogoutResult(long result) {
        Log.d(TAG, "Logout result " + result);
    }

    @Override
    public void onZoomAuthIdentityExpired() {
        Log.d(TAG, "onZoomAuthIdentityExpired ");
    }



    /**
     * Unlocks the stored button when the meeting is disconnecting, failed or idle, so the user can
     * try again; other statuses leave it locked. The initialisation check below only logs and does
     * not prevent the reset.
     */
    @Override
    public void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode) {
        Log.d(TAG, "onMeetingStatusChanged " + meetingStatus);

        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if (!zoomSDK.isInitialized()) {
            Log.d(TAG,"onMeetingStatusChanged Not Initialized");
        }

        // meetingButton is null until an SDK join has been started from this screen, so status
        // events before then change nothing.
        if (meetingButton != null) {
            if (meetingStatus == MeetingStatus.MEETING_STATUS_DISCONNECTING || meetingStatus == MeetingStatus.MEETING_STATUS_FAILED
                    || meetingStatus == MeetingStatus.MEETING_STATUS_IDLE) {
                meetingButton.setText(user.isStudent() ? "Join" : "Host");
                meetingButton.setEnabled(true);
            }
        }
    }
}
