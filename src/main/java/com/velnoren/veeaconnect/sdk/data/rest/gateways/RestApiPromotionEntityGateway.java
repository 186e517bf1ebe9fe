/*
 * Implements the promotion gateway over REST by turning domain arguments into JSON request models
 * or query strings and calling the injected RESTApiService. Each reply then goes through
 * errorIfMetaError, its ParametrizedResponse is unwrapped, and the payload is converted to domain
 * entities by the JSON models or transformer classes. The three media uploads first build
 * multipart form bodies from local files, check that each file exists, and retry failed requests
 * with exponential backoff. The dealManagement list queries are built as text and add 1 to the
 * caller's pageNumber. The user-profile calls pass pageNumber through unchanged. The only state
 * used is the service and user info store handed to the parent class.
 */
package com.velnoren.veeaconnect.sdk.data.rest.gateways;

import com.velnoren.vector.data.model.collections.CollectionsResponse;
import com.velnoren.veeaconnect.sdk.data.rest.RESTApiService;
import com.velnoren.veeaconnect.sdk.data.rest.models.base.ParametrizedResponse;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.SocialLinkShareInfoTransformer;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonMerchantPromotions;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonPromotion;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonPromotionDates;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonPromotionEdit;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonPromotionFile;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonPromotionSmartTargeting;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonPromotionStatus;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.Transformer;
import com.velnoren.veeaconnect.sdk.data.rest.transformers.ResponseMerchantTransformer;
import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPresentable;
import com.velnoren.veeaconnect.sdk.domain.entities.PaginatedList;
import com.velnoren.veeaconnect.sdk.domain.entities.merchant.SocialLinkShareInfo;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainLootBox;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserChipIn;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserCollection;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserCollectionType;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserProfile;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserQueue;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserTrophyCategoriesGroup;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.Promotion;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivity;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivityAggregate;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivityAggregateType;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivityType;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionAppearance;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionStatus;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Completable;
import rx.Single;

/**
 * REST implementation of PromotionEntityGateway. Every call passes its response through
 * errorIfMetaError, so a server meta error reaches subscribers as an Rx error rather than as data.
 */
public class RestApiPromotionEntityGateway extends RestApiEntityGateway implements PromotionEntityGateway
{
    /**
     * Log tag used when a file in a batch media upload is missing and is skipped.
     */
    private static final String TAG = "RestApiPromotionEntityGateway";

    /**
     * Used for all three media uploads: the retry count and the base delay handed to
     * exponentialBackoff.
     */
    private static final int MEDIA_UPLOAD_RETRY_COUNT   = 2;
    private static final int MEDIA_UPLOAD_RETRY_SECONDS = 10;

    /**
     * Both dependencies go straight to RestApiEntityGateway, and every method here calls the
     * inherited restApiService.
     */
    @Inject
    public RestApiPromotionEntityGateway(RESTApiService restApiService, UserInfoStore userInfoStore)
    {
        super(restApiService, userInfoStore);
    }

    /**
     * The returned Promotion is built from the server's reply by toPromotion, not from the
     * argument, so it carries whatever the server sent back.
     */
    @Override
    public Single<Promotion> createPromotion(Promotion promotion)
    {
        return restApiService.createPromotion(new JsonPromotion(promotion))
                .flatMap(this::errorIfMetaError)
                .map(promotionParametrizedResponse -> promotionParametrizedResponse.getResponse().toPromotion());
    }

    @Override
    public Single<PromotionAppearance.PromotionMedia> createPromotionCover(long promotionId, PromotionAppearance.PromotionMedia media)
    {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        final File fileToProcess = new File(media.getUrl());
        // If the file is missing, an error Single is returned instead of building an empty
        // multipart body, which OkHttp would refuse.
        if(fileToProcess.exists())
            builder.addFormDataPart(
                    "", "cover.png",
                    RequestBody.create(MediaType.parse(media.getType().getStringValue() + "/*"), fileToProcess));
        else return Single.error(new IllegalArgumentException("File to process no longer exists: " + media.getUrl()));


        // errorIfMetaError sits before retryWhen, so a meta error also triggers a retry and the
        // whole upload is sent again. The map comes after the retry, so a failure while converting
        // the reply is not retried.
        return restApiService
                .uploadPromotionCoverFile(promotionId, builder.build())
                .flatMap(this::errorIfMetaError)
                .retryWhen(exponentialBackoff(MEDIA_UPLOAD_RETRY_COUNT, MEDIA_UPLOAD_RETRY_SECONDS, TimeUnit.SECONDS))
                .map(jsonPromotionFileParametrizedResponse -> jsonPromotionFileParametrizedResponse.getResponse().get(0)
                                                                                                   .toPromotionMedia(media.getLocalEntityId()));
    }

