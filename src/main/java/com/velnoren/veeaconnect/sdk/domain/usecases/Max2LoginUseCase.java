/*
 * Logs in with a username and password through the user gateway. On success, the returned current
 * user is written to the user info store before it is emitted.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.CurrentUser;
import com.velnoren.veeaconnect.sdk.domain.gateways.UserEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class Max2LoginUseCase extends AbstractSingleUseCase<CurrentUser> {

    private final UserEntityGateway userEntityGateway;
    private final UserInfoStore userStore;
    private final String username;
    /**
     * The credentials are held for the lifetime of the instance and used each time createSingle
     * builds the login call.
     */
    private final String password;

    Max2LoginUseCase(
            RxTransformerProvider rxTransformerProvider,
            UserEntityGateway userEntityGateway,
            String username,
            String password,
            UserInfoStore userStore) {
        super(rxTransformerProvider);
        this.userEntityGateway = userEntityGateway;
        this.username = username;
        this.password = password;
        this.userStore = userStore;
    }

    @Override
    protected Single<CurrentUser> createSingle() {
        // doOnSuccess saves the user before the subscriber receives it, so the store is already
        // updated when the caller reacts. A failed login saves nothing and passes the error on.
        return userEntityGateway.logInWithUsernameAndPassword(username, password)
                .doOnSuccess(userStore::saveAuthenticatedUserInfo);
    }
}
