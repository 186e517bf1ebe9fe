/*
 * Holds the outcome of one payment request: gateway and processor statuses, the ISO request and
 * response, the raw response text, the payment type and an aggregate result code. Bundles come
 * only from Builder.create, which derives the aggregate code from the two statuses at that moment.
 * The copy constructor of Builder lets a caller start from an existing bundle, change some fields
 * and create a new one, with the aggregate code worked out again.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments;

import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.ISOTransactionInfo;

public class PaymentBundle {

    private final GatewayStatus gatewayStatus;
    private final ProcessorStatus processorStatus;

    private final ISOTransactionInfo isoRequest;
    private final ISOTransactionInfo isoResponse;

    private final PaymentType paymentType;

    private final String rawResponse;

    /**
     * Never passed in by a caller; Builder.create sets it to APPROVED (0), DECLINED (1) or
     * NETWORKERROR (2).
     */
    private final int aggregateStatus;


    public GatewayStatus getGatewayStatus() {
        return gatewayStatus;
    }

    public ProcessorStatus getProcessorStatus() {
        return processorStatus;
    }

    public ISOTransactionInfo getIsoRequest() {
        return isoRequest;
    }

    public ISOTransactionInfo getIsoResponse() {
        return isoResponse;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public int getAggregateStatus() {
        return aggregateStatus;
    }

    /**
     * Private, so Builder.create is the only way to build a bundle.
     */
    private PaymentBundle(
            GatewayStatus gatewayStatus,
            ProcessorStatus processorStatus,
            ISOTransactionInfo isoRequest,
            ISOTransactionInfo isoResponse, String rawResponse,
            PaymentType paymentType,
            int aggregateStatus) {
        this.gatewayStatus = gatewayStatus;
        this.processorStatus = processorStatus;
        this.isoRequest = isoRequest;
        this.isoResponse = isoResponse;
        this.rawResponse = rawResponse;
        this.paymentType = paymentType;
        this.aggregateStatus = aggregateStatus;
    }

    public static class Builder {
        private GatewayStatus gatewayStatus;
        private ProcessorStatus processorStatus;

        private ISOTransactionInfo isoRequest;
        private ISOTransactionInfo isoResponse;

        private String rawResponse;

        private PaymentType paymentType;


        /**
         * Copies every input field but not aggregateStatus, because create recomputes it; changing
         * a status on the copy therefore changes the new bundle's result.
         */
        public Builder(PaymentBundle paymentDataBundle) {
            this.gatewayStatus = paymentDataBundle.getGatewayStatus();
            this.processorStatus = paymentDataBundle.getProcessorStatus();
            this.rawResponse = paymentDataBundle.getRawResponse();
            this.isoRequest = paymentDataBundle.getIsoRequest();
            this.isoResponse = paymentDataBundle.getIsoResponse();
            this.paymentType = paymentDataBundle.getPaymentType();
        }

        public Builder() {
        }

        /**
         * Can be called more than once; each call builds a new bundle from the builder's current
         * fields.
         */
        public PaymentBundle create() {
            return new PaymentBundle(
                    gatewayStatus,
                    processorStatus,
                    isoRequest,
                    isoResponse,
                    rawResponse,
                    paymentType, calculateAggregateStatus());
        }

        public Builder setGatewayStatus(GatewayStatus gatewayStatus) {
            this.gatewayStatus = gatewayStatus;
            return this;
        }

        public Builder setProcessorStatus(ProcessorStatus processorStatus) {
            this.processorStatus = processorStatus;
            return this;
        }

        public Builder setRawResponse(String rawResponse) {
            this.rawResponse = rawResponse;
            return this;
        }

        public Builder setIsoRequest(ISOTransactionInfo isoRequest) {
            this.isoRequest = isoRequest;
            return this;
        }

        public Builder setIsoResponse(ISOTransactionInfo isoResponse) {
            this.isoResponse = isoResponse;
            return this;
        }

        public Builder setPaymentType(PaymentType paymentType) {
            this.paymentType = paymentType;
            return this;
        }

        /**
         * gatewayStatus must be set first, or the call throws NullPointerException. For example,
         * gateway SUCCESS (2) with an approved processor gives APPROVED (0), and gateway SUCCESS
         * without approval gives DECLINED (1); only these two and NETWORKERROR (2) can result.
         */
        private int calculateAggregateStatus() {
            int aggregateStatus;
            if (gatewayStatus.getAggregateStatus() == AppConstant.GatewayResp.SUCCESS) {
                if (Util.PaymentParser.isProcessorApproved(processorStatus)) {
                    aggregateStatus = AppConstant.TransResp.APPROVED;
                } else // processor
                {
                    aggregateStatus = AppConstant.TransResp.DECLINED;
                }
            } else // gateway
            {
                // Covers every gateway code other than SUCCESS, such as TIMEOUT (1), without
                // looking at the processor status.
                aggregateStatus = AppConstant.TransResp.NETWORKERROR;
            }
            return aggregateStatus;
        }

    }

}