    private String guessMediaExtension(String url)
    {
        // Returns the extension with its dot, found at the last dot in the string: "clip.mp4"
        // gives ".mp4", while "clip." and "clip" both give ".unknown".
        return url.lastIndexOf('.') >= 0 && url.lastIndexOf('.') + 1 < url.length()    // Is there the dot and it's not the last char in the string?
                ? url.substring(url.lastIndexOf('.'))     // Return the extension, from the place of dot
                : ".unknown";                             // Default - unknown extension
    }

    /**
     * Uploads one media file whose part file name is the type string plus the guessed extension.
     * With a type string of "video" and the path "/x/clip.mp4", the part is named "video.mp4". A
     * path with no usable extension gives "video.unknown".
     */
    @Override
    public Single<PromotionAppearance.PromotionMedia> createPromotionMedia(long promotionId, PromotionAppearance.PromotionMedia media)
    {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        final File fileToProcess = new File(media.getUrl());
        if(fileToProcess.exists())
            builder.addFormDataPart(
                    "", media.getType().getStringValue() + guessMediaExtension(media.getUrl()),
                    RequestBody.create(MediaType.parse(media.getType().getStringValue() + "/*"), fileToProcess));
        else return Single.error(new IllegalArgumentException("File to process no longer exists: " + media.getUrl()));

        // This chain is the same as the cover upload: meta errors are retried with the shared
        // backoff, and the first reply entry is tagged with the local entity id.
        return restApiService
                .uploadPromotionMediaFile(promotionId, builder.build())
                .flatMap(this::errorIfMetaError)
                .retryWhen(exponentialBackoff(MEDIA_UPLOAD_RETRY_COUNT, MEDIA_UPLOAD_RETRY_SECONDS, TimeUnit.SECONDS))
                .map(jsonPromotionFileParametrizedResponse -> jsonPromotionFileParametrizedResponse.getResponse().get(0)
                        .toPromotionMedia(media.getLocalEntityId()));
    }

    /**
     * Sends every existing file in a single multipart request, so all of them succeed or fail
     * together.
     */
    @Override
    public Single<List<PromotionAppearance.PromotionMedia>> createPromotionMedias(long promotionId, List<PromotionAppearance.PromotionMedia> promotionMediaList)
    {
        // A null list and an empty list are treated the same and both reach the throw below.
        if(promotionMediaList != null && !promotionMediaList.isEmpty())
        {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            // fileId both numbers the part names and records how many parts were added: it starts
            // at 1 and rises only when a file is added. For three files where the second is
            // missing, the parts become "image1.png" and "image2.jpg", with no gap, and fileId
            // ends at 3.
            int fileId = 1;
            for(PromotionAppearance.PromotionMedia promotionMedia : promotionMediaList)
            {
                final File fileToProcess = new File(promotionMedia.getUrl());
                // A missing file is logged and skipped, and the upload goes on with the remaining
                // files. If every file is missing, an error Single is returned, since OkHttp
                // refuses to build a multipart body with no parts.
                if(fileToProcess.exists())
                {
                    builder.addFormDataPart(
                            "", promotionMedia.getType().getStringValue() + (fileId++) + guessMediaExtension(promotionMedia.getUrl()),
                            RequestBody.create(MediaType.parse(promotionMedia.getType().getStringValue() + "/*"), fileToProcess));
                }
                else Log.e(TAG, new IllegalArgumentException("File to process no longer exists: " + promotionMedia.getUrl()));
            }

            // fileId still at 1 means the loop added no part at all.
            if(fileId == 1)
                return Single.error(new IllegalArgumentException("None of the files to process still exist"));

            // Unlike the single uploads, the reply entries are converted with the no-argument
            // toPromotionMedia. The results therefore carry no local entity id and come back in
            // the server's order, not matched to the input list.
            return restApiService
                    .uploadPromotionMediaFiles(promotionId, builder.build())
                    .flatMap(this::errorIfMetaError)
                    .retryWhen(exponentialBackoff(MEDIA_UPLOAD_RETRY_COUNT, MEDIA_UPLOAD_RETRY_SECONDS, TimeUnit.SECONDS))
                    .map(listParametrizedResponse -> {

                        List<PromotionAppearance.PromotionMedia> promotionMedias = new ArrayList<>();

                        for(JsonPromotionFile jsonPromotionFile : listParametrizedResponse.getResponse())
                            promotionMedias.add(jsonPromotionFile.toPromotionMedia());

                        return promotionMedias;
                    });
        }

        // This is thrown when the method is called, not emitted through the Single, so callers
        // must catch it around the call itself.
        throw new IllegalArgumentException("Promotion media list was not provided (null or empty)");
    }

