package com.obvetia.eosmanager.main;

import android.view.View;
import android.widget.Toast;

import com.obvetia.eosmanager.MainApplication;

import app.cloudsync.ApiClient;

class MigrationSubmitListener implements View.OnClickListener {
    final MigrationDialogShowListener showListener;

    MigrationSubmitListener(MigrationDialogShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void onClick(final View view) {
        // Validate the form
        final String enteredCompanyName = showListener.companyField.getText().toString();
        if (showListener.nameRequired && enteredCompanyName.equals("")) {
            Toast.makeText(MainApplication.getAppContext(), "Please fill in the company name", Toast.LENGTH_SHORT).show();
            return;
        }

        // Validate the form
        final String enteredAddress = showListener.addressField.getText().toString();
        if (showListener.addressRequired && enteredAddress.equals("")) {
            Toast.makeText(MainApplication.getAppContext(), "Please fill in the address", Toast.LENGTH_SHORT).show();
            return;
        }

        // Validate the form
        final String enteredCity = showListener.cityField.getText().toString();
        if (showListener.cityRequired && enteredCity.equals("")) {
            Toast.makeText(MainApplication.getAppContext(), "Please fill in the city", Toast.LENGTH_SHORT).show();
            return;
        }

        // Validate the form
        final String enteredZip = showListener.zipField.getText().toString();
        if (showListener.zipRequired && enteredZip.equals("")) {
            Toast.makeText(MainApplication.getAppContext(), "Please fill in the zip code", Toast.LENGTH_SHORT).show();
            return;
        }

        // Validate the form
        final String enteredTimezone = ((ApiClient.FieldOption) showListener.timezones.get(showListener.timezoneSpinner.getSelectedItemPosition())).key;
        if (showListener.timezoneRequired && enteredTimezone.equals("")) {
            Toast.makeText(MainApplication.getAppContext(), "Please fill in the timezone", Toast.LENGTH_SHORT).show();
            return;
        }

        // Validate the form
        final String enteredCountryCode = ((ApiClient.FieldOption) showListener.countries.get(showListener.countrySpinner.getSelectedItemPosition())).key;
        if (showListener.countryRequired && enteredCountryCode.equals("")) {
            Toast.makeText(MainApplication.getAppContext(), "Please fill in the country", Toast.LENGTH_SHORT).show();
            return;
        }

        // Send migration request
        MainApplication.getLoginManager().migrate(showListener.callback.email, showListener.callback.password, enteredCompanyName, enteredAddress, enteredZip, enteredCity, enteredTimezone, enteredCountryCode, new MigrationResultListener(this));
    }
}
