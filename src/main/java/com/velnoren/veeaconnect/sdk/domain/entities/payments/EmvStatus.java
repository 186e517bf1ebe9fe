/*
 * Immutable holder of an r51 value with an optional action and message, printed by toString
 * through ToStringBuilder.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class EmvStatus {

    private final String r51value;
    private final String action;
    private final String message;

    public EmvStatus(String r51value, String action, String message) {
        this.r51value = r51value;
        this.action = action;
        this.message = message;
    }

    public EmvStatus(String r51value) {
        // Leaves action and message null, so readers of getAction and getMessage must handle null.
        this(r51value, null, null);
    }

    public String getR51value() {
        return r51value;
    }

    public String getAction() {
        return action;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("r51value", r51value)
                .append("action", action)
                .append("message", message)
                .toString();
    }
}
