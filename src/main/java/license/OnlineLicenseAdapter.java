/*
 * Lists the cloud license packages for an account as a header row followed by one row per
 * LicenseEntry, or a single "no orders" row when there are none. Each package row shows its id,
 * order and quota, plus a number picker and a button whose range and icon depend on the mode. In
 * download mode the picker goes up to the entry's order, and in upload mode it goes up to the
 * local token count for that feature, read from the license database. Confirming a non-zero amount
 * passes the entry and the amount to the LicenseActionListener supplied by the owner, which
 * performs the transfer.
 */
package license;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.obvetia.eosmanager.R;

import java.util.ArrayList;

import app.access.LicenseEntry;
import app.database.LicenseDatabase;

/**
 * Adapter for the license packages in the online database
 */
public class OnlineLicenseAdapter extends BaseAdapter
{
    // Callback for upload and download requests
    public interface LicenseActionListener
    {
        /**
         * Both methods receive a positive amount and the row's entry, and the receiver is expected
         * to enforce its own limits.
         */
        void onUploadRequested(LicenseEntry entry, int amount);
        void onDownloadRequested(LicenseEntry entry, int amount);
    }

    private final   Activity                activity;
    private final   String                  email;
    /**
     * The adapter starts in download mode and is switched by setUploadMode. The new mode takes
     * effect once the owner calls notifyDataSetChanged.
     */
    private         boolean                 downloadMode        = true;
    private         ArrayList<LicenseEntry> packages            = new ArrayList<>();
    private final   LicenseActionListener   listener;

    public OnlineLicenseAdapter(
        Activity                activity,
        String                  email,
        ArrayList<LicenseEntry> packages,
        LicenseActionListener   listener)
    {
        this.activity   = activity;
        this.email      = email;
        // The caller's list is stored by reference, so changes made by the owner show up after
        // notifyDataSetChanged.
        this.packages   = packages;
        this.listener   = listener;
    }

    //======================================================================================
    private boolean onPackageLongClick(
        LicenseEntry license,
        View v)
    {
        Toast.makeText(
            activity,
            "Reference: " + license.description,
            Toast.LENGTH_SHORT).show();

        // Returning false means the long press is not marked as consumed after the toast shows the
        // reference.
        return false;
    }

