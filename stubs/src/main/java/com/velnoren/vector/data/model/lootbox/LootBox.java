// Stands in for the consumer-side data library's model (not the maker's code; written from this project's callers).
package com.velnoren.vector.data.model.lootbox;

public class LootBox {
    private int id;
    private String name;
    private String displayName;
    private String brandImageURL;
    private String iconURL;
    private String legalDisclaimerURL;
    private String introText;
    private Prize[] prizes;
    private Prize prize;
    private String learnMoreURL;
    private String userStatus;
    private String fetchURL;
    private Long timestamp;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getBrandImageURL() {
        return brandImageURL;
    }

    public String getIconURL() {
        return iconURL;
    }

    public String getLegalDisclaimerURL() {
        return legalDisclaimerURL;
    }

    public String getIntroText() {
        return introText;
    }

    public Prize[] getPrizes() {
        return prizes;
    }

    public Prize getPrize() {
        return prize;
    }

    public String getLearnMoreURL() {
        return learnMoreURL;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getFetchURL() {
        return fetchURL;
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
