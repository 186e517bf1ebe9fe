/*
 * Reads a card through the Bluetooth devices gateway for a fallback read and emits PayData as an
 * Observable. It carries the same amount and flags as the plain read, plus an extra paymentDataMax
 * value, and forwards all of them to readMsrEmvClessFallbackCard.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentCurrency;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.PayData;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractObservableUseCase;

import rx.Observable;

public class ReadMsrEmvClessFallbackCardUseCase extends AbstractObservableUseCase<PayData> {

    private final BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway;
    private final String amount;
    private final boolean isRefund;
    private final boolean isCredit;
    private final boolean isKeyIn;
    /**
     * Typed as Object, so the compiler checks nothing about it, and a null is forwarded to the
     * gateway as it is.
     */
    private final Object paymentDataMax;

    public ReadMsrEmvClessFallbackCardUseCase(RxTransformerProvider rxTransformerProvider,
                                              BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway,
                                              String amount,
                                              boolean isRefund,
                                              boolean isCredit,
                                              boolean isKeyIn,
                                              Object paymentDataMax) {
        super(rxTransformerProvider);
        this.bluetoothDevicesEntityGateway = bluetoothDevicesEntityGateway;
        this.amount = amount;
        this.isRefund = isRefund;
        this.isCredit = isCredit;
        this.isKeyIn = isKeyIn;
        this.paymentDataMax = paymentDataMax;
    }

    @Override
    protected Observable<PayData> createObservable() {
        // Argument order matters: the fixed PaymentCurrency.USD sits between the flags and
        // paymentDataMax, which comes last.
        return bluetoothDevicesEntityGateway.readMsrEmvClessFallbackCard(amount, isRefund, isCredit, isKeyIn, PaymentCurrency.USD, paymentDataMax);
    }
}
