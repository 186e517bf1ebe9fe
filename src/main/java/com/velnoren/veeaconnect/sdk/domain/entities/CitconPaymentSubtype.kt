/*
 * Converts the two payment subtypes to and from labels. toString gives one label per constant,
 * while fromString also accepts a refund label for each subtype and maps it onto the same
 * constant. As a result, turning a refund label into a constant and back gives the plain label, so
 * the refund marker is lost.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

enum class CitconPaymentSubtype {
    ALIPAY,
    WECHATPAY;

    fun getStringValue(): String {
        return toString(this)
    }

    companion object {
        private const val VAL_ALIPAY = "Alipay"
        private const val VAL_ALIPAY_REFUND = "Alipay Refund"
        private const val VAL_WECHATPAY = "WeChat"
        private const val VAL_WECHATPAY_REFUND = "WeChat Refund"


        fun toString(citconPaymentSubtype: CitconPaymentSubtype): String {
            return when (citconPaymentSubtype) {
                CitconPaymentSubtype.ALIPAY -> VAL_ALIPAY
                CitconPaymentSubtype.WECHATPAY -> VAL_WECHATPAY
            }
        }

        /**
         * Matching is exact and case-sensitive. Any other string, including an empty one, throws
         * IllegalArgumentException.
         */
        fun fromString(citconPaymentSubtypeString: String): CitconPaymentSubtype {
            return when (citconPaymentSubtypeString) {
                VAL_ALIPAY -> CitconPaymentSubtype.ALIPAY
                VAL_ALIPAY_REFUND -> CitconPaymentSubtype.ALIPAY
                VAL_WECHATPAY -> CitconPaymentSubtype.WECHATPAY
                VAL_WECHATPAY_REFUND -> CitconPaymentSubtype.WECHATPAY
                else -> throw IllegalArgumentException("Unexpected $citconPaymentSubtypeString")
            }
        }
    }
}
