package com.obvetia.eosmanager.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;

class MigrationDialogShowListener implements DialogInterface.OnShowListener {
    final MigrationCallback callback;
    final Dialog dialog;
    final EditText companyField;
    final boolean nameRequired;
    final EditText addressField;
    final boolean addressRequired;
    final EditText cityField;
    final boolean cityRequired;
    final EditText zipField;
    final boolean zipRequired;
    final ArrayList timezones;
    final Spinner timezoneSpinner;
    final boolean timezoneRequired;
    final ArrayList countries;
    final Spinner countrySpinner;
    final boolean countryRequired;

    MigrationDialogShowListener(MigrationCallback callback, Dialog dialog, EditText companyField, boolean nameRequired, EditText addressField, boolean addressRequired, EditText cityField, boolean cityRequired, EditText zipField, boolean zipRequired, ArrayList timezones, Spinner timezoneSpinner, boolean timezoneRequired, ArrayList countries, Spinner countrySpinner, boolean countryRequired) {
        this.callback = callback;
        this.dialog = dialog;
        this.companyField = companyField;
        this.nameRequired = nameRequired;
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

    @Override
    public void onShow(DialogInterface dialogInterface) {
        final Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        button.setOnClickListener(new MigrationSubmitListener(this));
    }
}
