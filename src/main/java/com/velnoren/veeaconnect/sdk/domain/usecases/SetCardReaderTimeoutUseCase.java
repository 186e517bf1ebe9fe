/*
 * Connects to one Bluetooth card reader and then sets a Timeout value from the reader entity's own
 * Timeout type on that reader. The constructor stores its inputs, and both gateway calls run in
 * sequence only when the returned Completable is subscribed.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothCardReader;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

class SetCardReaderTimeoutUseCase extends AbstractCompletableUseCase {

    private final BluetoothDevicesEntityGateway bluetoothEntityGateway;
    private final BluetoothCardReader bluetoothCardReader;
    private final BluetoothCardReader.Timeout timeout;

    public SetCardReaderTimeoutUseCase(RxTransformerProvider rxTransformerProvider,
                                       BluetoothDevicesEntityGateway bluetoothEntityGateway,
                                       BluetoothCardReader bluetoothCardReader,
                                       BluetoothCardReader.Timeout timeout) {
        super(rxTransformerProvider);
        this.bluetoothEntityGateway = bluetoothEntityGateway;
        this.bluetoothCardReader = bluetoothCardReader;
        this.timeout = timeout;
    }

    @Override
    protected Completable createCompletable() {
        // The reader is selected only by connecting, because the timeout setter takes no device
        // argument. andThen keeps the setter waiting until the connection completes, so a failed
        // connect means no timeout is sent.
        return bluetoothEntityGateway.connectDevice(bluetoothCardReader.getBluetoothDevice())
                .andThen(bluetoothEntityGateway.setConnectedCardReaderTimeout(timeout));
    }
}
