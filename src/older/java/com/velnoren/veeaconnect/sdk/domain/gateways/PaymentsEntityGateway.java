/*
 * Declares remote payment operations covering merchant lookups, tickets, transaction logs, device
 * registration and receipts, each returned as an RxJava Single or Completable. Tickets are created
 * and deleted by organization id but listed by merchant id. createReceipt yields a String, while
 * getReceipt and sendReceipt are keyed by a String link id.
 */
package com.velnoren.veeaconnect.sdk.domain.gateways;

import com.velnoren.veeaconnect.sdk.domain.entities.DeviceType;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantIdMapping;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPaymentProfile;
import com.velnoren.veeaconnect.sdk.domain.entities.PaginatedList;
import com.velnoren.veeaconnect.sdk.domain.entities.SortOrder;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptDelivery;

import java.util.Date;
import java.util.List;

import rx.Completable;
import rx.Single;

public interface PaymentsEntityGateway {

    Single<MerchantIdMapping> getMerchantIdMapping(long organizationId);

    Single<MerchantPaymentProfile> getMerchantPaymentProfile(long merchantId);

    Single<Ticket> getTicket(long id);

    Single<List<Ticket>> getTickets(long merchantId);

    /**
     * Returns only a Long, whereas the local store's createTicket returns a whole Ticket.
     */
    Single<Long> createTicket(long organizationId, Ticket ticket);

    Single<Long> newTransactionLog(TransactionLog transactionLog);

    /**
     * Takes no merchant or organization id. The date range, page, pageSize, sort field and
     * SortOrder are passed through as given, and one PaginatedList comes back.
     */
    Single<PaginatedList<TransactionLog>> getTransactionLogs(Date startDate, Date endDate,
                                                             int page, int pageSize,
                                                             String tableSortField,
                                                             SortOrder sortOrder);

    /**
     * Takes a list of log ids, unlike the local store's version, which takes a merchant id and a
     * parent id.
     */
    Single<List<TransactionLog>> getLinkedTransactionLogs(List<Long> transactionLogsIds);

    Completable deleteTicket(long organizationId, Ticket ticket);

    Completable registerDevice(String deviceId, DeviceType deviceType);

    /**
     * Takes a boxed Long, unlike the other id parameters, so null can be passed through.
     */
    Single<TransactionLog> getTransactionLogById(Long id);

    Single<Receipt> getReceipt(String linkId);

    Single<String> createReceipt(Receipt receipt);

    Completable sendReceipt(String linkId, ReceiptDelivery receiptDelivery);
}
