/*
 * Declares two permission names as enum constants with no attached values.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

public enum Permissions {
    CanProcessPayments,
    CanAuthorizeProcessPayments
}
