/*
 * Pairs the given Bluetooth device through the Bluetooth devices gateway and reports only
 * completion or failure.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

class PairBluetoothDeviceUseCase extends AbstractCompletableUseCase {

    private final BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway;
    private final BluetoothDevice bluetoothDevice;

    public PairBluetoothDeviceUseCase(RxTransformerProvider rxTransformerProvider,
                                      BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway,
                                      BluetoothDevice bluetoothDevice) {
        super(rxTransformerProvider);
        this.bluetoothDevicesEntityGateway = bluetoothDevicesEntityGateway;
        this.bluetoothDevice = bluetoothDevice;
    }

    @Override
    protected Completable createCompletable() {
        // Only pairing is done. Unlike the card reader use cases, no connect step is chained, so a
        // connection has to be made separately if one is needed.
        return bluetoothDevicesEntityGateway.pairDevice(bluetoothDevice);
    }
}
