/*
 * Keeps the migration answer and its e-mail as two keys in the default SharedPreferences; isValid
 * combines the two.
 */
package prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obvetia.eosmanager.MainApplication;

/**
 * The stored result of the account migration check. The licence is valid only after the server
 * reported the account as migrated; the key is then the e-mail of that account. Nothing is valid
 * before a result has been stored.
 */
public class LicenseManager {

    private static final String MIGRATED = "license_migrated";
    private static final String KEY = "license_key";

    private final SharedPreferences preferences;

    public LicenseManager(MainApplication application) {
        preferences = PreferenceManager.getDefaultSharedPreferences(application);
    }

    public boolean isValid() {
        // Both parts are needed: a true flag stored with a null or empty e-mail still counts as
        // invalid, and a fresh install reads false and empty.
        return preferences.getBoolean(MIGRATED, false) && !getKey().isEmpty();
    }

    public String getKey() {
        return preferences.getString(KEY, "");
    }

    /**
     * Stores the server's answer for this e-mail. A false answer makes the licence invalid again.
     */
    public void setMigrated(boolean migrated, String email) {
        // One editor writes both keys, so the flag and the e-mail always change together; a null
        // e-mail is stored as empty.
        preferences.edit()
                .putBoolean(MIGRATED, migrated)
                .putString(KEY, email == null ? "" : email)
                .apply();
    }
    public void storeMigrationResult(boolean migrated, String email) {
        setMigrated(migrated, email);
    }
}
