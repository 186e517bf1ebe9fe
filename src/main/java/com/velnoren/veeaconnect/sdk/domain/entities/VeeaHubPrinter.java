package com.velnoren.veeaconnect.sdk.domain.entities;

/**
 * A printer reached through the VeeaHub. Its id is the printer name the hub knows it by.
 */
public class VeeaHubPrinter extends AbstractPrinter {

    public VeeaHubPrinter(String name, String id) {
        super(name, id);
    }
}
