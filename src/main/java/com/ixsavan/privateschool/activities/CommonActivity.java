/*
 * Base activity with helpers that set the action bar title to the app name, show the up arrow and
 * show long toasts. Pressing up finishes the current screen and does not navigate to a parent.
 */
package com.ixsavan.privateschool.activities;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsavan.privateschool.R;

/**
 * Base of the app's screens; works on the window's action bar.
 */
public class CommonActivity extends AppCompatActivity {

    protected void setupToolbar() {
        getSupportActionBar().setTitle(R.string.app_name);
    }

    protected void showBack() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    protected void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
