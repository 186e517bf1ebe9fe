/*
 * Uploads one FileUpload for a merchant identified by its numeric id and emits a single String
 * from the merchant gateway. The constructor stores the id and the file, and createSingle passes
 * them on unchanged.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.FileUpload;
import com.velnoren.veeaconnect.sdk.domain.gateways.MerchantEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class UploadMerchantFileUseCase extends AbstractSingleUseCase<String> {

    private final MerchantEntityGateway merchantEntityGateway;
    private final long merchantId;
    private final FileUpload file;

    public UploadMerchantFileUseCase(RxTransformerProvider rxTransformerProvider,
                                     MerchantEntityGateway merchantEntityGateway,
                                     long merchantId,
                                     FileUpload file) {
        super(rxTransformerProvider);
        this.merchantEntityGateway = merchantEntityGateway;
        this.merchantId = merchantId;
        this.file = file;
    }

    @Override
    protected Single<String> createSingle() {
        // No steps are added here, so the String result and any error come straight from the
        // gateway's Single.
        return merchantEntityGateway.uploadFiles(merchantId, file);
    }
}
