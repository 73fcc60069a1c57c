/*
 * Handles the answer to the migration check that startLogin makes for an account without a
 * matching valid license. The pass flag is stored first; a passed check logs in at once, a failed
 * check that succeeded without error opens a form built from the returned fields, and any other
 * failed check shows a notice whose OK logs in. The form's OK button is handled by
 * MigrationDialogShowListener, which receives the views, required flags and option lists, while
 * its Cancel logs in without migrating. onError logs in directly, and every login made here sends
 * empty latitude and longitude.
 */
package com.obvetia.eosmanager.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.util.ArrayList;
import java.util.List;

import app.cloudsync.ApiClient;

/**
 * startLogin fills provider, model, sdk, versionCode and mode with the device id, phone model, SDK
 * level, version code and Bluetooth capability code, in that order; every login below passes them
 * back in the same positions.
 */
class MigrationCallback implements ApiClient.MigrationCheckCallback {
    final MainActivity activity;
    final String email;
    final String password;
    final String provider;
    final String model;
    final String sdk;
    final String versionCode;
    final String mode;

    MigrationCallback(final MainActivity activity, final String email, final String password,
                      final String provider, final String model, final String sdk, final String versionCode, final String mode) {
        this.activity = activity;
        this.email = email;
        this.password = password;
        this.provider = provider;
        this.model = model;
        this.sdk = sdk;
        this.versionCode = versionCode;
        this.mode = mode;
    }

