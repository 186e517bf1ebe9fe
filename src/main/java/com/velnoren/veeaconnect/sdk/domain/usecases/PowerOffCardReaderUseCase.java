/*
 * Powers off a card reader in two steps. It first connects the reader's underlying Bluetooth
 * device, then asks the gateway to power off the currently connected reader.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothCardReader;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

class PowerOffCardReaderUseCase extends AbstractCompletableUseCase {

    private final BluetoothDevicesEntityGateway bluetoothEntityGateway;
    private final BluetoothCardReader bluetoothCardReader;

    public PowerOffCardReaderUseCase(
            RxTransformerProvider rxTransformerProvider,
            BluetoothDevicesEntityGateway bluetoothEntityGateway,
            BluetoothCardReader bluetoothCardReader) {
        super(rxTransformerProvider);
        this.bluetoothEntityGateway = bluetoothEntityGateway;
        this.bluetoothCardReader = bluetoothCardReader;
    }

    @Override
    protected Completable createCompletable() {
        // The power-off call targets the connected reader, not the object passed in, so connecting
        // must finish first. andThen subscribes to it only after connectDevice completes, and a
        // connect error skips it.
        return bluetoothEntityGateway.connectDevice(bluetoothCardReader.getBluetoothDevice())
                .andThen(bluetoothEntityGateway.powerOffConnectedCardReader());
    }

}
