/*
 * Gives each constant a fixed int code, returned by getValue.
 */
package device.type;

public enum DeviceType {
    UNKNOWN(0),
    BEVER(1),
    ILLUXTRON(2),
    QAVIATION(3);
    private final int value;
    DeviceType(int value) {
        this.value = value;
    }
    public int getValue() { return value; }
}
