/*
 * Three card-processing methods with no codes or parsing attached.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

public enum CardProcessingMethod {
    MSR,
    EMV,
    UNIFIED
}
