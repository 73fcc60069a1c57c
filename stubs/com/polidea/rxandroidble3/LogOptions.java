// Stand-in for RxAndroidBle 3 (not served), written from the app's callers: LogOptions built by
// its Builder (log level, MAC address and UUID log settings, attribute values, logger).
// A setting left unset (null) keeps the one in force when the options are applied.
package com.polidea.rxandroidble3;

public class LogOptions {

    public interface Logger {
        void log(int level, String tag, String message);
    }

    private final Integer logLevel;
    private final Integer macAddressLogSetting;
    private final Integer uuidLogSetting;
    private final Boolean shouldLogAttributeValues;
    private final Logger logger;

    private LogOptions(Integer logLevel, Integer macAddressLogSetting, Integer uuidLogSetting,
                       Boolean shouldLogAttributeValues, Logger logger) {
        this.logLevel = logLevel;
        this.macAddressLogSetting = macAddressLogSetting;
        this.uuidLogSetting = uuidLogSetting;
        this.shouldLogAttributeValues = shouldLogAttributeValues;
        this.logger = logger;
    }

    /** These options with every unset setting taken from {@code current}. */
    public LogOptions merge(LogOptions current) {
        return new LogOptions(
                logLevel != null ? logLevel : current.logLevel,
                macAddressLogSetting != null ? macAddressLogSetting : current.macAddressLogSetting,
                uuidLogSetting != null ? uuidLogSetting : current.uuidLogSetting,
                shouldLogAttributeValues != null ? shouldLogAttributeValues : current.shouldLogAttributeValues,
                logger != null ? logger : current.logger);
    }

    public static class Builder {
        private Integer logLevel;
        private Integer macAddressLogSetting;
        private Integer uuidLogSetting;
        private Boolean shouldLogAttributeValues;
        private Logger logger;

        public Builder setLogLevel(Integer logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setMacAddressLogSetting(Integer macAddressLogSetting) {
            this.macAddressLogSetting = macAddressLogSetting;
            return this;
        }

        public Builder setUuidsLogSetting(Integer uuidLogSetting) {
            this.uuidLogSetting = uuidLogSetting;
            return this;
        }

        public Builder setShouldLogAttributeValues(Boolean shouldLogAttributeValues) {
            this.shouldLogAttributeValues = shouldLogAttributeValues;
            return this;
        }

        public Builder setLogger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public LogOptions build() {
            return new LogOptions(logLevel, macAddressLogSetting, uuidLogSetting, shouldLogAttributeValues, logger);
        }
    }
}
