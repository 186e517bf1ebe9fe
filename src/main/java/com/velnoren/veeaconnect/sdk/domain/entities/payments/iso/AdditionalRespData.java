/*
 * Field 044, storing the raw string given to its constructor. This class never fills the three
 * public fields; callers set them directly.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings({"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"})
public class AdditionalRespData extends ISOField {

    public String authhorizationSource, addressVerificationRes, cvv;

    public AdditionalRespData() {
        setFieldNum("044");
    }

    public AdditionalRespData(String val) {
        setFieldNum("044");
        data = val;
    }
}
