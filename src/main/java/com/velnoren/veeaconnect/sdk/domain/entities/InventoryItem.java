/*
 * Sale item that also carries a server-side item id and optional barcode fields. Its nested
 * Builder extends the sale item builder. Name, description, quantity, price and tax rate come from
 * the parent builder, while this builder adds the extra fields and takes the total when create()
 * runs.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

public final class InventoryItem extends SaleItem {
    private final long serverItemId;
    private final Double barcodeType;
    private final Double decodedData;

    public long getServerItemId() {
        return serverItemId;
    }

    public Double getBarcodeType() {
        return barcodeType;
    }

    public Double getDecodedData() {
        return decodedData;
    }

    /**
     * Private, so instances come only from Builder.create(); the first six values go straight to
     * the SaleItem constructor.
     */
    private InventoryItem(
            final String newName,
            final String newDescription,
            final int newQuantity,
            final double newPrice,
            final double newTaxRate,
            final double newTotalPrice,
            final long newServerItemId,
            final Double newBarcodeType,
            final Double newDecodedData
    ) {
        super(newName, newDescription, newQuantity, newPrice, newTaxRate, newTotalPrice);

        serverItemId = newServerItemId;
        barcodeType = newBarcodeType;
        decodedData = newDecodedData;
    }

    public static class Builder extends SaleItem.Builder {
        private final long serverItemId;
        private Double barcodeType;
        private Double decodedData;

        /**
         * The server item id is fixed here and has no setter, while barcode type and decoded data
         * stay null unless set.
         */
        public Builder(
                final long newServerItemId,
                final String name,
                final String description,
                final int quantity,
                final double price,
                final double taxRate
        ) {
            super(name, description, quantity, price, taxRate);

            serverItemId = newServerItemId;
        }

        public Builder setBarcodeType(final Double newBarcodeType) {
            barcodeType = newBarcodeType;
            return this;
        }

        public Builder setDecodedData(final Double newDecodedData) {
            decodedData = newDecodedData;
            return this;
        }

        /**
         * The total is taken from calculateTotal() at the moment create() runs rather than
         * computed earlier, so setter changes made before this call are reflected.
         */
        @Override
        public InventoryItem create() {
            return new InventoryItem(
                    name,
                    description,
                    quantity,
                    price,
                    taxRate,
                    calculateTotal(),
                    serverItemId,
                    barcodeType,
                    decodedData
            );
        }
    }
}
