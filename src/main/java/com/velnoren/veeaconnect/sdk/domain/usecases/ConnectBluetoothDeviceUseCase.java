/*
 * Connects one Bluetooth device through the devices gateway, exposed as a Completable use case.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

/**
 * Connect specific Bluetooth Device
 */

public class ConnectBluetoothDeviceUseCase extends AbstractCompletableUseCase {

    private final BluetoothDevicesEntityGateway gateway;
    /**
     * Fixed at construction, so each instance connects only this device; another device needs a
     * new instance.
     */
    private final BluetoothDevice bluetoothDevice;

    public ConnectBluetoothDeviceUseCase(RxTransformerProvider rxTransformerProvider,
                                         BluetoothDevicesEntityGateway gateway,
                                         BluetoothDevice bluetoothDevice) {
        super(rxTransformerProvider);
        this.gateway = gateway;
        this.bluetoothDevice = bluetoothDevice;
    }

    @Override
    protected Completable createCompletable() {
        // The Completable comes straight from the gateway, so when and how the connection runs is
        // up to the gateway.
        return gateway.connectDevice(bluetoothDevice);
    }

}
