/*
 * Gson model of an organization, its owner and its merchants, plus a conversion to the domain
 * Organization. toOrganization turns the owner into a domain user through toUser and each merchant
 * through ResponseMerchantTransformer.toMerchant.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.organization;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.data.rest.transformers.ResponseMerchantTransformer;
import com.velnoren.veeaconnect.sdk.domain.entities.Organization;

import java.util.List;

import rx.Observable;

public class ResponseOrganization {
    @SerializedName("organizationId")
    private final Long id;

    @SerializedName("name")
    private final String name;

    @SerializedName("owner")
    private final ResponseOrganizationUser owner;

    @SerializedName("merchants")
    private final List<ResponseMerchant> merchants;

    @SerializedName("imageUrl")
    private final String photoUrl;


    public ResponseOrganization(Long id, String name, ResponseOrganizationUser owner, List<ResponseMerchant> merchants, String photoUrl) {
        this.id = id;
        this.name = name;
        this.owner = owner;
        this.merchants = merchants;
        this.photoUrl = photoUrl;
    }

    /**
     * The Rx chain runs synchronously: from emits each merchant, map converts it, toList gathers
     * the results, and toBlocking().first() waits for that single list, so the method returns only
     * after every merchant is converted. An empty merchants list gives an empty list. owner must
     * be non-null because toUser is called on it directly.
     */
    public Organization toOrganization() {
        return new Organization(id, name, owner.toUser(),
                Observable.from(merchants).map(ResponseMerchantTransformer::toMerchant).toList().toBlocking().first(), photoUrl);
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ResponseOrganizationUser getOwner() {
        return owner;
    }

    public List<ResponseMerchant> getMerchants() {
        return merchants;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
