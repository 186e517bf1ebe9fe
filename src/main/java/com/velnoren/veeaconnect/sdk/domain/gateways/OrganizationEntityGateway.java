/*
 * Declares organization operations as RxJava results. Creation yields the new Organization through
 * a Single, while update, leave, owner change, default change and deletion return a Completable
 * that signals only success or error.
 */
package com.velnoren.veeaconnect.sdk.domain.gateways;

import com.velnoren.veeaconnect.sdk.domain.entities.Organization;
import com.velnoren.veeaconnect.sdk.domain.entities.OrganizationUpdate;

import rx.Completable;
import rx.Single;

public interface OrganizationEntityGateway {

    Single<Organization> createOrganization(long userId, String organizationName);

    Completable updateOrganization(OrganizationUpdate organizationUpdate);

    Completable leaveOrganization(long organizationId);

    Completable changeOrganizationOwner(long organizationId, long userId);

    Completable changeDefaultOrganization(long organizationId);

    Completable deleteOrganization(long organizationId);
}
