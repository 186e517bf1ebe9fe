/*
 * Abstract factory that hands out two Bluetooth collaborators: a gateway for device entities and a
 * classifier for devices.
 */
package com.velnoren.veeaconnect.sdk.domain;

import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.BluetoothDeviceClassifier;

public interface BluetoothDomain {
    BluetoothDevicesEntityGateway createBluetoothDevicesEntityGateway();

    BluetoothDeviceClassifier createBluetoothDeviceClassifier();
}
