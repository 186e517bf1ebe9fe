/*
 * Changes the passcode of the default employment in two chained steps. It first resolves the
 * employment ID through another use case, then asks the payments gateway to change the passcode
 * from the old value to the new one.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.UseCase;

import rx.Completable;
import rx.Single;

public class ChangePasscodeUseCase extends AbstractCompletableUseCase {

    private final PaymentsEntityGateway paymentsEntityGateway;
    /**
     * The ID lookup is injected as a UseCase and is expected to emit a single Long, which becomes
     * the employmentId passed to changePasscode.
     */
    private final UseCase<Single<Long>> getDefaultEmploymentIdUseCase;
    private final String oldPasscode;

    private final String newPasscode;

    public ChangePasscodeUseCase(RxTransformerProvider rxTransformerProvider, PaymentsEntityGateway paymentsEntityGateway, UseCase<Single<Long>> getDefaultEmploymentIdUseCase,
                                 String oldPasscode, String newPasscode) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.getDefaultEmploymentIdUseCase = getDefaultEmploymentIdUseCase;
        this.oldPasscode = oldPasscode;
        this.newPasscode = newPasscode;
    }

    @Override
    protected Completable createCompletable() {
        // If the ID lookup fails, the error goes straight to the Completable and changePasscode is
        // never called. The inner call also gets the Completable transformer, applied separately
        // from the one the base adds.
        return getDefaultEmploymentIdUseCase.execute()
                .flatMapCompletable(employmentId ->
                        paymentsEntityGateway.changePasscode(employmentId, oldPasscode, newPasscode)
                                .compose(rxTransformerProvider.getCompletableTransformer()));
    }
}
