// Stands in for the consumer-side data library's model (not the maker's code; written from this project's callers).
package com.velnoren.vector.data.model;

public class Context {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
