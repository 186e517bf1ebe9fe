/*
 * Field 022, whose value is the four-character string of the given EntryMode; a null mode throws.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class EntryModeField extends ISOField {
    public EntryModeField(EntryMode mode) {
        setFieldNum("022");
        data = EntryMode.toString(mode);
    }
}
