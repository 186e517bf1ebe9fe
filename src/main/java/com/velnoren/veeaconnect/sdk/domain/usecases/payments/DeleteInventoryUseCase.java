/*
 * Deletes one inventory entry by id through the payments gateway and returns the gateway's
 * Completable directly, so completion or error comes from the gateway alone. The id is fixed at
 * construction, so each instance targets a single entry.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

public class DeleteInventoryUseCase extends AbstractCompletableUseCase {
    private final PaymentsEntityGateway paymentsEntityGateway;
    private final long inventoryId;

    public DeleteInventoryUseCase(RxTransformerProvider rxTransformerProvider,
                                  PaymentsEntityGateway paymentsEntityGateway,
                                  long inventoryId) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.inventoryId = inventoryId;
    }

    @Override
    protected Completable createCompletable() {
        // The id is not checked here, and any problem with it is for the gateway to report.
        return paymentsEntityGateway.deleteInventory(inventoryId);
    }
}
