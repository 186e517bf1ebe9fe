/*
 * Connects a given Bluetooth device by returning the Bluetooth gateway's connect Completable for
 * the device that was supplied at construction.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

class ConnectBluetoothDeviceUseCase extends AbstractCompletableUseCase {

    private final BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway;
    /**
     * Held as given and passed to every connect call, so one instance always connects the same
     * device.
     */
    private final BluetoothDevice bluetoothDevice;

    public ConnectBluetoothDeviceUseCase(RxTransformerProvider rxTransformerProvider,
                                         BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway,
                                         BluetoothDevice bluetoothDevice) {
        super(rxTransformerProvider);
        this.bluetoothDevicesEntityGateway = bluetoothDevicesEntityGateway;
        this.bluetoothDevice = bluetoothDevice;
    }

    @Override
    protected Completable createCompletable() {
        // Returned directly. Subscribing to a second Completable from the same instance asks the
        // gateway to connect the same device again.
        return bluetoothDevicesEntityGateway.connectDevice(bluetoothDevice);
    }
}
