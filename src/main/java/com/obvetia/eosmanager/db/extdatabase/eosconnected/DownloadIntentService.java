/*
 * Keeps the BLE store folder in step with a server list of files. onHandleIntent passes four
 * parallel lists (server file names, md5 hashes, types and local names) to syncFiles. For each
 * entry, syncFiles compares the md5 of any local file with the same name, ignoring case, and
 * deletes that file when the hashes differ. When no matching copy exists, it fetches the file
 * through uploadFile. md5Hex computes the local hashes, and buildQuery encodes the form body that
 * uploadFile posts. The result of syncFiles is kept in synced and decides whether onDestroy shows
 * a toast.
 */
package com.obvetia.eosmanager.db.extdatabase.eosconnected;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import log.Logger;

import com.obvetia.eosmanager.MainApplication;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import app.sync.ServerUrls;

public class DownloadIntentService extends IntentService {
    /**
     * Set by onHandleIntent and read in onDestroy.
     */
    boolean synced = false;

    public DownloadIntentService() {
        super("DownloadIntentService");
    }

    /**
     * missingFiles starts with every id, and an id leaves it when a matching local copy is found
     * or its download fails. It therefore keeps ids that downloaded successfully and ids skipped
     * for md5 "0". With ids A (local match), B (download fails) and C (downloaded) the result is
     * true because C remains; with only A and B it is false.
     */
    private boolean syncFiles(ArrayList<String> filesList, ArrayList<String> md5List, ArrayList<String> typeList, ArrayList<String> originalFilenameList) {
        // Any empty list ends the sync before anything is checked, since all four lists are read
        // by the same index.
        if (md5List.isEmpty() || filesList.isEmpty() || typeList.isEmpty() || originalFilenameList.isEmpty()) {
            return false;
        }

        // create tmp list
        ArrayList<String> missingFiles = new ArrayList<>(filesList);
        boolean meta_file_present;

        for (int i = 0; i < filesList.size(); i++) {
            String file = filesList.get(i);
            String md5 = md5List.get(i);
            String type = typeList.get(i);
            String originalFilename = originalFilenameList.get(i);

            // create folder if it does not exist
            File storeFolder = null;

            switch (type) {
                case "dfu" :
                    storeFolder = MainApplication.getBleStore().getFolder();

                    if (storeFolder == null) {
                        Logger.error("Cannot create folder to download to");
                        return false;
                    }
                    break;

                case "image" :
                case "document" :
                    storeFolder = MainApplication.getBleStore().getFolder();

                    if (storeFolder == null) {
                        Logger.error("Cannot create folder to download to");
                        return false;
                    }
                    break;

                default :
                    // An unknown type stops the whole loop, so entries after it are not processed
                    // at all.
                    return false;
            }

            // File is missing on server if md5 == 0
            if (md5.equalsIgnoreCase("0")) {
                // Such an id stays in missingFiles, since it is neither matched nor passed to
                // uploadFile.
                Logger.error("File missing on server, no md5: " + file);
                continue;
            }

            // check if file is already present locally
            String md5check;
            // Reset for each entry so that a match found for an earlier file does not suppress
            // this download.
            meta_file_present = false;
            if (storeFolder != null && storeFolder.list() != null) {
                for (String localFile : storeFolder.list()) {
                    if (localFile.equalsIgnoreCase(originalFilename)) {
                        try {
                            // A file that cannot be opened gets "0"; since md5 "0" was skipped
                            // above, that never matches and the local copy is deleted.
                            md5check = md5Hex(new FileInputStream(storeFolder + "/" + localFile));
                        } catch (IOException e) {
                            e.printStackTrace();
                            md5check = "0";
                        }
                        if (md5.equalsIgnoreCase(md5check)) {
                            meta_file_present = true;
                            missingFiles.remove(file);
                        } else {
                            if (!new File(storeFolder + "/" + localFile).delete()) {
                                Logger.error("Not possible to delete file " + localFile);
                            }
                        }
                    }
                }
            }

            // download file
            if (!meta_file_present) {
                // storeFolder gets a trailing slash here because uploadFile joins it with the name
                // by concatenation.
                if (!uploadFile(file, type, storeFolder + "/", originalFilename)) {
                    missingFiles.remove(file);
                } else {
                    // Asks the media scanner to index the new file so that it appears to other
                    // apps.
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanIntent.setData(Uri.fromFile(new File(storeFolder + "/" + originalFilename)));
                    this.getApplicationContext().sendBroadcast(scanIntent);
                }
            }
        }

        return !missingFiles.isEmpty();
    }

