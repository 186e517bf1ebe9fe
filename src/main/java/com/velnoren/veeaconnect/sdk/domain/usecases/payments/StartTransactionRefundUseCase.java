/*
 * Checks that a transaction log is in a refundable state and, if so, hands it with its linked logs
 * to the presentation gateway to start a refund. Only the first status detail is inspected: it
 * must be of type AUTH with status AUTHORIZED or SETTLED. Every other case, including a null or
 * empty status list, returns an error Completable and never touches the gateway.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionStatusDetails;
import com.velnoren.veeaconnect.sdk.domain.gateways.PresentationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import java.util.HashMap;
import java.util.List;

import rx.Completable;

public class StartTransactionRefundUseCase extends AbstractCompletableUseCase {

    private final PresentationEntityGateway presentationEntityGateway;
    private final TransactionLog transactionLog;
    /**
     * Passed straight through to the gateway, because this class neither reads nor checks the
     * entries.
     */
    private final HashMap<Long, TransactionLog> linkedTransactionLogs;

    public StartTransactionRefundUseCase(RxTransformerProvider rxTransformerProvider,
                                         PresentationEntityGateway presentationEntityGateway,
                                         TransactionLog transactionLog,
                                         HashMap<Long, TransactionLog> linkedTransactionLogs) {
        super(rxTransformerProvider);
        this.presentationEntityGateway = presentationEntityGateway;
        this.transactionLog = transactionLog;
        this.linkedTransactionLogs = linkedTransactionLogs;
    }

    @Override
    protected Completable createCompletable() {
        // Read eagerly inside createCompletable, so a null transactionLog throws here rather than
        // through the returned Completable.
        List<TransactionStatusDetails> statusDetails = transactionLog.getStatusDetails();

        // The null test must come first, because isEmpty or get(0) on a null list would throw.
        if(statusDetails == null || statusDetails.isEmpty()) {
            return Completable.error(new Throwable("Malformed transaction log provided"));
        } else if(statusDetails.get(0).getType() == TransactionStatusDetails.Type.AUTH &&
                (statusDetails.get(0).getStatus() == TransactionStatusDetails.Status.AUTHORIZED
                        || statusDetails.get(0).getStatus() == TransactionStatusDetails.Status.SETTLED)) {
            // For example, a first entry of type AUTH with status SETTLED reaches this branch,
            // while the same type with any other status falls to the error below. Later entries
            // never affect the decision.
            return Completable.fromAction(() -> presentationEntityGateway.startTransactionRefund(transactionLog, linkedTransactionLogs));
        } else {
            return Completable.error(new Throwable("Non-refundable transaction type and status combination"));
        }
    }
}
