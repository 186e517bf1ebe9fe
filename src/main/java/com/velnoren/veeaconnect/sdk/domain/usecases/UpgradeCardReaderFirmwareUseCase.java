/*
 * Upgrades a Bluetooth card reader's firmware after a battery check that can be switched off. The
 * chain connects to the reader, reads the connected reader's info, fails with a battery-too-low
 * error for the two low states unless ignoreBatteryLevel is set, and only then starts the upgrade.
 * Each step waits for the one before, so an error at any point stops the later steps.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.BatteryState;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothCardReader;
import com.velnoren.veeaconnect.sdk.domain.exceptions.CardReaderUpgradeException;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

class UpgradeCardReaderFirmwareUseCase extends AbstractCompletableUseCase {

    private final BluetoothDevicesEntityGateway bluetoothEntityGateway;
    private final BluetoothCardReader bluetoothCardReader;
    private final boolean ignoreBatteryLevel;

    public UpgradeCardReaderFirmwareUseCase(RxTransformerProvider rxTransformerProvider,
                                            BluetoothDevicesEntityGateway bluetoothEntityGateway,
                                            BluetoothCardReader bluetoothCardReader,
                                            boolean ignoreBatteryLevel) {
        super(rxTransformerProvider);
        this.bluetoothEntityGateway = bluetoothEntityGateway;
        this.bluetoothCardReader = bluetoothCardReader;
        this.ignoreBatteryLevel = ignoreBatteryLevel;
    }

    @Override
    protected Completable createCompletable() {
        // The reader info is fetched only after connecting, so the battery state belongs to the
        // reader that was just connected rather than to the stored entity.
        return bluetoothEntityGateway.connectDevice(bluetoothCardReader.getBluetoothDevice())
                .andThen(bluetoothEntityGateway.getConnectedCardReaderInfo())
                .flatMapCompletable(cardReader -> {
                    // Returning an error Completable here, instead of throwing, sends
                    // CardReaderUpgradeException through the chain, so the upgrade after it is
                    // never subscribed.
                    if (shouldRaisLowBatteryError(cardReader)) {
                        return Completable.error(CardReaderUpgradeException.batteryTooLow());
                    }
                    return Completable.complete();
                })
                .andThen(bluetoothEntityGateway.upgradeFirmware(bluetoothCardReader));
    }

    /**
     * For example, PERCENT_50 with ignoreBatteryLevel false gives true and the upgrade is blocked,
     * while the same state with ignoreBatteryLevel true gives false. Any state other than
     * PERCENT_BELOW_25 or PERCENT_50 always gives false.
     */
    private boolean shouldRaisLowBatteryError(BluetoothCardReader cardReader) {
        return (cardReader.getBatteryState() == BatteryState.PERCENT_BELOW_25 ||
                cardReader.getBatteryState() == BatteryState.PERCENT_50) &&
                !ignoreBatteryLevel;
    }
}
