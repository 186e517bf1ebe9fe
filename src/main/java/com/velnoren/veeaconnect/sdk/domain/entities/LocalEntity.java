/*
 * Base class that keeps an optional local identifier as a boxed Long, so it can be null; the
 * protected constructor limits creation to subclasses and same-package code.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class LocalEntity implements Serializable {
    private final Long localEntityId;

    protected LocalEntity(@Nullable final Long localEntityId) {
        this.localEntityId = localEntityId;
    }

    public @Nullable Long getLocalEntityId() {
        return localEntityId;
    }
}
