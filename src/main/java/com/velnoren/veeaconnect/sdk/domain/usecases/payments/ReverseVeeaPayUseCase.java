/*
 * Asks the payments gateway to reverse a stored transaction for a merchant and yields the
 * resulting TransactionLog as a Single. The call carries the current time in seconds.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import java.util.Date;

import rx.Single;

public class ReverseVeeaPayUseCase extends AbstractSingleUseCase<TransactionLog> {

    /**
     * Divisor from the millisecond clock to seconds.
     */
    private static final int SECOND = 1000;

    private final PaymentsEntityGateway paymentsEntityGateway;
    private final long transactionLogId;
    private final long merchantId;

    public ReverseVeeaPayUseCase(RxTransformerProvider rxTransformerProvider,
                                PaymentsEntityGateway paymentsEntityGateway,
                                long transactionLogId,
                                long merchantId) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.transactionLogId = transactionLogId;
        this.merchantId = merchantId;
    }

    @Override
    protected Single<TransactionLog> createSingle() {
        // The timestamp is taken when the Single is built, not when the use case is constructed.
        // Division truncates any remainder, so 5400 ms is sent as 5.
        return paymentsEntityGateway.reverseVeeaPayTransaction(transactionLogId, merchantId,
                new Date().getTime() / SECOND);
    }
}
