/*
 * Emits the primary card reader data cached in the user info store, without contacting the device.
 * The store is queried lazily through fromCallable, so the value reflects the store at
 * subscription time, and an exception thrown by the store is delivered as an error.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothCardReader;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

public class GetCachedPrimaryCardReaderDataUseCase extends AbstractSingleUseCase<BluetoothCardReader> {
    private final UserInfoStore userInfoStore;

    public GetCachedPrimaryCardReaderDataUseCase(RxTransformerProvider rxTransformerProvider,
                                                 UserInfoStore userInfoStore) {
        super(rxTransformerProvider);
        this.userInfoStore = userInfoStore;
    }

    @Override
    protected Single<BluetoothCardReader> createSingle() {
        return Single.fromCallable(userInfoStore::getPrimaryCardReaderData);
    }
}
