/*
 * Carries a message for a failed magstripe read as a checked Throwable, so a catch of Exception
 * does not catch it.
 */
package com.velnoren.veeaconnect.sdk.domain.exceptions;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("NM_CLASS_NOT_EXCEPTION")
public class MagstripeReadException extends Throwable {

    public MagstripeReadException(String message) {
        super(message);
    }

    /**
     * Returns the constructor message unchanged; it adds no further detail.
     */
    public String getDetailedErrorMessage() {
        return getMessage();
    }
}
