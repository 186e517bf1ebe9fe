/*
 * Carries field number "037", either empty or holding the string passed to the value constructor.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class RetrievalRefNum extends ISOField<String>{

    public RetrievalRefNum(){
        this.setFieldNum("037");

    }
    public RetrievalRefNum(String val){
        this.setFieldNum("037");
        this.data = val;
    }

}
