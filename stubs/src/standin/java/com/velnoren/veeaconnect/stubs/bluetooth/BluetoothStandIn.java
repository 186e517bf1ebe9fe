/*
 * Stand-in for the app's BluetoothDomain: hands the SDK the stand-in Bluetooth gateway (one card
 * reader, one printer) and its classifier.
 */
package com.velnoren.veeaconnect.stubs.bluetooth;

import com.velnoren.veeaconnect.sdk.domain.BluetoothDomain;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.BluetoothDeviceClassifier;

/**
 * Every call hands out the same gateway and classifier, so the device state is shared.
 */
public class BluetoothStandIn implements BluetoothDomain {
    private final StandInBluetoothDevicesEntityGateway gateway = new StandInBluetoothDevicesEntityGateway();
    private final StandInBluetoothDeviceClassifier classifier = new StandInBluetoothDeviceClassifier(gateway);

    public StandInBluetoothDevicesEntityGateway getGateway() {
        return gateway;
    }

    @Override
    public BluetoothDevicesEntityGateway createBluetoothDevicesEntityGateway() {
        return gateway;
    }

    @Override
    public BluetoothDeviceClassifier createBluetoothDeviceClassifier() {
        return classifier;
    }
}
