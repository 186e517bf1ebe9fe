/*
 * Pairs a Bluetooth device through BluetoothDevicesEntityGateway and, only after pairing
 * completes, marks the dongle as configured in UserInfoStore. The flag is set in a Completable
 * chained with andThen, so a pairing error skips it and leaves the stored flag as it was.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

@SuppressWarnings("WeakerAccess")
class PairBluetoothDeviceUseCase extends AbstractCompletableUseCase {

    private final BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway;
    private final BluetoothDevice bluetoothDevice;
    private final UserInfoStore userInfoStore;

    //@formatter:off
    public PairBluetoothDeviceUseCase(
            RxTransformerProvider rxTransformerProvider,
            BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway,
            BluetoothDevice bluetoothDevice,
            UserInfoStore userInfoStore) {
        super(rxTransformerProvider);
        this.bluetoothDevicesEntityGateway = bluetoothDevicesEntityGateway;
        this.bluetoothDevice = bluetoothDevice;
        this.userInfoStore = userInfoStore;
    }
    //@formatter:on

    @SuppressWarnings("Convert2MethodRef")
    @Override
    protected Completable createCompletable() {
        // fromAction delays the store write until the chain reaches it. Calling
        // setDongleConfigured directly here would set the flag while the chain is being built,
        // before any pairing has happened.
        return bluetoothDevicesEntityGateway.pairDevice(bluetoothDevice)
                .andThen(Completable.fromAction(() -> userInfoStore.setDongleConfigured(true)));
    }
}
