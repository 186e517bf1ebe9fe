/*
 * Pays a ticket with a scanned Citcon barcode, using a given currency and payment subtype for a
 * merchant, and emits the TransactionLog the gateway returns. All inputs are fixed at
 * construction. Errors are logged under this class's tag and still reach the subscriber.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.CitconPaymentSubtype;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentCurrency;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.gateways.CitconPayEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

public class CitconPaymentUseCase extends AbstractSingleUseCase<TransactionLog> {

    private final CitconPayEntityGateway citconPayEntityGateway;
    private final String barcode;
    private final long ticketId;
    private final long veeaMerchantId;
    private final PaymentCurrency paymentCurrency;
    private final CitconPaymentSubtype citconPaymentSubtype;
    private static final String TAG = "CitconPaymentUseCase(SDK)";


    /**
     * Fields are assigned in a different order than the parameters, but each one keeps its own
     * value. Note that the currency and subtype come before the two IDs.
     */
    public CitconPaymentUseCase(RxTransformerProvider rxTransformerProvider,
                                CitconPayEntityGateway citconPayEntityGateway, String barcode, PaymentCurrency paymentCurrency, CitconPaymentSubtype citconPaymentSubtype, long ticketId, long veeaMerchantId) {
        super(rxTransformerProvider);
        this.citconPayEntityGateway = citconPayEntityGateway;
        this.citconPaymentSubtype = citconPaymentSubtype;
        this.barcode = barcode;
        this.paymentCurrency = paymentCurrency;
        this.ticketId = ticketId;
        this.veeaMerchantId = veeaMerchantId;
    }

    @Override
    protected Single<TransactionLog> createSingle() {
        // The arguments reach pay in constructor order. doOnError only logs and passes the failure
        // on, and because the base defers this method, each subscription starts a new payment
        // attempt.
        return citconPayEntityGateway.pay(barcode, paymentCurrency, citconPaymentSubtype, ticketId, veeaMerchantId)
                .doOnError(throwable -> Log.e(TAG, throwable));
    }
}
