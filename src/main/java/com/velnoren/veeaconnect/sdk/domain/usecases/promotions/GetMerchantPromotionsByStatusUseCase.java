/*
 * Pages through one merchant's promotions filtered by one status. The merchant and status are
 * fixed at construction, and the paginated observable base calls doCreateNextPageSingle with a
 * page size and page number for each page, sending both with the stored filters to the gateway.
 * Each page arrives as a PaginatedList, and gateway errors are logged before being passed on.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.PaginatedList;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.Promotion;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionStatus;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.AbstractPageSizedPaginatedObservable;
import com.velnoren.veeaconnect.sdk.domain.helpers.PaginatedObservable;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractPaginatedObservableUseCase;

import java.util.List;

import rx.Single;

class GetMerchantPromotionsByStatusUseCase extends AbstractPaginatedObservableUseCase<List<Promotion>> {
    private static final String TAG = "GetMerchantPromotionsByStatusUseCase(SDK)";
    private final PromotionEntityGateway promotionEntityGateway;
    private final long merchantId;
    /**
     * Sent unchanged with every page request, so all pages share the same status filter.
     */
    private final PromotionStatus promotionStatus;

    public GetMerchantPromotionsByStatusUseCase(RxTransformerProvider rxTransformerProvider,
                                                PromotionEntityGateway promotionEntityGateway,
                                                long merchantId,
                                                PromotionStatus promotionStatus) {
        super(rxTransformerProvider);
        this.promotionEntityGateway = promotionEntityGateway;
        this.merchantId = merchantId;
        this.promotionStatus = promotionStatus;
    }

    @Override
    protected PaginatedObservable<List<Promotion>> createPaginatedObservable() {
        // A new paginator is made on each call to createPaginatedObservable, so any page state it
        // holds is not shared between calls.
        return new AbstractPageSizedPaginatedObservable<Promotion>() {
            @Override
            protected Single<PaginatedList<Promotion>> doCreateNextPageSingle(int pageSize, int pageNumber) {
                return promotionEntityGateway
                    .getMerchantPromotionsByStatus(merchantId, pageSize, pageNumber, promotionStatus)
                        .doOnError(throwable -> Log.e(TAG, throwable));
            }
        };
    }
}
