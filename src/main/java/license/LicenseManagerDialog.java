/*
 * Runs the license manager dialog, which lists license packages fetched from the cloud next to the
 * per-feature tokens stored locally, and lets the user move licenses in either direction.
 * onCreateDialog reads the email from the fragment arguments, wires up the two checkboxes and both
 * list adapters, and starts the first fetch through the login manager. The result methods
 * (onLicensesLoaded, onFeatureLicensesAdded/Removed, the error methods and onLicenseCleared) are
 * called from outside. Each of them dismisses the shared progress dialog and refreshes both
 * adapters. The packages list is the same object that the online adapter displays, so changing it
 * here and then calling notifyDataSetChanged redraws the cloud list.
 */
package license;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import log.Logger;

import app.access.LicenseEntry;
import app.access.LicensePackage;
import app.database.LicenseDatabase;
import app.device.UserLevel;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.util.ArrayList;

/**
 * Dialog to state the licenses and their availability
 */
public class LicenseManagerDialog extends DialogFragment
{
    /**
     * This list is final and is passed by reference to OnlineLicenseAdapter, so it is cleared and
     * refilled in place and never replaced.
     */
    private final ArrayList<LicenseEntry>    packages        = new ArrayList<>();
    private       OnlineLicenseAdapter       onlineAdapter;
    private       CurrentLicenseAdapter      currentAdapter;
    private       CheckBox                   showUsedCheck;
    /**
     * A single progress dialog is shared by every request. A new one is shown only when none is
     * currently visible, and every result callback dismisses it.
     */
    private       ProgressDialog             progressDialog;
    /**
     * The email is read from the arguments in onCreateDialog and is used to filter incoming
     * results and to query the local database.
     */
    private       String                     email;

    // Name not important
    private void onCloseClicked(
        DialogInterface dialog,
        int             which
    )
    {

    }

    /**
     * Starts the asynchronous fetch of cloud packages. The results come back later through
     * onLicensesLoaded or onDownloadError.
     */
    private void startDownload(
        String  email,
        boolean showUsed
    )
    {
        MainApplication.getLoginManager().fetchLicensePackages(
            email,
            showUsed);

        // Showing a progress dialog only when none is visible keeps repeated requests from
        // stacking several spinners. Only the dialog showing at the time is kept in the field.
        if
        (
            progressDialog == null
            || (progressDialog != null
            && !progressDialog.isShowing())
        )
        {
            progressDialog = ProgressDialog.show(
                getActivity(),
                "",
                getString(R.string.downl_pack_info),
                true);
        }
    }

    /**
     * Toggling "show used" fetches the package list again with the new flag, and that fetch
     * replaces the list when onLicensesLoaded runs.
     */
    private void onShowUsedChanged(
        CompoundButton      button,
        boolean             checked
    )
    {
        startDownload(
            email,
            checked);
    }

    /**
     * Checked means "return to cloud". The adapter switches to upload mode and rebuilds its rows
     * with the upload icon and with pickers limited by the local counts.
     */
    private void onReturnCloudChanged(
        CompoundButton      button,
        boolean             checked
    )
    {
        onlineAdapter.setUploadMode(checked);
        onlineAdapter.notifyDataSetChanged();
        return;
    }

    /**
     * Create a new instance of LicenseManagerDialog, providing "email"
     * as an argument.
     */
    public static LicenseManagerDialog newInstance(
        String email)
    {
        // The email is placed in the arguments bundle, which fragments keep across recreation.
        // onCreateDialog reads it back under the same key.
        LicenseManagerDialog f = new LicenseManagerDialog();

        // Supply email
        Bundle args = new Bundle();
        args.putString(
            "emailForDialog",
            email);

        f.setArguments(args);

        return f;
    }

    /**
     * Reports a failed fetch. The toast shows the message as given, and both lists are redrawn
     * from their current data.
     */
    public void
    onDownloadError(
        String errorMessage,
        String email)
    {
        // Cancel the dialog
        if
        (
            progressDialog !=null
            && progressDialog.isShowing()
        )
        {
            progressDialog.dismiss();
        }

        Toast.makeText(
            getActivity(),
            errorMessage,
            Toast.LENGTH_SHORT).show();

        // Both adapters are refreshed so that the local and cloud lists show their current data
        // after the failure.
        currentAdapter.notifyDataSetChanged();
        onlineAdapter.notifyDataSetChanged();
    }

