/*
 * Contract for reading and writing one boolean flag; CorePreferencesImp implements it.
 */
package com.valmerex.app.utils.preferences;

public interface CorePreferences {
    boolean isUserShowStarterPerRequest();
    void setUserShowStarterPerRequest(boolean showAtRequest);
}
