/*
 * Factory contract that supplies a PresentationEntityGateway; implementations decide how each
 * gateway is built.
 */
package com.velnoren.veeaconnect.sdk.domain;

import com.velnoren.veeaconnect.sdk.domain.gateways.PresentationEntityGateway;

public interface PresentationDomain {
    public PresentationEntityGateway createPresentationEntityGateway();
}
