/*
 * A checked exception that carries only the message given to its constructor.
 */
package com.velnoren.veeaconnect.sdk.domain.exceptions;

public class VeeaPayException extends Exception {

    public VeeaPayException(String message) {
        super(message);
    }
}
