package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.BluetoothDeviceClassifier;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractObservableUseCase;

import rx.Observable;

/**
 * Streams Bluetooth devices found by discovery, keeping only those that the classifier reports as
 * card readers. Each discovered device is classified asynchronously and paired with its answer.
 * The stream is then filtered on that answer and unwrapped back to the device.
 */
public class DiscoverBluetoothCardReadersUseCase extends AbstractObservableUseCase<BluetoothDevice> {

    private final BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway;
    private final BluetoothDeviceClassifier bluetoothDeviceClassifier;

    public DiscoverBluetoothCardReadersUseCase(RxTransformerProvider rxTransformerProvider,
                                               BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway,
                                               BluetoothDeviceClassifier bluetoothDeviceClassifier) {
        super(rxTransformerProvider);
        this.bluetoothDevicesEntityGateway = bluetoothDevicesEntityGateway;
        this.bluetoothDeviceClassifier = bluetoothDeviceClassifier;
    }

    @Override
    protected Observable<BluetoothDevice> createObservable() {
        // flatMap subscribes to each classification as its device arrives, so several can run at
        // once. Card readers may therefore come out in a different order from discovery. An error
        // from discovery or from any classification ends the whole stream.
        return bluetoothDevicesEntityGateway.discoverBluetoothDevices()
                .flatMap(bluetoothDevice -> bluetoothDeviceClassifier.isCardReader(bluetoothDevice)
                        .map(isCardReader -> new Pair(isCardReader, bluetoothDevice))
                        .toObservable())
                .filter(pair -> pair.isCardReader)
                .map(pair -> pair.bluetoothDevice);
    }

    /**
     * Carries the classifier's answer together with its device, so the filter step can still emit
     * the original device.
     */
    private static class Pair {

        private final boolean isCardReader;
        private final BluetoothDevice bluetoothDevice;

        public Pair(boolean isCardReader, BluetoothDevice bluetoothDevice) {
            this.isCardReader = isCardReader;
            this.bluetoothDevice = bluetoothDevice;
        }
    }
}
