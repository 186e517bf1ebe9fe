/*
 * A payment ticket line item that holds its ids, name, notes, unit cost, tax percentage and
 * quantity, plus three currency totals derived from them. Instances are only made through the
 * nested Builder, whose createTicketItem builds the item and then fills in the totals with
 * RoundingHelper.roundCurrency. The totals are non-final so the builder can set them after
 * construction. A Builder can also be seeded from an existing item to produce a changed copy with
 * fresh totals.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments;

import com.velnoren.veeaconnect.sdk.domain.helpers.RoundingHelper;

import java.io.Serializable;

public class TicketItem implements Serializable {

    private final Long id;
    private final Long inventoryItemId;
    private final String name;
    private final String notes;
    private final Double cost;
    private final Double taxPercentage;
    private final Double quantity;

    /**
     * Set once, by createTicketItem, right after construction.
     */
    private Double totalBeforeTax;
    private Double totalTax;
    private Double totalAfterTax;


    /**
     * Private, so only the nested Builder creates items; the three totals stay null until
     * createTicketItem assigns them.
     */
    private TicketItem(Long id, Long inventoryItemId, String name, String notes, Double cost,
                       Double taxPercentage, Double quantity) {
        this.id = id;
        this.inventoryItemId = inventoryItemId;
        this.name = name;
        this.notes = notes;
        this.cost = cost;
        this.taxPercentage = taxPercentage;
        this.quantity = quantity;
    }


    public Long getId() {
        return id;
    }

    public Long getInventoryItemId() {
        return inventoryItemId;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public Double getCost() {
        return cost;
    }

    public Double getTaxPercentage() {
        return taxPercentage;
    }

    public Double getQuantity() {
        return quantity;
    }

    public Double getTotalBeforeTax() {
        return totalBeforeTax;
    }

    public Double getTotalAfterTax() {
        return totalAfterTax;
    }

    public Double getTotalTax() {
        return totalTax;
    }

    public static class Builder {
        private Long id;
        private Long inventoryItemId;
        private String name;
        private String notes;
        /**
         * Boxed and null until set. createTicketItem unboxes all three, so leaving any of them
         * unset causes a NullPointerException.
         */
        private Double cost;
        private Double taxPercentage;
        private Double quantity;

        /**
         * Only the name is taken here; cost, tax percentage and quantity must still be set before
         * createTicketItem.
         */
        public Builder(String name) {
            this.name = name;
        }

        /**
         * Copies the inputs but not the totals; createTicketItem recomputes them.
         */
        public Builder(TicketItem ticketItem) {
            // Delegates to the name constructor first, then copies the remaining inputs over the
            // builder's defaults.
            this(ticketItem.getName());
            this.id = ticketItem.getId();
            this.inventoryItemId = ticketItem.getInventoryItemId();
            this.notes = ticketItem.getNotes();
            this.cost = ticketItem.getCost();
            this.taxPercentage = ticketItem.getTaxPercentage();
            this.quantity = ticketItem.getQuantity();
        }

        public Builder setId(Long id) {
            this.id = id;
            return this;
        }

        public Builder setInventoryItemId(Long inventoryItemId) {
            this.inventoryItemId = inventoryItemId;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setNotes(String notes) {
            this.notes = notes;
            return this;
        }

        /**
         * These three setters take a primitive double, which is boxed on assignment, so none of
         * them can put a null back into the field.
         */
        public Builder setCost(double cost) {
            this.cost = cost;
            return this;
        }

        public Builder setTaxPercentage(double taxPercentage) {
            this.taxPercentage = taxPercentage;
            return this;
        }

        public Builder setQuantity(double quantity) {
            this.quantity = quantity;
            return this;
        }

        public TicketItem createTicketItem() {

            // The item is constructed first and its totals are computed from its own getters, so
            // the totals always match the stored inputs.
            TicketItem ticketItem = new TicketItem(id, inventoryItemId, name, notes, cost,
                    taxPercentage, quantity);

            // Pre-tax is cost times quantity, rounded. Tax is computed from that rounded value,
            // with taxPercentage as a percentage, and rounded on its own. Example: cost 2.50 ×
            // quantity 3 = 7.50; at 20 percent the tax is 1.50.
            double totalBeforeTax = RoundingHelper.roundCurrency(ticketItem.getCost() * ticketItem.getQuantity());
            // Dividing by 100 after multiplying treats taxPercentage as a percentage, so 20 means
            // 20 percent rather than 0.20.
            double totalTax = RoundingHelper.roundCurrency((totalBeforeTax * ticketItem.getTaxPercentage())/100);

            ticketItem.totalBeforeTax = totalBeforeTax;
            ticketItem.totalTax = totalTax;
            // The sum of the two rounded parts, not rounded again. In the example above it is
            // 9.00.
            ticketItem.totalAfterTax = ticketItem.totalBeforeTax + ticketItem.totalTax;

            // Each call returns a new item, so the same builder can be changed and called again to
            // make further items.
            return ticketItem;
        }
    }
}
