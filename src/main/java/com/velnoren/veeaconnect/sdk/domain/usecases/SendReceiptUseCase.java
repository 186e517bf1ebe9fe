/*
 * Sends an existing receipt to a delivery target and chooses the backend by payment type. CITCON
 * receipts go through CitconPayEntityGateway; all other types, including null, go through
 * PaymentsEntityGateway. The receipt ID and ReceiptDelivery are forwarded unchanged to whichever
 * gateway is picked.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptDelivery;
import com.velnoren.veeaconnect.sdk.domain.gateways.CitconPayEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

class SendReceiptUseCase extends AbstractCompletableUseCase {

    private final PaymentsEntityGateway paymentsEntityGateway;
    private final CitconPayEntityGateway citconPayEntityGateway;
    private final String receiptId;
    private final ReceiptDelivery receiptDelivery;
    private final PaymentType paymentType;

    public SendReceiptUseCase(RxTransformerProvider rxTransformerProvider,
                              PaymentsEntityGateway paymentsEntityGateway,
                              CitconPayEntityGateway citconPayEntityGateway,
                              String receiptId, ReceiptDelivery receiptDelivery, PaymentType paymentType) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.citconPayEntityGateway = citconPayEntityGateway;
        this.receiptId = receiptId;
        this.receiptDelivery = receiptDelivery;
        this.paymentType = paymentType;
    }

    @Override
    protected Completable createCompletable() {
        // The same CITCON test routes GetTransactionLogByIdUseCase between these two gateways.
        // GetReceiptUseCase, by contrast, keeps CITCON on PaymentsEntityGateway and uses a
        // separate method.
        if (paymentType == PaymentType.CITCON){
            return citconPayEntityGateway.sendReceipt(receiptId, receiptDelivery);
        }
        return paymentsEntityGateway.sendReceipt(receiptId, receiptDelivery);
    }
}
