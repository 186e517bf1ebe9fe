/*
 * Declares the Bluetooth operations the domain layer depends on, each returned as an RxJava
 * Completable, Single or Observable so callers can chain them. Discovery streams devices one by
 * one; pairDevice and connectDevice take the chosen device. Methods named for the connected card
 * reader, and disconnectDevice, take no device argument, so the implementation must keep track of
 * which device is connected.
 */
package com.velnoren.veeaconnect.sdk.domain.gateways;

import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothCardReader;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothPrinter;
import com.velnoren.veeaconnect.sdk.domain.entities.InterfaceLanguage;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentCurrency;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.MSRReadData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.PayData;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;

import rx.Completable;
import rx.Observable;
import rx.Single;

public interface BluetoothDevicesEntityGateway {

    Completable enableBluetooth();
    Observable<BluetoothDevice> discoverBluetoothDevices();

    /**
     * Each read takes the prompt to show, flags for showing or deferring the amount, and the
     * currency. This one yields raw magstripe data, while the next two yield PayData and also take
     * a forceOnline flag.
     */
    Observable<MSRReadData> readMsrCard(String prompt, boolean showAmount, boolean deferAmount, PaymentCurrency currency);
    Observable<PayData> readMsrEmvClessCard(String prompt, boolean showAmount, boolean deferAmount, boolean forceOnline, PaymentCurrency currency);
    /**
     * Same parameters as the method above, plus a pin typed as Object, so the compiler does not
     * check what is passed.
     */
    Observable<PayData> readMsrEmvClessFallbackCard(String prompt, boolean showAmount, boolean deferAmount, boolean forceOnline, PaymentCurrency currency, Object pin);

    Completable pairDevice(BluetoothDevice device);
    Completable connectDevice(BluetoothDevice device);
    Completable disconnectDevice();
    Single<BluetoothCardReader> getConnectedCardReaderInfo();
    /**
     * The timeout value comes from the nested Timeout type on BluetoothCardReader.
     */
    Completable setConnectedCardReaderTimeout(BluetoothCardReader.Timeout timeout);
    Completable printReceipt(BluetoothPrinter printer, Receipt receipt, Receipt.Owner printOwner);
    Completable upgradeFirmware(BluetoothCardReader cardReader);

    Completable setConnectedCardReaderLanguage(InterfaceLanguage language);
    Completable setConnectedCardReaderAdvertisementData(String printName);

    Completable powerOffConnectedCardReader();
}
