/*
 * Submits a receipt through the payments gateway and emits the String that the gateway returns for
 * it.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class CreateReceiptUseCase extends AbstractSingleUseCase<String> {

    private final PaymentsEntityGateway paymentsEntityGateway;
    /**
     * Held as given and sent as is on every createSingle call; it is not copied here.
     */
    private final Receipt receipt;

    public CreateReceiptUseCase(RxTransformerProvider rxTransformerProvider,
                                PaymentsEntityGateway paymentsEntityGateway,
                                Receipt receipt) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.receipt = receipt;
    }

    @Override
    protected Single<String> createSingle() {
        // The emitted String comes from the gateway, not from anything computed in this class.
        return paymentsEntityGateway.createReceipt(receipt);
    }
}
