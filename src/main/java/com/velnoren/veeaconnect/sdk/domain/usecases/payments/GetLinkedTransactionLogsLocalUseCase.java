/*
 * Reads the entries that local storage links to one transaction log of a merchant, and reduces
 * them to a plain list of TransactionLog values. The gateway call runs on each subscription
 * through the inherited deferred execute.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

import rx.Single;

/**
 * Use case that gets all {@link TransactionLog} instances linked to a
 * specified transaction in local storage.
 */
public class GetLinkedTransactionLogsLocalUseCase extends AbstractSingleUseCase<List<TransactionLog>> {

    private final LocalStorageEntityGateway localStorageEntityGateway;
    private final long veeaMerchantId;
    private final long transactionLogId;

    public GetLinkedTransactionLogsLocalUseCase(
            RxTransformerProvider rxTransformerProvider,
            LocalStorageEntityGateway localStorageEntityGateway,
            long veeaMerchantId,
            long transactionLogId
    ) {
        super(rxTransformerProvider);
        this.localStorageEntityGateway = localStorageEntityGateway;
        this.veeaMerchantId = veeaMerchantId;
        this.transactionLogId = transactionLogId;
    }

    @Override
    protected Single<List<TransactionLog>> createSingle() {
        // The gateway emits a collection of pairs. flatMapIterable emits each pair in turn,
        // getRight keeps its TransactionLog and drops the left part, and toList gathers the logs
        // in order. For pairs (p, logA) and (q, logB) the result is [logA, logB]. An empty
        // collection yields an empty list, and a gateway error passes straight through to the
        // Single.
        return localStorageEntityGateway.getLinkedTransactionLogs(veeaMerchantId, transactionLogId)
                .toObservable()
                .flatMapIterable(pairs -> pairs)
                .map(Pair::getRight)
                .toList()
                .toSingle();
    }

}
