/*
 * Declares merchant onboarding calls: file upload, payment application creation and registration
 * under an organization id, each returned as an RxJava Single.
 */
package com.velnoren.veeaconnect.sdk.domain.gateways;

import com.velnoren.veeaconnect.sdk.domain.entities.FileUpload;
import com.velnoren.veeaconnect.sdk.domain.entities.merchant.RegisterMerchant;

import org.apache.commons.lang3.tuple.Pair;

import rx.Single;

public interface MerchantEntityGateway {

    Single<String> uploadFiles(long merchantId, FileUpload fileUpload);
    Single<String> createPaymentApplication(long organizationId, long merchantId);
    /**
     * Yields a Pair of two Longs rather than a single id.
     */
    Single<Pair<Long, Long>> register(RegisterMerchant register, long organizationId);
}