    /**
     * toCompletable drops the reply body, so subscribers see only completion or the error raised
     * by errorIfMetaError.
     */
    @Override
    public Completable deletePromotion(long promotionId)
    {
        return restApiService.deletePromotion(promotionId)
                .flatMap(this::errorIfMetaError)
                .toCompletable();
    }

    /**
     * The media id goes with the promotion id to the service, and the reply body is discarded in
     * the same way as deletePromotion.
     */
    @Override
    public Completable deletePromotionMedia(long promotionId, long promotionMediaId)
    {
        return restApiService.deletePromotionMedia(promotionId, promotionMediaId)
                .flatMap(this::errorIfMetaError)
                .toCompletable();
    }

    /**
     * The flag is wrapped in a JsonPromotionSmartTargeting body, and completion only signals that
     * the server reported no meta error.
     */
    @Override
    public Completable updatePromotionSmartTargeting(long promotionId, boolean smartTargetingEnabled)
    {
        return restApiService.updatePromotionSmartTargeting(promotionId, new JsonPromotionSmartTargeting(smartTargetingEnabled))
                .flatMap(this::errorIfMetaError)
                .toCompletable();
    }

    /**
     * The status is sent as its string value inside a JsonPromotionStatus body.
     */
    @Override
    public Completable updatePromotionStatus(long promotionId, PromotionStatus promotionStatus)
    {
        return restApiService.updatePromotionStatus(promotionId, new JsonPromotionStatus(promotionStatus.getStringValue()))
                .flatMap(this::errorIfMetaError)
                .toCompletable();
    }

    /**
     * Only the title, description, legal disclaimer and button are sent, and the id from the
     * promotion goes to the service separately. getAppearance() is dereferenced without a check,
     * so the promotion must have an appearance, although its button may be null.
     */
    @Override
    public Completable updatePromotion(Promotion promotion)
    {
        // Define Button
        JsonPromotion.Appearance.Button button = promotion.getAppearance().getButton() == null
                ? null
                : new JsonPromotion.Appearance.Button(
                        promotion.getAppearance().getButton().getText(),
                        promotion.getAppearance().getButton().getUrl());

        // Define Appearance (button only; the media list and manifest are sent as null)
        JsonPromotion.Appearance appearance = new JsonPromotion.Appearance(null, button, null);

        // Actual Request
        return restApiService.updatePromotion(promotion.getId(), new JsonPromotionEdit(promotion.getTitle(), promotion.getDescription(), promotion.getLegalDisclaimer(), appearance))
                .flatMap(this::errorIfMetaError)
                .toCompletable();
    }

    /**
     * from and till are wrapped together in a JsonPromotionDates body.
     */
    @Override
    public Completable updatePromotionDates(long promotionId, long from, Long till)
    {
        // till is boxed and may be null, and it is passed on as it is.
        return restApiService.updatePromotionDates(promotionId, new JsonPromotionDates(from, till))
                .flatMap(this::errorIfMetaError)
                .toCompletable();
    }

    /**
     * No page size or number is sent, so the reply holds whatever the server returns for this
     * filter. A merchantId of 42 gives "dealManagement/deal?where=merchant/ID eq 42".
     */
    @Override
    public Single<List<Promotion>> getMerchantPromotions(long merchantId)
    {
        // The filter is built into the path as text, and Locale.US keeps the merchant id digits
        // ASCII.
        return restApiService.getMerchantPromotions(String.format(Locale.US, "dealManagement/deal?where=merchant/ID eq %d", merchantId))
                .flatMap(this::errorIfMetaError)
                .map(ParametrizedResponse::getResponse)
                .map(JsonMerchantPromotions::toPromotions);
    }

