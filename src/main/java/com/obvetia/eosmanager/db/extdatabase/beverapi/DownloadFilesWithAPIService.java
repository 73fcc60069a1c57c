/*
 * Fetches files from the API as zip archives and extracts them into the BLE store folder.
 * onHandleIntent splits the requested ids into batches of at most 100, and downloadBatch posts
 * each batch as a JSON array. The zip response goes to unzipTo, which writes every entry under a
 * shortened name and increments downloadedCount. onDestroy then shows a toast with that count if
 * it is above zero.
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
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;

public class DownloadFilesWithAPIService extends IntentService {
    private int downloadedCount = 0;

    public DownloadFilesWithAPIService() {
        super("DownloadIntentService");
    }

    /**
     * Writes each zip entry to outDir and closes the zip stream when all entries are done. An
     * error on one entry is logged and that entry is skipped, while an IOException reading the
     * archive itself ends extraction.
     */
    private void unzipTo(ZipInputStream in, String outDir) {
        // Names are joined by plain concatenation, so the trailing slash is needed for files to
        // land inside the folder.
        if (!outDir.endsWith("/")) {
            outDir += "/";
        }
        try {
            byte[] buff = new byte[4096];
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Drop the id before the first underscore and keep the rest
                String fileName = e.getName();
                // For example, "abc_my_file.bin" becomes "my_file.bin".
                if (fileName.contains("_")) {
                    fileName = fileName.substring(fileName.indexOf('_') + 1);
                }

                // Write new files
                try {
                    // Refuse entries that would end up outside the target folder
                    File outFile = new File(outDir + fileName);
                    // An entry named "abc_" becomes an empty name, which resolves to the folder
                    // itself and is refused here too; the exception is caught just below, so only
                    // that entry is skipped.
                    if (!outFile.getCanonicalPath().startsWith(new File(outDir).getCanonicalPath() + File.separator)) {
                        throw new IOException("Entry outside target folder: " + fileName);
                    }
                    FileOutputStream out = new FileOutputStream(outFile);
                    // ZipInputStream.read returns -1 at the end of the current entry, not at the
                    // end of the archive.
                    while (true) {
                        int n = in.read(buff);
                        if (n == -1) {
                            break;
                        }
                        out.write(buff, 0, n);
                    }
                    out.close();
                    // Counts extracted entries, which need not match the number of ids requested.
                    downloadedCount++;
                } catch (Exception ex) {
                    Logger.error("Error unzipping file. %s", ex.toString());
                }
                in.closeEntry();
            }
            in.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public void downloadBatch(String bearerToken, List<String> filesList) {
        Logger.info("Downloading %s files.", filesList.size());

        try {
            URL url = new URL(MainApplication.getApiUrl() +"uploads/zip");

            HttpsURLConnection conn = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Authorization", "Bearer "+bearerToken);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            OutputStream wr = conn.getOutputStream();
            // The request body is the id list as JSON, for example ["a1","b2"].
            wr.write(new JSONArray(filesList).toString().getBytes(StandardCharsets.UTF_8));
            wr.close();

            int responseCode=conn.getResponseCode();

            // create input
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                InputStream serverInput = new BufferedInputStream(conn.getInputStream());
                ZipInputStream zipInput = new ZipInputStream(new BufferedInputStream(serverInput));

                // create folder if it does not exist
                String folder = MainApplication.getBleStore().getFolder().getPath();

                // unzip to files
                unzipTo(zipInput, folder);
                serverInput.close();
            } else {
                Logger.error("Error in HTTP response. Wrong filename in db, file not available, or too many requests?");
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (this.downloadedCount > 0) {
            Toast.makeText(this.getApplicationContext(), this.downloadedCount + " files synced", Toast.LENGTH_SHORT).show();
        }
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String bearerToken = intent.getStringExtra("bearerToken");
        ArrayList<String> filesList = intent.getStringArrayListExtra("idsForDownload");
        intent.getStringArrayListExtra("filenamesForDownload");

        // download in batches
        for (int i = 0; i < filesList.size(); i += 100) {
            // For 250 ids this posts subList(0,100), subList(100,200) and subList(200,250);
            // Math.min keeps the last end index within the list size.
            downloadBatch(bearerToken, filesList.subList(i, Math.min(i + 100, filesList.size())));
        }
    }
}
