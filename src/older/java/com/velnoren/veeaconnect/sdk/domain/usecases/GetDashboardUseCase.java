/*
 * Fetches the dashboard from the dashboard gateway as a single value. It takes no parameters and
 * does no local caching.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.Dashboard;
import com.velnoren.veeaconnect.sdk.domain.gateways.DashboardEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class GetDashboardUseCase extends AbstractSingleUseCase<Dashboard> {

    private final DashboardEntityGateway dashboardEntityGateway;

    public GetDashboardUseCase(
            RxTransformerProvider rxTransformerProvider,
            DashboardEntityGateway dashboardEntityGateway) {
        super(rxTransformerProvider);
        this.dashboardEntityGateway = dashboardEntityGateway;
    }

    @Override
    protected Single<Dashboard> createSingle() {
        // The gateway's Single is returned unchanged, so its result and any error reach the
        // subscriber as they are.
        return dashboardEntityGateway.getDashboard();
    }

}
