/*
 * Lists the two currencies a payment can be in, one enum constant each.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

public enum PaymentCurrency {
    USD,
    CNY
}
