/*
 * Connects to one Bluetooth card reader and then sets the interface language on the connected
 * reader, using the same gateway for both steps. The constructor keeps the chosen language for
 * later, and the device work happens only when the Completable from createCompletable is
 * subscribed.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothCardReader;
import com.velnoren.veeaconnect.sdk.domain.entities.InterfaceLanguage;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

class SetCardReaderLanguageUseCase extends AbstractCompletableUseCase {

    private final BluetoothDevicesEntityGateway bluetoothEntityGateway;
    private final BluetoothCardReader bluetoothCardReader;
    private final InterfaceLanguage language;

    public SetCardReaderLanguageUseCase(RxTransformerProvider rxTransformerProvider,
                                        BluetoothDevicesEntityGateway bluetoothEntityGateway,
                                        BluetoothCardReader bluetoothCardReader,
                                        InterfaceLanguage language) {
        super(rxTransformerProvider);
        this.bluetoothEntityGateway = bluetoothEntityGateway;
        this.bluetoothCardReader = bluetoothCardReader;
        this.language = language;
    }

    @Override
    protected Completable createCompletable() {
        // The order matters because setConnectedCardReaderLanguage acts on whichever reader is
        // connected. andThen holds the language write back until the connect step has completed,
        // and a connect error skips the write and is passed on.
        return bluetoothEntityGateway.connectDevice(bluetoothCardReader.getBluetoothDevice())
                .andThen(bluetoothEntityGateway.setConnectedCardReaderLanguage(language));
    }
}
