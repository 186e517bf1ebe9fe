package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

/**
 * A message field: its field number and its value as a string.
 */
public abstract class ISOField<T> {
    /**
     * Subclasses often assign this directly, which bypasses setData.
     */
    protected String data;
    /**
     * A three-digit string, e.g. "004".
     */
    private String fieldNum;

    public String getData() {
        return data;
    }

    /**
     * The value as sent. It is the stored data unless a field adds its own prefix.
     */
    public String getDataMod() {
        return data;
    }

    public String getFieldNum() {
        return fieldNum;
    }

    public void setFieldNum(String fieldNum) {
        this.fieldNum = fieldNum;
    }

    /**
     * Stores any value as text; null becomes "null".
     */
    public void setData(T value) {
        data = String.valueOf(value);
    }
}
