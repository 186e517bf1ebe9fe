// Stands in for the consumer-side data library's model (not the maker's code; written from this project's callers).
package com.velnoren.vector.data.model.profile.trophies;

import java.util.List;

public class TrophyContainer {
    private String name;
    private List<Category> categories;

    public String getName() {
        return name;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public static class Category {
        private long id;
        private String name;
        private Description description;
        private String imageURL;
        private String type;
        private long startTime;
        private Long endTime;
        private int achieved;
        private int maximum;
        private List<Trophy> trophies;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Description getDescription() {
            return description;
        }

        public String getImageURL() {
            return imageURL;
        }

        public String getType() {
            return type;
        }

        public long getStartTime() {
            return startTime;
        }

        public Long getEndTime() {
            return endTime;
        }

        public int getAchieved() {
            return achieved;
        }

        public int getMaximum() {
            return maximum;
        }

        public List<Trophy> getTrophies() {
            return trophies;
        }
    }

    public static class Description {
        private String text;
        private Link link;

        public String getText() {
            return text;
        }

        public Link getLink() {
            return link;
        }
    }

    public static class Link {
        private String text;
        private String url;

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class Trophy {
        private String type;
        private String description;
        private int achieved;
        private String activeName;
        private String activeImageURL;
        private String disabledName;
        private String disabledImageURL;

        public String getType() {
            return type;
        }

        public String getDescription() {
            return description;
        }

        public int getAchieved() {
            return achieved;
        }

        public String getActiveName() {
            return activeName;
        }

        public String getActiveImageURL() {
            return activeImageURL;
        }

        public String getDisabledName() {
            return disabledName;
        }

        public String getDisabledImageURL() {
            return disabledImageURL;
        }
    }
}
