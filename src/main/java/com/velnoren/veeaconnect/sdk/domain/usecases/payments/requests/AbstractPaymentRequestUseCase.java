/*
 * Base for payment-request use cases that each produce a single PaymentDataBundle from a
 * TransactUseCase run. Subclasses build the Single in createSingle, call transactUseCase.execute()
 * and pass the resulting PaymentBundle to bundleFromGatewayRequestResponse, which copies the
 * gateway and processor outcome into the bundle the caller receives.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments.requests;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.PaymentBundle;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.PaymentDataBundle;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.TransactUseCase;

public abstract class AbstractPaymentRequestUseCase extends AbstractSingleUseCase<PaymentDataBundle> {
    /**
     * Shared with subclasses, which start every request by executing it; it is injected through
     * the constructor.
     */
    protected final TransactUseCase transactUseCase;

    public AbstractPaymentRequestUseCase(RxTransformerProvider rxTransformerProvider,
                                         TransactUseCase transactUseCase) {
        super(rxTransformerProvider);
        this.transactUseCase = transactUseCase;
    }

    /**
     * Copies six PaymentBundle fields into a new PaymentDataBundle: gateway and processor status,
     * ISO request and response, payment type, and the raw response stored as the KICC raw
     * response. No fields are changed or checked on the way.
     */
    protected PaymentDataBundle bundleFromGatewayRequestResponse(PaymentBundle paymentBundle) {
        return new PaymentDataBundle.Builder()
                .setGatewayStatus(paymentBundle.getGatewayStatus())
                .setProcessorStatus(paymentBundle.getProcessorStatus())
                .setIsoRequest(paymentBundle.getIsoRequest())
                .setIsoResponse(paymentBundle.getIsoResponse())
                .setPaymentType(paymentBundle.getPaymentType())
                .setRawResponseKICC(paymentBundle.getRawResponse())
                .create();
    }
}
