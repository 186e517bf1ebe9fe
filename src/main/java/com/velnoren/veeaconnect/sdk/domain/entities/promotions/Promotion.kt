/*
 * Models a promotion as mutable, serializable properties, most of them nullable, with defaults for
 * appearance, deal type, repeating frequency and smart targeting. The clone method builds a fresh
 * Promotion and copies each field by hand instead of calling Object.clone. Mutable parts such as
 * dates, the promo card, the button and media are rebuilt or cloned, while strings, amounts and
 * other values share their references.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.promotions

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings
import java.io.Serializable
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date

/**
 * EI_EXPOSE_REP and EI_EXPOSE_REP2 flag accessors that hand out or store mutable fields such as
 * the Date values directly, so callers share those references and clone is what detaches copies.
 */
@SuppressFBWarnings(
    "RCN_REDUNDANT_NULLCHECK_OF_NONNULL_VALUE",
    "EI_EXPOSE_REP",
    "EI_EXPOSE_REP2"
)
class Promotion : Serializable, Cloneable {
    var id: Long? = null
    var merchantId: Long = 0L
    /**
     * Starts non-null, so clone can read appearance.button and appearance.media without a null
     * check.
     */
    var appearance: PromotionAppearance = PromotionAppearance()
    var title: String? = null
    var description: String? = null
    var legalDisclaimer: String? = null
    var dealType: PromotionType = PromotionType.PROMOTION
    var discountType: PromotionDiscountType? = null
    var discountAmount: BigDecimal? = null
    var eligibilityRequirement: PromotionEligibilityRequirement? = null
    var requirementAmount: BigDecimal? = null
    var availableFrom: Int? = null
    var availableTo: Int? = null
    var exceptFrom: Int? = null
    var exceptTo: Int? = null
    /**
     * Non-null with a ONETIME default, unlike the nullable schedule dates.
     */
    var repeatingFrequency: PromotionRepeatingFrequency = PromotionRepeatingFrequency.ONETIME
    var scheduleStartDate: Date? = null
    var scheduleEndDate: Date? = null
    var price: BigDecimal? = null
    var expirationDayCount: Int? = null
    var expirationDate: Date? = null
    var smartTargeting: Boolean = false
    var generateScanCode: Boolean? = null
    var scanString: String? = null
    var promoCard: PromoCard? = null
    var status: PromotionStatus? = null
    var limitOne: Boolean? = null
    var quantity: Int? = null
    var allowCombination: Boolean? = null

    /**
     * PromoCard's clone is a shallow Object.clone copy whose three String fields are shared, which
     * is harmless because String is immutable.
     */
    class PromoCard(
        var textColor: String,
        var image: String,
        var text: String
    ) : Serializable, Cloneable {
        public override fun clone(): Any
        {
            return super.clone()
        }
    }

    // Copies the appearance, dates and promo card so the clone shares none of them with this instance
    public override fun clone():Promotion
    {
        // Starting from a new instance instead of super.clone means every property must be listed
        // below, and one that is left out keeps its constructor default in the copy.
        val lprom :Promotion = Promotion()
        lprom.id = this.id
        lprom.merchantId = this.merchantId
        lprom.appearance = PromotionAppearance()
        // The null check before each !! keeps an absent button absent instead of throwing.
        lprom.appearance.button = if (this.appearance.button== null) null else PromotionAppearance.PromotionButton(this.appearance.button!!.url,this.appearance.button!!.text)
        // Each media item is recreated from all seven of its fields, so edits to the clone's media
        // list or its entries leave this promotion's list intact.
        for (media in this.appearance.media) {
            lprom.appearance.media.add(PromotionAppearance.PromotionMedia(media.id,media.category,media.type,media.url,media.path,media.urlThumbnail,media.localEntityId))
        }
        lprom.title = this.title
        lprom.description = this.description
        lprom.legalDisclaimer = this.legalDisclaimer
        lprom.dealType = this.dealType
        lprom.discountType = this.discountType
        // BigDecimal is immutable, so sharing the reference is enough here and for
        // requirementAmount and price.
        lprom.discountAmount = this.discountAmount
        lprom.eligibilityRequirement = this.eligibilityRequirement
        lprom.requirementAmount = this.requirementAmount
        lprom.availableFrom = this.availableFrom
        lprom.availableTo = this.availableTo
        lprom.exceptFrom = this.exceptFrom
        lprom.exceptTo = this.exceptTo
        lprom.repeatingFrequency = this.repeatingFrequency
        // Date is mutable and its clone returns Object, hence the cast, and the safe call keeps a
        // null date null.
        lprom.scheduleStartDate = this.scheduleStartDate?.clone() as Date?
        lprom.scheduleEndDate = this.scheduleEndDate?.clone() as Date?
        lprom.price = this.price
        lprom.expirationDayCount = this.expirationDayCount
        lprom.expirationDate = this.expirationDate?.clone() as Date?
        lprom.smartTargeting = this.smartTargeting
        lprom.generateScanCode = this.generateScanCode
        lprom.scanString = this.scanString
        // The card is rebuilt from its three fields rather than through its own clone.
        lprom.promoCard =if (this.promoCard== null) null else PromoCard(this.promoCard!!.textColor,this.promoCard!!.image,this.promoCard!!.text)
        lprom.status = this.status
        lprom.limitOne = this.limitOne
        lprom.quantity = this.quantity
        lprom.allowCombination = this.allowCombination
        return lprom
    }
}
