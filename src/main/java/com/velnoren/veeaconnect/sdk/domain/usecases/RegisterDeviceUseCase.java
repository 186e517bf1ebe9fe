/*
 * Checks the device id and then registers the device with the payments gateway, together with its
 * type. A missing id, or an id of "0", yields a failed Completable and the gateway is never
 * called.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.DeviceType;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import org.apache.commons.lang3.StringUtils;

import rx.Completable;

public class RegisterDeviceUseCase extends AbstractCompletableUseCase {
    /**
     * An id equal to this value, after trimming, is rejected in the same way as a blank one.
     */
    private static final String POTENTIALLY_EMPTY_SERIAL = "0";
    private final PaymentsEntityGateway paymentsEntityGateway;
    private final String deviceId;
    private final DeviceType deviceType;

    public RegisterDeviceUseCase(RxTransformerProvider rxTransformerProvider,
                                 PaymentsEntityGateway paymentsEntityGateway,
                                 String deviceId,
                                 DeviceType deviceType) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
    }

    @Override
    protected Completable createCompletable() {
        // isBlank covers null, empty and whitespace-only ids. The "0" check compares the trimmed
        // id, so " 0 " is rejected as well.
        if (StringUtils.isBlank(deviceId) || POTENTIALLY_EMPTY_SERIAL.equals(deviceId.trim())) {
            // The error is returned as a Completable, not thrown, so callers receive it on
            // subscription, through the same path as gateway errors.
            return Completable.error(new IllegalArgumentException("deviceId cannot be empty"));
        } else {
            // The id is sent trimmed, so " ABC " is registered as "ABC".
            return paymentsEntityGateway.registerDevice(deviceId.trim(), deviceType);
        }
    }
}
