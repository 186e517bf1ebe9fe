/*
 * Builds the app's use case objects on demand. Each method returns a new instance that bundles the
 * injected gateways and helpers with the call's arguments. The injector supplies every
 * collaborator once through the constructor, and the factory keeps them in final fields. Each use
 * case gets the subset of those fields it needs, always with the Rx transformer provider as its
 * first argument. Several methods build on others: payments login wraps a merchant id mapping
 * lookup, the default employment id wraps a cached dashboard that wraps a dashboard fetch, and
 * passcode change wraps that whole chain. Apart from the injected collaborators the factory keeps
 * no state, so its methods can be called in any order.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.AbstractPrinter;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothCardReader;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;
import com.velnoren.veeaconnect.sdk.domain.entities.CitconPaymentSubtype;
import com.velnoren.veeaconnect.sdk.domain.entities.CurrentUser;
import com.velnoren.veeaconnect.sdk.domain.entities.Dashboard;
import com.velnoren.veeaconnect.sdk.domain.entities.DeviceType;
import com.velnoren.veeaconnect.sdk.domain.entities.FileUpload;
import com.velnoren.veeaconnect.sdk.domain.entities.InterfaceLanguage;
import com.velnoren.veeaconnect.sdk.domain.entities.InventoryItem;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantIdMapping;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPaymentProfile;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPaymentStatus;
import com.velnoren.veeaconnect.sdk.domain.entities.Organization;
import com.velnoren.veeaconnect.sdk.domain.entities.OrganizationUpdate;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentCurrency;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.SortOrder;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.UserUpdate;
import com.velnoren.veeaconnect.sdk.domain.entities.merchant.RegisterMerchant;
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
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.CitconPayEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.DashboardEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.MerchantEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.OrganizationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.PresentationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.UserEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.VeeaHubEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.VeeaPayEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.BluetoothDeviceClassifier;
import com.velnoren.veeaconnect.sdk.domain.helpers.CardTextFormatter;
import com.velnoren.veeaconnect.sdk.domain.helpers.PaginatedObservable;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.UseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.merchant.CreatePaymentApplicationUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.merchant.RegisterMerchantUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.AddInventoryUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.AddLocalTaxUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.AddTicketItemInventoryUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.AddTicketItemManualUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.CachePrimaryCardReaderUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.ChangePasscodeUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.CheckVeeaPayTransactionStatusUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.CitconPaymentInquiryUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.CitconPaymentRefundUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.CitconPaymentUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.ConnectPrimaryCardReaderUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.CreateTicketRemoteUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.CreateTicketRemoteVeeaPayUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.CreateTicketUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.DeleteInventoryUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.DeleteTicketRemoteUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.DeleteTicketUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.GetCachedCardReadersUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.GetCachedPrimaryCardReaderDataUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.GetDefaultSupportedTaxUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.GetInventoryUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.GetLinkedTransactionLogsLocalUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.GetPrimaryCardReaderUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.GetSupportedTaxesUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.GetSupportedTipsUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.GetTicketRemoteUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.GetTicketUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.GetTicketsRemoteUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.GetTicketsUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.GetTransactionLogsLocalUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.PaymentsLoginUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.ReadMsrCardUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.ReadMsrEmvClessCardUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.ReadMsrEmvClessFallbackCardUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.RefundVeeaPayUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.RemoveLocalTaxUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.ReverseVeeaPayUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.SelectTransactionLogUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.SetTicketTipUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.StartPasscodeChangeUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.StartTicketPaymentDirectUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.StartTicketPaymentUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.StartTransactionRefundUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.SyncPendingTransactionLogsUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.TransactUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.UpdateInventoryUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.UpdateSupportedTipsUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.UpdateTicketUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.requests.CreateEmvRequestUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.requests.CreateStandardRequestUseCase;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;

import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * One factory object serves every feature area: users, organizations, tickets, inventory, taxes
 * and tips, Bluetooth readers and printers, transaction logs, receipts, merchants, card payments
 * and screen navigation. Every use case it creates shares the same collaborator instances.
 */
public class UseCaseFactory {

