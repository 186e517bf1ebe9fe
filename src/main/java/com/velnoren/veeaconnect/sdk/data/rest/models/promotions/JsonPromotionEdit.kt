/*
 * Edit payload for a promotion: the text fields are each optional, and the appearance is required.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.promotions

class JsonPromotionEdit(
    val title: String?,
    val description: String?,
    val legalDisclaimer: String?,
    val appearance: JsonPromotion.Appearance)
