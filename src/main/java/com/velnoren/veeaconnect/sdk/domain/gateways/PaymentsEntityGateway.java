/*
 * Declares the payment-side operations the domain layer uses: inventory, merchant payment setup,
 * tickets, VeeaPay transactions, transaction logs, receipts and employee passcodes. Each is
 * returned as an RxJava Single or Completable. A ticket is created first. createTicketVeeaPay then
 * pairs it with a String, and checkVeeaPayTransactionStatus looks it up by ticket id and pairs it
 * with a TransactionLog. Refund and reversal act on an existing log by id. The ticket methods
 * share their signatures with LocalStorageEntityGateway, so callers choose which store to use.
 */
package com.velnoren.veeaconnect.sdk.domain.gateways;

import com.velnoren.veeaconnect.sdk.domain.entities.DeviceType;
import com.velnoren.veeaconnect.sdk.domain.entities.FileUpload;
import com.velnoren.veeaconnect.sdk.domain.entities.InventoryItem;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantIdMapping;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPaymentProfile;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPaymentStatus;
import com.velnoren.veeaconnect.sdk.domain.entities.PaginatedList;
import com.velnoren.veeaconnect.sdk.domain.entities.SortOrder;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptCustomization;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptCustomizationRequest;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptDelivery;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptEmployeeCustomizationRequest;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptUpdateRequest;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

import rx.Completable;
import rx.Single;

public interface PaymentsEntityGateway {

    // Inventory
    Single<List<InventoryItem>> getInventory(long merchantId);
    /**
     * Takes no currency; price and taxRate are plain doubles.
     */
    Completable addInventory(long merchantId, String name, String description, double price, double taxRate);
    /**
     * Takes the same fields as addInventory, plus the inventoryId of the item being updated.
     */
    Completable updateInventory(long merchantId, long inventoryId, String name, String description, double price, double taxRate);
    /**
     * Takes only the inventory id, with no merchant id.
     */
    Completable deleteInventory(long inventoryId);

    // Merchant payment
    Single<MerchantIdMapping> getMerchantIdMapping(long merchantId);
    Single<MerchantPaymentProfile> getMerchantPaymentProfile(long merchantId);
    Single<MerchantPaymentStatus> getPaymentApplicationStatus(long merchantId);

    // Ticket
    Single<Ticket> getTicket(long ticketId);
    Single<List<Ticket>> getTickets(long merchantId);
    Single<Ticket> createTicket(long merchantId, Ticket ticket);
    /**
     * Unlike createTicket, returns the created Ticket paired with a String.
     */
    Single<Pair<String, Ticket>> createTicketVeeaPay(long merchantId, Ticket ticket);
    /**
     * Looks up by ticket id and returns both the Ticket and a TransactionLog in one Pair.
     */
    Single<Pair<Ticket,TransactionLog>> checkVeeaPayTransactionStatus(long ticketId);
    /**
     * Refund and reversal both take the log id, the merchant id and a caller-supplied long
     * timestamp, and both return a TransactionLog.
     */
    Single<TransactionLog> refundVeeaPayTransaction(long transactionLogId, long merchantId, long timestamp);
    Single<TransactionLog> reverseVeeaPayTransaction(long transactionLogId, long merchantId, long timestamp);

    // Transaction_Log
    Single<Long> newTransactionLog(TransactionLog transactionLog, boolean userEmailReceiptOptin);
    /**
     * pageSize and from select one page; sort is a free-form String and order is its SortOrder.
     */
    Single<PaginatedList<TransactionLog>> getTransactionLogs(Date fromDate, Date toDate, int pageSize, int from, String sort, SortOrder order);

    /**
     * Takes a list of log ids and returns a list of logs, while the local store's version takes
     * one merchant id and one log id.
     */
    Single<List<TransactionLog>> getLinkedTransactionLogs(List<Long> transactionLogId);

    // Receipt Customization
    Single<ReceiptCustomization> getCustomReceiptFieldsForMerchant();
    /**
     * Merchant and employee customization return the same ReceiptCustomization type but take
     * different request types.
     */
    Single<ReceiptCustomization> insertOrUpdateMerchantReceiptCustomization(ReceiptCustomizationRequest receiptCustomizationRequest);
    Single<ReceiptCustomization> insertOrUpdateEmployeeReceiptCustomization(ReceiptEmployeeCustomizationRequest receiptCustomizationRequest);

    /**
     * Has the same (long, FileUpload) parameters and String result as
     * MerchantEntityGateway.uploadFiles.
     */
    Single<String> receiptCustomLogoUpload(long merchantId, FileUpload fileUpload);
    Completable deleteTicket(long merchantId, Ticket ticket);

    Completable registerDevice(String androidId, DeviceType androidDevice);

    /**
     * Takes a boxed Long, unlike the primitive long ids used elsewhere in this interface.
     */
    Single<TransactionLog> getTransactionLogById(Long transactionLogId);

    /**
     * Receipts are fetched by an offline id String; each Citcon method has the same signature as
     * its plain counterpart.
     */
    Single<Receipt> getReceipt(String offlineId);
    Single<Receipt> getReceiptCitcon(String offlineId);

    /**
     * Yields a String, and updateReceipt and sendReceipt each take a String receiptId.
     */
    Single<String> createReceipt(Receipt receipt);
    Single<Receipt> updateReceipt(String receiptId, ReceiptUpdateRequest receiptUpdate);
    Single<Receipt> updateReceiptCitcon(String receiptId, ReceiptUpdateRequest receiptUpdate);

    Completable sendReceipt(String receiptId, ReceiptDelivery delivery);

    /**
     * Both calls are keyed by employmentId; changePasscode takes the old passcode as well as the
     * new one.
     */
    Completable login(long employmentId, String passcode);
    Completable changePasscode(long employmentId, String oldPasscode, String newPasscode);
}
