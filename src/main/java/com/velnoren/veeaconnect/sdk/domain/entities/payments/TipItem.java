/*
 * An immutable, serializable pair of a name and a whole-number percentage for a tip choice; the
 * constructor sets both without checking them.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments;

import java.io.Serializable;

public class TipItem implements Serializable {

    private final String name;
    private final int percentage;

    public String getName() {
        return name;
    }

    public int getPercentage() {
        return percentage;
    }

    public TipItem(String name, int percentage) {
        this.name = name;
        this.percentage = percentage;
    }

}
