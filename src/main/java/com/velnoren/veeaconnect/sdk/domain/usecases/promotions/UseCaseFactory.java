/*
 * Builds the promotion and user profile use cases of this package on demand, handing each the
 * shared transformer provider and the gateway it needs. Several concrete classes, such as
 * UpdatePromotionDatesUseCase, are package-private, so outside code reaches them only through
 * these getters, typed as UseCase, UseCase1 or UseCase2. In those types the first parameter is the
 * reactive result and any further ones are arguments given at each execution. Ids passed to a
 * getter are fixed for the life of the returned object. The create and update getters add a media
 * caching use case made by this same factory.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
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
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.PaginatedObservable;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.UseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.UseCase1;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.UseCase2;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;

import rx.Completable;
import rx.Observable;
import rx.Single;

public class UseCaseFactory {

    /**
     * These three references are shared by every use case built here. Each getter uses new, so
     * every call returns a separate object.
     */
    private final RxTransformerProvider rxTransformerProvider;
    private final PromotionEntityGateway promotionEntityGateway;
    private final LocalStorageEntityGateway localStorageEntityGateway;

    @Inject
    public UseCaseFactory(
        final RxTransformerProvider rxTransformerProvider,
        final PromotionEntityGateway promotionEntityGateway,
        final LocalStorageEntityGateway localStorageEntityGateway
    ) {
        this.rxTransformerProvider = rxTransformerProvider;
        this.promotionEntityGateway = promotionEntityGateway;
        this.localStorageEntityGateway = localStorageEntityGateway;
    }

    /**
     * Use this use case to create new promotion.
     */
    public UseCase1<Single<Promotion>, Promotion> getCreatePromotionUseCase() {
        // Reuses this factory's own caching getter for the media step. The cast holds because that
        // getter constructs a CachePendingPromotionMediaUseCase; if it returned any other
        // UseCase2, this line would throw ClassCastException.
        return new CreatePromotionUseCase(
            rxTransformerProvider,
            promotionEntityGateway,
            (CachePendingPromotionMediaUseCase) this.getCachePendingPromotionMediaUseCase()
        );
    }

    /**
     * Use this use case to update smart targeting switch for the specified promotion.
     */
    public UseCase1<Completable, Boolean> getUpdatePromotionSmartTargetingUseCase(long promotionId) {
        // Only the promotion id is bound now, and the Boolean switch is given at each execution.
        return new UpdatePromotionSmartTargetingUseCase(rxTransformerProvider, promotionEntityGateway, promotionId);
    }

    /**
     * Use this use case to update promotion status of the specified promotion.
     */
    public UseCase1<Completable, PromotionStatus> getUpdatePromotionStatusUseCase(long promotionId) {
        // As with the smart targeting getter, only the id is bound here, and the PromotionStatus
        // comes at each execution.
        return new UpdatePromotionStatusUseCase(rxTransformerProvider, promotionEntityGateway, promotionId);
    }

    /**
     * Use this use case to update promotion details.
     */
    public UseCase<Completable> getUpdatePromotionUseCase(Promotion promotion) {
        // Unlike the status and switch getters, this binds the whole Promotion at build time. It
        // shares the cast caching step with the create getter.
        return new UpdatePromotionUseCase(
            rxTransformerProvider,
            promotionEntityGateway,
            (CachePendingPromotionMediaUseCase) this.getCachePendingPromotionMediaUseCase(),
            promotion
        );
    }

    /**
     * The promotion id is bound here, and the start and end dates are given at each execution.
     * UpdatePromotionDatesUseCase rejects a null start and converts both dates to seconds.
     */
    public UseCase2<Completable, Date, Date> getUpdatePromotionDatesUseCase(long promotionId) {
        return new UpdatePromotionDatesUseCase(rxTransformerProvider, promotionEntityGateway, promotionId);
    }

    /**
     * The create and update getters call this and cast the result back to the concrete class, so
     * changing the type constructed here breaks them at runtime. It needs only local storage, not
     * the promotion gateway.
     */
    public UseCase2<Completable, Long, List<PromotionAppearance.PromotionMedia>> getCachePendingPromotionMediaUseCase() {
        return new CachePendingPromotionMediaUseCase(rxTransformerProvider, localStorageEntityGateway);
    }

    /**
     * Works with local storage alone, and the Long is supplied at each execution.
     */
    public UseCase1<Single<List<PromotionAppearance.PromotionMedia>>, Long> getPendingPromotionMediaUseCase() {
        return new GetPendingPromotionMediaUseCase(rxTransformerProvider, localStorageEntityGateway);
    }

    public UseCase<PaginatedObservable<List<PromotionActivity>>> getPromotionActivitiesUseCase(long promotionId) {
        return new GetPromotionActivitiesUseCase(rxTransformerProvider, promotionEntityGateway, promotionId);
    }

    public UseCase<PaginatedObservable<List<PromotionActivity>>> getPromotionActivitiesFilteredUseCase(
        long promotionId,
        PromotionActivityTime promotionActivityTime,
        PromotionActivityType promotionActivityType
    ) {
        // Filters are passed on in time-then-type order, the same order the aggregated getter
        // uses.
        return new GetPromotionActivitiesFilteredUseCase(
            rxTransformerProvider,
            promotionEntityGateway,
            promotionId,
            promotionActivityTime,
            promotionActivityType
        );
    }

    /**
     * The result is an Apache Commons Pair of an Integer and an activity list, delivered in one
     * Single.
     */
    public UseCase<Single<Pair<Integer, List<PromotionActivity>>>> getPromotionActivitiesTopNUseCase(long promotionId) {
        return new GetPromotionActivitiesTopNUseCase(rxTransformerProvider, promotionEntityGateway, promotionId);
    }

    public UseCase<Single<List<PromotionActivityAggregate>>> getPromotionActivitiesAggregatedUseCase(
        long promotionId,
        PromotionActivityType promotionActivityType,
        PromotionActivityTime promotionActivityTime
    ) {
        // The getter declares the activity type first, but the constructor receives the time
        // first, so keep both orders in step when changing either signature.
        return new GetPromotionActivitiesAggregatedUseCase(
            rxTransformerProvider,
            promotionEntityGateway,
            promotionId,
            promotionActivityTime,
            promotionActivityType
        );
    }

    /**
     * This plural form takes a Long at each execution, while the singular getter below binds one
     * media item up front.
     */
    public UseCase1<Completable, Long> getClearPendingPromotionMediasUseCase() {
        return new ClearPendingPromotionMediasUseCase(rxTransformerProvider, localStorageEntityGateway);
    }

    public UseCase<Completable> getClearPendingPromotionMediaUseCase(
        PromotionAppearance.PromotionMedia promotionMedia
    ) {
        return new ClearPendingPromotionMediaUseCase(rxTransformerProvider, localStorageEntityGateway, promotionMedia);
    }

    /**
     * The only getter here that passes both gateways straight to its use case. The id and media
     * list are bound now, and the result is an Observable that can emit several media items.
     */
    public UseCase<Observable<PromotionAppearance.PromotionMedia>> getCreatePromotionFilesUseCase(
        long promotionId,
        List<PromotionAppearance.PromotionMedia> promotionMediaList
    ) {
        return new CreatePromotionMediaUseCase(
            rxTransformerProvider,
            promotionEntityGateway,
            localStorageEntityGateway,
            promotionId,
            promotionMediaList
        );
    }

    /**
     * Binds the promotion id and the media list now and needs only the promotion gateway.
     */
    public UseCase<Completable> getDeletePromotionMediaUseCase(
        long promotionId,
        List<PromotionAppearance.PromotionMedia> promotionMediaList
    ) {
        return new DeletePromotionMediaUseCase(rxTransformerProvider, promotionEntityGateway, promotionId, promotionMediaList);
    }

    /**
     * This getter and the merchant promotions getter below leave the Long to execution time, so
     * the built object carries no id of its own.
     */
    public UseCase1<Completable, Long> getDeletePromotionUseCase() {
        return new DeletePromotionUseCase(rxTransformerProvider, promotionEntityGateway);
    }

    public UseCase1<Single<List<Promotion>>, Long> getMerchantPromotionsUseCase() {
        return new GetMerchantPromotionsUseCase(rxTransformerProvider, promotionEntityGateway);
    }

    /**
     * Every getter from here to the end binds its ids when called and uses only the promotion
     * gateway.
     */
    public UseCase<Single<DomainUserProfile>> getUserProfileUseCase(final long userId) {
        return new GetUserProfileUseCase(rxTransformerProvider, promotionEntityGateway, userId);
    }

    public UseCase<Single<List<DomainUserTrophyCategoriesGroup>>> getUserProfileTrophiesUseCase(final long userId) {
        return new GetUserProfileTrophiesUseCase(rxTransformerProvider, promotionEntityGateway, userId);
    }

    /**
     * Loot boxes come back paginated, unlike the trophies above, which arrive in one Single.
     */
    public UseCase<PaginatedObservable<List<DomainLootBox>>> getUserProfileLootBoxesUseCase(final long userId) {
        return new GetUserProfileLootBoxesUseCase(rxTransformerProvider, promotionEntityGateway, userId);
    }

    /**
     * Needs both a user id and a merchant id, and both are fixed in the returned object.
     */
    public UseCase<Single<List<DomainUserQueue>>> getUserProfileQueues(final long userId, final long merchantId) {
        return new GetUserProfileQueuesUseCase(rxTransformerProvider, promotionEntityGateway, userId, merchantId);
    }

    public UseCase<Single<List<DomainUserChipIn>>> getUserProfileChipInsUseCase(final long userId) {
        return new GetUserProfileChipInsUseCase(rxTransformerProvider, promotionEntityGateway, userId);
    }

    /**
     * Collections are paginated. A single collection's details, below, are looked up by collection
     * id rather than user id.
     */
    public UseCase<PaginatedObservable<List<DomainUserCollection>>> getUserProfileCollectionsUseCase(
        final long userId
    ) {
        return new GetUserProfileCollectionsUseCase(rxTransformerProvider, promotionEntityGateway, userId);
    }

    public UseCase<Single<DomainUserCollection>> getUserProfileCollectionDetailsUseCase(final long collectionId) {
        return new GetUserProfileCollectionDetailsUseCase(rxTransformerProvider, promotionEntityGateway, collectionId);
    }

    public UseCase<Single<List<MerchantPresentable>>> getUserProfileFavoritesUseCase(final long userId) {
        return new GetUserProfileFavoritesUseCase(rxTransformerProvider, promotionEntityGateway, userId);
    }

    /**
     * Binds the merchant and a status filter and returns pages of promotions, unlike the
     * unfiltered merchant getter, which yields one list per execution.
     */
    public UseCase<PaginatedObservable<List<Promotion>>> getMerchantPromotionsByStatusUseCase(
        final long merchantId,
        final PromotionStatus promotionStatus
    ) {
        return new GetMerchantPromotionsByStatusUseCase(rxTransformerProvider, promotionEntityGateway, merchantId, promotionStatus);
    }

    /**
     * Keyed by a social link id, this yields a list of share info entries in one Single.
     */
    public UseCase<Single<List<SocialLinkShareInfo>>> getSocialLinkSharingInfoUseCase(final long socialLinkId) {
        return new GetSocialLinkSharingInfoUseCase(rxTransformerProvider, promotionEntityGateway, socialLinkId);
    }

}
