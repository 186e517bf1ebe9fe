/*
 * Logs an employee in to payments with a passcode, then runs the merchant id mapping use case,
 * then records in the store when the passcode login happened for the merchant. The three steps are
 * chained with andThen, so each starts only after the previous one completes. Any error stops the
 * chain and leaves the timestamp unsaved.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantIdMapping;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.UseCase;

import java.util.Date;

import rx.Completable;
import rx.Single;

public class PaymentsLoginUseCase extends AbstractCompletableUseCase {
    private final PaymentsEntityGateway paymentsEntityGateway;
    private final UseCase<Single<MerchantIdMapping>> merchantIdMappingUseCase;
    private final UserInfoStore userInfoStore;

    private final long employmentId;
    private final long merchantId;
    private final String passcode;

    public PaymentsLoginUseCase(RxTransformerProvider rxTransformerProvider,
                                PaymentsEntityGateway paymentsEntityGateway,
                                UserInfoStore userInfoStore,
                                UseCase<Single<MerchantIdMapping>> merchantIdMappingUseCase,
                                long employmentId, long merchantId,
                                String passcode) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.merchantIdMappingUseCase = merchantIdMappingUseCase;
        this.userInfoStore = userInfoStore;
        this.employmentId = employmentId;
        this.merchantId = merchantId;
        this.passcode = passcode;
    }

    @Override
    protected Completable createCompletable() {
        // Two different ids are in play here: employmentId is used for the login, and merchantId
        // keys the saved timestamp.
        return paymentsEntityGateway.login(employmentId, passcode)
                .andThen(merchantIdMappingUseCase.execute())
                .toCompletable()
                .andThen(Completable.fromAction(() -> userInfoStore.saveMerchantPasscodeTimestamp(merchantId, new Date().getTime())));
    }
}
