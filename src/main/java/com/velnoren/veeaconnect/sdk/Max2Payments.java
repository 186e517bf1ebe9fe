/*
 * Covers the payment side of the SDK: passcode login, merchant settings, inventory, taxes and
 * tips, tickets kept locally or remotely, transaction logs, receipts, card reading and ISO request
 * building, plus the VeeaPay and Citcon flows. Each method forwards its arguments unchanged to one
 * UseCaseFactory method and returns that use case's execute() result. The class holds no state
 * besides the factory and adds no checks, retries or ordering of its own. The factory call and
 * execute() both run when the method is called, so anything they throw reaches the caller directly
 * rather than through the returned Rx type.
 */
package com.velnoren.veeaconnect.sdk;

import com.velnoren.veeaconnect.sdk.domain.entities.AbstractPrinter;
import com.velnoren.veeaconnect.sdk.domain.entities.CitconPaymentSubtype;
import com.velnoren.veeaconnect.sdk.domain.entities.DeviceType;
import com.velnoren.veeaconnect.sdk.domain.entities.FileUpload;
import com.velnoren.veeaconnect.sdk.domain.entities.InventoryItem;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantIdMapping;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPaymentProfile;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPaymentStatus;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentCurrency;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.SortOrder;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.CreditCard;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.MSRReadData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.PayData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.PaymentBundle;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.PaymentDataBundle;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.TaxItem;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.TipItem;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.ISOTransactionInfo;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptCustomization;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptCustomizationRequest;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptDelivery;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptEmployeeCustomizationRequest;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptUpdateRequest;
import com.velnoren.veeaconnect.sdk.domain.helpers.PaginatedObservable;
import com.velnoren.veeaconnect.sdk.domain.usecases.UseCaseFactory;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.GetTicketsUseCase;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;

import rx.Completable;
import rx.Observable;
import rx.Single;

public class Max2Payments {
    /**
     * Only collaborator; every public method below goes through it exactly once.
     */
    private final UseCaseFactory useCaseFactory;

    @Inject
    public Max2Payments(UseCaseFactory useCaseFactory) {
        this.useCaseFactory = useCaseFactory;
    }

    /**
     * Passes employmentId, merchantId and passcode as given; the Completable only signals success
     * or failure, so any session it sets up is held outside this class.
     */
    public Completable login(long employmentId, long merchantId, String passcode) {
        return useCaseFactory.getPaymentsLoginUseCase(employmentId, merchantId, passcode).execute();
    }

    /**
     * Both passcodes go through untouched; no comparison or validation of them happens here.
     */
    public Completable changePasscode(String oldPasscode, String newPasscode) {
        return useCaseFactory.getChangePasscodeUseCase(oldPasscode, newPasscode).execute();
    }

    public Single<MerchantIdMapping> getPaymentMerchantId(long merchantId) {
        return useCaseFactory.getMerchantIdMappingUseCase(merchantId).execute();
    }

    public Single<MerchantPaymentProfile> getMerchantPaymentProfile(long merchantId) {
        return useCaseFactory.getMerchantPaymentProfileUseCase(merchantId).execute();
    }
    public Single<MerchantPaymentStatus> getPaymentApplicationStatus(long merchantId) {
        return useCaseFactory.getPaymentApplicationStatusUseCase(merchantId).execute();
    }

    public Single<List<InventoryItem>> getInventory(long merchantId) {
        return useCaseFactory.getInventoryUseCase(merchantId).execute();
    }

    /**
     * Unlike getInventory, adding takes no merchantId, so the merchant the item belongs to is not
     * chosen by this call's arguments.
     */
    public Completable addInventory(String name, String description, double price) {
        return useCaseFactory.getAddInventoryUseCase(name, description, price).execute();
    }

    /**
     * price is a double, so a fractional amount such as 2.5 passes through as binary floating
     * point with no rounding here.
     */
    public Completable updateInventory(long inventoryItemId, String name, String description, double price) {
        return useCaseFactory.getUpdateInventoryUseCase(inventoryItemId, name, description, price).execute();
    }

    public Completable deleteInventory(long inventoryItemId) {
        return useCaseFactory.getDeleteInventoryUseCase(inventoryItemId).execute();
    }

    /**
     * Returns one TaxItem for the merchant, while getTaxes below returns the whole list.
     */
    public Single<TaxItem> getDefaultTax(long merchantId) {
        return useCaseFactory.getDefaultTaxUseCase(merchantId).execute();
    }
    public Single<List<TipItem>> getTips(long merchantId) {
        return useCaseFactory.getDefaultTipsUseCase(merchantId).execute();
    }

    public Completable updateTips(long merchantId, List<TipItem> tips) {
        return useCaseFactory.getUpdateDefaultTipsUseCase(merchantId, tips).execute();
    }

