/*
 * Connects to one Bluetooth card reader and then writes the given URL as its advertisement data,
 * with both steps going through the shared devices gateway. The constructor only stores the
 * gateway, the reader and the URL, and nothing reaches the device until createCompletable builds
 * the chain and it is subscribed.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothCardReader;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

class SetCardReaderAdvertisementDataUseCase extends AbstractCompletableUseCase {

    private final BluetoothDevicesEntityGateway bluetoothEntityGateway;
    private final BluetoothCardReader bluetoothCardReader;
    private final String url;

    public SetCardReaderAdvertisementDataUseCase(RxTransformerProvider rxTransformerProvider,
                                                 BluetoothDevicesEntityGateway bluetoothEntityGateway,
                                                 BluetoothCardReader bluetoothCardReader,
                                                 String url) {
        super(rxTransformerProvider);
        this.bluetoothEntityGateway = bluetoothEntityGateway;
        this.bluetoothCardReader = bluetoothCardReader;
        this.url = url;
    }

    @Override
    protected Completable createCompletable() {
        // The setter's Completable is created as soon as this method runs, but andThen subscribes
        // to it only after connecting completes. If connecting fails, the write never starts and
        // that error ends the chain.
        return bluetoothEntityGateway.connectDevice(bluetoothCardReader.getBluetoothDevice())
                .andThen(bluetoothEntityGateway.setConnectedCardReaderAdvertisementData(url));
    }
}
