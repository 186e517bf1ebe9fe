/*
 * Builds use-case objects for user sessions, organizations, tickets, Bluetooth card readers and
 * printers, transaction logs, receipts and merchant onboarding, each wired to the gateways it
 * needs. The gateways and helpers arrive once through the @Inject constructor and are kept in
 * final fields, so the factory has no state that changes after construction. Each public method
 * creates a new UseCase from the shared transformer provider, one or two gateways and the caller's
 * arguments, and returns it without running it. Tickets and transaction logs come in a local
 * variant backed by local storage and a remote variant backed by the payments gateway, and the
 * caller chooses between them by which method it calls.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.AbstractPrinter;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothCardReader;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;
import com.velnoren.veeaconnect.sdk.domain.entities.CurrentUser;
import com.velnoren.veeaconnect.sdk.domain.entities.Dashboard;
import com.velnoren.veeaconnect.sdk.domain.entities.DeviceType;
import com.velnoren.veeaconnect.sdk.domain.entities.FileUpload;
import com.velnoren.veeaconnect.sdk.domain.entities.InterfaceLanguage;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantIdMapping;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPaymentProfile;
import com.velnoren.veeaconnect.sdk.domain.entities.Organization;
import com.velnoren.veeaconnect.sdk.domain.entities.OrganizationUpdate;
import com.velnoren.veeaconnect.sdk.domain.entities.SortOrder;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.UserUpdate;
import com.velnoren.veeaconnect.sdk.domain.entities.merchant.RegisterMerchant;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptDelivery;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.DashboardEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.MerchantEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.OrganizationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.UserEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.VeeaHubEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.BluetoothDeviceClassifier;
import com.velnoren.veeaconnect.sdk.domain.helpers.PaginatedObservable;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.UseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.merchant.CreatePaymentApplicationUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.merchant.RegisterMerchantUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.AddTicketItemInventoryUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.AddTicketItemManualUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.CreateTicketRemoteUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.CreateTicketUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.DeleteTicketRemoteUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.DeleteTicketUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.GetLinkedTransactionLogsLocalUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.GetTicketRemoteUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.GetTicketUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.GetTicketsRemoteUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.GetTicketsUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.GetTransactionLogsLocalUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.SetTicketTipUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.SyncPendingTransactionLogsUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.UpdateTicketUseCase;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.Single;

public class UseCaseFactory {
    /**
     * Passed as the first argument to every use case this factory builds, so all of them take
     * their Rx transformers from one shared source.
     */
    private final RxTransformerProvider rxTransformerProvider;
    private final UserEntityGateway userEntityGateway;
    /**
     * Given only to login, user creation, logout and the merchant ID mapping lookup, the use cases
     * that work with the signed-in user's stored details.
     */
    private final UserInfoStore userInfoStore;
    private final OrganizationEntityGateway organizationEntityGateway;
    private final DashboardEntityGateway dashboardEntityGateway;
    /**
     * Shared by device discovery, pairing, connection, card reader settings and receipt printing.
     */
    private final BluetoothDevicesEntityGateway bluetoothEntityGateway;
    /**
     * Passed only to the two discovery use cases, one for card readers and one for printers, which
     * both read from the same Bluetooth gateway.
     */
    private final BluetoothDeviceClassifier bluetoothDeviceClassifier;
    private final PaymentsEntityGateway paymentsEntityGateway;
    /**
     * Backs the local ticket operations and the local transaction log reads, and is also handed to
     * transaction log creation and sync alongside the payments gateway.
     */
    private final LocalStorageEntityGateway localStorageEntityGateway;
    private final MerchantEntityGateway merchantEntityGateway;
    /**
     * Used by exactly one use case, receipt printing.
     */
    private final VeeaHubEntityGateway veeaHubEntityGateway;


    /**
     * Injection matches parameters by type, so the parameter order, which differs from the field
     * order, has no meaning; each assignment below pairs a field with the parameter of the same
     * name.
     */
    @Inject
    public UseCaseFactory(
            RxTransformerProvider rxTransformerProvider,
            UserEntityGateway userEntityGateway,
            UserInfoStore userInfoStore,
            OrganizationEntityGateway organizationEntityGateway,
            DashboardEntityGateway dashboardEntityGateway,
            BluetoothDevicesEntityGateway bluetoothEntityGateway,
            PaymentsEntityGateway paymentsEntityGateway,
            VeeaHubEntityGateway veeaHubEntityGateway,
            BluetoothDeviceClassifier bluetoothDeviceClassifier,
            MerchantEntityGateway merchantEntityGateway,
            LocalStorageEntityGateway localStorageEntityGateway

    ) {
        this.rxTransformerProvider = rxTransformerProvider;
        this.userEntityGateway = userEntityGateway;
        this.userInfoStore = userInfoStore;
        this.organizationEntityGateway = organizationEntityGateway;
        this.dashboardEntityGateway = dashboardEntityGateway;
        this.bluetoothEntityGateway = bluetoothEntityGateway;
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.bluetoothDeviceClassifier = bluetoothDeviceClassifier;
        this.veeaHubEntityGateway = veeaHubEntityGateway;
        this.merchantEntityGateway = merchantEntityGateway;
        this.localStorageEntityGateway = localStorageEntityGateway;
    }

    /**
     * The username and password go straight to the use case together with the user store; the
     * returned UseCase yields the resulting CurrentUser as a Single.
     */
    public UseCase<Single<CurrentUser>> max2LogInUseCase(String username, String password) {
        return new Max2LoginUseCase(rxTransformerProvider, userEntityGateway, username, password, userInfoStore);
    }

    public UseCase<Single<CurrentUser>> createUserUseCase(UserUpdate userUpdate) {
        return new CreateUserUseCase(rxTransformerProvider, userInfoStore, userEntityGateway, userUpdate);
    }

    /**
     * Takes no arguments and gets both the user gateway and the user store, since logging out
     * involves the remote session and the stored user details.
     */
    public UseCase<Completable> logOutUseCase() {
        return new LogOutUseCase(rxTransformerProvider, userEntityGateway, userInfoStore);
    }

    /**
     * The organization use cases from here on all run through the organization gateway and take
     * only ids or an update object, with no user store.
     */
    public UseCase<Single<Organization>> createOrganizationUseCase(long userId, String name) {
        return new CreateOrganizationUseCase(rxTransformerProvider, organizationEntityGateway, userId, name);
    }

    public UseCase<Completable> leaveOrganizationUseCase(long currentOrganizationId) {
        return new LeaveOrganizationUseCase(rxTransformerProvider, organizationEntityGateway, currentOrganizationId);
    }

    /**
     * Both ids are passed through unchanged; the factory does not check that the new owner differs
     * from the current one.
     */
    public UseCase<Completable> changeOrganizationOwnerUseCase(long organizationId, long newOwnerId) {
        return new ChangeOrganizationOwnerUseCase(rxTransformerProvider, organizationEntityGateway, organizationId, newOwnerId);
    }

    public UseCase<Completable> changeDefaultOrganizationUseCase(long newDefaultOrganizationId) {
        return new ChangeDefaultOrganizationUseCase(rxTransformerProvider, organizationEntityGateway, newDefaultOrganizationId);
    }

    public UseCase<Completable> deleteOrganizationUseCase(long organizationId) {
        return new DeleteOrganizationUseCase(rxTransformerProvider, organizationEntityGateway, organizationId);
    }

    public UseCase<Completable> updateOrganizationUseCase(OrganizationUpdate organizationUpdate) {
        return new UpdateOrganizationUseCase(rxTransformerProvider, organizationEntityGateway, organizationUpdate);
    }

    /**
     * This is the only payments-gateway use case that also receives the user store, alongside the
     * local id to be mapped.
     */
    public UseCase<Single<MerchantIdMapping>> getMerchantIdMappingUseCase(long localId) {
        return new GetMerchantIdMappingUseCase(rxTransformerProvider, paymentsEntityGateway, userInfoStore, localId);
        
    }

    public UseCase<Single<Dashboard>> getDashboardUseCase() {
        return new GetDashboardUseCase(rxTransformerProvider, dashboardEntityGateway);
    }

    /**
     * Reads from local storage; getTicketsRemoteUseCase below has the same signature and return
     * type but goes to the payments gateway instead.
     */
    public UseCase<Single<List<Ticket>>> getTicketsUseCase(long merchantId) {
        return new GetTicketsUseCase(rxTransformerProvider, localStorageEntityGateway, merchantId);
    }

    /**
     * Local lookup by ticket id, with no merchant id needed; compare getTicketRemoteUseCase just
     * below.
     */
    public UseCase<Single<Ticket>> getTicketUseCase(long ticketId) {
        return new GetTicketUseCase(rxTransformerProvider, localStorageEntityGateway, ticketId);
    }

    public UseCase<Single<Ticket>> getTicketRemoteUseCase(long ticketId) {
        return new GetTicketRemoteUseCase(rxTransformerProvider, paymentsEntityGateway, ticketId);
    }

    public UseCase<Single<List<Ticket>>> getTicketsRemoteUseCase(long merchantId) {
        return new GetTicketsRemoteUseCase(rxTransformerProvider, paymentsEntityGateway, merchantId);
    }

    /**
     * Saves through local storage and returns the ticket as a Single, so callers can use the
     * returned instance rather than the one they passed in.
     */
    public UseCase<Single<Ticket>> createTicketUseCase(long merchantId, Ticket ticket) {
        return new CreateTicketUseCase(rxTransformerProvider, localStorageEntityGateway, merchantId, ticket);
    }

    /**
     * Remote counterpart of createTicketUseCase, with the same arguments and result type but going
     * through the payments gateway.
     */
    public UseCase<Single<Ticket>> createTicketRemoteUseCase(long merchantId, Ticket ticket) {
        return new CreateTicketRemoteUseCase(rxTransformerProvider, paymentsEntityGateway, merchantId, ticket);
    }

  /**
   * Deletes through the payments gateway and completes without a value.
   */
  public UseCase<Completable> deleteTicketRemoteUseCase(long merchantId, Ticket ticket) {
    return new DeleteTicketRemoteUseCase(rxTransformerProvider, paymentsEntityGateway, merchantId, ticket);
  }

    /**
     * Update exists here only as a local-storage operation; there is no remote update method in
     * this factory.
     */
    public UseCase<Completable> updateTicketUseCase(long merchantId, Ticket ticket) {
        return new UpdateTicketUseCase(rxTransformerProvider, localStorageEntityGateway, merchantId, ticket);
    }

    public UseCase<Completable> deleteTicketUseCase(long merchantId, Ticket ticket) {
        return new DeleteTicketUseCase(rxTransformerProvider, localStorageEntityGateway, merchantId, ticket);
    }

    /**
     * No gateway is supplied, so the new tip is applied using only the given ticket and amount,
     * and the result comes back as a Single of Ticket.
     */
    public UseCase<Single<Ticket>> setTicketTipUseCase(Ticket ticket, Double tipAmount) {
        return new SetTicketTipUseCase(rxTransformerProvider, ticket, tipAmount);
    }
  
    /**
     * Like tipping, this has no gateway: the item's name, price and tax rate are passed in
     * directly and the updated ticket is emitted.
     */
    public UseCase<Single<Ticket>> addTicketItemManualUseCase(Ticket ticket, String name, Double price, Double taxRate) {
        return new AddTicketItemManualUseCase(rxTransformerProvider, ticket, name, price, taxRate);
    }
  
    /**
     * Differs from the manual variant by also taking an inventory id and a quantity; name, price
     * and tax rate are still supplied by the caller and not looked up by this factory.
     */
    public UseCase<Single<Ticket>> addTicketItemInventoryUseCase(Ticket ticket, Long inventoryId, String itemName, Double itemPrice, Double itemTaxRate, Double quantity) {
        return new AddTicketItemInventoryUseCase(rxTransformerProvider, ticket, inventoryId, itemName, itemPrice, itemTaxRate, quantity);
    }

    /**
     * Returns an Observable rather than a Single, so several devices can be emitted over one
     * subscription.
     */
    public UseCase<Observable<BluetoothDevice>> discoverBluetoothCardReadersUseCase() {
        return new DiscoverBluetoothCardReadersUseCase(rxTransformerProvider, bluetoothEntityGateway, bluetoothDeviceClassifier);
    }

    public UseCase<Completable> enableBluetoothUseCase() {
        return new EnableBluetoothUseCase(rxTransformerProvider, bluetoothEntityGateway);
    }

    /**
     * Pairing and connecting are separate use cases, each taking the device to act on.
     */
    public UseCase<Completable> pairBluetoothDeviceUseCase(BluetoothDevice bluetoothDevice) {
        return new PairBluetoothDeviceUseCase(rxTransformerProvider, bluetoothEntityGateway, bluetoothDevice);
    }

    public UseCase<Completable> connectBluetoothDeviceUseCase(BluetoothDevice bluetoothDevice) {
        return new ConnectBluetoothDeviceUseCase(rxTransformerProvider, bluetoothEntityGateway, bluetoothDevice);
    }

    /**
     * Takes no device argument, unlike pair and connect.
     */
    public UseCase<Completable> disconnectBluetoothDeviceUseCase() {
        return new DisconnectBluetoothDeviceUseCase(rxTransformerProvider, bluetoothEntityGateway);
    }

    /**
     * Turns a discovered BluetoothDevice into a BluetoothCardReader; the reader setting methods
     * below take that BluetoothCardReader type and not a plain BluetoothDevice.
     */
    public UseCase<Single<BluetoothCardReader>> getCardReaderDeviceInfoUseCase(BluetoothDevice bluetoothDevice) {
        return new GetCardReaderDeviceInfoUseCase(rxTransformerProvider, bluetoothEntityGateway, bluetoothDevice);
    }

    /**
     * Registration goes through the payments gateway, not the Bluetooth gateway, and takes a
     * device id string together with its DeviceType.
     */
    public UseCase<Completable> registerDeviceUseCase(String deviceId, DeviceType deviceType) {
        return new RegisterDeviceUseCase(rxTransformerProvider, paymentsEntityGateway, deviceId, deviceType);
    }

    /**
     * The timeout value must be one of the BluetoothCardReader.Timeout values, so it comes from a
     * fixed set chosen by that type.
     */
    public UseCase<Completable> setCardReaderTimeoutUseCase(BluetoothCardReader cardReader, BluetoothCardReader.Timeout timeout) {
        return new SetCardReaderTimeoutUseCase(rxTransformerProvider, bluetoothEntityGateway, cardReader, timeout);
    }

    public UseCase<Completable> setCardReaderLanguageUseCase(BluetoothCardReader cardReader, InterfaceLanguage language) {
        return new SetCardReaderLanguageUseCase(rxTransformerProvider, bluetoothEntityGateway, cardReader, language);
    }

    public UseCase<Completable> setCardReaderAdvertisementDataUseCase(BluetoothCardReader cardReader, String url) {
        return new SetCardReaderAdvertisementDataUseCase(rxTransformerProvider, bluetoothEntityGateway, cardReader, url);

    }

    /**
     * The overrideBatteryCheck flag is passed through unchanged to the upgrade use case.
     */
    public UseCase<Completable> upgradeCardReaderFirmwareUseCase(BluetoothCardReader cardReader, boolean overrideBatteryCheck) {
        return new UpgradeCardReaderFirmwareUseCase(rxTransformerProvider, bluetoothEntityGateway, cardReader, overrideBatteryCheck);
    }

    public UseCase<Completable> powerOffCardReaderUseCase(BluetoothCardReader cardReader) {
        return new PowerOffCardReaderUseCase(rxTransformerProvider, bluetoothEntityGateway, cardReader);
    }

    /**
     * The lookup is keyed by the veeaMerchantId argument and goes through the payments gateway.
     */
    public UseCase<Single<MerchantPaymentProfile>> getMerchantPaymentProfileUseCase(long veeaMerchantId) {
        return new GetMerchantPaymentProfileUseCase(rxTransformerProvider, paymentsEntityGateway, veeaMerchantId);
    }

    /**
     * Mirrors card reader discovery, with the same gateway and classifier but a separate use case
     * class.
     */
    public UseCase<Observable<BluetoothDevice>> discoverBluetoothPrintersUseCase() {
        return new DiscoverBluetoothPrintersUseCase(rxTransformerProvider, bluetoothEntityGateway, bluetoothDeviceClassifier);
    }

    /**
     * This is the only use case here built with two device-side gateways, Bluetooth and the hub
     * gateway; the printer parameter is named bluetoothDevice but is typed AbstractPrinter.
     */
    public UseCase<Completable> printReceiptUseCase(AbstractPrinter bluetoothDevice, Receipt receipt, Receipt.Owner ownerType) {
        return new PrintReceiptUseCase(rxTransformerProvider, bluetoothEntityGateway, veeaHubEntityGateway, bluetoothDevice, receipt, ownerType);
    }

    /**
     * Receives both the payments gateway and local storage and emits a Long once the log has been
     * created.
     */
    public UseCase<Single<Long>> createTransactionLogUseCase(TransactionLog transactionLog) {
        return new CreateTransactionLogUseCase(rxTransformerProvider, paymentsEntityGateway, localStorageEntityGateway, transactionLog);
    }

    /**
     * The merchantId never reaches the sync use case directly; it goes into a new
     * GetTransactionLogsLocalUseCase built here, and that inner use case is passed in as the
     * sync's source of logs, so each call gets its own inner instance.
     */
    public UseCase<Completable> syncPendingTransactionLogsUseCase(long merchantId) {
        return new SyncPendingTransactionLogsUseCase(
                rxTransformerProvider,
                paymentsEntityGateway,
                localStorageEntityGateway,
                new GetTransactionLogsLocalUseCase(rxTransformerProvider, localStorageEntityGateway, merchantId)
        );
    }

    /**
     * Reads from local storage only, filtering by merchant and by the id of the parent transaction
     * log.
     */
    public UseCase<Single<List<TransactionLog>>> getLinkedTransactionLogsLocalUseCase(long merchantId, long parentTransactionLogId) {
        return new GetLinkedTransactionLogsLocalUseCase(rxTransformerProvider, localStorageEntityGateway, merchantId, parentTransactionLogId);
    }

    /**
     * Returns a PaginatedObservable rather than a plain Single, and passes the date range and the
     * sort field and order straight through to the payments-gateway use case.
     */
    public UseCase<PaginatedObservable<List<TransactionLog>>> getTransactionLogsUseCase(Date startDate, Date endDate, String sortField, SortOrder sortOrder) {
        return new GetTransactionLogsUseCase(rxTransformerProvider, paymentsEntityGateway, startDate, endDate, sortField, sortOrder);
    }

    /**
     * Takes a list of ids and emits a HashMap keyed by Long, built from the payments gateway.
     */
    public UseCase<Observable<HashMap<Long, TransactionLog>>> getLinkedTransactionLogsUseCase(List<Long> transactionLogIds) {
        return new GetLinkedTransactionLogsUseCase(rxTransformerProvider, paymentsEntityGateway, transactionLogIds);
    }

    /**
     * The id is a boxed Long here, unlike the primitive long ids used by most methods in this
     * factory.
     */
    public UseCase<Single<TransactionLog>> getTransactionLogByIdUseCase(Long transactionLogId) {
        return new GetTransactionLogByIdUseCase(rxTransformerProvider, paymentsEntityGateway, transactionLogId);
    }

    /**
     * Creation emits a String rather than a Receipt object.
     */
    public UseCase<Single<String>> createReceiptUseCase(Receipt receipt) {
        return new CreateReceiptUseCase(rxTransformerProvider, paymentsEntityGateway, receipt);
    }

    /**
     * Merchant onboarding from here through registerMerchant runs through the merchant gateway and
     * returns a String or a Long.
     */
    public UseCase<Single<String>> uploadMerchantFileUseCase(long merchantId, FileUpload file) {
        return new UploadMerchantFileUseCase(rxTransformerProvider, merchantEntityGateway, merchantId, file);
    }

    /**
     * Unlike most methods here, this name has no UseCase suffix, although it still returns a
     * UseCase that has not yet run.
     */
    public UseCase<Single<String>> createPaymentApplication(long organizationId, long merchantId) {
        return new CreatePaymentApplicationUseCase(rxTransformerProvider, merchantEntityGateway, organizationId, merchantId);
    }

    /**
     * Also named without the UseCase suffix; the returned Single yields a Long.
     */
    public UseCase<Single<Long>> registerMerchant(RegisterMerchant registerMerchant) {
        return new RegisterMerchantUseCase(rxTransformerProvider, merchantEntityGateway, registerMerchant);
    }

    /**
     * Looks up a receipt through the payments gateway by its String id.
     */
    public UseCase<Single<Receipt>> getReceiptUseCase(String receiptId) {
        return new GetReceiptUseCase(rxTransformerProvider, paymentsEntityGateway, receiptId);
    }

    /**
     * Sending takes a receipt id and a ReceiptDelivery, and completes without emitting a value.
     */
    public UseCase<Completable> sendReceiptUseCase(String receiptId, ReceiptDelivery receiptDelivery) {
        return new SendReceiptUseCase(rxTransformerProvider, paymentsEntityGateway, receiptId, receiptDelivery);
    }

}
