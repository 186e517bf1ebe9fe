/*
 * Tests of the Max2Bluetooth jobs against StandInBluetoothDevicesEntityGateway and its READER and
 * PRINTER devices. Every test starts with Bluetooth enabled by the @Before method. It then checks
 * the returned devices or reader data together with the gateway's connection state and what the
 * shared store keeps: discovered readers, primary reader, device address and the dongle flag.
 * Reader data is read through getBluetoothCardReaderDeviceInfo, which connects the device before
 * reading it.
 */
package com.velnoren.veeaconnect.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velnoren.veeaconnect.sdk.domain.entities.BatteryState;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothCardReader;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;
import com.velnoren.veeaconnect.sdk.domain.entities.InterfaceLanguage;
import com.velnoren.veeaconnect.sdk.domain.exceptions.CardReaderUpgradeException;
import com.velnoren.veeaconnect.stubs.bluetooth.StandInBluetoothDevicesEntityGateway;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The Bluetooth jobs of Max2Bluetooth against the Bluetooth stand-in: what each call returns and
 * the device / store state it leaves.
 */
public class BluetoothJobTest extends SdkJobTest {
    /**
     * These are the gateway's own device instances; several tests compare against them with
     * assertSame, so the jobs must hand back these exact objects.
     */
    private static final BluetoothDevice READER = StandInBluetoothDevicesEntityGateway.CARD_READER;
    private static final BluetoothDevice PRINTER = StandInBluetoothDevicesEntityGateway.PRINTER;

    private Max2Bluetooth sdk;
    private StandInBluetoothDevicesEntityGateway gateway;

    /** Enabling is the first job: the stand-in refuses to discover, pair or connect before it. */
    @Before
    public void enable() {
        sdk = Max2Sdk.bluetooth();
        // The gateway comes from the bluetooth fixture, so tests can inspect pairing, the
        // connected device and the battery directly.
        gateway = bluetooth.getGateway();
        sdk.enableBluetooth().await();
    }

    @Test
    public void discoverCardReadersKeepsOnlyReadersAndResetsThePrimary() {
        // A printer is planted as both primary reader and device address, so the test can show
        // that discovering card readers resets both to null.
        store.setPrimaryCardReader(PRINTER);
        store.setDeviceAddress(PRINTER.getAddress());

        List<BluetoothDevice> found = sdk.discoverBluetoothCardReaders().toList().toBlocking().single();

        assertEquals(Collections.singletonList(READER), found);
        assertEquals(Collections.singletonList(READER), store.getDiscoveredCardReaders());
        assertNull(store.getPrimaryCardReader());
        assertNull(store.getDeviceAddress());
    }

    @Test
    public void discoverPrintersKeepsOnlyPrinters() {
        List<BluetoothDevice> found = sdk.discoverBluetoothPrinters().toList().toBlocking().single();

        assertEquals(Collections.singletonList(PRINTER), found);
        // Printer discovery leaves the discovered card-reader list empty instead of adding the
        // printer to it.
        assertTrue(store.getDiscoveredCardReaders().isEmpty());
    }

    @Test
    public void pairMarksTheDongleConfigured() {
        sdk.pairBluetoothDevice(READER).await();

        assertTrue(gateway.isPaired(READER));
        // Pairing also sets the store's dongle-configured flag, not only the gateway's pairing
        // state.
        assertTrue(store.isDongleConfigured());
    }

    @Test
    public void connectThenDisconnect() {
        sdk.connectBluetoothDevice(PRINTER).await();
        assertSame(PRINTER, gateway.getConnectedDevice());

        sdk.disconnectBLuetoothDevice().await();
        assertNull(gateway.getConnectedDevice());
    }

    @Test
    public void deviceInfoConnectsAndReadsTheReader() {
        BluetoothCardReader reader = sdk.getBluetoothCardReaderDeviceInfo(READER).toBlocking().value();

        // Reading device info connects first, so READER becomes the connected device; by default
        // the gateway reports 75 percent battery.
        assertSame(READER, gateway.getConnectedDevice());
        assertEquals(READER.getAddress(), reader.getAddress());
        assertEquals("UCUBE-STANDIN", reader.getPartNumber());
        assertEquals(BatteryState.PERCENT_75, reader.getBatteryState());
    }