    @Override
    public void onResult(final boolean passed, final boolean isError, final boolean wasFound, final boolean didSucceed, final List<ApiClient.MigrationField> fields, final String message) {
        // Store migration check result
        MainApplication.getLicenseManager().setMigrated(passed, this.email);

        if (!passed) {
            // The form is shown only for a failed check with isError false and didSucceed true; a
            // failed check with an error, or without success, gets the notice instead.
            if (!isError && didSucceed) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(MainApplication.getMainActivity());
                final View view = MainApplication.getMainActivity().getLayoutInflater().inflate(R.layout.dialog_migration, null);
                builder.setView(view);

                final TextView migrationInfoTitle = view.findViewById(R.id.info_migrate_title);
                final TextView migrationInfoText = view.findViewById(R.id.info_migrate_text);
                migrationInfoTitle.setText("Our EOS servers are upgraded!");
                migrationInfoText.setText("Your account will be migrated with the following details. \n");

                final EditText emailAddress = view.findViewById(R.id.migrate_email_name);
                emailAddress.setText(this.email);
                // The email is filled in and locked, so it cannot be changed on the form.
                emailAddress.setEnabled(false);

                final TextView companyNameText = view.findViewById(R.id.migrate_company_txt);
                final EditText companyName = view.findViewById(R.id.migrate_company_name);
                final TextView addressText = view.findViewById(R.id.migrate_address_txt);
                final EditText address = view.findViewById(R.id.migrate_address_name);
                final TextView cityText = view.findViewById(R.id.migrate_city_txt);
                final EditText city = view.findViewById(R.id.migrate_city_name);
                final TextView zipText = view.findViewById(R.id.migrate_zip_txt);
                final EditText zip = view.findViewById(R.id.migrate_zip_name);
                final TextView timezoneText = view.findViewById(R.id.migrate_timezone_txt);
                final Spinner timezone = view.findViewById(R.id.migrate_timezone_name);
                final TextView countryCodeText = view.findViewById(R.id.migrate_country_txt);
                final Spinner countryCode = view.findViewById(R.id.migrate_country_name);

                final ArrayList<ApiClient.FieldOption> timezoneOptionsArray = new ArrayList<>();
                final ArrayList<ApiClient.FieldOption> countryCodeOptionsArray = new ArrayList<>();
                // Required flags start false, so a field missing from the list counts as optional
                // and its views keep their layout defaults.
                boolean isNameRequired = false;
                boolean isAddressRequired = false;
                boolean isCityRequired = false;
                boolean isZipRequired = false;
                boolean isTimezoneRequired = false;
                boolean isCountryCodeRequired = false;

                for (int i = 0; i < fields.size(); i++) {
                    final ApiClient.MigrationField field = fields.get(i);
                    // Fields are matched by name, and an unknown name matches no case and is
                    // skipped. Each text field takes its label from placeholder and its text from
                    // value, and stays editable unless readonly.
                    switch (field.name) {
                        case "name":
                            companyNameText.setText(field.placeholder);
                            companyName.setEnabled(!field.readonly);
                            companyName.setText(field.value);
                            isNameRequired = field.required;
                            break;
                        case "address":
                            addressText.setText(field.placeholder);
                            address.setEnabled(!field.readonly);
                            address.setText(field.value);
                            isAddressRequired = field.required;
                            break;
                        case "city":
                            cityText.setText(field.placeholder);
                            city.setEnabled(!field.readonly);
                            city.setText(field.value);
                            isCityRequired = field.required;
                            break;
                        case "zip_code":
                            zipText.setText(field.placeholder);
                            zip.setEnabled(!field.readonly);
                            zip.setText(field.value);
                            isZipRequired = field.required;
                            break;
                        case "timezone":
                            timezoneText.setText(field.placeholder);
                            final ArrayList<String> timezoneStringArray = new ArrayList<>();
                            int timezoneIndex = 0;
                            // The options are copied into a FieldOption list in the same order as
                            // the spinner labels, so a spinner position maps back to its key. The
                            // initial selection is the last option whose key equals the current
                            // value, or 0 when none does: with keys A, B, C and value B it is 1.
                            for (int j = 0; j < field.options.size(); j++) {
                                final String key = field.options.get(j).key;
                                final String label = field.options.get(j).description;

                                final ApiClient.FieldOption option = new ApiClient.FieldOption();
                                option.key = key;
                                option.description = label;
                                timezoneOptionsArray.add(option);
                                timezoneStringArray.add(label);

                                if (key.equals(field.value)) {
                                    timezoneIndex = j;
                                }
                            }
                            // The spinner shows only the descriptions; the matching keys stay in
                            // timezoneOptionsArray.
                            final ArrayAdapter<String> timezones = new ArrayAdapter<>(MainApplication.getAppContext(), android.R.layout.simple_spinner_item, timezoneStringArray);
                            timezones.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            timezone.setAdapter(timezones);
                            timezone.setSelection(timezoneIndex);
                            timezone.setEnabled(!field.readonly);

                            isTimezoneRequired = field.required;
                            break;
                        case "country_code":
                            countryCodeText.setText(field.placeholder);
                            final ArrayList<String> countryCodeStringArray = new ArrayList<>();
                            int countryCodeIndex = 0;
                            // Country codes follow the same scheme as timezones: labels in the
                            // spinner, keys in countryCodeOptionsArray, preselected by matching
                            // the current value.
                            for (int j = 0; j < field.options.size(); j++) {
                                final String key = field.options.get(j).key;
                                final String label = field.options.get(j).description;

                                final ApiClient.FieldOption option = new ApiClient.FieldOption();
                                option.key = key;
                                option.description = label;
                                countryCodeOptionsArray.add(option);
                                countryCodeStringArray.add(label);

                                if (key.equals(field.value)) {
                                    countryCodeIndex = j;
                                }
                            }
                            final ArrayAdapter<String> countries = new ArrayAdapter<>(MainApplication.getAppContext(), android.R.layout.simple_spinner_item, countryCodeStringArray);
                            countries.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            countryCode.setAdapter(countries);
                            countryCode.setSelection(countryCodeIndex);
                            countryCode.setEnabled(!field.readonly);

                            isCountryCodeRequired = field.required;
                            break;
                    }
                }

                // When creating the dialog
                builder.setNeutralButton(R.string.cancel, (dialog, which) ->
                        cancelMigration(email, password, provider, model, sdk, versionCode, mode, dialog, which)
                );

                builder.setPositiveButton(R.string.ok, null); // Defer click handler to avoid auto-dismiss
                // The neutral Cancel button set above logs in without migrating through
                // cancelMigration; with cancel and outside touch turned off below, only the
                // buttons can close the dialog.
                final Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);

                // Override the default OK button behavior
                final DialogInterface.OnShowListener onShowListener = new MigrationDialogShowListener(this, dialog,
                        companyName, isNameRequired, address, isAddressRequired, city, isCityRequired, zip, isZipRequired,
                        timezoneOptionsArray, timezone, isTimezoneRequired, countryCodeOptionsArray, countryCode, isCountryCodeRequired);

                // Set before show, so the listener runs once the dialog appears and its buttons
                // exist, letting it take over the OK button's click handling.
                dialog.setOnShowListener(onShowListener);
                dialog.show();
            } else {
                // Shown when the check failed with an error or without success; its only button
                // leads through ignoreMigrationDialog to a login without migrating.
                new AlertDialog.Builder(MainApplication.getMainActivity())
                        .setTitle("Migration to our new back-end not possible")
                        .setMessage("You can continue to use this app, but please contact Northwind Lighting Support for more information")
                        .setPositiveButton(android.R.string.ok, this::ignoreMigrationDialog)
                        .show();
            }
        } else {
            // Try to login again with the updated fields
            MainApplication.getLoginManager().login(email, password, true, provider, model, sdk, versionCode, "", "", mode, true);
        }
    }

    /**
     * An error from the check stores nothing in the license manager, unlike onResult; its login
     * passes true as the last argument, as after a passed check, while only the cancel path passes
     * false.
     */
    @Override
    public void onError(final String error) {
        // Something went wrong, simply try to login again without updating fields
        MainApplication.getLoginManager().login(email, password, true, provider, model, sdk, versionCode, "", "", mode, true);
    }

    /**
     * Takes every login field as a parameter, being static, so the Cancel lambda and
     * ignoreMigrationDialog both pass the stored values in; it is the only login here whose last
     * argument is false.
     */
    private static void cancelMigration(final String email, final String password,
                                        final String provider, final String model, final String sdk, final String versionCode, final String mode, final DialogInterface dialog, final int which) {
        // Try to login again without updating fields
        MainApplication.getLoginManager().login(email, password, true, provider, model, sdk, versionCode, "", "", mode, false);
    }

    private void ignoreMigrationDialog(DialogInterface dialog, int which) {
        // The notice says the app can still be used, so the login goes ahead without migrating
        cancelMigration(email, password, provider, model, sdk, versionCode, mode, dialog, which);
    }
}
