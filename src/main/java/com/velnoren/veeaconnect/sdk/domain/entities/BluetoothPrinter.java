/*
 * Printer reached over Bluetooth, built from a device whose name and address feed the printer base
 * class.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

public class BluetoothPrinter extends AbstractPrinter {
    private final BluetoothDevice bluetoothDevice;

    public BluetoothPrinter(BluetoothDevice bluetoothDevice) {
        // The device is dereferenced before anything else runs, so passing null throws
        // NullPointerException.
        super(bluetoothDevice.getName(), bluetoothDevice.getAddress());
        this.bluetoothDevice = bluetoothDevice;
    }

    public String getAddress() {
        return getId();
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }
}
