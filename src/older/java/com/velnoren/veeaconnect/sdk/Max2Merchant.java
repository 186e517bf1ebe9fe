package com.velnoren.veeaconnect.sdk;

import com.velnoren.veeaconnect.sdk.domain.entities.FileUpload;
import com.velnoren.veeaconnect.sdk.domain.entities.merchant.RegisterMerchant;
import com.velnoren.veeaconnect.sdk.domain.usecases.UseCaseFactory;

import javax.inject.Inject;

import rx.Single;

/**
 * API for management of merchant accounts
 */
public class Max2Merchant {

    private final UseCaseFactory useCaseFactory;

    @Inject
    public Max2Merchant(UseCaseFactory useCaseFactory) {
        this.useCaseFactory = useCaseFactory;
    }

    /**
     * Uploads the given file to the merchant file repository.
     *
     * @param merchantId merchant ID the file belongs to
     * @param fileUpload file upload issued to the given merchant
     * @return file handle pointing merchant file repository
     */
    public Single<String> uploadFile(long merchantId, FileUpload fileUpload) {
        // merchantId is a primitive long, so it can never be null. No range check is made here.
        return useCaseFactory.uploadMerchantFileUseCase(merchantId, fileUpload).execute();
    }

    /**
     * Registers a merchant with Transact. If successful, both the local veea
     * merchant provider, as well as transact, will contain a merchant
     * linkage. The remote Transact merchant id will be stored in the transact
     * provider.
     *
     * @param merchant merchant update pending registration
     */
    public Single<Long> register(RegisterMerchant merchant) {
        // Registration and payment application creation are separate calls. This class does not
        // chain them.
        return useCaseFactory.registerMerchant(merchant).execute();
    }

    /**
     * Creates a "payment application" linked to the given Transact merchant
     *
     * @param organizationId organization the merchant belongs to
     * @param merchantId merchant ID on Transact side
     * @return Transact payment application ID
     */
    public Single<String> createPaymentApplication(long organizationId, long merchantId) {
        // Unlike the ticket methods in Max2Payments, which take a veea merchant ID, this expects
        // the Transact one.
        return useCaseFactory.createPaymentApplication(organizationId, merchantId).execute();
    }

}
