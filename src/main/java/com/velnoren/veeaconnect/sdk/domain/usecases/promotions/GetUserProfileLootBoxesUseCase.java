package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.PaginatedList;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainLootBox;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.AbstractPageSizedPaginatedObservable;
import com.velnoren.veeaconnect.sdk.domain.helpers.PaginatedObservable;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractPaginatedObservableUseCase;

import java.util.List;

import rx.Single;

/**
 * Pages through a user's loot boxes fifteen at a time. createPaginatedObservable hands PAGE_SIZE
 * to AbstractPageSizedPaginatedObservable. That helper calls doCreateNextPageSingle to fetch each
 * page from PromotionEntityGateway for the stored user. A failed page is logged and the error is
 * still delivered.
 */
class GetUserProfileLootBoxesUseCase extends AbstractPaginatedObservableUseCase<List<DomainLootBox>> {

    private static final String TAG = "GetUserProfileLootBoxesUseCase(SDK)";

    /**
     * Page size given to the paginated helper, which supplies pageSize to each page request.
     */
    private static final int PAGE_SIZE = 15;

    private final PromotionEntityGateway promotionEntityGateway;

    private final long userId;

    public GetUserProfileLootBoxesUseCase(RxTransformerProvider rxTransformerProvider,
                                          PromotionEntityGateway promotionEntityGateway,
                                          long userId) {
        super(rxTransformerProvider);

        this.promotionEntityGateway = promotionEntityGateway;

        this.userId = userId;
    }

    @Override
    protected PaginatedObservable<List<DomainLootBox>> createPaginatedObservable() {
        return new AbstractPageSizedPaginatedObservable<DomainLootBox>(PAGE_SIZE) {

            @Override
            protected Single<PaginatedList<DomainLootBox>> doCreateNextPageSingle(int pageSize, int pageNumber) {
                return promotionEntityGateway
                        .getUserProfileLootBoxes(userId, pageSize, pageNumber)
                        .doOnError((throwable) -> Log.e(TAG, throwable));
            }
        };
    }
}
