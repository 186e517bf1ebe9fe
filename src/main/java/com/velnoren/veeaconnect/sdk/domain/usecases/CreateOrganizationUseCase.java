/*
 * Creates an organization with the given name for the given user id through the organization
 * gateway. The Single emits the Organization that the gateway returns.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.Organization;
import com.velnoren.veeaconnect.sdk.domain.gateways.OrganizationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class CreateOrganizationUseCase extends AbstractSingleUseCase<Organization> {

    private final OrganizationEntityGateway organizationEntityGateway;
    private final long userId;
    /**
     * Passed through unchanged: no trimming, emptiness or null check happens here.
     */
    private final String organizationName;

    CreateOrganizationUseCase(RxTransformerProvider rxTransformerProvider,
                              OrganizationEntityGateway organizationEntityGateway,
                              long userId,
                              String organizationName) {
        super(rxTransformerProvider);
        this.organizationEntityGateway = organizationEntityGateway;
        this.userId = userId;
        this.organizationName = organizationName;
    }

    @Override
    protected Single<Organization> createSingle() {
        // Both values are fixed at construction, so subscribing to a second Single from this
        // instance issues the same creation request again.
        return organizationEntityGateway.createOrganization(userId, organizationName);
    }
}
