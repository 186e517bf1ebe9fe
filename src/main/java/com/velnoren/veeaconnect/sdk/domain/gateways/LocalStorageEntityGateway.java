/*
 * Declares on-device storage for tickets, transaction logs, terminal data and promotion media,
 * returned as RxJava Single or Completable. Most ticket calls are scoped by merchant id, but
 * getTicket looks up by ticket id alone. Transaction logs are created from a log and return a
 * Long, and are deleted by a long id. Promotion media are grouped by promotion id.
 */
package com.velnoren.veeaconnect.sdk.domain.gateways;

import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.TerminalData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionAppearance;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

import rx.Completable;
import rx.Single;

public interface LocalStorageEntityGateway {

    /**
     * The ticket signatures match those in PaymentsEntityGateway, so either store can serve the
     * same calls.
     */
    Single<List<Ticket>> getTickets(long merchantId);
    Single<Ticket> getTicket(long ticketId);
    Single<Ticket> createTicket(long merchantId, Ticket ticket);
    Completable updateTicket(long merchantId, Ticket ticket);
    Completable deleteTicket(long merchantId, Ticket ticket);

    /**
     * The linked variant narrows the result by one transactionLogId within the merchant.
     */
    Single<List<Pair<Long, TransactionLog>>> getTransactionLogs(long merchantId);
    Single<List<Pair<Long, TransactionLog>>> getLinkedTransactionLogs(long merchantId, long transactionLogId);
    Single<Map<Long, Long>> getTransactionLogsIndexes(long merchantId);
    Single<Long> createTransactionLog(TransactionLog transactionLog);
    Completable deleteTransactionLog(long transactionLogId);

    /**
     * Returns the stored TerminalData instead of completing empty, so the caller receives the
     * saved value.
     */
    Single<TerminalData> createTerminalData(long merchantId, TerminalData terminalData);

    Single<List<PromotionAppearance.PromotionMedia>> getPromotionMedias(long promotionId);
    Single<PromotionAppearance.PromotionMedia> createPromotionMedia(long promotionId, PromotionAppearance.PromotionMedia promotionMedia);
    Completable deletePromotionMedia(PromotionAppearance.PromotionMedia promotionMedia);
    /**
     * Removes all media of one promotion by id, while deletePromotionMedia takes a single media
     * object.
     */
    Completable deletePromotionMedias(long promotionId);
}
