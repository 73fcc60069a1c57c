/*
 * Reports the outcome of sending the migration form. On success it toasts, stores a true result
 * for the account's email and dismisses the form dialog; on error it toasts and stores false but
 * leaves the dialog open for another try. Both the email and the dialog are reached through the
 * submit listener's dialogShowListener.
 */
package com.obvetia.eosmanager.main;

import android.widget.Toast;

import com.obvetia.eosmanager.MainApplication;

import app.cloudsync.ApiClient;

class MigrationResultListener implements ApiClient.MigrateCallback {
    final MigrationSubmitListener submitListener;

    MigrationResultListener(MigrationSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onSuccess() {
        Toast.makeText(MainApplication.getAppContext(), "Migration successful!", Toast.LENGTH_SHORT).show();

        // Store migration check result
        MainApplication.getLicenseManager().storeMigrationResult(true, submitListener.dialogShowListener.callback.email);

        submitListener.dialogShowListener.dialog.dismiss();
    }

    @Override
    public void onError(String error) {
        Toast.makeText(MainApplication.getAppContext(), "Migration failed. Please try again.", Toast.LENGTH_SHORT).show();

        // Store migration check result
        MainApplication.getLicenseManager().storeMigrationResult(false, submitListener.dialogShowListener.callback.email);
    }
}
