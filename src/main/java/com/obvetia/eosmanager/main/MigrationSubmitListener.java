/*
 * Handles the OK press of the migration form. It reads each input through the
 * MigrationDialogShowListener and stops with a toast at the first required field that is empty.
 * Otherwise it calls migrate with the account's credentials. A form built by a MigrationCallback
 * gets a MigrationResultListener as result handler. The login-form path gets a
 * MigrationResultCallback, which on success dismisses the dialog and hides the login spinner.
 */
package com.obvetia.eosmanager.main;

import android.view.View;
import android.widget.Toast;

import com.obvetia.eosmanager.MainApplication;

import app.cloudsync.ApiClient;

@SuppressWarnings({"Convert2Lambda"})
class MigrationSubmitListener implements View.OnClickListener {
    final MigrationDialogShowListener dialogShowListener;

    MigrationSubmitListener(MigrationDialogShowListener dialogShowListener) {
        this.dialogShowListener = dialogShowListener;
    }

    @Override
    public void onClick(View view) {
        // Checks run in a fixed order: company, address, city, zip, timezone, country. Example:
        // with company and city both required and empty, only the company toast appears; the city
        // toast comes on a later press, once company is filled.
        String companyStr = dialogShowListener.companyField.getText().toString();
        if (dialogShowListener.companyRequired && companyStr.equals("")) {
            Toast.makeText(MainApplication.getAppContext(), "Please fill in the company name", Toast.LENGTH_SHORT).show();
            return;
        }
        String addressStr = dialogShowListener.addressField.getText().toString();
        if (dialogShowListener.addressRequired && addressStr.equals("")) {
            Toast.makeText(MainApplication.getAppContext(), "Please fill in the address", Toast.LENGTH_SHORT).show();
            return;
        }
        String cityStr = dialogShowListener.cityField.getText().toString();
        if (dialogShowListener.cityRequired && cityStr.equals("")) {
            Toast.makeText(MainApplication.getAppContext(), "Please fill in the city", Toast.LENGTH_SHORT).show();
            return;
        }
        String zipStr = dialogShowListener.zipField.getText().toString();
        if (dialogShowListener.zipRequired && zipStr.equals("")) {
            Toast.makeText(MainApplication.getAppContext(), "Please fill in the zip code", Toast.LENGTH_SHORT).show();
            return;
        }
        // The spinner position indexes the timezones list, which was built in the same order as
        // the adapter's labels; an option with an empty key counts as not filled.
        String timezoneStr = ((ApiClient.FieldOption) dialogShowListener.timezones.get(dialogShowListener.timezoneSpinner.getSelectedItemPosition())).key;
        if (dialogShowListener.timezoneRequired && timezoneStr.equals("")) {
            Toast.makeText(MainApplication.getAppContext(), "Please fill in the timezone", Toast.LENGTH_SHORT).show();
            return;
        }
        String countryStr = ((ApiClient.FieldOption) dialogShowListener.countries.get(dialogShowListener.countrySpinner.getSelectedItemPosition())).key;
        if (dialogShowListener.countryRequired && countryStr.equals("")) {
            Toast.makeText(MainApplication.getAppContext(), "Please fill in the country", Toast.LENGTH_SHORT).show();
            return;
        }
        // migrate takes zip before city. The dialog stays open until the result callback of the
        // login path reports success.
        MainApplication.getLoginManager().migrate(
                dialogShowListener.email(),
                dialogShowListener.password(),
                companyStr, addressStr, zipStr, cityStr, timezoneStr, countryStr,
                dialogShowListener.callback != null ? new MigrationResultListener(this) : new MigrationResultCallback(this)
        );
    }
}
