/*
 * Sends one OrganizationUpdate to the organization gateway and reports only success or failure,
 * with no result value. The constructor captures the update, and createCompletable hands it
 * straight to the gateway.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.OrganizationUpdate;
import com.velnoren.veeaconnect.sdk.domain.gateways.OrganizationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

class UpdateOrganizationUseCase extends AbstractCompletableUseCase {

    private final OrganizationEntityGateway organizationEntityGateway;
    private final OrganizationUpdate organizationUpdate;

    public UpdateOrganizationUseCase(RxTransformerProvider rxTransformerProvider,
                                     OrganizationEntityGateway organizationEntityGateway,
                                     OrganizationUpdate organizationUpdate) {
        super(rxTransformerProvider);
        this.organizationEntityGateway = organizationEntityGateway;
        this.organizationUpdate = organizationUpdate;
    }

    @Override
    protected Completable createCompletable() {
        // No extra steps are added here: completion and errors come unchanged from the gateway's
        // Completable.
        return organizationEntityGateway.updateOrganization(organizationUpdate);
    }
}
