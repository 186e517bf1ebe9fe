/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, where each method describes one
 * request. Retrofit turns the interface into a proxy whose calls build the request from the
 * relative path, the path and query arguments, the headers and a serialized body. Every method
 * returns an rx Single that emits one decoded response or an error, and nothing is sent until it
 * is subscribed to. Results come either as a bare MetaResponse or as a ParametrizedResponse
 * wrapping a typed payload. Organization and merchant scope travel in the X-Scene-Organization and
 * X-Scene-Merchant headers, on the methods that declare them.
 */
package com.velnoren.veeaconnect.sdk.data.rest;

import com.velnoren.vector.data.model.collections.CollectionsResponse;
import com.velnoren.vector.data.model.dashboard.collections.Collection;
import com.velnoren.vector.data.model.dashboard.places.Places;
import com.velnoren.vector.data.model.inbox.Outbox;
import com.velnoren.vector.data.model.lootbox.LootBoxes;
import com.velnoren.vector.data.model.profile.UserProfile;
import com.velnoren.vector.data.model.profile.trophies.TrophyContainer;
import com.velnoren.vector.data.model.queue.QueueItem;
import com.velnoren.veeaconnect.sdk.data.rest.models.AuthenticatedUserInfo;
import com.velnoren.veeaconnect.sdk.data.rest.models.ChangeOrganizationOwnerRequest;
import com.velnoren.veeaconnect.sdk.data.rest.models.CheckLoginResponse;
import com.velnoren.veeaconnect.sdk.data.rest.models.JsonAuthenticationInfo;
import com.velnoren.veeaconnect.sdk.data.rest.models.RequestAuthId;
import com.velnoren.veeaconnect.sdk.data.rest.models.RequestCreateUser;
import com.velnoren.veeaconnect.sdk.data.rest.models.TransactionLogsPaginatedResponse;
import com.velnoren.veeaconnect.sdk.data.rest.models.base.MetaResponse;
import com.velnoren.veeaconnect.sdk.data.rest.models.base.ParametrizedResponse;
import com.velnoren.veeaconnect.sdk.data.rest.models.dashboard.ResponseDashboard;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.JsonRegisterMerchant;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.JsonSocialLinkShareInfo;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.ResponseCreatePaymentApplication;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.ResponseFileUpload;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.RequestUpdateOrganization;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.ResponseOrganization;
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
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.citcon.JsonInquireRequest;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.citcon.JsonPaymentRequest;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.citcon.JsonPaymentResponse;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.citcon.JsonRefundRequest;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonMerchantPromotions;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonPromotion;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonPromotionActivities;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonPromotionActivitiesAggregated;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonPromotionDates;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonPromotionEdit;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonPromotionFile;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonPromotionSmartTargeting;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonPromotionStatus;
import com.velnoren.veeaconnect.sdk.data.rest.models.receipt.JsonReceipt;
import com.velnoren.veeaconnect.sdk.data.rest.models.receipt.RequestSendReceipt;
import com.velnoren.veeaconnect.sdk.data.rest.models.transactionlog.JsonTransactionLog;
import com.velnoren.veeaconnect.sdk.data.rest.models.transactionlog.ResponseCreateTransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPaymentStatus;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptCustomization;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptCustomizationRequest;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptEmployeeCustomizationRequest;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptUpdateRequest;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Single;

/**
 * Relative paths such as user/checkLogin have no leading slash, so Retrofit resolves them against
 * the base URL, path included. A non-2xx status reaches the subscriber as an error, not as a
 * decoded wrapper. Each subscription to a returned Single issues a fresh HTTP call.
 */
public interface RESTApiService {
    /**
     * Credentials go in the JSON body. The login outcome is read from the CheckLoginResponse
     * payload inside the wrapper.
     */
    @POST("user/checkLogin")
    Single<ParametrizedResponse<CheckLoginResponse>> checkUserLogin(@Body JsonAuthenticationInfo jsonAuthenticationInfo);

