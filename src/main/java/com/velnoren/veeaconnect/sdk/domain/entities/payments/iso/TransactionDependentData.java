/*
 * Carries field number "124", either empty or holding the string passed to the value constructor.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class TransactionDependentData extends ISOField{

    public TransactionDependentData(){
        this.setFieldNum("124");
    }

    public TransactionDependentData(String val){
        this.setFieldNum("124");
        this.data = val;
    }

}
