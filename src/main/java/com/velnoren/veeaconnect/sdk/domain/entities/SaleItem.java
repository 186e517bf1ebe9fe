/*
 * Describes one sold line item with name, description, quantity, unit price, tax rate and a total.
 * Outside the package and subclasses, instances come from Builder.create, which computes the total
 * once and passes it to the protected constructor, so the stored total never changes afterwards.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

public class SaleItem  implements Serializable {
    private final String name;
    private final String description;
    private final int quantity;
    private final double price;
    private final double totalPrice;
    private final double taxRate;

    /**
     * Parameter order puts taxRate before totalPrice, unlike the field order, so both doubles must
     * be passed in this order.
     */
    protected SaleItem(String name, String description, int quantity, double price, double taxRate, double totalPrice) {
        this.name = name;
        this.description = description;
        this.quantity = quantity;
        this.price = price;
        this.totalPrice = totalPrice;
        this.taxRate = taxRate;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public static class Builder {
        protected final String name;
        protected final String description;
        protected final int quantity;
        protected final double price;
        protected final double taxRate;

        public Builder(String name, String description, int quantity, double price, double taxRate) {
            this.name = name;
            this.description = description;
            this.quantity = quantity;
            this.price = price;
            this.taxRate = taxRate;
        }

        public SaleItem create() {
            return new SaleItem(name, description, quantity, price, taxRate, calculateTotal());
        }

        /**
         * Protected, so a subclass of Builder can replace how the total is worked out; create
         * always goes through it.
         */
        protected double calculateTotal() {
            return Math.round((price * 100) + Math.round(price * taxRate)) / 100.0;
        }
    }
}
