package com.velnoren.veeaconnect.sdk;

import com.velnoren.veeaconnect.sdk.domain.entities.AbstractPrinter;
import com.velnoren.veeaconnect.sdk.domain.entities.DeviceType;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantIdMapping;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPaymentProfile;
import com.velnoren.veeaconnect.sdk.domain.entities.SortOrder;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptDelivery;
import com.velnoren.veeaconnect.sdk.domain.helpers.PaginatedObservable;
import com.velnoren.veeaconnect.sdk.domain.usecases.UseCaseFactory;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * API for interacting with the Transact Cloud Gateway via the services in order to:
 * * Retrieve merchant payment information
 * * Manage tickets locally and on Transact
 * * Register devices
 * * Create and retrieve transaction logs
 * * Create, print and send receipts
 */
public class Max2Payments {

    /**
     * Every method here asks the factory for a use case and returns its stream. No results are
     * cached across calls in this class.
     */
    private final UseCaseFactory useCaseFactory;

    @Inject
    public Max2Payments(UseCaseFactory useCaseFactory) {
        this.useCaseFactory = useCaseFactory;
    }

    /**
     * Retrieves the Transact merchant ID, which if no associated merchant is discovered, will
     * automatically create a new Transact merchant against the Transact API, and retrieve the
     * newly created entity. An error will be emitted it's unable to create a new Transact
     * merchant or if unable to fetch an existing one.
     *
     * @param veeaMerchantId veea merchant ID that will be used to map against
     *                       Transact merchant identified.
     * @return Transact merchant identifier paired to a veea merchant
     */
    public Single<MerchantIdMapping> getPaymentMerchantId(long veeaMerchantId) {
        // Because this can create a remote merchant, it is not a read-only call.
        return useCaseFactory.getMerchantIdMappingUseCase(veeaMerchantId).execute();
    }

    /**
     * Retrieves the merchant payment profile only if it is already merchant-linked. To note, a
     * transact merchant ID will not be created if it cannot be found - for retrieving the ID
     * for payment transactions, the
     * {@link Max2Payments#getPaymentMerchantId(long)} method should be used.
     *
     * @param veeaMerchantId veea merchant to retrieve merchant payment profile for
     * @return merchant payment profile
     */
    public Single<MerchantPaymentProfile> getMerchantPaymentProfile(long veeaMerchantId) {
        return useCaseFactory.getMerchantPaymentProfileUseCase(veeaMerchantId).execute();
    }

    /**
     * Retrieves the list of tickets for a given merchant
     *
     * @param veeaMerchantId veea merchant ID to fetch tickets for
     * @return Local list of tickets residing in the veea platform
     */
    public Single<List<Ticket>> getTickets(long veeaMerchantId) {
        // These are local reads; the Remote variants below go to Transact instead. This class does
        // not keep the two sets in step.
        return useCaseFactory.getTicketsUseCase(veeaMerchantId).execute();
    }

    /**
     * Retrieves the local ticket equal to the given local ID
     *
     * @param localTicketId Local ticket storage identifier for the ticket
     * @return Local ticket residing in the veea platform
     */
    public Single<Ticket> getTicket(long localTicketId) {
        return useCaseFactory.getTicketUseCase(localTicketId).execute();
    }

    /**
     * Retrieve the remote ticket on Transact
     *
     * @param ticketId Transact ticket identifier
     * @return remote ticket
     */
    public Single<Ticket> getTicketRemote(long ticketId) {
        // ticketId is the Transact identifier here, not the local storage ID that getTicket
        // expects.
        return useCaseFactory.getTicketRemoteUseCase(ticketId).execute();
    }

    /**
     * Retrieves the remote tickets on Transact
     *
     * @param veeaMerchantId veea merchant ID
     */
    public Single<List<Ticket>> getTicketsRemote(long veeaMerchantId) {
        return useCaseFactory.getTicketsRemoteUseCase(veeaMerchantId).execute();
    }

    /**
     * Creates a local ticket in storage
     *
     * @param veeaMerchantId veea merchant ID the ticket will be associated with
     * @param ticket         Ticket model to create
     */
    public Single<Ticket> createTicket(long veeaMerchantId, Ticket ticket) {
        // Creating the local ticket does not create it on Transact. createTicketRemote is a
        // separate call.
        return useCaseFactory.createTicketUseCase(veeaMerchantId, ticket).execute();
    }

    /**
     * Creates the entity on Transact's remote api
     *
     * @param veeaMerchantId veea merchant ID that will be associated with the tickets
     * @param ticket         Ticket model to create
     */
    public Single<Ticket> createTicketRemote(long veeaMerchantId, Ticket ticket) {
        return useCaseFactory.createTicketRemoteUseCase(veeaMerchantId, ticket).execute();
    }

