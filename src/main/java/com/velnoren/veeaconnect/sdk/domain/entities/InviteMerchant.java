/*
 * Carries the merchant details attached to an invite: an identifier, a name, an address string and
 * a list of photos, all set once in the constructor and returned unchanged by the getters.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;
import java.util.List;

public class InviteMerchant implements Serializable {
    /**
     * This field has package access rather than private, so code in the same package can read it
     * without going through getMerchantId.
     */
    final long merchantId;
    private final String merchantName;
    private final String address;
    private final List<MerchantPhoto> photos;

    public InviteMerchant(final long merchantId,
                          final String merchantName,
                          final String address,
                          final List<MerchantPhoto> photos) {
        this.merchantId = merchantId;
        this.merchantName = merchantName;
        this.address = address;
        this.photos = photos;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getAddress() {
        return address;
    }

    public List<MerchantPhoto> getPhotos() {
        return photos;
    }
}
