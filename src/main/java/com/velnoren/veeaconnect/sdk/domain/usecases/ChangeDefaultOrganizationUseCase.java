/*
 * Changes the default organization to the organization id given at construction, by returning the
 * organization gateway's Completable from createCompletable.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.OrganizationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

class ChangeDefaultOrganizationUseCase extends AbstractCompletableUseCase {

    private final OrganizationEntityGateway organizationEntityGateway;
    /**
     * Fixed when the object is built, so every Completable this instance creates targets the same
     * organization.
     */
    private final long organizationId;

    public ChangeDefaultOrganizationUseCase(RxTransformerProvider rxTransformerProvider,
                                            OrganizationEntityGateway organizationEntityGateway,
                                            long organizationId) {
        super(rxTransformerProvider);
        this.organizationEntityGateway = organizationEntityGateway;
        this.organizationId = organizationId;
    }

    @Override
    protected Completable createCompletable() {
        // Returns the gateway's Completable as it is; nothing here adds retries, defaults or error
        // mapping.
        return organizationEntityGateway.changeDefaultOrganization(organizationId);
    }
}