    /**
     * Passed first to every use case built here, so all of them receive this one shared instance.
     */
    private final RxTransformerProvider rxTransformerProvider;
    /**
     * Read only by getCreateStandardRequestUseCase, which asks it for a formatter each time a
     * standard request use case is built.
     */
    private final CardTextFormatter.Provider cardTextFormatterProvider;
    /**
     * Given only to the user use cases: login, create user, profile, logout and reset password.
     */
    private final UserEntityGateway userEntityGateway;
    /**
     * Handed to many use cases across users, payments, taxes, tips, card readers and receipts.
     * They all receive this same object, so anything one of them stores through it is visible to
     * the others.
     */
    private final UserInfoStore userInfoStore;
    /**
     * Given only to the organization use cases.
     */
    private final OrganizationEntityGateway organizationEntityGateway;
    /**
     * Reaches a use case only through getDashboardUseCase. The cached dashboard and default
     * employment id methods build on that method and never get this gateway directly.
     */
    private final DashboardEntityGateway dashboardEntityGateway;
    /**
     * Given to discovery, pairing, connection, reader settings, printing and the card read use
     * cases.
     */
    private final BluetoothDevicesEntityGateway bluetoothEntityGateway;
    /**
     * Given only to the two discovery use cases, for card readers and for printers.
     */
    private final BluetoothDeviceClassifier bluetoothDeviceClassifier;
    /**
     * Given to remote tickets, inventory, merchant mapping and profile, remote transaction logs,
     * receipts, VeeaPay refund and reversal, device registration and passcode change.
     */
    private final PaymentsEntityGateway paymentsEntityGateway;
    /**
     * Given to the local ticket and local transaction log use cases. GetTicketsUseCase,
     * CreateTransactionLogUseCase and SyncPendingTransactionLogsUseCase get it together with the
     * payments gateway.
     */
    private final LocalStorageEntityGateway localStorageEntityGateway;
    /**
     * Given only to file upload, payment application creation and merchant registration.
     */
    private final MerchantEntityGateway merchantEntityGateway;
    /**
     * Given only to printReceiptUseCase.
     */
    private final VeeaHubEntityGateway veeaHubEntityGateway;
    /**
     * Given only to transactUseCase. The standard and EMV request use cases reach it only through
     * the TransactUseCase they wrap.
     */
    private final VeeaPayEntityGateway veeaPayEntityGateway;
    /**
     * Given to the three Citcon payment use cases, and also to transaction log lookup by id and to
     * receipt sending.
     */
    private final CitconPayEntityGateway citconPayEntityGateway;
    /**
     * Given only to the use cases that start a screen flow: ticket payment, direct payment,
     * passcode change, refund, log selection and authentication.
     */
    private final PresentationEntityGateway presentationEntityGateway;

    /**
     * The injector resolves these parameters by type. Their order differs from the field order
     * below, so anyone constructing the factory by hand must follow the parameter list. Nothing is
     * checked for null here; a null argument is stored as is and passed on to every use case that
     * takes that field.
     */
    @Inject
    public UseCaseFactory(RxTransformerProvider rxTransformerProvider, UserEntityGateway userEntityGateway,
                          UserInfoStore userInfoStore, OrganizationEntityGateway organizationEntityGateway,
                          DashboardEntityGateway dashboardEntityGateway, BluetoothDevicesEntityGateway bluetoothEntityGateway,
                          PaymentsEntityGateway paymentsEntityGateway, VeeaHubEntityGateway veeaHubEntityGateway,
                          BluetoothDeviceClassifier bluetoothDeviceClassifier, MerchantEntityGateway merchantEntityGateway,
                          LocalStorageEntityGateway localStorageEntityGateway, VeeaPayEntityGateway veeaPayEntityGateway,
                          CitconPayEntityGateway citconPayEntityGateway,
                          PresentationEntityGateway presentationEntityGateway,
                          CardTextFormatter.Provider cardTextFormatterProvider) {
        this.rxTransformerProvider = rxTransformerProvider;
        this.cardTextFormatterProvider = cardTextFormatterProvider;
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
        this.veeaPayEntityGateway = veeaPayEntityGateway;
        this.citconPayEntityGateway = citconPayEntityGateway;
        this.presentationEntityGateway = presentationEntityGateway;
    }

    // User managements

    public UseCase<Single<CurrentUser>> max2LogInUseCase(String userName, String password) {
        // Each call captures these credentials in a new instance, so a retry with different input
        // needs a new call. The gateway and store it receives are the shared ones.
        return new Max2LoginUseCase(rxTransformerProvider, userEntityGateway, userName, password, userInfoStore);
    }

    public UseCase<Single<CurrentUser>> createUserUseCase(UserUpdate user) {
        // The store comes before the gateway in this constructor and the profile one, but after it
        // in the login and logout ones. Keep that in mind when editing these argument lists.
        return new CreateUserUseCase(rxTransformerProvider, userInfoStore, userEntityGateway, user);
    }

    public UseCase<Single<CurrentUser>> getUserProfileUseCase(CurrentUser currentUser) {
        // Takes the CurrentUser object itself rather than an id, together with the shared store
        // and user gateway.
        return new GetUserProfileUseCase(rxTransformerProvider, userInfoStore, userEntityGateway, currentUser);
    }

    public UseCase<Completable> logOutUseCase() {
        // Takes no argument and gets both the user gateway and the store, the same pair login
        // receives.
        return new LogOutUseCase(rxTransformerProvider, userEntityGateway, userInfoStore);
    }

    public UseCase<Completable> resetPasswordUseCase(String userId) {
        // Gets only the user gateway and takes the user id as a String, while the organization
        // methods below take numeric ids.
        return new ResetPasswordUseCase(rxTransformerProvider, userEntityGateway, userId);
    }

    // Organization managements

    public UseCase<Single<Organization>> createOrganizationUseCase(long currentUserId, String organizationName) {
        // Pairs the creating user's id with the new name. Like every organization method, it
        // receives only the organization gateway.
        return new CreateOrganizationUseCase(rxTransformerProvider, organizationEntityGateway, currentUserId, organizationName);
    }

    public UseCase<Completable> leaveOrganizationUseCase(long defaultOrganizationId) {
        // Leave, owner change, default change and delete each pass their ids straight through
        // unchanged. The owner change takes the organization id first and the user id second.
        return new LeaveOrganizationUseCase(rxTransformerProvider, organizationEntityGateway, defaultOrganizationId);
    }