    /**
     * Plain account creation with no extra header. A null request fails before sending, because
     * Retrofit rejects a null body parameter.
     */
    @POST("user/createUser")
    Single<ParametrizedResponse<AuthenticatedUserInfo>> createUser(@Body RequestCreateUser requestCreateUser);

    /**
     * Same endpoint as createUser. The only difference is that the external token also goes in the
     * X-Scene-Twitter-Auth-Secret header.
     */
    @POST("user/createUser")
    Single<ParametrizedResponse<AuthenticatedUserInfo>> createUserTwitter(@Header("X-Scene-Twitter-Auth-Secret") String externalToken, @Body RequestCreateUser requestCreateUser);

    /**
     * No-argument overload. Unlike getUserProfile(long) further down, it calls user/getUserProfile
     * and decodes AuthenticatedUserInfo, so the two overloads are not interchangeable.
     */
    @GET("user/getUserProfile")
    Single<ParametrizedResponse<AuthenticatedUserInfo>> getUserProfile();

    /**
     * Logout is a GET with no body. Since each subscription sends a new request, subscribing twice
     * sends the logout twice.
     */
    @GET("user/logout")
    Single<MetaResponse> logOut();

    /**
     * Only the RequestAuthId body is sent, and the reply is a bare MetaResponse with no typed
     * payload.
     */
    @POST("user/forgotPassword")
    Single<MetaResponse> resetPassword(@Body RequestAuthId requestAuthId);

    /**
     * Creation reuses the request type named for updates. It declares no X-Scene-Organization
     * header, unlike the organization calls below, which are scoped by it.
     */
    @POST("organization/create")
    Single<ParametrizedResponse<ResponseOrganization>> createOrganization(@Body RequestUpdateOrganization requestUpdateOrganization);

    /**
     * With the Gson converter that RESTApiServiceBuilder installs, a String body is written as a
     * JSON string literal, quotes included.
     */
    @POST("organization/leaveOrg")
    Single<MetaResponse> leaveOrganization(@Header("X-Scene-Organization") Long organizationId, @Body String body);

    /**
     * Same endpoint as leaveOrganization. The body type is what sets the two calls apart.
     */
    @POST("organization/leaveOrg")
    Single<MetaResponse> changeOrganizationOwner(@Header("X-Scene-Organization") Long organizationId, @Body ChangeOrganizationOwnerRequest request);

    /**
     * As with leaveOrganization, the String body goes out as a JSON string literal.
     */
    @POST("organization/setDefault")
    Single<MetaResponse> setDefaultOrganization(@Header("X-Scene-Organization") Long organizationId, @Body String body);

    /**
     * The organization id is sent twice, in the header and in the path, and the caller supplies
     * both values.
     */
    @DELETE("organization/{id}")
    Single<MetaResponse> deleteOrganization(@Header("X-Scene-Organization") Long organizationId, @Path("id") Long id);

    /**
     * Declares no path, query or header argument, so nothing in this request selects a merchant or
     * organization.
     */
    @GET("dashboard")
    Single<ParametrizedResponse<ResponseDashboard>> getDashboard();

    /**
     * The primitive id is written into the path as its decimal string; for example, 42 gives
     * employment/42/passcode.
     */
    @POST("employment/{employmentId}/passcode")
    Single<MetaResponse> changePasscode(@Path("employmentId") long employmentId, @Body RequestChangePasscode requestChangePasscode);

    /**
     * Looks up a merchant's processor mapping by merchant id in the path. A primitive long cannot
     * be null, so the segment is always filled.
     */
    @GET("merchantToProcessor/merchant/{id}")
    Single<ParametrizedResponse<ResponseMerchantMapping>> getMerchantToVantiv(@Path("id") long merchantId);

