/*
 * Wraps a response string as the message of a checked Throwable, which a catch of Exception will
 * not catch.
 */
package com.velnoren.veeaconnect.sdk.domain.exceptions;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("NM_CLASS_NOT_EXCEPTION")
public class YouCubeScriptRunErrorException extends Throwable {

    public YouCubeScriptRunErrorException(String response) {
        super(response);
    }
}
