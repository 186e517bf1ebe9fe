// Stands in for the consumer-side data library's model (not the maker's code; written from this project's callers).
package com.velnoren.vector.data.model.lootbox;

import java.util.List;

public class LootBoxes {
    private int total;
    private List<LootBox> lootBoxes;

    public int getTotal() {
        return total;
    }

    public List<LootBox> getLootBoxes() {
        return lootBoxes;
    }
}
