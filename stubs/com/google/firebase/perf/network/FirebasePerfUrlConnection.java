// Stand-in for Firebase Performance's network instrumentation (not served), written from the
// app's callers: instrument(url.openConnection()). No timing is collected; the connection is
// returned as given.
package com.google.firebase.perf.network;

import java.io.IOException;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object urlConnection) throws IOException {
        return urlConnection;
    }
}
