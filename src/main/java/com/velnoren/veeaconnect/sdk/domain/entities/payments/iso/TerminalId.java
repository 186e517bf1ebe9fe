/*
 * Holds field "041" data at 15 characters by trimming, cutting and right-padding each value given
 * to the constructor or to setData.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

import com.velnoren.veeaconnect.sdk.domain.entities.payments.Util;

public class TerminalId extends ISOField<String>{
    private static final int MAX_LENGTH_DATA = 15;

    public TerminalId(){
        this.setFieldNum("041");
    }

    public TerminalId(String value){
        this();
        value = value.trim();
        this.data = modifyData(value);
    }

    @Override
    public void setData(String value){
        super.setData(modifyData(value.trim()));
    }

    /**
     * Example: " T12 " is trimmed to "T12" by the caller, then padded out with twelve spaces. A
     * 20-character value keeps its first 15. A null value fails earlier, at trim.
     */
    private String modifyData(String value){
        if (value.length() > MAX_LENGTH_DATA) {
            value = value.substring(0, MAX_LENGTH_DATA);
        }
        //Terminal ID must occupy all the 15 spaces :
        return Util.StringConv.padSpacesOnRight(value, MAX_LENGTH_DATA);
    }

}
