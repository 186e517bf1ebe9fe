/*
 * Creates a user from a UserUpdate through the user gateway. On success it stores the returned
 * CurrentUser as the authenticated user in UserInfoStore, then emits that user.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.CurrentUser;
import com.velnoren.veeaconnect.sdk.domain.entities.UserUpdate;
import com.velnoren.veeaconnect.sdk.domain.gateways.UserEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class CreateUserUseCase extends AbstractSingleUseCase<CurrentUser> {

    private final UserInfoStore userInfoStore;
    private final UserEntityGateway userEntityGateway;
    private final UserUpdate userUpdate;

    public CreateUserUseCase(RxTransformerProvider rxTransformerProvider,
                             UserInfoStore userInfoStore,
                             UserEntityGateway userEntityGateway,
                             UserUpdate userUpdate) {
        super(rxTransformerProvider);
        this.userInfoStore = userInfoStore;
        this.userEntityGateway = userEntityGateway;
        this.userUpdate = userUpdate;
    }

    @Override
    protected Single<CurrentUser> createSingle() {
        // doOnSuccess saves the user before the value goes downstream, so subscribers can read it
        // back from the store. If creation fails, the store is not touched, and if the save
        // throws, the Single ends in that error.
        return userEntityGateway.createUser(userUpdate)
                .doOnSuccess(userInfoStore::saveAuthenticatedUserInfo);
    }
}
