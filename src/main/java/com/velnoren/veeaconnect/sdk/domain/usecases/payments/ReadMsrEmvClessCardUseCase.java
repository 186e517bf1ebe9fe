/*
 * Reads a card through the Bluetooth devices gateway and emits the result as an Observable of
 * PayData. The constructor captures the amount and three flags, and createObservable forwards them
 * unchanged to readMsrEmvClessCard with a currency that the caller cannot choose.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentCurrency;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.PayData;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractObservableUseCase;

import rx.Observable;

public class ReadMsrEmvClessCardUseCase extends AbstractObservableUseCase<PayData> {

    private final BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway;
    /**
     * Stays a String and reaches the gateway exactly as given, because nothing here parses or
     * checks it.
     */
    private final String amount;
    private final boolean isRefund;
    private final boolean isCredit;
    private final boolean isKeyIn;

    public ReadMsrEmvClessCardUseCase(RxTransformerProvider rxTransformerProvider,
                                      BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway,
                                      String amount,
                                      boolean isRefund,
                                      boolean isCredit,
                                      boolean isKeyIn) {
        super(rxTransformerProvider);
        this.bluetoothDevicesEntityGateway = bluetoothDevicesEntityGateway;
        this.amount = amount;
        this.isRefund = isRefund;
        this.isCredit = isCredit;
        this.isKeyIn = isKeyIn;
    }

    @Override
    protected Observable<PayData> createObservable() {
        // The currency is always PaymentCurrency.USD, because no constructor parameter can change
        // it.
        return bluetoothDevicesEntityGateway.readMsrEmvClessCard(amount, isRefund, isCredit, isKeyIn, PaymentCurrency.USD);
    }
}
