/*
 * Stores terminal data for one merchant through the local storage gateway and emits the
 * TerminalData the gateway returns. The merchant id and the data are captured at construction. The
 * inherited execute calls createSingle inside Single.defer, so each subscription calls
 * createTerminalData again, and subscribing twice requests the write twice.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.TerminalData;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

/**
 * Use case that creates terminal data of Veea Merchant in local storage.
 */
public class CreateTerminalDataUseCase extends AbstractSingleUseCase<TerminalData> {

    private final LocalStorageEntityGateway localStorageEntityGateway;
    private final long veeaMerchantId;
    private final TerminalData terminalData;

    public CreateTerminalDataUseCase(
            RxTransformerProvider rxTransformerProvider,
            LocalStorageEntityGateway localStorageEntityGateway,
            long veeaMerchantId,
            TerminalData terminalData
    ) {
        super(rxTransformerProvider);
        this.localStorageEntityGateway = localStorageEntityGateway;
        this.veeaMerchantId = veeaMerchantId;
        this.terminalData = terminalData;
    }

    @Override
    protected Single<TerminalData> createSingle() {
        return localStorageEntityGateway.createTerminalData(veeaMerchantId, terminalData);
    }

}
