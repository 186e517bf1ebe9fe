/*
 * Uploads each locally stored transaction log to the payments service and deletes the local copy
 * once its upload succeeds, exposing the whole run as one Completable. The logs come from an
 * injected use case as pairs of a local id and a log. Each log is sent with the withReceipt flag,
 * and its local id is used to delete it after the remote call emits.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.UseCase;

import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

import rx.Completable;
import rx.Observable;
import rx.Single;

public class SyncPendingTransactionLogsUseCase extends AbstractCompletableUseCase {

    /**
     * Source of the pending logs: the left of each pair is the local storage id used for deletion,
     * and the right is the log sent upstream.
     */
    private final UseCase<Single<List<Pair<Long, TransactionLog>>>> getTransactionLogsLocalUseCase;

    private final PaymentsEntityGateway paymentsEntityGateway;
    private final LocalStorageEntityGateway localStorageEntityGateway;
    private final boolean withReceipt;

    public SyncPendingTransactionLogsUseCase(RxTransformerProvider rxTransformerProvider,
                                             PaymentsEntityGateway paymentsEntityGateway,
                                             LocalStorageEntityGateway localStorageEntityGateway,
                                             UseCase<Single<List<Pair<Long, TransactionLog>>>> getTransactionLogsLocalUseCase,
                                             boolean withReceipt) {
        super(rxTransformerProvider);

        this.getTransactionLogsLocalUseCase = getTransactionLogsLocalUseCase;
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.localStorageEntityGateway = localStorageEntityGateway;
        this.withReceipt = withReceipt;
    }

    @Override
    protected Completable createCompletable() {
        // flatMap subscribes to every upload-then-delete chain without waiting for earlier ones,
        // so the order they finish in is not fixed. A delete runs only after newTransactionLog
        // emits, so a failed upload never removes its local copy. The remote id itself is ignored.
        // Any failure makes the whole Completable error, and an empty list completes at once.
        return getTransactionLogsLocalUseCase.execute()
            .toObservable()
                .flatMap(Observable::from)
                .flatMap(transactionLogPair -> paymentsEntityGateway.newTransactionLog(transactionLogPair.getRight(), withReceipt)
                        .compose(rxTransformerProvider.getSingleTransformer())
                        .flatMapCompletable(remoteTransactionLogId ->
                                localStorageEntityGateway.deleteTransactionLog(transactionLogPair.getLeft())
                                        .compose(rxTransformerProvider.getCompletableTransformer())).toObservable())
                .toCompletable();
    }
}
