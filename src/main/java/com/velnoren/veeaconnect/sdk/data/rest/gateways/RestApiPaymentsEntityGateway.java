/*
 * Adapts the payments REST service to the domain payments gateway. Each method builds a request
 * model or passes ids to the injected service, then flatMaps the reply through the base class's
 * errorIfMetaError before any mapping runs. Payloads that pass are converted to domain entities,
 * either by the model's own conversion method or by the receipt and transaction-log transformers.
 * Commands with no useful payload end in toCompletable, so their payload is dropped once the error
 * check has passed. The class keeps no state of its own beyond what the superclass holds from the
 * constructor.
 */
package com.velnoren.veeaconnect.sdk.data.rest.gateways;

import com.velnoren.veeaconnect.sdk.data.rest.RESTApiService;
import com.velnoren.veeaconnect.sdk.data.rest.ResponseCreateReceipt;
import com.velnoren.veeaconnect.sdk.data.rest.models.TransactionLogsPaginatedResponse;
import com.velnoren.veeaconnect.sdk.data.rest.models.base.MetaResponse;
import com.velnoren.veeaconnect.sdk.data.rest.models.base.ParametrizedResponse;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.ResponseFileUpload;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.JsonInventory;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.RequestChangePasscode;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.RequestCreateInventory;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.RequestPaymentsLogin;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.RequestRegisterDevice;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.RequestTicket;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.RequestUpdateInventory;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.RequestVeeaPayRefund;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.RequestVeeaPayReverse;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.ResponseCheckVeeaPayTransactionStatus;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.ResponseCreateTicket;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.ResponseCreateVeeaPayTicket;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.ResponseMerchantMapping;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.ResponseMerchantPaymentProfile;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.ResponseTicket;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.ResponseVeeaPayRefund;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.ResponseVeeaPayReverse;
import com.velnoren.veeaconnect.sdk.data.rest.models.receipt.JsonReceipt;
import com.velnoren.veeaconnect.sdk.data.rest.models.receipt.RequestSendReceipt;
import com.velnoren.veeaconnect.sdk.data.rest.models.transactionlog.JsonTransactionLog;
import com.velnoren.veeaconnect.sdk.data.rest.models.transactionlog.ResponseCreateTransactionLog;
import com.velnoren.veeaconnect.sdk.data.rest.transformers.ReceiptTransformer;
import com.velnoren.veeaconnect.sdk.data.rest.transformers.TransactionLogTransformer;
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
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

import rx.Completable;
import rx.Single;

public class RestApiPaymentsEntityGateway extends RestApiEntityGateway implements PaymentsEntityGateway {

    /**
     * Form-data field name for the single file part that receiptCustomLogoUpload sends.
     */
    public static final String FORM_DATA_NAME = "file";

    /**
     * Both dependencies go straight to the superclass, which exposes restApiService to every
     * method here.
     */
    @Inject
    public RestApiPaymentsEntityGateway(RESTApiService restApiService, UserInfoStore userInfoStore) {
        super(restApiService, userInfoStore);
    }

    @Override
    public Completable login(long employmentId, String passcode) {
        // The employment id travels as its own argument while the passcode is wrapped in a body
        // object; the Completable completes once the error check passes.
        return restApiService.paymentsLogin(employmentId, new RequestPaymentsLogin(passcode))
                .flatMap(this::errorIfMetaError)
                .toCompletable();
    }

    @Override
    public Single<MerchantIdMapping> getMerchantIdMapping(long veeaMerchantId) {
        // The payload is turned into the domain mapping by its own toMerchantIdMapping, so a null
        // payload here would fail inside map.
        return restApiService.getMerchantToVantiv(veeaMerchantId)
                .flatMap(this::errorIfMetaError)
                .map(response -> response.getResponse().toMerchantIdMapping());
    }

    @Override
    public Single<MerchantPaymentProfile> getMerchantPaymentProfile(long merchantId) {
        return restApiService.getPaymentMerchantProfile(merchantId)
                .flatMap(this::errorIfMetaError)
                .map(response -> response.getResponse().toMerchantPaymentProfile());
    }

    @Override
    public Single<MerchantPaymentStatus> getPaymentApplicationStatus(long merchantId) {
        // The payload is already the domain status type, so it is unwrapped and returned
        // unchanged.
        return restApiService.getPaymentApplicationStatus(merchantId)
                .flatMap(this::errorIfMetaError)
                .map(ParametrizedResponse::getResponse);
    }

    @Override
    public Single<Ticket> getTicket(long ticketId) {
        return restApiService.getTicket(ticketId)
                .flatMap(this::errorIfMetaError)
                .map(response -> response.getResponse().toTicket());
    }

