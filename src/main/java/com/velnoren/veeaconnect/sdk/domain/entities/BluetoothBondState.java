/*
 * Plain enum of bond states with no codes or parsing attached.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

public enum BluetoothBondState {
    NONE,
    BONDING,
    BONDED;
}
