/*
 * Connects the given Bluetooth device, then reads card reader details from whichever reader the
 * gateway reports as connected, and returns them as one value. The constructor hands the
 * transformer provider to the base class, and createSingle builds the two-step chain.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothCardReader;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

public class GetCardReaderDeviceInfoUseCase extends AbstractSingleUseCase<BluetoothCardReader> {

    private final BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway;
    private final BluetoothDevice bluetoothDevice;

    public GetCardReaderDeviceInfoUseCase(
            RxTransformerProvider rxTransformerProvider,
            BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway,
            BluetoothDevice bluetoothDevice) {
        super(rxTransformerProvider);
        this.bluetoothDevicesEntityGateway = bluetoothDevicesEntityGateway;
        this.bluetoothDevice = bluetoothDevice;
    }

    @Override
    protected Single<BluetoothCardReader> createSingle() {
        // The info Single is created as soon as createSingle runs, but andThen subscribes to it
        // only after connectDevice completes. A connect error goes straight to the subscriber, and
        // no info is read.
        return bluetoothDevicesEntityGateway.connectDevice(bluetoothDevice)
                .andThen(bluetoothDevicesEntityGateway.getConnectedCardReaderInfo());
    }

}
