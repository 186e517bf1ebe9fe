/*
 * Sends a stored receipt, identified by its id, using the given delivery settings through the
 * payments gateway.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptDelivery;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

class SendReceiptUseCase extends AbstractCompletableUseCase {

    private final PaymentsEntityGateway paymentsEntityGateway;
    private final String receiptId;
    /**
     * The delivery value is not inspected here and goes to the gateway exactly as supplied.
     */
    private final ReceiptDelivery receiptDelivery;

    public SendReceiptUseCase(
            RxTransformerProvider rxTransformerProvider,
            PaymentsEntityGateway paymentsEntityGateway,
            String receiptId,
            ReceiptDelivery receiptDelivery) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.receiptId = receiptId;
        this.receiptDelivery = receiptDelivery;
    }

    @Override
    protected Completable createCompletable() {
        // The gateway's Completable is returned unchanged, so success and errors come straight
        // from the send.
        return paymentsEntityGateway.sendReceipt(receiptId, receiptDelivery);
    }

}