    @Test
    public void primaryCardReaderIsCachedConnectedAndRead() {
        sdk.discoverBluetoothCardReaders().toBlocking().last();
        // This device has READER's address in lower case and a different name.
        // connectPrimaryCardReader still connects READER itself, while the store keeps the
        // lower-case address, so the address lookup ignores case.
        BluetoothDevice chosen = new BluetoothDevice("Counter reader", READER.getAddress().toLowerCase());

        sdk.cachePrimaryCardReader(chosen).await();
        assertSame(chosen, store.getPrimaryCardReader());
        // Discovery had stored READER, yet the cached list now holds only the chosen device.
        assertEquals(Collections.singletonList(chosen), sdk.getCachedCardReaders().toBlocking().value());

        sdk.connectPrimaryCardReader().await();
        assertSame(READER, gateway.getConnectedDevice());
        assertEquals(chosen.getAddress(), store.getDeviceAddress());

        BluetoothCardReader reader = sdk.getPrimaryCardReader().toBlocking().value();
        assertEquals("UCUBE-STANDIN", reader.getPartNumber());
        // The reader returned by getPrimaryCardReader is stored, and
        // getCachedPrimaryCardReaderData returns that same instance.
        assertSame(reader, store.getPrimaryCardReaderData());
        assertSame(reader, sdk.getCachedPrimaryCardReaderData().toBlocking().value());
    }

    @Test
    public void readerSettingsReachTheReader() {
        BluetoothCardReader reader = readReader();

        sdk.setCardReaderTimeout(reader, BluetoothCardReader.Timeout.SHORT).await();
        sdk.setCardReaderLanguage(reader, InterfaceLanguage.UNKNOWN).await();
        sdk.setCardReaderAdvertisementData(reader, "https://shop.example/promo").await();

        // A fresh read shows that each setting was written to the device, not only to the reader
        // object passed in.
        BluetoothCardReader after = readReader();
        assertEquals(BluetoothCardReader.Timeout.SHORT, after.getPowerOffTimeout());
        assertEquals(InterfaceLanguage.UNKNOWN, after.getInterfaceLanguage());
        assertEquals("https://shop.example/promo", after.getAdvertisementData());
    }

    @Test
    public void powerOffDropsTheReader() {
        sdk.powerOffCardReader(readReader()).await();

        // Powering off drops the connection entirely.
        assertNull(gateway.getConnectedDevice());
    }

    @Test
    public void firmwareUpgradeRunsOnACharge() {
        sdk.upgradeCardReaderFirmware(readReader(), false).await();

        // At the default 75 percent battery the upgrade proceeds, moving the firmware from 1.0.0
        // to 1.0.1.
        assertEquals("1.0.1", readReader().getFirmwareVersion());
    }

    @Test
    public void firmwareUpgradeIsRefusedOnLowBatteryUnlessIgnored() {
        // At 50 percent, an upgrade with the second argument false fails with
        // BATTERY_TOO_LOW_EXCEPTION and leaves the firmware at 1.0.0; passing true runs it anyway.
        gateway.setBatteryState(BatteryState.PERCENT_50);
        BluetoothCardReader reader = readReader();

        Throwable refused = sdk.upgradeCardReaderFirmware(reader, false).get();
        assertTrue(refused instanceof CardReaderUpgradeException);
        assertEquals(CardReaderUpgradeException.Type.BATTERY_TOO_LOW_EXCEPTION, ((CardReaderUpgradeException) refused).getType());
        assertEquals("1.0.0", readReader().getFirmwareVersion());

        sdk.upgradeCardReaderFirmware(reader, true).await();
        assertEquals("1.0.1", readReader().getFirmwareVersion());
    }

    /**
     * Each call reconnects and rereads the reader, so assertions see the device's current state
     * rather than an earlier object.
     */
    private BluetoothCardReader readReader() {
        return sdk.getBluetoothCardReaderDeviceInfo(READER).toBlocking().value();
    }
}
