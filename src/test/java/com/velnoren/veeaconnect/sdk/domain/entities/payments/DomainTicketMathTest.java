/*
 * Tests currency rounding and ticket totals. RoundingHelper.roundCurrency rounds half up on the
 * decimal value of a double. TicketItem takes its tax from the already rounded pre-tax total, and
 * Ticket sums its items and adds the tip only to the final amount.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments;

import static org.junit.Assert.assertEquals;

import com.velnoren.veeaconnect.sdk.domain.helpers.RoundingHelper;

import org.junit.Test;

public class DomainTicketMathTest {

    /**
     * Tolerance for totals built from sums of doubles; the pure rounding checks use 0.
     */
    private static final double DELTA = 1e-9;

    private static TicketItem item(String name, double cost, double quantity, double taxPercentage) {
        return new TicketItem.Builder(name)
                .setCost(cost)
                .setQuantity(quantity)
                .setTaxPercentage(taxPercentage)
                .createTicketItem();
    }

    @Test
    public void roundCurrencyRoundsHalfUpOnTheDecimalValue() {
        // Both lie just below the half in binary; a rounding of the binary value would go down.
        assertEquals(1.01, RoundingHelper.roundCurrency(1.005), 0);
        assertEquals(2.68, RoundingHelper.roundCurrency(2.675), 0);
        // A value below the half rounds down: 1.004 gives 1.0.
        assertEquals(1.0, RoundingHelper.roundCurrency(1.004), 0);
    }

    @Test
    public void itemTaxIsTakenFromTheRoundedPriceBeforeTax() {
        // 0.335 x 3 = 1.005 -> 1.01; 50% of 1.01 = 0.505 -> 0.51 (50% of 1.005 would give 0.50).
        TicketItem item = item("Tea", 0.335, 3, 50);

        assertEquals(1.01, item.getTotalBeforeTax(), DELTA);
        assertEquals(0.51, item.getTotalTax(), DELTA);
        // 1.01 before tax plus 0.51 tax gives 1.52.
        assertEquals(1.52, item.getTotalAfterTax(), DELTA);
    }

    @Test
    public void ticketTotalsSumTheItemsAndTheTipIsAddedOnTop() {
        // Cake: 2.5 x 3 = 7.50 with 20% tax 1.50. With Tea this gives 8.51 before tax, 2.01 tax,
        // 10.52 after tax, and 12.52 once the 2.0 tip is added.
        Ticket ticket = new Ticket.TicketBuilder("Table 4")
                .addTicketItem(item("Tea", 0.335, 3, 50))
                .addTicketItem(item("Cake", 2.5, 3, 20))
                .setTip(2.0)
                .createTicket();

        assertEquals(8.51, ticket.getTotalBeforeTax(), DELTA);
        assertEquals(2.01, ticket.getTotalTax(), DELTA);
        assertEquals(10.52, ticket.getTotalAfterTax(), DELTA);
        assertEquals(12.52, ticket.getTotalAmount(), DELTA);
    }
}
