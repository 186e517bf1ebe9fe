/*
 * Holds immutable extra details recorded for one card transaction: network, chip indicator, chip
 * data, raw response text, merchant location, application id, verification mode and NFC device
 * type. All values are set once in the constructor and exposed through getters. Nothing is
 * validated or defaulted, so any argument may come back null. Because the class is Serializable,
 * an instance can be serialized only if every non-null referenced object, such as the
 * IntegratedCircuitData, is serializable too.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import com.velnoren.veeaconnect.sdk.domain.entities.card.CardholderVerificationMode;

import java.io.Serializable;

public class TransactionAdditionalData implements Serializable {
    
    /**
     * Boxed Long, so null is a valid value; the constructor stores whatever is passed.
     */
    private final Long id;
    private final CardNetwork cardNetwork;
    private final ChipIndicator chipIndicator;
    private final String phoneNumber;
    private final IntegratedCircuitData integratedCircuitData;
    private final String rawKICCResponse;
    private final String merchantStreetAddress;
    private final String merchantCity;
    private final String merchantState;
    private final String merchantCountry;
    private final String applicationId;

	private final CardholderVerificationMode cardholderVerificationMode;
    private final String nfcDeviceType;

    /**
     * Arguments are positional and mostly Strings, so swapping two adjacent ones such as
     * merchantCity and merchantState compiles but stores them in the wrong fields.
     */
    public TransactionAdditionalData(Long id, CardNetwork cardNetwork, ChipIndicator chipIndicator,
                                     String phoneNumber, IntegratedCircuitData integratedCircuitData, String rawKICCResponse,
                                     String merchantStreetAddress, String merchantCity, String merchantState,
                                     String merchantCountry, String applicationId, CardholderVerificationMode cvm,
                                     String nfcDeviceType) {

        this.id = id;
        this.cardNetwork = cardNetwork;
        this.chipIndicator = chipIndicator;
        this.phoneNumber = phoneNumber;
        this.integratedCircuitData = integratedCircuitData;
        this.rawKICCResponse = rawKICCResponse;
        this.merchantStreetAddress = merchantStreetAddress;
        this.merchantCity = merchantCity;
        this.merchantState = merchantState;
        this.merchantCountry = merchantCountry;
        this.applicationId = applicationId;
        // The constructor parameter is named cvm but fills cardholderVerificationMode;
        // getCardholderVerificationMode is the only way to read it back.
        this.cardholderVerificationMode = cvm;
        this.nfcDeviceType = nfcDeviceType;
    }

    public Long getId() {
        return id;
    }

    public CardNetwork getCardNetwork() {
        return cardNetwork;
    }

    public ChipIndicator getChipIndicator() {
        return chipIndicator;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public IntegratedCircuitData getIntegratedCircuitData() {
        return integratedCircuitData;
    }

    public String getRawKICCResponse() {
        return rawKICCResponse;
    }

    public String getMerchantStreetAddress() {
        return merchantStreetAddress;
    }

    public String getMerchantCity() {
        return merchantCity;
    }

    public String getMerchantState() {
        return merchantState;
    }

    public String getMerchantCountry() {
        return merchantCountry;
    }

    public String getApplicationId() {
        return applicationId;
    }

	public CardholderVerificationMode getCardholderVerificationMode() {
		return cardholderVerificationMode;
	}

    public String getnfcDeviceType() {
        return nfcDeviceType;
    }
}
