/*
 * Sends one ISOTransactionInfo and receives a PaymentBundle as an RxJava Single, which emits one
 * result or an error.
 */
package com.velnoren.veeaconnect.sdk.domain.gateways;

import com.velnoren.veeaconnect.sdk.domain.entities.payments.PaymentBundle;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.ISOTransactionInfo;

import rx.Single;

public interface VeeaPayEntityGateway {

    Single<PaymentBundle> transact(ISOTransactionInfo transactionInfo);
}
