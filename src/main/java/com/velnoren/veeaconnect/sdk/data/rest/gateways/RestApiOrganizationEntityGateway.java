/*
 * Manages organizations over RESTApiService. Create returns the mapped Organization, while update,
 * leave, owner change, default selection and delete return Completables. These complete once the
 * reply passes the inherited meta check and fail with a Max2ApiError otherwise. Flagged errors
 * here feed the same shared unauthorized tracking as every other gateway.
 */
package com.velnoren.veeaconnect.sdk.data.rest.gateways;

import com.velnoren.veeaconnect.sdk.data.rest.RESTApiService;
import com.velnoren.veeaconnect.sdk.data.rest.models.ChangeOrganizationOwnerRequest;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.RequestUpdateOrganization;
import com.velnoren.veeaconnect.sdk.domain.entities.Organization;
import com.velnoren.veeaconnect.sdk.domain.entities.OrganizationUpdate;
import com.velnoren.veeaconnect.sdk.domain.gateways.OrganizationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import javax.inject.Inject;

import rx.Completable;
import rx.Single;

public class RestApiOrganizationEntityGateway extends RestApiEntityGateway implements OrganizationEntityGateway {
    /**
     * Sent as the request body for the leave and set-default calls, whose only data is the
     * organization id argument.
     */
    private static final String EMPTY_BODY = "";

    @Inject
    public RestApiOrganizationEntityGateway(RESTApiService restApiService, UserInfoStore userInfoStore) {
        super(restApiService, userInfoStore);
    }

    @Override
    public Single<Organization> createOrganization(long ownerId, String organizationName) {
        Long idRequest = null;
        RequestUpdateOrganization request = new RequestUpdateOrganization(idRequest, organizationName, ownerId);
        return restApiService.createOrganization(request).
            flatMap(this::errorIfMetaError).
            map(response -> response.getResponse().toOrganization());
    }

    @Override
    public Completable updateOrganization(OrganizationUpdate organizationUpdate) {
        // Builds the same request type as createOrganization but with the existing id, name and
        // owner. The reply body is dropped after the meta check.
        RequestUpdateOrganization request = new RequestUpdateOrganization(organizationUpdate.getId(), organizationUpdate.getName(), organizationUpdate.getOwnerId());
        return restApiService.createOrganization(request).flatMap(this::errorIfMetaError).toCompletable();
    }

    @Override
    public Completable leaveOrganization(long organizationId) {
        return restApiService.leaveOrganization(organizationId, EMPTY_BODY).flatMap(this::errorIfMetaError).toCompletable();
    }

    @Override
    public Completable changeOrganizationOwner(long organizationId, long newOwnerId) {
        // The new owner id travels in the body, while the organization id is a separate call
        // argument.
        ChangeOrganizationOwnerRequest body = new ChangeOrganizationOwnerRequest(newOwnerId);
        return restApiService.changeOrganizationOwner(organizationId, body).flatMap(this::errorIfMetaError).toCompletable();
    }

    @Override
    public Completable changeDefaultOrganization(long organizationId) {
        return restApiService.setDefaultOrganization(organizationId, EMPTY_BODY).flatMap(this::errorIfMetaError).toCompletable();
    }

    @Override
    public Completable deleteOrganization(long organizationId) {
        return restApiService.deleteOrganization(organizationId, organizationId).flatMap(this::errorIfMetaError).toCompletable();
    }
}
