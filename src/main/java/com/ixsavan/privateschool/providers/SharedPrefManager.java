/*
 * Eager singleton that keeps the signed-in user's record as one string in private
 * SharedPreferences, plus a parsed User in memory. The constructor and saveUser both reparse the
 * stored string into user, so getUser reflects the last save. clear removes only the stored
 * string; the cached User stays until a new record is saved. The instance is built in a static
 * initializer, so the application context must be available when the class first loads.
 */
package com.ixsavan.privateschool.providers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.ixsavan.privateschool.ApplicationEx;
import com.ixsavan.privateschool.models.User;

public class SharedPrefManager {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private static final String USER_PREFS_NAME = "USer_NTQNEPAL_saPreference";
    private static final String MY_PREFS_NAME = "NTQNEPAL_saPreference";
    private static final SharedPrefManager instance = new SharedPrefManager();
    private  User user;
    public static SharedPrefManager getInstance() {
        return instance;
    }


    private SharedPrefManager() {

        prefs = ApplicationEx.getAppContext().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
        setUser();
    }


    public void saveUser(String user) {
        editor.putString(USER_PREFS_NAME, user);
        // commit writes before returning, and setUser then reparses the freshly saved string.
        editor.commit();
        setUser();
    }

    public void clear() {
        // The single shared editor can be reused because each change is committed immediately.
        editor.remove(USER_PREFS_NAME);
        editor.commit();
    }
    public boolean isUserExists() {
        return prefs.contains(USER_PREFS_NAME);
    }

    // Stored user record is a '|'-separated list of fields
    private void setUser(){
        // Field indices 0,1,2,3,4,5 and 12 are read; a record with fewer than 13 parts throws
        // ArrayIndexOutOfBoundsException and a non-numeric id throws NumberFormatException.
        String userData   = prefs.getString(USER_PREFS_NAME, null);
        if(userData != null) {
            String[] userArray = userData.split("\\|");
            User user = new User();
            user.setId(Integer.parseInt(userArray[0]));
            user.setSchoolID(Integer.parseInt(userArray[1]));
            user.setName(userArray[2]);
            user.setSchool(userArray[3]);
            user.setType(userArray[5]);
            user.setUsername(userArray[12]);
            // Field 4 is placed in a path, for example "/2/uploadedfiles/companyattachment/" + "7"
            // + "_0.jpg". That path is Base64-encoded and appended to the server base to form the
            // logo URL.
            user.setLogo("https://school-portal.example:9002/"+toBase64("/2/uploadedfiles/companyattachment/"+userArray[4]+"_0.jpg"));
            this.user = user;
        }

    }
    public User getUser(){
        return this.user;
    }

    public String toBase64(String val){
        try {

            byte[] data = val.getBytes("UTF-8");
            return Base64.encodeToString(data, Base64.DEFAULT);
        }catch (Exception e){
            // A null val throws inside the try and yields an empty string.
            return "";
        }
    }


}
