/*
 * Empty serializable base class that BluetoothCardReader extends.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

public class CardReader implements Serializable{

}
