// Stands in for the consumer-side data library's model (not the maker's code; written from this project's callers).
package com.velnoren.vector.data.model.inbox;

import java.util.List;

public class Give {
    private Long targetMerchantID;
    private String targetMerchantName;
    private List<Multimedia> multimedia;
    private String attrName;
    private String attrValue;
    private Long timestamp;
    private Boolean anonymous;

    public Long getTargetMerchantID() {
        return targetMerchantID;
    }

    public String getTargetMerchantName() {
        return targetMerchantName;
    }

    public List<Multimedia> getMultimedia() {
        return multimedia;
    }

    public String getAttrName() {
        return attrName;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Boolean getAnonymous() {
        return anonymous;
    }

    public static class Multimedia {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
