/*
 * Fetches one receipt by its string id from the payments gateway, as a single value.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class GetReceiptUseCase extends AbstractSingleUseCase<Receipt> {

    private final PaymentsEntityGateway paymentsEntityGateway;
    private final String receiptId;

    public GetReceiptUseCase(
            RxTransformerProvider rxTransformerProvider,
            PaymentsEntityGateway paymentsEntityGateway,
            String receiptId) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.receiptId = receiptId;
    }

    @Override
    protected Single<Receipt> createSingle() {
        // The id is forwarded exactly as given, and the gateway's result or error reaches the
        // subscriber unchanged.
        return paymentsEntityGateway.getReceipt(receiptId);
    }

}
