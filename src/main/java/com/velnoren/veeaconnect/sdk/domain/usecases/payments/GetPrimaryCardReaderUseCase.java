/*
 * Looks up the stored primary card reader, asks that device for its card reader info, caches the
 * info in the user info store, and then emits it. The steps run in order: read the primary device,
 * fail fast with a connection failure if there is none, run the device-info use case, then flatMap
 * into the caching use case. The caching must complete before the reader is emitted.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothCardReader;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;
import com.velnoren.veeaconnect.sdk.domain.exceptions.BluetoothConnectionException;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.GetCardReaderDeviceInfoUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

public class GetPrimaryCardReaderUseCase extends AbstractSingleUseCase<BluetoothCardReader> {
    private final BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway;
    private final UserInfoStore userInfoStore;

    public GetPrimaryCardReaderUseCase(RxTransformerProvider rxTransformerProvider,
                                       BluetoothDevicesEntityGateway bluetoothDevicesEntityGateway,
                                       UserInfoStore userInfoStore) {
        super(rxTransformerProvider);
        this.userInfoStore = userInfoStore;
        this.bluetoothDevicesEntityGateway = bluetoothDevicesEntityGateway;
    }

    @Override
    protected Single<BluetoothCardReader> createSingle() {
        // The store is read while the Single is being built, so the primary device is fixed at
        // that point.
        BluetoothDevice bluetoothDevice = userInfoStore.getPrimaryCardReader();

        if (bluetoothDevice == null) {
            return Single.error(BluetoothConnectionException.connectionFailure());
        }

        return new GetCardReaderDeviceInfoUseCase(rxTransformerProvider, bluetoothDevicesEntityGateway, bluetoothDevice)
                .execute()
                .flatMap((BluetoothCardReader cardReader) -> new CachePrimaryCardReaderDataUseCase(rxTransformerProvider, userInfoStore, cardReader)
                        .execute()
                        .andThen(Single.just(cardReader)));
    }
}
