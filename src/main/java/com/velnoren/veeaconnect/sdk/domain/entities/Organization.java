/*
 * Describes an organization with its id, name, owner, merchants and an optional photo URL. The
 * nested User type holds the owner's id, name and active flag, and the constructor takes that User
 * ready-made.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class Organization implements Serializable {
    private final long id;
    private final String name;
    private final User owner;
    private final List<Merchant> merchants;
    private final String photoUrl;

    public static class User implements Serializable {
        private final long userId;
        private final String name;
        private final boolean active;

        public User(@Nullable final Long userId,
                    @Nullable final String name,
                    final boolean active) {
            // The id arrives as a nullable Long but is stored as a primitive long. A null id
            // becomes 0L, so getUserId cannot tell a missing id from a real 0.
            this.userId = userId != null ? userId : 0L;
            this.name = name;
            this.active = active;
        }

        public long getUserId() {
            return userId;
        }

        public @Nullable String getName() {
            return name;
        }

        public boolean isActive() {
            return active;
        }
    }

    /**
     * Only photoUrl is marked nullable; the other arguments are stored as passed, without checks.
     */
    public Organization(final long id, final String name, final User owner, final List<Merchant> merchants, @Nullable final String photoUrl) {
        this.id = id;
        this.name = name;
        this.owner = owner;
        this.merchants = merchants;
        this.photoUrl = photoUrl;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public User getOwner() {
        return owner;
    }

    public List<Merchant> getMerchants() {
        return merchants;
    }

    public @Nullable String getPhotoUrl() {
        return photoUrl;
    }
}
