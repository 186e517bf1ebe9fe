/*
 * Sends merchant onboarding requests through RESTApiService: uploading a file as a multipart part,
 * requesting a payment application link, and registering a merchant built from a domain
 * RegisterMerchant. Each reply goes through the inherited errorIfMetaError before its URL, link or
 * ids are extracted, so a server-flagged error fails the Single with a Max2ApiError.
 */
package com.velnoren.veeaconnect.sdk.data.rest.gateways;

import com.velnoren.veeaconnect.sdk.data.rest.RESTApiService;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.JsonRegisterMerchant;
import com.velnoren.veeaconnect.sdk.domain.entities.FileUpload;
import com.velnoren.veeaconnect.sdk.domain.entities.merchant.RegisterMerchant;
import com.velnoren.veeaconnect.sdk.domain.gateways.MerchantEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.tuple.Pair;

import rx.Single;

public class RestApiMerchantEntityGateway extends RestApiEntityGateway implements MerchantEntityGateway {
    public static final String FORM_DATA_NAME = "file";

    @Inject
    public RestApiMerchantEntityGateway(RESTApiService restApiService, UserInfoStore userInfoStore) {
        super(restApiService, userInfoStore);
    }

    @Override
    public Single<String> uploadFiles(long merchantId, FileUpload fileUpload) {
        // Deferred so the multipart body is built at subscription time. An exception while
        // building it then arrives as an error of the Single instead of being thrown from
        // uploadFiles.
        return Single.defer(() -> {
            final RequestBody requestFile = RequestBody.create(MediaType.parse(fileUpload.getMediaType()), fileUpload.getFile());
            final MultipartBody.Part body = MultipartBody.Part.createFormData(FORM_DATA_NAME, fileUpload.getFile().getName(), requestFile);
            // Only the URL of the first entry in the reply is returned.
            return restApiService.merchantUploadFile(merchantId, body).
                    flatMap(this::errorIfMetaError).
                    map(rep -> rep.getResponse().get(0).getUrl());
        });
    }

    @Override
    public Single<String> createPaymentApplication(long organizationId, long merchantId) {
        return restApiService.createPaymentApplication(organizationId, merchantId, merchantId).
                flatMap(this::errorIfMetaError).
                map(rep -> rep.getResponse().getLink());
    }

    @Override
    public Single<Pair<Long, Long>> register(RegisterMerchant msg, long organizationId) {
        // The location is flattened to one "latitude, longitude" string, so 51.5 and -0.12 become
        // "51.5, -0.12". organizationId goes in the body and is also passed as a separate call
        // argument.
        JsonRegisterMerchant jsonMsg = new JsonRegisterMerchant(
                msg.getId(),
                msg.getName(),
                msg.getEmail(),
                msg.getPhone(),
                msg.getWebsite(),
                msg.getLocation().getLatitude() + ", " + msg.getLocation().getLongitude(),
                msg.getStreetAddress(),
                msg.getAdminRegion(),
                msg.getPostCode(),
                msg.getCountry(),
                msg.getNeighborhood(),
                msg.getRegion(),
                msg.getLocality(),
                organizationId);

        // The pair's left value is the merchant id and its right value is the organization id,
        // both as the server returned them.
        return restApiService.registerMerchant(jsonMsg, organizationId).
                flatMap(this::errorIfMetaError).
                map(rep -> Pair.of(rep.getResponse().getId(), rep.getResponse().getOrgID()));
    }
}
