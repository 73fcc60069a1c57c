/*
 * Makes sure an apifiles directory exists under the app's files directory when constructed. If
 * mkdirs fails, the failure is only logged, and getFolder still returns that directory.
 */
package app.device;

import com.obvetia.eosmanager.MainApplication;

import java.io.File;

import log.Logger;

public class ApiFolder {

    private File folder = new File(MainApplication.getAppContext().getFilesDir(), "/apifiles");

    public ApiFolder() {
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                Logger.error("Creating folder failed");
            }
        }
    }

    public File getFolder() {
        return folder;
    }

}
