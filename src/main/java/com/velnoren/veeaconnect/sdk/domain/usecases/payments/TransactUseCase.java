/*
 * Sends ISO transaction info to the VeeaPay gateway and returns its outcome as a Single of
 * PaymentBundle.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.PaymentBundle;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.ISOTransactionInfo;
import com.velnoren.veeaconnect.sdk.domain.gateways.VeeaPayEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

public class TransactUseCase extends AbstractSingleUseCase<PaymentBundle> {

    private final VeeaPayEntityGateway veeaPayEntityGateway;
    /**
     * Held as given and forwarded unchanged, because this use case builds no part of the request.
     */
    private final ISOTransactionInfo isoTransactionInfo;

    public TransactUseCase(RxTransformerProvider rxTransformerProvider,
                           VeeaPayEntityGateway veeaPayEntityGateway,
                           ISOTransactionInfo isoTransactionInfo) {
        super(rxTransformerProvider);
        this.veeaPayEntityGateway = veeaPayEntityGateway;
        this.isoTransactionInfo = isoTransactionInfo;
    }

    @Override
    protected Single<PaymentBundle> createSingle() {
        // The gateway's Single is returned directly, so its errors and timing are the gateway's
        // own, and nothing is retried or mapped here.
        return veeaPayEntityGateway.transact(isoTransactionInfo);
    }
}
