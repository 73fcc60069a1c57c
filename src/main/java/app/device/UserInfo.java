package app.device;

import com.obvetia.eosmanager.MainApplication;

import java.util.Date;

import log.Logger;

public class UserInfo {

    public UserLevel level = UserLevel.NOT_REGISTERED;
    public int groupId;
    public int subId;
    public String serialNumber;
    public byte[] rawBytes = new byte[4];
    public int[] values = new int[4];
    private long timestamp;
    private int manufactId;
    public Date created = new Date();
    public String comment = "";
    public String notes = "";
    public String deviceName;

    public long getTimestamp() {
        return timestamp;
    }

    public int getManufactId() {
        return manufactId;
    }

    /**
     * Forwards to the login manager before storing, on every call, even when the value is
     * unchanged.
     */
    public void setTimestamp(long timestamp) {
        MainApplication.getLoginManager().updateTimestamp(timestamp);
        this.timestamp = timestamp;
    }

    /**
     * Reload then refresh run only when the id changes; the default is 0, so setting 0 on a new
     * instance does nothing.
     */
    public void setManufactId(int manufactId) {
        if (manufactId != this.manufactId) {
            this.manufactId = manufactId;
            Logger.info("New user manufact id is "+this.manufactId);
            MainApplication.getDataManager().reload();
            MainApplication.getDataManager().refresh();
        }
    }

}
