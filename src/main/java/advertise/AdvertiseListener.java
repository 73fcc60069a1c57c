/*
 * Callbacks an advertiser uses to report start, failure and stop.
 */
package advertise;

public interface AdvertiseListener {

    void onAdvertisingStarted();

    void onAdvertisingError(int errCode);

    void onAdvertisingStopped();
}
