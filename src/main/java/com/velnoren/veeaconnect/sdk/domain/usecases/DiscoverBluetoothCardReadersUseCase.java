/*
 * Scans for Bluetooth devices and emits only those the classifier identifies as card readers,
 * adding each to the stored list of discovered readers. Before scanning, the stored device
 * address, discovered list, primary reader and its data are cleared, so every run starts from an
 * empty list. Each device found is classified asynchronously and wrapped in a Pair with its
 * answer, and the filter keeps only the readers.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.BluetoothDeviceClassifier;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractObservableUseCase;

import java.util.List;

import rx.Completable;
import rx.Observable;

public class DiscoverBluetoothCardReadersUseCase extends AbstractObservableUseCase<BluetoothDevice> {

    private final BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway;
    private final BluetoothDeviceClassifier bluetoothDeviceClassifier;
    private final UserInfoStore userInfoStore;

    public DiscoverBluetoothCardReadersUseCase(RxTransformerProvider rxTransformerProvider,
                                               BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway,
                                               BluetoothDeviceClassifier bluetoothDeviceClassifier,
                                               UserInfoStore userInfoStore) {
        super(rxTransformerProvider);
        this.bluetoothDevicesEntityGateway = bluetoothDevicesEntityGateway;
        this.bluetoothDeviceClassifier = bluetoothDeviceClassifier;
        this.userInfoStore = userInfoStore;
    }

    @Override
    protected Observable<BluetoothDevice> createObservable() {
        // fromAction runs on each subscription and andThen starts discovery only after it
        // completes, so the clearing happens again on every subscribe and a failure in it stops
        // the scan.
        return Completable.fromAction(() -> {
            userInfoStore.clearDeviceAddress();
            userInfoStore.clearDiscoveredCardReaders();
            userInfoStore.clearPrimaryCardReader();
            userInfoStore.clearPrimaryCardReaderData();
        }).andThen(
                bluetoothDevicesEntityGateway
                        .discoverBluetoothDevices()
                        .flatMap(bluetoothDevice -> bluetoothDeviceClassifier
                                .isCardReader(bluetoothDevice)
                                .map(isCardReader -> new Pair(isCardReader, bluetoothDevice))
                                .toObservable())
                        .filter(pair -> pair.isCardReader)
                        .map(pair -> {
                            // Read, append and write back for each reader; nothing removes
                            // duplicates, so a device reported twice is stored twice.
                            List<BluetoothDevice> cards = userInfoStore.getDiscoveredCardReaders();
                            cards.add(pair.bluetoothDevice);
                            userInfoStore.setDiscoveredCardReaders(cards);
                            return pair.bluetoothDevice;
                        }));
    }

    /**
     * Carries the classifier answer together with its device so the filter and the map that follow
     * can use both.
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
