// Stands in for the consumer-side data library's model (not the maker's code; written from this project's callers).
package com.velnoren.vector.data.model.queue;

import org.threeten.bp.OffsetDateTime;

import java.util.List;

public class QueueItem {

    public static class UserQueueItem {
        private long id;
        private Merchant merchant;
        private Member member;
        private int currentWaitTime;

        public long getId() {
            return id;
        }

        public Merchant getMerchant() {
            return merchant;
        }

        public Member getMember() {
            return member;
        }

        public int getCurrentWaitTime() {
            return currentWaitTime;
        }
    }

    public static class Merchant {
        private Long merchantID;
        private String name;
        private List<Photo> photos;

        public Long getMerchantID() {
            return merchantID;
        }

        public String getName() {
            return name;
        }

        public List<Photo> getPhotos() {
            return photos;
        }
    }

    public static class Photo {
        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }

    public static class Member {
        private QueueStatus status;
        private Standing standing;
        private OffsetDateTime estimatedArrivalTime;

        public QueueStatus getStatus() {
            return status;
        }

        public Standing getStanding() {
            return standing;
        }

        public OffsetDateTime getEstimatedArrivalTime() {
            return estimatedArrivalTime;
        }
    }

    public static class Standing {
        private Integer place;
        private Integer total;

        public Integer getPlace() {
            return place;
        }

        public Integer getTotal() {
            return total;
        }
    }
}
