package com.ixsavan.privateschool.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.ixsavan.privateschool.R;
import com.ixsavan.privateschool.databinding.ActivityWebviewBinding;
import com.ixsavan.privateschool.models.User;
import com.ixsavan.privateschool.providers.SharedPrefManager;

/**
 * Shows the logged-in user's portal page, the address that MainActivity.tabLaunch builds.
 */
public class WebviewActivity extends CommonActivity {

    private ActivityWebviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);

        showBack();

        User user = SharedPrefManager.getInstance().getUser();
        String url = "https://school-portal.example/redirect.html?utype=" + user.getType().toLowerCase() + "&id=" + user.getUsername() + "&pass=123";

        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.clearCache(true);
        binding.webview.loadUrl(url);
    }

}
