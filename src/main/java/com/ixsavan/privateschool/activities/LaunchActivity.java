/*
 * Splash screen that shows the launch layout, waits two seconds, then hands control to
 * ApplicationEx.getStarted.
 */
package com.ixsavan.privateschool.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ixsavan.privateschool.ApplicationEx;
import com.ixsavan.privateschool.R;
import com.ixsavan.privateschool.databinding.ActivityLaunchBinding;

public class LaunchActivity extends AppCompatActivity {

    private ActivityLaunchBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_launch);

        // Posting to a Handler on the main looper runs moveNext on the UI thread; 2000 is the
        // delay in milliseconds before moving on.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                moveNext();
            }
        }, 2000);
    }

    private void moveNext() {
        ApplicationEx.getStarted(LaunchActivity.this);
    }

}
