/*
 * Shows a web page inside a JavaScript-enabled web view, with a back action. The page address
 * comes from the launching intent's "url" extra, and the web view cache is cleared before the page
 * loads.
 */
package com.ixsavan.privateschool.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.ixsavan.privateschool.R;
import com.ixsavan.privateschool.databinding.ActivityWebviewBinding;
import com.ixsavan.privateschool.providers.SharedPrefManager;

public class HostMeetingActivity extends CommonActivity {

    private ActivityWebviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);

        showBack();

        SharedPrefManager.getInstance().getUser();

        // The launching intent must carry extras, because getExtras returns null when there are
        // none and the next line would then throw.
        Bundle extras = getIntent().getExtras();
        String urlHost = extras.getString("url");

        binding.webview.getSettings().setJavaScriptEnabled(true);
        // Passing true also clears cached files on disk, so the page is fetched fresh each time
        // this screen opens.
        binding.webview.clearCache(true);
        binding.webview.loadUrl(urlHost);
    }

}
