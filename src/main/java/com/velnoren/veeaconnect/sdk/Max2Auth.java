/*
 * Exposes account actions (username/password login, user creation, profile lookup, log-out,
 * password reset and starting authentication) as RxJava results. Each method asks the injected
 * UseCaseFactory for a use case built from its arguments and returns whatever that use case's
 * execute() yields, so the class keeps no state of its own besides the factory.
 */
package com.velnoren.veeaconnect.sdk;

import com.velnoren.veeaconnect.sdk.domain.entities.CurrentUser;
import com.velnoren.veeaconnect.sdk.domain.entities.UserUpdate;
import com.velnoren.veeaconnect.sdk.domain.usecases.UseCaseFactory;

import javax.inject.Inject;

import rx.Completable;
import rx.Single;

public class Max2Auth {
    /**
     * Only dependency, assigned once at injection and shared by every method here.
     */
    private final UseCaseFactory useCaseFactory;

    @Inject
    public Max2Auth(UseCaseFactory useCaseFactory) {
        this.useCaseFactory = useCaseFactory;
    }

    public Single<CurrentUser> loginWithUsernameAndPassword(String username, String password) {
        return useCaseFactory.max2LogInUseCase(username, password).execute();
    }

    public Single<CurrentUser> createUser(UserUpdate user) {
        return useCaseFactory.createUserUseCase(user).execute();
    }

    public Single<CurrentUser> getUserProfile(CurrentUser user) {
        return useCaseFactory.getUserProfileUseCase(user).execute();
    }

    public Completable logOut() {
        return useCaseFactory.logOutUseCase().execute();
    }

    public Completable resetPassword(String userId) {
        return useCaseFactory.resetPasswordUseCase(userId).execute();
    }

    public Completable startAuthentication() {
        return useCaseFactory.getStartAuthenticationUseCase().execute();
    }
}
