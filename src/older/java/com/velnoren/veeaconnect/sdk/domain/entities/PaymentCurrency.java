/*
 * Lists the currencies a payment can use; only US_DOLLAR is defined.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

public enum PaymentCurrency {
    US_DOLLAR
}