    public Single<List<TaxItem>> getTaxes(long merchantId) {
        return useCaseFactory.getTaxesUseCase(merchantId).execute();
    }

    /**
     * Both add and remove are routed to the factory's local-tax use cases and take the same
     * TaxItem type that getTaxes returns.
     */
    public Completable addTax(long merchantId, TaxItem tax) {
        return useCaseFactory.getAddLocalTaxUseCase(merchantId, tax).execute();
    }

    public Completable removeTax(long merchantId, TaxItem tax) {
        return useCaseFactory.getRemoveLocalTaxUseCase(merchantId, tax).execute();
    }

    /**
     * The DeleteLocalTicketsInterface callback is handed to the use case as is; this class never
     * calls it.
     */
    public Single<List<Ticket>> getTickets(GetTicketsUseCase.DeleteLocalTicketsInterface deleteTicketsInterface, long merchantId) {
        return useCaseFactory.getTicketsUseCase(deleteTicketsInterface, merchantId).execute();
    }

    /**
     * Takes a local ticket id; getTicketRemote below takes a differently named id and goes through
     * a separate use case, and this class does not translate between the two ids.
     */
    public Single<Ticket> getTicket(long localTicketId) {
        return useCaseFactory.getTicketUseCase(localTicketId).execute();
    }

    public Single<Ticket> getTicketRemote(long ticketId) {
        return useCaseFactory.getTicketRemoteUseCase(ticketId).execute();
    }

    public Single<List<Ticket>> getTicketsRemote(long merchantId) {
        return useCaseFactory.getTicketsRemoteUseCase(merchantId).execute();
    }

    public Single<Ticket> createTicket(long merchantId, Ticket ticket) {
        return useCaseFactory.createTicketUseCase(merchantId, ticket).execute();
    }

    public Single<Ticket> createTicketRemote(long merchantId, Ticket ticket) {
        return useCaseFactory.createTicketRemoteUseCase(merchantId, ticket).execute();
    }

    /**
     * Like createTicketRemote but through its own use case, and the result also carries a String
     * alongside the Ticket.
     */
    public Single<Pair<String, Ticket>> createTicketRemoteVeeaPay(long merchantId, Ticket ticket) {
        return useCaseFactory.createTicketRemoteVeeaPayUseCase(merchantId, ticket).execute();
    }

    /**
     * Keyed by the remote ticket id, and answers with the ticket and its transaction log together
     * in one result.
     */
    public Single<Pair<Ticket, TransactionLog>> checkVeeaPayTransactionStatus(long remoteTicketId) {
        return useCaseFactory.checkVeeaPayTransactionStatusUseCase(remoteTicketId).execute();
    }

    public Completable deleteTicketRemote(long merchantId, Ticket ticket) {
        return useCaseFactory.deleteTicketRemoteUseCase(merchantId, ticket).execute();
    }

    public Completable updateTicket(long merchantId, Ticket ticket) {
        return useCaseFactory.updateTicketUseCase(merchantId, ticket).execute();
    }

    public Completable registerDevice(String deviceId, DeviceType deviceType) {
        return useCaseFactory.registerDeviceUseCase(deviceId, deviceType).execute();
    }

    /**
     * Local delete; deleteTicketRemote above uses a separate use case, and neither calls the other
     * here.
     */
    public Completable deleteTicket(long merchantId, Ticket ticket) {
        return useCaseFactory.deleteTicketUseCase(merchantId, ticket).execute();
    }

    /**
     * tip is a boxed Double and is passed on even when null; what null means is left to the use
     * case.
     */
    public Single<Ticket> setTicketTip(Ticket localTicket, Double tip) {
        return useCaseFactory.setTicketTipUseCase(localTicket, tip).execute();
    }

    public Single<Ticket> addTicketItemManual(Ticket localTicket, String name, Double cost, Double taxRate) {
        return useCaseFactory.addTicketItemManualUseCase(localTicket, name, cost, taxRate).execute();
    }

    /**
     * Inventory-backed variant of addTicketItemManual: it also carries inventoryItemId and
     * quantity, all as boxed values passed through unchanged.
     */
    public Single<Ticket> addTicketItemInventory(Ticket localTicket, Long inventoryItemId, String name, Double cost, Double taxRate, Double quantity) {
        return useCaseFactory.addTicketItemInventoryUseCase(localTicket, inventoryItemId, name, cost, taxRate, quantity).execute();
    }

    public Completable printReceipt(AbstractPrinter printer, Receipt receipt, Receipt.Owner owner) {
        return useCaseFactory.printReceiptUseCase(printer, receipt, owner).execute();
    }

