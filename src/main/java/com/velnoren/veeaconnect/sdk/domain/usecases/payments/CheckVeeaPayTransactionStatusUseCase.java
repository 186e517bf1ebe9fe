/*
 * Queries the status of one remote ticket through the payments gateway and emits the Ticket paired
 * with its TransactionLog.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import org.apache.commons.lang3.tuple.Pair;

import rx.Single;

public class CheckVeeaPayTransactionStatusUseCase extends AbstractSingleUseCase<Pair<Ticket, TransactionLog>> {

    private final PaymentsEntityGateway paymentsEntityGateway;
    private final long remoteTicketId;

    public CheckVeeaPayTransactionStatusUseCase(RxTransformerProvider rxTransformerProvider,
            PaymentsEntityGateway paymentsEntityGateway, long remoteTicketId) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.remoteTicketId = remoteTicketId;
    }

    @Override
    protected Single<Pair<Ticket, TransactionLog>> createSingle() {
        // There is no retry or error handling here, so a gateway failure reaches the subscriber
        // unchanged after the base transformer. Each subscription sends a new status query because
        // the base defers this call.
        return paymentsEntityGateway.checkVeeaPayTransactionStatus(remoteTicketId);
    }
}
