/*
 * Marks a Bluetooth device as the primary card reader and keeps the cached list of discovered
 * readers consistent with it. The single action first replaces the matching entry in the
 * discovered list and then stores the device as primary, so both writes happen together on
 * subscription.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import java.util.List;

import rx.Completable;

public class CachePrimaryCardReaderUseCase extends AbstractCompletableUseCase {

    private final UserInfoStore userInfoStore;
    private final BluetoothDevice bluetoothDevice;

    public CachePrimaryCardReaderUseCase(RxTransformerProvider rxTransformerProvider, UserInfoStore userInfoStore,
                                         BluetoothDevice bluetoothDevice) {
        super(rxTransformerProvider);
        this.userInfoStore = userInfoStore;
        this.bluetoothDevice = bluetoothDevice;
    }

    @Override
    protected Completable createCompletable() {
        return Completable.fromAction(() -> {
            updateFoundCardReadersWithPrimary(bluetoothDevice);
            userInfoStore.setPrimaryCardReader(bluetoothDevice);
        });
    }

    /**
     * Matches by address, ignoring case, and replaces only the first match. When the list is null
     * or no address matches, the stored list is left untouched. For example, with discovered
     * addresses "aa" and "bb" and a primary "AA", only index 0 is replaced.
     */
    private void updateFoundCardReadersWithPrimary(BluetoothDevice bluetoothDevice) {
        List<BluetoothDevice> deviceList = userInfoStore.getDiscoveredCardReaders();
        if (deviceList != null) {
            for (int index = 0; index < deviceList.size(); index++) {
                if (deviceList.get(index).getAddress().equalsIgnoreCase(bluetoothDevice.getAddress())) {
                    deviceList.set(index, bluetoothDevice);
                    // The list is written back only after a replacement, so the store receives the
                    // updated entry. The break then stops the scan.
                    userInfoStore.setDiscoveredCardReaders(deviceList);
                    break;
                }
            }
        }
    }
}
