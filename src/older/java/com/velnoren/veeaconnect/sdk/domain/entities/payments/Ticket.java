/*
 * Immutable ticket of TicketItems plus a tip, whose before-tax, tax and after-tax totals are
 * computed once, when TicketBuilder.createTicket builds it. The builder starts from a name or
 * copies an existing ticket, collects items and fields, then hands the constructor a fresh copy of
 * its item list and fills in the totals on the new instance.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments;

import com.velnoren.veeaconnect.sdk.domain.entities.LocalEntity;

import java.util.ArrayList;
import java.util.List;

public class Ticket extends LocalEntity {

    private final Long id;
    private final String name;
    private final Long createdAt;
    private final Long finalizedAt;
    private final String notes;
    private final List<TicketItem> items;
    private final Double tip;

    /**
     * Not final because createTicket assigns them after construction; since the constructor is
     * called only there, every Ticket has them set.
     */
    private Double totalBeforeTax;
    private Double totalAfterTax;
    private Double totalTax;

    private Ticket(Long id, Long localEntityId, String name, String notes, Long createdAt,
                   Long finalizedAt, List<TicketItem> items, Double tip) {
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

    /**
     * Returns the stored list; changing it does not update the totals, which were fixed in
     * createTicket.
     */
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

    public static class TicketBuilder {
        private Long id;
        private Long localEntityId;
        private String name;
        private String notes;
        private Long createdAt;
        private Long finalizedAt;
        /**
         * The copy constructor copies the source ticket's list, so addTicketItem leaves the original
         * Ticket's items unchanged.
         */
        private final List<TicketItem> items;
        /**
         * A primitive, so a builder started from a name has a tip of 0 unless setTip is called.
         */
        private double tip;

        public TicketBuilder(String name) {
            this.name = name;
            this.items = new ArrayList<>();
        }

        /**
         * Totals are not carried over; createTicket recomputes them from the copied items and tip.
         * A null ticket throws NullPointerException.
         */
        public TicketBuilder(Ticket ticket) {
            this.id = ticket.getId();
            this.localEntityId = ticket.getLocalEntityId();
            this.name = ticket.getName();
            this.notes = ticket.getNotes();
            this.createdAt = ticket.getCreatedAt();
            this.finalizedAt = ticket.getFinalizedAt();
            this.items = new ArrayList<>(ticket.getItems());
            this.tip = ticket.getTip();
        }

        public TicketBuilder setId(Long  id){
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
            // A null tip is stored as 0, so createTicket never unboxes null.
            this.tip = tip == null ? 0.00f : tip;
            return this;
        }

        public TicketBuilder setLocalEntityId(Long localEntityId) {
            this.localEntityId = localEntityId;
            return this;
        }

        public TicketBuilder addTicketItem(TicketItem ticketItem){
            // A null item is accepted here, but it makes createTicket throw NullPointerException
            // when it sums the items.
            this.items.add(ticketItem);
            return this;
        }

        public Ticket createTicket() {
            // Passing a copy keeps later addTicketItem calls on this builder from changing the
            // ticket just built.
            Ticket ticket = new Ticket(id, localEntityId, name, notes, createdAt, finalizedAt, new ArrayList<>(items), tip);

            double totalBeforeTax = 0;
            double totalTax = 0;

            // Example: items with before-tax amounts 10.00 and 5.00, tax 0.80 and 0.40, and a tip
            // of 2.00 give totalBeforeTax 17.00, totalTax 1.20 and totalAfterTax 18.20, subject to
            // double rounding.
            for (TicketItem item: ticket.getItems()) {
                totalBeforeTax += item.getTotalBeforeTax();
                totalTax += item.getTotalTax();
            }

            // The tip counts toward the before-tax and after-tax totals but never toward totalTax.
            totalBeforeTax += ticket.getTip();

            ticket.totalBeforeTax = totalBeforeTax;
            ticket.totalTax = totalTax;
            ticket.totalAfterTax = ticket.totalBeforeTax + ticket.totalTax;

            return ticket;
        }
    }
}
