/*
 * Carries field number "011", taken either from a given string or from a transmission timestamp.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class SysTraceAuditNum extends ISOField{
    public SysTraceAuditNum(TransmissionTimeDate transmissionTimeDate) {
        this.setFieldNum("011");
        generateNumber(transmissionTimeDate);
    }

    public SysTraceAuditNum(String val){
        this.setFieldNum("011");
        this.data = val;
    }

    /**
     * Keeps the timestamp from its fifth character on, so ten-digit "0315142530" gives "142530".
     * Data shorter than four characters makes substring throw.
     */
    private void generateNumber(TransmissionTimeDate transmissionTimeDate){
        this.data=  transmissionTimeDate.getData().substring(4,transmissionTimeDate.getData().length());
    }
}
