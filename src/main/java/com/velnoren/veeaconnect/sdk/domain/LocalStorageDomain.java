/*
 * Factory interface whose single method supplies the gateway for local storage entities.
 */
package com.velnoren.veeaconnect.sdk.domain;

import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;

public interface LocalStorageDomain {

    LocalStorageEntityGateway createLocalStorageEntityGateway();
}
