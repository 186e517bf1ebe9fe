package com.velnoren.veeaconnect.sdk.domain.gateways;

import com.velnoren.veeaconnect.sdk.domain.entities.VeeaHubPrinter;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;

import rx.Completable;

/**
 * Veea Hub counterpart of the bluetooth printReceipt, taking the same receipt and owner arguments.
 * Any failure arrives through onError, since the signature declares no checked exceptions.
 */
public interface VeeaHubEntityGateway {

    /**
     * Starts the process of printing a receipt using the specified Veea Hub printer
     * @param printer The Veea Hub printer to print the receipt to
     * @param receipt Instance of the receipt to print
     * @param owner Owner of the receipt
     * @return {@link Completable} that represents the
     * process of printing a receipt
     */
    Completable printReceipt(VeeaHubPrinter printer, Receipt receipt, Receipt.Owner owner);
}
