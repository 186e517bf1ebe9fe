package com.velnoren.veeaconnect.sdk;

import com.velnoren.veeaconnect.sdk.domain.entities.CurrentUser;
import com.velnoren.veeaconnect.sdk.domain.entities.UserUpdate;
import com.velnoren.veeaconnect.sdk.domain.usecases.UseCaseFactory;

import javax.inject.Inject;

import rx.Completable;
import rx.Single;

/**
 * API for authentication and user management
 */
public class Max2Auth {

    /**
     * All methods delegate to use cases built by this factory. The class keeps no state of its own
     * besides this reference.
     */
    private final UseCaseFactory useCaseFactory;

    @Inject
    public Max2Auth(UseCaseFactory useCaseFactory) {
        this.useCaseFactory = useCaseFactory;
    }

    /**
     * Logs the user in with the given username and password
     *
     * @param username credential that identifies the user
     * @param password confidential password for this user
     * @return current user model that stores information about the duration of session
     * and information about the logged in user
     */
    public Single<CurrentUser> loginWithUsernameAndPassword(String username, String password) {
        // The credentials are not checked or changed here. They are handed to the use case exactly
        // as given.
        return useCaseFactory.max2LogInUseCase(username, password).execute();
    }

    /**
     * Create a new user and store information about him in
     * {@link com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore}
     *
     * @param userUpdate user model that contains updates on user
     * @return current user model that stores information about the duration of session
     * and information about the logged in user
     */
    public Single<CurrentUser> createUser(UserUpdate userUpdate) {
        return useCaseFactory.createUserUseCase(userUpdate).execute();
    }

    /**
     * Logs out of Veea Connect account, deleting user information, but not all
     * information. Certain data, notably device information, is persisted when
     * logging out.
     */
    public Completable logOut() {
        // This takes no arguments, so which stored data survives the logout is decided entirely by
        // the use case.
        return useCaseFactory.logOutUseCase().execute();
    }

}