    @Override
    public Single<List<Ticket>> getTickets(long veeaMerchantId) {
        // Each server ticket is converted in order into a fresh list.
        return restApiService.getTickets(veeaMerchantId)
                .flatMap(this::errorIfMetaError)
                .map(response -> {
                    // Check if response is not null
                    List<Ticket> ticketsList = new ArrayList<>();
                    // A null payload gives an empty list instead of a failure, so callers never
                    // receive null.
                    if (response.getResponse() != null) {
                        List<ResponseTicket> inputTicketsList = response.getResponse();
                        for (ResponseTicket currentResponseTicket : inputTicketsList) {
                            ticketsList.add(currentResponseTicket.toTicket());
                        }
                    }
                    return ticketsList;
                });
    }

    @Override
    public Single<Ticket> createTicket(long veeaMerchantId, Ticket ticket) {
        // The same merchant id goes into both the request body and the service call's own
        // argument.
        RequestTicket requestObject = new RequestTicket(veeaMerchantId, ticket);

        return restApiService.createTicket(veeaMerchantId, requestObject)
                .flatMap(this::errorIfMetaError)
                .map(response -> {
                    // Overwrite ID from POS created ticket to Server created ticket
                    return new Ticket.TicketBuilder(ticket)
                            .setId(response.getResponse().getTicketId())
                            .createTicket();
                });
    }

    @Override
    public Single<Pair<String, Ticket>> createTicketVeeaPay(long veeaMerchantId, Ticket ticket) {
        RequestTicket requestObject = new RequestTicket(veeaMerchantId, ticket);

        // Same flow as createTicket on a different endpoint, but the server also returns a QR code
        // string, which becomes the left side of the pair.
        return restApiService.createTicketVeeaPay(veeaMerchantId, requestObject)
                .flatMap(this::errorIfMetaError)
                .map(response -> {
                    // Overwrite ID from POS created ticket to Server created ticket
                    return Pair.of(
                            response.getResponse().getQrCode(),
                            new Ticket.TicketBuilder(ticket)
                                    .setId(response.getResponse().getTicketId())
                                    .createTicket());
                });
    }

    @Override
    public Single<Pair<Ticket, TransactionLog>> checkVeeaPayTransactionStatus(long remoteTicketId) {
        return restApiService.checkVeeaPayTransactionStatus(remoteTicketId)
                .flatMap(this::errorIfMetaError)
                .map(ParametrizedResponse::getResponse)
                .map(response -> {
                    // The ticket is always converted, so the response is expected to carry a
                    // ticket on every successful status check.
                    Ticket resultTicket = response.getJsonTicket().toTicket();

                    // The transaction log stays null when the server sends none, so the right side
                    // of the returned pair may be null and callers must check it.
                    TransactionLog resultTransactionLog = null;
                    if (response.getJsonTransactionLog() != null) {
                        resultTransactionLog = TransactionLogTransformer.toTransactionLog(response.getJsonTransactionLog());
                    }

                    return Pair.of(resultTicket, resultTransactionLog);
                });
    }

    @Override
    public Single<TransactionLog> refundVeeaPayTransaction(long transactionLogId, long merchantId, long timestamp) {
        // Transaction log id, merchant id and timestamp are bundled into one request body; the
        // emitted value is the transaction log the server returns, run through the transformer.
        return restApiService.refundVeeaPayTransaction(new RequestVeeaPayRefund(transactionLogId, merchantId, timestamp))
                .flatMap(this::errorIfMetaError)
                .map(response -> response.getResponse().getJsonTransactionLog())
                .map(TransactionLogTransformer::toTransactionLog);
    }

    @Override
    public Single<TransactionLog> reverseVeeaPayTransaction(long transactionLogId, long merchantId, long timestamp) {
        // Mirrors the refund flow with a reverse request and endpoint; the result is again the
        // server's transaction log, converted the same way.
        return restApiService.reverseVeeaPayTransaction(new RequestVeeaPayReverse(transactionLogId, merchantId, timestamp))
                .flatMap(this::errorIfMetaError)
                .map(response -> response.getResponse().getJsonTransactionLog())
                .map(TransactionLogTransformer::toTransactionLog);
    }

    @Override
    public Single<Long> newTransactionLog(TransactionLog transactionLog, boolean withReceipt) {
        // The domain log is converted to a request model by the transformer, withReceipt is passed
        // through as a separate argument, and only the server-assigned id is emitted.
        return restApiService.newTransactionLog(TransactionLogTransformer.requestFromTransactionLog(transactionLog), withReceipt)
                .flatMap(this::errorIfMetaError)
                .map(response -> response.getResponse().getTransactionLogId());
    }

