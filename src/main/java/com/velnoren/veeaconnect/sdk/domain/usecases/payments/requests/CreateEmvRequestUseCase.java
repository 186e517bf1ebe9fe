/*
 * Use case for EMV payments: it executes the shared TransactUseCase and converts its PaymentBundle
 * with the base class mapper, adding no card handling of its own.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments.requests;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.PaymentDataBundle;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.TransactUseCase;

import rx.Single;

/**
 * Runs the transaction and maps the gateway response to a payment data bundle.
 *
 * @see CreateStandardRequestUseCase
 */
public class CreateEmvRequestUseCase extends AbstractPaymentRequestUseCase {

    public CreateEmvRequestUseCase(RxTransformerProvider rxTransformerProvider,
                                   TransactUseCase transactUseCase) {
        super(rxTransformerProvider, transactUseCase);
    }

    /**
     * The mapping happens only when the transaction Single succeeds; any error passes through
     * unchanged.
     */
    @Override
    protected Single<PaymentDataBundle> createSingle() {
        return transactUseCase.execute()
                .map(this::bundleFromGatewayRequestResponse);
    }
}
