/*
 * Receives the server's answer to a migration check for the email typed in LoginFragment. It first
 * records the migrated flag for that email. It then logs straight in, builds a migration form from
 * the server's field list, or shows a notice whose button logs in without migrating. Every login
 * call gets the parameters captured at construction and empty location strings, and reads email
 * and password from the fragment when it runs. An error from the check also falls back to a plain
 * login.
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

@SuppressWarnings({"Convert2Lambda"})
class LoginResponseHandler implements ApiClient.MigrationCheckCallback {
    final LoginFragment fragment;
    // LoginFragment passes these in the order token, device model, OS level, build and capability.
    // So storedValue holds the device token and storedCount the capability text used as the
    // login's userId.
    final String storedValue, deviceModel, osVersion, appBuild, storedCount;

    LoginResponseHandler(LoginFragment fragment, String storedValue, String deviceModel, String osVersion, String appBuild, String storedCount) {
        this.fragment = fragment;
        this.storedValue = storedValue;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.appBuild = appBuild;
        this.storedCount = storedCount;
    }

    @Override
    public void onResult(boolean migrated, boolean needsLock, boolean lockSilent,
                          boolean canMigrate, List<ApiClient.MigrationField> fields,
                          String lockMessage) {
        // Runs on every answer, before the branch, so an account that has not migrated is recorded
        // as false too.
        MainApplication.getLicenseManager().setMigrated(migrated, fragment.email);

        // Cancel in the migration dialog logs in without migrating the account
        class NeutralButtonListener implements DialogInterface.OnClickListener {
            final String storedValue, deviceModel, osVersion, appBuild, userCount;

            NeutralButtonListener(String storedValue, String deviceModel, String osVersion, String appBuild, String userCount) {
                this.storedValue = storedValue;
                this.deviceModel = deviceModel;
                this.osVersion = osVersion;
                this.appBuild = appBuild;
                this.userCount = userCount;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The neutral button closes the dialog as builder buttons do, then logs in with
                // the values given to this listener.
                loginWithoutMigration(storedValue, deviceModel, osVersion, appBuild, userCount, dialog, which);
            }
        }

        // Three outcomes follow. An already migrated account logs in at once with empty location
        // strings. An account that is not locked and can migrate gets the form. Anything else gets
        // a notice and then logs in without migrating.
        if (migrated) {
            MainApplication.getLoginManager().login(
                    fragment.email, fragment.password, true,
                    storedValue, deviceModel, osVersion, appBuild,
                    "", "", storedCount, false
            );
        } else if (!needsLock && canMigrate) {
            // Create dialog with migration form
            AlertDialog.Builder builder = new AlertDialog.Builder(MainApplication.getMainActivity());
            // Inflated with no parent because the dialog supplies its own container.
            View dialogView = MainApplication.getMainActivity().getLayoutInflater().inflate(R.layout.dialog_migration, null);
            builder.setView(dialogView);

            TextView migrateTitle = (TextView) dialogView.findViewById(R.id.info_migrate_title);
            TextView migrateText = (TextView) dialogView.findViewById(R.id.info_migrate_text);
            migrateTitle.setText("Our EOS servers are upgraded!");
            migrateText.setText("Your account will be migrated with the following details. \n");

            EditText email = dialogView.findViewById(R.id.migrate_email_name);
            email.setText(fragment.email);
            // Shown for reference only; the submit step takes the email from the fragment, not
            // from this field.
            email.setEnabled(false);

            TextView companyText = dialogView.findViewById(R.id.migrate_company_txt);
            EditText company = dialogView.findViewById(R.id.migrate_company_name);
            TextView addressText = dialogView.findViewById(R.id.migrate_address_txt);
            EditText address = dialogView.findViewById(R.id.migrate_address_name);
            TextView cityText = dialogView.findViewById(R.id.migrate_city_txt);
            EditText city = dialogView.findViewById(R.id.migrate_city_name);
            TextView zipText = dialogView.findViewById(R.id.migrate_zip_txt);
            EditText zip = dialogView.findViewById(R.id.migrate_zip_name);
            TextView timezoneText = dialogView.findViewById(R.id.migrate_timezone_txt);
            Spinner timezone = dialogView.findViewById(R.id.migrate_timezone_name);
            TextView countryText = dialogView.findViewById(R.id.migrate_country_txt);
            Spinner country = dialogView.findViewById(R.id.migrate_country_name);

            ArrayList<ApiClient.FieldOption> timezones = new ArrayList<>();
            ArrayList<ApiClient.FieldOption> countries = new ArrayList<>();

            // A field missing from the server's list is left as the layout sets it and counts as
            // optional.
            boolean companyReq = false;
            boolean cityReq = false;
            boolean addressReq = false;
            boolean zipReq = false;
            boolean countryReq = false;
            boolean timezoneReq = false;
            for (int i = 0; i < fields.size(); i++) {
                ApiClient.MigrationField field = fields.get(i);
                // Fields are matched by name and unknown names are ignored. For text fields, the
                // server's placeholder becomes the label, its value fills the input, and readonly
                // disables it.
                switch (field.name) {
                    case "name":
                        companyText.setText(field.placeholder);
                        company.setEnabled(!field.readonly);
                        company.setText(field.value);
                        companyReq = field.required;
                        break;
                    case "address":
                        addressText.setText(field.placeholder);
                        address.setEnabled(!field.readonly);
                        address.setText(field.value);
                        addressReq = field.required;
                        break;
                    case "zip_code":
                        zipText.setText(field.placeholder);
                        zip.setEnabled(!field.readonly);
                        zip.setText(field.value);
                        zipReq = field.required;
                        break;
                    case "city":
                        cityText.setText(field.placeholder);
                        city.setEnabled(!field.readonly);
                        city.setText(field.value);
                        cityReq = field.required;
                        break;
                    // The braces give this case its own scope so list and listPos can be declared
                    // again in the country case.
                    case "timezone": {
                        timezoneText.setText(field.placeholder);
                        // list holds the spinner labels and timezones holds the key and label at
                        // the same index, so a spinner position maps back to a key on submit.
                        ArrayList<String> list = new ArrayList<>();
                        int listPos = 0;
                        for (int j = 0; j < field.options.size(); j++) {
                            String key = field.options.get(j).key;
                            String label = field.options.get(j).description;
                            ApiClient.FieldOption newOption = new ApiClient.FieldOption();
                            newOption.key = key;
                            newOption.description = label;
                            timezones.add(newOption);
                            list.add(label);
                            // The selection is the last option whose key equals the server value,
                            // or 0 when none does. Example: options UTC and CET with value "CET"
                            // select position 1.
                            if (key.equals(field.value)) {
                                listPos = j;
                            }
                        }
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(MainApplication.getAppContext(), android.R.layout.simple_spinner_item, list);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        timezone.setAdapter(dataAdapter);
                        timezone.setSelection(listPos);
                        // A read-only field disables the spinner, so the preselected server value
                        // is the one submitted.
                        timezone.setEnabled(!field.readonly);
                        timezoneReq = field.required;
                        break;
                    }
                    // Built the same way as timezones: labels go to the spinner, key pairs go to
                    // countries at matching indices.
                    case "country_code": {
                        countryText.setText(field.placeholder);
                        ArrayList<String> list = new ArrayList<>();
                        int listPos = 0;
                        for (int j = 0; j < field.options.size(); j++) {
                            String key = field.options.get(j).key;
                            String label = field.options.get(j).description;
                            ApiClient.FieldOption newOption = new ApiClient.FieldOption();
                            newOption.key = key;
                            newOption.description = label;
                            countries.add(newOption);
                            list.add(label);
                            if (key.equals(field.value)) {
                                listPos = j;
                            }
                        }
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(MainApplication.getAppContext(), android.R.layout.simple_spinner_item, list);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        country.setAdapter(dataAdapter);
                        country.setSelection(listPos);
                        country.setEnabled(!field.readonly);
                        countryReq = field.required;
                    }
                    break;
                }
            }

            builder.setNeutralButton(R.string.cancel, new NeutralButtonListener(storedValue, deviceModel, osVersion, appBuild, storedCount));
            // No click listener yet: MigrationDialogShowListener sets one on the shown button,
            // which keeps the dialog open when validation fails, unlike a listener given here.
            builder.setPositiveButton(R.string.ok, null);
            final Dialog dialog = builder.create();
            // With both off, the dialog can only be left through its buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            // Must be set before show, since the positive button can only be fetched once the
            // dialog is shown.
            dialog.setOnShowListener(new MigrationDialogShowListener(this, dialog, company, companyReq, address, addressReq,
                    city, cityReq, zip, zipReq, timezones, timezone, timezoneReq, countries, country, countryReq));

            dialog.show();
        } else {
            // This branch shows a notice, and its OK button logs in without migrating.
            new AlertDialog.Builder(MainApplication.getMainActivity())
                    .setTitle("Migration to our new back-end not possible")
                    .setMessage("You can continue to use this app, but please contact Acme Controls Support for more information")
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> loginWithoutMigration(storedValue, deviceModel, osVersion, appBuild, storedCount, dialog, which))
                    .show();
        }
    }
    // A failed check records no migration state and falls back to the same plain login as the
    // migrated branch.
    @Override
    public void onError(String message) {
        MainApplication.getLoginManager().login(
                fragment.email, fragment.password, true,
                storedValue, deviceModel, osVersion, appBuild,
                "", "", storedCount, false
        );
    }

    // Reads email and password from the fragment when it runs and sends empty location strings.
    private void loginWithoutMigration(
            String storedValue, String deviceModel, String osVersion, String appBuild, String storedCount,
            DialogInterface dialog, int which) {
            MainApplication.getLoginManager().login(fragment.email, fragment.password, true,
                    storedValue, deviceModel, osVersion, appBuild, "", "", storedCount, false
        );
    }
}
