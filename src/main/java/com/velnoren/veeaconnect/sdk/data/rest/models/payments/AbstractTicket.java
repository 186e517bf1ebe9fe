/*
 * Holds the ticket fields shared by RequestTicket, which sends a ticket, and ResponseTicket, which
 * receives one. Each field's JSON key comes from its @SerializedName annotation, and some keys
 * differ from the Java names, such as createdAtDateTime for createdAt. Every field is a boxed
 * type, so any of them can be null. Subclasses read the fields directly because they are
 * protected.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments;

import com.google.gson.annotations.SerializedName;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Silences the FindBugs check for protected fields that no code in this class reads.
 */
@SuppressFBWarnings("URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD")
public abstract class AbstractTicket {

    @SerializedName("veeaMerchantId")
    protected final Long veeaMerchantId;

    @SerializedName("name")
    protected final String name;

    @SerializedName("notes")
    protected final String notes;

    @SerializedName("createdAtDateTime")
    protected final Long createdAt;

    @SerializedName("finalizedAtDateTime")
    protected final Long finalizedAt;

    @SerializedName("tip")
    protected final Double tip;

    protected AbstractTicket(final Long veeaMerchantId, final String name, final String notes, final Long createdAt,
                             final Long finalizedAt, final Double tip) {
        this.veeaMerchantId = veeaMerchantId;
        this.name = name;
        this.notes = notes;
        this.createdAt = createdAt;
        this.finalizedAt = finalizedAt;
        this.tip = tip;
    }
}
