/*
 * Requests a Citcon refund of a given amount on one transaction log for a merchant and emits the
 * TransactionLog the gateway returns. Failures are logged, then passed on.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.gateways.CitconPayEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

public class CitconPaymentRefundUseCase extends AbstractSingleUseCase<TransactionLog> {

    private final CitconPayEntityGateway citconPayEntityGateway;
    private final long transactionLogId;
    private final long merchantId;
    /**
     * The refund amount is passed as given, with no check here for zero, negative values or an
     * amount above the original.
     */
    private final double amount;
    private static final String TAG = "CitconPaymentRefundUseCase(SDK)";


    public CitconPaymentRefundUseCase(RxTransformerProvider rxTransformerProvider,
                                      CitconPayEntityGateway citconPayEntityGateway, long transactionLogId, long merchantId, double amount) {
        super(rxTransformerProvider);
        this.citconPayEntityGateway = citconPayEntityGateway;
        this.transactionLogId = transactionLogId;
        this.merchantId = merchantId;
        this.amount = amount;
    }

    @Override
    protected Single<TransactionLog> createSingle() {
        // Logging does not swallow the error, which still propagates. Because the base defers this
        // method, every subscription sends a new refund request.
        return citconPayEntityGateway.refund(transactionLogId, merchantId, amount)
                .doOnError(throwable -> Log.e(TAG, throwable));
    }
}
