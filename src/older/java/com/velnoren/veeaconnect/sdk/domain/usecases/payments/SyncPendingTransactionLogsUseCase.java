/*
 * Uploads each locally stored transaction log to the payments gateway and deletes each one locally
 * after its upload succeeds. The local logs use case supplies a list of id and log pairs, which is
 * flattened into single pairs. Each pair runs its own upload-then-delete chain through the shared
 * transformers, and the returned Completable finishes once every chain has finished.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;
import rx.Observable;

public class SyncPendingTransactionLogsUseCase extends AbstractCompletableUseCase {

    private final GetTransactionLogsLocalUseCase getTransactionLogsLocalUseCase;
    private final PaymentsEntityGateway paymentsEntityGateway;
    private final LocalStorageEntityGateway localStorageEntityGateway;

    public SyncPendingTransactionLogsUseCase(RxTransformerProvider rxTransformerProvider, PaymentsEntityGateway paymentsEntityGateway,
                                             LocalStorageEntityGateway localStorageEntityGateway, GetTransactionLogsLocalUseCase getTransactionLogsLocalUseCase) {
        super(rxTransformerProvider);
        this.getTransactionLogsLocalUseCase = getTransactionLogsLocalUseCase;
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.localStorageEntityGateway = localStorageEntityGateway;
    }

    /**
     * flatMap subscribes to every pair's chain, so uploads may overlap and finish in any order.
     * The first failed upload or delete ends the whole Completable with that error. A log whose
     * upload failed is never deleted, so it stays for a later run. The remote id is ignored, and
     * an empty list completes at once.
     */
    @Override
    protected Completable createCompletable() {

        // Each pair holds the local log id (left) and the log itself (right);
        // a log is deleted locally once the remote side has accepted it.
        return getTransactionLogsLocalUseCase.execute()
                .toObservable()
                .flatMap(Observable::from)
                .flatMap(transactionLogPair ->
                        paymentsEntityGateway.newTransactionLog(transactionLogPair.getRight())
                                .compose(rxTransformerProvider.getSingleTransformer())
                                .flatMapCompletable(remoteTransactionLogId ->
                                        localStorageEntityGateway.deleteTransactionLog(transactionLogPair.getLeft())
                                                .compose(rxTransformerProvider.getCompletableTransformer()))
                                .toObservable()
                )
                .toCompletable();
    }
}
