/*
 * Gives read-only access to the dashboard and the default employment id, each by returning the
 * execute() result of a UseCaseFactory use case.
 */
package com.velnoren.veeaconnect.sdk;

import com.velnoren.veeaconnect.sdk.domain.entities.Dashboard;
import com.velnoren.veeaconnect.sdk.domain.usecases.UseCaseFactory;

import javax.inject.Inject;

import rx.Single;

public class Max2Dashboard {
    private final UseCaseFactory useCaseFactory;

    @Inject
    public Max2Dashboard(UseCaseFactory useCaseFactory) {
        this.useCaseFactory = useCaseFactory;
    }

    public Single<Dashboard> getDashboard() {
        // Built on the cached-dashboard use case, despite the plain method name.
        return useCaseFactory.getCachedDashboardUseCase().execute();
    }

    public Single<Long> getDefaultEmploymentId() {
        return useCaseFactory.getDefaultEmploymentIdUseCase().execute();
    }
}