    public UseCase<Completable> changeOrganizationOwnerUseCase(long  organizationId, long userId) {
        return new ChangeOrganizationOwnerUseCase(rxTransformerProvider, organizationEntityGateway, organizationId, userId);
    }

    public UseCase<Completable> changeDefaultOrganizationUseCase(long organizationId) {
        return new ChangeDefaultOrganizationUseCase(rxTransformerProvider, organizationEntityGateway, organizationId);
    }

    public UseCase<Completable> deleteOrganizationUseCase(long organizationId) {
        return new DeleteOrganizationUseCase(rxTransformerProvider, organizationEntityGateway, organizationId);
    }

    public UseCase<Completable> updateOrganizationUseCase(OrganizationUpdate organizationUpdate) {
        // The whole change arrives as one OrganizationUpdate object rather than separate fields.
        return new UpdateOrganizationUseCase(rxTransformerProvider, organizationEntityGateway, organizationUpdate);
    }

    // Payments

    public UseCase<Completable> getPaymentsLoginUseCase(long employmentId, long veeaMerchantId, String veeaPayMerchantPin) {
        // Builds a merchant id mapping use case for the same veeaMerchantId and injects it into
        // the login. For example, getPaymentsLoginUseCase(7, 42, pin) creates a
        // GetMerchantIdMappingUseCase for merchant 42, then a PaymentsLoginUseCase holding
        // employment 7, merchant 42 and the pin.
        return new PaymentsLoginUseCase(rxTransformerProvider, paymentsEntityGateway, userInfoStore,
                getMerchantIdMappingUseCase(veeaMerchantId), employmentId, veeaMerchantId, veeaPayMerchantPin);
    }

    public UseCase<Single<MerchantIdMapping>> getMerchantIdMappingUseCase(long veeaMerchantId) {
        // Also public on its own, so the mapping can be looked up without logging in. Each call
        // returns an instance separate from the one the login wraps.
        return new GetMerchantIdMappingUseCase(rxTransformerProvider, paymentsEntityGateway, userInfoStore, veeaMerchantId);
    }

    public UseCase<Single<Dashboard>> getDashboardUseCase() {
        // The only place the dashboard gateway is handed out. Both dashboard-based methods below
        // call this one to get their inner use case.
        return new GetDashboardUseCase(rxTransformerProvider, dashboardEntityGateway, userInfoStore);
    }

    public UseCase<Single<Dashboard>> getCachedDashboardUseCase() {
        // Wraps a newly built dashboard use case instead of the gateway. The cached variant can
        // reach the dashboard only through that inner use case and the shared store.
        return new GetCachedDashboardUseCase(rxTransformerProvider, getDashboardUseCase(), userInfoStore);
    }

    public UseCase<Single<Long>> getDefaultEmploymentIdUseCase() {
        // Each call builds three new objects: a GetDashboardUseCase inside a
        // GetCachedDashboardUseCase inside this use case. The employment id therefore comes
        // through the cached dashboard path and the store, never from a gateway directly.
        return new GetDefaultEmploymentIdUseCase(rxTransformerProvider, getCachedDashboardUseCase(), userInfoStore);
    }

    public UseCase<Single<List<Ticket>>> getTicketsUseCase(GetTicketsUseCase.DeleteLocalTicketsInterface deleteLocalTicketsInterface, long veeaMerchantId) {
        // Gets both the local storage and payments gateways, plus a callback the caller supplies
        // for deleting local tickets.
        return new GetTicketsUseCase(rxTransformerProvider, localStorageEntityGateway, paymentsEntityGateway, deleteLocalTicketsInterface, veeaMerchantId);
    }

    public UseCase<Single<List<InventoryItem>>> getInventoryUseCase(long veeaMerchantId) {
        // Reads inventory for the merchant id given, through the payments gateway.
        return new GetInventoryUseCase(rxTransformerProvider, paymentsEntityGateway, veeaMerchantId);
    }

    public UseCase<Completable> getAddInventoryUseCase(String name, String description, double price) {
        // Unlike the read, add and update take no merchant id and receive the user info store
        // instead. Delete gets neither, only the item id.
        return new AddInventoryUseCase(rxTransformerProvider, paymentsEntityGateway, userInfoStore, name, description, price);
    }

    public UseCase<Completable> getUpdateInventoryUseCase(long id, String name, String description, double price) {
        // The id selects the item to change. Name, description and price are passed through as
        // given.
        return new UpdateInventoryUseCase(rxTransformerProvider, paymentsEntityGateway, userInfoStore, id,
                name, description, price);
    }

    public UseCase<Completable> getDeleteInventoryUseCase(long id) {
        return new DeleteInventoryUseCase(rxTransformerProvider, paymentsEntityGateway, id);
    }

    public UseCase<Single<TaxItem>> getDefaultTaxUseCase(long defaultMerchantId) {
        // Taxes and tips are built on the user info store alone, with no remote gateway, so these
        // use cases can only read and write what the store holds for that merchant id.
        return new GetDefaultSupportedTaxUseCase(rxTransformerProvider, userInfoStore, defaultMerchantId);
    }

    public UseCase<Single<List<TaxItem>>> getTaxesUseCase(long defaultMerchantId) {
        return new GetSupportedTaxesUseCase(rxTransformerProvider, userInfoStore, defaultMerchantId);
    }

