/*
 * Carries field number "039"; the second constructor also stores the given value as the field's
 * data.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class ResponseCode extends ISOField{

    public ResponseCode(){
        this.setFieldNum("039");
    }

    public ResponseCode(String val){
        this.setFieldNum("039");
        this.data = val;
    }

}
