/*
 * Shows the login form and turns a press of the login button into a request to the login manager.
 * Input is checked first: the email must be well formed and the password at least two characters
 * long. If it passes, a progress dialog appears and the device details are gathered. The
 * remembered licensed account logs in directly with its location. Any other email goes through a
 * migration check, and its LoginResponseHandler reads the email and password back from this
 * fragment's fields.
 */
package com.obvetia.eosmanager.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

public class LoginFragment extends Fragment {
    private ProgressDialog progressDialog;
    private LoginFragmentListener listener;
    /**
     * Package-private and overwritten on each attempt; LoginResponseHandler and the migration
     * dialog read them after the server answers, so they hold the latest attempt's input.
     */
    String email;
    String password;

    public LoginFragment() {
    }

    /**
     * A null or empty value fails before the pattern runs.
     */
    private boolean isValidEmail(CharSequence target) {
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }

    private void openForgotPassword(View v) {
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW,
                Uri.parse(MainApplication.getServerUrl() + "#/forgot-password"));
        startActivity(launchBrowser);
    }

    private void attemptLogin(EditText emailEditText, EditText passwordEditText, View v) {
        email = emailEditText.getText().toString();
        password = passwordEditText.getText().toString();
        if (!isValidEmail(email)) {
            Toast.makeText(this.getActivity().getApplicationContext(), R.string.validEmail, Toast.LENGTH_SHORT).show();
        } else if (password.length() <= 1) {
            Toast.makeText(this.getActivity().getApplicationContext(), R.string.validPass, Toast.LENGTH_SHORT).show();
        } else {
            // Nothing in this method closes the dialog; dismissLoading or hideLoading does that
            // later.
            showProgressDialog();
            String token = MainApplication.getSettingsStore().deviceId;
            String deviceModel = android.os.Build.MODEL;
            String os_version = Integer.toString(Build.VERSION.SDK_INT);
            String app_build = Integer.toString(54);
            String locationX = "";
            String locationY = "";
            // Without a stored location, both coordinates are sent as empty strings; otherwise X
            // is the longitude and Y the latitude.
            if (MainApplication.getSettingsStore().location != null) {
                locationX = Double.toString(MainApplication.getSettingsStore().location.getLongitude());
                locationY = Double.toString(MainApplication.getSettingsStore().location.getLatitude());
            }
            // The stored Bluetooth capability, as text, fills the userId slot of the login call.
            String userId = Integer.toString(MainApplication.getSettingsStore().bluetoothCapability);

            // The stored account logs in directly; any other account has its migration status checked first
            boolean isStoredAccount = MainApplication.hasValidLicense()
                    && email.equals(MainApplication.getLicenseKey());

            if (isStoredAccount) {
                MainApplication.getLoginManager().login(
                        email, password, true,
                        token, deviceModel, os_version, app_build,
                        locationX, locationY, userId, false
                );
            } else {
                // The migration path gives the handler no location, so its logins send empty
                // coordinates.
                MainApplication.getLoginManager().checkMigration(
                        email, password,
                        new LoginResponseHandler(this, token, deviceModel, os_version, app_build, userId)
                );
            }
        }
    }

    /**
     * Dismiss the loading spinner
     */
    public void dismissLoading() {
        // Does nothing when no dialog exists or it is already closed; hideLoading behaves the same
        // way.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Dismiss the loading spinner
     */
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Set LoginFragmentListener listener
     *
     * @param listener see {@link com.obvetia.eosmanager.main.LoginFragment.LoginFragmentListener}
     */
    public void setListener(LoginFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Display the loading spinner over the main Activity screen
     */
    public void showProgressDialog() {
        // A dialog that is still showing is reused, so repeated presses do not stack spinners; it
        // is attached to the main activity, indeterminate, with an empty title.
        if ((progressDialog == null || !progressDialog.isShowing())) {
            progressDialog = ProgressDialog.show(MainApplication.getMainActivity(),
                    "",
                    getString(R.string.checkCred),
                    true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View loginView = inflater.inflate(R.layout.login_fragment, container, false);

        // get User input email
        final EditText emailInput = loginView.findViewById(R.id.logindialog_email_input);
        final EditText passwordInput = loginView.findViewById(R.id.logindialog_password_input);
        final Button loginButton = loginView.findViewById(R.id.logindialog_login_button);
        final TextView forgotPassword = loginView.findViewById(R.id.logindialog_forgot);

        forgotPassword.setOnClickListener(this::openForgotPassword);
        // Each click reads the current text of both inputs, so edits made after a failed attempt
        // are picked up.
        loginButton.setOnClickListener(v -> attemptLogin(emailInput, passwordInput, v));

        return loginView;
    }

    public interface LoginFragmentListener {
    }

}
