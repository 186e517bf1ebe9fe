/*
 * An immutable, serializable tax entry with a name, a rate, a description and a default flag. A
 * copy constructor can make the same tax with another default flag. Equality and hashing use the
 * name, rate and flag but leave out the description.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments;

import java.io.Serializable;
import java.util.Objects;

public class TaxItem implements Serializable {

    private final String name;
    private final Double rate;
    private final String description;
    private final boolean isDefault;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Double getRate() {
        return rate;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public TaxItem(String name, Double rate, String description, boolean isDefault) {
        this.name = name;
        this.rate = rate;
        this.isDefault = isDefault;
        this.description = description;
    }
    

    /**
     * Keeps the name, rate and description of the given item and replaces only the default flag.
     */
    public  TaxItem(TaxItem taxItem, boolean isDefault){
        this(taxItem.getName(), taxItem.getRate(), taxItem.getDescription(), isDefault);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so two items that differ only in description are
        // equal and hash alike.
        return Objects.hash(this.name, this.rate, this.isDefault);
    }

    @Override
    public boolean equals(Object object) {
        // Objects.equals lets two null names or two null rates count as equal instead of throwing.
        return object == this ||
                (object instanceof TaxItem &&
                        Objects.equals(this.getName(), ((TaxItem) object).getName()) &&
                        Objects.equals(this.getRate(), ((TaxItem) object).getRate()) &&
                        this.isDefault() == ((TaxItem) object).isDefault());
    }

}
