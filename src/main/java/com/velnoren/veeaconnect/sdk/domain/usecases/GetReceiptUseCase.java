/*
 * Loads one receipt by its ID and picks the gateway method from the payment type. CITCON receipts
 * come from getReceiptCitcon; every other type, including a null paymentType, comes from
 * getReceipt. Both methods are on the same PaymentsEntityGateway.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class GetReceiptUseCase extends AbstractSingleUseCase<Receipt> {
    private final PaymentsEntityGateway paymentsEntityGateway;
    private final String receiptId;
    private final PaymentType paymentType;

    public GetReceiptUseCase(RxTransformerProvider rxTransformerProvider, PaymentsEntityGateway paymentsEntityGateway, String receiptId, PaymentType paymentType) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.receiptId = receiptId;
        this.paymentType = paymentType;
    }

    @Override
    protected Single<Receipt> createSingle() {
        // This is an enum reference comparison, so a null paymentType simply falls through to the
        // default call instead of throwing.
        if (paymentType == PaymentType.CITCON){
            return paymentsEntityGateway.getReceiptCitcon(receiptId);
        }
        return paymentsEntityGateway.getReceipt(receiptId);
    }
}
