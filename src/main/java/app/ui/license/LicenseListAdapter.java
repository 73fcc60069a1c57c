/*
 * Adapts a list of license entries to a ListView, with a header row at position 0 followed by one
 * checkable row per license, or by a single "no licenses" row when the list is empty. A parallel
 * Boolean list records which license rows are ticked. setLicenses replaces both lists together,
 * the checkbox listeners write into the Boolean list, and getSelectedLicenses reads it back.
 */
package app.ui.license;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import log.Logger;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.util.ArrayList;

import app.cloudsync.ApiClient;

public class LicenseListAdapter extends BaseAdapter {
    private final String deviceId;
    private ArrayList<ApiClient.LicenseEntry> licenses;
    private final Activity activity = MainApplication.getEosManagerActivity();
    /**
     * Flag i belongs to licenses entry i. Both lists must stay the same length, which the
     * constructor and setLicenses ensure by adding one false per license.
     */
    private ArrayList<Boolean> selected = new ArrayList<>();

    public LicenseListAdapter(ArrayList<ApiClient.LicenseEntry> source_licenses) {
        this.deviceId = MainApplication.getUserStore().deviceId;
        this.licenses = source_licenses;
        for (int i = 0; i < this.licenses.size(); i++) {
            this.selected.add(false);
        }
    }

    public ArrayList<ApiClient.LicenseEntry> getSelectedLicenses() {
        ArrayList<ApiClient.LicenseEntry> list = new ArrayList<>();
        // A length mismatch returns an empty result after logging, rather than a partial one.
        if (this.licenses.size() != this.selected.size()) {
            Logger.error("Incorrect administration");
            return list;
        }
        for (int i = 0; i < this.licenses.size(); i++) {
            if (this.selected.get(i).booleanValue()) {
                list.add(this.licenses.get(i));
            }
        }
        return list;
    }

    public void setLicenses(ArrayList<ApiClient.LicenseEntry> licenses) {
        this.licenses = licenses;
        // A new Boolean list replaces the old one, so any earlier ticks are dropped when licenses
        // are reloaded.
        this.selected = new ArrayList<>();
        for (int i = 0; i < this.licenses.size(); i++) {
            this.selected.add(false);
        }
    }

    @Override
    public int getCount() {
        // Adds one row for the header, plus either the placeholder or one row per license. For
        // example, 0 licenses give 2 rows and 3 licenses give 4 rows.
        if (this.licenses.isEmpty()) {
            return 2;
        }
        return this.licenses.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // The item is the row position itself, not the license entry.
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call; convertView is not reused.
        if (position == 0) {
            View list_header = this.activity.getLayoutInflater().inflate(R.layout.devicelicense_listview_header, parent, false);
            return list_header;
        } else if (this.licenses.isEmpty() && position == 1) {
            View list_empty = this.activity.getLayoutInflater().inflate(R.layout.devicelicense_listview_item, parent, false);
            TextView txt_status_header = list_empty.findViewById(R.id.apilicense_list_header_txt);
            TextView txt_status_value = list_empty.findViewById(R.id.apidevicelicense_list_free_txt);
            CheckBox use_check = list_empty.findViewById(R.id.apidevicelicense_use_check);
            use_check.setVisibility(View.INVISIBLE);
            txt_status_value.setVisibility(View.INVISIBLE);
            txt_status_header.setText("No smart+ licenses available");
            return list_empty;
        } else {
            View view = this.activity.getLayoutInflater().inflate(R.layout.devicelicense_listview_item, parent, false);
            // Row positions are offset by the header, so position 2 shows licenses.get(1).
            ApiClient.LicenseEntry license = this.licenses.get(position - 1);
            TextView txt_status_header2 = view.findViewById(R.id.apilicense_list_header_txt);
            TextView txt_status_value2 = view.findViewById(R.id.apidevicelicense_list_free_txt);
            CheckBox use_check2 = view.findViewById(R.id.apidevicelicense_use_check);
            use_check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // position is captured when the row is built. The length check stops the write
                    // when the two lists have fallen out of step.
                    if (LicenseListAdapter.this.licenses.size() == LicenseListAdapter.this.selected.size()) {
                        LicenseListAdapter.this.selected.set(position - 1, Boolean.valueOf(isChecked));
                    } else {
                        Logger.error("Incorrect administration");
                    }
                }
            });
            txt_status_header2.setText(license.licenseIdentifier);
            // assignmentsLeft is shown as plain decimal text.
            txt_status_value2.setText(Integer.toString(license.assignmentsLeft));
            return view;
        }
    }
}