    /**
     * withReceipt is forwarded as given; the Single carries a Long produced by the use case.
     */
    public Single<Long> createTransactionLog(TransactionLog transactionLog, boolean withReceipt) {
        return useCaseFactory.createTransactionLogUseCase(transactionLog, withReceipt).execute();
    }

    /**
     * Takes the same withReceipt flag as createTransactionLog, so both paths leave the receipt
     * decision to the caller.
     */
    public Completable syncPendingTransactionLogs(long merchantId, boolean withReceipt) {
        return useCaseFactory.syncPendingTransactionLogsUseCase(merchantId, withReceipt).execute();
    }

    /**
     * Each local log comes paired with a Long, unlike the remote lookups that return bare
     * TransactionLog values.
     */
    public Single<List<Pair<Long, TransactionLog>>> getTransactionLogsLocal(long merchantId) {
        return useCaseFactory.getTransactionLogsLocalUseCase(merchantId).execute();
    }

    public Single<List<TransactionLog>> getLinkedTransactionLogsLocal(long merchantId, long transactionLogId) {
        return useCaseFactory.getLinkedTransactionLogsLocalUseCase(merchantId, transactionLogId).execute();
    }

    /**
     * The parameter names mark the start as included and the end as excluded, so a start at one
     * midnight and an end at the next midnight selects a single day; results come as a
     * PaginatedObservable rather than one list.
     */
    public PaginatedObservable<List<TransactionLog>> getTransactionLogs(Date startDateInclusive, Date endDateExclusive, String sortField, SortOrder sortOrder) {
        return useCaseFactory.getTransactionLogsUseCase(startDateInclusive, endDateExclusive, sortField, sortOrder).execute();
    }

    /**
     * Answers with a HashMap keyed by Long, the same type startTransactionRefund takes as
     * linkedTransactionLogs, so its output can be passed there.
     */
    public Observable<HashMap<Long, TransactionLog>> getLinkedTransactionLogs(List<Long> linkedTransactionLogIds) {
        return useCaseFactory.getLinkedTransactionLogsUseCase(linkedTransactionLogIds).execute();
    }

    /**
     * paymentType selects nothing here; it is forwarded with the id, as in the receipt methods
     * that also take a PaymentType.
     */
    public Single<TransactionLog> getTransactionLogById(Long id, PaymentType paymentType) {
        return useCaseFactory.getTransactionLogByIdUseCase(id, paymentType).execute();
    }

    /**
     * Yields a String, the same type the receipt methods below take as receiptId.
     */
    public Single<String> createReceipt(Receipt receiptRequest) {
        return useCaseFactory.createReceiptUseCase(receiptRequest).execute();
    }

    public Single<Receipt> updateReceipt(String receiptId, ReceiptUpdateRequest updateRequest, PaymentType paymentType) {
        return useCaseFactory.updateReceiptUseCase(receiptId, updateRequest, paymentType).execute();
    }

    /**
     * Receipt customization has three calls: read, then merchant-level or employee-level
     * insert-or-update, each returning the resulting ReceiptCustomization.
     */
    public Single<ReceiptCustomization>  getCustomFieldsForReceipt() {
        return  useCaseFactory.createGetCustomReceiptUseCase().execute();
    }

    public Single<ReceiptCustomization>insertOrUpdateMerchantReceiptCustomization(ReceiptCustomizationRequest receiptCustomizationRequest) {
        return useCaseFactory.createInsertOrUpdateMerchantCustomReceiptUseCase(receiptCustomizationRequest).execute();
    }

    public Single<ReceiptCustomization> insertOrUpdateEmployeeReceiptCustomization(ReceiptEmployeeCustomizationRequest employeeCustomizationRequest) {
        return useCaseFactory.createInsertOrUpdateEmployeeCustomReceiptUseCase(employeeCustomizationRequest).execute();
    }

    /**
     * Same merchantId-plus-FileUpload shape as Max2Merchant.uploadFile, but through the custom
     * receipt logo use case.
     */
    public Single<String> receiptCustomLogoUpload(long merchantId, FileUpload fileUpload) {
        return useCaseFactory.uploadCustomReceiptLogoUseCase(merchantId, fileUpload).execute();
    }

    public Single<Receipt> getReceipt(String receiptId, PaymentType paymentType) {
        return useCaseFactory.getReceiptUseCase(receiptId, paymentType).execute();
    }

    public Completable sendReceipt(String receiptId, ReceiptDelivery deliveryRequest, PaymentType paymentType) {
        return useCaseFactory.sendReceiptUseCase(receiptId, deliveryRequest, paymentType).execute();
    }

    /**
     * transact yields a PaymentBundle, while the request builders below yield PaymentDataBundle
     * values from the same ISOTransactionInfo input.
     */
    public Single<PaymentBundle> transact(ISOTransactionInfo isoTransactionInfo) {
        return useCaseFactory.transactUseCase(isoTransactionInfo).execute();
    }