    private static class FormParam {
        public String name;
        public String value;
    }

    /**
     * Joins the pairs as name=value separated by &, with both parts URL-encoded; for example file
     * "a b" and type "dfu" give "file=a+b&type=dfu".
     */
    private String buildQuery(ArrayList<FormParam> params) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        boolean first = true;

        for (FormParam pair : params) {
            if (first) {
                first = false;
            } else {
                query.append("&");
            }

            query.append(URLEncoder.encode(pair.name, "UTF-8"));
            query.append("=");
            query.append(URLEncoder.encode(pair.value, "UTF-8"));
        }

        return query.toString();
    }

    /**
     * Convert a stream to hex MD5.
     */
    public static String md5Hex(InputStream is) {
        try {
            byte[] buffer = new byte[1024 * 4];
            MessageDigest digest = MessageDigest.getInstance("MD5");

            int read;

            while ((read = is.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }

            byte[] md5sum = digest.digest();
            // Each byte gives two hex digits. Masking with 0xf0 before shifting removes the sign
            // extension, so byte 0xA7 yields "a" then "7", and a 16-byte digest becomes 32
            // characters.
            final char[] digits = "0123456789abcdef".toCharArray();
            final StringBuilder sb = new StringBuilder(2 * md5sum.length);
            for (final byte b : md5sum) {
                sb.append(digits[(b & 0xf0) >> 4]);
                sb.append(digits[b & 0x0f]);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any read or digest failure yields an empty string instead of an exception.
            return "";
        }
    }

    /**
     * Posts the file name and type as a form to the download URL and, on a 200 response, saves the
     * body as storefolder + originalFilename, so storefolder must already end with a slash.
     * Connect and read each time out after 15 seconds. Any other response code, an escaping name
     * or an exception returns false.
     */
    public boolean uploadFile(String filename, String type, String storefolder, String originalFilename) {
        try
        {
            URL url = new URL(ServerUrls.downloadUrl());

            HttpsURLConnection conn = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            ArrayList<FormParam> params = new ArrayList<>();
            FormParam paramFile = new FormParam();
            paramFile.name = "file";
            paramFile.value = filename;
            params.add(paramFile);

            FormParam paramType = new FormParam();
            paramType.name = "type";
            paramType.value = type;
            params.add(paramType);

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, StandardCharsets.UTF_8));
            writer.write(buildQuery(params));
            writer.flush();
            writer.close();
            os.close();

            int responseCode=conn.getResponseCode();

            if (responseCode == HttpsURLConnection.HTTP_OK) {
                // Refuse names that would end up outside the store folder
                File outFile = new File(storefolder + originalFilename);
                // The added separator stops a sibling folder that shares the store folder's name
                // prefix from passing the check.
                if (!outFile.getCanonicalPath().startsWith(new File(storefolder).getCanonicalPath() + File.separator)) {
                    Logger.error("File outside store folder: " + originalFilename);
                    return false;
                }

                InputStream in = new BufferedInputStream(conn.getInputStream());

                // Create file outputstream
                OutputStream output = new FileOutputStream(outFile);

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
        if (this.synced) {
            Toast.makeText(this.getApplicationContext(), "Files synced", Toast.LENGTH_SHORT).show();
        }
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ArrayList<String> filesList = intent.getStringArrayListExtra("hashedFileNames");
        ArrayList<String> md5List = intent.getStringArrayListExtra("fileMd5s");
        ArrayList<String> typeList = intent.getStringArrayListExtra("fileTypes");
        ArrayList<String> originalFilenameList = intent.getStringArrayListExtra("originalFileNames");

        // synced is true when syncFiles left at least one id in its list, which is the case after
        // any successful download unless an unknown type or a missing folder ended the loop early.
        this.synced = this.syncFiles(filesList, md5List, typeList, originalFilenameList);
    }
}
