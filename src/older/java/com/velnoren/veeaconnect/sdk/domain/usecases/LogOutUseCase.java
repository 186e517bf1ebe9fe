/*
 * Logs out through the user gateway, then clears the stored user info and the cached merchant id
 * mappings.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.UserEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

class LogOutUseCase extends AbstractCompletableUseCase {

    private final UserEntityGateway userEntityGateway;
    private final UserInfoStore userStore;

    LogOutUseCase(
            RxTransformerProvider rxTransformerProvider,
            UserEntityGateway userEntityGateway,
            UserInfoStore userStore) {
        super(rxTransformerProvider);
        this.userEntityGateway = userEntityGateway;
        this.userStore = userStore;
    }

    @Override
    protected Completable createCompletable() {
        // onErrorComplete turns a failed remote logout into completion, so local data is cleared
        // whether or not the gateway call succeeds. The user info is removed first, then the
        // mappings.
        return userEntityGateway.logOut()
                .onErrorComplete()
                .doOnCompleted(userStore::removeAuthenticatedUserInfo)
                .doOnCompleted(userStore::removePaymentMerchantIdMappings);
    }

}
