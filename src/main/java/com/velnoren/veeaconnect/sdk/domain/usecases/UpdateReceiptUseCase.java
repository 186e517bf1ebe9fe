/*
 * Updates one stored receipt by ID and emits the updated Receipt, choosing between two gateway
 * calls by payment type. The inherited execute defers createSingle and applies the provider's
 * Single transformer, so the request is sent only when the Single is subscribed.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptUpdateRequest;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class UpdateReceiptUseCase extends AbstractSingleUseCase<Receipt> {
    private final PaymentsEntityGateway paymentsEntityGateway;
    private final String receiptID;
    private final ReceiptUpdateRequest receiptUpdateRequest;
    private final PaymentType paymentType;


    public UpdateReceiptUseCase(RxTransformerProvider rxTransformerProvider, PaymentsEntityGateway paymentsEntityGateway, String receiptID, ReceiptUpdateRequest receiptUpdateRequest, PaymentType paymentType) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.receiptID = receiptID;
        this.receiptUpdateRequest = receiptUpdateRequest;
        this.paymentType = paymentType;
    }

    @Override
    protected Single<Receipt> createSingle() {

        // Only CITCON goes to the Citcon-specific update. Every other type goes to the generic
        // update, and so does a null paymentType, because == against a null enum reference is
        // simply false.
        if (paymentType == PaymentType.CITCON){
            return paymentsEntityGateway.updateReceiptCitcon(receiptID, receiptUpdateRequest);
        }else{
            return paymentsEntityGateway.updateReceipt(receiptID, receiptUpdateRequest);
        }
    }
}