    public UseCase<Completable> getAddLocalTaxUseCase(long defaultMerchantId, TaxItem tax) {
        // Add and remove take a single TaxItem each, so taxes change one item at a time.
        return new AddLocalTaxUseCase(rxTransformerProvider, userInfoStore, defaultMerchantId, tax);
    }

    public UseCase<Completable> getRemoveLocalTaxUseCase(long defaultMerchantId, TaxItem tax) {
        return new RemoveLocalTaxUseCase(rxTransformerProvider, userInfoStore, defaultMerchantId, tax);
    }

    public UseCase<Single<List<TipItem>>> getDefaultTipsUseCase(long defaultMerchantId) {
        // Returns the tip list held for the merchant id given.
        return new GetSupportedTipsUseCase(rxTransformerProvider, userInfoStore, defaultMerchantId);
    }

    public UseCase<Completable> getUpdateDefaultTipsUseCase(long defaultMerchantId, List<TipItem> tips) {
        // Receives the whole tip list at once, unlike taxes, which are added and removed one item
        // at a time.
        return new UpdateSupportedTipsUseCase(rxTransformerProvider, userInfoStore, defaultMerchantId, tips);
    }

    public UseCase<Single<Ticket>> getTicketUseCase(long localTicketId) {
        // A local lookup by local id through local storage. getTicketRemoteUseCase takes a remote
        // id and goes to the payments gateway instead, so the two kinds of id go to different
        // stores.
        return new GetTicketUseCase(rxTransformerProvider, localStorageEntityGateway, localTicketId);
    }

    public UseCase<Single<Ticket>> getTicketRemoteUseCase(long remoteTicketId) {
        return new GetTicketRemoteUseCase(rxTransformerProvider, paymentsEntityGateway, remoteTicketId);
    }

    public UseCase<Single<List<Ticket>>> getTicketsRemoteUseCase(long veeaMerchantId) {
        // Remote list by merchant id only. Unlike getTicketsUseCase, it takes no local gateway and
        // no delete callback.
        return new GetTicketsRemoteUseCase(rxTransformerProvider, paymentsEntityGateway, veeaMerchantId);
    }

    public UseCase<Single<Ticket>> createTicketUseCase(long veeaMerchantId, Ticket ticket) {
        // The local create goes through local storage. createTicketRemoteUseCase below sends the
        // same arguments to the payments gateway instead.
        return new CreateTicketUseCase(rxTransformerProvider, localStorageEntityGateway, veeaMerchantId, ticket);
    }

    public UseCase<Single<Ticket>> createTicketRemoteUseCase(long veeaMerchantId, Ticket ticket) {
        return new CreateTicketRemoteUseCase(rxTransformerProvider, paymentsEntityGateway, veeaMerchantId, ticket);
    }

    public UseCase<Single<Pair<String, Ticket>>> createTicketRemoteVeeaPayUseCase(long veeaMerchantId, Ticket ticket) {
        // The VeeaPay variant returns a Pair of a String and the Ticket rather than a Ticket
        // alone.
        return new CreateTicketRemoteVeeaPayUseCase(rxTransformerProvider, paymentsEntityGateway, veeaMerchantId, ticket);
    }

    public UseCase<Single<Pair<Ticket, TransactionLog>>> checkVeeaPayTransactionStatusUseCase(long remoteTicketId) {
        // Keyed by remote ticket id. It yields a Pair of the ticket and a transaction log from the
        // payments gateway.
        return new CheckVeeaPayTransactionStatusUseCase(rxTransformerProvider, paymentsEntityGateway, remoteTicketId);
    }

    public UseCase<Completable> deleteTicketRemoteUseCase(long veeaMerchantId, Ticket ticket) {
        // The remote delete takes the whole Ticket and a merchant id, the same shape as the local
        // delete below.
        return new DeleteTicketRemoteUseCase(rxTransformerProvider, paymentsEntityGateway, veeaMerchantId, ticket);
    }

    public UseCase<Completable> updateTicketUseCase(long veeaMerchantId, Ticket ticket) {
        // Update exists only in local form; this factory has no remote ticket update.
        return new UpdateTicketUseCase(rxTransformerProvider, localStorageEntityGateway, veeaMerchantId, ticket);
    }

    public UseCase<Completable> deleteTicketUseCase(long veeaMerchantId, Ticket ticket) {
        return new DeleteTicketUseCase(rxTransformerProvider, localStorageEntityGateway, veeaMerchantId, ticket);
    }

    public UseCase<Single<Ticket>> setTicketTipUseCase(Ticket ticket, Double tip) {
        // Set tip and the two add-item methods receive no gateway or store, only the ticket and
        // values, so they can act only on the Ticket object given. Boxed Double parameters let
        // null reach the use case.
        return new SetTicketTipUseCase(rxTransformerProvider, ticket, tip);
    }

    public UseCase<Single<Ticket>> addTicketItemManualUseCase(Ticket ticket, String name, Double cost,
                                                               Double taxRate) {
        // The manual item carries only a name, cost and tax rate.
        return new AddTicketItemManualUseCase(rxTransformerProvider, ticket, name, cost, taxRate);
    }

