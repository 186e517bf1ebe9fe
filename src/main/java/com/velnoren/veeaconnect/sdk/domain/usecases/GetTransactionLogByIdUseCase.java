/*
 * Fetches a single transaction log by ID and routes the request by payment type between two
 * gateways. CITCON payments go to CitconPayEntityGateway; all other types, or a null type, go to
 * PaymentsEntityGateway. The ID is handed unchanged to whichever gateway is chosen.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.gateways.CitconPayEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class GetTransactionLogByIdUseCase extends AbstractSingleUseCase<TransactionLog> {
    private final PaymentsEntityGateway paymentsEntityGateway;
    private final CitconPayEntityGateway citconPayEntityGateway;
    /**
     * Boxed Long that is forwarded as is; this class never checks it for null.
     */
    private final Long id;
    private final PaymentType paymentType;

    public GetTransactionLogByIdUseCase(RxTransformerProvider rxTransformerProvider,
                                        PaymentsEntityGateway paymentsEntityGateway,
                                        CitconPayEntityGateway citconPayEntityGateway,
                                        Long id, PaymentType paymentType) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.citconPayEntityGateway = citconPayEntityGateway;
        this.id = id;
        this.paymentType = paymentType;
    }

    @Override
    protected Single<TransactionLog> createSingle() {
        // Because paymentType is fixed at construction, a given instance always queries the same
        // gateway; a null type selects PaymentsEntityGateway.
        if (paymentType == PaymentType.CITCON){
            return citconPayEntityGateway.getTransactionLogById(id);
        }
        return paymentsEntityGateway.getTransactionLogById(id);
    }
}
