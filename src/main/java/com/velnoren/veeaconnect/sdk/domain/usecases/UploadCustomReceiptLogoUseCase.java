/*
 * Uploads a custom receipt logo file for one merchant and emits the String the gateway returns.
 * The inherited execute builds the call lazily, so nothing is sent until the returned Single is
 * subscribed.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.FileUpload;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class UploadCustomReceiptLogoUseCase extends AbstractSingleUseCase<String> {
    private final PaymentsEntityGateway paymentsEntityGateway;
    private final long merchantId;
    private final FileUpload file;


    public UploadCustomReceiptLogoUseCase(RxTransformerProvider rxTransformerProvider, PaymentsEntityGateway paymentsEntityGateway, long merchantId, FileUpload fileUpload) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.merchantId = merchantId;
        this.file = fileUpload;
    }

    @Override
    protected Single<String> createSingle() {
        // The merchant ID and file are passed through unchanged, and no validation happens here.
        return paymentsEntityGateway.receiptCustomLogoUpload(merchantId, file);
    }
}