    public UseCase<Single<Ticket>> addTicketItemInventoryUseCase(Ticket ticket, Long inventoryItemId, String name, Double cost,
                                                                 Double taxRate, Double quantity) {
        // The inventory item adds the inventory item id and a quantity to the manual item's
        // fields.
        return new AddTicketItemInventoryUseCase(rxTransformerProvider, ticket, inventoryItemId, name, cost, taxRate,
                quantity);
    }

    // Bluetooth card readers and printers

    public UseCase<Observable<BluetoothDevice>> discoverBluetoothCardReadersUseCase() {
        // Card reader discovery gets the classifier and the store. Printer discovery below gets
        // the classifier but not the store.
        return new DiscoverBluetoothCardReadersUseCase(rxTransformerProvider, bluetoothEntityGateway,
                bluetoothDeviceClassifier, userInfoStore);
    }

    public UseCase<Completable> enableBluetoothUseCase() {
        // Gets only the Bluetooth gateway and takes no arguments.
        return new EnableBluetoothUseCase(rxTransformerProvider, bluetoothEntityGateway);
    }

    public UseCase<Completable> pairBluetoothDeviceUseCase(BluetoothDevice device) {
        // Pairing receives the store as well as the gateway and device. Connect below receives
        // only the gateway and device.
        return new PairBluetoothDeviceUseCase(rxTransformerProvider, bluetoothEntityGateway, device, userInfoStore);
    }

    public UseCase<Completable> connectBluetoothDeviceUseCase(BluetoothDevice device) {
        return new ConnectBluetoothDeviceUseCase(rxTransformerProvider, bluetoothEntityGateway, device);
    }

    public UseCase<Completable> disconnectBluetoothDeviceUseCase() {
        // Takes no device argument, so it cannot pick which device to disconnect.
        return new DisconnectBluetoothDeviceUseCase(rxTransformerProvider, bluetoothEntityGateway);
    }

    public UseCase<Single<BluetoothCardReader>> getCardReaderDeviceInfoUseCase(BluetoothDevice device) {
        // Yields a BluetoothCardReader built for the device given, through the Bluetooth gateway.
        return new GetCardReaderDeviceInfoUseCase(rxTransformerProvider, bluetoothEntityGateway, device);
    }

    public UseCase<Completable> getConnectPrimaryCardReaderUseCase() {
        // Takes no device, so the reader to connect has to be found through the store or the
        // gateway it receives.
        return new ConnectPrimaryCardReaderUseCase(rxTransformerProvider, bluetoothEntityGateway, userInfoStore);
    }

    public UseCase<Completable> getCachePrimaryCardReaderUseCase(BluetoothDevice bluetoothDevice) {
        // Only the store is given, so caching the primary reader never touches the Bluetooth
        // gateway. The connect and get primary reader use cases share that store.
        return new CachePrimaryCardReaderUseCase(rxTransformerProvider, userInfoStore, bluetoothDevice);
    }

    public UseCase<Single<BluetoothCardReader>> getPrimaryCardReaderUseCase() {
        // Goes through the Bluetooth gateway and the store. getCachedPrimaryCardReaderDataUseCase
        // below gets the store alone.
        return new GetPrimaryCardReaderUseCase(rxTransformerProvider, bluetoothEntityGateway, userInfoStore);
    }

    public UseCase<Single<List<BluetoothDevice>>> getCachedCardReadersUseCase() {
        // Built on the store alone; yields a list of devices.
        return new GetCachedCardReadersUseCase(rxTransformerProvider, userInfoStore);
    }

    public UseCase<Single<BluetoothCardReader>> getCachedPrimaryCardReaderDataUseCase() {
        return new GetCachedPrimaryCardReaderDataUseCase(rxTransformerProvider, userInfoStore);
    }

    public UseCase<Completable> registerDeviceUseCase(String deviceIdentifier, DeviceType deviceType) {
        // Registration goes through the payments gateway, not the Bluetooth one, with the
        // identifier and type passed unchanged.
        return new RegisterDeviceUseCase(rxTransformerProvider, paymentsEntityGateway, deviceIdentifier, deviceType);
    }

    public UseCase<Completable> setCardReaderTimeoutUseCase(BluetoothCardReader cardReader, BluetoothCardReader.Timeout timeout) {
        // Timeout, language, advertisement data, firmware upgrade and power off each target the
        // BluetoothCardReader passed in, through the Bluetooth gateway.
        return new SetCardReaderTimeoutUseCase(rxTransformerProvider, bluetoothEntityGateway, cardReader, timeout);
    }

    public UseCase<Completable> setCardReaderLanguageUseCase(BluetoothCardReader cardReader, InterfaceLanguage language) {
        return new SetCardReaderLanguageUseCase(rxTransformerProvider, bluetoothEntityGateway, cardReader, language);
    }

    public UseCase<Completable> setCardReaderAdvertisementDataUseCase(BluetoothCardReader cardReader, String url) {
        return new SetCardReaderAdvertisementDataUseCase(rxTransformerProvider, bluetoothEntityGateway, cardReader,
                url);
    }

    public UseCase<Completable> upgradeCardReaderFirmwareUseCase(BluetoothCardReader cardReader, boolean ignoreBatteryLevel) {
        // The ignoreBatteryLevel flag is passed to the use case unchanged.
        return new UpgradeCardReaderFirmwareUseCase(rxTransformerProvider, bluetoothEntityGateway, cardReader,
                ignoreBatteryLevel);
    }

