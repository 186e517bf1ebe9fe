/*
 * A ticket made of items, a tip, timestamps and two ids, built only through TicketBuilder.
 * createTicket() gives the new ticket its own copy of the builder's item list. It then sums the
 * items' before-tax and tax totals into the ticket, and the after-tax total follows from those two
 * sums. These totals are set only in createTicket() and never recomputed. A builder made from an
 * existing ticket copies its values so that they can be edited or cleared before a new ticket is
 * built.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments;

import com.velnoren.veeaconnect.sdk.domain.entities.LocalEntity;

import java.util.ArrayList;
import java.util.List;

public class Ticket extends LocalEntity {

    private final Long id;
    private final String name;
    private final String notes;

    private final Long createdAt;
    private final Long finalizedAt;

    private final List<TicketItem> items;

    /**
     * A ticket from createTicket() always has a non-null tip, because the builder keeps it as a
     * primitive double.
     */
    private final Double tip;

    /**
     * Not final because createTicket() assigns the three totals after the constructor has run.
     */
    private Double totalBeforeTax;
    private Double totalAfterTax;
    private Double totalTax;

    private Ticket(Long id, Long localEntityId, String name, String notes, Long createdAt, Long finalizedAt, List<TicketItem> items, Double tip) {
        super(localEntityId);
        this.id = id;
        this.name = name;
        this.notes = notes;
        this.createdAt = createdAt;
        this.finalizedAt = finalizedAt;
        this.items = items;
        this.tip = tip;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public List<TicketItem> getItems() {
        return items;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public Long getFinalizedAt() {
        return finalizedAt;
    }

    public Double getTip() {
        return tip;
    }

    public Double getTotalAfterTax() {
        return totalAfterTax;
    }

    public Double getTotalTax() {
        return totalTax;
    }

    public Double getTotalBeforeTax() {
        return totalBeforeTax;
    }

    /**
     * After-tax total plus tip; for example, items totalling 10.00 before tax with 0.80 tax and a
     * tip of 2.00 give 10.80 + 2.00 = 12.80.
     */
    public Double getTotalAmount() {
        return totalAfterTax + this.tip;
    }

    public static class TicketBuilder {

        private Long id;
        private String name;
        private String notes;
        private Long createdAt;
        private Long finalizedAt;
        private final List<TicketItem> items;
        /**
         * A primitive double, so it starts at 0 when no tip is set and createTicket() passes 0.0.
         */
        private double tip;
        private Long localEntityId;

        /**
         * Starts with an empty item list; the ids, notes and timestamps stay null and the tip is
         * 0.
         */
        public TicketBuilder(String name) {
            this.name = name;
            this.items = new ArrayList<>();
        }

        /**
         * The items list is copied, so addTicketItem() here leaves the source ticket unchanged.
         */
        public TicketBuilder(Ticket ticket) {
            this.id = ticket.getId();
            this.localEntityId = ticket.getLocalEntityId();
            this.name = ticket.getName();
            this.notes = ticket.getNotes();
            this.createdAt = ticket.getCreatedAt();
            this.finalizedAt = ticket.getFinalizedAt();
            this.items = new ArrayList<>(ticket.getItems());
            // Unboxes the ticket's tip, which is never null for tickets built by createTicket().
            this.tip = ticket.getTip();
        }

        public TicketBuilder setId(Long id) {
            this.id = id;
            return this;
        }

        public TicketBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public TicketBuilder setNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public TicketBuilder setCreatedAt(Long createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public TicketBuilder setFinalizedAt(Long finalizedAt) {
            this.finalizedAt = finalizedAt;
            return this;
        }

        public TicketBuilder setTip(Double tip) {
            // Turns a null tip into 0, so getTotalAmount can always add it.
            this.tip = tip == null ? 0 : tip;
            return this;
        }

        public TicketBuilder setLocalEntityId(Long localEntityId) {
            this.localEntityId = localEntityId;
            return this;
        }

        /**
         * The clear methods set their field to null through the matching setter; for example, new
         * TicketBuilder(t).clearId().createTicket() gives the same items and totals but no id.
         */
        public TicketBuilder clearId() {
            return this.setId(null);
        }

        public TicketBuilder clearLocalEntityId() {
            return this.setLocalEntityId(null);
        }

        public TicketBuilder clearFinalizedAt() {
            return this.setFinalizedAt(null);
        }

        public TicketBuilder addTicketItem(TicketItem ticketItem) {
            this.items.add(ticketItem);
            return this;
        }

        public Ticket createTicket() {
            // Passes a fresh list, so items added to this builder later do not reach the ticket
            // already created.
            Ticket ticket = new Ticket(this.id, this.localEntityId, this.name, this.notes, this.createdAt, this.finalizedAt, new ArrayList<>(this.items), tip);
            double totalBeforeTax = 0D;
            double totalTax = 0D;
            // Sums the items' totals; an empty list leaves all three totals at 0.0. For example,
            // items of 5.00 with 0.40 tax and 3.00 with 0.24 tax give 8.00 before tax and 0.64
            // tax.
            for (TicketItem ticketItem : ticket.getItems()) {
                totalBeforeTax += ticketItem.getTotalBeforeTax();
                totalTax += ticketItem.getTotalTax();
            }
            ticket.totalBeforeTax = totalBeforeTax;
            ticket.totalTax = totalTax;
            // Derived from the two sums rather than from each item's own after-tax value; in the
            // example above it is 8.00 + 0.64 = 8.64.
            ticket.totalAfterTax = ticket.totalBeforeTax + ticket.totalTax;
            return ticket;
        }

    }
}
