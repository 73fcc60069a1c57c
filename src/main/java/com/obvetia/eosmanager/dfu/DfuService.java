/*
 * Firmware-update service built on the DFU library's base service; tapping its progress
 * notification opens NotificationActivity.
 */
package com.obvetia.eosmanager.dfu;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return NotificationActivity.class;
    }
}