    /**
     * Keyed by merchant id, like the mapping call above, but on a different path and payload type.
     */
    @GET("paymentProfile/withMerchant/{id}")
    Single<ParametrizedResponse<ResponseMerchantPaymentProfile>> getPaymentMerchantProfile(@Path("id") long merchantId);

    /**
     * The payload is the domain entity MerchantPaymentStatus itself rather than a rest model,
     * unlike most calls here.
     */
    @GET("merchant/payments/status/{id}")
    Single<ParametrizedResponse<MerchantPaymentStatus>> getPaymentApplicationStatus(@Path("id") long merchantId);

    /**
     * Fetches one ticket by ticket id.
     */
    @GET("ticket/{ticketId}")
    Single<ParametrizedResponse<ResponseTicket>> getTicket(@Path("ticketId") long ticketId);

    /**
     * Takes a merchant id, not a ticket id, and decodes a list of the same ResponseTicket type
     * that getTicket returns singly.
     */
    @GET("ticket/merchant/{id}")
    Single<ParametrizedResponse<List<ResponseTicket>>> getTickets(@Path("id") long merchantId);

    /**
     * Declared with the raw type, so no payload model class is named for this call.
     */
    @POST("employment/{employmentId}/payments/login")
    Single<ParametrizedResponse> paymentsLogin(@Path("employmentId") long employmentId, @Body RequestPaymentsLogin requestPaymentsLogin);

    /**
     * The merchant comes from the X-Scene-Merchant header, not the body; a null id drops the
     * header.
     */
    @POST("ticket/new")
    Single<ParametrizedResponse<ResponseCreateTicket>> createTicket(@Header("X-Scene-Merchant") Long merchantId, @Body RequestTicket requestTicket);

    /**
     * Same merchant header and body as createTicket, but a different path and payload type, so the
     * chosen method decides which response the caller must handle.
     */
    @POST("ticket/new/veeapay")
    Single<ParametrizedResponse<ResponseCreateVeeaPayTicket>> createTicketVeeaPay(@Header("X-Scene-Merchant") Long merchantId, @Body RequestTicket requestTicket);

    /**
     * Each subscription performs one GET, so checking the status again means subscribing again.
     */
    @GET("ticket/checkVPStatus/{ticketId}")
    Single<ParametrizedResponse<ResponseCheckVeeaPayTransactionStatus>> checkVeeaPayTransactionStatus(@Path("ticketId") long ticketId);

    /**
     * Refund and reverse each have their own request and response types and are separate token
     * endpoints under transactionLog.
     */
    @POST("transactionLog/token/refund")
    Single<ParametrizedResponse<ResponseVeeaPayRefund>> refundVeeaPayTransaction(@Body RequestVeeaPayRefund requestVeeaPayRefund);

    /**
     * Counterpart of the refund call on the reverse path, with its own request and response
     * models.
     */
    @POST("transactionLog/token/reverse")
    Single<ParametrizedResponse<ResponseVeeaPayReverse>> reverseVeeaPayTransaction(@Body RequestVeeaPayReverse requestVeeaPayReverse);

    /**
     * Unlike the other deletes, this one also carries the merchant header. A null merchantId drops
     * the header, but the ticket path is still sent.
     */
    @DELETE("ticket/{ticketId}")
    Single<MetaResponse> deleteTicket(@Header("X-Scene-Merchant") Long merchantId, @Path("ticketId") long ticketId);

    /**
     * Registration sends only the body and gets back a bare MetaResponse.
     */
    @POST("paymentProfile/registerDevice")
    Single<MetaResponse> registerDevice(@Body RequestRegisterDevice requestRegisterDevice);

    /**
     * withReceipt is always sent, as "true" or "false".
     */
    @POST("transactionLog/new")
    Single<ParametrizedResponse<ResponseCreateTransactionLog>> newTransactionLog(@Body JsonTransactionLog transactionLog, @Query("withReceipt") boolean withReceipt);

