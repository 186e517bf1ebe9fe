/*
 * Carries the id Gson reads from the "transactionLogId" key of a create-log response; as a
 * primitive long it reads 0 when that key is missing.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.transactionlog;

import com.google.gson.annotations.SerializedName;

public class ResponseCreateTransactionLog {
	@SerializedName("transactionLogId")
	private final long transactionLogId;

	public ResponseCreateTransactionLog(long transactionLogId) {
		this.transactionLogId = transactionLogId;
	}

	public long getTransactionLogId() {
		return transactionLogId;
	}
}
