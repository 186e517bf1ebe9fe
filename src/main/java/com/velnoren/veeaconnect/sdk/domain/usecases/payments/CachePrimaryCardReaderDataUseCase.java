/*
 * Saves a Bluetooth card reader's data in UserInfoStore as the primary reader's data, with no
 * network call.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothCardReader;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

public class CachePrimaryCardReaderDataUseCase extends AbstractCompletableUseCase {

    private final UserInfoStore userInfoStore;
    private final BluetoothCardReader bluetoothCardReader;

    public CachePrimaryCardReaderDataUseCase(RxTransformerProvider rxTransformerProvider, UserInfoStore userInfoStore,
                                             BluetoothCardReader bluetoothCardReader) {
        super(rxTransformerProvider);
        this.userInfoStore = userInfoStore;
        this.bluetoothCardReader = bluetoothCardReader;
    }

    @Override
    protected Completable createCompletable() {
        // Wrapping the write in fromAction makes it happen on each subscription and turns an
        // exception into an error signal. Resubscribing writes the same reader again.
        return Completable.fromAction(() -> userInfoStore.setPrimaryCardReaderData(bluetoothCardReader));
    }
}