    public UseCase<Completable> powerOffCardReaderUseCase(BluetoothCardReader cardReader) {
        return new PowerOffCardReaderUseCase(rxTransformerProvider, bluetoothEntityGateway, cardReader);
    }

    public UseCase<Single<MerchantPaymentProfile>> getMerchantPaymentProfileUseCase(long defaultMerchantId) {
        // The profile use case gets the store as well. The application status use case below gets
        // only the gateway and merchant id.
        return new GetMerchantPaymentProfileUseCase(rxTransformerProvider, paymentsEntityGateway,
                userInfoStore, defaultMerchantId);
    }

    public UseCase<Single<MerchantPaymentStatus>> getPaymentApplicationStatusUseCase(long defaultMerchantId) {
        return new GetPaymentApplicationStatusUseCase(rxTransformerProvider, paymentsEntityGateway, defaultMerchantId);
    }

    public UseCase<Observable<BluetoothDevice>> discoverBluetoothPrintersUseCase() {
        // Shares the classifier with card reader discovery but gets no store.
        return new DiscoverBluetoothPrintersUseCase(rxTransformerProvider, bluetoothEntityGateway,
                bluetoothDeviceClassifier);
    }

    public UseCase<Completable> printReceiptUseCase(AbstractPrinter bluetoothPrinter, Receipt receipt,
                                                    Receipt.Owner owner) {
        // The only use case given the VeeaHub gateway. It also receives the Bluetooth gateway and
        // store, alongside the printer, receipt and owner.
        return new PrintReceiptUseCase(rxTransformerProvider, bluetoothEntityGateway, veeaHubEntityGateway,
                userInfoStore, bluetoothPrinter,
                receipt, owner);
    }

    // Transaction logs and payments

    public UseCase<Single<Long>> createTransactionLogUseCase(TransactionLog remoteLog, boolean withReceipt) {
        // Gets both the payments and local storage gateways and yields a Long. The withReceipt
        // flag is passed through unchanged.
        return new CreateTransactionLogUseCase(rxTransformerProvider, paymentsEntityGateway, localStorageEntityGateway,
                remoteLog, withReceipt);
    }

    public UseCase<Completable> syncPendingTransactionLogsUseCase(long defaultMerchantId, boolean withReceipt) {
        // Builds its own local log lookup for defaultMerchantId. For example,
        // syncPendingTransactionLogsUseCase(5, true) wraps a GetTransactionLogsLocalUseCase for
        // merchant 5, and the sync gets both gateways with withReceipt true.
        return new SyncPendingTransactionLogsUseCase(rxTransformerProvider, paymentsEntityGateway, localStorageEntityGateway, getTransactionLogsLocalUseCase(defaultMerchantId),  withReceipt);
    }

    public UseCase<Single<List<Pair<Long, TransactionLog>>>> getTransactionLogsLocalUseCase(long veeaMerchantId) {
        // Yields pairs of a Long and a TransactionLog read through local storage for the merchant.
        return new GetTransactionLogsLocalUseCase(rxTransformerProvider, localStorageEntityGateway, veeaMerchantId);
    }

    public UseCase<Single<List<TransactionLog>>> getLinkedTransactionLogsLocalUseCase(long veeaMerchantId, long transactionLogId) {
        // Local linked lookup: takes a merchant id and one log id and yields a list.
        return new GetLinkedTransactionLogsLocalUseCase(rxTransformerProvider, localStorageEntityGateway, veeaMerchantId,
                transactionLogId);
    }

    public UseCase<PaginatedObservable<List<TransactionLog>>> getTransactionLogsUseCase(Date startDateInclusive,  Date endDateExclusive, String sortField, SortOrder sortOrder) {
        // The only method here returning a PaginatedObservable. The date bounds, sort field and
        // order pass through unchanged, and no merchant id is given.
        return new GetTransactionLogsUseCase(rxTransformerProvider, paymentsEntityGateway, startDateInclusive,
                endDateExclusive, sortField, sortOrder);
    }

    public UseCase<Observable<HashMap<Long, TransactionLog>>> getLinkedTransactionLogsUseCase(List<Long> linkedTransactionLogIds) {
        // Emits a HashMap keyed by Long, the same type getStartTransactionRefundUseCase accepts as
        // its linked logs.
        return new GetLinkedTransactionLogsUseCase(rxTransformerProvider, paymentsEntityGateway,
                linkedTransactionLogIds);
    }

    public UseCase<Single<TransactionLog>> getTransactionLogByIdUseCase(Long id, PaymentType type) {
        // Gets both the payments and Citcon gateways along with the PaymentType, so the use case
        // has either gateway available for the id.
        return new GetTransactionLogByIdUseCase(rxTransformerProvider, paymentsEntityGateway, citconPayEntityGateway,
                id, type);
    }

    public UseCase<Single<String>> createReceiptUseCase(Receipt receipt) {
        // Yields a String from the payments gateway for the receipt given.
        return new CreateReceiptUseCase(rxTransformerProvider, paymentsEntityGateway, receipt);
    }

