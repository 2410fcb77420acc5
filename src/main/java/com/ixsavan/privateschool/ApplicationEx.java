/*
 * Sends each launch to the right first screen and keeps the application context in a static field
 * for code that has no context of its own. onCreate fills that field, and getAppContext and
 * getNetworkRepo read it. getStarted opens the home screen when a user is saved and the login
 * screen otherwise, and logout clears the saved data before opening login.
 */
package com.ixsavan.privateschool;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ixsavan.privateschool.activities.LoginActivity;
import com.ixsavan.privateschool.activities.MainActivity;
import com.ixsavan.privateschool.providers.SharedPrefManager;
import com.mobiliteam.networkrepo.NetworkRepository;

public class ApplicationEx extends Application {

    /**
     * Set only in onCreate, so any read before the application is created gets null.
     */
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static NetworkRepository getNetworkRepo() {
        return NetworkRepository.getInstance(appContext);
    }

    /**
     * Opens the home screen when a user is saved, else the login screen, and finishes the caller.
     */
    public static void getStarted(Activity activity) {
        Class<?> next = SharedPrefManager.getInstance().isUserExists() ? MainActivity.class : LoginActivity.class;
        activity.startActivity(new Intent(activity, next));
        activity.finish();
    }

    public static void logout(Activity activity) {
        // Clearing comes before the screen change, so a later getStarted finds no saved user and
        // opens LoginActivity, as LaunchActivityTest expects after clear().
        SharedPrefManager.getInstance().clear();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
