/*
 * Fetches the profile for the given current user from UserEntityGateway. On success it saves the
 * returned user as the authenticated user in UserInfoStore before emitting it. What gets stored is
 * the gateway's result, not the currentUser passed in.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.CurrentUser;
import com.velnoren.veeaconnect.sdk.domain.gateways.UserEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class GetUserProfileUseCase extends AbstractSingleUseCase<CurrentUser> {

    private final UserInfoStore userInfoStore;
    private final UserEntityGateway userEntityGateway;
    private final CurrentUser currentUser;

    public GetUserProfileUseCase(RxTransformerProvider transformerProvider, UserInfoStore userInfoStore, UserEntityGateway userEntityGateway, CurrentUser currentUser) {
        super(transformerProvider);
        this.userInfoStore = userInfoStore;
        this.userEntityGateway = userEntityGateway;
        this.currentUser = currentUser;
    }

    @SuppressWarnings("Convert2MethodRef")
    @Override
    protected Single<CurrentUser> createSingle() {
        // doOnSuccess keeps the store untouched when the fetch fails, so an error leaves any
        // previously saved user info in place.
        return userEntityGateway.getUserProfile(currentUser)
                .doOnSuccess(user -> userInfoStore.saveAuthenticatedUserInfo(user));
    }
}
