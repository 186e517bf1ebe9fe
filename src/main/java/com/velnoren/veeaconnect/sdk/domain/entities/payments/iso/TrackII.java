/*
 * Carries field number "035", either empty or holding the string given to the value constructor.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class TrackII extends ISOField<String>{

    public TrackII(){
        this.setFieldNum("035");
    }

    public TrackII(String val){
        this.setFieldNum("035");
        this.data = val;
    }
}