    public UseCase<Single<Receipt>> updateReceiptUseCase(String receiptId, ReceiptUpdateRequest receiptUpdateRequest,
                                                         PaymentType type) {
        // The update is identified by the receipt id string and also carries the PaymentType.
        return new UpdateReceiptUseCase(rxTransformerProvider, paymentsEntityGateway, receiptId, receiptUpdateRequest,
                type);
    }

    public UseCase<Single<ReceiptCustomization>> createGetCustomReceiptUseCase() {
        // Takes no merchant id, only the store and payments gateway, so the merchant has to come
        // from the store.
        return new GetCustomReceiptFieldsForMerchantUseCase(rxTransformerProvider, paymentsEntityGateway, userInfoStore);
    }

    public UseCase<Single<String>> uploadCustomReceiptLogoUseCase(long merchantId, FileUpload fileUpload) {
        // Unlike the merchant file upload below, the logo upload goes through the payments gateway
        // with an explicit merchant id.
        return new UploadCustomReceiptLogoUseCase(rxTransformerProvider, paymentsEntityGateway, merchantId,
                fileUpload);
    }

    public UseCase<Single<ReceiptCustomization>> createInsertOrUpdateMerchantCustomReceiptUseCase(
            ReceiptCustomizationRequest receiptCustomization) {
        // The merchant and employee variants both get the payments gateway and store and yield a
        // ReceiptCustomization; they differ only in the request type.
        return new InsertOrUpdateMerchantCustomReceiptUseCase(rxTransformerProvider, paymentsEntityGateway, userInfoStore,
                receiptCustomization);
    }

    public UseCase<Single<ReceiptCustomization>> createInsertOrUpdateEmployeeCustomReceiptUseCase(
            ReceiptEmployeeCustomizationRequest receiptEmployeeCustomization) {
        return new InsertOrUpdateEmployeeCustomReceiptUseCase(rxTransformerProvider, paymentsEntityGateway, userInfoStore,
                receiptEmployeeCustomization);
    }

    public UseCase<Single<String>> uploadMerchantFileUseCase(long defaultMerchantId, FileUpload fileUpload) {
        // Goes through the merchant gateway rather than the payments gateway.
        return new UploadMerchantFileUseCase(rxTransformerProvider, merchantEntityGateway, defaultMerchantId, fileUpload);
    }

    public UseCase<Single<String>> createPaymentApplication(long defaultOrganizationId, long defaultMerchantId) {
        // Passes the organization id first and the merchant id second, and yields a String.
        return new CreatePaymentApplicationUseCase(rxTransformerProvider, merchantEntityGateway, defaultOrganizationId,
                defaultMerchantId);
    }

    public UseCase<Single<Pair<Long, Long>>> registerMerchant(RegisterMerchant merchant, long defaultOrganizationId) {
        // Yields a Pair of two Long values from the merchant gateway.
        return new RegisterMerchantUseCase(rxTransformerProvider, merchantEntityGateway, merchant, defaultOrganizationId);
    }

    public UseCase<Single<Receipt>> getReceiptUseCase(String receiptId, PaymentType paymentType) {
        // Looked up by receipt id string and PaymentType through the payments gateway only.
        return  new GetReceiptUseCase(rxTransformerProvider, paymentsEntityGateway, receiptId, paymentType);
    }

    public UseCase<Completable> sendReceiptUseCase(String receiptId, ReceiptDelivery receiptDelivery,
                                                   PaymentType paymentType) {
        // Like the log lookup by id, sending gets both the payments and Citcon gateways with the
        // PaymentType.
        return new SendReceiptUseCase(rxTransformerProvider, paymentsEntityGateway, citconPayEntityGateway,
                receiptId, receiptDelivery, paymentType);
    }

    public UseCase<Single<PaymentBundle>> transactUseCase(ISOTransactionInfo isoTransactionInfo) {
        // The request methods below cast this method's result back to TransactUseCase. If it ever
        // returned another UseCase type, those casts would throw ClassCastException.
        return new TransactUseCase( rxTransformerProvider, veeaPayEntityGateway, isoTransactionInfo );
    }

    public UseCase<Single<PaymentDataBundle>> getCreateStandardRequestUseCase(ISOTransactionInfo isoTransactionInfo,
                                                                              CreditCard creditCard) {
        // Builds a new TransactUseCase for each request and wraps it with the card and a formatter
        // obtained from the provider on this call.
        return new CreateStandardRequestUseCase(rxTransformerProvider, (TransactUseCase) transactUseCase(isoTransactionInfo),
                creditCard, cardTextFormatterProvider.newCardTextFormatter() );
    }

    public UseCase<Single<PaymentDataBundle>> getCreateEmvRequestUseCase(ISOTransactionInfo isoTransactionInfo) {
        // The EMV request wraps a TransactUseCase but takes no card and no formatter.
        return new CreateEmvRequestUseCase( rxTransformerProvider, (TransactUseCase) transactUseCase(isoTransactionInfo) );
    }

    public UseCase<Single<PaymentDataBundle>> getCreateReversalRequestUseCase(ISOTransactionInfo isoTransactionInfo) {
        // Builds a CreateEmvRequestUseCase around a new TransactUseCase, the same construction as
        // getCreateEmvRequestUseCase.
        return new CreateEmvRequestUseCase( rxTransformerProvider, (TransactUseCase) transactUseCase(isoTransactionInfo) );
    }