    @Override
    public Single<PaginatedList<TransactionLog>> getTransactionLogs(Date startDate, Date endDate, int pageSize, int
            from, String sortField, SortOrder sortOrder) {

        // These stay null when a date is missing, so the service receives no bound for that side
        // of the range.
        Long startDateUnix = null;
        Long endDateUnix = null;

        if (startDate != null) {
            // Milliseconds are truncated to whole seconds, for example a Date of 1700000000999 ms
            // becomes 1700000000.
            startDateUnix = TimeUnit.MILLISECONDS.toSeconds(startDate.getTime());
        }
        if (endDate != null) {
            endDateUnix = TimeUnit.MILLISECONDS.toSeconds(endDate.getTime());
        }


        // pageSize and from are passed through unchecked, while sortOrder must be non-null because
        // its string value is read here.
        return restApiService.getTransactionLogs(pageSize, from, startDateUnix, endDateUnix, sortField, sortOrder.getStringValue())
                .flatMap(this::errorIfMetaError)
                .map(response -> TransactionLogTransformer.toTransactionLogs(response.getResponse()));
    }

    @Override
    public Single<List<TransactionLog>> getLinkedTransactionLogs(List<Long> linkedTransactionLogIds) {
        // The ids are sent as one comma-separated string, for example [3, 7, 12] becomes "3,7,12";
        // StringUtils.join gives "" for an empty list and null for a null list.
        return restApiService.getLinkedTransactionLogs(StringUtils.join(linkedTransactionLogIds, ","))
                .flatMap(this::errorIfMetaError)
                .map(response -> TransactionLogTransformer.toTransactionLogs(response.getResponse()));
    }

    @Override
    public Single<ReceiptCustomization> getCustomReceiptFieldsForMerchant() {
        // The payload is already a ReceiptCustomization and is returned as is.
        return restApiService.getCustomReceiptFieldsForMerchant()
                .flatMap(this::errorIfMetaError)
                .map(ParametrizedResponse::getResponse);
    }

    @Override
    public Single<ReceiptCustomization> insertOrUpdateMerchantReceiptCustomization(ReceiptCustomizationRequest receiptCustomizationRequest) {
        // The caller's request object is sent unchanged and the saved customization in the reply
        // is returned as is.
        return restApiService.insertOrUpdateMerchantReceiptCustomization(receiptCustomizationRequest)
                .flatMap(this::errorIfMetaError)
                .map(ParametrizedResponse::getResponse);
    }

    @Override
    public Single<ReceiptCustomization> insertOrUpdateEmployeeReceiptCustomization(ReceiptEmployeeCustomizationRequest receiptEmployeeCustomizationRequest) {
        // Employee-level variant of the merchant customization call, with the same pass-through of
        // request and reply.
        return restApiService.insertOrUpdateEmployeeReceiptCustomization(receiptEmployeeCustomizationRequest)
                .flatMap(this::errorIfMetaError)
                .map(ParametrizedResponse::getResponse);
    }

    @Override
    public Single<String> receiptCustomLogoUpload(long merchantId, FileUpload fileUpload) {
        // Single.defer builds the request body and part at subscription time, so an exception
        // thrown while building them arrives as an error on the Single, not at call time, and each
        // resubscription builds them again.
        return Single.defer(() -> {
            // The media type string comes from the FileUpload and is parsed by OkHttp, and the
            // body streams the file itself.
            RequestBody requestFile = RequestBody.create(MediaType.parse(fileUpload.getMediaType()), fileUpload.getFile());
            // The part is named FORM_DATA_NAME and carries the file's own name as its filename.
            MultipartBody.Part body = MultipartBody.Part.createFormData(FORM_DATA_NAME, fileUpload.getFile().getName(), requestFile);
            return restApiService.merchantUploadFile(merchantId, body)
                    .flatMap(this::errorIfMetaError)
                    .map(response -> response.getResponse().get(0).getUrl());
        });
    }

    @Override
    public Completable deleteTicket(long veeaMerchantId, Ticket ticket) {
        // Only the ticket's id is sent, so the ticket must already hold the server id, as set by
        // createTicket.
        return restApiService.deleteTicket(veeaMerchantId, ticket.getId())
                .flatMap(this::errorIfMetaError)
                .toCompletable();
    }

    @Override
    public Completable registerDevice(String deviceId, DeviceType deviceType) {
        // Device id and type are wrapped into one request body, and success carries no value.
        return restApiService.registerDevice(new RequestRegisterDevice(deviceId, deviceType))
                .flatMap(this::errorIfMetaError)
                .toCompletable();
    }

    @Override
    public Single<TransactionLog> getTransactionLogById(Long transactionLogId) {
        // The payload is a single JSON transaction log, converted by the same transformer used for
        // lists.
        return restApiService.getTransactionLogById(transactionLogId)
                .flatMap(this::errorIfMetaError)
                .map(jsonTransactionLogParametrizedResponse -> TransactionLogTransformer.toTransactionLog(jsonTransactionLogParametrizedResponse.getResponse()));
    }

