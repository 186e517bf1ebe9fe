/*
 * Reads a merchant's transaction logs from local storage and emits the gateway's list of pairs
 * without reshaping it, so each log stays paired with its Long key. Callers that need bare logs
 * must unwrap each pair with getRight, as the linked-logs use case does. Every subscription makes
 * a new gateway call through the base class's deferred execute.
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
 * Use case that gets {@link TransactionLog} instances from local storage,
 * each paired with a {@code Long} identifier.
 */
public class GetTransactionLogsLocalUseCase extends AbstractSingleUseCase<List<Pair<Long, TransactionLog>>> {

    private final LocalStorageEntityGateway localStorageEntityGateway;
    private final long veeaMerchantId;

    public GetTransactionLogsLocalUseCase(
            RxTransformerProvider rxTransformerProvider,
            LocalStorageEntityGateway localStorageEntityGateway,
            long veeaMerchantId
    ) {
        super(rxTransformerProvider);
        this.localStorageEntityGateway = localStorageEntityGateway;
        this.veeaMerchantId = veeaMerchantId;
    }

    @Override
    protected Single<List<Pair<Long, TransactionLog>>> createSingle() {
        return localStorageEntityGateway.getTransactionLogs(veeaMerchantId);
    }

}
