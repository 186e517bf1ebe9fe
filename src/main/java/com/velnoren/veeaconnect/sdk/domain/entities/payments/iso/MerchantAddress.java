/*
 * Builds and reads field 043 as one fixed-width 40-character string. buildFormat1 trims or
 * space-pads each part to its slot and joins them, and the getters cut the stored string apart
 * again at the same offsets. The five-argument constructor fills data only when the second address
 * line is null or empty, and add2 never enters the string.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Util;

// Layout: 23 characters address + 13 characters city + 2 characters state + 2 characters country code
public class MerchantAddress extends ISOField<String> {

    private static final String TAG = "MerchantAddress";

    private static final int MAX_LENGTH_ADDRESS = 23;
    private static final int MAX_LENGTH_CITY = 13;
    private static final int MAX_LENGTH_STATE = 2;
    private static final int MAX_LENGTH_COUNTRY_CODE = 2;

    public MerchantAddress() {
        setFieldNum("043");
    }

    public MerchantAddress(String val) {
        this();
        data = val;
    }

    public MerchantAddress(String add1, String add2, String city, String state, String country) {
        this();

        // When add2 is non-empty, no data is set at all, and the field stays as this() left it.
        if ((add2 == null || add2.isEmpty()))
        {
            setData(buildFormat1(add1, city, state, country));
        }
    }

    /**
     * Addresses longer than 23 characters are cut and shorter ones are padded, so "1 Elm St" (8
     * characters) gains 15 spaces. A null address throws at length().
     */
    private static String buildAddress(String address) {
        if (address.length() > MAX_LENGTH_ADDRESS) {
            return address.substring(0, MAX_LENGTH_ADDRESS);
        } else {
            return (Util.StringConv.padSpacesOnRight(address, MAX_LENGTH_ADDRESS));

        }
    }

    private static String buildCity(String city) {
        if (city.length() > MAX_LENGTH_CITY) {
            return city.substring(0, MAX_LENGTH_CITY);
        } else {
            return Util.StringConv.padSpacesOnRight(city, MAX_LENGTH_CITY);

        }

    }

    /**
     * The state becomes two spaces only when the country is "US" in any case and the state is not
     * exactly two characters, so ("Calif", "us") gives two spaces. For other countries the state
     * goes to the padding call as given.
     */
    private static String buildState(String state, String countryCode) {
        if (state.length() != MAX_LENGTH_STATE && "US".equalsIgnoreCase(countryCode)) {
            return ("  ");
        } else {
            return Util.StringConv.padSpacesOnRight(state, MAX_LENGTH_STATE);

        }

    }

    /**
     * Any country code that is not exactly two characters, such as "USA", becomes two spaces.
     */
    private static String buildCountryCode(String countryCode) {
        if (countryCode.length() == MAX_LENGTH_COUNTRY_CODE) {
            return Util.StringConv.padSpacesOnRight(countryCode, MAX_LENGTH_COUNTRY_CODE);
        } else {
            return ("  ");

        }

    }


    public static String buildFormat1(String address, String city, String state, String countryCode) {
        String addressString = buildAddress(address);
        String cityString = buildCity(city);
        String countryCodeString = buildCountryCode(countryCode);
        // The state check reads the raw countryCode argument, not the string built on the line
        // above, so building the country first has no effect on it.
        String stateString = buildState(state, countryCode);

        Log.d(TAG, addressString + cityString + stateString + countryCodeString);
        return addressString + cityString + stateString + countryCodeString;
    }

    /**
     * Each getter returns its slice only when data is longer than that slice's end, otherwise "".
     * So a 38-character string yields address and city but an empty state, and only the country
     * accepts a length of exactly 40.
     */
    public String getAddress1() {
        if (data != null && !data.isEmpty()) {
            if (data.length() > MAX_LENGTH_ADDRESS) {
                return data.substring(0, MAX_LENGTH_ADDRESS);
            }
        }
        return "";
    }

    public String getCity() {
        if (data != null && !data.isEmpty()) {
            if (data.length() > MAX_LENGTH_ADDRESS + MAX_LENGTH_CITY) {
                return data.substring(MAX_LENGTH_ADDRESS, MAX_LENGTH_ADDRESS + MAX_LENGTH_CITY);
            }
        }
        return "";
    }

    public String getState() {
        if (data != null && !data.isEmpty()) {
            if (data.length() > MAX_LENGTH_ADDRESS + MAX_LENGTH_CITY + MAX_LENGTH_STATE) {
                return data.substring(MAX_LENGTH_ADDRESS + MAX_LENGTH_CITY, MAX_LENGTH_ADDRESS + MAX_LENGTH_CITY + MAX_LENGTH_STATE);
            }
        }
        return "";
    }

    public String getCountry() {
        if (data != null && !data.isEmpty()) {
            if (data.length() >= MAX_LENGTH_ADDRESS + MAX_LENGTH_CITY + MAX_LENGTH_STATE + MAX_LENGTH_COUNTRY_CODE) {
                return data.substring(MAX_LENGTH_ADDRESS + MAX_LENGTH_CITY + MAX_LENGTH_STATE, MAX_LENGTH_ADDRESS + MAX_LENGTH_CITY + MAX_LENGTH_STATE + MAX_LENGTH_COUNTRY_CODE);
            }
        }
        return "";

    }

}
