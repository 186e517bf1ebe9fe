// Stands in for the consumer-side data library's model (not the maker's code; written from this project's callers).
package com.velnoren.vector.data.model.profile;

import com.google.gson.annotations.SerializedName;
import com.velnoren.vector.data.model.dashboard.collections.Collection;
import com.velnoren.vector.data.model.dashboard.places.Places;
import com.velnoren.vector.data.model.inbox.Outbox;
import com.velnoren.vector.data.model.lootbox.LootBox;
import com.velnoren.vector.data.model.profile.trophies.TrophyContainer;

import java.util.List;

public class UserProfile {
    private PublicProfile publicProfile;
    private PrivateProfile privateProfile;
    private List<TrophyContainer.Trophy> trophies;
    private List<LootBox> lootBoxes;
    private UserQueues queues;

    public PublicProfile getPublicProfile() {
        return publicProfile;
    }

    public PrivateProfile getPrivateProfile() {
        return privateProfile;
    }

    public List<TrophyContainer.Trophy> getTrophies() {
        return trophies;
    }

    public List<LootBox> getLootBoxes() {
        return lootBoxes;
    }

    public UserQueues getQueues() {
        return queues;
    }

    public static class PublicProfile {
        private long userID;
        private String firstName;
        private String lastName;
        private String userName;
        private String userType;
        private String photoUrl;
        private String coverPhotoUrl;
        private String bio;
        /**
         * The JSON key is "private", a Java keyword, hence the annotation.
         */
        @SerializedName("private")
        private boolean privateProfile;

        public long getUserID() {
            return userID;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserType() {
            return userType;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getCoverPhotoUrl() {
            return coverPhotoUrl;
        }

        public String getBio() {
            return bio;
        }

        public boolean getPrivate() {
            return privateProfile;
        }
    }

    public static class PrivateProfile {
        private String coverPhotoUrl;
        private UserCollections collections;
        private Places favorites;
        private Outbox chipIns;

        public String getCoverPhotoUrl() {
            return coverPhotoUrl;
        }

        public UserCollections getCollections() {
            return collections;
        }

        public Places getFavorites() {
            return favorites;
        }

        public Outbox getChipIns() {
            return chipIns;
        }
    }

    public static class UserCollections {
        private List<Collection> owned;

        public List<Collection> getOwned() {
            return owned;
        }
    }
}
