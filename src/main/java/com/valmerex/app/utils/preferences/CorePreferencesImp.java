/*
 * Stores the boolean flag behind CorePreferences in a private SharedPreferences file named
 * root_preferences. getPref returns one lazily created shared instance. init must be called with a
 * Context before either accessor, because preferences stays null until then.
 */
package com.valmerex.app.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class CorePreferencesImp implements CorePreferences {
    private static CorePreferencesImp CorePreferencesImp;
    private SharedPreferences preferences;
    private static final String ROOT_PREFERENCES = "root_preferences";
    private static final String IS_USER_SHOW_STARTER_PERMISSION_REQUEST = "is.user.show.starter.permission.request";

    public CorePreferencesImp() {

    }

    /**
     * Synchronized, so two threads calling at once cannot each create an instance. The first call
     * creates it, and later calls return that same object.
     */
    public static synchronized CorePreferencesImp getPref() {
        if (CorePreferencesImp == null) {
            CorePreferencesImp = new CorePreferencesImp();
        }
        return CorePreferencesImp;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences(ROOT_PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public boolean isUserShowStarterPerRequest() {
        // Returns false when the key has never been written.
        return preferences.getBoolean(IS_USER_SHOW_STARTER_PERMISSION_REQUEST, false);
    }

    @Override
    public void setUserShowStarterPerRequest(boolean showAtRequest) {
        // apply updates memory at once and writes to disk in the background, so a later read in
        // this process already sees the new value.
        preferences.edit().putBoolean(IS_USER_SHOW_STARTER_PERMISSION_REQUEST, showAtRequest).apply();
    }
}
