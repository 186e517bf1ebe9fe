/*
 * Fetches a single transaction log by id from the payments gateway.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class GetTransactionLogByIdUseCase extends AbstractSingleUseCase<TransactionLog> {

    private final PaymentsEntityGateway paymentsEntityGateway;
    /**
     * The id is held as a boxed Long and handed to the gateway as is.
     */
    private final Long id;
    public GetTransactionLogByIdUseCase(
            RxTransformerProvider rxTransformerProvider,
            PaymentsEntityGateway paymentsEntityGateway,
            Long id) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.id = id;
    }

    @Override
    protected Single<TransactionLog> createSingle() {
        // The gateway's Single is returned unchanged, with no caching or mapping added.
        return paymentsEntityGateway.getTransactionLogById(id);
    }

}
