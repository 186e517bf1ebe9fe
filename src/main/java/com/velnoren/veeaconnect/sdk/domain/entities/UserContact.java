/*
 * Pairs a contact string with its kind; the kind is fixed, but the text can be replaced through
 * setInfo.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

public class UserContact implements Serializable {

    public enum Type {
        UNDEFINED(0),MOBILE(1),WORK(2),EMAIL(3);
        private final int intValue;

        Type(int intValue) {
            this.intValue = intValue;
        }

        public int getIntValue() {
            return intValue;
        }

        /**
         * Unknown codes fall back to UNDEFINED rather than null or an exception; for example,
         * fromInt(9) returns UNDEFINED.
         */
        public static Type fromInt(int intValue) {
            for (Type type : Type.values()) {
                if (type.getIntValue() == intValue) {
                    return type;
                }
            }
            return Type.UNDEFINED;
        }
    }

    /**
     * The only non-final field; a change made through setInfo is seen by every holder of this
     * instance.
     */
    private String info;
    private final Type contactType;

    public UserContact(String info, Type contactType) {
        this.info = info;
        this.contactType = contactType;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Type getContactType() {
        return contactType;
    }
}
