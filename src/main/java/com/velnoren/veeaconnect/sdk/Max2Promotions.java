/*
 * Gathers promotion, user-profile, social-link and merchant-promotion operations behind one
 * injectable facade. Every method asks the single UseCaseFactory for a use case and returns the
 * RxJava type from that use case's execute call unchanged. Arguments reach the use case in one of
 * two ways: they are bound when the factory getter creates it and execute takes nothing, or the
 * getter takes nothing or only the id and the value is passed to execute. The class keeps no state
 * besides the factory reference, so its methods can be called in any order.
 */
package com.velnoren.veeaconnect.sdk;

import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPresentable;
import com.velnoren.veeaconnect.sdk.domain.entities.merchant.SocialLinkShareInfo;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainLootBox;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserChipIn;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserCollection;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserProfile;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserQueue;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserTrophyCategoriesGroup;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.Promotion;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivity;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivityAggregate;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivityTime;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivityType;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionAppearance;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionStatus;
import com.velnoren.veeaconnect.sdk.domain.helpers.PaginatedObservable;
import com.velnoren.veeaconnect.sdk.domain.usecases.promotions.UseCaseFactory;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;

import rx.Completable;
import rx.Observable;
import rx.Single;

public class Max2Promotions {


    /**
     * Sole dependency; a use case is requested from it on every call, and this class caches
     * nothing between calls.
     */
    private final UseCaseFactory useCaseFactory;

    /**
     * Built through injection; Max2Promotions_Factory calls this constructor with the
     * UseCaseFactory from its provider.
     */
    @Inject
    public Max2Promotions(UseCaseFactory useCaseFactory) {
        this.useCaseFactory = useCaseFactory;
    }

    //
    // Promotions
    //

    public Single<Promotion> createPromotion(Promotion promotion) {
        return useCaseFactory.getCreatePromotionUseCase().execute(promotion);
    }

    public Single<List<PromotionAppearance.PromotionMedia>> getPendingPromotionMedia(long promotionId) {
        return useCaseFactory.getPendingPromotionMediaUseCase().execute(promotionId);
    }

    /**
     * The promotion id is bound when the use case is created, so the returned PaginatedObservable
     * is tied to that one promotion.
     */
    public PaginatedObservable<List<PromotionActivity>> getPromotionActivities(long promotionId) {
        return useCaseFactory.getPromotionActivitiesUseCase(promotionId).execute();
    }

    /**
     * Argument order here is time then activity, while getPromotionActivitiesAggregated takes
     * activity then time; each forwards its arguments to the factory in its own order.
     */
    public PaginatedObservable<List<PromotionActivity>> getPromotionActivitiesFiltered(long promotionId, PromotionActivityTime time, PromotionActivityType activity) {
        return useCaseFactory.getPromotionActivitiesFilteredUseCase(promotionId, time, activity).execute();
    }

    /**
     * The use case produces the Integer and the activity list of the pair; this method passes them
     * on without reading either.
     */
    public Single<Pair<Integer, List<PromotionActivity>>> getPromotionActivitiesTopN(long promotionId) {
        return useCaseFactory.getPromotionActivitiesTopNUseCase(promotionId).execute();
    }

    public Single<List<PromotionActivityAggregate>> getPromotionActivitiesAggregated(long promotionId, PromotionActivityType activity, PromotionActivityTime time) {
        return useCaseFactory.getPromotionActivitiesAggregatedUseCase(promotionId, activity, time).execute();
    }

    /**
     * The plural form passes the promotion id to execute, while the singular form below binds one
     * media item to the use case when it is created.
     */
    public Completable clearPendingPromotionMedias(long promotionId) {
        return useCaseFactory.getClearPendingPromotionMediasUseCase().execute(promotionId);
    }

    public Completable clearPendingPromotionMedia(PromotionAppearance.PromotionMedia media) {
        return useCaseFactory.getClearPendingPromotionMediaUseCase(media).execute();
    }