    /**
     * Handles a failed upload the same way as a failed download: the spinner is closed, a toast is
     * shown and both lists are redrawn.
     */
    public void
    onUploadError(
        String errorMessage,
        String email)
    {
        // Cancel the dialog
        if (progressDialog != null
            && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }

        Toast.makeText(
            getActivity(),
            errorMessage,
            Toast.LENGTH_SHORT).show();

        currentAdapter.notifyDataSetChanged();
        onlineAdapter.notifyDataSetChanged();
    }

    /**
     * The spinner is dismissed for any email. The package list is replaced only when the result
     * belongs to this dialog's email, so results for another account change nothing.
     */
    public void onLicensesLoaded(
        String                      email,
        ArrayList<LicenseEntry>     packages)
    {
        // Cancel the dialog manually
        if (progressDialog != null
            && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }

        // Check correct email
        if (this.email.equals(email))
        {
            // The list is cleared and refilled in place because the online adapter holds this same
            // list instance.
            this.packages.clear();
            this.packages.addAll(packages);

            onlineAdapter.notifyDataSetChanged();
        }

        return;
    }

    /**
     * Called after licenses for a feature have arrived from the cloud. It maps the feature id to a
     * LicensePackage, credits the local count, refreshes both lists and then fetches the cloud
     * list again.
     */
    public void
    onFeatureLicensesAdded(
        String email,
        String reference,
        int    feature,
        int    licenses
    )
    {
        // Cancel the dialog
        if (progressDialog != null
            && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }

        // This is a linear search over every LicensePackage for the one whose id equals the
        // feature number. If no id matches, lp stays null.
        LicensePackage lp = null;
        for (LicensePackage packages: LicensePackage.values())
        {
            if (packages.getId() == feature)
            {
                lp = packages;
                break;
            }
        }

        // An unknown feature id stops here, with no local change, no list refresh and no new
        // fetch.
        if (lp == null)
        {
            Logger.error("Unknown feature package from online db");
            Toast.makeText(
                getActivity(),
                R.string.db_error,
                Toast.LENGTH_SHORT).show();
            return;
        }

        // Only update the local licenses for lower user levels
        if
        (
            MainApplication.getUserStore().level.ordinal()
            < UserLevel.BEVER.ordinal()
        )
        {
            // The local count is changed only when the user level's ordinal is below that of
            // BEVER. Higher levels skip this step and only get the refresh and refetch below.
            MainApplication.getLoginManager().addLocalLicenses(
                email,
                lp,
                licenses);
        }

        // The local list is redrawn before the refetch, so the new count appears without waiting
        // for the network.
        currentAdapter.notifyDataSetChanged();
        onlineAdapter.notifyDataSetChanged();

        // Download all the licenses from the cloud
        MainApplication.getLoginManager().fetchLicensePackages(
            email,
            showUsedCheck.isChecked());

        // The spinner was dismissed at the start of this method, so this shows a fresh one with
        // the "updating" text while the refetch runs.
        if
        (
            progressDialog == null
            || (progressDialog != null
            && !progressDialog.isShowing())
        )
        {
            progressDialog = ProgressDialog.show(
                getActivity(),
                "",
                getString(R.string.update_info_package),
                true);
        }
    }

    /**
     * This mirrors onFeatureLicensesAdded for licenses returned to the cloud: the same lookup and
     * user-level gate apply, and then both lists are refreshed and the cloud list is fetched
     * again.
     */
    public void
    onFeatureLicensesRemoved(
        String email,
        String reference,
        int    feature,
        int    licenses
    )
    {
        // Cancel the dialog
        if
        (progressDialog != null
            && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }

        LicensePackage lp = null;
        for (LicensePackage packages: LicensePackage.values())
        {
            if (packages.getId() == feature)
            {
                lp = packages;
                break;
            }
        }

        if (lp == null)
        {
            Logger.error("Unknown feature package from online db");
            Toast.makeText(
                getActivity(),
                R.string.db_error,
                Toast.LENGTH_SHORT).show();
            return;
        }

        // Only decrease the local licenses for lower user levels
        if
        (
            MainApplication.getUserStore().level.ordinal()
            < UserLevel.BEVER.ordinal()
        )
        {
            // The negated count makes addLocalLicenses subtract. For example, returning 3 licenses
            // passes -3.
            MainApplication.getLoginManager().addLocalLicenses(
                email,
                lp,
                -licenses);
        }

        currentAdapter.notifyDataSetChanged();
        onlineAdapter.notifyDataSetChanged();

        // Download all the licenses from the cloud
        MainApplication.getLoginManager().fetchLicensePackages(
            email,
            showUsedCheck.isChecked());

        if (  progressDialog == null
            || (progressDialog != null
            && !progressDialog.isShowing()))
        {
            progressDialog = ProgressDialog.show(
                getActivity(),
                "",
                getString(R.string.update_info_package),
                true);
        }
    }

