/*
 * Asks the Citcon gateway for the current state of one transaction log for a merchant and emits
 * the resulting TransactionLog. Failures are logged under this class's tag before they reach the
 * caller.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.gateways.CitconPayEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

public class CitconPaymentInquiryUseCase extends AbstractSingleUseCase<TransactionLog> {

    private final CitconPayEntityGateway citconPayEntityGateway;
    private final long transactionLogId;
    private final long merchantId;
    /**
     * Passed to the gateway unchanged; any retry behaviour happens in the gateway.
     */
    private final int numberOfRetries;
    private static final String TAG = "CitconPaymentInquiryUseCase(SDK)";


    public CitconPaymentInquiryUseCase(RxTransformerProvider rxTransformerProvider,
                                       CitconPayEntityGateway citconPayEntityGateway,long transactionLogId, long merchantId, int numberOfRetries) {
        super(rxTransformerProvider);
        this.citconPayEntityGateway = citconPayEntityGateway;
        this.transactionLogId = transactionLogId;
        this.merchantId = merchantId;
        this.numberOfRetries = numberOfRetries;
    }

    @Override
    protected Single<TransactionLog> createSingle() {
        // doOnError only logs under TAG. The error still reaches the subscriber, so callers must
        // handle it themselves.
        return citconPayEntityGateway.inquire(transactionLogId, merchantId, numberOfRetries)
                .doOnError(throwable -> Log.e(TAG, throwable));
    }
}
