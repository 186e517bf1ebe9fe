/*
 * Returns the Bluetooth gateway's disconnect Completable from createCompletable, with no device or
 * other argument.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

class DisconnectBluetoothDeviceUseCase extends AbstractCompletableUseCase {

    private final BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway;

    public DisconnectBluetoothDeviceUseCase(RxTransformerProvider rxTransformerProvider,
                                            BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway) {
        super(rxTransformerProvider);
        this.bluetoothDevicesEntityGateway = bluetoothDevicesEntityGateway;
    }

    @Override
    protected Completable createCompletable() {
        // No device is passed, so the call itself names no target; that choice lies with the
        // gateway.
        return bluetoothDevicesEntityGateway.disconnectDevice();
    }
}
