/*
 * Declares merchant onboarding calls: file uploads and payment application creation each yield a
 * String, and register yields a Long.
 */
package com.velnoren.veeaconnect.sdk.domain.gateways;

import com.velnoren.veeaconnect.sdk.domain.entities.FileUpload;
import com.velnoren.veeaconnect.sdk.domain.entities.merchant.RegisterMerchant;

import rx.Single;

public interface MerchantEntityGateway {

    Single<String> uploadFiles(long merchantId, FileUpload fileUpload);

    Single<String> createPaymentApplication(long merchantId, long applicationId);

    Single<Long> register(RegisterMerchant registerMerchant);
}
