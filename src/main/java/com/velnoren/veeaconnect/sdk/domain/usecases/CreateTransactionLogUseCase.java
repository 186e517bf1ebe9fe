/*
 * Records a transaction log both on the device and remotely, and yields the id assigned remotely.
 * The local write, the remote call and the local delete run one after another in a single Single
 * chain, so each step starts only after the one before it succeeds.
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
    private final boolean withReceipt;
    private final LocalStorageEntityGateway localStorageEntityGateway;

    public CreateTransactionLogUseCase(RxTransformerProvider rxTransformerProvider,
                                       PaymentsEntityGateway paymentsEntityGateway,
                                       LocalStorageEntityGateway localStorageEntityGateway,
                                       TransactionLog transactionLog, boolean withReceipt) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.transactionLog = transactionLog;
        this.localStorageEntityGateway = localStorageEntityGateway;
        this.withReceipt = withReceipt;
    }

    /**
     * An error at any step ends the chain: if the remote call fails the local copy stays stored,
     * and if the delete fails the caller gets that error even though the remote log exists.
     * withReceipt goes only to the remote call, and the local id is used only for the delete.
     */
    @Override
    protected Single<Long> createSingle() {
        // Stored locally first; the local copy is deleted once the remote log is created
        return localStorageEntityGateway
                .createTransactionLog(transactionLog)
                .flatMap(localTransactionLogId ->
                        paymentsEntityGateway
                                .newTransactionLog(transactionLog, withReceipt)
                                .flatMap(remoteTransactionLogId -> localStorageEntityGateway
                                        .deleteTransactionLog(localTransactionLogId)
                                        .toSingleDefault(remoteTransactionLogId)));
    }
}
