/*
 * Loads the dashboard through RESTApiService and converts the payload with
 * ResponseDashboardTransformer. A failed call is retried once after a 5-second delay (5^1 from
 * exponentialBackoff).
 */
package com.velnoren.veeaconnect.sdk.data.rest.gateways;

import com.velnoren.veeaconnect.sdk.data.rest.RESTApiService;
import com.velnoren.veeaconnect.sdk.data.rest.transformers.ResponseDashboardTransformer;
import com.velnoren.veeaconnect.sdk.domain.entities.Dashboard;
import com.velnoren.veeaconnect.sdk.domain.gateways.DashboardEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Single;

public class RestApiDashboardEntityGateway extends RestApiEntityGateway implements DashboardEntityGateway {
    private final static int DASHBOARD_LOAD_RETRY_COUNT = 1;
    private final static int DASHBOARD_LOAD_RETRY_SECONDS = 5;

    @Inject
    public RestApiDashboardEntityGateway(RESTApiService restApiService, UserInfoStore userInfoStore) {
        super(restApiService, userInfoStore);
    }

    @Override
    public Single<Dashboard> getDashboard() {
        // The retry wraps only the service call, ahead of the meta check, so only failures of the
        // call itself are retried. A server-flagged error goes straight through errorIfMetaError
        // and is not retried.
        return restApiService.getDashboard().
            retryWhen(exponentialBackoff(DASHBOARD_LOAD_RETRY_COUNT, DASHBOARD_LOAD_RETRY_SECONDS, TimeUnit.SECONDS)).
            flatMap(this::errorIfMetaError).
            map(response -> ResponseDashboardTransformer.toDashboard(response.getResponse()));
    }
}
