package com.velnoren.veeaconnect.sdk.domain.exceptions;

/**
 * Exception to be thrown when a finalized ticket is trying to be removed
 *
 */
public class FinalizedTicketRemovalException extends Exception {
    /**
     * Fixed message, raised when a ticket is deleted after it has been finalized.
     */
    public FinalizedTicketRemovalException() {
        super("Finalized ticket cannot be deleted");
    }
}