    @Override
    public Single<Receipt> getReceipt(String receiptId) {
        // The receipt is looked up by its string id and converted from its JSON form.
        return restApiService.getReceipt(receiptId)
                .flatMap(this::errorIfMetaError)
                .map(response -> ReceiptTransformer.fromJsonReceipt(response.getResponse()));
    }

    @Override
    public Single<Receipt> getReceiptCitcon(String receiptId) {
        // Same lookup and conversion as getReceipt against a separate endpoint.
        return restApiService.getReceiptCitcon(receiptId)
                .flatMap(this::errorIfMetaError)
                .map(response -> ReceiptTransformer.fromJsonReceipt(response.getResponse()));
    }

    @Override
    public Single<String> createReceipt(Receipt receipt) {
        // The domain receipt is converted to JSON before sending, and only the server's new
        // receipt id is emitted.
        return restApiService.createReceipt(ReceiptTransformer.toJsonReceipt(receipt))
                .flatMap(this::errorIfMetaError)
                .map(response -> response.getResponse().getReceiptId());
    }

    @Override
    public Single<Receipt> updateReceipt(String receiptId, ReceiptUpdateRequest receiptUpdateRequest) {
        // The update request goes out unchanged, and the updated receipt in the reply is converted
        // back to the domain type.
        return restApiService.updateReceipt(receiptId, receiptUpdateRequest)
                .flatMap(this::errorIfMetaError)
                .map(response -> ReceiptTransformer.fromJsonReceipt(response.getResponse()));
    }

    @Override
    public Single<Receipt> updateReceiptCitcon(String receiptId, ReceiptUpdateRequest receiptUpdateRequest) {
        // Same update and conversion as updateReceipt against the separate endpoint.
        return restApiService.updateReceiptCitcon(receiptId, receiptUpdateRequest)
                .flatMap(this::errorIfMetaError)
                .map(response -> ReceiptTransformer.fromJsonReceipt(response.getResponse()));
    }

    @Override
    public Completable sendReceipt(String receiptId, ReceiptDelivery receiptDelivery) {
        // The channel is sent as its string value, so both receiptDelivery and its channel must be
        // non-null before the request is built.
        String deliveryChannel = receiptDelivery.getChannel().getStringVal();
        String deliveryRecipient = receiptDelivery.getRecipient();

        // Receipt id, channel string and recipient are combined into one request body.
        RequestSendReceipt requestSendReceipt = new RequestSendReceipt(receiptId, deliveryChannel, deliveryRecipient);

        return restApiService.sendReceipt(requestSendReceipt)
                .flatMap(this::errorIfMetaError)
                .toCompletable();
    }

    @Override
    public Single<List<InventoryItem>> getInventory(long merchantId) {
        // The list is flattened to single items, each is converted with toInventory, and the items
        // are gathered back into one list; an empty payload emits an empty list.
        return restApiService.getInventory(merchantId)
                .flatMap(this::errorIfMetaError)
                .map(ParametrizedResponse::getResponse)
                .toObservable()
                .flatMapIterable(response -> response)
                .map(JsonInventory::toInventory)
                .toList()
                .toSingle();
    }

    @Override
    public Completable addInventory(long merchantId, String name, String description, double price, double taxRate) {
        // The constructor takes merchantId first, followed by name, description, price and taxRate
        // in the same order as this method's parameters.
        RequestCreateInventory requestCreateInventory = new RequestCreateInventory(merchantId, name, description, price, taxRate);

        return restApiService.addInventory(requestCreateInventory)
                .flatMap(this::errorIfMetaError)
                .toCompletable();
    }

    @Override
    public Completable updateInventory(long merchantId, long inventoryId, String name, String description, double price, double taxRate) {
        // The request constructor takes inventoryId before merchantId, the reverse of this
        // method's parameters, and inventoryId also goes into the service call as its own
        // argument.
        RequestUpdateInventory requestUpdateInventory =
                new RequestUpdateInventory(inventoryId, merchantId, name, description, price, taxRate);

        return restApiService.updateInventory(inventoryId, requestUpdateInventory)
                .flatMap(this::errorIfMetaError)
                .toCompletable();
    }

    @Override
    public Completable deleteInventory(long inventoryId) {
        // Only the inventory id is sent, and the Completable completes when the error check
        // passes.
        return restApiService.deleteInventory(inventoryId)
                .flatMap(this::errorIfMetaError)
                .toCompletable();
    }

    @Override
    public Completable changePasscode(long employmentId, String oldPasscode, String newPasscode) {
        // Both the old and new passcode travel in the request body, while the employment id goes
        // as a separate argument.
        RequestChangePasscode requestChangePasscode = new RequestChangePasscode(oldPasscode, newPasscode);

        return restApiService.changePasscode(employmentId, requestChangePasscode)
                .flatMap(this::errorIfMetaError)
                .toCompletable();
    }
}
