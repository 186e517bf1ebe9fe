/*
 * Prints a receipt by picking a gateway from the printer's runtime type. Bluetooth printers go to
 * the Bluetooth devices gateway and hub printers to the hub gateway. Any other type, including
 * null, yields a failed Completable. The receipt and its owner are passed unchanged to whichever
 * gateway is chosen.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.AbstractPrinter;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothPrinter;
import com.velnoren.veeaconnect.sdk.domain.entities.VeeaHubPrinter;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;
import com.velnoren.veeaconnect.sdk.domain.exceptions.UnknownPrinterTypeException;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.VeeaHubEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

class PrintReceiptUseCase extends AbstractCompletableUseCase {

    private final BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway;
    private final VeeaHubEntityGateway veeaHubEntityGateway;
    /**
     * Declared as the abstract type, so the concrete type is only known at run time through the
     * instanceof checks below.
     */
    private final AbstractPrinter printer;
    private final Receipt receipt;
    private final Receipt.Owner receiptOwner;

    public PrintReceiptUseCase(
            RxTransformerProvider rxTransformerProvider,
            BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway,
            VeeaHubEntityGateway veeaHubEntityGateway,
            AbstractPrinter printer,
            Receipt receipt,
            Receipt.Owner receiptOwner) {
        super(rxTransformerProvider);
        this.bluetoothDevicesEntityGateway = bluetoothDevicesEntityGateway;
        this.veeaHubEntityGateway = veeaHubEntityGateway;
        this.printer = printer;
        this.receipt = receipt;
        this.receiptOwner = receiptOwner;
    }

    @Override
    protected Completable createCompletable() {
        // A null printer matches neither instanceof check and ends in the error branch.
        if (printer instanceof BluetoothPrinter) {
            return bluetoothDevicesEntityGateway.printReceipt((BluetoothPrinter) printer, receipt, receiptOwner);
        } else if (printer instanceof VeeaHubPrinter) {
            return veeaHubEntityGateway.printReceipt((VeeaHubPrinter) printer, receipt, receiptOwner);
        } else {
            // The error is returned, not thrown, so it surfaces on subscription. A new printer
            // subclass lands here unless a branch is added for it above.
            return Completable.error(new UnknownPrinterTypeException(printer));
        }
    }

}
