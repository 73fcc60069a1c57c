/*
 * Holds the migration form's widgets and required flags from dialog creation until submit. When
 * the dialog is shown, onShow replaces the OK button's click handler with a
 * MigrationSubmitListener, which reads everything back from this object. email() and password()
 * hide which login path built it. The submit code uses a non-null callback to choose its result
 * handler.
 */
package com.obvetia.eosmanager.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;

/**
 * Carries the form widgets and their required flags to the submit handler. Both login paths use
 * it: the login form (LoginResponseHandler) and the remembered account (MigrationCallback); the
 * one that built it is set, the other is null.
 */
@SuppressWarnings({"Convert2Lambda"})
class MigrationDialogShowListener implements DialogInterface.OnShowListener {
    // The convenience constructors fill exactly one of handler and callback.
    final LoginResponseHandler handler;
    final MigrationCallback callback;
    // Kept so the result callback can dismiss the dialog after a successful migration.
    final Dialog dialog;
    final EditText companyField;
    final boolean companyRequired;
    final EditText addressField;
    final boolean addressRequired;
    final EditText cityField;
    final boolean cityRequired;
    final EditText zipField;
    final boolean zipRequired;
    // Raw lists of ApiClient.FieldOption whose indices match the spinner adapters' positions;
    // submit casts each element it reads.
    final ArrayList timezones;
    final Spinner timezoneSpinner;
    final boolean timezoneRequired;
    final ArrayList countries;
    final Spinner countrySpinner;
    final boolean countryRequired;

    MigrationDialogShowListener(
            LoginResponseHandler handler,
            MigrationCallback callback,
            Dialog dialog,
            EditText companyField,
            boolean companyRequired,
            EditText addressField,
            boolean addressRequired,
            EditText cityField,
            boolean cityRequired,
            EditText zipField,
            boolean zipRequired,
            ArrayList timezones,
            Spinner timezoneSpinner,
            boolean timezoneRequired,
            ArrayList countries,
            Spinner countrySpinner,
            boolean countryRequired
    ) {
        this.handler = handler;
        this.callback = callback;
        this.dialog = dialog;
        this.companyField = companyField;
        this.companyRequired = companyRequired;
        this.addressField = addressField;
        this.addressRequired = addressRequired;
        this.cityField = cityField;
        this.cityRequired = cityRequired;
        this.zipField = zipField;
        this.zipRequired = zipRequired;
        this.timezones = timezones;
        this.timezoneSpinner = timezoneSpinner;
        this.timezoneRequired = timezoneRequired;
        this.countries = countries;
        this.countrySpinner = countrySpinner;
        this.countryRequired = countryRequired;
    }

    // Used by LoginResponseHandler; the two short overloads differ only in the type of their first
    // parameter.
    MigrationDialogShowListener(LoginResponseHandler handler, Dialog dialog, EditText companyField, boolean companyRequired, EditText addressField, boolean addressRequired, EditText cityField, boolean cityRequired, EditText zipField, boolean zipRequired, ArrayList timezones, Spinner timezoneSpinner, boolean timezoneRequired, ArrayList countries, Spinner countrySpinner, boolean countryRequired) {
        this(handler, null, dialog, companyField, companyRequired, addressField, addressRequired, cityField, cityRequired, zipField, zipRequired, timezones, timezoneSpinner, timezoneRequired, countries, countrySpinner, countryRequired);
    }

    MigrationDialogShowListener(MigrationCallback callback, Dialog dialog, EditText companyField, boolean companyRequired, EditText addressField, boolean addressRequired, EditText cityField, boolean cityRequired, EditText zipField, boolean zipRequired, ArrayList timezones, Spinner timezoneSpinner, boolean timezoneRequired, ArrayList countries, Spinner countrySpinner, boolean countryRequired) {
        this(null, callback, dialog, companyField, companyRequired, addressField, addressRequired, cityField, cityRequired, zipField, zipRequired, timezones, timezoneSpinner, timezoneRequired, countries, countrySpinner, countryRequired);
    }

    /** E-mail of the account being migrated, from whichever login path built this listener. */
    String email() {
        // Read at call time, so the value is the fragment's latest input, not the one present when
        // the dialog was built.
        return handler != null ? handler.fragment.email : callback.email;
    }

    /** Password of the account being migrated, from whichever login path built this listener. */
    String password() {
        return handler != null ? handler.fragment.password : callback.password;
    }

    @Override
    public void onShow(DialogInterface innerdialog) {
        // Replacing the button's own listener stops AlertDialog from closing on every press, so a
        // failed validation keeps the form open; on the login-form path the dialog comes from
        // AlertDialog.Builder, so the cast holds.
        Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        // A new submit listener is made on each show; it reads the widgets afresh on every press.
        button.setOnClickListener(new MigrationSubmitListener(this));
    }
}
