/*
 * Starts an MSR card read on the Bluetooth card reader for a given amount and streams each read
 * result the gateway emits. The amount string and the refund and credit flags are forwarded
 * unchanged, and the currency is always USD.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentCurrency;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.MSRReadData;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractObservableUseCase;

import rx.Observable;

public class ReadMsrCardUseCase extends AbstractObservableUseCase<MSRReadData> {
    private final BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway;
    private final String amount;
    private final boolean isRefund;
    private final boolean isCredit;

    public ReadMsrCardUseCase(RxTransformerProvider rxTransformerProvider,
                              BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway,
                              String amount,
                              boolean isRefund,
                              boolean isCredit) {
        super(rxTransformerProvider);
        this.bluetoothDevicesEntityGateway = bluetoothDevicesEntityGateway;
        this.amount = amount;
        this.isRefund = isRefund;
        this.isCredit = isCredit;
    }

    @Override
    protected Observable<MSRReadData> createObservable() {
        // Because the currency is fixed to USD here, callers cannot choose another currency
        // through this use case. The amount string is not parsed or checked locally.
        return bluetoothDevicesEntityGateway.readMsrCard(amount, isRefund, isCredit, PaymentCurrency.USD);
    }
}
