/*
 * Factory contract for the VeeaPay layer: implementations hand out a VeeaPayEntityHelper and a
 * VeeaPayEntityGateway through two separate creation methods.
 */
package com.velnoren.veeaconnect.sdk.domain;

import com.velnoren.veeaconnect.sdk.domain.gateways.VeeaPayEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.VeeaPayEntityHelper;

public interface VeeaPayDomain {
    public VeeaPayEntityHelper createVeeaPayEntityHelper();

    public VeeaPayEntityGateway createVeeaPayEntityGateway();
}
