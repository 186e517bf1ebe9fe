/*
 * Declares locally stored tickets, transaction logs and terminal data, mostly scoped by merchant
 * id. Reads and creations come back as RxJava Single values, while updates and deletions come back
 * as Completable.
 */
package com.velnoren.veeaconnect.sdk.domain.gateways;

import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.TerminalData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

import rx.Completable;
import rx.Single;

public interface LocalStorageEntityGateway {

    Single<List<Ticket>> getTickets(long merchantId);

    Single<Ticket> getTicket(long id);

    Single<Ticket> createTicket(long merchantId, Ticket ticket);

    Completable updateTicket(long merchantId, Ticket ticket);

    Completable deleteTicket(long merchantId, Ticket ticket);

    /**
     * Each log arrives paired with a Long key rather than as a bare TransactionLog.
     */
    Single<List<Pair<Long, TransactionLog>>> getTransactionLogs(long merchantId);

    Single<List<Pair<Long, TransactionLog>>> getLinkedTransactionLogs(long merchantId, long parentId);

    Single<Map<Long, Long>> getTransactionLogsIndexes(long merchantId);

    Single<Long> createTransactionLog(TransactionLog transactionLog);

    /**
     * Takes only a merchant id and no log identifier.
     */
    Completable deleteTransactionLog(long merchantId);

    Single<TerminalData> createTerminalData(long merchantId, TerminalData terminalData);
}
