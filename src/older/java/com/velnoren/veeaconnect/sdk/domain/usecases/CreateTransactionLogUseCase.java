/*
 * Saves a transaction log locally first, then sends it to the payments gateway. Once the remote
 * side returns an id, it deletes the local copy and emits the remote id.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class CreateTransactionLogUseCase extends AbstractSingleUseCase<Long> {

    private final PaymentsEntityGateway paymentsEntityGateway;
    private final TransactionLog transactionLog;
    private final LocalStorageEntityGateway localStorageEntityGateway;

    public CreateTransactionLogUseCase(RxTransformerProvider rxTransformerProvider,
                                       PaymentsEntityGateway paymentsEntityGateway,
                                       LocalStorageEntityGateway localStorageEntityGateway,
                                       TransactionLog transactionLog) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.transactionLog = transactionLog;
        this.localStorageEntityGateway = localStorageEntityGateway;
    }

    @Override
    protected Single<Long> createSingle() {
        // The local record is deleted only after the remote call succeeds. If either the remote
        // call or the deletion fails, the Single errors, and the local record is not deleted by
        // this chain. On success the emitted Long is the remote id, not the local one.
        // toSingleDefault turns the deletion's Completable into that id.
        return localStorageEntityGateway.createTransactionLog(transactionLog)
                .flatMap(localTransactionLogId -> paymentsEntityGateway.newTransactionLog(transactionLog)
                        .flatMap(remoteTransactionLogId -> localStorageEntityGateway.deleteTransactionLog(localTransactionLogId)
                                .toSingleDefault(remoteTransactionLogId)));
    }
}
