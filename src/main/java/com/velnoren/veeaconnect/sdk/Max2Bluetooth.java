/*
 * Fronts Bluetooth work for card readers and printers: turning the radio on, discovering, pairing,
 * connecting and disconnecting devices, and reading or changing card-reader settings and firmware.
 * Every method hands its arguments to a matching UseCaseFactory method and returns the result of
 * execute() untouched. The class holds nothing but the factory and enforces no call order itself,
 * such as pairing before connecting or caching a primary reader before reading it back; any such
 * order is left to the use cases and the callers.
 */
package com.velnoren.veeaconnect.sdk;

import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothCardReader;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;
import com.velnoren.veeaconnect.sdk.domain.entities.InterfaceLanguage;
import com.velnoren.veeaconnect.sdk.domain.usecases.UseCaseFactory;

import java.util.List;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.Single;

public class Max2Bluetooth {
    private final UseCaseFactory useCaseFactory;

    @Inject
    public Max2Bluetooth(UseCaseFactory useCaseFactory) {
        this.useCaseFactory = useCaseFactory;
    }

    public Completable enableBluetooth() {
        return useCaseFactory.enableBluetoothUseCase().execute();
    }

    /**
     * Discovery returns an Observable, so several devices can arrive one at a time, unlike the
     * single-result or completion-only methods around it.
     */
    public Observable<BluetoothDevice> discoverBluetoothCardReaders() {
        return useCaseFactory.discoverBluetoothCardReadersUseCase().execute();
    }

    public Observable<BluetoothDevice> discoverBluetoothPrinters() {
        return useCaseFactory.discoverBluetoothPrintersUseCase().execute();
    }

    public Completable pairBluetoothDevice(BluetoothDevice device) {
        return useCaseFactory.pairBluetoothDeviceUseCase(device).execute();
    }

    public Completable connectBluetoothDevice(BluetoothDevice device) {
        return useCaseFactory.connectBluetoothDeviceUseCase(device).execute();
    }

    /**
     * Takes no device, unlike connectBluetoothDevice, so the connection to close is not chosen by
     * the caller of this method.
     */
    public Completable disconnectBLuetoothDevice() {
        return useCaseFactory.disconnectBluetoothDeviceUseCase().execute();
    }

    public Single<BluetoothCardReader> getBluetoothCardReaderDeviceInfo(BluetoothDevice device) {
        return useCaseFactory.getCardReaderDeviceInfoUseCase(device).execute();
    }

    public Completable connectPrimaryCardReader() {
        return useCaseFactory.getConnectPrimaryCardReaderUseCase().execute();
    }

    /**
     * Only method here that names a device for the primary or cached reader;
     * connectPrimaryCardReader and the getters below take no device, so they depend on state held
     * outside this class.
     */
    public Completable cachePrimaryCardReader(BluetoothDevice device) {
        return useCaseFactory.getCachePrimaryCardReaderUseCase(device).execute();
    }

    public Single<BluetoothCardReader>getPrimaryCardReader() {
        return useCaseFactory.getPrimaryCardReaderUseCase().execute();
    }

    public Single<List<BluetoothDevice>> getCachedCardReaders() {
        return useCaseFactory.getCachedCardReadersUseCase().execute();
    }

    public Single<BluetoothCardReader> getCachedPrimaryCardReaderData() {
        return useCaseFactory.getCachedPrimaryCardReaderDataUseCase().execute();
    }

    public Completable setCardReaderTimeout(BluetoothCardReader bluetoothCardReader, BluetoothCardReader.Timeout timeout) {
        return useCaseFactory.setCardReaderTimeoutUseCase(bluetoothCardReader, timeout).execute();
    }

    public Completable setCardReaderLanguage(BluetoothCardReader bluetoothCardReader, InterfaceLanguage language) {
        return useCaseFactory.setCardReaderLanguageUseCase(bluetoothCardReader, language).execute();
    }

    public Completable setCardReaderAdvertisementData(BluetoothCardReader bluetoothCardReader, String url) {
        return useCaseFactory.setCardReaderAdvertisementDataUseCase(bluetoothCardReader, url).execute();
    }

    public Completable powerOffCardReader(BluetoothCardReader bluetoothCardReader) {
        return useCaseFactory.powerOffCardReaderUseCase(bluetoothCardReader).execute();
    }

    /**
     * ignoreBatteryLevel is passed through unchanged; this class does no battery check of its own.
     */
    public Completable upgradeCardReaderFirmware(BluetoothCardReader bluetoothCardReader, boolean ignoreBatteryLevel) {
        return useCaseFactory.upgradeCardReaderFirmwareUseCase(bluetoothCardReader, ignoreBatteryLevel).execute();
    }
}
