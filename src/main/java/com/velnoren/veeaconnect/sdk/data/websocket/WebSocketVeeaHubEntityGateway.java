/*
 * Implements the domain printing gateway over the hub WebSocket. Each printReceipt call builds a
 * fresh WebSocketReceiptPrintingHandler from the injected client, formatter provider and Gson, and
 * runs it right away. The socket URL is read from UserInfoStore on every call, so a changed URL
 * applies from the next print. The printer width is fixed at 32 characters, and that width goes to
 * the formatter provider.
 */
package com.velnoren.veeaconnect.sdk.data.websocket;

import com.google.gson.Gson;
import com.velnoren.veeaconnect.sdk.data.websocket.helpers.ReceiptTextFormatter;
import com.velnoren.veeaconnect.sdk.domain.entities.VeeaHubPrinter;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;
import com.velnoren.veeaconnect.sdk.domain.gateways.VeeaHubEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import javax.inject.Inject;

import rx.Completable;

public class WebSocketVeeaHubEntityGateway implements VeeaHubEntityGateway {
    private final VeeaWebSocketClient veeaWebSocketClient;
    private final ReceiptTextFormatter.Provider receiptTextFormatterProvider;
    private final Gson gson;
    private final UserInfoStore userInfoStore;

    @Inject
    public WebSocketVeeaHubEntityGateway(
            VeeaWebSocketClient veeaWebSocketClient,
            ReceiptTextFormatter.Provider receiptTextFormatterProvider,
            Gson gson,
            UserInfoStore userInfoStore
    ) {
        this.veeaWebSocketClient = veeaWebSocketClient;
        this.receiptTextFormatterProvider = receiptTextFormatterProvider;
        this.gson = gson;
        this.userInfoStore = userInfoStore;
    }

    @Override
    public Completable printReceipt(VeeaHubPrinter printer, Receipt receipt, Receipt.Owner receiptOwner) {
        // The handler is not kept after execute, and no state carries over from one print to the
        // next.
        return new WebSocketReceiptPrintingHandler(
                veeaWebSocketClient,
                receiptTextFormatterProvider,
                gson,
                userInfoStore.getVeeaHubWebSocketUrl(),
                32 // printer width in characters
        ).execute(printer, receipt, receiptOwner);
    }
}
