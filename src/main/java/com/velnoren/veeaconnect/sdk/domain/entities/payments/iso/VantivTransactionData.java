/*
 * Carries field number "062", whose data is set in one of three ways: copied from a terminal id,
 * given raw, or copied from the public terminalSequenceNumber field by buildData.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings({"UPM_UNCALLED_PRIVATE_METHOD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"})
public class VantivTransactionData extends ISOField<String>{

	public String terminalSequenceNumber;
	
	public VantivTransactionData() {
		this.setFieldNum("062");
	}
	
	public VantivTransactionData(String val) {
		this();
		this.data = val;
	}
	
	public void setTerminalSequenceNumber(TerminalId terminalId, SysTraceAuditNum sysTraceAuditNum) {
		this.data = terminalId.getData();
	}

	// The credit purchase request calls this with a value ending in "##", the form factor and "#".
	public void setTerminalSequenceNumberRaw(String tsn) {
		this.data = tsn; 
	}

	
	
	private String calculateLength(int fieldMaxLen) {
		int bitmapLen = 8;
		int finalLen = bitmapLen + fieldMaxLen;
		return String.format("%04X",finalLen);
	}

	
	public void buildData() {
		this.data = this.terminalSequenceNumber;
	}
}