    /**
     * The status string is placed inside single quotes in the filter. The reply's total is kept
     * alongside the converted page so callers can work out how many pages exist. Example: pageSize
     * 20, pageNumber 0 and merchant 42 give "pageSize=20&pageNumber=1&where=merchant/ID eq 42 and
     * status eq '...'".
     */
    @Override
    public Single<PaginatedList<Promotion>> getMerchantPromotionsByStatus(long merchantId, int pageSize, int pageNumber, PromotionStatus promotionStatus)
    {
        // Callers count pages from zero but the query counts from one, so a pageNumber of 0 is
        // sent as pageNumber=1. Locale.US keeps the digits ASCII in the query.
        return restApiService.getMerchantPromotions(String
                .format(Locale.US, "dealManagement/deal?pageSize=%1$d&pageNumber=%2$d&where=merchant/ID eq %3$d and status eq '%4$s'", pageSize, pageNumber + 1, merchantId, promotionStatus.getStringValue()))
                .flatMap(this::errorIfMetaError)
                .map(ParametrizedResponse::getResponse)
                .map(response -> new PaginatedList<>(response.getTotal(), response.toPromotions()));
    }

    /**
     * Uses the same paging rule as the status query: pageSize 10 and pageNumber 2 are sent as
     * pageSize=10&pageNumber=3, filtered on this promotion id. PaginatedList pairs the server's
     * total with the converted activities.
     */
    @Override
    public Single<PaginatedList<PromotionActivity>> getPromotionActivities(long promotionId, int pageSize, int pageNumber)
    {
        return restApiService.getPromotionActivities(String
                .format(Locale.US, "dealManagement/deal/posts/history?pageSize=%1$d&pageNumber=%2$d&where=deal/ID eq %3$d", pageSize, pageNumber + 1, (int) promotionId))
                .flatMap(this::errorIfMetaError)
                .map(ParametrizedResponse::getResponse)
                .map(response -> new PaginatedList<>(response.getTotal(), response.toPromotionActivities()));
    }

    /**
     * The type, from and till filters are joined to the id filter with "and". For example, from
     * 1000 and till 2000 add "timestamp ge 1000 and timestamp le 2000", and the type string is
     * quoted just like the status in the merchant query.
     */
    @Override
    public Single<PaginatedList<PromotionActivity>> getPromotionActivitiesFiltered(long promotionId, int pageSize, int pageNumber, long from, long till, PromotionActivityType promotionActivityType)
    {
        // Both timestamp bounds are inclusive (ge and le), so an activity exactly at from or till
        // is returned.
        return restApiService.getPromotionActivities(String.format(Locale.US, "dealManagement/deal/posts/history?pageSize=%1$d&pageNumber=%2$d&where=deal/ID eq %3$d and type eq '%4$s' and timestamp ge %5$d and timestamp le %6$d",
                                                                   pageSize, pageNumber + 1, (int) promotionId, promotionActivityType.getStringValue(), from, till))
                .flatMap(this::errorIfMetaError)
                .map(ParametrizedResponse::getResponse)
                .map(response -> new PaginatedList<>(response.getTotal(), response.toPromotionActivities()));
    }

    /**
     * Here the filters go to the service as separate arguments rather than as a query string, and
     * no paging is involved. The requested activity type is also passed to the conversion of the
     * reply.
     */
    @Override
    public Single<List<PromotionActivityAggregate>> getPromotionActivitiesAggregate(long promotionId, long from, long till, PromotionActivityType promotionActivityType, PromotionActivityAggregateType promotionActivityAggregateType)
    {
        return restApiService.getPromotionActivitiesAggregated(promotionId,promotionActivityType.getStringValue(), from, till, promotionActivityAggregateType.getStringValue())
                .flatMap(this::errorIfMetaError)
                .map(ParametrizedResponse::getResponse)
                .map(response -> response.toPromotionActivitiesAggregate(promotionActivityType));
    }

    @Override
    public Single<List<PromotionActivityAggregate>> getPromotionActivitiesAggregate(long promotionId, long from, long till, PromotionActivityType promotionActivityType, PromotionActivityAggregateType promotionActivityAggregateType, int minuteRange)
    {
        // Same as the overload above but also sends minuteRange to the aggregation request.
        return restApiService.getPromotionActivitiesAggregated(promotionId,promotionActivityType.getStringValue(), from, till, promotionActivityAggregateType.getStringValue(), minuteRange)
                .flatMap(this::errorIfMetaError)
                .map(ParametrizedResponse::getResponse)
                .map(response -> response.toPromotionActivitiesAggregate(promotionActivityType));
    }

    /**
     * A new Transformer is created for each reply to convert the unwrapped profile.
     */
    @Override
    public Single<DomainUserProfile> getUserProfile(long userId)
    {
        return restApiService.getUserProfile(userId)
                .flatMap(this::errorIfMetaError)
                .map(ParametrizedResponse::getResponse)
                .map(userProfile -> new Transformer().toDomainUserProfile(userProfile));
    }

