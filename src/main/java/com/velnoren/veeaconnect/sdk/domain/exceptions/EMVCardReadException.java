/*
 * Carries a message for a failed EMV card read as a checked Throwable, so a catch of Exception
 * does not catch it.
 */
package com.velnoren.veeaconnect.sdk.domain.exceptions;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Silences the SpotBugs check for a class named like an exception that does not extend Exception.
 */
@SuppressFBWarnings("NM_CLASS_NOT_EXCEPTION")
public class EMVCardReadException extends Throwable {

    public EMVCardReadException(String message) {
        super(message);
    }
}