    /**
     * The id is bound at creation and the new setting goes to execute; status and dates follow the
     * same shape with their own values.
     */
    public Completable updatePromotionSmartTargeting(long promotionId, boolean smartTargetingOn) {
        return useCaseFactory.getUpdatePromotionSmartTargetingUseCase(promotionId).execute(smartTargetingOn);
    }

    public Completable updatePromotionStatus(long promotionId, PromotionStatus newStatus) {
        return useCaseFactory.getUpdatePromotionStatusUseCase(promotionId).execute(newStatus);
    }

    public Completable updatePromotion(Promotion promotion) {
        return useCaseFactory.getUpdatePromotionUseCase(promotion).execute();
    }

    public Completable updatePromotionDates(long promotionId, Date newStartTime, Date newEndTime) {
        return useCaseFactory.getUpdatePromotionDatesUseCase(promotionId).execute(newStartTime, newEndTime);
    }

    /**
     * Returns an Observable rather than a Single, so it can emit several PromotionMedia items for
     * the list passed in.
     */
    public Observable<PromotionAppearance.PromotionMedia> createPromotionMedia(long promotionId, List<PromotionAppearance.PromotionMedia> mediaFiles) {
        return useCaseFactory.getCreatePromotionFilesUseCase(promotionId, mediaFiles).execute();
    }

    public Completable deletePromotionMedia(long promotionId, List<PromotionAppearance.PromotionMedia> mediaFiles) {
        return useCaseFactory.getDeletePromotionMediaUseCase(promotionId, mediaFiles).execute();
    }

    /**
     * Takes a boxed Long, unlike the other id parameters, and hands it straight to execute.
     */
    public Completable deletePromotion(Long promotionId) {
        return useCaseFactory.getDeletePromotionUseCase().execute(promotionId);
    }

    /**
     * The profile lookups below are keyed by userId, except queues, which also need merchantId,
     * and collection details, which are keyed by collectionId.
     */
    public Single<DomainUserProfile> getUserProfile(long userId) {
        return useCaseFactory.getUserProfileUseCase(userId).execute();
    }

    public Single<List<DomainUserTrophyCategoriesGroup>> getUserProfileTrophies(long userId) {
        return useCaseFactory.getUserProfileTrophiesUseCase(userId).execute();
    }

    public PaginatedObservable<List<DomainLootBox>> getUserProfileLootBoxes(long userId) {
        return useCaseFactory.getUserProfileLootBoxesUseCase(userId).execute();
    }

    public Single<List<DomainUserQueue>> getUserProfileQueues(long userId, long merchantId) {
        return useCaseFactory.getUserProfileQueues(userId, merchantId).execute();
    }

    public Single<List<DomainUserChipIn>> getUserProfileChipIns(long userId) {
        return useCaseFactory.getUserProfileChipInsUseCase(userId).execute();
    }

    public PaginatedObservable<List<DomainUserCollection>> getUserProfileCollections(long userId) {
        return useCaseFactory.getUserProfileCollectionsUseCase(userId).execute();
    }

    public Single<DomainUserCollection> getUserProfileCollectionDetails(long collectionId) {
        return useCaseFactory.getUserProfileCollectionDetailsUseCase(collectionId).execute();
    }

    public Single<List<MerchantPresentable>> getUserProfileFavorites(long userId) {
        return useCaseFactory.getUserProfileFavoritesUseCase(userId).execute();
    }

    public Single<List<SocialLinkShareInfo>> getSocialLinkSharingInfo(long socialLinkId) {
        return useCaseFactory.getSocialLinkSharingInfoUseCase(socialLinkId).execute();
    }

    /**
     * Lists a merchant's promotions with the given status, paginated like the activity, loot box
     * and collection lists.
     */
    public PaginatedObservable<List<Promotion>> getMerchantPromotionsByStatus(long merchantId, PromotionStatus status) {
        return useCaseFactory.getMerchantPromotionsByStatusUseCase(merchantId, status).execute();
    }

}