    /**
     * Standard request built from the ISO info plus a CreditCard; emvPurchase and reversal take
     * the ISO info alone.
     */
    public Single<PaymentDataBundle> standardPurchase(ISOTransactionInfo isoTransactionInfo, CreditCard creditCard) {
        return useCaseFactory.getCreateStandardRequestUseCase(isoTransactionInfo, creditCard).execute();
    }

    public Single<PaymentDataBundle> standardRefund(ISOTransactionInfo isoTransactionInfo, CreditCard creditCard) {
        return useCaseFactory.getCreateStandardRequestUseCase(isoTransactionInfo, creditCard).execute();
    }

    public Single<PaymentDataBundle> emvPurchase(ISOTransactionInfo isoTransactionInfo) {
        return useCaseFactory.getCreateEmvRequestUseCase(isoTransactionInfo).execute();
    }

    public Single<PaymentDataBundle> reversal(ISOTransactionInfo isoTransactionInfo) {
        return useCaseFactory.getCreateReversalRequestUseCase(isoTransactionInfo).execute();
    }

    /**
     * Card reads are Observables, and the amount is a String passed through as text, so "12.50"
     * reaches the use case exactly as written.
     */
    public Observable<MSRReadData> readMsrCard(String amount, boolean refund, boolean isCredit) {
        return useCaseFactory.getReadMsrCardUseCase(amount, refund, isCredit).execute();
    }

    public Observable<PayData> readMsrEmvClessCard(String amount, boolean refund,
                                                 boolean isCredit, boolean isKeyIn) {
        return useCaseFactory.getReadMsrEmvClessCardUseCase(amount, refund, isCredit, isKeyIn).execute();
    }

    /**
     * Fallback variant adds an untyped paymentDataMax argument; it is forwarded as an Object with
     * no cast or check here.
     */
    public Observable<PayData> readMsrEmvClessFallbackCard(String amount, boolean refund,
                                                         boolean isCredit, boolean isKeyIn, Object paymentDataMax) {
        return useCaseFactory.getReadMsrEmvClessFallbackCardUseCase(amount, refund, isCredit, isKeyIn, paymentDataMax).execute();
    }

    /**
     * Refund and reversal both take the transaction log id and merchant id and resolve to a
     * TransactionLog through separate use cases.
     */
    public Single<TransactionLog> refundVeeaPay(long transactionLogId, long merchantId) {
        return useCaseFactory.getRefundVeeaPayUseCase(transactionLogId, merchantId).execute();
    }

    public Single<TransactionLog> reverseVeeaPay(long transactionLogId, long merchantId) {
        return useCaseFactory.getReversalVeeaPayUseCase(transactionLogId, merchantId).execute();
    }

    /**
     * The start and select methods take little or no input and only signal completion, so whatever
     * they begin is not visible in their return value.
     */
    public Completable startTicketPaymentDirect(Ticket ticket) {
        return useCaseFactory.getStartTicketPaymentDirectUseCase(ticket).execute();
    }

    public Completable startChangePasscode() {
        return useCaseFactory.getStartPasscodeChangeUseCase().execute();
    }

    public Completable selectTransactionLog() {
        return useCaseFactory.getSelectTransactionLog().execute();
    }

    /**
     * linkedTransactionLogs has the HashMap type that getLinkedTransactionLogs emits, and is
     * forwarded together with the main log.
     */
    public Completable startTransactionRefund(TransactionLog mainTransactionLog, HashMap<Long, TransactionLog> linkedTransactionLogs) {
        return useCaseFactory.getStartTransactionRefundUseCase(mainTransactionLog, linkedTransactionLogs).execute();
    }

    public Single<TransactionLog> citconPayment(String code, PaymentCurrency currency, CitconPaymentSubtype citconPaymentSubtype, long ticketId, long merchantId) {
        return useCaseFactory.getCitconPaymentUseCase(code, currency, citconPaymentSubtype, ticketId, merchantId).execute();
    }

    /**
     * numberOfRetries goes to the inquiry use case unchanged; no retry loop runs in this class.
     */
    public Single<TransactionLog> citconInquiry(long transactionLogId, long merchantId, int numberOfRetries) {
        return useCaseFactory.getCitconPaymentInquiryUseCase(transactionLogId, merchantId, numberOfRetries).execute();
    }

    /**
     * amount is a double passed as given; it is not compared with the logged transaction here.
     */
    public Single<TransactionLog> citconRefund(long transactionLogId, long merchantId, double amount) {
        return useCaseFactory.getCitconPaymentRefundUseCase(transactionLogId, merchantId, amount).execute();
    }
}
