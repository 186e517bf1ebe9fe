/*
 * Names the payment permissions an employee can hold as members of a permission set.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

public enum Permissions {
    CanProcessPayments,
    CanAuthorizeProcessPayments,
    CanProcessVeeaPayPayments
}
