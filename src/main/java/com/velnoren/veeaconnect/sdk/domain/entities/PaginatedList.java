/*
 * Holds one page of results with a separate total; total is stored as given and is not tied to
 * elements.size().
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.util.List;

public class PaginatedList<T> {
    private final int total;
    private final List<T> elements;

    public PaginatedList(int total, List<T> elements) {
        this.total = total;
        this.elements = elements;
    }

    public int getTotal() {
        return total;
    }

    public List<T> getElements() {
        return elements;
    }
}
