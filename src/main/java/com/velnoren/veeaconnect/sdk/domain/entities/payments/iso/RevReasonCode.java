/*
 * Carries field number "063". The value constructor stores its argument through setData, while
 * setRevReasonCode assigns the data field directly.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class RevReasonCode extends ISOField{

    public RevReasonCode(){
        this.setFieldNum("063");
    }

    public RevReasonCode(String val){
        this.setFieldNum("063");
        this.setData(val);
    }

    public void setRevReasonCode(String code){
        this.data = code;
    }

}
