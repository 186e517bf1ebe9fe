/*
 * Adds a generic payload under the key response to the meta envelope; since T is erased at
 * runtime, Gson needs the full parameterized type, for example through a TypeToken, to build it.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.base;

import com.google.gson.annotations.SerializedName;

public class ParametrizedResponse<T> extends MetaResponse {

    @SerializedName("response")
    private final T response;

    public ParametrizedResponse(MetaResponse.ResponseMetadata meta, T response) {
        super(meta);
        this.response = response;
    }

    public T getResponse() {
        return response;
    }

}
