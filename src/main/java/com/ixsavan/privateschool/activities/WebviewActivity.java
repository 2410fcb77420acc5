package com.ixsavan.privateschool.activities;

import android.os.Bundle;

import com.ixsavan.privateschool.models.User;
import com.ixsavan.privateschool.providers.SharedPrefManager;

/**
 * Shows the logged-in user's portal page (the address that MainActivity.tabLaunch builds) in the
 * web view, as HostMeetingActivity shows its "url" extra.
 */
public class WebviewActivity extends HostMeetingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        User user = SharedPrefManager.getInstance().getUser();
        // Must run before super.onCreate, which reads the "url" extra. Needs a saved user with a
        // type, which is lowercased, e.g. "Teacher" becomes "teacher".
        getIntent().putExtra("url", "https://school-portal.example/redirect.html?utype=" + user.getType().toLowerCase() + "&id=" + user.getUsername() + "&pass=123");
        super.onCreate(savedInstanceState);
    }

}
