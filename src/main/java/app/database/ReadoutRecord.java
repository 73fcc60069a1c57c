/*
 * Plain holder for one readout_table row, filled and read field by field by ReadoutDaoImpl.
 */
package app.database;

import app.device.ParamGroup;

public class ReadoutRecord {

    public long id;

    public long serialNumber;

    public ParamGroup itemType;

    public int enumValue;

    public long value;

    // Time of the readout
    public String readoutTime;

    public ReadoutRecord() {
    }
}
