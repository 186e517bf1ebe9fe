// Stands in for the consumer-side data library's model (not the maker's code; written from this project's callers).
package com.velnoren.vector.data.model.inbox;

import java.util.List;

public class Outbox {
    private List<Give> gives;

    public List<Give> getGives() {
        return gives;
    }
}
