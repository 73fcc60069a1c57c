/*
 * Lists the PDF files in the BLE store's folder and opens one in an external viewer on tap.
 * getCount and getView each rescan the folder and keep names containing ".pdf" in any case. Item i
 * is therefore the i-th match in File.list order. A tap hands the file to a chooser through the
 * app's FileProvider.
 */
package app.documents;

import app.device.UserLevel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import java.io.File;

import log.Logger;

public class PdfListAdapter extends BaseAdapter {
    // Application activity.
    private final EosManagerMainActivity activity;

    /**
     * The activity is captured once, at construction.
     */
    public PdfListAdapter() {
        activity = MainApplication.getEosManagerActivity();
    }

    @Override
    public int getCount() {
        UserLevel userLevel = MainApplication.getUserStore().level;
        int setsCount = 0;

        File localPathDir = MainApplication.getBleStore().getFolder();
        // A missing folder or an unreadable listing yields an empty list.
        if ( (localPathDir == null) || (localPathDir.list() == null) ) {
            // This is an invalid state, should not happen.
            return 0;
        }
        for (String name : localPathDir.list()) {
            // Matches anywhere in the name, so "a.pdf.txt" is counted too.
            if (name.toLowerCase().contains(".pdf")) {
                setsCount++;
            }
        }
        return setsCount;
    }

    @Override
    public Object getItem(int i) {
        // Items are identified only by position; the file name is resolved again in getView.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // Get view.
        view = inflater.inflate(R.layout.doc_listview_item, viewGroup, false);
        // Get widgets from view.
        ImageView image = view.findViewById(R.id.doc_image);
        TextView description = view.findViewById(R.id.doc_name);

        image.setImageResource(R.drawable.pdf_icon);

        UserLevel userLevel = MainApplication.getUserStore().level;
        String fileName = "";

        File localPathDir = MainApplication.getBleStore().getFolder();
        if ( (localPathDir == null) || (localPathDir.list() == null) ) {
            // This is an invalid state, should not happen.
            Logger.warn("Missing docs. This should never happen here");
            return view;
        }
        // count advances only on matches. Example: ["x.txt", "a.pdf", "b.PDF"] with i = 1 selects
        // "b.PDF".
        int count = 0;
        for (String name : localPathDir.list()) {
            if (name.toLowerCase().contains(".pdf")) {
                if (i == count) {
                    description.setText(name);
                    fileName = name;
                    break;
                }
                count++;
            }
        }
        String finalFileName = fileName;
        // The click handler captures the folder and the name resolved for this row.
        view.setOnClickListener((View clickedView) -> openPdf(localPathDir, finalFileName, clickedView));
        return view;
    }

    private void openPdf(File localPathDir, String finalFileName, View clickedView) {
        File pdfDocPath = new File(localPathDir + "/" + finalFileName);
        // The viewer reads the file through the app's FileProvider, with a read grant.
        Intent openPdfIntent = new Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(activity, "com.obvetia.eosmanager.provider", pdfDocPath), "application/pdf");
        // NO_HISTORY keeps the viewer out of the back stack, and the read grant lets it open the
        // content URI.
        openPdfIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent intent = Intent.createChooser(openPdfIntent, "Open File");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Please install PDF reader to open this file", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(activity, "Unable to open file within this app. Please open manually from your local storage", Toast.LENGTH_SHORT).show();
        }
    }
}
