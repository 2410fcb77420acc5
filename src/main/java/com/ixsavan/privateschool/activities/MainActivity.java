/*
 * Home screen for a logged-in user. It greets the user by name, shows the school name and logo,
 * and offers buttons for live classes, a web view page and logout. The live-classes button posts
 * the user's type and school ID to the meeting-list endpoint. On success it parses MESSAGE with
 * Gson into a list of Meeting, stores it with setMeetings on SharedPrefManager's user, and opens
 * MeetingActivity, which reads the list back through getUser().getMeetings() rather than from an
 * intent extra. Logout runs ApplicationEx.logout only after the user confirms in a dialog. A saved
 * user must exist when this screen starts, since its fields are read without a null check.
 */
package com.ixsavan.privateschool.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkResponse;
import com.ixsavan.privateschool.ApplicationEx;
import com.ixsavan.privateschool.R;
import com.ixsavan.privateschool.databinding.ActivityMainBinding;
import com.ixsavan.privateschool.models.Meeting;
import com.ixsavan.privateschool.models.User;
import com.ixsavan.privateschool.providers.SharedPrefManager;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;

import org.json.JSONObject;

public class MainActivity extends CommonActivity {

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        setupToolbar();

        User user = SharedPrefManager.getInstance().getUser();
        String name = user.getName();
        // If getName returns null, string concatenation shows "Welcome, null".
        binding.textViewName.setText("Welcome, " + name);
        binding.textViewSchoolName.setText(SharedPrefManager.getInstance().getUser().getSchool());

        binding.buttonMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMeeting();
            }
        });

        binding.buttonHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WebviewActivity.class);
                startActivity(intent);
            }
        });

        // Picasso is called only when a logo is set. The default school image shows while the logo
        // loads and again if loading fails; without a logo the view keeps its layout default.
        if (user.getLogo() != null) {
            Picasso.with(this).load(user.getLogo()).placeholder(R.drawable.def_school).error(R.drawable.def_school).into(binding.imageLogo);
        }

        binding.buttonLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askForLogout();
            }
        });
    }

    private void startMeeting() {
        try {
            // The user type is trimmed and lowercased, then joined to the school ID with a pipe.
            // For example, type " Teacher " with school ID 15 gives "teacher|15".
            String params = SharedPrefManager.getInstance().getUser().getType().trim().toLowerCase() + "|" + SharedPrefManager.getInstance().getUser().getSchoolID();

            // The field names match the login request; only ProcID and Params differ.
            Map<String, String> postData = new LinkedHashMap<>();
            postData.put("ClientNo", "2");
            postData.put("ProcID", "711");
            postData.put("ParamPath", "Params");
            postData.put("Params", params);

            FormBody.Builder formBuilder = new FormBody.Builder();
            for (String key : postData.keySet()) {
                formBuilder.add(key, postData.get(key));
            }

            // The button stays locked until a callback runs; both callbacks reset it to the
            // live-classes label from resources.
            binding.buttonMeeting.setText("Please wait...");
            binding.buttonMeeting.setEnabled(false);

            ApplicationEx.getNetworkRepo().post("https://school-portal.example:9002/L2dldG1lZXRpbmdsaXN0", formBuilder.build(), new IConnectionListener() {
                @Override
                public void onResponse(Call call, NetworkResponse response) {
                    try {
                        JSONObject json = new JSONObject(response.getResponse().toString());

                        String MESSAGE = json.getString("MESSAGE");
                        String STATUS = json.getString("STATUS");

                        if (STATUS.equals("1") && !MESSAGE.trim().isEmpty()) {
                            // TypeToken keeps the generic element type, so Gson builds Meeting
                            // objects instead of generic maps.
                            Type listType = new TypeToken<List<Meeting>>() {}.getType();

                            List<Meeting> meetings = new Gson().fromJson(MESSAGE, listType);
                            // A null or empty list means nothing is scheduled. The user gets a
                            // message and stays on this screen.
                            if (meetings != null && meetings.size() > 0) {
                                SharedPrefManager.getInstance().getUser().setMeetings(meetings);

                                Intent intent = new Intent(MainActivity.this, MeetingActivity.class);
                                startActivity(intent);
                            } else {
                                showMsg("There are no classes scheduled for today");
                            }
                        } else {
                            showMsg("Failed to get details");
                        }
                    } catch (Exception e) {
                        showMsg("" + e.toString());
                    }

                    // This sits outside the try, so it runs after every outcome of onResponse,
                    // including the jump to MeetingActivity and parse errors. The button is
                    // therefore usable again when the user comes back.
                    binding.buttonMeeting.setText(getResources().getString(R.string.str_live_classes));
                    binding.buttonMeeting.setEnabled(true);
                }

                @Override
                public void onFailure(Call call, NetworkResponse response) {
                    showMsg("" + response.getErrorMsg());

                    binding.buttonMeeting.setText(getResources().getString(R.string.str_live_classes));
                    binding.buttonMeeting.setEnabled(true);
                }
            });
        } catch (Exception e) {
            showMsg("" + e.toString());
        }
    }

    private void askForLogout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

        builder.setTitle(getResources().getString(R.string.app_name));

        builder.setMessage("Are you sure to logout?");
        // Cancelable lets the back key dismiss the dialog, with the same effect as pressing No.
        builder.setCancelable(true);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button reaches ApplicationEx.logout; dismissing the dialog
                // keeps the session.
                ApplicationEx.logout(MainActivity.this);
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    /**
     * Opens a page in a Custom Tab, with the user's type (lowercased) and username added as query
     * parameters. getType must not be null here.
     */
    private void tabLaunch() {
        User user=SharedPrefManager.getInstance().getUser();
        String url="https://school-portal.example/redirect.html?utype="+user.getType().toLowerCase()+"&id="+user.getUsername()+"&pass=123";
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(this, Uri.parse(url));
    }
}
