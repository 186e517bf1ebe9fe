package com.velnoren.veeaconnect.example;

import com.velnoren.veeaconnect.sdk.Max2Sdk;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.helpers.VeeaPayEntityHelper;
import com.velnoren.veeaconnect.sdk.domain.usecases.payments.logs.CreateTransactionLogBaseUseCase;

import java.util.ArrayList;

import org.apache.commons.lang3.tuple.Pair;

import rx.Single;

/**
 * The app's step after a card payment: turns the payment's bundle into a TransactionLog (through
 * the SDK's CreateTransactionLogBaseUseCase builders) and stores it with Max2Payments. The ticket
 * must be a remote one (its id is the log's ticket id); timestamps are milliseconds, as in the domain.
 */
public class TransactionLogRecorder extends CreateTransactionLogBaseUseCase {

    public TransactionLogRecorder(VeeaPayEntityHelper veeaPayEntityHelper, UserInfoStore userInfoStore) {
        super(veeaPayEntityHelper, userInfoStore);
    }

    /**
     * Emits the id of the stored transaction log with the ticket.
     */
    @Override
    protected Single<Pair<Long, Ticket>> payload(boolean withReceipt) {
        long timestamp = System.currentTimeMillis();
        TransactionLog transactionLog = new TransactionLog(getDefaultMerchantId(), timestamp, getTransReqData(),
                getTransRespData(), getPaymentType(), getTransAdditionalData(), new ArrayList<>(), getTicket().getId(),
                getTransactionStatusDetails(timestamp, prepareTransactionError()));
        return Max2Sdk.payments().createTransactionLog(transactionLog, withReceipt)
                .map(transactionLogId -> Pair.of(transactionLogId, getTicket()));
    }
}
