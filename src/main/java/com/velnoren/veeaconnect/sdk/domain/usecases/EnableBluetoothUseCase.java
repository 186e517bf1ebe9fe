/*
 * Returns the Bluetooth gateway's enable Completable from createCompletable; no device or state is
 * involved.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

class EnableBluetoothUseCase extends AbstractCompletableUseCase {

    private final BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway;

    public EnableBluetoothUseCase(RxTransformerProvider rxTransformerProvider,
                                  BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway) {
        super(rxTransformerProvider);
        this.bluetoothDevicesEntityGateway = bluetoothDevicesEntityGateway;
    }

    @Override
    protected Completable createCompletable() {
        // Returned directly, with no extra steps or checks.
        return bluetoothDevicesEntityGateway.enableBluetooth();
    }
}
