package com.velnoren.veeaconnect.sdk;

import com.velnoren.veeaconnect.sdk.domain.entities.Dashboard;
import com.velnoren.veeaconnect.sdk.domain.usecases.UseCaseFactory;

import javax.inject.Inject;

import rx.Single;

/**
 * API for user dashboard
 */
public class Max2Dashboard {

    /**
     * This is the only dependency. Every call is delegated to a use case built from it.
     */
    private final UseCaseFactory useCaseFactory;

    @Inject
    public Max2Dashboard(UseCaseFactory useCaseFactory) {
        this.useCaseFactory = useCaseFactory;
    }

    /**
     * Retrieves the dashboard containing dynamic key information about the platform, such as
     * user data, and featured organization information
     *
     * @return dynamic dashboard model
     */
    public Single<Dashboard> getDashboard() {
        // This takes no arguments, so the use case decides whose dashboard is loaded.
        return useCaseFactory.getDashboardUseCase().execute();
    }

}
