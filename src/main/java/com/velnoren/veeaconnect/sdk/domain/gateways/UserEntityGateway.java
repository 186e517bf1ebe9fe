/*
 * Declares user account operations: logging in with a username and password, logging out,
 * resetting a password by email, creating a user and fetching a profile. Login, creation and
 * profile fetch yield a CurrentUser, and getUserProfile also takes one as input.
 */
package com.velnoren.veeaconnect.sdk.domain.gateways;

import com.velnoren.veeaconnect.sdk.domain.entities.CurrentUser;
import com.velnoren.veeaconnect.sdk.domain.entities.UserUpdate;

import rx.Completable;
import rx.Single;

public interface UserEntityGateway {

    Single<CurrentUser> logInWithUsernameAndPassword(String username, String password);
    Completable logOut();
    Completable resetPassword(String email);

    Single<CurrentUser> createUser(UserUpdate userUpdate);

    Single<CurrentUser> getUserProfile(CurrentUser currentUser);
}
