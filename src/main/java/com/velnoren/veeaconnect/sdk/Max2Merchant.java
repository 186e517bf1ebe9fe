/*
 * Wraps merchant onboarding steps (file upload, registration under an organization, payment
 * application creation) as RxJava Singles, each obtained by passing the arguments straight to a
 * UseCaseFactory method and calling execute().
 */
package com.velnoren.veeaconnect.sdk;

import com.velnoren.veeaconnect.sdk.domain.entities.FileUpload;
import com.velnoren.veeaconnect.sdk.domain.entities.merchant.RegisterMerchant;
import com.velnoren.veeaconnect.sdk.domain.usecases.UseCaseFactory;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;

import rx.Single;

public class Max2Merchant {

    private final UseCaseFactory useCaseFactory;

    @Inject
    public Max2Merchant(UseCaseFactory useCaseFactory) {
        this.useCaseFactory = useCaseFactory;
    }

    public Single<String> uploadFile(long merchantId, FileUpload fileUpload) {
        return useCaseFactory.uploadMerchantFileUseCase(merchantId, fileUpload).execute();
    }

    /**
     * Yields a pair of longs from the registration use case; this class gives the two values no
     * meaning, and organizationId goes through unchanged.
     */
    public Single<Pair<Long, Long>> register(RegisterMerchant register, long organizationId) {
        return useCaseFactory.registerMerchant(register, organizationId).execute();
    }

    public Single<String> createPaymentApplication(long organizationId, long merchantId) {
        return useCaseFactory.createPaymentApplication(organizationId, merchantId).execute();
    }
}
