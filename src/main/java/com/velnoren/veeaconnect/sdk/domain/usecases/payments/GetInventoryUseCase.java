/*
 * Fetches the inventory item list for one merchant from the payments gateway and emits it
 * unchanged. Nothing is cached or filtered here. The gateway's Single is passed straight through,
 * so when it runs and how it fails depend on the gateway.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.InventoryItem;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import java.util.List;

import rx.Single;

public class GetInventoryUseCase extends AbstractSingleUseCase<List<InventoryItem>> {
    private final PaymentsEntityGateway paymentsEntityGateway;
    private final long veeaMerchantId;

    public GetInventoryUseCase(RxTransformerProvider rxTransformerProvider,
                               PaymentsEntityGateway paymentsEntityGateway,
                               long veeaMerchantId) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.veeaMerchantId = veeaMerchantId;
    }

    @Override
    protected Single<List<InventoryItem>> createSingle() {
        // The merchant id used is the one fixed at construction, so a new instance is needed to
        // query a different merchant.
        return paymentsEntityGateway.getInventory(veeaMerchantId);
    }
}
