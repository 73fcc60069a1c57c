// Stand-in for RxAndroidBle 3 (not served), written from the app's callers: the base type of
// the library's errors.
package com.polidea.rxandroidble3.exceptions;

public class BleException extends RuntimeException {

    public BleException(String message) {
        super(message);
    }
}