    //======================================================================================
    private void onAmountConfirmed(
        NumberPicker picker,
        LicenseEntry lic,
        View v)
    {
        // The amount is taken from the picker in both modes, and a value of 0 is refused with the
        // same toast.
        int amount;

        // Catch non-numbers;
        try
        {
            if (downloadMode)
            {
                amount = picker.getValue();
                if (amount == 0)
                {
                    Toast.makeText(
                        activity,
                        R.string.correct_lic,
                        Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            else
            {
                amount = picker.getValue();
                if (amount == 0)
                {
                    Toast.makeText(
                        activity,
                        R.string.correct_lic,
                        Toast.LENGTH_SHORT).show();
                    return;
                }
            }

        }
        catch (NumberFormatException e)
        {
            // A NumberFormatException raised while the value is read is reported with the same
            // message, and nothing is sent.
            Toast.makeText(
                activity,
                R.string.correct_lic,
                Toast.LENGTH_SHORT).show();
            return;
        }

        // The mode at the time of the click decides which listener method runs, and a null
        // listener is ignored.
        if (downloadMode)
        {
            if (listener != null)
                listener.onDownloadRequested(lic, amount);
        }
        else
        {
            if (listener != null)
                listener.onUploadRequested(lic, amount);
        }
    }

    //======================================================================================
    public void setUploadMode(
        boolean uploadMode)
    {
        // The stored flag is the inverse of the argument, so true selects upload.
        downloadMode = !uploadMode;
    }

    //======================================================================================
    public int getCount()
    {
        // The count includes a header row. For example, 3 entries give 4 rows, and an empty or
        // null list gives 2: the header and the "no orders" row.
        return (
           (packages == null || packages.isEmpty())
           ? 2
           : packages.size() + 1);
    }

    //======================================================================================
    public Object getItem(
        int position)
    {
        return position;
    }

    //======================================================================================
    public long getItemId(
        int position)
    {
        return position;
    }

    //======================================================================================
    public View getView(
        int position,
        View cv,
        ViewGroup parent)
    {
        View returnView;

        // Header view
        if (position == 0)
        {
            // Like the other rows, the header is inflated anew each time and the recycled view is
            // not reused.
            returnView =
                activity.getLayoutInflater()
                    .inflate(
                        R.layout.onlinelicenses_listview_header,
                        parent,false);

            // Set the views header texts
            TextView pack = returnView.findViewById(R.id.online_lic_pack);
            pack.setText(R.string.pack);
            TextView cloud = returnView.findViewById(R.id.online_lic_cloud);
            cloud.setText(R.string.cloud);
            TextView down = returnView.findViewById(R.id.online_lic_down);
            down.setText(R.string.downloaded);

            return returnView;
        }
        else if
        (
            position == 1
            && packages.isEmpty()
        )
        {
            // This placeholder row is used only when the list is empty, and its picker and button
            // are hidden so that no action is possible.
            returnView =
                activity.getLayoutInflater()
                    .inflate(
                        R.layout.onlinelicense_listview_item,
                        parent,false);

            // Initialize the views
            TextView licenseIdText   = returnView.findViewById(R.id.license_packageid_text);
            TextView licenseFreeText = returnView.findViewById(R.id.license_free_text);
            TextView licenseLockText = returnView.findViewById(R.id.license_locked_text);
            ImageView licenseDown    = returnView.findViewById(R.id.licensedialog_download);
            NumberPicker picker      = returnView.findViewById(R.id.licensedialog_amount);

            // Set the text to the positions
            licenseIdText.setText(R.string.no_orders);
            licenseFreeText.setText("");
            licenseLockText.setText("");
            licenseDown.setVisibility(View.INVISIBLE);
            picker.setVisibility(View.INVISIBLE);

            return returnView;
        }
        else
        {
            // Package rows are offset by one because of the header, so position 1 shows
            // packages.get(0).
            returnView =
                activity.getLayoutInflater()
                    .inflate(
                        R.layout.onlinelicense_listview_item,
                        parent,
                        false);

            // Initialize the views
            TextView licenseIdText   = returnView.findViewById(R.id.license_packageid_text);
            TextView licenseFreeText = returnView.findViewById(R.id.license_free_text);
            TextView licenseLockText = returnView.findViewById(R.id.license_locked_text);
            ImageView licenseDown    = returnView.findViewById(R.id.licensedialog_download);
            NumberPicker picker      = returnView.findViewById(R.id.licensedialog_amount);

            // Get the info for this license
            LicenseEntry entry = packages.get(position-1);

            // Set the texts
            licenseIdText.setText(Integer.toString(entry.packageType.getId()));
            licenseFreeText.setText(Integer.toString(entry.order));
            licenseLockText.setText(Integer.toString(entry.quota));

            // The lambda captures this row's entry, so a long press shows that entry's reference.
            returnView.setOnLongClickListener(
                (v) -> onPackageLongClick(entry, v));

            // DOWNLOAD MODE
            if (downloadMode)
            {
                licenseDown.setBackgroundResource(
                    R.drawable.ic_action_download);

                // Only display when there is available
                if (entry.order == 0)
                {
                    // With nothing ordered, there is nothing to download, so both controls are
                    // hidden.
                    picker.setVisibility(View.INVISIBLE);
                    licenseDown.setVisibility(View.INVISIBLE);
                }
                else
                {
                    picker.setVisibility(View.VISIBLE);
                    licenseDown.setVisibility(View.VISIBLE);
                    // The picker range is 0 to order and starts at 0, so the user has to pick a
                    // value before confirming. For example, order 4 gives a range of 0 to 4.
                    picker.setMinValue(0);
                    picker.setMaxValue(entry.order);
                    picker.setValue(0);
                }
            }
            // UPLOAD MODE
            else
            {
                // In upload mode the limit comes from the local database instead of the cloud
                // entry.
                licenseDown.setBackgroundResource(
                    R.drawable.ic_action_upload);

                // Check available licenses in the local database
                Cursor tokenCur = LicenseDatabase.getInstance()
                    .getLicenseCursor(email);

                // Check number of licenses for user
                if (tokenCur.moveToNext())
                {
                    // Only the column whose number matches the package id is read. An id outside 0
                    // to 5 leaves the amount at 0, which hides the controls.
                    int amount = 0;

                    if (entry.packageType.getId() == 0)
                        amount = tokenCur.getInt(
                            tokenCur
                                .getColumnIndexOrThrow(
                                    "col_feature0_licenses"));

                    if (entry.packageType.getId() == 1)
                        amount = tokenCur.getInt(
                            tokenCur
                                .getColumnIndexOrThrow(
                                    "col_feature1_licenses"));

                    if (entry.packageType.getId() == 2)
                        amount = tokenCur.getInt(
                            tokenCur
                                .getColumnIndexOrThrow(
                                    "col_feature2_licenses"));

                    if (entry.packageType.getId() == 3)
                        amount = tokenCur.getInt(
                            tokenCur
                                .getColumnIndexOrThrow(
                                    "col_feature3_licenses"));

                    if (entry.packageType.getId() == 4)
                        amount = tokenCur.getInt(
                            tokenCur
                                .getColumnIndexOrThrow(
                                    "col_feature4_licenses"));

                    if (entry.packageType.getId() == 5)
                        amount = tokenCur.getInt(
                            tokenCur
                                .getColumnIndexOrThrow(
                                    "col_feature5_licenses"));

                    // With no local tokens for this feature, there is nothing to upload, so both
                    // controls are hidden.
                    if (amount == 0)
                    {
                        picker.setVisibility(View.INVISIBLE);
                        licenseDown.setVisibility(View.INVISIBLE);
                    }
                    else
                    {
                        picker.setVisibility(View.VISIBLE);
                        licenseDown.setVisibility(View.VISIBLE);
                        // The picker range is 0 to the local count. For example, 2 local tokens
                        // allow 0 to 2.
                        picker.setMinValue(0);
                        picker.setMaxValue(amount);
                        picker.setValue(0);
                    }
                }
                else
                {
                    // With no local row for the email, the upload controls are hidden.
                    picker.setVisibility(View.INVISIBLE);
                    licenseDown.setVisibility(View.INVISIBLE);
                }

                // The cursor is closed on both paths before the row is returned.
                tokenCur.close();
            }

            // The button reads the picker when it is clicked, so the value chosen at that moment
            // is the one sent.
            licenseDown.setOnClickListener(
                (v) -> onAmountConfirmed(picker, entry, v));
        }

        return returnView;
    }
}
