package com.velnoren.veeaconnect.sdk.domain.gateways;

import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothCardReader;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothPrinter;
import com.velnoren.veeaconnect.sdk.domain.entities.InterfaceLanguage;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;

import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * No method declares a checked exception, so the exceptions above can only reach callers through
 * the returned stream's onError. Discovery never completes by itself: subscribers must unsubscribe
 * to stop it, and they should de-duplicate by device, because one device can be emitted again with
 * a new state. disconnectDevice and the connected card reader calls take no device argument, so
 * they act on whichever device connectDevice last connected and need that connection to be in
 * place.
 */
public interface BluetoothDevicesEntityGateway {

    /**
     * Starts the process of enabling bluetooth capability
     * @return {@link Completable} that represents the process of enabling bluetooth, emitting
     * {@link com.velnoren.veeaconnect.sdk.domain.exceptions.BluetoothInitializationException} in case of
     * a problem during the initialization
     */
    Completable enableBluetooth();

    /**
     * Generates an indefinite observable that discovers available bluetooth devices and notifies of
     * their availability
     * @return {@link Observable} that represents the process of discovering devices, emitting
     * {@link BluetoothDevice}s each time a new one is discovered or if one was discovered more than
     * once, for example in the CONNECTING phase, during this phase a device will be found twice and
     * the second time it will have a different state
     */
    Observable<BluetoothDevice> discoverBluetoothDevices();

    /**
     * Creates an {@link Completable} that pairs with a bluetooth
     * Device. Pairing is the process in which bluetooth devices exchange PIN codes or encryption
     * keys. This ensures that a device only pairs and connects with a known device. Nothing
     * associated with the type of bluetooth connected at the application level.
     *
     * This completable should be implemented using timeouts as in some cases the pairing can fail.
     * In some cases, such as, if you are trying to pair an already paired device, the completable
     * will complete without errors. In other cases, the intent might complete or result in
     * an error.
     * @param device Bluetooth device to pair
     * @return {@link Completable} that completes when the devices have paired
     */
    Completable pairDevice(BluetoothDevice device);

    /**
     * Starts the process of connecting to a device for communication
     * @param device Bluetooth device to connect to
     * @return {@link Completable} that represents the process of connecting to a device
     */
    Completable connectDevice(BluetoothDevice device);

    /**
     * Starts the process of disconnection from the device for communication
     * @return {@link Completable} that represents the process of disconnecting from a device
     */
    Completable disconnectDevice();

    /**
     * Returns information regarding the connected card reader
     * @return {@link Single} that represents the device's information
     */
    Single<BluetoothCardReader> getConnectedCardReaderInfo();

    /**
     * Sets the specified timeout for the currently connected card reader. The current active timeout can be
     * extracted from the connected card reader model.
     * @return {@link Completable} that represents the process of setting the timeout for the connected card reader
     */
    Completable setConnectedCardReaderTimeout(BluetoothCardReader.Timeout timeout);

    /**
     * Starts the process of printing a receipt using the specified bluetooth printer
     * @param printer The connected printer to print the receipt to
     * @param receipt Instance of the receipt to print
     * @param owner Owner of the receipt
     * @return {@link Completable} that represents the
     * process of printing a receipt
     */
    Completable printReceipt(BluetoothPrinter printer, Receipt receipt, Receipt.Owner owner);

    /**
     * Starts the PIN card reader's firmware upgrade process
     * @param cr10s Instance of a PIN card reader to upgrade
     */
    Completable upgradeFirmware(BluetoothCardReader cr10s);

    /**
     * Changes the application interface language of the connected device
     * @param language Application interface language enum
     * @return {@link Completable} that performs the action
     */
    Completable setConnectedCardReaderLanguage(InterfaceLanguage language);

    /**
     * Changes the bluetooth advertisement name of the connected device
     * @param advertisementName New name to replace the old bluetooth name
     * @return {@link Completable} that performs the action
     */
    Completable setConnectedCardReaderAdvertisementData(String advertisementName);

    /**
     * Powers off connected device
     * @return {@link Completable} that performs the action
     */
    Completable powerOffConnectedCardReader();
}
