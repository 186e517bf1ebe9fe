// Stands in for the consumer-side data library's model (not the maker's code; written from this project's callers).
package com.velnoren.vector.data.model.collections;

import com.velnoren.vector.data.model.dashboard.collections.Collection;

import java.util.List;

public class CollectionsResponse {
    private int total;
    private List<Collection> collections;

    public int getTotal() {
        return total;
    }

    public List<Collection> getCollections() {
        return collections;
    }
}
