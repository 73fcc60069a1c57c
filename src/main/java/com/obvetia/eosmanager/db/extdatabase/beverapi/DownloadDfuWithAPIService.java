/*
 * Downloads firmware files one at a time from the API and saves each into the BLE store folder
 * under its given name. onHandleIntent reads a bearer token and two parallel lists from the
 * intent, calls downloadDfu for each id and name pair, and counts the successes in
 * downloadedCount. When the service is destroyed, a toast reports that count if any file was
 * saved.
 */
package com.obvetia.eosmanager.db.extdatabase.beverapi;

import android.app.IntentService;
import android.content.Intent;
import android.widget.Toast;

import log.Logger;

import com.obvetia.eosmanager.MainApplication;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

public class DownloadDfuWithAPIService extends IntentService {
    /**
     * Counts successful downloads across every intent this instance handles; it is read only in
     * onDestroy.
     */
    private int downloadedCount = 0;

    public DownloadDfuWithAPIService() {
        super("DownloadIntentService");
    }

    /**
     * Sends an authenticated GET for one firmware id and streams the body into the store folder.
     * Returns true only when the response is 200 and the whole body was written, and false for any
     * other code, a rejected name or any exception.
     */
    public boolean downloadDfu(String bearerToken, String dfuId, String dfuName) {
        try
        {
            URL url = new URL(MainApplication.getApiUrl() + "device-firmwares/" + dfuId + "/download");

            HttpsURLConnection conn = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Authorization", "Bearer "+bearerToken);

            int responseCode=conn.getResponseCode();

            // create input
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                // create folder if it does not exist
                File dfuStoreFolder = MainApplication.getBleStore().getFolder();

                // Refuse names that would end up outside the store folder
                File outFile = new File(dfuStoreFolder + "/" + dfuName);
                // The separator is appended so that a sibling folder whose name merely starts with
                // the store folder's name does not pass; for example dfuName "../x.bin" resolves
                // to the store folder's parent and is rejected.
                if (!outFile.getCanonicalPath().startsWith(dfuStoreFolder.getCanonicalPath() + File.separator)) {
                    Logger.error("DFU file outside store folder: " + dfuName);
                    return false;
                }

                InputStream in = new BufferedInputStream(conn.getInputStream());

                // Create file outputstream
                OutputStream output = new FileOutputStream(outFile,false);

                // transfer bytes from input to output
                byte[] buffer = new byte[1024];
                int count;

                while ((count = in.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }

                output.flush();
                output.close();
                in.close();
                return true;
            } else {
                Logger.error("Error in HTTP response. Wrong filename in db or file not available?");
                return false;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void onDestroy() {
        if (this.downloadedCount > 0) {
            Toast.makeText(this.getApplicationContext(), this.downloadedCount + " DFU files synced", Toast.LENGTH_SHORT).show();
        }
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String bearerToken = intent.getStringExtra("bearerToken");
        ArrayList<String> filesList = intent.getStringArrayListExtra("dfuIdsForDownload");
        ArrayList<String> originalFilenameList = intent.getStringArrayListExtra("dfunamesForDownload");

        Logger.info("Starting to download " + filesList.size() + " items");

        // Index i of the id list is paired with index i of the name list, so both lists must come
        // in the same order and the name list must be at least as long.
        for (int i = 0; i < filesList.size(); i++) {
            if (!downloadDfu(bearerToken, filesList.get(i), originalFilenameList.get(i))) {
                continue;
            }
            downloadedCount++;
        }
    }
}
