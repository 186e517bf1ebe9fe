/*
 * Field 090 is built from four parts of an earlier message: its message type, trace number,
 * transmission time/date and acquirer id. Their data strings are joined in that order, with "0"
 * before the acquirer id and eleven zeros after it. The four-part constructor computes data at
 * once. The setters do not, so setData() must be called after them to refresh it.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class OriginalMessage extends ISOField {

    private MessageType     messageTypeId;
    private SysTraceAuditNum    sysTraceAuditNum;
    private TransmissionTimeDate transmissionTimeDate;
    private AcquireInstId   acquireInstId;
    /**
     * forwardingInstID is held and exposed through its getter and setter, but it is never part of
     * the computed data.
     */
    private String forwardingInstID;

    public MessageType getMessageTypeId() {
        return messageTypeId;
    }

    public void setMessageTypeId(MessageType messageTypeId) {
        this.messageTypeId = messageTypeId;
    }

    public SysTraceAuditNum getSysTraceAuditNum() {
        return sysTraceAuditNum;
    }

    public void setSysTraceAuditNum(SysTraceAuditNum sysTraceAuditNum) {
        this.sysTraceAuditNum = sysTraceAuditNum;
    }

    public TransmissionTimeDate getTransmissionTimeDate() {
        return transmissionTimeDate;
    }

    public void setTransmissionTimeDate(TransmissionTimeDate transmissionTimeDate) {
        this.transmissionTimeDate = transmissionTimeDate;
    }

    public AcquireInstId getAcquireInstId() {
        return acquireInstId;
    }

    public void setAcquireInstId(AcquireInstId acquireInstId) {
        this.acquireInstId = acquireInstId;
    }

    public String getForwardingInstID() {
        return forwardingInstID;
    }

    public void setForwardingInstID(String forwardingInstID) {
        this.forwardingInstID = forwardingInstID;
    }

    /**
     * All four parts are left null, so calling setData() before each one is set throws
     * NullPointerException.
     */
    public OriginalMessage() {
        setFieldNum("090");
    }

    public OriginalMessage(MessageType messageTypeId,
                           SysTraceAuditNum sysTraceAuditNum,
                           TransmissionTimeDate transmissionTimeDate,
                           AcquireInstId acquireInstId) {
        this();

        this.messageTypeId = messageTypeId;
        this.sysTraceAuditNum = sysTraceAuditNum;
        this.transmissionTimeDate = transmissionTimeDate;
        this.acquireInstId = acquireInstId;
        data = calculateData();
    }

    public void setData() {
        data = calculateData();
    }

    /**
     * For parts "0200", "000123", "0305101500" and "12345", the result is
     * "0200000123030510150001234500000000000".
     */
    private String calculateData() {
        return messageTypeId.getData() +
                sysTraceAuditNum.getData() +
                transmissionTimeDate.getData() +
                "0" + acquireInstId.getData() +
                "00000000000";
    }
}
