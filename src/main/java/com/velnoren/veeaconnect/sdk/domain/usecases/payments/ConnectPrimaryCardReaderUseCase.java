/*
 * Connects to the card reader that the user info store holds as primary and, once that connection
 * completes, writes the reader's address back into the store. If no primary reader is stored, it
 * fails at once with a connection failure and does no Bluetooth work. Otherwise the connection is
 * handed to a nested connect use case built with the same transformer provider and gateway.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;
import com.velnoren.veeaconnect.sdk.domain.exceptions.BluetoothConnectionException;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.ConnectBluetoothDeviceUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import javax.inject.Inject;

import rx.Completable;

public class ConnectPrimaryCardReaderUseCase extends AbstractCompletableUseCase {
    private final UserInfoStore userInfoStore;
    private final BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway;

    @Inject
    public ConnectPrimaryCardReaderUseCase(RxTransformerProvider rxTransformerProvider,
                                           BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway,
                                           UserInfoStore userInfoStore) {
        super(rxTransformerProvider);
        this.userInfoStore = userInfoStore;
        this.bluetoothDevicesEntityGateway = bluetoothDevicesEntityGateway;
    }

    @Override
    protected Completable createCompletable() {
        // The store is read while the Completable is being built, so the reader chosen is fixed at
        // that point for this Completable.
        BluetoothDevice bluetoothDevice = userInfoStore.getPrimaryCardReader();

        if (bluetoothDevice == null) {
            return Completable.error(BluetoothConnectionException.connectionFailure());
        }

        return new ConnectBluetoothDeviceUseCase(rxTransformerProvider, bluetoothDevicesEntityGateway, bluetoothDevice)
                .execute()
                .doOnCompleted(() -> userInfoStore.setDeviceAddress(bluetoothDevice.getAddress()));
    }
}
