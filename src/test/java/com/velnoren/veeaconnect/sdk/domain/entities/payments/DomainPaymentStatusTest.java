/*
 * Tests how PaymentBundle and PaymentDataBundle compute their aggregate status. PaymentBundle uses
 * a GatewayStatus and a ProcessorStatus; PaymentDataBundle also uses the device's transaction
 * status. A gateway timeout gives NETWORKERROR whatever the processor says, and a declining
 * processor gives DECLINED. When both approve, the data bundle's transaction status still decides
 * the result.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DomainPaymentStatusTest {

    private static final GatewayStatus GATEWAY_OK = new GatewayStatus(AppConstant.GatewayResp.SUCCESS, "ok");
    private static final GatewayStatus GATEWAY_TIMEOUT = new GatewayStatus(AppConstant.GatewayResp.TIMEOUT, "timeout");
    /**
     * The processor's approval and decline are given as text, "approve" and "Decline", and the
     * decline carries reason code "05".
     */
    private static final ProcessorStatus APPROVED = new ProcessorStatus("Vantiv", "approve", null);
    private static final ProcessorStatus DECLINED = new ProcessorStatus("Vantiv", "Decline", "05");

    private static int bundleStatus(GatewayStatus gateway, ProcessorStatus processor) {
        return new PaymentBundle.Builder().setGatewayStatus(gateway).setProcessorStatus(processor)
                .create().getAggregateStatus();
    }

    /**
     * Returns the builder unbuilt so a test can set the transaction status before create().
     */
    private static PaymentDataBundle.Builder dataBundle(GatewayStatus gateway, ProcessorStatus processor) {
        return new PaymentDataBundle.Builder().setGatewayStatus(gateway).setProcessorStatus(processor);
    }

    @Test
    public void paymentBundleStatusComesFromGatewayThenProcessor() {
        assertEquals(AppConstant.TransResp.APPROVED, bundleStatus(GATEWAY_OK, APPROVED));
        assertEquals(AppConstant.TransResp.DECLINED, bundleStatus(GATEWAY_OK, DECLINED));
        assertEquals(AppConstant.TransResp.NETWORKERROR, bundleStatus(GATEWAY_TIMEOUT, APPROVED));
    }

    @Test
    public void paymentDataBundleStatusAlsoWeighsTheDeviceState() {
        // With no transaction status set, the result matches status 1: APPROVED.
        assertEquals(AppConstant.TransResp.APPROVED, dataBundle(GATEWAY_OK, APPROVED).create().getAggregateStatus());
        assertEquals(AppConstant.TransResp.APPROVED,
                dataBundle(GATEWAY_OK, APPROVED).setTransactionStatus((short) 1).create().getAggregateStatus());
        // Status 2 gives DECLINED_REVSTART although gateway and processor both approved; status 0
        // gives plain DECLINED.
        assertEquals(AppConstant.TransResp.DECLINED_REVSTART,
                dataBundle(GATEWAY_OK, APPROVED).setTransactionStatus((short) 2).create().getAggregateStatus());
        assertEquals(AppConstant.TransResp.DECLINED,
                dataBundle(GATEWAY_OK, APPROVED).setTransactionStatus((short) 0).create().getAggregateStatus());
        // A processor decline outranks device status 1, and a gateway timeout outranks an
        // approving processor.
        assertEquals(AppConstant.TransResp.DECLINED,
                dataBundle(GATEWAY_OK, DECLINED).setTransactionStatus((short) 1).create().getAggregateStatus());
        assertEquals(AppConstant.TransResp.NETWORKERROR,
                dataBundle(GATEWAY_TIMEOUT, APPROVED).setTransactionStatus((short) 1).create().getAggregateStatus());
    }
}
