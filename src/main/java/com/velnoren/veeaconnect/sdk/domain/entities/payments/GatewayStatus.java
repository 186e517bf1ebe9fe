/*
 * Immutable status report that carries an integer aggregate status, an optional r07Status string
 * and a message, with a toString built by ToStringBuilder.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class GatewayStatus {

    private final int aggregateStatus;
    private final String r07Status;
    private final String message;

    public GatewayStatus(int aggregateStatus, String r07Status, String message) {
        this.aggregateStatus = aggregateStatus;
        this.r07Status = r07Status;
        this.message = message;
    }

    /**
     * Leaves r07Status null, which toString prints as <null>.
     */
    public GatewayStatus(int aggregateStatus, String message) {
        this(aggregateStatus, null, message);
    }

    public int getAggregateStatus() {
        return aggregateStatus;
    }

    public String getR07Status() {
        return r07Status;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // The default ToStringBuilder style prints the class name and identity hash, then the
        // fields in brackets, e.g. [aggregateStatus=0,r07Status=<null>,message=OK].
        return new ToStringBuilder(this)
                .append("aggregateStatus", aggregateStatus)
                .append("r07Status", r07Status)
                .append("message", message)
                .toString();
    }
}
