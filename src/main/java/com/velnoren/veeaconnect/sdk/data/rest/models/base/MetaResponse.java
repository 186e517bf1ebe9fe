/*
 * Envelope part shared by server replies: a meta object whose error flag, error message and status
 * code come from the JSON. ParametrizedResponse extends it to add the payload.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.base;

import com.google.gson.annotations.SerializedName;

public class MetaResponse {

    @SerializedName("meta")
    private final ResponseMetadata meta;

    /**
     * Package-private, so only code in this package, such as ParametrizedResponse, can call it;
     * Gson fills the field reflectively.
     */
    MetaResponse(ResponseMetadata meta) {
        this.meta = meta;
    }

    public ResponseMetadata getMeta() {
        return meta;
    }

    public static class ResponseMetadata {
        @SerializedName("error")
        private final boolean error;
        @SerializedName("errorMessage")
        private final String errorMessage;
        @SerializedName("status")
        private final int status;

        public ResponseMetadata(boolean error, String errorMessage, int status) {
            this.error = error;
            this.errorMessage = errorMessage;
            this.status = status;
        }

        public boolean isError() {
            return error;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public int getStatus() {
            return status;
        }

    }

}
