/*
 * Stand-in for the app's Bluetooth layer (the caller's BluetoothDevicesEntityGateway): no radio is
 * used. It "finds" one card reader and one printer and answers reads and settings from the state
 * it keeps.
 */
package com.velnoren.veeaconnect.stubs.bluetooth;

import com.velnoren.veeaconnect.sdk.domain.entities.BatteryState;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothCardReader;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothPrinter;
import com.velnoren.veeaconnect.sdk.domain.entities.ChipIndicator;
import com.velnoren.veeaconnect.sdk.domain.entities.InterfaceLanguage;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentCurrency;
import com.velnoren.veeaconnect.sdk.domain.entities.TerminalState;
import com.velnoren.veeaconnect.sdk.domain.entities.card.CardholderVerificationMode;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.MSRReadData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.PayData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.PaymentData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.EntryMode;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;
import com.velnoren.veeaconnect.sdk.domain.exceptions.BluetoothCommunicationException;
import com.velnoren.veeaconnect.sdk.domain.exceptions.BluetoothConnectionException;
import com.velnoren.veeaconnect.sdk.domain.exceptions.BluetoothInitializationException;
import com.velnoren.veeaconnect.sdk.domain.exceptions.BluetoothPrintingException;
import com.velnoren.veeaconnect.sdk.domain.exceptions.CardReaderUpgradeException;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * Bluetooth must be enabled before discovering, pairing or connecting. One device is connected at
 * a time; connecting the connected device again is a no-op, and connecting pairs it. Card reads,
 * reader info, reader settings and firmware upgrades need the card reader connected; a powered-off
 * reader is disconnected. Printing needs Bluetooth on and the stand-in printer (no connection): it
 * prints a one-line summary. Every call acts when subscribed.
 */
public class StandInBluetoothDevicesEntityGateway implements BluetoothDevicesEntityGateway {
    public static final BluetoothDevice CARD_READER = new BluetoothDevice("uCube Stand-in Reader", "00:1B:7A:00:00:01");
    public static final BluetoothDevice PRINTER = new BluetoothDevice("Stand-in Receipt Printer", "00:1B:7A:00:00:02");

    /**
     * The one card the reader presents: a Visa test number, expiry 12/30.
     */
    public static final String CARD_NUMBER = "4111111111111111";
    public static final String TRACK_II = CARD_NUMBER + "=30121010000000000000";
    /**
     * Stored ICC data: a 10-character header, then TLV: 4F (AID), 50 (label "VISA CREDIT"),
     * 5A (PAN), 5F34 (card sequence 01), 9F34 (CVM results: signature).
     */
    public static final String EMV_DATA = "0000000000"
            + "4F07A0000000031010"
            + "500B5649534120435245444954"
            + "5A08" + CARD_NUMBER
            + "5F340101"
            + "9F34031E0300";
    private static final String APPLICATION_ID = "A0000000031010";

    private final List<BluetoothDevice> devices = Arrays.asList(CARD_READER, PRINTER);

    private boolean enabled;
    private final Set<String> pairedAddresses = new HashSet<>();
    private BluetoothDevice connectedDevice;

    private BluetoothCardReader.Timeout powerOffTimeout = BluetoothCardReader.Timeout.LONG;
    private InterfaceLanguage interfaceLanguage = InterfaceLanguage.ENGLISH;
    private String advertisementData = "";
    private BatteryState batteryState = BatteryState.PERCENT_75;
    private int firmwareBuild = 0;

    /**
     * The card reader's battery, as getConnectedCardReaderInfo reports it.
     */
    public synchronized void setBatteryState(BatteryState batteryState) {
        this.batteryState = batteryState;
    }

    public synchronized BluetoothDevice getConnectedDevice() {
        return connectedDevice;
    }

    public synchronized boolean isPaired(BluetoothDevice device) {
        return pairedAddresses.contains(device.getAddress());
    }

    boolean isKnown(BluetoothDevice device, BluetoothDevice known) {
        return device != null && known.getAddress().equalsIgnoreCase(device.getAddress());
    }

    @Override
    public Completable enableBluetooth() {
        return Completable.fromAction(() -> {
            synchronized (this) {
                enabled = true;
            }
        });
    }

    @Override
    public Observable<BluetoothDevice> discoverBluetoothDevices() {
        return Observable.defer(() -> {
            synchronized (this) {
                if (!enabled) {
                    return Observable.error(BluetoothInitializationException.bluetoothTurnedOff());
                }
            }
            return Observable.from(devices);
        });
    }

    @Override
    public Observable<MSRReadData> readMsrCard(String prompt, boolean showAmount, boolean deferAmount, PaymentCurrency currency) {
        return Observable.defer(() -> {
            Throwable error = checkReaderConnected();
            if (error != null) {
                return Observable.error(error);
            }
            System.out.println("Card reader: " + prompt + " " + currency + " - card swiped");
            return Observable.just(new MSRReadData(MSRReadData.SUCCESS, TRACK_II, CARD_NUMBER.substring(0, 6),
                    null, null, CardholderVerificationMode.SIGNATURE_PAPER, EntryMode.SWIPED, ChipIndicator.SWIPED, null));
        });
    }

    @Override
    public Observable<PayData> readMsrEmvClessCard(String prompt, boolean showAmount, boolean deferAmount, boolean forceOnline, PaymentCurrency currency) {
        return Observable.defer(() -> {
            Throwable error = checkReaderConnected();
            if (error != null) {
                return Observable.error(error);
            }
            System.out.println("Card reader: " + prompt + " " + currency + " - chip card inserted");
            return Observable.just(new PayData(PayData.EMV, false, PaymentData.TRANSACTION_ACCEPTED, TRACK_II,
                    CARD_NUMBER.substring(0, 6), EMV_DATA, APPLICATION_ID, CardholderVerificationMode.SIGNATURE_PAPER,
                    null, true, false, EntryMode.CHIPPED, ChipIndicator.CHIP, null));
        });
    }

