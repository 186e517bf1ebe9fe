package com.velnoren.veeaconnect.sdk.domain.entities.merchant

/**
 * Some values repeat across groups: PD_FREE and IN_FR are both "free", and PD_SURCHARGE and IN_SU
 * are both "surcharge". A value alone does not show which attribute group it belongs to.
 */
object MerchantExtendedAttributesKeys {

    //ATTRIBUTE: DRESS KEYS

    // Traditional (Old) Dress Codes :::::::::::::::
    const val ATTIRE_CASUAL = "casual"
    const val ATTIRE_STREETWEAR = "streetwear"
    const val ATTIRE_SMART_CASUAL = "smart casual"
    const val ATTIRE_BUSINESS_CASUAL = "business casual"
    const val ATTIRE_FORMAL = "formal"

    // Prohibited Attire
    const val ATTIRE_P_H = "hats"
    const val ATTIRE_P_TT = "tank tops"
    const val ATTIRE_P_D = "denim"
    const val ATTIRE_P_FF = "flip flops"
    const val ATTIRE_P_AW = "athletic wear"
    const val ATTIRE_P_SN = "sneakers"
    const val ATTIRE_P_SA = "sandals"

    // Required Attire
    const val ATTIRE_R_SHI = "shirt"
    const val ATTIRE_R_SHO = "shoes"
    const val ATTIRE_R_JA = "jacket"
    const val ATTIRE_R_TI = "tie"
    /**
     * "shirt with collar" contains "shirt" (ATTIRE_R_SHI), so substring matching would confuse the
     * two.
     */
    const val ATTIRE_R_SWC = "shirt with collar"


    //ATTRIBUTE: PETS KEYS
    const val PETS_FEE = "fee"


    //ATTRIBUTE: PARKING FACILITY KEYS
    const val PD_FREE = "free"
    const val PD_SELF = "self"
    const val PD_VALET = "valet"

    const val PD_GARAGE = "garage"
    const val PD_SECURE = "secure"
    const val PD_SURCHARGE = "surcharge"


    //ATTRIBUTE: Smoking Area KEYS
    const val SM_NO_ONLY = "non-smoking only"
    const val SM = "smoking"


    //ATTRIBUTE: Restroom KEYS
    const val RS_24 = "24 hour"

    //ATTRIBUTE: Internet configuration KEYS
    const val IN_WIR = "wireless"
    const val IN_FR = "free"
    const val IN_WRD = "wired"
    const val IN_SU = "surcharge"


    //ATTRIBUTE: Facilities KEYS
    const val FA_JA = "jacuzzi"
    const val FA_SA = "sauna"
    const val FA_MA = "massage"
    const val FA_WI = "whirlpool"


    //ATTRIBUTE: Patio Type KEYS
    const val PO_OD = "outdoor"
    const val PO_ID = "indoor"
    /**
     * "outdoor seasonal" starts with "outdoor" (PO_OD), so compare whole values to keep them
     * apart.
     */
    const val PO_OS = "outdoor seasonal"
    const val PO_HE = "heated"


    // ATTRIBUTE: Accessibility KEYS
    const val ACC_WHL = "wheelchair accessible"
    const val ACC_DEF = "equipment for the deaf"
    const val ACC_BA = "accessible bathroom"
    const val ACC_PA = "handicapped parking"
}
