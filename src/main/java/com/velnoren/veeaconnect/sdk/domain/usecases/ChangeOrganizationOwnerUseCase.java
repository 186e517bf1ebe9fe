/*
 * Hands an organization and a new owner id to the organization gateway, which changes the owner.
 * The gateway's Completable is returned from createCompletable.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.OrganizationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

class ChangeOrganizationOwnerUseCase extends AbstractCompletableUseCase {

    private final OrganizationEntityGateway organizationEntityGateway;
    private final long organizationId;
    /**
     * Fixed at construction together with organizationId, so each instance always makes the same
     * pair of changes.
     */
    private final long newOwnerId;

    public ChangeOrganizationOwnerUseCase(RxTransformerProvider rxTransformerProvider,
                                          OrganizationEntityGateway organizationEntityGateway,
                                          long organizationId,
                                          long newOwnerId) {
        super(rxTransformerProvider);
        this.organizationEntityGateway = organizationEntityGateway;
        this.organizationId = organizationId;
        this.newOwnerId = newOwnerId;
    }

    @Override
    protected Completable createCompletable() {
        // The argument order is organization first, then new owner; swapping them would still
        // compile, because both are long.
        return organizationEntityGateway.changeOrganizationOwner(organizationId, newOwnerId);
    }
}
