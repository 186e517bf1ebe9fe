/*
 * Prints a receipt on the printer passed in, or on the stored default printer when none is given,
 * and dispatches on the printer's concrete type. createCompletable chooses the printer, and
 * printReceipt sends a BluetoothPrinter to the Bluetooth gateway and a VeeaHubPrinter to the
 * VeeaHub gateway. The receipt owner from the constructor is passed to either gateway. A missing
 * or unrecognised printer is reported as an error through the Completable rather than thrown.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.AbstractPrinter;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothPrinter;
import com.velnoren.veeaconnect.sdk.domain.entities.VeeaHubPrinter;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;
import com.velnoren.veeaconnect.sdk.domain.exceptions.NoPrinterSelectedException;
import com.velnoren.veeaconnect.sdk.domain.exceptions.UnknownPrinterTypeException;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.VeeaHubEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

@SuppressWarnings("WeakerAccess")
class PrintReceiptUseCase extends AbstractCompletableUseCase {

    private final BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway;
    private final VeeaHubEntityGateway veeaHubEntityGateway;
    private final UserInfoStore userInfoStore;

    /**
     * May be null; in that case the default printer from UserInfoStore is used.
     */
    private final AbstractPrinter printer;
    private final Receipt receipt;
    private final Receipt.Owner receiptOwner;


    //@formatter:off
    public PrintReceiptUseCase(
            RxTransformerProvider rxTransformerProvider,
            BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway,
            VeeaHubEntityGateway veeaHubEntityGateway,
            UserInfoStore userInfoStore,
            AbstractPrinter printer, Receipt receipt, Receipt.Owner receiptOwner) {
    //@formatter:on

        super(rxTransformerProvider);
        this.bluetoothDevicesEntityGateway = bluetoothDevicesEntityGateway;
        this.veeaHubEntityGateway = veeaHubEntityGateway;
        this.userInfoStore = userInfoStore;
        this.printer = printer;
        this.receipt = receipt;
        this.receiptOwner = receiptOwner;
    }


    @Override
    protected Completable createCompletable() {
        // defer postpones the default-printer lookup until subscription, so a default chosen after
        // this instance was created is still used. The order of choice is: the explicit printer,
        // then the default printer if isDefaultPrinterSelected, otherwise
        // NoPrinterSelectedException.
        return Completable.defer(() -> {
            if (printer != null) {
                return printReceipt(printer, receipt);
            } else if (userInfoStore.isDefaultPrinterSelected()) {
                return printReceipt(userInfoStore.getDefaultPrinter(), receipt);
            } else {
                return Completable.error(new NoPrinterSelectedException());
            }
        });
    }

    /**
     * Takes the printer as a parameter rather than reading the field, because the caller may pass
     * the default printer instead. Any type other than the two known subclasses yields
     * UnknownPrinterTypeException, and so does a null default printer, since instanceof is false
     * for null.
     */
    private Completable printReceipt(AbstractPrinter printer, Receipt receipt) {
        if (printer instanceof BluetoothPrinter) {
            return bluetoothDevicesEntityGateway.printReceipt((BluetoothPrinter) printer, receipt, receiptOwner);
        } else if (printer instanceof VeeaHubPrinter) {
            return veeaHubEntityGateway.printReceipt((VeeaHubPrinter) printer, receipt, receiptOwner);
        } else {
            return Completable.error(new UnknownPrinterTypeException(printer));
        }
    }
}
