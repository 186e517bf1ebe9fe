package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

/**
 * A Bluetooth device as the caller's gateway reports it: its name and its address.
 */
public class BluetoothDevice implements Serializable {
    private final String name;
    private final String address;

    public BluetoothDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
