/*
 * Pairs a nullable Boolean type flag with a list of strings, both stored as given and returned
 * unchanged.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;
import java.util.List;

public class MerchantTypeValue implements Serializable {
    /**
     * Boxed Boolean, so getType() may return null as well as true or false.
     */
    private final Boolean type;
    private final List<String> value;

    public MerchantTypeValue(
            final Boolean type,
            final List<String> value
    ) {
        this.type = type;
        this.value = value;
    }

    public Boolean getType() {
        return type;
    }

    public List<String> getValue() {
        return value;
    }
}
