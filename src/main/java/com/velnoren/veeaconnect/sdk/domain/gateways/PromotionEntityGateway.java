/*
 * Declares promotion management and user-profile queries as RxJava Single and Completable results.
 * A promotion is created whole, then changed by narrower calls for smart targeting, dates, status
 * or media, each keyed by promotion id. Media can be added singly, as a list, or as a cover.
 * Profile reads are keyed by user id; loot boxes and collections come back paged in a
 * PaginatedList, and the rest come back whole. Activity reads either page raw PromotionActivity
 * entries or return aggregates between two dates for one activity type.
 */
package com.velnoren.veeaconnect.sdk.domain.gateways;

import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPresentable;
import com.velnoren.veeaconnect.sdk.domain.entities.PaginatedList;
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
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivityAggregateType;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivityType;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionAppearance;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionStatus;

import java.util.List;

import rx.Completable;
import rx.Single;

/**
 * Dates are passed as long values; paged queries take pageSize and pageNumber.
 */
public interface PromotionEntityGateway {

    Single<Promotion> createPromotion(Promotion promotion);
    /**
     * Each narrow update changes one attribute by id, while updatePromotion sends a whole
     * Promotion.
     */
    Completable updatePromotionSmartTargeting(long promotionId, boolean smartTargeting);
    Completable updatePromotion(Promotion promotion);
    /**
     * endDate is a boxed Long, so unlike the primitive startDate it can be null.
     */
    Completable updatePromotionDates(long promotionId, long startDate, Long endDate);
    Completable updatePromotionStatus(long promotionId, PromotionStatus status);
    Completable deletePromotion(long promotionId);
    /**
     * Takes both the promotion id and the media id, while LocalStorageEntityGateway deletes by
     * media object.
     */
    Completable deletePromotionMedia(long promotionId, long mediaId);
    /**
     * The batch form returns the created media as a list; the single form below returns one.
     */
    Single<List<PromotionAppearance.PromotionMedia>> createPromotionMedias(long promotionId, List<PromotionAppearance.PromotionMedia> promotionMedia);
    Single<PromotionAppearance.PromotionMedia> createPromotionMedia(long promotionId, PromotionAppearance.PromotionMedia promotionMedia);
    Single<PromotionAppearance.PromotionMedia> createPromotionCover(long id, PromotionAppearance.PromotionMedia mediaCover);

    /**
     * Returns an unpaged list, while getMerchantPromotionsByStatus below pages the results and
     * filters them by status.
     */
    Single<List<Promotion>> getMerchantPromotions(long merchantId);
    Single<DomainUserProfile> getUserProfile(long userId);
    Single<List<DomainUserTrophyCategoriesGroup>> getUserProfileTrophies(long userId);
    Single<PaginatedList<DomainLootBox>> getUserProfileLootBoxes(long userId, int pageSize, int pageNumber);
    /**
     * The only profile read that also takes a merchant id.
     */
    Single<List<DomainUserQueue>> getUserProfileQueues(long userId, long merchantId);
    Single<List<DomainUserChipIn>> getUserProfileChipIns(long userId);
    Single<PaginatedList<DomainUserCollection>> getUserProfileCollections(long userId, int pageSize, int pageNumber);
    /**
     * Looks up by collection id alone, with no user id.
     */
    Single<DomainUserCollection> getUserProfileCollectionDetails(long collectionId);
    Single<List<MerchantPresentable>> getUserProfileFavorties(long userId);
    Single<List<SocialLinkShareInfo>> getSocialLinkSharingInfo(long socialLinkId);
    Single<PaginatedList<Promotion>> getMerchantPromotionsByStatus(long merchantId, int pageSize, int pageNumber, PromotionStatus promotionStatus);

    Single<PaginatedList<PromotionActivity>> getPromotionActivities(long promotionId, int pageSize, int pageNumber);
    /**
     * Adds a date range and an activity type to the paged query above.
     */
    Single<PaginatedList<PromotionActivity>> getPromotionActivitiesFiltered(long promotionId, int pageSize, int pageNumber, long startDate, long endDate, PromotionActivityType promotionActivityType);
    /**
     * Returns an unpaged list of aggregates between the two dates for one activity type and one
     * aggregate type.
     */
    Single<List<PromotionActivityAggregate>> getPromotionActivitiesAggregate(long promotionId, long startDate, long endDate, PromotionActivityType promotionActivityType, PromotionActivityAggregateType promotionActivityAggregateType);
    /**
     * This overload adds an int minuteRange; the five-argument form passes none.
     */
    Single<List<PromotionActivityAggregate>> getPromotionActivitiesAggregate(long promotionId, long startDate, long endDate, PromotionActivityType promotionActivityType, PromotionActivityAggregateType promotionActivityAggregateType, int minuteRange);
}
