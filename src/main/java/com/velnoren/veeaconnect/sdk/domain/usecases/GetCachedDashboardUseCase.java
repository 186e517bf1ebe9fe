package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.Dashboard;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.UseCase;

import rx.Single;

/**
 * A use-case which returns the currently cached {@link Dashboard} stored in {@link UserInfoStore}.
 * <p>
 * If no dashboard is cached it will execute the given dashboard use-case
 * and return the result.
 */
class GetCachedDashboardUseCase
        extends AbstractSingleUseCase<Dashboard> {

    private final UseCase<Single<Dashboard>> getDashboardUseCase;
    private final UserInfoStore userInfoStore;

    public GetCachedDashboardUseCase(RxTransformerProvider rxTransformerProvider,
                                     UseCase<Single<Dashboard>> getDashboardUseCase,
                                     UserInfoStore userInfoStore) {
        super(rxTransformerProvider);
        this.getDashboardUseCase = getDashboardUseCase;
        this.userInfoStore = userInfoStore;
    }

    @Override
    protected Single<Dashboard> createSingle() {
        // The store is read when createSingle runs, not on each subscription. Only null counts as
        // missing. A cached dashboard is returned without any freshness check. The fallback's
        // result is stored only if that use case stores it itself.
        Dashboard cachedResponse = userInfoStore.getDashboard();
        if (cachedResponse == null) {
            // if there's no cached dashboard, execute useCase
            return getDashboardUseCase.execute();
        }
        return Single.just(cachedResponse);
    }
}
