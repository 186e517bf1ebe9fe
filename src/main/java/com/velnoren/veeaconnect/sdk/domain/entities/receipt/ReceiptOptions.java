/*
 * Names three receipt outputs (print, email and SMS), each carrying a display label returned by
 * getDesc.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.receipt;

public enum ReceiptOptions {
    PRINT("Print"),
    EMAIL("Email"),
    SMS("SMS");

    private String desc;

    ReceiptOptions(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

}
