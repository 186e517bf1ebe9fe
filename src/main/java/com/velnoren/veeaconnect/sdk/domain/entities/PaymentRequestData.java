/*
 * Bundles an action string, a Ticket and an inputAbsent flag into one immutable request object;
 * unlike its neighbours it is not Serializable.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;

public class PaymentRequestData {

    private final String action;
    private final Ticket ticket;
    /**
     * Stored as given; the constructor derives nothing from action or ticket.
     */
    private final boolean inputAbsent;

    public PaymentRequestData(String action, Ticket ticket, boolean inputAbsent) {
        this.action = action;
        this.ticket = ticket;
        this.inputAbsent = inputAbsent;
    }

    public String getAction() {
        return action;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public boolean isInputAbsent() {
        return inputAbsent;
    }
}
