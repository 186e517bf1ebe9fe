/*
 * Declares asynchronous yes-or-no checks on a Bluetooth device: one asks whether it is a printer,
 * the other whether it is a card reader.
 */
package com.velnoren.veeaconnect.sdk.domain.helpers;

import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;

import rx.Single;

public interface BluetoothDeviceClassifier {

    Single<Boolean> isPrinter(BluetoothDevice bluetoothDevice);

    Single<Boolean> isCardReader(BluetoothDevice bluetoothDevice);
}
