/*
 * Field 004, whose setData formats the Double through Util.StringConv.toGatewayReadable rather
 * than storing String.valueOf of it.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

import com.velnoren.veeaconnect.sdk.domain.entities.payments.Util;

public class Amount extends ISOField<Double> {

    public Amount() {
        setFieldNum("004");
    }

    @Override
    public void setData(Double data) {
        this.data = Util.StringConv.toGatewayReadable(data);
    }
}
