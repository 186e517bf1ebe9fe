/*
 * Emits the list of discovered card readers that the user info store currently keeps, without any
 * Bluetooth scan. The store is read lazily inside fromCallable, so each subscription sees the list
 * as it is at subscribe time, and an exception thrown by the store arrives as an error.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import java.util.List;

import javax.inject.Inject;

import rx.Single;

public class GetCachedCardReadersUseCase extends AbstractSingleUseCase<List<BluetoothDevice>> {
    private final UserInfoStore userInfoStore;

    @Inject
    public GetCachedCardReadersUseCase(RxTransformerProvider rxTransformerProvider,
                                       UserInfoStore userInfoStore) {
        super(rxTransformerProvider);
        this.userInfoStore = userInfoStore;
    }

    @Override
    protected Single<List<BluetoothDevice>> createSingle() {
        return Single.fromCallable(userInfoStore::getDiscoveredCardReaders);
    }
}
