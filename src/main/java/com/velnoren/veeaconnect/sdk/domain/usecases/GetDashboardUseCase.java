/*
 * Fetches the dashboard from its gateway and keeps the store in step with the outcome: a result is
 * cached, while a failure is logged and clears the cache.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.Dashboard;
import com.velnoren.veeaconnect.sdk.domain.gateways.DashboardEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class GetDashboardUseCase extends AbstractSingleUseCase<Dashboard> {

    private static final String TAG = "GetDashboardUseCase";

    private final DashboardEntityGateway dashboardEntityGateway;
    private final UserInfoStore userInfoStore;

    public GetDashboardUseCase(RxTransformerProvider rxTransformerProvider,
                               DashboardEntityGateway dashboardEntityGateway,
                               UserInfoStore userInfoStore) {
        super(rxTransformerProvider);
        this.dashboardEntityGateway = dashboardEntityGateway;
        this.userInfoStore = userInfoStore;
    }

    @Override
    protected Single<Dashboard> createSingle() {
        // doOnSuccess and doOnError only add side effects, so the caller still receives the
        // dashboard or the error; removing on error keeps a failed fetch from leaving an older
        // dashboard cached.
        return dashboardEntityGateway.getDashboard()
                .doOnSuccess(userInfoStore::saveDashboard)
                .doOnError(t -> {
                    Log.e(TAG, t);
                    userInfoStore.removeDashboard();
                });
    }
}
