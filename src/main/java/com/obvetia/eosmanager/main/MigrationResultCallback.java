package com.obvetia.eosmanager.main;

import android.widget.Toast;

import com.obvetia.eosmanager.MainApplication;

import app.cloudsync.ApiClient;

/**
 * Records the outcome of the migrate call for the migrated account's email (either login path).
 */
@SuppressWarnings({"Convert2Lambda"})
class MigrationResultCallback implements ApiClient.MigrateCallback {
    final MigrationSubmitListener submitListener;

    MigrationResultCallback(MigrationSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onError(String message) {
        Toast.makeText(MainApplication.getAppContext(), "Migration failed. Please try again.", Toast.LENGTH_SHORT).show();
        // The dialog stays open so the user can submit again.
        MainApplication.getLicenseManager().setMigrated(false, submitListener.dialogShowListener.email());
    }

    @Override
    public void onSuccess() {
        Toast.makeText(MainApplication.getAppContext(), "Migration successful!", Toast.LENGTH_SHORT).show();
        MainApplication.getLicenseManager().setMigrated(true, submitListener.dialogShowListener.email());
        // Only success closes the migration dialog; the login form's spinner goes too, so the
        // migrated account can log in.
        submitListener.dialogShowListener.dialog.dismiss();
        submitListener.dialogShowListener.handler.fragment.hideLoading();
    }
}