    @Override
    public Observable<PayData> readMsrEmvClessFallbackCard(String prompt, boolean showAmount, boolean deferAmount, boolean forceOnline, PaymentCurrency currency, Object pin) {
        return Observable.defer(() -> {
            Throwable error = checkReaderConnected();
            if (error != null) {
                return Observable.error(error);
            }
            System.out.println("Card reader: " + prompt + " " + currency + " - card swiped after chip fallback");
            return Observable.just(new PayData(PayData.MSR, true, PaymentData.TRANSACTION_ACCEPTED, TRACK_II,
                    CARD_NUMBER.substring(0, 6), null, null, CardholderVerificationMode.SIGNATURE_PAPER,
                    null, true, false, EntryMode.FALLBACKED, ChipIndicator.SWIPED, null));
        });
    }

    @Override
    public Completable pairDevice(BluetoothDevice device) {
        return Completable.defer(() -> {
            synchronized (this) {
                Throwable error = checkEnabledAndKnown(device);
                if (error != null) {
                    return Completable.error(error);
                }
                pairedAddresses.add(device.getAddress());
            }
            return Completable.complete();
        });
    }

    @Override
    public Completable connectDevice(BluetoothDevice device) {
        return Completable.defer(() -> {
            synchronized (this) {
                Throwable error = checkEnabledAndKnown(device);
                if (error != null) {
                    return Completable.error(error);
                }
                // Connecting pairs the device too, as a first connection to an SPP device does.
                pairedAddresses.add(device.getAddress());
                connectedDevice = isKnown(device, CARD_READER) ? CARD_READER : PRINTER;
            }
            return Completable.complete();
        });
    }

    @Override
    public Completable disconnectDevice() {
        return Completable.fromAction(() -> {
            synchronized (this) {
                connectedDevice = null;
            }
        });
    }

    @Override
    public Single<BluetoothCardReader> getConnectedCardReaderInfo() {
        return Single.defer(() -> {
            Throwable error = checkReaderConnected();
            if (error != null) {
                return Single.error(error);
            }
            return Single.just(readCardReader());
        });
    }

    @Override
    public Completable setConnectedCardReaderTimeout(BluetoothCardReader.Timeout timeout) {
        return onConnectedReader(() -> powerOffTimeout = timeout);
    }

    @Override
    public Completable printReceipt(BluetoothPrinter printer, Receipt receipt, Receipt.Owner printOwner) {
        return Completable.defer(() -> {
            synchronized (this) {
                if (!enabled || printer == null || !isKnown(printer.getBluetoothDevice(), PRINTER)) {
                    return Completable.error(BluetoothPrintingException.printerNotConnected());
                }
            }
            System.out.println("Bluetooth printer " + printer.getName() + ": receipt " + receipt.getId()
                    + " (" + printOwner + " copy), total " + receipt.getDetails().getAmount()
                    + " " + receipt.getDetails().getCurrency());
            return Completable.complete();
        });
    }

    @Override
    public Completable upgradeFirmware(BluetoothCardReader cardReader) {
        return Completable.defer(() -> {
            synchronized (this) {
                if (!isKnown(connectedDevice, CARD_READER) || !isKnown(cardReader.getBluetoothDevice(), CARD_READER)) {
                    return Completable.error(CardReaderUpgradeException.deviceNotConnected());
                }
                firmwareBuild++;
            }
            return Completable.complete();
        });
    }

    @Override
    public Completable setConnectedCardReaderLanguage(InterfaceLanguage language) {
        return onConnectedReader(() -> interfaceLanguage = language);
    }

    @Override
    public Completable setConnectedCardReaderAdvertisementData(String printName) {
        return onConnectedReader(() -> advertisementData = printName);
    }

    @Override
    public Completable powerOffConnectedCardReader() {
        return onConnectedReader(() -> connectedDevice = null);
    }

    private Completable onConnectedReader(Runnable change) {
        return Completable.defer(() -> {
            synchronized (this) {
                Throwable error = checkReaderConnected();
                if (error != null) {
                    return Completable.error(error);
                }
                change.run();
            }
            return Completable.complete();
        });
    }

    private synchronized Throwable checkEnabledAndKnown(BluetoothDevice device) {
        if (!enabled) {
            return BluetoothInitializationException.bluetoothTurnedOff();
        }
        if (!isKnown(device, CARD_READER) && !isKnown(device, PRINTER)) {
            return BluetoothConnectionException.invalidAddress();
        }
        return null;
    }

    private synchronized Throwable checkReaderConnected() {
        if (!isKnown(connectedDevice, CARD_READER)) {
            return BluetoothCommunicationException.deviceNotConnected();
        }
        return null;
    }

    private synchronized BluetoothCardReader readCardReader() {
        return new BluetoothCardReader.Builder()
                .bluetoothDevice(CARD_READER)
                .partNumber("UCUBE-STANDIN")
                .serialNumber(1001)
                .powerOffTimeout(powerOffTimeout)
                .advertisementData(advertisementData)
                .batteryState(batteryState)
                .terminalState(TerminalState.READY)
                .interfaceLanguage(interfaceLanguage)
                .firmwareVersion("1.0." + firmwareBuild)
                .build();
    }
}
