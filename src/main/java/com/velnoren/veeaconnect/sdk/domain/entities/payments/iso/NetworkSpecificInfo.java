/*
 * Field 061 stores the given value unchanged and extends ISOField without a type argument.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class NetworkSpecificInfo extends ISOField {

    public NetworkSpecificInfo() {
        setFieldNum("061");
    }
    public NetworkSpecificInfo(String val) {
        setFieldNum("061");
        data = val;
    }
}
