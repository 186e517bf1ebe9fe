package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

/**
 * Base of the printers a receipt can go to. The id tells the printer apart within its kind.
 */
public abstract class AbstractPrinter implements Serializable {
    private final String name;
    private final String id;

    public AbstractPrinter(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