    /**
     * The int pageSize and from are always sent, while the boxed epochs and the sort strings are
     * left out when null. For example, pageSize 20, from 40 and everything else null gives
     * ?pageSize=20&from=40, with no date range or sort.
     */
    @GET("transactionLogs/merchant/pagination")
    Single<ParametrizedResponse<TransactionLogsPaginatedResponse>> getTransactionLogs(@Query("pageSize") int pageSize, @Query("from") int from,
                                                                                      @Query ("startDateEpoch") Long startDateEpoch, @Query ("endDateEpoch") Long endDateEpoch,
                                                                                      @Query ("sortBy") String byColumn, @Query ("order") String sortOrder);

    /**
     * logList is a single query parameter. The caller joins the ids into that one string, and
     * Retrofit URL-encodes it.
     */
    @GET("transactionLogs/merchant/list")
    Single<ParametrizedResponse<List<JsonTransactionLog>>> getLinkedTransactionLogs(@Query("logList") String linkedTransactionsIds);

    /**
     * The id is a boxed Long in the path, so null makes the request fail with an
     * IllegalArgumentException before anything is sent.
     */
    @GET("transactionLog/{id}")
    Single<ParametrizedResponse<JsonTransactionLog>> getTransactionLogById(@Path("id") Long id);

    /**
     * Citcon counterpart of getTransactionLogById, returning the same model from a separate
     * endpoint.
     */
    @GET("transactionLog/provider/citcon/{id}")
    Single<ParametrizedResponse<JsonTransactionLog>> getTransactionLogByIdCitcon(@Path("id") Long id);

    /**
     * Creation uses the plural receipts path, as getReceipt does, while the update calls use the
     * singular receipt path.
     */
    @POST("receipts/new")
    Single<ParametrizedResponse<ResponseCreateReceipt>> createReceipt(@Body JsonReceipt receipt);

    /**
     * The String id is URL-encoded into the segment. The body is a domain entity, yet the reply is
     * decoded as JsonReceipt.
     */
    @PATCH("receipt/additional/info/{id}")
    Single<ParametrizedResponse<JsonReceipt>> updateReceipt(@Path("id") String id, @Body ReceiptUpdateRequest receipt);

    /**
     * Citcon counterpart of updateReceipt, taking the same request body.
     */
    @PATCH("receipt/additional/info/citcon/{id}")
    Single<ParametrizedResponse<JsonReceipt>> updateReceiptCitcon(@Path("id") String id, @Body ReceiptUpdateRequest receipt);

    @Multipart
    @PUT("merchant/uploadFiles/{merchantId}")
    Single<ParametrizedResponse<List<ResponseFileUpload>>> merchantUploadFile(@Path("merchantId") long merchantId,
                                                                              @Part MultipartBody.Part file);


    /**
     * The String id is URL-encoded into the path, and null fails the request before sending.
     */
    @GET("receipts/{id}")
    Single<ParametrizedResponse<JsonReceipt>> getReceipt(@Path("id") String id);

    /**
     * Citcon counterpart of getReceipt.
     */
    @GET("receipts/citcon/{id}")
    Single<ParametrizedResponse<JsonReceipt>> getReceiptCitcon(@Path("id") String id);

    /**
     * The merchant id goes in both the X-Scene-Merchant header and the merchantId query. A null
     * header value is dropped, but the primitive query value is always sent.
     */
    @GET("payment/application/linkForMerchant")
    Single<ParametrizedResponse<ResponseCreatePaymentApplication>> createPaymentApplication(@Header("X-Scene-Organization")Long organizationId,
                                                                                            @Header("X-Scene-Merchant") Long merchantId,
                                                                                            @Query("merchantId") long queryMerchantId);

