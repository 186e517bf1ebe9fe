/*
 * Logs the user out through UserEntityGateway and then clears the locally held session data from
 * UserInfoStore.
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

    LogOutUseCase(RxTransformerProvider rxTransformerProvider, UserEntityGateway userEntityGateway, UserInfoStore userStore) {
        super(rxTransformerProvider);
        this.userEntityGateway = userEntityGateway;
        this.userStore = userStore;
    }

    @SuppressWarnings("Convert2MethodRef")
    @Override
    protected Completable createCompletable() {
        // onErrorComplete turns a failed remote logout into completion. As a result, the four
        // local removals below run even when the gateway call errors, and the caller never sees
        // that error. The removals run in declaration order: user info, merchant ID mappings,
        // dashboard, then passcode timestamps.
        return userEntityGateway.logOut()
                .onErrorComplete()
                .doOnCompleted(() -> userStore.removeAuthenticatedUserInfo())
                .doOnCompleted(() -> userStore.removePaymentMerchantIdMappings())
                .doOnCompleted(() -> userStore.removeDashboard())
                .doOnCompleted(() -> userStore.removeMerchantPasscodeTimestamps());
    }
}
