package com.velnoren.veeaconnect.sdk;

import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothCardReader;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;
import com.velnoren.veeaconnect.sdk.domain.entities.InterfaceLanguage;
import com.velnoren.veeaconnect.sdk.domain.usecases.UseCaseFactory;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * API for management of external bluetooth devices and peripherals
 */
public class Max2Bluetooth {

    /**
     * All operations are delegated. This class keeps no Bluetooth state, so the device or reader
     * to act on must be passed in on every call.
     */
    private final UseCaseFactory useCaseFactory;

    @Inject
    public Max2Bluetooth(UseCaseFactory useCaseFactory) {
        this.useCaseFactory = useCaseFactory;
    }

    /**
     * Enables bluetooth if disabled
     */
    public Completable enableBluetooth() {
        return useCaseFactory.enableBluetoothUseCase().execute();
    }

    /**
     * Discovers Bluetooth card readers and emits the found devices as a stream.
     *
     * @return Bluetooth device stream
     */
    public Observable<BluetoothDevice> discoverBluetoothCardReaders() {
        // This returns an Observable rather than a Single, because one discovery run can find
        // several devices.
        return useCaseFactory.discoverBluetoothCardReadersUseCase().execute();
    }

    /**
     * Discovers Bluetooth printers and emits the found devices as a stream.
     *
     * @return Bluetooth device stream
     */
    public Observable<BluetoothDevice> discoverBluetoothPrinters() {
        // Printers are discovered separately from card readers. Running one discovery does not
        // return devices of the other kind.
        return useCaseFactory.discoverBluetoothPrintersUseCase().execute();
    }

    /**
     * Attempts to pair the given Bluetooth device.
     *
     * @param bluetoothDevice bluetooth device to pair
     * @return completion callback
     */
    public Completable pairBluetoothDevice(BluetoothDevice bluetoothDevice) {
        // Pairing and connecting are separate calls. This class does not chain or order them, so
        // callers decide the sequence.
        return useCaseFactory.pairBluetoothDeviceUseCase(bluetoothDevice).execute();
    }

    /**
     * Attempts to connect to the given Bluetooth device.
     *
     * @param bluetoothDevice device to connect to
     * @return completion callback
     */
    public Completable connectBluetoothDevice(BluetoothDevice bluetoothDevice) {
        return useCaseFactory.connectBluetoothDeviceUseCase(bluetoothDevice).execute();
    }

    /**
     * Attempts to disconnect from the bluetooth device
     *
     * @return completion callback
     */
    public Completable disconnectBLuetoothDevice() {
        // Unlike connect, this takes no device argument, so the use case decides which connection
        // is closed.
        return useCaseFactory.disconnectBluetoothDeviceUseCase().execute();
    }

    /**
     * Pulls the Bluetooth card reader device information for the given device and returns it.
     *
     * @param bluetoothDevice Bluetooth card reader device to retrieve info for
     * @return Bluetooth card reader device
     */
    public Single<BluetoothCardReader> getBluetoothCardReaderDeviceInfo(BluetoothDevice bluetoothDevice) {
        // This turns a discovered BluetoothDevice into the BluetoothCardReader that the card
        // reader operations below take as input.
        return useCaseFactory.getCardReaderDeviceInfoUseCase(bluetoothDevice).execute();
    }

    /**
     * Sets the timeout on the card reader
     *
     * @param bluetoothCardReader card reader to set timeout
     * @param timeout timeout to set
     * @return completion callback
     */
    public Completable setCardReaderTimeout(BluetoothCardReader bluetoothCardReader, BluetoothCardReader.Timeout timeout) {
        return useCaseFactory.setCardReaderTimeoutUseCase(bluetoothCardReader, timeout).execute();
    }

    /**
     * Set the language for the card reader UI
     *
     * @param bluetoothCardReader card reader to set language
     * @param language new language value to set
     * @return completion callback
     */
    public Completable setCardReaderLanguage(BluetoothCardReader bluetoothCardReader, InterfaceLanguage language) {
        return useCaseFactory.setCardReaderLanguageUseCase(bluetoothCardReader, language).execute();
    }

    /**
     * Set the advertisement data on the card reader
     *
     * @param bluetoothCardReader card reader to set advertisement data
     * @param url new advertisement URL
     * @return completion callback
     */
    public Completable setCardReaderAdvertisementData(BluetoothCardReader bluetoothCardReader, String url) {
        // The URL is passed on as a raw String. It is not parsed or checked here.
        return useCaseFactory.setCardReaderAdvertisementDataUseCase(bluetoothCardReader, url).execute();
    }

    /**
     * Power off the card reader
     *
     * @param bluetoothCardReader card reader to power off
     * @return completion callback
     */
    public Completable powerOffCardReader(BluetoothCardReader bluetoothCardReader) {
        return useCaseFactory.powerOffCardReaderUseCase(bluetoothCardReader).execute();
    }

    /**
     * Attempts to upgrade the card reader to a new version of firmware. A low card reader
     * battery level can compromise the upgrade process.
     *
     * @param bluetoothCardReader card reader to upgrade
     * @param ignoreBatteryLevel true to ignore card reader battery, false to prevent upgrades with
     *                           low battery.
     * @return completion callback
     */
    public Completable upgradeCardReaderFirmware(BluetoothCardReader bluetoothCardReader, boolean ignoreBatteryLevel) {
        // The flag is forwarded unchanged. This class applies no battery check of its own.
        return useCaseFactory.upgradeCardReaderFirmwareUseCase(bluetoothCardReader, ignoreBatteryLevel).execute();
    }


}