    /**
     * The body parameter comes before the organization header, and argument order follows this
     * declaration. The same JsonRegisterMerchant type serves as request body and response payload.
     */
    @POST("merchant/register/addnew")
    Single<ParametrizedResponse<JsonRegisterMerchant>> registerMerchant(@Body JsonRegisterMerchant merchant,
                                                                        @Header("X-Scene-Organization") Long organizationId);

        /**
         * Only a MetaResponse comes back, so no receipt data is returned to the caller.
         */
        @POST("receipts/send")
    Single<MetaResponse> sendReceipt(@Body RequestSendReceipt requestSendReceipt);

    /**
     * Citcon counterpart of sendReceipt, taking the same request body.
     */
    @POST("receipts/send/citcon")
    Single<MetaResponse> sendReceiptCitcon(@Body RequestSendReceipt requestSendReceipt);

    /**
     * The boxed merchant id fills a path segment, so null fails the request instead of shortening
     * the URL.
     */
    @GET("inventory/merchant/{merchantId}")
    Single<ParametrizedResponse<List<JsonInventory>>> getInventory(@Path("merchantId") Long merchantId);

    /**
     * Creation carries everything in the body, with no merchant path or header. Update and delete
     * address the item by id in the path instead.
     */
    @POST("inventory/item/create")
    Single<MetaResponse> addInventory(@Body RequestCreateInventory inventoryRequest);

    /**
     * A PUT with the boxed item id in the path, where null fails before sending, and the new
     * values in the body.
     */
    @PUT("inventory/item/{id}")
    Single<MetaResponse> updateInventory(@Path("id") Long id, @Body RequestUpdateInventory inventoryRequest);

    /**
     * Unlike updateInventory, this takes a primitive id, so the path segment is always present.
     */
    @DELETE("inventory/item/{id}")
    Single<MetaResponse> deleteInventory(@Path("id") long id);

    /**
     * The fixed authOff=true query is part of the path string and goes out on every call.
     */
    @POST("transactionLog/processor/payment?authOff=true")
    Single<ParametrizedResponse<JsonPaymentResponse>> citconPayment(@Body JsonPaymentRequest body);

    /**
     * Like citconPayment, it carries authOff=true from the path string. citconRefund below does
     * not.
     */
    @POST("transactionLog/processor/find?authOff=true")
    Single<ParametrizedResponse<JsonPaymentResponse>> citconInquire(@Body JsonInquireRequest body);

    /**
     * Has no fixed authOff query, unlike payment and inquire, although all three decode into
     * JsonPaymentResponse.
     */
    @POST("transactionLog/processor/refund/new")
    Single<ParametrizedResponse<JsonPaymentResponse>> citconRefund(@Body JsonRefundRequest body);

    /**
     * An upsert: one POST either inserts or updates, and the stored customization comes back as a
     * domain entity.
     */
    @POST("customize/receipt/upsert")
    Single<ParametrizedResponse<ReceiptCustomization>> insertOrUpdateMerchantReceiptCustomization(@Body ReceiptCustomizationRequest request);

    /**
     * Employee-level upsert on its own path, returning the same ReceiptCustomization type as the
     * merchant-level call.
     */
    @POST("customize/receipt/employee/upsert")
    Single<ParametrizedResponse<ReceiptCustomization>> insertOrUpdateEmployeeReceiptCustomization(@Body ReceiptEmployeeCustomizationRequest request);

    /**
     * Declares no merchant argument, so the request itself selects no merchant.
     */
    @GET("customize/receipt/latest/record")
    Single<ParametrizedResponse<ReceiptCustomization>> getCustomReceiptFieldsForMerchant();

    /**
     * A multipart POST, unlike the PUT in merchantUploadFile, and it decodes a single
     * ResponseFileUpload rather than a list.
     */
    @Multipart
    @POST("customize/receipt/logo/upload/{merchantId}")
    Single<ParametrizedResponse<ResponseFileUpload>> receiptCustomLogoUpload(@Path("merchantId") long merchantId,
                                                                             @Part MultipartBody.Part logo);