    /**
     * The unwrapped trophy groups are converted by a fresh Transformer.
     */
    @Override
    public Single<List<DomainUserTrophyCategoriesGroup>> getUserProfileTrophies(long userId)
    {
        return restApiService.getUserProfileTrophies(userId)
                .flatMap(this::errorIfMetaError)
                .map(ParametrizedResponse::getResponse)
                .map(trophiesGroups -> new Transformer().toDomainUserTrophyCategoriesGroups(trophiesGroups));
    }

    @Override
    public Single<PaginatedList<DomainLootBox>> getUserProfileLootBoxes(long userId, int pageSize, int pageNumber)
    {
        // Here pageNumber goes to the service unchanged, unlike the dealManagement queries, which
        // add 1 to it.
        return restApiService.getUserProfileLootBoxes(userId, pageSize, pageNumber)
                .flatMap(this::errorIfMetaError)
                .map(ParametrizedResponse::getResponse)
                .map(lootBoxes -> new PaginatedList<>(lootBoxes.getTotal(), new Transformer().lootBoxesToDomainLootBoxes(lootBoxes.getLootBoxes())));
    }

    /**
     * The service takes merchantId first and userId second, which is the reverse of this method's
     * parameter order.
     */
    @Override
    public Single<List<DomainUserQueue>> getUserProfileQueues(long userId, long merchantId)
    {
        return restApiService.getUserProfileQueues(merchantId, userId)
                .flatMap(this::errorIfMetaError)
                .map(ParametrizedResponse::getResponse)
                .map(queueGroups -> new Transformer().queuesToDomainUserQueues(queueGroups));
    }

    /**
     * The second service argument is fixed at 0L, and only the gives list from the reply is
     * converted; any other content of the reply is ignored.
     */
    @Override
    public Single<List<DomainUserChipIn>> getUserProfileChipIns(long userId)
    {
        return restApiService.getUserProfileChipIns(userId, 0L)
                .flatMap(this::errorIfMetaError)
                .map(ParametrizedResponse::getResponse)
                .map(outbox -> new Transformer().givesToDomainUserChipIns(outbox.getGives()));
    }

    /**
     * The collection is requested with the flag false, and the reply is converted with a fixed
     * collection type.
     */
    @Override
    public Single<DomainUserCollection> getUserProfileCollectionDetails(long collectionId)
    {
        // Always maps to OWNED.
        return restApiService.getCollectionById(collectionId, false)
                .flatMap(this::errorIfMetaError)
                .map(ParametrizedResponse::getResponse)
                .map(collection -> new Transformer().collectionToDomainUserCollection(collection, DomainUserCollectionType.OWNED));
    }

    /**
     * Only the merchants list from the reply is converted, using ResponseMerchantTransformer.
     */
    @Override
    public Single<List<MerchantPresentable>> getUserProfileFavorties(long userId)
    {
        return restApiService.getUserFavoritePlaces(userId)
                .flatMap(this::errorIfMetaError)
                .map(ParametrizedResponse::getResponse)
                .map(places -> ResponseMerchantTransformer.toMerchantPresentable(places.getMerchants()));
    }

    /**
     * The unwrapped reply is converted by SocialLinkShareInfoTransformer.from into a list of share
     * entries.
     */
    @Override
    public Single<List<SocialLinkShareInfo>> getSocialLinkSharingInfo(long socialLinkId)
    {
        return restApiService.getSocialLinkSharingInfo(socialLinkId)
                .flatMap(this::errorIfMetaError)
                .map(ParametrizedResponse::getResponse)
                .map(SocialLinkShareInfoTransformer::from);
    }

    /**
     * This is the only method that also passes the reply through errorIfNull, and that check runs
     * after the meta check and before getResponse is called. pageNumber goes to the service
     * unchanged, and the reply's total is paired with the converted collections.
     */
    @Override
    public Single<PaginatedList<DomainUserCollection>> getUserProfileCollections(long userId, int pageSize, int pageNumber)
    {
        return restApiService.getUserCollections(userId, pageSize, pageNumber)
                .flatMap(this::errorIfMetaError)
                .flatMap(this::errorIfNull)
                .map(collectionsResponseParametrizedResponse -> {

                    // Collections are always typed OWNED, whatever the user's relation to them.
                    CollectionsResponse collectionsResponse = collectionsResponseParametrizedResponse.getResponse();

                    return new PaginatedList<>(collectionsResponse.getTotal(),
                                               new Transformer().collectionsToDomainUserCollections(collectionsResponse.getCollections(), DomainUserCollectionType.OWNED));
                });
    }
}
