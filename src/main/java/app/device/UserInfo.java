package app.device;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.main.MainActivity;

import java.util.Date;

import log.Logger;

/**
 * The logged-in account (MainApplication.getUserStore()). AuthCallback fills it on every online
 * and offline login; the readers across the app use these names.
 */
public class UserInfo {

    public UserLevel level = UserLevel.NOT_REGISTERED;
    /** Trial hours granted to the account (legacy server; 0 from the cloud API). */
    public int trialHours;
    /** 1 when the account may fetch firmware and update devices over DFU, else 0. */
    public int dfuRights;
    /** Company the account is assigned to (cloud API: the customer's name). */
    public String company = "";
    /** EOS authentication key, four bytes, hashed into authorize requests. */
    public byte[] authKey = new byte[4];
    /** EOS encryption key, four words, for the packets sent and received. */
    public int[] key = new int[4];
    /** End of validity of the account's level. */
    public Date validUntil = new Date();
    /** Cloud API id of the user ("" on the legacy server); tags the cloud licence requests. */
    public String deviceId = "";
    /** Cloud API id of the user's customer ("" on the legacy server). */
    public String customerId = "";
    /** Login e-mail; also the key of the local licence tokens. */
    public String email = "";
    /** EOS id of the user: the source address of every packet this phone sends. */
    private long userId;
    private int manufacturerId;

    public long getUserId() {
        return userId;
    }

    public int getManufacturerId() {
        return manufacturerId;
    }

    /**
     * Registers this phone as the user's device reporter on every call, even when the value is
     * unchanged, then stores the id.
     */
    public void setUserId(long userId) {
        MainApplication.getLoginManager().createOrUpdateDeviceReporter(userId);
        this.userId = userId;
    }

    /**
     * The scan filter is built from the manufacturer id, so a change restarts the scan. Setting
     * the value already held (0 on a new instance) does nothing.
     */
    public void setManufacturerId(int manufacturerId) {
        if (manufacturerId != this.manufacturerId) {
            this.manufacturerId = manufacturerId;
            Logger.info("New user manufact id is "+this.manufacturerId);
            MainActivity activity = MainApplication.getMainActivity();
            if (activity != null) {
                activity.restartBluetoothScan();
            }
        }
    }

}
