/*
 * Carries field number "015"; the value constructor chains to the default one, then stores the
 * value.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class SettlementDate extends ISOField {
    public  SettlementDate(){
        this.setFieldNum("015");
    }
    public  SettlementDate(String val){
        this();
        this.data = val;
    }
}
