package com.velnoren.veeaconnect.sdk.domain.entities;

/**
 * An error reported by the backend in a reply's meta part, with the status code it gave.
 */
public class Max2ApiError extends Exception {
    private static final int UNAUTHORIZED = 401;

    private final int errorCode;

    public Max2ApiError(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isUnauthorized() {
        return errorCode == UNAUTHORIZED;
    }
}
