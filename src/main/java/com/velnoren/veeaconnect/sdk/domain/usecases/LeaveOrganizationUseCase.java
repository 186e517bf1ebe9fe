/*
 * Asks the organization gateway to leave the organization whose id was given at construction. Only
 * completion or failure is reported.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.OrganizationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

class LeaveOrganizationUseCase extends AbstractCompletableUseCase {

    private final OrganizationEntityGateway organizationEntityGateway;
    private final long organizationId;

    public LeaveOrganizationUseCase(
            RxTransformerProvider rxTransformerProvider,
            OrganizationEntityGateway organizationEntityGateway,
            long organizationId) {
        super(rxTransformerProvider);
        this.organizationEntityGateway = organizationEntityGateway;
        this.organizationId = organizationId;
    }

    @Override
    protected Completable createCompletable() {
        // The id is fixed per instance, so leaving a different organization needs a new use case.
        // The gateway's Completable is returned as is, with no retry or error mapping.
        return organizationEntityGateway.leaveOrganization(organizationId);
    }

}
