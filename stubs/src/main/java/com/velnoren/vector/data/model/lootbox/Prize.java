// Stands in for the consumer-side data library's model (not the maker's code; written from this project's callers).
package com.velnoren.vector.data.model.lootbox;

public class Prize {
    private Integer id;
    private String type;
    private String claimType;
    private Long claimBy;
    private String title;
    private String description;
    private String imageURL;

    public Integer getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getClaimType() {
        return claimType;
    }

    public Long getClaimBy() {
        return claimBy;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageURL() {
        return imageURL;
    }
}
