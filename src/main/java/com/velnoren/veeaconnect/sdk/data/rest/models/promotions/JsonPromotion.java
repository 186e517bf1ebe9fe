/*
 * Translates promotions between the domain Promotion entity and the JSON body exchanged over REST,
 * where Gson binds fields by their @SerializedName keys. The constructor goes from domain to wire:
 * dates become whole epoch seconds, zero or missing amounts become null, and only media that
 * already have an ID are sent. toPromotion goes back the other way: seconds are multiplied by
 * 1000, discount and eligibility values apply only when their type string is non-blank, and
 * thumbnail-category media are dropped. The nested Appearance, Button, Media, Merchant and Type
 * classes mirror the nested JSON objects.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.promotions;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.Promotion;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionAppearance;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionDiscountType;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionEligibilityRequirement;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionMediaCategory;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionMediaType;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionRepeatingFrequency;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionStatus;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.StringUtils;

@SuppressWarnings("WeakerAccess")
public final class JsonPromotion {

    /**
     * Factor between the millisecond Date times of the domain model and the second-based times on
     * the wire.
     */
    private final static int MILISECONDS_IN_SECOND = 1000;

    /**
     * Media whose category equals this, ignoring case, are left out when the domain appearance is
     * built.
     */
    private static final String SUPPRESSED_MEDIA_CATEGORY = "thumbnail";

    @SerializedName("ID")
    private final Long id;

    /**
     * Sent as a nested object that carries only the numeric deal type ID, not as a bare number.
     */
    @Nonnull
    @SerializedName("dealType")
    private final Type type;

    /**
     * Nested object that carries only the merchant ID.
     */
    private final Merchant merchant;

    private final String title;
    private final String description;
    private final String legalDisclaimer;

    /**
     * Epoch seconds, or null when the domain date was null.
     */
    private final Long scheduleStartDate;
    private final Long scheduleEndDate;

    private final String repeatingFrequency;

    /**
     * Holds the enum's string form; toPromotion reads it back only when it is non-blank.
     */
    @SerializedName("discountAmountType")
    private final String discountType;
    private final BigDecimal discountAmount;

    private final String eligibilityRequirement;

    @SerializedName("requirementAmount")
    private final BigDecimal eligibilityRequirementAmount;

    private final Integer expirationDayCount;

    /**
     * These four Integer values pass through unchanged in both directions and may be null.
     */
    private final Integer availableFrom;
    private final Integer availableTo;
    private final Integer exceptFrom;
    private final Integer exceptTo;

    private final BigDecimal price;

    /**
     * Epoch seconds, converted the same way as the schedule dates.
     */
    private final Long expirationDate;

    private final Integer quantity;

    private final Boolean limitOne;

    private final Boolean allowCombination;

    @SerializedName("couponScanCode")
    private final String scanCode;

    private final Boolean generateScanCode;

    private final Appearance appearance;

    /**
     * A primitive, so unlike the Boolean flags above it can never be null.
     */
    private final boolean enableSmartTargeting;

    private final String status;

    /**
     * Builds the wire form of a domain promotion. The deal type, repeating frequency and
     * appearance are dereferenced without null checks, so the domain promotion must have all
     * three.
     */
    public JsonPromotion(Promotion promotion) {
        this.id = promotion.getId();
        this.merchant = new Merchant(promotion.getMerchantId());
        this.type = new Type(promotion.getDealType().getIntValue());
        this.title = promotion.getTitle();
        this.description = promotion.getDescription();
        this.legalDisclaimer = promotion.getLegalDisclaimer();
        this.discountType = promotion.getDiscountType() == null ? null : promotion.getDiscountType().getStringValue();
        // Zero and null amounts both go out as null, so the wire never carries an explicit zero
        // amount.
        this.discountAmount = bigDecimalAsOptional(promotion.getDiscountAmount());
        this.eligibilityRequirement = promotion.getEligibilityRequirement() == null ? null : promotion.getEligibilityRequirement().getStringValue();
        this.eligibilityRequirementAmount = bigDecimalAsOptional(promotion.getRequirementAmount());
        this.availableFrom = promotion.getAvailableFrom();
        this.availableTo = promotion.getAvailableTo();
        this.exceptFrom = promotion.getExceptFrom();
        this.exceptTo = promotion.getExceptTo();
        this.price = bigDecimalAsOptional(promotion.getPrice());
        this.expirationDayCount = promotion.getExpirationDayCount();
        // Integer division drops the milliseconds: a Date at 90,500 ms is sent as 90 and reads
        // back as 90,000 ms.
        this.expirationDate = promotion.getExpirationDate() == null ? null : promotion.getExpirationDate().getTime() / MILISECONDS_IN_SECOND;
        this.repeatingFrequency = promotion.getRepeatingFrequency().getStringValue();
        this.scheduleStartDate = promotion.getScheduleStartDate() == null ? null : promotion.getScheduleStartDate().getTime() / MILISECONDS_IN_SECOND;
        this.scheduleEndDate = promotion.getScheduleEndDate() == null ? null : promotion.getScheduleEndDate().getTime() / MILISECONDS_IN_SECOND;
        this.limitOne = promotion.getLimitOne();
        this.allowCombination = promotion.getAllowCombination();
        this.quantity = promotion.getQuantity();
        this.scanCode = promotion.getScanString();
        this.generateScanCode = promotion.getGenerateScanCode();
        List<Appearance.Media> mediaFiles = new ArrayList<>();
        // Media without an ID are skipped. The ones kept are sent with a null ID field, category
        // and type as strings, and the URL and thumbnail URL in the href slots.
        for (PromotionAppearance.PromotionMedia promotionMedia : promotion.getAppearance().getMedia()) {
            if (promotionMedia.getId() != null) {
                mediaFiles.add(new Appearance.Media(
                        null,
                        promotionMedia.getCategory().getStringValue(),
                        promotionMedia.getPath(),
                        promotionMedia.getType().getStringValue(),
                        promotionMedia.getUrl(),
                        promotionMedia.getUrlThumbnail()));
            }
        }
        // No cover picture is sent from here, and an empty media list becomes null rather than an
        // empty list.
        this.appearance = new Appearance(null,
                promotion.getAppearance().getButton() == null ? null :
                        new Appearance.Button(promotion.getAppearance().getButton().getText(), promotion.getAppearance().getButton().getUrl()),
                mediaFiles.isEmpty() ? null : mediaFiles
        );
        this.enableSmartTargeting = promotion.getSmartTargeting();
        this.status = promotion.getStatus() == null ? null : promotion.getStatus().getStringValue();
    }

    /**
     * Unboxes the Long ID, so it requires a non-null ID.
     */
    public long toPromotionId() {
        return id;
    }

    /**
     * Builds a fresh domain Promotion from the parsed fields: it rebuilds times from seconds and
     * adds filtered media to a new appearance. The merchant, type and appearance objects are
     * dereferenced directly, so the JSON must have supplied all three.
     */
    public Promotion toPromotion() {
        Promotion promotion = new Promotion();
        promotion.setId(id);
        promotion.setMerchantId(merchant.getMerchantId());
        promotion.setDealType(PromotionType.Companion.fromInt(type.getId()));
        promotion.setTitle(title);
        promotion.setDescription(description);
        promotion.setLegalDisclaimer(legalDisclaimer);
        // isBlank treats null, empty and whitespace-only strings alike, so the amount is dropped
        // together with the type even if the JSON carried one.
        if (!StringUtils.isBlank(discountType)) { //ignore fields if no discount type is set
            promotion.setDiscountType(PromotionDiscountType.Companion.fromString(discountType));
            promotion.setDiscountAmount(discountAmount);
        }
        if (!StringUtils.isBlank(eligibilityRequirement)) { //ignore fields if no eligibility requirement is set
            promotion.setEligibilityRequirement(PromotionEligibilityRequirement.Companion.fromString(eligibilityRequirement));
            promotion.setRequirementAmount(eligibilityRequirementAmount);
        }

        promotion.setAvailableFrom(availableFrom);
        promotion.setAvailableTo(availableTo);
        promotion.setExceptFrom(exceptFrom);
        promotion.setExceptTo(exceptTo);

        promotion.setPrice(price);

        promotion.setExpirationDayCount(expirationDayCount);

        promotion.setLimitOne(limitOne);

        promotion.setAllowCombination(allowCombination);

        promotion.setQuantity(quantity);

        promotion.setScanString(scanCode);

        promotion.setGenerateScanCode(generateScanCode);

        // A single Calendar is reused for all three dates. Each getTime call yields a separate
        // Date, so a later setTimeInMillis does not change dates that are already stored.
        Calendar calendar = Calendar.getInstance();
        if (expirationDate != null){
            // A null time skips its setter entirely instead of passing null on; the long
            // multiplication turns 90 seconds into 90,000 ms.
            calendar.setTimeInMillis(expirationDate * MILISECONDS_IN_SECOND);
            promotion.setExpirationDate(calendar.getTime());
        }

        promotion.setRepeatingFrequency(PromotionRepeatingFrequency.Companion.fromString(repeatingFrequency));

        if (scheduleStartDate != null) {
            calendar.setTimeInMillis(scheduleStartDate * MILISECONDS_IN_SECOND);
            promotion.setScheduleStartDate(calendar.getTime());
        }
        if (scheduleEndDate != null){
            calendar.setTimeInMillis(scheduleEndDate * MILISECONDS_IN_SECOND);
            promotion.setScheduleEndDate(calendar.getTime());
        }
        PromotionAppearance promotionAppearance = new PromotionAppearance();
        if (appearance.getButton() != null) {
            // Passes the URL before the text, the reverse of the Appearance.Button constructor
            // order.
            promotionAppearance.setButton(new PromotionAppearance.PromotionButton(appearance.getButton().getUrl(), appearance.getButton().getText()));
        }
        if (appearance.getFiles() != null) {
            for (Appearance.Media media : appearance.getFiles()) {
                // Calling equalsIgnoreCase on the constant means a null category is kept instead
                // of throwing, while thumbnail in any letter case is dropped.
                if (!SUPPRESSED_MEDIA_CATEGORY.equalsIgnoreCase(media.category)) {
                    promotionAppearance.getMedia().add(media.toPromotionMedia());
                }
            }
        }
        promotion.setAppearance(promotionAppearance);
        promotion.setSmartTargeting(enableSmartTargeting);
        promotion.setStatus(PromotionStatus.Companion.fromString(status));
        return promotion;
    }

    /**
     * compareTo ignores scale, so 0 and 0.00 both map to null; equals would treat 0.00 as
     * different from ZERO and keep it.
     */
    private BigDecimal bigDecimalAsOptional(BigDecimal value) {
        return value == null || value.compareTo(BigDecimal.ZERO) == 0 ? null : value;
    }

    /**
     * Mirrors the nested appearance object; files is null when the constructor found no media with
     * an ID.
     */
    public static class Appearance {
        private final Media coverPicture;
        private final Button button;
        private final List<Media> files;

        public Media getCoverPicture() {
            return coverPicture;
        }

        public Button getButton() {
            return button;
        }

        public List<Media> getFiles() {
            return files;
        }

        public Appearance(Media coverPicture, Button button, List<Media> files) {
            this.coverPicture = coverPicture;
            this.button = button;
            this.files = files;
        }

        /**
         * Button text and link, passed through unchanged in both directions.
         */
        public static class Button {
            @SerializedName("buttonText")
            private final String text;

            @SerializedName("buttonUrl")
            private final String url;

            public String getText() {
                return text;
            }

            public String getUrl() {
                return url;
            }

            public Button(String text, String url) {
                this.text = text;
                this.url = url;
            }
        }

        /**
         * One media entry; category and type stay strings here and become domain enums only in
         * toPromotionMedia.
         */
        @SuppressWarnings("WeakerAccess")
        public static class Media{
            @SerializedName("ID")
            private final Long id;

            private final String category;

            private final String path;

            private final String type;

            private final String href;

            @SerializedName("thumbnailHref")
            private final String hrefThumbnail;

            public Long getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public Media(Long id, String cateogory, String path, String type, String href, String hrefThumbnail) {
                this.id = id;
                this.category = cateogory;
                this.path = path;
                this.type = type;
                this.href = href;
                this.hrefThumbnail = hrefThumbnail;
            }

            /**
             * The argument order differs from this class's constructor: type comes before href and
             * path after it, and the final argument is always null.
             */
            public PromotionAppearance.PromotionMedia toPromotionMedia() {
                return new PromotionAppearance.PromotionMedia(id, PromotionMediaCategory.Companion.fromString(category), PromotionMediaType.Companion.fromString(type), href, path, hrefThumbnail, null);
            }
        }
    }

    /**
     * Wraps the merchant ID so that it serializes as a nested object under the ID key.
     */
    private static class Merchant {
        @SerializedName("ID")
        private final long id;

        public long getMerchantId() {
            return id;
        }

        public Merchant(long id) {
            this.id = id;
        }
    }

    /**
     * Wraps the deal type's integer value, which toPromotion converts back through
     * PromotionType.Companion.fromInt.
     */
    private static class Type {
        @Nonnull
        @SerializedName("ID")
        private final int id;

        public int getId() {
            return id;
        }

        public Type(int id) {
            this.id = id;
        }
    }
}
