/*
 * Immutable holder of eight values with one getter each. It is Serializable but declares no
 * serialVersionUID, so the JVM derives one from the class shape, and adding or removing fields
 * stops older serialized copies from reading back.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.receipt;

import java.io.Serializable;

/**
 * The merchant part of a receipt. Every value is kept as given, and any String may be null.
 */
public class ReceiptMerchant implements Serializable {
    /**
     * A primitive, so unlike the Strings it is never null and defaults to 0; the demo receipt
     * passes 1234.
     */
    private final long veeaMerchantId;
    private final String name;
    private final String streetAddress;
    private final String city;
    private final String state;
    private final String country;
    private final String outletId;
    private final String phoneNumber;

    /**
     * Seven String parameters follow the id and are matched by position only, so swapping city and
     * state or outletId and phoneNumber compiles and goes unnoticed.
     */
    public ReceiptMerchant(long veeaMerchantId,
                           String name,
                           String streetAddress,
                           String city,
                           String state,
                           String country,
                           String outletId,
                           String phoneNumber) {
        this.veeaMerchantId = veeaMerchantId;
        this.name = name;
        this.streetAddress = streetAddress;
        this.city = city;
        this.state = state;
        this.country = country;
        this.outletId = outletId;
        this.phoneNumber = phoneNumber;
    }

    public long getVeeaMerchantId() {
        return veeaMerchantId;
    }

    public String getName() {
        return name;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getOutletId() {
        return outletId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
