/*
 * Stand-in for the app's BluetoothDeviceClassifier: tells the stand-in card reader and printer of
 * StandInBluetoothDevicesEntityGateway apart by their addresses.
 */
package com.velnoren.veeaconnect.stubs.bluetooth;

import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;
import com.velnoren.veeaconnect.sdk.domain.helpers.BluetoothDeviceClassifier;

import rx.Single;

public class StandInBluetoothDeviceClassifier implements BluetoothDeviceClassifier {
    private final StandInBluetoothDevicesEntityGateway gateway;

    public StandInBluetoothDeviceClassifier(StandInBluetoothDevicesEntityGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public Single<Boolean> isPrinter(BluetoothDevice bluetoothDevice) {
        return Single.fromCallable(() -> gateway.isKnown(bluetoothDevice, StandInBluetoothDevicesEntityGateway.PRINTER));
    }

    @Override
    public Single<Boolean> isCardReader(BluetoothDevice bluetoothDevice) {
        return Single.fromCallable(() -> gateway.isKnown(bluetoothDevice, StandInBluetoothDevicesEntityGateway.CARD_READER));
    }
}
