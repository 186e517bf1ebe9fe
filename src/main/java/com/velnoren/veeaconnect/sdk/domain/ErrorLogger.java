/*
 * Passes each throwable to Log.e, which reports its message with a null tag.
 */
package com.velnoren.veeaconnect.sdk.domain;

public class ErrorLogger {

    public void logError(Throwable t) {
        Log.e(t);
    }
}
