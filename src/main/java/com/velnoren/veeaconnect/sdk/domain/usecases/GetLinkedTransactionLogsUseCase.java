/*
 * Fetches the transaction logs for a list of ids and re-emits them as a HashMap keyed by each
 * log's own id, so callers can look logs up by id. The gateway's result is converted to an
 * Observable, and each list it emits becomes one map.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractObservableUseCase;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

class GetLinkedTransactionLogsUseCase extends AbstractObservableUseCase<HashMap<Long, TransactionLog>> {

    private final PaymentsEntityGateway paymentsEntityGateway;
    /**
     * These are the ids sent to the gateway. The map is keyed by the ids on the returned logs, not
     * by this list.
     */
    private final List<Long> linkedTransactionLogIds;

    public GetLinkedTransactionLogsUseCase(
            RxTransformerProvider rxTransformerProvider,
            PaymentsEntityGateway paymentsEntityGateway,
            List<Long> linkedTransactionLogIds) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.linkedTransactionLogIds = linkedTransactionLogIds;
    }

    @Override
    protected Observable<HashMap<Long, TransactionLog>> createObservable() {
        return paymentsEntityGateway.getLinkedTransactionLogs(linkedTransactionLogIds)
                .toObservable()
                .map(transactionLogs -> {
                    HashMap<Long, TransactionLog> result = new HashMap<>();
                    for (TransactionLog transactionLog : transactionLogs) {
                        // put overwrites, so if two returned logs share id 7, only the later one
                        // in the list is kept. Ids with no returned log are simply absent, and an
                        // empty result gives an empty map.
                        result.put(transactionLog.getId(), transactionLog);
                    }
                    return result;
                });
    }

}
