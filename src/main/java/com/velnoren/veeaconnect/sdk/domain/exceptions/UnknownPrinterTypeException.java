/*
 * Reports an unhandled printer by putting its runtime class's fully qualified name in the message.
 */
package com.velnoren.veeaconnect.sdk.domain.exceptions;

import com.velnoren.veeaconnect.sdk.domain.entities.AbstractPrinter;

public class UnknownPrinterTypeException extends Exception {
    public UnknownPrinterTypeException(AbstractPrinter printer) {
        super("Unsupported printer type: " + printer.getClass().getName());
    }
}