    /**
     * Sends and receives JsonPromotion. The returned object is decoded from the reply, not the
     * instance passed in.
     */
    @POST("dealManagement/deal")
    Single<ParametrizedResponse<JsonPromotion>> createPromotion(@Body JsonPromotion body);

    /**
     * Deleting a promotion needs only its id in the path, with no merchant header.
     */
    @DELETE("dealManagement/deal/{promotionId}")
    Single<MetaResponse> deletePromotion(@Path("promotionId") long promotionId);

    /**
     * Both ids are primitive path segments; for example, promotion 7 and media 3 give
     * dealManagement/deal/7/files/3.
     */
    @DELETE("dealManagement/deal/{promotionId}/files/{promotionMediaId}")
    Single<MetaResponse> deletePromotionMedia(@Path("promotionId") long promotionId, @Path("promotionMediaId") long promotionMediaId);

    /**
     * Four methods PATCH this same URL with different body types. The server receives only the
     * fields the chosen type serializes.
     */
    @PATCH("dealManagement/deal/{promotionId}")
    Single<MetaResponse> updatePromotionSmartTargeting(@Path("promotionId") long promotionId, @Body JsonPromotionSmartTargeting body);

    /**
     * PATCHes with only the JsonPromotionStatus body, so only the fields that type serializes are
     * sent.
     */
    @PATCH("dealManagement/deal/{promotionId}")
    Single<MetaResponse> updatePromotionStatus(@Path("promotionId") long promotionId, @Body JsonPromotionStatus promotionStatus);

    /**
     * General edit through the same PATCH URL, using the JsonPromotionEdit body.
     */
    @PATCH("dealManagement/deal/{promotionId}")
    Single<MetaResponse> updatePromotion(@Path("promotionId") long promotionId, @Body JsonPromotionEdit body);

    /**
     * The date change uses the JsonPromotionDates body on that same URL.
     */
    @PATCH("dealManagement/deal/{promotionId}")
    Single<MetaResponse> updatePromotionDates(@Path("promotionId") long promotionId, @Body JsonPromotionDates body);

    /**
     * The annotation has no path, so the whole address, query string included, comes from url. A
     * relative value resolves against the base URL, and an absolute one replaces it.
     */
    @GET
    Single<ParametrizedResponse<JsonMerchantPromotions>> getMerchantPromotions(@Url String url);

    /**
     * Like getMerchantPromotions, the full address is supplied through url, so the caller builds
     * any query parameters into the string.
     */
    @GET
    Single<ParametrizedResponse<JsonPromotionActivities>> getPromotionActivities(@Url String url);

    /**
     * Overload of getUserProfile() that takes a user id, with a different path and a UserProfile
     * payload.
     */
    @GET("user/profile/{id}")
    Single<ParametrizedResponse<UserProfile>> getUserProfile(@Path("id") long userId);

    /**
     * The user id goes in the path, and the payload is a list of trophy containers.
     */
    @GET("user/trophies/{userId}")
    Single<ParametrizedResponse<List<TrophyContainer>>> getUserProfileTrophies(@Path("userId") long userId);

    /**
     * Paged with pageSize and from, both primitives and always sent; for example, 10 and 0 give
     * ?pageSize=10&from=0.
     */
    @GET("user/lootboxes/{userId}")
    Single<ParametrizedResponse<LootBoxes>> getUserProfileLootBoxes(@Path("userId") long userId,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("from") int from);

    /**
     * Takes a long from and no pageSize, unlike the other paged profile calls.
     */
    @GET("user/gives/{userId}")
    Single<ParametrizedResponse<Outbox>> getUserProfileChipIns(@Path("userId") long userId,
                                                               @Query("from") long from);

