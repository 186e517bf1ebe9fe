/*
 * Holds the result of one payment: gateway, processor and device statuses, the ISO request and
 * response, the raw response text, the payment type, and one aggregate status. Instances come only
 * from Builder.create(), which passes the collected fields to the private constructor and computes
 * the aggregate status from the three statuses at that moment. The Builder can start empty or from
 * an existing bundle, so a copy can be changed with setters and rebuilt. Every field is final and
 * has only a getter.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments;

import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.ISOTransactionInfo;

public class PaymentDataBundle {

    private final GatewayStatus gatewayStatus;
    /**
     * Boxed Short so that it can be null; calculateAggregateStatus treats a null device status as
     * approved.
     */
    private final Short deviceStatus;
    private final ProcessorStatus processorStatus;
    private final String rawResponseKICC;
    private final ISOTransactionInfo isoRequest;
    private final ISOTransactionInfo isoResponse;
    private final PaymentType paymentType;
    /**
     * Fixed at creation by Builder.calculateAggregateStatus and never set from outside, so it
     * always matches the statuses the bundle was built with.
     */
    private final int aggregateStatus;

    private PaymentDataBundle(GatewayStatus gatewayStatus, Short deviceStatus, ProcessorStatus processorStatus, ISOTransactionInfo isoOrgRequest, ISOTransactionInfo isoOrgResponse, String rawResponseKICC, PaymentType paymentType, int aggregateStatus) {
        this.gatewayStatus = gatewayStatus;
        this.deviceStatus = deviceStatus;
        this.processorStatus = processorStatus;
        this.isoRequest = isoOrgRequest;
        this.isoResponse = isoOrgResponse;
        this.rawResponseKICC = rawResponseKICC;
        this.paymentType = paymentType;
        this.aggregateStatus = aggregateStatus;
    }

    public String getRawResponseKICC() {
        return this.rawResponseKICC;
    }

    public ISOTransactionInfo getIsoRequest() {
        return this.isoRequest;
    }

    public ISOTransactionInfo getIsoResponse() {
        return this.isoResponse;
    }

    public GatewayStatus getGatewayStatus() {
        return gatewayStatus;
    }

    public ProcessorStatus getProcessorStatus() {
        return processorStatus;
    }

    public Short getDeviceStatus() {
        return deviceStatus;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public int getAggregateStatus() {
        return aggregateStatus;
    }

    public static class Builder {

        private GatewayStatus gatewayStatus;
        /**
         * Becomes the bundle's deviceStatus in create().
         */
        private Short transactionStatus;
        private ProcessorStatus processorStatus;
        private String rawResponseKICC;
        private ISOTransactionInfo isoRequest;
        private ISOTransactionInfo isoResponse;
        private PaymentType paymentType;

        /**
         * Copies every input field but not aggregateStatus, which create() computes again from the
         * copied statuses, so changing a status on the copy also changes its aggregate.
         */
        public Builder(PaymentDataBundle paymentDataBundle) {
            this.gatewayStatus = paymentDataBundle.getGatewayStatus();
            this.transactionStatus = paymentDataBundle.getDeviceStatus();
            this.processorStatus = paymentDataBundle.getProcessorStatus();
            this.rawResponseKICC = paymentDataBundle.getRawResponseKICC();
            this.isoRequest = paymentDataBundle.getIsoRequest();
            this.isoResponse = paymentDataBundle.getIsoResponse();
            this.paymentType = paymentDataBundle.getPaymentType();
        }

        public Builder() {
        }

        public Builder setGatewayStatus(GatewayStatus gatewayStatus) {
            this.gatewayStatus = gatewayStatus;
            return this;
        }

        /**
         * Takes a primitive short, so this setter cannot put the status back to null; only the
         * no-argument constructor or a copy of a bundle with a null device status leaves it null.
         */
        public Builder setTransactionStatus(short transactionStatus) {
            this.transactionStatus = transactionStatus;
            return this;
        }

        public Builder setProcessorStatus(ProcessorStatus processorStatus) {
            this.processorStatus = processorStatus;
            return this;
        }

        public Builder setRawResponseKICC(String rawResponseKICC) {
            this.rawResponseKICC = rawResponseKICC;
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
         * gatewayStatus must be set before this call, because calculateAggregateStatus calls
         * getAggregateStatus() on it.
         */
        public PaymentDataBundle create() {
            return new PaymentDataBundle(gatewayStatus, transactionStatus, processorStatus, isoRequest,
                    isoResponse, rawResponseKICC, paymentType, calculateAggregateStatus());
        }

        // Combines gateway, processor and device statuses into a single status code
        private int calculateAggregateStatus() {
            int result;
            // Gateway is checked first, so a gateway aggregate other than SUCCESS gives NETWORKERROR
            // whatever the processor and device say.
            if (gatewayStatus.getAggregateStatus() == AppConstant.GatewayResp.SUCCESS) {
                if (Util.PaymentParser.isProcessorApproved(processorStatus)) {
                    // With the gateway successful and the processor approved, the device status
                    // decides the result: null or TRANSACTION_ACCEPTED gives APPROVED,
                    // TRANSACTION_DECLINED gives DECLINED_REVSTART, and any other value gives
                    // DECLINED.
                    if (transactionStatus == null) {
                        result = AppConstant.TransResp.APPROVED;
                    } else if (transactionStatus == PaymentData.TRANSACTION_ACCEPTED) {
                        result = AppConstant.TransResp.APPROVED;
                    } else if (transactionStatus == PaymentData.TRANSACTION_DECLINED) {
                        // The processor approved but the device declined, so this result is kept
                        // apart from a plain DECLINED.
                        result = AppConstant.TransResp.DECLINED_REVSTART;
                    } else {
                        result = AppConstant.TransResp.DECLINED;
                    }
                } else {
                    // A processor that does not approve gives DECLINED without looking at the
                    // device status.
                    result = AppConstant.TransResp.DECLINED;
                }
            } else {
                result = AppConstant.TransResp.NETWORKERROR;
            }
            return result;
        }

    }

}
