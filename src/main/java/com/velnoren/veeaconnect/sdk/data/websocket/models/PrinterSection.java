/*
 * One step of a printout: a Type string from the TYPE_ constants, with an optional Value,
 * serialized as "Type" and "Value". The font size and bitmap bytes are marked @Expose(serialize =
 * false). Gson honours that only when it is built with excludeFieldsWithoutExposeAnnotation. The
 * shorter constructors all delegate to the four-argument one, which defaults font size to normal
 * and leaves value and bitmap null.
 */
package com.velnoren.veeaconnect.sdk.data.websocket.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class PrinterSection {
    public static final String TYPE_INIT = "INIT";
    public static final String TYPE_TEXT = "TEXT";
    public static final String TYPE_PAPER_CUT = "PAPER_CUT";
    public static final String TYPE_IMAGE = "IMAGE";

    /**
     * Font sizes are plain ints; only 0 and 1 are named here.
     */
    public static final int FONT_SIZE_NORMAL = 0;
    public static final int FONT_SIZE_BIG = 1;

    @SerializedName("Type")
    private final String type;
    @SerializedName("Value")
    private final String value;

    @Expose(serialize = false)
    private final int fontSize;
    @Expose(serialize = false)
    private final byte[] bitmapSectionBytes;

    /**
     * A type-only section, such as INIT or PAPER_CUT, with no value or bitmap.
     */
    public PrinterSection(String type) {
        this(type, null, FONT_SIZE_NORMAL, null);
    }

    public PrinterSection(String type, String value) {
        this(type, value, FONT_SIZE_NORMAL, null);
    }

    /**
     * An image section: the bytes go to the bitmap field and the value stays null.
     */
    public PrinterSection(String type, byte[] bitmapSectionBytes) {
        this(type, null, FONT_SIZE_NORMAL, bitmapSectionBytes);
    }

    public PrinterSection(String type, String value, int fontSize) {
        this(type, value, fontSize, null);
    }

    @SuppressFBWarnings("EI_EXPOSE_REP2")
    public PrinterSection(String type, String value, int fontSize, byte[] bitmapSectionBytes) {
        this.type = type;
        this.value = value;
        this.fontSize = fontSize;
        this.bitmapSectionBytes = bitmapSectionBytes;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public int getFontSize() {
        return fontSize;
    }

    @SuppressFBWarnings("EI_EXPOSE_REP")
    public byte[] getBitmapSectionBytes() {
        return bitmapSectionBytes;
    }
}
