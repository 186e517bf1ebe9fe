/*
 * Supplies the Dashboard as an RxJava Single holding one value or one error.
 */
package com.velnoren.veeaconnect.sdk.domain.gateways;

import com.velnoren.veeaconnect.sdk.domain.entities.Dashboard;

import rx.Single;

public interface DashboardEntityGateway {
    Single<Dashboard> getDashboard();
}
