/*
 * Immutable description of a card reader reached over Bluetooth. It pairs the underlying
 * BluetoothDevice with reader details: part and serial number, power-off timeout, advertisement
 * data, battery, terminal state, interface language and firmware version. Instances come from the
 * constructor or the nested Builder. The class has no setters, so a changed reader is made by
 * seeding a Builder with an existing one, setting new values and building a new object. Name and
 * address are read from the BluetoothDevice and fall back to an empty string when no device is
 * set.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

public class BluetoothCardReader extends CardReader {

    /**
     * May be null: getName and getAddress guard against that, while getBluetoothDevice returns the
     * null as is.
     */
    private final BluetoothDevice bluetoothDevice;
    private final String partNumber;
    /**
     * Plain int, so a reader built without setting it carries 0.
     */
    private final int serialNumber;
    /**
     * Can be null, for example when a Builder never sets it.
     */
    private final Timeout powerOffTimeout;
    private final String advertisementData;
    private final BatteryState batteryState;
    private final TerminalState terminalState;
    private final InterfaceLanguage interfaceLanguage;
    private final String firmwareVersion;

    /**
     * Power-off timeout choices, each paired with an integer value: SHORT 30, LONG 225,
     * NEVERENDING 0.
     */
    public enum Timeout {
        SHORT(30),
        LONG(225),
        NEVERENDING(0);

        private final int intVal;

        Timeout(int intVal) {
            this.intVal = intVal;
        }

        public int getIntVal() {
            return intVal;
        }

        /**
         * Despite its name it takes an int and compares it with each constant's value, so 225
         * gives LONG. An unmatched value gives null instead of throwing, so callers must check the
         * result before using it.
         */
        public static Timeout fromByte(int b) {
            for (Timeout timeout : Timeout.values()) {
                if (timeout.getIntVal() == b) {
                    return timeout;
                }
            }
            return null;
        }
    }

    /**
     * Stores every argument as given with no validation, so any reference field may be null.
     */
    public BluetoothCardReader(BluetoothDevice bluetoothDevice,
                               String partNumber,
                               int serialNumber,
                               Timeout powerOffTimeout,
                               String advertisementData,
                               BatteryState batteryState,
                               TerminalState terminalState,
                               InterfaceLanguage interfaceLanguage,
                               String firmwareVersion) {
        this.bluetoothDevice = bluetoothDevice;
        this.partNumber = partNumber;
        this.serialNumber = serialNumber;
        this.powerOffTimeout = powerOffTimeout;
        this.advertisementData = advertisementData;
        this.batteryState = batteryState;
        this.terminalState = terminalState;
        this.interfaceLanguage = interfaceLanguage;
        this.firmwareVersion = firmwareVersion;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    /**
     * The empty-string fallback applies only when the device itself is missing; otherwise the
     * device's own name is returned unchanged.
     */
    public String getName() {
        return bluetoothDevice == null ? "" : bluetoothDevice.getName();
    }

    /**
     * Same fallback as getName: an empty string when no device is set.
     */
    public String getAddress() {
        return bluetoothDevice == null ? "" : bluetoothDevice.getAddress();
    }

    public String getPartNumber() {
        return partNumber;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public Timeout getPowerOffTimeout() {
        return powerOffTimeout;
    }

    public String getAdvertisementData() {
        return advertisementData;
    }

    public BatteryState getBatteryState() {
        return batteryState;
    }

    public TerminalState getTerminalState() {
        return terminalState;
    }

    public InterfaceLanguage getInterfaceLanguage() {
        return interfaceLanguage;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    /**
     * Mutable companion to the immutable reader: fields not set stay null, or 0 for serialNumber.
     * build() checks nothing.
     */
    public static final class Builder {
        private BluetoothDevice bluetoothDevice;
        private String partNumber;
        private int serialNumber;
        private Timeout powerOffTimeout;
        private String advertisementData;
        private BatteryState batteryState;
        private TerminalState terminalState;
        private InterfaceLanguage interfaceLanguage;
        private String firmwareVersion;

        /**
         * Copies every field of an existing reader so a caller can change a few and build a new
         * instance, for example new Builder(reader).batteryState(BatteryState.PERCENT_50).build()
         * keeps all else equal.
         */
        public Builder(BluetoothCardReader bluetoothCardReader) {
            bluetoothDevice = bluetoothCardReader.bluetoothDevice;
            partNumber = bluetoothCardReader.partNumber;
            serialNumber = bluetoothCardReader.serialNumber;
            powerOffTimeout = bluetoothCardReader.powerOffTimeout;
            advertisementData = bluetoothCardReader.advertisementData;
            batteryState = bluetoothCardReader.batteryState;
            terminalState = bluetoothCardReader.terminalState;
            interfaceLanguage = bluetoothCardReader.interfaceLanguage;
            firmwareVersion = bluetoothCardReader.firmwareVersion;
        }

        /**
         * Starts with every field unset.
         */
        public Builder() {
        }

        /**
         * Each setter overwrites one field and returns this, so calls chain and the last value set
         * wins.
         */
        public Builder bluetoothDevice(BluetoothDevice val) {
            bluetoothDevice = val;
            return this;
        }

        public Builder partNumber(String val) {
            partNumber = val;
            return this;
        }

        public Builder serialNumber(int val) {
            serialNumber = val;
            return this;
        }

        public Builder powerOffTimeout(Timeout val) {
            powerOffTimeout = val;
            return this;
        }

        public Builder advertisementData(String val) {
            advertisementData = val;
            return this;
        }

        public Builder batteryState(BatteryState val) {
            batteryState = val;
            return this;
        }

        public Builder terminalState(TerminalState val) {
            terminalState = val;
            return this;
        }

        public Builder interfaceLanguage(InterfaceLanguage val) {
            interfaceLanguage = val;
            return this;
        }

        public Builder firmwareVersion(String val) {
            firmwareVersion = val;
            return this;
        }

        /**
         * Each call creates a new reader from the current fields, so one builder can produce
         * several independent instances.
         */
        public BluetoothCardReader build() {
            return new BluetoothCardReader(
                    bluetoothDevice, partNumber, serialNumber, powerOffTimeout, advertisementData,
                    batteryState, terminalState, interfaceLanguage, firmwareVersion);
        }
    }
}
