/*
 * Requests a password reset for the given user ID by delegating to UserEntityGateway, passing its
 * success or error through unchanged.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.UserEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

class ResetPasswordUseCase extends AbstractCompletableUseCase {

    private final UserEntityGateway userEntityGateway;
    /**
     * Forwarded as is; no null or empty check is made here.
     */
    private final String userId;

    ResetPasswordUseCase(RxTransformerProvider rxTransformerProvider, UserEntityGateway userEntityGateway, String userId) {
        super(rxTransformerProvider);
        this.userEntityGateway = userEntityGateway;
        this.userId = userId;
    }

    @Override
    protected Completable createCompletable() {
        return userEntityGateway.resetPassword(userId);
    }
}
