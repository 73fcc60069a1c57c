/*
 * Categories a DeviceParam belongs to. ConfigParam, InfoParam and CurrentParam return DEVICE_CONF,
 * DEVICE_INFO and DEVICE_CURR.
 */
package app.device;

public enum ParamGroup {
    EOS_CONF, EOS_INFO, EOS_STAT, EOS_CURR, DEVICE_CONF, DEVICE_INFO, DEVICE_STAT, DEVICE_CURR  
}
