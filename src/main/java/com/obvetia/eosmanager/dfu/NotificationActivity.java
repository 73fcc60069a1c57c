/*
 * Acts only as a landing point for the notification tap: it forwards to the main screen when
 * needed and then closes itself at once.
 */
package com.obvetia.eosmanager.dfu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obvetia.eosmanager.main.MainActivity;

/**
 * Opened when the user taps the DFU progress notification ({@link DfuService#getNotificationTarget}).
 * It shows nothing: when the app is not running (this activity is the task's root) it starts
 * {@link MainActivity} with the notification's extras, then it finishes, which leaves the user on
 * whatever screen of the app was on top.
 */
public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isTaskRoot()) {
            Intent intent = new Intent(this, MainActivity.class);
            // With no other activity of the app in this task, the new task flag lets MainActivity
            // start as a fresh task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Passes the notification's extras through unchanged, so MainActivity receives
                // what the tap carried; an intent without extras simply adds nothing.
                intent.putExtras(extras);
            }
            startActivity(intent);
        }
        finish();
    }
}
