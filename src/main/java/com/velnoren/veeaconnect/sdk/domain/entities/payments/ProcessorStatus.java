package com.velnoren.veeaconnect.sdk.domain.entities.payments;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Immutable status reported by the payment processor: its name, its status word (for example
 * "Approve") and a message. Any of them may be null.
 */
public class ProcessorStatus {

    private final String processorName;
    private final String status;
    private final String message;

    public ProcessorStatus(String processorName, String status, String message) {
        this.processorName = processorName;
        this.status = status;
        this.message = message;
    }

    public String getProcessorName() {
        return processorName;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("processorName", processorName)
                .append("status", status)
                .append("message", message)
                .toString();
    }
}