    public UseCase<Observable<MSRReadData>> getReadMsrCardUseCase(String amount, boolean isRefund, boolean isCredit ) {
        // The amount arrives as a String, unlike the double amounts elsewhere. Both flags are
        // passed through unchanged.
        return new ReadMsrCardUseCase( rxTransformerProvider, bluetoothEntityGateway, amount, isRefund, isCredit );
    }

    public UseCase<Observable<PayData>> getReadMsrEmvClessCardUseCase(String amount, boolean isRefund, boolean isCredit,
                                                                      boolean isKeyIn) {
        // Adds a key-in flag to the MSR read's arguments and emits PayData rather than
        // MSRReadData.
        return new ReadMsrEmvClessCardUseCase( rxTransformerProvider, bluetoothEntityGateway, amount, isRefund,
                isCredit, isKeyIn);
    }

    public UseCase<Observable<PayData>> getReadMsrEmvClessFallbackCardUseCase(String amount, boolean isRefund, boolean isCredit,
                                                                              boolean isKeyIn, Object paymentDataMax) {
        // The fallback read also takes paymentDataMax as a plain Object, passed on without any
        // type check.
        return new ReadMsrEmvClessFallbackCardUseCase( rxTransformerProvider, bluetoothEntityGateway, amount, isRefund,
                isCredit, isKeyIn, paymentDataMax);
    }

    public UseCase<Single<TransactionLog>> getRefundVeeaPayUseCase(long transactionLogId, long merchantId) {
        // Refund and reversal go through the payments gateway, not the VeeaPay gateway, keyed by
        // log id and merchant id.
        return new RefundVeeaPayUseCase( rxTransformerProvider, paymentsEntityGateway, transactionLogId, merchantId );
    }

    public UseCase<Single<TransactionLog>> getReversalVeeaPayUseCase(long transactionLogId, long merchantId) {
        return new ReverseVeeaPayUseCase( rxTransformerProvider, paymentsEntityGateway, transactionLogId, merchantId );
    }

    public UseCase<Completable> getStartTicketPaymentUseCase(Ticket ticket) {
        // The ticket payment start methods and the passcode change start get only the presentation
        // gateway and their argument.
        return new StartTicketPaymentUseCase(rxTransformerProvider, presentationEntityGateway, ticket);
    }

    public UseCase<Completable> getStartTicketPaymentDirectUseCase(Ticket ticket) {
        return new StartTicketPaymentDirectUseCase(rxTransformerProvider, presentationEntityGateway, ticket);
    }

    public UseCase<Completable> getStartPasscodeChangeUseCase() {
        return new StartPasscodeChangeUseCase(rxTransformerProvider, presentationEntityGateway);
    }

    public UseCase<Completable> getStartTransactionRefundUseCase(TransactionLog trx,
                                                                 HashMap<Long, TransactionLog> linkedTransactionLogs) {
        // Takes the log to refund and its linked logs, the map type
        // getLinkedTransactionLogsUseCase emits.
        return new StartTransactionRefundUseCase(rxTransformerProvider, presentationEntityGateway,
                trx, linkedTransactionLogs);
    }

    public UseCase<Completable> getSelectTransactionLog() {
        // Log selection and authentication start take no arguments beyond the presentation
        // gateway.
        return new SelectTransactionLogUseCase(rxTransformerProvider, presentationEntityGateway);
    }

    public UseCase<Completable> getStartAuthenticationUseCase() {
        return new StartAuthenticationUseCase(rxTransformerProvider, presentationEntityGateway);
    }

    public UseCase<Completable> getChangePasscodeUseCase(String oldPasscode, String newPasscode) {
        // Wraps getDefaultEmploymentIdUseCase, so one call builds four objects: dashboard, cached
        // dashboard, employment id and passcode change. The change itself goes through the
        // payments gateway.
        return new ChangePasscodeUseCase(rxTransformerProvider, paymentsEntityGateway, getDefaultEmploymentIdUseCase(),
            oldPasscode, newPasscode);
    }

    public UseCase<Single<TransactionLog>> getCitconPaymentUseCase(String barCode, PaymentCurrency paymentCurrency,
                                                                   CitconPaymentSubtype citconPaymentSubtype,
                                                                   long ticketId, long veeaMerchantId) {
        // Passes the scanned code, currency, subtype, ticket id and merchant id unchanged to the
        // Citcon gateway use case.
        return new CitconPaymentUseCase(rxTransformerProvider, citconPayEntityGateway, barCode, paymentCurrency,
                citconPaymentSubtype, ticketId, veeaMerchantId);
    }

    public UseCase<Single<TransactionLog>> getCitconPaymentInquiryUseCase(long transactionLogId, long merchantId,
                                                                          int numberOfRetries) {
        // numberOfRetries is passed through as given; this factory places no bound on it.
        return new CitconPaymentInquiryUseCase(rxTransformerProvider, citconPayEntityGateway, transactionLogId,
                merchantId, numberOfRetries);
    }

    public UseCase<Single<TransactionLog>> getCitconPaymentRefundUseCase(long transactionLogId, long merchantId,
                                                                         double amount) {
        // The refund amount is a double. It is passed along with the log and merchant ids
        // unchanged.
        return new CitconPaymentRefundUseCase(rxTransformerProvider, citconPayEntityGateway, transactionLogId, merchantId,
                amount);
    }
}
