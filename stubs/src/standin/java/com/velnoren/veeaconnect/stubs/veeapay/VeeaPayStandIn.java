/*
 * Stand-in for the app's VeeaPayDomain: hands the SDK the stand-in payment processor
 * (StandInVeeaPayEntityGateway) and its helper (StandInVeeaPayEntityHelper).
 */
package com.velnoren.veeaconnect.stubs.veeapay;

import com.velnoren.veeaconnect.sdk.domain.VeeaPayDomain;
import com.velnoren.veeaconnect.sdk.domain.gateways.VeeaPayEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.VeeaPayEntityHelper;

public class VeeaPayStandIn implements VeeaPayDomain {
    private final StandInVeeaPayEntityHelper helper = new StandInVeeaPayEntityHelper();
    private final StandInVeeaPayEntityGateway gateway = new StandInVeeaPayEntityGateway();

    @Override
    public VeeaPayEntityHelper createVeeaPayEntityHelper() {
        return helper;
    }

    @Override
    public VeeaPayEntityGateway createVeeaPayEntityGateway() {
        return gateway;
    }
}
