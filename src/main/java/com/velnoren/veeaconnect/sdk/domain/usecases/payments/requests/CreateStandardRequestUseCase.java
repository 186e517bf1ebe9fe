/*
 * Use case for standard card payments: it executes the TransactUseCase, reads the masked card
 * number out of the raw gateway response, stores a formatted copy on the injected CreditCard, and
 * then builds the PaymentDataBundle with the shared base mapper.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments.requests;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.CreditCard;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.PaymentDataBundle;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Util;
import com.velnoren.veeaconnect.sdk.domain.helpers.CardTextFormatter;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.TransactUseCase;

import rx.Single;

public class CreateStandardRequestUseCase extends AbstractPaymentRequestUseCase {
    /**
     * Mutable card shared with the caller; each successful transaction may overwrite its hidden
     * PAN.
     */
    private final CreditCard creditCard;
    private final CardTextFormatter cardTextFormatter;

    public CreateStandardRequestUseCase(RxTransformerProvider rxTransformerProvider,
                                        TransactUseCase transactUseCase,
                                        CreditCard creditCard,
                                        CardTextFormatter cardTextFormatter) {
        super(rxTransformerProvider, transactUseCase);
        this.creditCard = creditCard;
        this.cardTextFormatter = cardTextFormatter;
    }

    @Override
    protected Single<PaymentDataBundle> createSingle() {
        return transactUseCase.execute()
                .map(paymentBundle -> {
                    // The masked number is parsed from the raw response text rather than from a
                    // typed field of the bundle.
                    final String maskedCardNumber = Util.PaymentParser.getMaskedCardNumber(paymentBundle.getRawResponse());
                    // When the parser finds no masked number, the card keeps its previous hidden
                    // PAN and the bundle is still built.
                    if (maskedCardNumber != null) {
                        creditCard.setHiddenPan(cardTextFormatter.formatMaskedCardNumber(maskedCardNumber));
                    }
                    // Runs after the card update, so subscribers see the new hidden PAN by the
                    // time the bundle is emitted.
                    return bundleFromGatewayRequestResponse(paymentBundle);
                });
    }
}
