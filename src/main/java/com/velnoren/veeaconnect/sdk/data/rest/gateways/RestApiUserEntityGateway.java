/*
 * Implements the user gateway over the REST service, and every reply first passes through
 * errorIfMetaError. For calls that return a user, the reply's AuthenticatedUserInfo is copied onto
 * a CurrentUser.Builder through applyTo. Login and sign-up start a fresh builder from the reply's
 * user id and attach an AuthenticationInfo holding the auth type and id but an empty token. A
 * profile refresh instead starts from the caller's CurrentUser. logOut and resetPassword keep only
 * success or failure.
 */
package com.velnoren.veeaconnect.sdk.data.rest.gateways;

import com.velnoren.veeaconnect.sdk.data.rest.RESTApiService;
import com.velnoren.veeaconnect.sdk.data.rest.models.AuthenticatedUserInfo;
import com.velnoren.veeaconnect.sdk.data.rest.models.JsonAuthenticationInfo;
import com.velnoren.veeaconnect.sdk.data.rest.models.RequestAuthId;
import com.velnoren.veeaconnect.sdk.data.rest.models.RequestCreateUser;
import com.velnoren.veeaconnect.sdk.data.rest.models.base.ParametrizedResponse;
import com.velnoren.veeaconnect.sdk.data.rest.utils.HashUtils;
import com.velnoren.veeaconnect.sdk.domain.entities.AuthenticationInfo;
import com.velnoren.veeaconnect.sdk.domain.entities.AuthenticationType;
import com.velnoren.veeaconnect.sdk.domain.entities.CurrentUser;
import com.velnoren.veeaconnect.sdk.domain.entities.UserUpdate;
import com.velnoren.veeaconnect.sdk.domain.gateways.UserEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import javax.inject.Inject;

import rx.Completable;
import rx.Single;

public class RestApiUserEntityGateway extends RestApiEntityGateway implements UserEntityGateway {

    @Inject
    public RestApiUserEntityGateway(RESTApiService restApiService, UserInfoStore userInfoStore) {
        super(restApiService, userInfoStore);
    }

    @Override
    public Single<CurrentUser> logInWithUsernameAndPassword(String username, String password) {
        // Only the hash of the password is sent. The stored authentication info keeps the type
        // and id, not the token.
        JsonAuthenticationInfo request = new JsonAuthenticationInfo(AuthenticationType.MAX_2.getId(), username, HashUtils.hashString(password));
        AuthenticationInfo authenticationInfo = new AuthenticationInfo(AuthenticationType.MAX_2, "", username);
        // In the login reply the user sits under getUserInfo, while the first-login flag is read
        // from the outer response. applyTo copies the profile fields and, when present, the HMAC
        // token.
        return restApiService.checkUserLogin(request).
            flatMap(this::errorIfMetaError).
            map(response -> response.getResponse().getUserInfo()
                    .applyTo(new CurrentUser.Builder(response.getResponse().getUserInfo().getUserId()))
                    .setFirstTimeLogin(response.getResponse().isFirstTimeLogin())
                    .setAuthenticationInfo(authenticationInfo)
                    .create());
    }

    @Override
    public Completable logOut() {
        return restApiService.logOut().flatMap(this::errorIfMetaError).toCompletable();
    }

    @Override
    public Completable resetPassword(String email) {
        return restApiService.resetPassword(new RequestAuthId(email)).flatMap(this::errorIfMetaError).toCompletable();
    }

    @Override
    public Single<CurrentUser> createUser(UserUpdate userUpdate) {
        // A null auth type becomes UNKNOWN, so getId and the MAX_2 and TWITTER checks below never
        // see null.
        AuthenticationType authType = userUpdate.getAuthType() == null ? AuthenticationType.UNKNOWN : userUpdate.getAuthType();
        // A password (MAX_2) goes out hashed, as on login; social tokens go out as given.
        String authToken = authType == AuthenticationType.MAX_2 ? HashUtils.hashString(userUpdate.getAuthToken()) : userUpdate.getAuthToken();
        RequestCreateUser request = new RequestCreateUser(
                authType.getId(),
                userUpdate.getAuthId(),
                authToken,
                userUpdate.getEmail(),
                userUpdate.getPhone(),
                userUpdate.getProfilePhotoUrl(),
                userUpdate.getFirstName(),
                userUpdate.getLastName(),
                userUpdate.getGender() == null ? null : userUpdate.getGender().getStringValue(),
                userUpdate.getUuid());
        // As on login, the stored info keeps the type and auth id with an empty token.
        AuthenticationInfo authenticationInfo = new AuthenticationInfo(authType, "", userUpdate.getAuthId());

        // Twitter sign-up uses its own endpoint, which also takes the Twitter auth secret. Every
        // other type, including UNKNOWN, goes to createUser.
        Single<ParametrizedResponse<AuthenticatedUserInfo>> call = authType == AuthenticationType.TWITTER
                ? restApiService.createUserTwitter(userUpdate.getTwitterAuthSecret(), request)
                : restApiService.createUser(request);
        // Here the reply body itself is the AuthenticatedUserInfo, not a nested field. Every
        // successful sign-up result is marked as a new user.
        return call.
            flatMap(this::errorIfMetaError).
            map(response -> response.getResponse()
                    .applyTo(new CurrentUser.Builder(response.getResponse().getUserId()))
                    .setIsNewUser(true)
                    .setAuthenticationInfo(authenticationInfo)
                    .create());
    }

    @Override
    public Single<CurrentUser> getUserProfile(CurrentUser currentUser) {
        // Starts from the given user, so the HMAC token and authentication info stay when the
        // reply carries no token.
        return restApiService.getUserProfile().
            flatMap(this::errorIfMetaError).
            map(response -> response.getResponse()
                    .applyTo(new CurrentUser.Builder(currentUser))
                    .create());
    }
}
