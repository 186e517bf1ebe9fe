package com.velnoren.veeaconnect.sdk;

import com.velnoren.veeaconnect.sdk.domain.entities.Organization;
import com.velnoren.veeaconnect.sdk.domain.entities.OrganizationUpdate;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.UseCaseFactory;

import javax.inject.Inject;

import rx.Completable;
import rx.Single;

/**
 * API for management of organizations
 */
public class Max2Organizations {

    private final UseCaseFactory useCaseFactory;

    /**
     * This is read only by createOrganization, to obtain the authenticated user's ID.
     */
    private final UserInfoStore userInfoStore;

    @Inject
    public Max2Organizations(UseCaseFactory useCaseFactory, UserInfoStore userInfoStore) {
        this.useCaseFactory = useCaseFactory;
        this.userInfoStore = userInfoStore;
    }

    /**
     * Creates organization for the authenticated user
     *
     * @param organizationName organization name
     * @return organization model
     */
    public Single<Organization> createOrganization(String organizationName) {
        // The user ID is read when this method is called, not when the result is subscribed to.
        // The user must therefore be authenticated at call time. If getAuthenticatedUserInfo()
        // returns null, this throws NullPointerException directly instead of emitting an error.
        return useCaseFactory.createOrganizationUseCase(userInfoStore.getAuthenticatedUserInfo().getUserId(),
                organizationName).execute();
    }

    /**
     * Update organization name
     *
     * @param organizationUpdate model with organization update data
     * @return completable
     */
    public Completable updateOrganization(OrganizationUpdate organizationUpdate) {
        // Unlike createOrganization, this method and the ones below take every ID from the caller
        // and never read the user store.
        return useCaseFactory.updateOrganizationUseCase(organizationUpdate).execute();
    }

    /**
     * Leaves the organization
     *
     * @param organizationId id of organization to leave
     * @return completable
     */
    public Completable leaveOrganization(long organizationId) {
        return useCaseFactory.leaveOrganizationUseCase(organizationId).execute();
    }

    /**
     * Changes organization owner to desired organization member id
     *
     * @param organizationId organization id to be modified
     * @param newOwnerId     new owner of organization
     * @return completable
     */
    public Completable changeOrganizationOwner(long organizationId, long newOwnerId) {
        return useCaseFactory.changeOrganizationOwnerUseCase(organizationId, newOwnerId).execute();
    }

    /**
     * Changes the default organizations ID for the authenticated user.
     *
     * @param organizationId Organization ID to set as default organization for authenticated user
     * @return completable
     */
    public Completable changeDefaultOrganization(long organizationId) {
        return useCaseFactory.changeDefaultOrganizationUseCase(organizationId).execute();
    }

    /**
     * Deletes the organization that matches the given ID. The authenticated user will need to have
     * organizational privileges, including deleting organizations.
     */
    public Completable deleteOrganization(long organizationId) {
        return useCaseFactory.deleteOrganizationUseCase(organizationId).execute();
    }

}
