/*
 * Merchant summary inside an invite, decoded by Gson and turned into the domain InviteMerchant by
 * toInviteMerchant, which ResponseInviteInbound.toInvite calls.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.dashboard;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.ResponseMerchantPhoto;
import com.velnoren.veeaconnect.sdk.domain.entities.InviteMerchant;

import java.util.List;

public class ResponseInviteMerchant {

    @SerializedName("merchantID")
    private final Long merchantId;
    @SerializedName("merchantName")
    private final String merchantName;
    @SerializedName("address")
    private final String address;
    @SerializedName("photos")
    private final List<ResponseMerchantPhoto> photos;

    /**
     * Package-private, so code outside this package cannot call it and relies on Gson to build
     * instances.
     */
    ResponseInviteMerchant(Long merchantId, String merchantName, String address, List<ResponseMerchantPhoto> photos) {
        this.merchantId = merchantId;
        this.merchantName = merchantName;
        this.address = address;
        this.photos = photos;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getAddress() {
        return address;
    }

    public List<ResponseMerchantPhoto> getPhotos() {
        return photos;
    }

    /**
     * A null merchantId becomes 0, so JSON without merchantID yields an InviteMerchant with id 0;
     * name and address pass through unchanged and the photo list goes through
     * ResponseMerchantPhoto.toMerchantPhotosList.
     */
    public InviteMerchant toInviteMerchant() {
        return new InviteMerchant(merchantId == null ? 0 : merchantId,
                merchantName,
                address,
                ResponseMerchantPhoto.toMerchantPhotosList(photos));
    }
}