    /**
     * The message is shown in every case, but the package list is emptied only for a matching
     * email. Both lists are then redrawn, and an empty list makes the cloud adapter show its "no
     * orders" row.
     */
    public void
    onLicenseCleared(
        String errorMessage,
        String email
    )
    {
        // Cancel the dialog
        if (  progressDialog != null
            && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }

        Toast.makeText(
            getActivity(),
            errorMessage,
            Toast.LENGTH_SHORT).show();

        // Check correct email
        if (this.email.equals(email))
        {
            this.packages.clear();
        }

        currentAdapter.notifyDataSetChanged();
        onlineAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the dialog view, reads the email from the arguments, sets the static texts, attaches
     * the checkbox listeners, starts the first fetch and then creates both adapters.
     */
    @Override
    public Dialog
    onCreateDialog(
        Bundle savedInstanceState)
    {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder =
            new AlertDialog.Builder(getActivity());

        LayoutInflater inflater =
            getActivity().getLayoutInflater();

        View view = inflater.inflate(
            R.layout.license_manager_dialog,
            null);
        builder.setView(view);

        // The builder is set not to be cancelable, and outside touches are disabled further down.
        builder.setCancelable(false);
        builder.setPositiveButton(
            R.string.close,
            this::onCloseClicked);

        // The email has to be read before startDownload and before the adapters are created,
        // because all of them use it.
        email = getArguments().getString(
            "emailForDialog");

        ((TextView) view.findViewById(R.id.licensedialog_title))
            .setText(R.string.license_manager);
        ((TextView) view.findViewById(R.id.licensedialog_message))
            .setText(R.string.license_msg);
        ((TextView) view.findViewById(R.id.licensedialog_local))
            .setText(R.string.local_lic);
        ((TextView) view.findViewById(R.id.licensedialog_cloud))
            .setText(R.string.cloud_lic);

        // The five package description strings are joined with newlines into one explanatory text
        // block.
        TextView explain = view.findViewById(R.id.licensedialog_explain_text);
        explain.setText(getString(R.string.pack1) + "\n" +
            getString(R.string.pack2) + "\n" +
            getString(R.string.pack3) + "\n" +
            getString(R.string.pack4) + "\n" +
            getString(R.string.pack5));

        // Setup "show used licenses" web get call
        showUsedCheck = view.findViewById(R.id.licensedialog_showused_check);
        // The listener is attached without changing the checked state, so setting it up here does
        // not start an extra fetch.
        showUsedCheck.setText(R.string.show_empty);

        showUsedCheck.setOnCheckedChangeListener(
            this::onShowUsedChanged);

        // Toggle between downloading and returning licenses to the cloud
        CheckBox internetCheck = view.findViewById(R.id.licensedialog_upload_check);
        internetCheck.setText(R.string.return_cloud);

        // The upload mode of the online adapter always follows this checkbox.
        internetCheck.setOnCheckedChangeListener(
            this::onReturnCloudChanged);

        // We are downloading default
        startDownload(
            email,
            showUsedCheck.isChecked());

        // The first fetch uses the current "show used" state, and the toast repeats the text shown
        // in the progress dialog.
        Toast.makeText(
            getActivity(),
            R.string.downl_pack_info,
            Toast.LENGTH_SHORT).show();

        // Upload and download requests confirmed in the cloud list come back here. Both check the
        // amount against a limit and then start the network call.
        OnlineLicenseAdapter.LicenseActionListener licenseActionListener =
            new OnlineLicenseAdapter.LicenseActionListener()
        {
            //======================================================================================
            @Override
            // Upload the selected amount of licenses to the online database
            public void onUploadRequested(
                LicenseEntry entry,
                int amount)
            {
                // The limit stays 0 when there is no local row or the feature id is unknown, so
                // any positive amount is then refused.
                int uploadLimit = 0;
                int feature     = entry.packageType.getId();

                // Get the column name for that upload to check if there is enough to upload
                Cursor tokenCur = LicenseDatabase.getInstance()
                    .getLicenseCursor(email);
                // Only the first row of the local cursor for this email is read.
                if(tokenCur.moveToFirst())
                {
                    // The package id picks the column, for example id 3 reads
                    // col_feature3_licenses.
                    switch (feature)
                    {
                        case 0:
                            uploadLimit = tokenCur.getInt(
                                tokenCur.getColumnIndexOrThrow(
                                    "col_feature0_licenses"));
                            break;
                        case 1:
                            uploadLimit = tokenCur.getInt(
                                tokenCur.getColumnIndexOrThrow(
                                    "col_feature1_licenses"));
                            break;
                        case 2:
                            uploadLimit = tokenCur.getInt(
                                tokenCur.getColumnIndexOrThrow(
                                    "col_feature2_licenses"));
                            break;
                        case 3:
                            uploadLimit = tokenCur.getInt(
                                tokenCur.getColumnIndexOrThrow(
                                    "col_feature3_licenses"));
                            break;
                        case 4:
                            uploadLimit = tokenCur.getInt(
                                tokenCur.getColumnIndexOrThrow(
                                    "col_feature4_licenses"));
                            break;
                        case 5:
                            uploadLimit = tokenCur.getInt(
                                tokenCur.getColumnIndexOrThrow(
                                    "col_feature5_licenses"));
                            break;
                        // An unknown id is only logged, and the limit stays 0.
                        default:
                            Logger.error("Unknown package selected");
                    }
                }
                // The cursor is closed before the limit check, so the early return below does not
                // leave it open.
                tokenCur.close();

                // For example, with 2 local tokens and a requested amount of 3, the toast reports
                // a maximum of 2 and nothing is uploaded.
                if (amount > uploadLimit)
                {
                    Toast.makeText(
                            getActivity(),
                            getString(R.string.max_upload)
                                + " "
                                + uploadLimit
                                + "!",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // Upload the licenses
                MainApplication.getLoginManager().uploadLicenses(
                    email,
                    entry.description,
                    entry.packageType.getId(),
                    amount,
                    MainApplication.getSettingsStore().deviceId);

                // Show the processing bar
                if
                (
                    progressDialog == null
                    || (progressDialog != null
                    && !progressDialog.isShowing())
                )
                {
                    // The spinner stays visible until onFeatureLicensesRemoved or onUploadError
                    // dismisses it.
                    progressDialog = ProgressDialog.show(
                        getActivity(),
                        "",
                        getString(R.string.upl_license),
                        true);
                }
            }

            //======================================================================================
            @Override
            // Download the selected amount of licenses from the online database
            public void onDownloadRequested(
                LicenseEntry entry,
                int amount
            )
            {
                // Check if downloadable from the cloud
                if (amount > entry.order)
                {
                    // The amount may not be larger than the entry's order count. For example, if
                    // order is 5 and the amount is 6, the request is refused and the toast shows
                    // 5.
                    Toast.makeText(
                            getActivity(),
                            getString(R.string.max_download)
                                + " "
                                + entry.order
                                + "!",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // Do the actual call here
                MainApplication.getLoginManager().downloadLicenses(email,
                    entry.description,
                    entry.packageType.getId(),
                        amount,
                        MainApplication.getSettingsStore().deviceId);

                if
                (
                    progressDialog == null
                    || (progressDialog != null
                    && !progressDialog.isShowing())
                )
                {
                    // The spinner stays visible until a result callback dismisses it.
                    progressDialog = ProgressDialog.show(
                        getActivity(),
                        "",
                        getString(R.string.downl_license),
                        true);
                }
            }
        };

        // The online adapter gets the main activity's account email rather than the dialog
        // argument, and it uses that email to look up local counts in upload mode.
        onlineAdapter = new OnlineLicenseAdapter(
            getActivity(),
            MainApplication.getMainActivity().accountEmail,
            packages,
            licenseActionListener);

        ((ListView) view.findViewById(R.id.licensedialog_listview))
            .setAdapter(onlineAdapter);


        // The local list adapter uses the email from the dialog arguments.
        currentAdapter = new CurrentLicenseAdapter(
            getActivity(),email);

        // Setup the local licenses listview
        ((ListView) view.findViewById(R.id.licensecurrentdialog_listview))
            .setAdapter(currentAdapter);

        // Create the AlertDialog object and return it
        AlertDialog alertDialog = builder.create();
        // Together with setCancelable(false) above, this leaves the Close button as the way to
        // leave the dialog.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }
}