    /**
     * The path carries the merchant id and the user id goes in the query, so one request returns
     * that user's queue entries at one merchant.
     */
    @GET("queueMember/merchant/{merchantId}")
    Single<ParametrizedResponse<List<QueueItem.UserQueueItem>>> getUserProfileQueues(@Path("merchantId") long merchantId,
                                                                                     @Query("userId") long userId);
    /**
     * The limit argument is sent as pageSize and offset as from, so the parameter names differ
     * from the query keys.
     */
    @GET("collections/ownedAndCollaborated/user/{userId}")
    Single<ParametrizedResponse<CollectionsResponse>> getUserCollections(@Path("userId") long userId,
                                                                         @Query("pageSize") int limit,
                                                                         @Query("from") int offset);
    /**
     * extraData is sent as the summary query parameter, as "true" or "false".
     */
    @GET("collections/collection/{id}")
    Single<ParametrizedResponse<Collection>> getCollectionById(@Path("id") Long id, @Query("summary") boolean extraData);

    /**
     * Keyed by user id in the path, with no paging arguments.
     */
    @GET("bookmark/merchant/{userId}")
    Single<ParametrizedResponse<Places>> getUserFavoritePlaces(@Path("userId") long userId);

    /**
     * The social link id in the path selects the share entries, which come back as a list.
     */
    @GET("merchant/socialLink/shares/{socialLinkId}")
    Single<ParametrizedResponse<List<JsonSocialLinkShareInfo>>> getSocialLinkSharingInfo(@Path("socialLinkId") long socialLinkId);

    /**
     * This overload leaves minuteRange out of the query entirely.
     */
    @GET("dealManagement/deal/postanalytics")
    Single<ParametrizedResponse<JsonPromotionActivitiesAggregated>> getPromotionActivitiesAggregated(@Query("dealID") long dealId,
                                                                                                     @Query("type") String type,
                                                                                                     @Query("dateFrom") long dateFrom,
                                                                                                     @Query("dateTo") long dateTo,
                                                                                                     @Query("dealPostAggregationType") String dealPostAggregationType);

    /**
     * Same endpoint as the overload above, with minuteRange always sent.
     */
    @GET("dealManagement/deal/postanalytics")
    Single<ParametrizedResponse<JsonPromotionActivitiesAggregated>> getPromotionActivitiesAggregated(@Query("dealID") long dealId,
                                                                                                     @Query("type") String type,
                                                                                                     @Query("dateFrom") long dateFrom,
                                                                                                     @Query("dateTo") long dateTo,
                                                                                                     @Query("dealPostAggregationType") String dealPostAggregationType,
                                                                                                     @Query("minuteRange") int minuteRange);

    /**
     * The static header is fixed in the annotation and added to every call of this method. The
     * body is a complete MultipartBody, so the caller builds the parts, and category=media comes
     * from the path string after promotionId is substituted.
     */
    @Headers("x-scene-read-timeout:600")
    @POST("dealManagement/deal/{promotionId}/files?category=media")
    Single<ParametrizedResponse<List<JsonPromotionFile>>> uploadPromotionMediaFiles(@Path("promotionId") long promotionId,
                                                                                    @Body MultipartBody filesBody);

    /**
     * Sends the same request as uploadPromotionMediaFiles; only the method name differs.
     */
    @Headers("x-scene-read-timeout:600")
    @POST("dealManagement/deal/{promotionId}/files?category=media")
    Single<ParametrizedResponse<List<JsonPromotionFile>>> uploadPromotionMediaFile(@Path("promotionId") long promotionId,
                                                                                   @Body MultipartBody filesBody);

    /**
     * Like the media uploads, with the same 600 s read timeout, but with category=cover in the
     * fixed query.
     */
    @Headers("x-scene-read-timeout:600")
    @POST("dealManagement/deal/{promotionId}/files?category=cover")
    Single<ParametrizedResponse<List<JsonPromotionFile>>> uploadPromotionCoverFile(@Path("promotionId") long promotionId,
                                                                                   @Body MultipartBody filesBody);
}
