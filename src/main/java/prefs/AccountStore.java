/*
 * Keeps the auto-login choice and the last e-mail in the app's default SharedPreferences, each
 * under its own key and written separately.
 */
package prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obvetia.eosmanager.MainApplication;

/**
 * The remembered login: whether to log in again automatically at start, and with which e-mail.
 * The password itself stays in the local user database.
 */
public class AccountStore {

    private static final String REMEMBERED = "account_remembered";
    private static final String EMAIL = "account_email";

    private final SharedPreferences preferences;

    public AccountStore(MainApplication application) {
        preferences = PreferenceManager.getDefaultSharedPreferences(application);
    }

    public boolean isRemembered() {
        return preferences.getBoolean(REMEMBERED, false);
    }
    public void setRemembered(boolean remembered) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // following isRemembered already sees the new value.
        preferences.edit().putBoolean(REMEMBERED, remembered).apply();
    }
    public void setRememberMe(boolean remembered) {
        setRemembered(remembered);
    }

    public String getEmail() {
        // Returns an empty string when no e-mail was ever stored.
        return preferences.getString(EMAIL, "");
    }
    public void setEmail(String email) {
        preferences.edit().putString(EMAIL, email).apply();
    }
}