    /**
     * Deletes the entity on Transact's remote API. This can have side effects.
     *
     * @param veeaMerchantId veea merchant ID that is associated with the ticket
     * @param ticket         Ticket model to delete
     */
    public Completable deleteTicketRemote(long veeaMerchantId, Ticket ticket) {
        return useCaseFactory.deleteTicketRemoteUseCase(veeaMerchantId, ticket).execute();
    }

    /**
     * Updates the local ticket storage, but does not have any remote
     * side effects
     *
     * @param veeaMerchantId veea merchant ID that this ticket will be updated for
     * @param ticket         Ticket model to update
     */
    public Completable updateTicket(long veeaMerchantId, Ticket ticket) {
        // This changes only the local copy, so the Transact ticket can differ until it is written
        // remotely by another call.
        return useCaseFactory.updateTicketUseCase(veeaMerchantId, ticket).execute();
    }

    /**
     * Registers a unique device with the Transact backend so that pending transactions
     * can properly be linked to the device.
     *
     * @param deviceId Unique identifier of device
     * @param deviceType Type of device
     */
    public Completable registerDevice(String deviceId, DeviceType deviceType) {
        return useCaseFactory.registerDeviceUseCase(deviceId, deviceType).execute();
    }

    /**
     * Deletes a local ticket from storage
     *
     * @param veeaMerchantId veea merchant ID that this ticket will be deleted from
     * @param ticket         Ticket model to delete
     */
    public Completable deleteTicket(long veeaMerchantId, Ticket ticket) {
        // This removes only the local copy. deleteTicketRemote handles the Transact side.
        return useCaseFactory.deleteTicketUseCase(veeaMerchantId, ticket).execute();
    }

    /**
     * Set tip for ticket, resetting any previous tip values set
     *
     * @param ticket Ticket to set tip on
     * @param tip    new tip value
     * @return ticket with updated tip
     */
    public Single<Ticket> setTicketTip(Ticket ticket, Double tip) {
        // tip is a boxed Double, so null is accepted here and forwarded unchanged.
        return useCaseFactory.setTicketTipUseCase(ticket, tip).execute();
    }

    /**
     * Add a new manual entry for this ticket. If the same manual entry is added, then its quantity
     * will be adjusted appropriately on Transact.
     *
     * @param ticket Ticket model to create entry for
     * @param name  Name of ticket item or entry
     * @param cost Cost of item
     * @param taxRate Tax rate of item
     * @return ticket with new entry
     */
    public Single<Ticket> addTicketItemManual(Ticket ticket, String name, Double cost, Double taxRate) {
        // cost and taxRate are boxed and forwarded as given, with no rounding or range check. For
        // example, a taxRate of 0.2 and one of 20 both reach the use case unchanged.
        return useCaseFactory.addTicketItemManualUseCase(ticket, name, cost, taxRate).execute();
    }

    /**
     * Add a new entry that is linked to an inventory item for this ticket. The passed
     * name will be used as a suggestion for a rename for the entry. If the same Inventory entry
     * is added, then its quantity will be adjusted appropriately on Transact.
     *
     * @param ticket Ticket model to create entry for
     * @param inventoryItemId Identifier of inventory item pending addition to this ticket
     * @param name  Name of ticket item or entry
     * @param cost Cost of item
     * @param taxRate Tax rate of item
     * @param quantity Quantity of this item to add to ticket
     * @return ticket with new entry
     */
    public Single<Ticket> addTicketItemInventory(Ticket ticket, Long inventoryItemId, String name, Double cost,
            Double taxRate, Double quantity) {
        // inventoryItemId and quantity are boxed as well, so null values are not rejected here.
        return useCaseFactory.addTicketItemInventoryUseCase(ticket, inventoryItemId, name, cost, taxRate,
                quantity).execute();
    }

    /**
     * Prints the given receipt using the given printer and receipt owner. It is fully expected that errors will be emitted when
     * printing the receipt.
     */
    public Completable printReceipt(AbstractPrinter printer, Receipt receipt, Receipt.Owner receiptOwner) {
        // The caller chooses the printer; this class holds no default printer.
        return useCaseFactory.printReceiptUseCase(printer, receipt, receiptOwner).execute();
    }

