// Stand-in for RxAndroidBle 3 (not served), written from the app's callers: updateLogOptions.
// Keeps the log options in force; new options replace only the settings they set.
package com.polidea.rxandroidble3.internal;

import com.polidea.rxandroidble3.LogOptions;

public class RxBleLog {

    private static LogOptions options = new LogOptions.Builder().build();

    private RxBleLog() {
    }

    public static synchronized void updateLogOptions(LogOptions newOptions) {
        options = newOptions.merge(options);
    }
}
