/*
 * Holds a store number string in a package-visible field; setTestData fills it with a fixed
 * eight-character value.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("URF_UNREAD_FIELD")
public class StoreNum {
    String data;

    public void setTestData(){
        this.data = "00001234";
    }
}
