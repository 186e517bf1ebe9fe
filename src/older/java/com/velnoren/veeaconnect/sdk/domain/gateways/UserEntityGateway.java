/*
 * Declares account calls: logging in and creating a user each yield a CurrentUser through a
 * Single, and logOut only completes or errors.
 */
package com.velnoren.veeaconnect.sdk.domain.gateways;

import com.velnoren.veeaconnect.sdk.domain.entities.CurrentUser;
import com.velnoren.veeaconnect.sdk.domain.entities.UserUpdate;

import rx.Completable;
import rx.Single;

public interface UserEntityGateway {

    Single<CurrentUser> logInWithUsernameAndPassword(String username, String password);

    Completable logOut();

    Single<CurrentUser> createUser(UserUpdate newUser);
}
