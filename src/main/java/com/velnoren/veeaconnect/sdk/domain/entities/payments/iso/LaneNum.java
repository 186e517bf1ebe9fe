/*
 * Keeps a lane number string outside the ISOField hierarchy, with no field number.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("URF_UNREAD_FIELD")
public class LaneNum {
    String data;

    public void setTestData() {
        data = "001";
    }


}