    /**
     * Creates a new transaction log in the Transact service. If a new log is created, it returns
     * a valid transaction log ID
     *
     * @param transactionLog transaction log model to create
     * @return transaction log identifier or null if it could not be created
     */
    public Single<Long> createTransactionLog(TransactionLog transactionLog) {
        return useCaseFactory.createTransactionLogUseCase(transactionLog).execute();
    }

    /**
     * Syncs the transaction logs marked as pending for the given merchant with the Transact service
     */
    public Completable syncPendingTransactionLogs(long merchantId) {
        // merchantId is forwarded as given. Which logs count as pending is decided by the use
        // case.
        return useCaseFactory.syncPendingTransactionLogsUseCase(merchantId).execute();
    }

    /**
     * Retrieve the local transaction logs linked to the given transaction log of the given merchant
     *
     * @param merchantId merchant identification
     * @param transactionLogId transaction log identification
     */
    public Single<List<TransactionLog>> getLinkedTransactionLogsLocal(long merchantId, long transactionLogId) {
        // This reads local storage. getLinkedTransactionLogs reads the payment service and takes a
        // list of IDs instead.
        return useCaseFactory.getLinkedTransactionLogsLocalUseCase(merchantId, transactionLogId).execute();
    }

    /**
     * Retrieves paginated sets of transaction logs from the Transact Merchant ID, pulled by
     * a {@link Max2Payments#getPaymentMerchantId(long)}. Any errors that arrive as a result of
     * not being able to fetch from the payment service will automatically be forwarded.
     *
     * @param startDateInclusive start date of filter, inclusive
     * @param endDateExclusive end date of filter, exclusive
     * @param sortField field to sort by
     * @param sortOrder sort order
     */
    public PaginatedObservable<List<TransactionLog>> getTransactionLogs(Date startDateInclusive, Date endDateExclusive, String sortField, SortOrder sortOrder) {
        // The range is half-open: a start at midnight and an end at the next midnight cover
        // exactly one day, and logs stamped at the end instant are left out. sortField is a
        // free-form String and is not checked here.
        return useCaseFactory.getTransactionLogsUseCase(startDateInclusive, endDateExclusive, sortField, sortOrder).execute();
    }

    /**
     * Retrieve linked transaction logs from the given transaction log IDs using the payment
     * service. The transaction log ID comes from {@link TransactionLog#getId()}.
     * In some backends, i.e. Transact, the transaction IDs do not map to transaction log IDs in
     * the payment service, that's why they must be initially retrieved.
     *
     * The returned map will contain all successfully fetched transaction logs from the payment
     * service. If a particular transaction log is not found in the payment service, it will be
     * omitted from the map
     *
     * @param linkedTransactionLogIds Linked transaction log IDs
     */
    public Observable<HashMap<Long, TransactionLog>> getLinkedTransactionLogs(List<Long> linkedTransactionLogIds) {
        // This is typed as Observable, not Single, so subscribers should not assume exactly one
        // map. IDs that are not found are dropped rather than failing, so compare the map size
        // with the input list to detect them. Duplicate IDs collapse to a single key.
        return useCaseFactory.getLinkedTransactionLogsUseCase(linkedTransactionLogIds).execute();
    }

    /**
     * Retrieve transaction log by transaction log ID using the payment service
     *
     * @param id Transaction log ID
     */
    public Single<TransactionLog> getTransactionLogById(Long id) {
        // id is a boxed Long, so null is accepted here and forwarded unchanged.
        return useCaseFactory.getTransactionLogByIdUseCase(id).execute();
    }

    /**
     * Creates a receipt on the payment service
     *
     * @param receipt receipt to create
     * @return ID of created receipt
     */
    public Single<String> createReceipt(Receipt receipt) {
        // The returned String is the receiptId that getReceipt and sendReceipt expect.
        return useCaseFactory.createReceiptUseCase(receipt).execute();
    }

    /**
     * Retrieves a receipt from the payment service
     *
     * @param receiptId ID of receipt to fetch
     * @return receipt with fetched data
     */
    public Single<Receipt> getReceipt(String receiptId) {
        return useCaseFactory.getReceiptUseCase(receiptId).execute();
    }

    /**
     * Sends the given receipt using the given receipt delivery option. If the given receipt
     * id is not a valid receipt, in the backend, it does nothing. It will always return
     * a true positive for this case.
     *
     * @param receiptId ID of receipt to send
     * @param receiptDelivery receipt delivery option
     * @return completion callback
     */
    public Completable sendReceipt(String receiptId, ReceiptDelivery receiptDelivery) {
        // Completion does not prove delivery, because an unknown receiptId still completes.
        return useCaseFactory.sendReceiptUseCase(receiptId, receiptDelivery).execute();
    }

}
